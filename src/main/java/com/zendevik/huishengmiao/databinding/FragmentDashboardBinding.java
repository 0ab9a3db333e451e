/*
 * Wraps the fragment_dashboard layout so callers get each view it needs as a typed, non-null field
 * instead of calling findViewById themselves. Both inflate overloads end in bind. bind looks up
 * the 25 ids in a fixed order and stops at the first one that is absent. It then either builds the
 * object through the private constructor or throws with that id's resource name. Once built, the
 * object holds only final references, so the binding itself never changes; the views it points to
 * are read live.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * The view bind was given, the same object that was searched to fill every public field below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton fenxiangBut;

  @NonNull
  public final TextView fenxiangButText;

  @NonNull
  public final TextView lastMonthMonery;

  @NonNull
  public final TextView lastMonthMoneryText;

  @NonNull
  public final GridView lianxiwomenGridview;

  @NonNull
  public final TextView lxwmTitle;

  @NonNull
  public final TextView monthMonery;

  @NonNull
  public final TextView monthMoneryText;

  @NonNull
  public final LinearLayout mySettingsLine;

  @NonNull
  public final LinearLayout myShouyiLine;

  @NonNull
  public final TextView nowMonery;

  @NonNull
  public final TextView nowMoneryText;

  @NonNull
  public final ConstraintLayout orderLine;

  @NonNull
  public final ImageButton settingBut;

  @NonNull
  public final ConstraintLayout showYgsy;

  @NonNull
  public final TextView tixianMonery;

  @NonNull
  public final TextView tixianMoneryText;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userSumIncome;

  @NonNull
  public final Button userTixianBut;

  @NonNull
  public final ImageButton wodedingdanBut;

  @NonNull
  public final TextView wodedingdanButText;

  @NonNull
  public final ImageButton wodeshouyiBut;

  @NonNull
  public final TextView wodeshouyiButText;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton fenxiangBut, @NonNull TextView fenxiangButText,
      @NonNull TextView lastMonthMonery, @NonNull TextView lastMonthMoneryText,
      @NonNull GridView lianxiwomenGridview, @NonNull TextView lxwmTitle,
      @NonNull TextView monthMonery, @NonNull TextView monthMoneryText,
      @NonNull LinearLayout mySettingsLine, @NonNull LinearLayout myShouyiLine,
      @NonNull TextView nowMonery, @NonNull TextView nowMoneryText,
      @NonNull ConstraintLayout orderLine, @NonNull ImageButton settingBut,
      @NonNull ConstraintLayout showYgsy, @NonNull TextView tixianMonery,
      @NonNull TextView tixianMoneryText, @NonNull ImageView userImg, @NonNull TextView userName,
      @NonNull TextView userSumIncome, @NonNull Button userTixianBut,
      @NonNull ImageButton wodedingdanBut, @NonNull TextView wodedingdanButText,
      @NonNull ImageButton wodeshouyiBut, @NonNull TextView wodeshouyiButText) {
    this.rootView = rootView;
    this.fenxiangBut = fenxiangBut;
    this.fenxiangButText = fenxiangButText;
    this.lastMonthMonery = lastMonthMonery;
    this.lastMonthMoneryText = lastMonthMoneryText;
    this.lianxiwomenGridview = lianxiwomenGridview;
    this.lxwmTitle = lxwmTitle;
    this.monthMonery = monthMonery;
    this.monthMoneryText = monthMoneryText;
    this.mySettingsLine = mySettingsLine;
    this.myShouyiLine = myShouyiLine;
    this.nowMonery = nowMonery;
    this.nowMoneryText = nowMoneryText;
    this.orderLine = orderLine;
    this.settingBut = settingBut;
    this.showYgsy = showYgsy;
    this.tixianMonery = tixianMonery;
    this.tixianMoneryText = tixianMoneryText;
    this.userImg = userImg;
    this.userName = userName;
    this.userSumIncome = userSumIncome;
    this.userTixianBut = userTixianBut;
    this.wodedingdanBut = wodedingdanBut;
    this.wodedingdanButText = wodedingdanButText;
    this.wodeshouyiBut = wodeshouyiBut;
    this.wodeshouyiButText = wodeshouyiButText;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout parameters from the XML are not turned
   * into real LayoutParams and the view is left detached; the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException after inflation.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater build layout parameters from
    // parent, but returns the layout's own root rather than parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // Adding the view here gives the same attachment as letting the inflater attach it, while
    // keeping the returned View the layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere, as long as it is a ConstraintLayout
   * and has all 25 ids on itself or its descendants.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id left in `id`.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids, and each must succeed before the next is
      // tried, so only the first absent view is reported: a layout missing both fenxiang_but and
      // user_img reports only fenxiang_but.
      id = R.id.fenxiang_but;
      // findViewById's result type is inferred from this declaration, so a view with this id that
      // is not an ImageButton throws ClassCastException here rather than breaking out; if two
      // views share the id, whichever the search reaches first is taken.
      ImageButton fenxiangBut = rootView.findViewById(id);
      if (fenxiangBut == null) {
        break missingId;
      }

      id = R.id.fenxiang_but_text;
      TextView fenxiangButText = rootView.findViewById(id);
      if (fenxiangButText == null) {
        break missingId;
      }

      id = R.id.last_month_monery;
      TextView lastMonthMonery = rootView.findViewById(id);
      if (lastMonthMonery == null) {
        break missingId;
      }

      id = R.id.last_month_monery_text;
      TextView lastMonthMoneryText = rootView.findViewById(id);
      if (lastMonthMoneryText == null) {
        break missingId;
      }

      id = R.id.lianxiwomen_gridview;
      GridView lianxiwomenGridview = rootView.findViewById(id);
      if (lianxiwomenGridview == null) {
        break missingId;
      }

      id = R.id.lxwm_title;
      TextView lxwmTitle = rootView.findViewById(id);
      if (lxwmTitle == null) {
        break missingId;
      }

      id = R.id.month_monery;
      TextView monthMonery = rootView.findViewById(id);
      if (monthMonery == null) {
        break missingId;
      }

      id = R.id.month_monery_text;
      TextView monthMoneryText = rootView.findViewById(id);
      if (monthMoneryText == null) {
        break missingId;
      }

      id = R.id.my_settings_line;
      LinearLayout mySettingsLine = rootView.findViewById(id);
      if (mySettingsLine == null) {
        break missingId;
      }

      id = R.id.my_shouyi_line;
      LinearLayout myShouyiLine = rootView.findViewById(id);
      if (myShouyiLine == null) {
        break missingId;
      }

      id = R.id.now_monery;
      TextView nowMonery = rootView.findViewById(id);
      if (nowMonery == null) {
        break missingId;
      }

      id = R.id.now_monery_text;
      TextView nowMoneryText = rootView.findViewById(id);
      if (nowMoneryText == null) {
        break missingId;
      }

      id = R.id.order_line;
      ConstraintLayout orderLine = rootView.findViewById(id);
      if (orderLine == null) {
        break missingId;
      }

      id = R.id.setting_but;
      ImageButton settingBut = rootView.findViewById(id);
      if (settingBut == null) {
        break missingId;
      }

      id = R.id.show_ygsy;
      ConstraintLayout showYgsy = rootView.findViewById(id);
      if (showYgsy == null) {
        break missingId;
      }

      id = R.id.tixian_monery;
      TextView tixianMonery = rootView.findViewById(id);
      if (tixianMonery == null) {
        break missingId;
      }

      id = R.id.tixian_monery_text;
      TextView tixianMoneryText = rootView.findViewById(id);
      if (tixianMoneryText == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_sumIncome;
      TextView userSumIncome = rootView.findViewById(id);
      if (userSumIncome == null) {
        break missingId;
      }

      id = R.id.user_tixian_but;
      Button userTixianBut = rootView.findViewById(id);
      if (userTixianBut == null) {
        break missingId;
      }

      id = R.id.wodedingdan_but;
      ImageButton wodedingdanBut = rootView.findViewById(id);
      if (wodedingdanBut == null) {
        break missingId;
      }

      id = R.id.wodedingdan_but_text;
      TextView wodedingdanButText = rootView.findViewById(id);
      if (wodedingdanButText == null) {
        break missingId;
      }

      id = R.id.wodeshouyi_but;
      ImageButton wodeshouyiBut = rootView.findViewById(id);
      if (wodeshouyiBut == null) {
        break missingId;
      }

      id = R.id.wodeshouyi_but_text;
      TextView wodeshouyiButText = rootView.findViewById(id);
      if (wodeshouyiButText == null) {
        break missingId;
      }

      // Reached only after all 25 lookups returned non-null; if rootView is not a
      // ConstraintLayout, this cast is what fails, with ClassCastException rather than the
      // NullPointerException below.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, fenxiangBut, fenxiangButText,
          lastMonthMonery, lastMonthMoneryText, lianxiwomenGridview, lxwmTitle, monthMonery,
          monthMoneryText, mySettingsLine, myShouyiLine, nowMonery, nowMoneryText, orderLine,
          settingBut, showYgsy, tixianMonery, tixianMoneryText, userImg, userName, userSumIncome,
          userTixianBut, wodedingdanBut, wodedingdanButText, wodeshouyiBut, wodeshouyiButText);
    }
    // Turns the numeric id into "package:type/name" form, e.g.
    // "com.zendevik.huishengmiao:id/fenxiang_but", so the message names the view instead of giving
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate or bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
