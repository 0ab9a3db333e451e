/*
 * Binds the bijia_goodlist_layout layout: a LinearLayout root holding a back ImageButton, an
 * HsmGoodListView, a DYLoadingView, a title LinearLayout and a TextView. inflate builds the view
 * tree and passes its root to bind. bind looks up the five views in a fixed order and either
 * stores them through the private constructor or throws naming the first id it could not find.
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
import com.zendevik.huishengmiao.view.DYLoadingView;
import com.zendevik.huishengmiao.view.HsmGoodListView;

public final class BijiaGoodlistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton bijiaGoodlistBack;

  @NonNull
  public final HsmGoodListView bijiaListview;

  @NonNull
  public final DYLoadingView bijiaLoad;

  @NonNull
  public final LinearLayout bijiagoodlistLineTitle;

  @NonNull
  public final TextView goodDetailsTitle;

  private BijiaGoodlistLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton bijiaGoodlistBack, @NonNull HsmGoodListView bijiaListview,
      @NonNull DYLoadingView bijiaLoad, @NonNull LinearLayout bijiagoodlistLineTitle,
      @NonNull TextView goodDetailsTitle) {
    this.rootView = rootView;
    this.bijiaGoodlistBack = bijiaGoodlistBack;
    this.bijiaListview = bijiaListview;
    this.bijiaLoad = bijiaLoad;
    this.bijiagoodlistLineTitle = bijiagoodlistLineTitle;
    this.goodDetailsTitle = goodDetailsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, the same view inflate produced.
    return rootView;
  }

  @NonNull
  public static BijiaGoodlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BijiaGoodlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root only afterwards, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bijia_goodlist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BijiaGoodlistLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order bijia_goodlist_back, bijia_listview, bijia_load,
    // bijiagoodlist_line_title, good_details_title; id is set before each, so a break leaves it on
    // the missing view.
    missingId: {
      id = R.id.bijia_goodlist_back;
      ImageButton bijiaGoodlistBack = (ImageButton) rootView.findViewById(id);
      if (bijiaGoodlistBack == null) {
        break missingId;
      }

      id = R.id.bijia_listview;
      // The cast throws ClassCastException if the view with this id is not an HsmGoodListView or a
      // subclass of it.
      HsmGoodListView bijiaListview = (HsmGoodListView) rootView.findViewById(id);
      if (bijiaListview == null) {
        break missingId;
      }

      id = R.id.bijia_load;
      DYLoadingView bijiaLoad = (DYLoadingView) rootView.findViewById(id);
      if (bijiaLoad == null) {
        break missingId;
      }

      id = R.id.bijiagoodlist_line_title;
      LinearLayout bijiagoodlistLineTitle = (LinearLayout) rootView.findViewById(id);
      if (bijiagoodlistLineTitle == null) {
        break missingId;
      }

      id = R.id.good_details_title;
      TextView goodDetailsTitle = (TextView) rootView.findViewById(id);
      if (goodDetailsTitle == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout.
      return new BijiaGoodlistLayoutBinding((LinearLayout) rootView, bijiaGoodlistBack,
          bijiaListview, bijiaLoad, bijiagoodlistLineTitle, goodDetailsTitle);
    }
    // A missing bijia_load, for example, yields com.zendevik.huishengmiao:id/bijia_load in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
