/*
 * Wraps the fragment_shoucang layout, exposing its radio button, list, scroll view, text views and
 * container views as non-null fields. Callers either inflate the layout, which hands the new root
 * to bind, or call bind on an existing root. bind checks the eight ids in alphabetical order and
 * fails with a NullPointerException carrying the first absent id's name, so no partly filled
 * instance is ever created.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;
import com.zendevik.huishengmiao.view.HsmGoodListView;

public final class FragmentShoucangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton shouchangAllBut;

  @NonNull
  public final TextView shouchangDelbut;

  @NonNull
  public final LinearLayout shouchangGuanliLayout;

  @NonNull
  public final HsmGoodListView shouchangListview;

  @NonNull
  public final TextView shouchangManager;

  @NonNull
  public final TextView shouchangNodataTextview;

  @NonNull
  public final ScrollView shouchangScrollview;

  @NonNull
  public final LinearLayout wodeshouchangTitle;

  /**
   * Reachable only from bind, after every argument has passed its null check.
   */
  private FragmentShoucangBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton shouchangAllBut, @NonNull TextView shouchangDelbut,
      @NonNull LinearLayout shouchangGuanliLayout, @NonNull HsmGoodListView shouchangListview,
      @NonNull TextView shouchangManager, @NonNull TextView shouchangNodataTextview,
      @NonNull ScrollView shouchangScrollview, @NonNull LinearLayout wodeshouchangTitle) {
    this.rootView = rootView;
    this.shouchangAllBut = shouchangAllBut;
    this.shouchangDelbut = shouchangDelbut;
    this.shouchangGuanliLayout = shouchangGuanliLayout;
    this.shouchangListview = shouchangListview;
    this.shouchangManager = shouchangManager;
    this.shouchangNodataTextview = shouchangNodataTextview;
    this.shouchangScrollview = shouchangScrollview;
    this.wodeshouchangTitle = wodeshouchangTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout parameters and the returned
   * root is left unattached.
   */
  @NonNull
  public static FragmentShoucangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoucangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's root, not parent;
    // attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shoucang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoucangBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.shouchang_all_but;
      RadioButton shouchangAllBut = rootView.findViewById(id);
      if (shouchangAllBut == null) {
        break missingId;
      }

      id = R.id.shouchang_delbut;
      // shouchangDelbut is declared as TextView, so a layout element of any TextView subclass,
      // such as a Button, also satisfies this lookup.
      TextView shouchangDelbut = rootView.findViewById(id);
      if (shouchangDelbut == null) {
        break missingId;
      }

      id = R.id.shouchang_guanli_layout;
      LinearLayout shouchangGuanliLayout = rootView.findViewById(id);
      if (shouchangGuanliLayout == null) {
        break missingId;
      }

      id = R.id.shouchang_listview;
      HsmGoodListView shouchangListview = rootView.findViewById(id);
      if (shouchangListview == null) {
        break missingId;
      }

      id = R.id.shouchang_manager;
      TextView shouchangManager = rootView.findViewById(id);
      if (shouchangManager == null) {
        break missingId;
      }

      id = R.id.shouchang_nodata_textview;
      TextView shouchangNodataTextview = rootView.findViewById(id);
      if (shouchangNodataTextview == null) {
        break missingId;
      }

      id = R.id.shouchang_scrollview;
      ScrollView shouchangScrollview = rootView.findViewById(id);
      if (shouchangScrollview == null) {
        break missingId;
      }

      id = R.id.wodeshouchang_title;
      LinearLayout wodeshouchangTitle = rootView.findViewById(id);
      if (wodeshouchangTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup above and fails only here, with
      // ClassCastException.
      return new FragmentShoucangBinding((ConstraintLayout) rootView, shouchangAllBut,
          shouchangDelbut, shouchangGuanliLayout, shouchangListview, shouchangManager,
          shouchangNodataTextview, shouchangScrollview, wodeshouchangTitle);
    }
    // For example, "com.zendevik.huishengmiao:id/shouchang_listview" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
