/*
 * Binds four views of a layout with a LinearLayout root to typed fields: a TextView, an EditText,
 * a nested LinearLayout and a Button. bind does the lookups and is the only place instances are
 * built. The inflate overloads first create the tree and then call it.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;

public final class UserPhoneLayoutBinding implements ViewBinding {
  /**
   * The root view passed into bind, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodDetailsTitle;

  @NonNull
  public final EditText userPhoneEdittext;

  @NonNull
  public final LinearLayout userPhoneLine;

  @NonNull
  public final Button userPhoneYzmBut;

  private UserPhoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goodDetailsTitle, @NonNull EditText userPhoneEdittext,
      @NonNull LinearLayout userPhoneLine, @NonNull Button userPhoneYzmBut) {
    this.rootView = rootView;
    this.goodDetailsTitle = goodDetailsTitle;
    this.userPhoneEdittext = userPhoneEdittext;
    this.userPhoneLine = userPhoneLine;
    this.userPhoneYzmBut = userPhoneYzmBut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false so the returned view is the layout root, not parent. When parent
    // is given, it only supplies layout params at this point.
    View root = inflater.inflate(R.layout.user_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPhoneLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first. If user_phone_line is missing, the two lookups before it pass,
    // the break leaves id on user_phone_line, and the exception names it.
    missingId: {
      id = R.id.good_details_title;
      TextView goodDetailsTitle = rootView.findViewById(id);
      if (goodDetailsTitle == null) {
        break missingId;
      }

      id = R.id.user_phone_edittext;
      EditText userPhoneEdittext = rootView.findViewById(id);
      if (userPhoneEdittext == null) {
        break missingId;
      }

      id = R.id.user_phone_line;
      LinearLayout userPhoneLine = rootView.findViewById(id);
      if (userPhoneLine == null) {
        break missingId;
      }

      id = R.id.user_phone_yzm_but;
      Button userPhoneYzmBut = rootView.findViewById(id);
      if (userPhoneYzmBut == null) {
        break missingId;
      }

      // Reached only when all four views were found. rootView must be a LinearLayout or the cast
      // throws.
      return new UserPhoneLayoutBinding((LinearLayout) rootView, goodDetailsTitle,
          userPhoneEdittext, userPhoneLine, userPhoneYzmBut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
