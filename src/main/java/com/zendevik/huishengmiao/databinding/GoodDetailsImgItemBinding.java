/*
 * Binds the good_details_img_item layout, whose LinearLayout root holds a single ImageView. Both
 * inflate methods pass the inflated root to bind, which returns a binding only when that image is
 * found and otherwise throws a NullPointerException naming its id.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;

public final class GoodDetailsImgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goodDetailsImg;

  private GoodDetailsImgItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView goodDetailsImg) {
    this.rootView = rootView;
    this.goodDetailsImg = goodDetailsImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodDetailsImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodDetailsImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so bind receives the item's own LinearLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.good_details_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodDetailsImgItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.good_details_img;
      ImageView goodDetailsImg = rootView.findViewById(id);
      if (goodDetailsImg == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new GoodDetailsImgItemBinding((LinearLayout) rootView, goodDetailsImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
