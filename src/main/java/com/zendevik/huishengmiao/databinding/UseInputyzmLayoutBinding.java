/*
 * Binds eight views of a layout under a LinearLayout root to typed fields, among them a CheckBox,
 * a Button and a custom PhoneCode view. Both inflate overloads build the tree and pass it to bind.
 * bind finds each id in turn and constructs the binding only when all eight are present; the first
 * absent id ends the search with an exception naming it.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;
import com.zendevik.huishengmiao.view.PhoneCode;

public final class UseInputyzmLayoutBinding implements ViewBinding {
  /**
   * The same view bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView useInputyzmTime;

  @NonNull
  public final TextView userInputyzmBaohuzhengche;

  @NonNull
  public final CheckBox userInputyzmYhxy;

  @NonNull
  public final TextView userInputyzmYonghuxieyi;

  @NonNull
  public final ImageButton userPhoneYzmBack;

  @NonNull
  public final Button userPhoneYzmBut;

  /**
   * Declared as PhoneCode. If the view under this id is of another class, bind fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final PhoneCode userPhoneYzmcode;

  @NonNull
  public final TextView userphoneyzm;

  /**
   * Private constructor. Only bind calls it, after every argument has been checked for null.
   */
  private UseInputyzmLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView useInputyzmTime, @NonNull TextView userInputyzmBaohuzhengche,
      @NonNull CheckBox userInputyzmYhxy, @NonNull TextView userInputyzmYonghuxieyi,
      @NonNull ImageButton userPhoneYzmBack, @NonNull Button userPhoneYzmBut,
      @NonNull PhoneCode userPhoneYzmcode, @NonNull TextView userphoneyzm) {
    this.rootView = rootView;
    this.useInputyzmTime = useInputyzmTime;
    this.userInputyzmBaohuzhengche = userInputyzmBaohuzhengche;
    this.userInputyzmYhxy = userInputyzmYhxy;
    this.userInputyzmYonghuxieyi = userInputyzmYonghuxieyi;
    this.userPhoneYzmBack = userPhoneYzmBack;
    this.userPhoneYzmBut = userPhoneYzmBut;
    this.userPhoneYzmcode = userPhoneYzmcode;
    this.userphoneyzm = userphoneyzm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseInputyzmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseInputyzmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToParent false so that, when parent is non-null, its layout
    // params are applied to the root without adding the root yet.
    View root = inflater.inflate(R.layout.use_inputyzm_layout, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseInputyzmLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so the error path after it can still read the last
    // id tried.
    missingId: {
      id = R.id.use_inputyzm_time;
      TextView useInputyzmTime = rootView.findViewById(id);
      if (useInputyzmTime == null) {
        break missingId;
      }

      id = R.id.user_inputyzm_baohuzhengche;
      TextView userInputyzmBaohuzhengche = rootView.findViewById(id);
      if (userInputyzmBaohuzhengche == null) {
        break missingId;
      }

      id = R.id.user_inputyzm_yhxy;
      CheckBox userInputyzmYhxy = rootView.findViewById(id);
      if (userInputyzmYhxy == null) {
        break missingId;
      }

      id = R.id.user_inputyzm_yonghuxieyi;
      TextView userInputyzmYonghuxieyi = rootView.findViewById(id);
      if (userInputyzmYonghuxieyi == null) {
        break missingId;
      }

      id = R.id.user_phone_yzm_back;
      ImageButton userPhoneYzmBack = rootView.findViewById(id);
      if (userPhoneYzmBack == null) {
        break missingId;
      }

      id = R.id.user_phone_yzm_but;
      Button userPhoneYzmBut = rootView.findViewById(id);
      if (userPhoneYzmBut == null) {
        break missingId;
      }

      id = R.id.user_phone_yzmcode;
      // findViewById covers rootView and every descendant, and returns null when nothing carries
      // this id.
      PhoneCode userPhoneYzmcode = rootView.findViewById(id);
      if (userPhoneYzmcode == null) {
        break missingId;
      }

      id = R.id.userphoneyzm;
      TextView userphoneyzm = rootView.findViewById(id);
      if (userphoneyzm == null) {
        break missingId;
      }

      return new UseInputyzmLayoutBinding((LinearLayout) rootView, useInputyzmTime,
          userInputyzmBaohuzhengche, userInputyzmYhxy, userInputyzmYonghuxieyi, userPhoneYzmBack,
          userPhoneYzmBut, userPhoneYzmcode, userphoneyzm);
    }
    // If user_phone_yzmcode is absent, the six earlier lookups succeed and id holds its value. The
    // message then reads "Missing required view with ID: " followed by the
    // package:id/user_phone_yzmcode name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
