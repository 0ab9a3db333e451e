/*
 * Gives typed access to a view tree built from withdrawal_layout, whose LinearLayout root holds an
 * ImageButton and a LinearLayout child. The inflate overloads build the tree and delegate to bind.
 * bind checks both ids before constructing the binding and can also wrap a tree that was inflated
 * elsewhere.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;

public final class WithdrawalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton aboutBack;

  @NonNull
  public final LinearLayout goodDetailsLineTitle;

  private WithdrawalLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton aboutBack,
      @NonNull LinearLayout goodDetailsLineTitle) {
    this.rootView = rootView;
    this.aboutBack = aboutBack;
    this.goodDetailsLineTitle = goodDetailsLineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root's layout attributes are not resolved
    // against any container and the caller must add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.withdrawal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawalLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      ImageButton aboutBack = rootView.findViewById(R.id.about_back);
      if (aboutBack == null) {
        id = R.id.about_back;
        break missingId;
      }
      LinearLayout goodDetailsLineTitle = rootView.findViewById(R.id.good_details_line_title);
      if (goodDetailsLineTitle == null) {
        id = R.id.good_details_line_title;
        break missingId;
      }
      // The root is cast, not looked up, so it must be a LinearLayout or this throws
      // ClassCastException after both children were already found.
      return new WithdrawalLayoutBinding((LinearLayout) rootView, aboutBack, goodDetailsLineTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
