/*
 * Wraps the good_conversion_link_layout layout, whose root is a LinearLayout, and holds its two
 * Buttons, ImageButton, EditText, two TextViews and two LinearLayouts as non-null fields. inflate
 * creates the tree and delegates to bind. bind resolves each id in order and stops at the first
 * that is absent, throwing with that id's name. Otherwise it calls the private constructor with
 * every view.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;

public final class GoodConversionLinkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button goodConversionJinlinkbut;

  @NonNull
  public final ImageButton goodConversionLinkBut;

  @NonNull
  public final TextView goodConversionLinkGuizhe;

  @NonNull
  public final TextView goodConversionLinkYongjing;

  @NonNull
  public final Button goodConversionWenjianbut;

  @NonNull
  public final LinearLayout goodDetailsLineTitle;

  @NonNull
  public final LinearLayout showYongjing;

  @NonNull
  public final EditText yongjingEdittext;

  /**
   * Private so that instances come only from bind, where each of the eight views has already been
   * found.
   */
  private GoodConversionLinkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button goodConversionJinlinkbut, @NonNull ImageButton goodConversionLinkBut,
      @NonNull TextView goodConversionLinkGuizhe, @NonNull TextView goodConversionLinkYongjing,
      @NonNull Button goodConversionWenjianbut, @NonNull LinearLayout goodDetailsLineTitle,
      @NonNull LinearLayout showYongjing, @NonNull EditText yongjingEdittext) {
    this.rootView = rootView;
    this.goodConversionJinlinkbut = goodConversionJinlinkbut;
    this.goodConversionLinkBut = goodConversionLinkBut;
    this.goodConversionLinkGuizhe = goodConversionLinkGuizhe;
    this.goodConversionLinkYongjing = goodConversionLinkYongjing;
    this.goodConversionWenjianbut = goodConversionWenjianbut;
    this.goodDetailsLineTitle = goodDetailsLineTitle;
    this.showYongjing = showYongjing;
    this.yongjingEdittext = yongjingEdittext;
  }

  /**
   * Returns the LinearLayout root directly, so callers can use LinearLayout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodConversionLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the root gets no parent-derived layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodConversionLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's LinearLayout root, which is what
    // bind must receive; passing true would return parent instead.
    View root = inflater.inflate(R.layout.good_conversion_link_layout, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodConversionLinkLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.good_conversion_jinlinkbut;
      Button goodConversionJinlinkbut = rootView.findViewById(id);
      if (goodConversionJinlinkbut == null) {
        break missingId;
      }

      id = R.id.good_conversion_link_but;
      ImageButton goodConversionLinkBut = rootView.findViewById(id);
      if (goodConversionLinkBut == null) {
        break missingId;
      }

      id = R.id.good_conversion_link_guizhe;
      TextView goodConversionLinkGuizhe = rootView.findViewById(id);
      if (goodConversionLinkGuizhe == null) {
        break missingId;
      }

      id = R.id.good_conversion_link_yongjing;
      TextView goodConversionLinkYongjing = rootView.findViewById(id);
      if (goodConversionLinkYongjing == null) {
        break missingId;
      }

      id = R.id.good_conversion_wenjianbut;
      Button goodConversionWenjianbut = rootView.findViewById(id);
      if (goodConversionWenjianbut == null) {
        break missingId;
      }

      id = R.id.good_details_line_title;
      LinearLayout goodDetailsLineTitle = rootView.findViewById(id);
      if (goodDetailsLineTitle == null) {
        break missingId;
      }

      id = R.id.show_yongjing;
      LinearLayout showYongjing = rootView.findViewById(id);
      if (showYongjing == null) {
        break missingId;
      }

      id = R.id.yongjing_edittext;
      // Declared as EditText, so an element of any EditText subclass passes this lookup, while a
      // plain TextView with this id throws ClassCastException.
      EditText yongjingEdittext = rootView.findViewById(id);
      if (yongjingEdittext == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded; a root that is not a LinearLayout is caught by
      // this cast, as ClassCastException.
      return new GoodConversionLinkLayoutBinding((LinearLayout) rootView, goodConversionJinlinkbut,
          goodConversionLinkBut, goodConversionLinkGuizhe, goodConversionLinkYongjing,
          goodConversionWenjianbut, goodDetailsLineTitle, showYongjing, yongjingEdittext);
    }
    // Converts the int id into a readable name such as "com.zendevik.huishengmiao:id/show_yongjing"
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
