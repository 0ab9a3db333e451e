/*
 * Binds the bijia_good_item layout: a LinearLayout root with one ImageView and one TextView, found
 * by the ids bijia_good_img and bijia_good_price. inflate creates the layout and passes it to
 * bind, which stores both views or throws naming the first one not found.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;

public final class BijiaGoodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bijiaGoodImg;

  @NonNull
  public final TextView bijiaGoodPrice;

  private BijiaGoodItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bijiaGoodImg,
      @NonNull TextView bijiaGoodPrice) {
    this.rootView = rootView;
    this.bijiaGoodImg = bijiaGoodImg;
    this.bijiaGoodPrice = bijiaGoodPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BijiaGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BijiaGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.bijia_good_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BijiaGoodItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each search lets the code after the block report exactly which view was
    // absent; bijia_good_img is checked before bijia_good_price.
    missingId: {
      id = R.id.bijia_good_img;
      ImageView bijiaGoodImg = (ImageView) rootView.findViewById(id);
      if (bijiaGoodImg == null) {
        break missingId;
      }

      id = R.id.bijia_good_price;
      TextView bijiaGoodPrice = (TextView) rootView.findViewById(id);
      if (bijiaGoodPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BijiaGoodItemBinding((LinearLayout) rootView, bijiaGoodImg, bijiaGoodPrice);
    }
    // Only reached through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
