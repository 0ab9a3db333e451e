/*
 * Wraps the fragment_home layout in an object whose eight public fields point at its views,
 * including two HomeGoodGridView instances bound by different ids and a DYLoadingView. inflate
 * builds the view tree and passes its root to bind. bind looks each id up in turn, then either
 * returns through the private constructor or throws naming the first id it could not find.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;
import com.zendevik.huishengmiao.view.DYLoadingView;
import com.zendevik.huishengmiao.view.HomeGoodGridView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout homeConst;

  @NonNull
  public final HomeGoodGridView homeGoodlist;

  @NonNull
  public final DYLoadingView homeGoodlistLoading;

  @NonNull
  public final ScrollView homeScrolview;

  @NonNull
  public final Button homeSosoBtn;

  @NonNull
  public final HomeGoodGridView homeTools;

  @NonNull
  public final TextView homeWntj;

  @NonNull
  public final ImageView showbijia;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeConst, @NonNull HomeGoodGridView homeGoodlist,
      @NonNull DYLoadingView homeGoodlistLoading, @NonNull ScrollView homeScrolview,
      @NonNull Button homeSosoBtn, @NonNull HomeGoodGridView homeTools,
      @NonNull TextView homeWntj, @NonNull ImageView showbijia) {
    this.rootView = rootView;
    this.homeConst = homeConst;
    this.homeGoodlist = homeGoodlist;
    this.homeGoodlistLoading = homeGoodlistLoading;
    this.homeScrolview = homeScrolview;
    this.homeSosoBtn = homeSosoBtn;
    this.homeTools = homeTools;
    this.homeWntj = homeWntj;
    this.showbijia = showbijia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView dereferences it. The
   * inflater itself is always told not to attach, so the returned root stays the layout's own top
   * view.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.home_const;
      ConstraintLayout homeConst = rootView.findViewById(id);
      if (homeConst == null) {
        break missingId;
      }

      // homeGoodlist and homeTools share a declared type, so only the id tells them apart;
      // swapping the two ids in the layout would bind each view to the other's field with no
      // error.
      id = R.id.home_goodlist;
      HomeGoodGridView homeGoodlist = rootView.findViewById(id);
      if (homeGoodlist == null) {
        break missingId;
      }

      id = R.id.home_goodlist_loading;
      DYLoadingView homeGoodlistLoading = rootView.findViewById(id);
      if (homeGoodlistLoading == null) {
        break missingId;
      }

      id = R.id.home_scrolview;
      ScrollView homeScrolview = rootView.findViewById(id);
      if (homeScrolview == null) {
        break missingId;
      }

      id = R.id.home_soso_btn;
      Button homeSosoBtn = rootView.findViewById(id);
      if (homeSosoBtn == null) {
        break missingId;
      }

      id = R.id.home_tools;
      HomeGoodGridView homeTools = rootView.findViewById(id);
      if (homeTools == null) {
        break missingId;
      }

      id = R.id.home_wntj;
      TextView homeWntj = rootView.findViewById(id);
      if (homeWntj == null) {
        break missingId;
      }

      id = R.id.showbijia;
      ImageView showbijia = rootView.findViewById(id);
      if (showbijia == null) {
        break missingId;
      }

      // All eight lookups have passed here; if rootView is not a ConstraintLayout, this cast
      // throws ClassCastException instead of the NullPointerException below.
      return new FragmentHomeBinding((ConstraintLayout) rootView, homeConst, homeGoodlist,
          homeGoodlistLoading, homeScrolview, homeSosoBtn, homeTools, homeWntj, showbijia);
    }
    // With home_goodlist_loading absent, for example, the block exits right after home_goodlist
    // succeeds, and the message ends in "id/home_goodlist_loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
