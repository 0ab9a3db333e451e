/*
 * Binds the orderlist_layout screen, a LinearLayout root with a nested LinearLayout, an
 * ImageButton, a custom HsmGoodListView and a custom DYLoadingView. The inflate methods inflate
 * the layout detached and call bind. bind returns a binding with all four fields set or throws a
 * NullPointerException naming the first missing ID.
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
import com.zendevik.huishengmiao.view.DYLoadingView;
import com.zendevik.huishengmiao.view.HsmGoodListView;

public final class OrderlistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goodDetailsLineTitle;

  @NonNull
  public final ImageButton orderBack;

  /**
   * bind assigns the found view to an HsmGoodListView variable, so a view of another type under
   * this ID throws ClassCastException.
   */
  @NonNull
  public final HsmGoodListView orderListview;

  /**
   * Looked up last. It is reported only if the three earlier IDs were all found.
   */
  @NonNull
  public final DYLoadingView orderlistLoad;

  private OrderlistLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodDetailsLineTitle, @NonNull ImageButton orderBack,
      @NonNull HsmGoodListView orderListview, @NonNull DYLoadingView orderlistLoad) {
    this.rootView = rootView;
    this.goodDetailsLineTitle = goodDetailsLineTitle;
    this.orderBack = orderBack;
    this.orderListview = orderListview;
    this.orderlistLoad = orderlistLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, which bind casts. Attaching
    // happens by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.orderlist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderlistLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A null result breaks out with id at the failing lookup. For example, with order_back
    // missing, id is R.id.order_back and neither list nor loading view is searched.
    missingId: {
      id = R.id.good_details_line_title;
      LinearLayout goodDetailsLineTitle = rootView.findViewById(id);
      if (goodDetailsLineTitle == null) {
        break missingId;
      }

      id = R.id.order_back;
      ImageButton orderBack = rootView.findViewById(id);
      if (orderBack == null) {
        break missingId;
      }

      id = R.id.order_listview;
      HsmGoodListView orderListview = rootView.findViewById(id);
      if (orderListview == null) {
        break missingId;
      }

      id = R.id.orderlist_load;
      DYLoadingView orderlistLoad = rootView.findViewById(id);
      if (orderlistLoad == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new OrderlistLayoutBinding((LinearLayout) rootView, goodDetailsLineTitle, orderBack,
          orderListview, orderlistLoad);
    }
    // The resource name of the first missing ID forms the message of the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
