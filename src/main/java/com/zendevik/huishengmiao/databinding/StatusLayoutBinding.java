/*
 * Binds the three views of a small layout with a LinearLayout root to typed fields. The inflate
 * overloads create the tree and pass it to bind, and only bind constructs an instance; it throws
 * if any of the three ids is absent.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;

public final class StatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goodDetailsLineTitle;

  @NonNull
  public final ImageButton statusBack;

  @NonNull
  public final TextView statusText;

  private StatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodDetailsLineTitle, @NonNull ImageButton statusBack,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.goodDetailsLineTitle = goodDetailsLineTitle;
    this.statusBack = statusBack;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_layout, parent, false);
    if (attachToParent) {
      // Attaching only after inflating with attachToParent false means bind always receives the
      // layout root itself, never the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view. For example,
    // without status_text the first two checks pass and the exception names status_text.
    missingId: {
      id = R.id.good_details_line_title;
      LinearLayout goodDetailsLineTitle = rootView.findViewById(id);
      if (goodDetailsLineTitle == null) {
        break missingId;
      }

      id = R.id.status_back;
      ImageButton statusBack = rootView.findViewById(id);
      if (statusBack == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new StatusLayoutBinding((LinearLayout) rootView, goodDetailsLineTitle, statusBack,
          statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
