/*
 * Binds one layout's views to typed fields: ten child views, two of them custom classes
 * (DYLoadingView and HomeGoodGridView), under a LinearLayout root. Both inflate overloads create
 * the view tree and pass it to bind, and bind can also take a tree inflated elsewhere. bind looks
 * up each id in a fixed order and builds the instance only when every view is found. After that
 * the references never change.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;
import com.zendevik.huishengmiao.view.DYLoadingView;
import com.zendevik.huishengmiao.view.HomeGoodGridView;

public final class SosoListgoodLayoutBinding implements ViewBinding {
  /**
   * The tree's root, the same view bind received. It stays private and is reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goodDetailsLineTitle;

  @NonNull
  public final TextView sosoJdListbut;

  @NonNull
  public final TextView sosoListgoodBut;

  @NonNull
  public final DYLoadingView sosoListgoodDyloading;

  @NonNull
  public final EditText sosoListgoodEdittext;

  @NonNull
  public final HomeGoodGridView sosoListgoodGridview;

  @NonNull
  public final ImageButton sosoListviewBack;

  @NonNull
  public final TextView sosoPddListbut;

  @NonNull
  public final ScrollView sosoScrolview;

  @NonNull
  public final TextView sosoTaobaoListbut;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after
   * null-checking every view.
   */
  private SosoListgoodLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodDetailsLineTitle, @NonNull TextView sosoJdListbut,
      @NonNull TextView sosoListgoodBut, @NonNull DYLoadingView sosoListgoodDyloading,
      @NonNull EditText sosoListgoodEdittext, @NonNull HomeGoodGridView sosoListgoodGridview,
      @NonNull ImageButton sosoListviewBack, @NonNull TextView sosoPddListbut,
      @NonNull ScrollView sosoScrolview, @NonNull TextView sosoTaobaoListbut) {
    this.rootView = rootView;
    this.goodDetailsLineTitle = goodDetailsLineTitle;
    this.sosoJdListbut = sosoJdListbut;
    this.sosoListgoodBut = sosoListgoodBut;
    this.sosoListgoodDyloading = sosoListgoodDyloading;
    this.sosoListgoodEdittext = sosoListgoodEdittext;
    this.sosoListgoodGridview = sosoListgoodGridview;
    this.sosoListviewBack = sosoListviewBack;
    this.sosoPddListbut = sosoPddListbut;
    this.sosoScrolview = sosoScrolview;
    this.sosoTaobaoListbut = sosoTaobaoListbut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SosoListgoodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SosoListgoodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so the inflater returns the layout root rather than
    // parent. When parent is given, it only supplies layout params for that root at this point.
    View root = inflater.inflate(R.layout.soso_listgood_layout, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SosoListgoodLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor, leaving id on the id
    // that was not found.
    missingId: {
      id = R.id.good_details_line_title;
      LinearLayout goodDetailsLineTitle = rootView.findViewById(id);
      if (goodDetailsLineTitle == null) {
        break missingId;
      }

      id = R.id.soso_jd_listbut;
      TextView sosoJdListbut = rootView.findViewById(id);
      if (sosoJdListbut == null) {
        break missingId;
      }

      id = R.id.soso_listgood_but;
      TextView sosoListgoodBut = rootView.findViewById(id);
      if (sosoListgoodBut == null) {
        break missingId;
      }

      id = R.id.soso_listgood_dyloading;
      DYLoadingView sosoListgoodDyloading = rootView.findViewById(id);
      if (sosoListgoodDyloading == null) {
        break missingId;
      }

      id = R.id.soso_listgood_edittext;
      EditText sosoListgoodEdittext = rootView.findViewById(id);
      if (sosoListgoodEdittext == null) {
        break missingId;
      }

      id = R.id.soso_listgood_gridview;
      // findViewById searches rootView and all its descendants. A match that is not a
      // HomeGoodGridView throws ClassCastException here instead of the missing-view exception.
      HomeGoodGridView sosoListgoodGridview = rootView.findViewById(id);
      if (sosoListgoodGridview == null) {
        break missingId;
      }

      id = R.id.soso_listview_back;
      ImageButton sosoListviewBack = rootView.findViewById(id);
      if (sosoListviewBack == null) {
        break missingId;
      }

      id = R.id.soso_pdd_listbut;
      TextView sosoPddListbut = rootView.findViewById(id);
      if (sosoPddListbut == null) {
        break missingId;
      }

      id = R.id.soso_scrolview;
      ScrollView sosoScrolview = rootView.findViewById(id);
      if (sosoScrolview == null) {
        break missingId;
      }

      id = R.id.soso_taobao_listbut;
      TextView sosoTaobaoListbut = rootView.findViewById(id);
      if (sosoTaobaoListbut == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. rootView must itself be a LinearLayout or this
      // cast throws.
      return new SosoListgoodLayoutBinding((LinearLayout) rootView, goodDetailsLineTitle,
          sosoJdListbut, sosoListgoodBut, sosoListgoodDyloading, sosoListgoodEdittext,
          sosoListgoodGridview, sosoListviewBack, sosoPddListbut, sosoScrolview, sosoTaobaoListbut);
    }
    // getResourceName gives the package:type/entry form, so a layout lacking soso_scrolview yields
    // a message ending in id/soso_scrolview. Lookups stop at the first gap, so any later missing
    // ids go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
