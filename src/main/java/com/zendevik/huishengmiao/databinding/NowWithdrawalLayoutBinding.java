/*
 * Binds the now_withdrawal_layout screen to eleven final fields under a LinearLayout root. The
 * fields are two Buttons, four TextViews, two nested LinearLayouts, an ImageButton, an EditText
 * and a custom HsmGoodListView. Both inflate methods inflate the layout without attaching,
 * optionally add it to parent, and pass the root to bind. bind checks the IDs one after another in
 * field order, so when several are missing, only the earliest one in that order appears in the
 * thrown NullPointerException.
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
import com.zendevik.huishengmiao.view.HsmGoodListView;

public final class NowWithdrawalLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the supplied view to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button badingZfbBut;

  /**
   * Held as TextView, not Button, because bind assigns the found view to a TextView variable. Any
   * view with this ID must be a TextView or a subclass.
   */
  @NonNull
  public final TextView badingZfbHuanbangBut;

  @NonNull
  public final LinearLayout goodDetailsLineTitle;

  @NonNull
  public final TextView nowWithdrawalZhifubaoName;

  @NonNull
  public final TextView nowWithdrawalZhifubaoNumber;

  @NonNull
  public final TextView tixianAllBut;

  @NonNull
  public final ImageButton tixianBack;

  /**
   * The assignment in bind casts the found view to HsmGoodListView, so a view of another type
   * under this ID fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final HsmGoodListView tixianListview;

  /**
   * Typed as EditText, so text entered here can be read from this field without a cast.
   */
  @NonNull
  public final EditText tixianMoneryEditext;

  @NonNull
  public final Button withdrawalBut;

  @NonNull
  public final LinearLayout zfbbangdingview;

  private NowWithdrawalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button badingZfbBut, @NonNull TextView badingZfbHuanbangBut,
      @NonNull LinearLayout goodDetailsLineTitle, @NonNull TextView nowWithdrawalZhifubaoName,
      @NonNull TextView nowWithdrawalZhifubaoNumber, @NonNull TextView tixianAllBut,
      @NonNull ImageButton tixianBack, @NonNull HsmGoodListView tixianListview,
      @NonNull EditText tixianMoneryEditext, @NonNull Button withdrawalBut,
      @NonNull LinearLayout zfbbangdingview) {
    this.rootView = rootView;
    this.badingZfbBut = badingZfbBut;
    this.badingZfbHuanbangBut = badingZfbHuanbangBut;
    this.goodDetailsLineTitle = goodDetailsLineTitle;
    this.nowWithdrawalZhifubaoName = nowWithdrawalZhifubaoName;
    this.nowWithdrawalZhifubaoNumber = nowWithdrawalZhifubaoNumber;
    this.tixianAllBut = tixianAllBut;
    this.tixianBack = tixianBack;
    this.tixianListview = tixianListview;
    this.tixianMoneryEditext = tixianMoneryEditext;
    this.withdrawalBut = withdrawalBut;
    this.zfbbangdingview = zfbbangdingview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NowWithdrawalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent-built LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NowWithdrawalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind requires. The parent, if
    // given, only supplies LayoutParams. When attachToParent is true, parent must not be null, or
    // the addView call throws.
    View root = inflater.inflate(R.layout.now_withdrawal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NowWithdrawalLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The block exits at the first null lookup with id set to that lookup's ID. For example, if
    // both tixian_back and zfbbangdingview are absent, the walk stops at tixian_back, and only
    // that ID is named.
    missingId: {
      id = R.id.bading_zfb_but;
      Button badingZfbBut = rootView.findViewById(id);
      if (badingZfbBut == null) {
        break missingId;
      }

      id = R.id.bading_zfb_huanbang_but;
      TextView badingZfbHuanbangBut = rootView.findViewById(id);
      if (badingZfbHuanbangBut == null) {
        break missingId;
      }

      id = R.id.good_details_line_title;
      LinearLayout goodDetailsLineTitle = rootView.findViewById(id);
      if (goodDetailsLineTitle == null) {
        break missingId;
      }

      id = R.id.now_withdrawal_zhifubao_name;
      TextView nowWithdrawalZhifubaoName = rootView.findViewById(id);
      if (nowWithdrawalZhifubaoName == null) {
        break missingId;
      }

      id = R.id.now_withdrawal_zhifubao_number;
      TextView nowWithdrawalZhifubaoNumber = rootView.findViewById(id);
      if (nowWithdrawalZhifubaoNumber == null) {
        break missingId;
      }

      id = R.id.tixian_all_but;
      TextView tixianAllBut = rootView.findViewById(id);
      if (tixianAllBut == null) {
        break missingId;
      }

      id = R.id.tixian_back;
      ImageButton tixianBack = rootView.findViewById(id);
      if (tixianBack == null) {
        break missingId;
      }

      id = R.id.tixian_listview;
      HsmGoodListView tixianListview = rootView.findViewById(id);
      if (tixianListview == null) {
        break missingId;
      }

      id = R.id.tixian_monery_editext;
      EditText tixianMoneryEditext = rootView.findViewById(id);
      if (tixianMoneryEditext == null) {
        break missingId;
      }

      // This lookup and the last one follow field order, not alphabetical ID order. Reordering
      // these steps changes which ID is reported when several are missing.
      id = R.id.withdrawalBut;
      Button withdrawalBut = rootView.findViewById(id);
      if (withdrawalBut == null) {
        break missingId;
      }

      id = R.id.zfbbangdingview;
      LinearLayout zfbbangdingview = rootView.findViewById(id);
      if (zfbbangdingview == null) {
        break missingId;
      }

      // All eleven views were found. The constructor arguments must stay in the same order as its
      // parameters, since several share the type TextView and would swap silently.
      return new NowWithdrawalLayoutBinding((LinearLayout) rootView, badingZfbBut,
          badingZfbHuanbangBut, goodDetailsLineTitle, nowWithdrawalZhifubaoName,
          nowWithdrawalZhifubaoNumber, tixianAllBut, tixianBack, tixianListview, tixianMoneryEditext,
          withdrawalBut, zfbbangdingview);
    }
    // getResourceName expands the stored ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
