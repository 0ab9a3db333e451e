/*
 * Binds nine views of a layout under a LinearLayout root to typed fields: TextViews, two nested
 * LinearLayouts, a Button and an ImageButton. Either inflate overload creates the tree and hands
 * it to bind, and bind can also be called on a tree inflated elsewhere. bind searches each id in a
 * fixed order and builds the instance only when all nine are present. Otherwise it throws with the
 * name of the first missing one.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;

public final class UserSettingBinding implements ViewBinding {
  /**
   * The same view bind received, cast to LinearLayout; getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodDetailsTitle;

  @NonNull
  public final LinearLayout recLayout;

  @NonNull
  public final Button userOutloginBut;

  @NonNull
  public final TextView userSettingAboutBut;

  @NonNull
  public final ImageButton userSettingBack;

  @NonNull
  public final LinearLayout userSettingLine;

  @NonNull
  public final TextView userSettingOrderlist;

  @NonNull
  public final TextView userSettingYhxy;

  @NonNull
  public final TextView userSettingYingshi;

  /**
   * Private. bind is the sole caller and passes only views it has checked are non-null.
   */
  private UserSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView goodDetailsTitle,
      @NonNull LinearLayout recLayout, @NonNull Button userOutloginBut,
      @NonNull TextView userSettingAboutBut, @NonNull ImageButton userSettingBack,
      @NonNull LinearLayout userSettingLine, @NonNull TextView userSettingOrderlist,
      @NonNull TextView userSettingYhxy, @NonNull TextView userSettingYingshi) {
    this.rootView = rootView;
    this.goodDetailsTitle = goodDetailsTitle;
    this.recLayout = recLayout;
    this.userOutloginBut = userOutloginBut;
    this.userSettingAboutBut = userSettingAboutBut;
    this.userSettingBack = userSettingBack;
    this.userSettingLine = userSettingLine;
    this.userSettingOrderlist = userSettingOrderlist;
    this.userSettingYhxy = userSettingYhxy;
    this.userSettingYingshi = userSettingYingshi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout root for bind. A true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block exits on the first null lookup and later ids are not searched. For
    // example, a layout missing both recLayout and user_setting_yingshi reports only recLayout.
    missingId: {
      id = R.id.good_details_title;
      TextView goodDetailsTitle = rootView.findViewById(id);
      if (goodDetailsTitle == null) {
        break missingId;
      }

      id = R.id.recLayout;
      // findViewById matches rootView or any descendant. A match of a class other than
      // LinearLayout raises ClassCastException here instead of the missing-view exception.
      LinearLayout recLayout = rootView.findViewById(id);
      if (recLayout == null) {
        break missingId;
      }

      id = R.id.user_outlogin_but;
      Button userOutloginBut = rootView.findViewById(id);
      if (userOutloginBut == null) {
        break missingId;
      }

      id = R.id.user_setting_about_but;
      TextView userSettingAboutBut = rootView.findViewById(id);
      if (userSettingAboutBut == null) {
        break missingId;
      }

      id = R.id.user_setting_back;
      ImageButton userSettingBack = rootView.findViewById(id);
      if (userSettingBack == null) {
        break missingId;
      }

      id = R.id.user_setting_line;
      LinearLayout userSettingLine = rootView.findViewById(id);
      if (userSettingLine == null) {
        break missingId;
      }

      id = R.id.user_setting_orderlist;
      TextView userSettingOrderlist = rootView.findViewById(id);
      if (userSettingOrderlist == null) {
        break missingId;
      }

      id = R.id.user_setting_yhxy;
      TextView userSettingYhxy = rootView.findViewById(id);
      if (userSettingYhxy == null) {
        break missingId;
      }

      id = R.id.user_setting_yingshi;
      TextView userSettingYingshi = rootView.findViewById(id);
      if (userSettingYingshi == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout or this cast throws.
      return new UserSettingBinding((LinearLayout) rootView, goodDetailsTitle, recLayout,
          userOutloginBut, userSettingAboutBut, userSettingBack, userSettingLine,
          userSettingOrderlist, userSettingYhxy, userSettingYingshi);
    }
    // The message is the fixed prefix joined to the package:id/name string for id. For example, it
    // ends in id/user_outlogin_but when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
