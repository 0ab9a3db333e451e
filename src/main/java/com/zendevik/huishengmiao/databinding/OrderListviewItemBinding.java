/*
 * Binds the order_listview_item layout, whose root is a ConstraintLayout, to one ImageView and
 * four TextViews. The inflate overloads inflate the layout unattached, optionally add it to a
 * parent, and pass the root to bind. bind builds the binding only when every view is present and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;

public final class OrderListviewItemBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout. Unlike most bindings here, getRoot returns that type, and bind's cast
   * requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodListviewTime;

  @NonNull
  public final TextView goodListviewYongjing;

  @NonNull
  public final ImageView orderListviewImg;

  @NonNull
  public final TextView orderListviewStatus;

  @NonNull
  public final TextView orderListviewTitle;

  private OrderListviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodListviewTime, @NonNull TextView goodListviewYongjing,
      @NonNull ImageView orderListviewImg, @NonNull TextView orderListviewStatus,
      @NonNull TextView orderListviewTitle) {
    this.rootView = rootView;
    this.goodListviewTime = goodListviewTime;
    this.goodListviewYongjing = goodListviewYongjing;
    this.orderListviewImg = orderListviewImg;
    this.orderListviewStatus = orderListviewStatus;
    this.orderListviewTitle = orderListviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures the layout root is returned instead of parent. The manual addView
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListviewItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // IDs are tried in field order: good_listview_time, good_listview_yongjing,
    // order_listview_img, order_listview_status, order_listview_title. If the image is missing, id
    // is R.id.order_listview_img and the two later lookups never run.
    missingId: {
      id = R.id.good_listview_time;
      TextView goodListviewTime = rootView.findViewById(id);
      if (goodListviewTime == null) {
        break missingId;
      }

      id = R.id.good_listview_yongjing;
      TextView goodListviewYongjing = rootView.findViewById(id);
      if (goodListviewYongjing == null) {
        break missingId;
      }

      id = R.id.order_listview_img;
      ImageView orderListviewImg = rootView.findViewById(id);
      if (orderListviewImg == null) {
        break missingId;
      }

      id = R.id.order_listview_status;
      TextView orderListviewStatus = rootView.findViewById(id);
      if (orderListviewStatus == null) {
        break missingId;
      }

      id = R.id.order_listview_title;
      TextView orderListviewTitle = rootView.findViewById(id);
      if (orderListviewTitle == null) {
        break missingId;
      }

      // Every lookup succeeded here. A root that is not a ConstraintLayout fails at this cast with
      // ClassCastException.
      return new OrderListviewItemBinding((ConstraintLayout) rootView, goodListviewTime,
          goodListviewYongjing, orderListviewImg, orderListviewStatus, orderListviewTitle);
    }
    // The failed ID is resolved to its resource name so the exception states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
