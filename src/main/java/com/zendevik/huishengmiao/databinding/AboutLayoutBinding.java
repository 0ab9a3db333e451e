/*
 * Holds typed references to the six views of the about_layout layout plus its LinearLayout root.
 * The inflate overloads create the layout and hand the root to bind, which looks up each view by
 * id and fails with the resource name of the first missing id. The private constructor only stores
 * what bind found, so bind is the only way to build an instance.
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

public final class AboutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton aboutBack;

  @NonNull
  public final TextView aboutCancelUser;

  @NonNull
  public final TextView aboutCheckVersion;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final LinearLayout checkVersionLayout;

  @NonNull
  public final LinearLayout goodDetailsLineTitle;

  private AboutLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton aboutBack,
      @NonNull TextView aboutCancelUser, @NonNull TextView aboutCheckVersion,
      @NonNull TextView aboutVersion, @NonNull LinearLayout checkVersionLayout,
      @NonNull LinearLayout goodDetailsLineTitle) {
    this.rootView = rootView;
    this.aboutBack = aboutBack;
    this.aboutCancelUser = aboutCancelUser;
    this.aboutCheckVersion = aboutCheckVersion;
    this.aboutVersion = aboutVersion;
    this.checkVersionLayout = checkVersionLayout;
    this.goodDetailsLineTitle = goodDetailsLineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.about_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found; lookups run in field order, and only the first absent one is reported.
    missingId: {
      id = R.id.about_back;
      ImageButton aboutBack = (ImageButton) rootView.findViewById(id);
      if (aboutBack == null) {
        break missingId;
      }

      id = R.id.about_cancel_user;
      TextView aboutCancelUser = (TextView) rootView.findViewById(id);
      if (aboutCancelUser == null) {
        break missingId;
      }

      id = R.id.about_check_version;
      TextView aboutCheckVersion = (TextView) rootView.findViewById(id);
      if (aboutCheckVersion == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView aboutVersion = (TextView) rootView.findViewById(id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.check_version_layout;
      LinearLayout checkVersionLayout = (LinearLayout) rootView.findViewById(id);
      if (checkVersionLayout == null) {
        break missingId;
      }

      id = R.id.good_details_line_title;
      LinearLayout goodDetailsLineTitle = (LinearLayout) rootView.findViewById(id);
      if (goodDetailsLineTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new AboutLayoutBinding((LinearLayout) rootView, aboutBack, aboutCancelUser,
          aboutCheckVersion, aboutVersion, checkVersionLayout, goodDetailsLineTitle);
    }
    // getResourceName gives the full form, a name like com.zendevik.huishengmiao:id/about_back
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
