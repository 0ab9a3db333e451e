/*
 * Holds typed references to the views of the home_good_item layout: a LinearLayout root with one
 * ImageView and six TextViews, all as final fields. Both inflate methods end in bind, and callers
 * can also pass an already inflated root to bind directly. bind looks up every child by ID and
 * calls the private constructor only when all seven are found, so an instance never holds a null
 * field. Otherwise it throws a NullPointerException that names the missing ID.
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

public final class HomeGoodItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a root of another type
   * fails with ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHomeGoodActualPrice;

  @NonNull
  public final TextView itemHomeGoodFanli;

  @NonNull
  public final ImageView itemHomeGoodImg;

  @NonNull
  public final TextView itemHomeGoodOriginalPrice;

  @NonNull
  public final TextView itemHomeGoodShengqian;

  @NonNull
  public final TextView itemHomeGoodTitle;

  @NonNull
  public final TextView itemHomeGoodYuexiaoliang;

  private HomeGoodItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHomeGoodActualPrice, @NonNull TextView itemHomeGoodFanli,
      @NonNull ImageView itemHomeGoodImg, @NonNull TextView itemHomeGoodOriginalPrice,
      @NonNull TextView itemHomeGoodShengqian, @NonNull TextView itemHomeGoodTitle,
      @NonNull TextView itemHomeGoodYuexiaoliang) {
    this.rootView = rootView;
    this.itemHomeGoodActualPrice = itemHomeGoodActualPrice;
    this.itemHomeGoodFanli = itemHomeGoodFanli;
    this.itemHomeGoodImg = itemHomeGoodImg;
    this.itemHomeGoodOriginalPrice = itemHomeGoodOriginalPrice;
    this.itemHomeGoodShengqian = itemHomeGoodShengqian;
    this.itemHomeGoodTitle = itemHomeGoodTitle;
    this.itemHomeGoodYuexiaoliang = itemHomeGoodYuexiaoliang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's LayoutParams from, and the view
    // is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than parent, and
    // bind needs that root. parent still lets the root's layout_ attributes become LayoutParams.
    // Attaching is done by hand below, so attachToParent true requires a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_good_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGoodItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, if actualPrice and fanli are found but img is not, id is R.id.item_home_good_img,
    // the last four lookups are skipped, and that ID is reported.
    missingId: {
      id = R.id.item_home_good_actualPrice;
      TextView itemHomeGoodActualPrice = rootView.findViewById(id);
      if (itemHomeGoodActualPrice == null) {
        break missingId;
      }

      id = R.id.item_home_good_fanli;
      TextView itemHomeGoodFanli = rootView.findViewById(id);
      if (itemHomeGoodFanli == null) {
        break missingId;
      }

      id = R.id.item_home_good_img;
      ImageView itemHomeGoodImg = rootView.findViewById(id);
      if (itemHomeGoodImg == null) {
        break missingId;
      }

      id = R.id.item_home_good_originalPrice;
      TextView itemHomeGoodOriginalPrice = rootView.findViewById(id);
      if (itemHomeGoodOriginalPrice == null) {
        break missingId;
      }

      id = R.id.item_home_good_shengqian;
      TextView itemHomeGoodShengqian = rootView.findViewById(id);
      if (itemHomeGoodShengqian == null) {
        break missingId;
      }

      id = R.id.item_home_good_title;
      TextView itemHomeGoodTitle = rootView.findViewById(id);
      if (itemHomeGoodTitle == null) {
        break missingId;
      }

      id = R.id.item_home_good_yuexiaoliang;
      TextView itemHomeGoodYuexiaoliang = rootView.findViewById(id);
      if (itemHomeGoodYuexiaoliang == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which is what backs the @NonNull
      // annotations on the fields.
      return new HomeGoodItemBinding((LinearLayout) rootView, itemHomeGoodActualPrice,
          itemHomeGoodFanli, itemHomeGoodImg, itemHomeGoodOriginalPrice, itemHomeGoodShengqian,
          itemHomeGoodTitle, itemHomeGoodYuexiaoliang);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
