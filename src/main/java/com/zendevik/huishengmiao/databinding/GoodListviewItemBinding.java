/*
 * Binds the good_listview_item layout, one row of a goods list, to thirteen typed child views:
 * eleven TextViews, two LinearLayouts and one ImageView. Callers inflate it or pass an existing
 * row view to bind, which looks up every child in a fixed order and builds the binding only when
 * all are present. A missing view stops the lookups at that id and raises a NullPointerException
 * carrying its resource name. Because the fields are final and set once, a row binding can be kept
 * with its view and reused without further lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;

/**
 * Each instance belongs to the one root view it was built from; binding the same row view again
 * yields a new object pointing at the same children.
 */
public final class GoodListviewItemBinding implements ViewBinding {
  /**
   * Top view of the row; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodListvieItemActualPrice;

  @NonNull
  public final TextView goodListvieItemFanli;

  @NonNull
  public final TextView goodListvieItemOriginalPrice;

  @NonNull
  public final TextView goodListvieItemShengqian;

  /**
   * One of three TextViews held under showLableLayout's id family; all three are required, so a
   * layout that drops any of them fails in bind.
   */
  @NonNull
  public final TextView goodListviewLable1;

  @NonNull
  public final TextView goodListviewLable2;

  @NonNull
  public final TextView goodListviewLable3;

  @NonNull
  public final TextView goodListviewShop;

  /**
   * Required LinearLayout; bind fails if the row layout lacks it, even when it is only shown or
   * hidden by callers.
   */
  @NonNull
  public final LinearLayout goodListviewShowyouhuijuan;

  @NonNull
  public final TextView goodListviewTitle;

  @NonNull
  public final TextView goodListviewYuexiaoliang;

  @NonNull
  public final ImageView itemGoodListviewImg;

  @NonNull
  public final LinearLayout showLableLayout;

  /**
   * Private, so every binding comes through bind and holds non-null views.
   */
  private GoodListviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodListvieItemActualPrice, @NonNull TextView goodListvieItemFanli,
      @NonNull TextView goodListvieItemOriginalPrice, @NonNull TextView goodListvieItemShengqian,
      @NonNull TextView goodListviewLable1, @NonNull TextView goodListviewLable2,
      @NonNull TextView goodListviewLable3, @NonNull TextView goodListviewShop,
      @NonNull LinearLayout goodListviewShowyouhuijuan, @NonNull TextView goodListviewTitle,
      @NonNull TextView goodListviewYuexiaoliang, @NonNull ImageView itemGoodListviewImg,
      @NonNull LinearLayout showLableLayout) {
    this.rootView = rootView;
    this.goodListvieItemActualPrice = goodListvieItemActualPrice;
    this.goodListvieItemFanli = goodListvieItemFanli;
    this.goodListvieItemOriginalPrice = goodListvieItemOriginalPrice;
    this.goodListvieItemShengqian = goodListvieItemShengqian;
    this.goodListviewLable1 = goodListviewLable1;
    this.goodListviewLable2 = goodListviewLable2;
    this.goodListviewLable3 = goodListviewLable3;
    this.goodListviewShop = goodListviewShop;
    this.goodListviewShowyouhuijuan = goodListviewShowyouhuijuan;
    this.goodListviewTitle = goodListviewTitle;
    this.goodListviewYuexiaoliang = goodListviewYuexiaoliang;
    this.itemGoodListviewImg = itemGoodListviewImg;
    this.showLableLayout = showLableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the row's layout_ attributes are not resolved against a container; list
   * adapters normally use the three-argument form with the list as parent and attachToParent
   * false.
   */
  @NonNull
  public static GoodListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the row root, which bind needs;
    // attaching, if asked, happens on the next line.
    View root = inflater.inflate(R.layout.good_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries these ids, such as a recycled row, and re-finds its
   * children each call.
   */
  @NonNull
  public static GoodListviewItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks to the error path below; only the path where every
    // lookup succeeds returns from inside.
    missingId: {
      id = R.id.good_listvie_item_actualPrice;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // this id throws ClassCastException instead of failing the null check.
      TextView goodListvieItemActualPrice = rootView.findViewById(id);
      if (goodListvieItemActualPrice == null) {
        break missingId;
      }

      id = R.id.good_listvie_item_fanli;
      TextView goodListvieItemFanli = rootView.findViewById(id);
      if (goodListvieItemFanli == null) {
        break missingId;
      }

      id = R.id.good_listvie_item_originalPrice;
      TextView goodListvieItemOriginalPrice = rootView.findViewById(id);
      if (goodListvieItemOriginalPrice == null) {
        break missingId;
      }

      id = R.id.good_listvie_item_shengqian;
      TextView goodListvieItemShengqian = rootView.findViewById(id);
      if (goodListvieItemShengqian == null) {
        break missingId;
      }

      id = R.id.good_listview_lable1;
      TextView goodListviewLable1 = rootView.findViewById(id);
      if (goodListviewLable1 == null) {
        break missingId;
      }

      id = R.id.good_listview_lable2;
      TextView goodListviewLable2 = rootView.findViewById(id);
      if (goodListviewLable2 == null) {
        break missingId;
      }

      id = R.id.good_listview_lable3;
      TextView goodListviewLable3 = rootView.findViewById(id);
      if (goodListviewLable3 == null) {
        break missingId;
      }

      id = R.id.good_listview_shop;
      TextView goodListviewShop = rootView.findViewById(id);
      if (goodListviewShop == null) {
        break missingId;
      }

      id = R.id.good_listview_showyouhuijuan;
      LinearLayout goodListviewShowyouhuijuan = rootView.findViewById(id);
      if (goodListviewShowyouhuijuan == null) {
        break missingId;
      }

      id = R.id.good_listview_title;
      TextView goodListviewTitle = rootView.findViewById(id);
      if (goodListviewTitle == null) {
        break missingId;
      }

      id = R.id.good_listview_yuexiaoliang;
      TextView goodListviewYuexiaoliang = rootView.findViewById(id);
      if (goodListviewYuexiaoliang == null) {
        break missingId;
      }

      id = R.id.item_good_listview_img;
      ImageView itemGoodListviewImg = rootView.findViewById(id);
      if (itemGoodListviewImg == null) {
        break missingId;
      }

      // Last required lookup; passing it means all thirteen children were found.
      id = R.id.show_lable_layout;
      LinearLayout showLableLayout = rootView.findViewById(id);
      if (showLableLayout == null) {
        break missingId;
      }

      // Casting the root requires the row layout's top view to be a ConstraintLayout; otherwise
      // ClassCastException follows even after every child was found.
      return new GoodListviewItemBinding((ConstraintLayout) rootView, goodListvieItemActualPrice,
          goodListvieItemFanli, goodListvieItemOriginalPrice, goodListvieItemShengqian,
          goodListviewLable1, goodListviewLable2, goodListviewLable3, goodListviewShop,
          goodListviewShowyouhuijuan, goodListviewTitle, goodListviewYuexiaoliang,
          itemGoodListviewImg, showLableLayout);
    }
    // id still holds the failed lookup's value, so the message names the first missing view, e.g.
    // an absent row image reports entry item_good_listview_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
