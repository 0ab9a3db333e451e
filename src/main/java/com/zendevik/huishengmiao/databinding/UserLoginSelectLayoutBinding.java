/*
 * Binds three views of a layout with a LinearLayout root to typed fields: an ImageButton, a nested
 * LinearLayout and a Button. Instances come only from bind, reached directly or through either
 * inflate overload, and bind throws if any of the three ids cannot be found.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;

public final class UserLoginSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton userLoginselectBack;

  @NonNull
  public final LinearLayout userLoginselectLine;

  @NonNull
  public final Button userPhoneLoginBut;

  private UserLoginSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton userLoginselectBack, @NonNull LinearLayout userLoginselectLine,
      @NonNull Button userPhoneLoginBut) {
    this.rootView = rootView;
    this.userLoginselectBack = userLoginselectBack;
    this.userLoginselectLine = userLoginselectLine;
    this.userPhoneLoginBut = userPhoneLoginBut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_login_select_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginSelectLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any lookup breaks out with id set to that lookup's id, skipping the
    // constructor.
    missingId: {
      id = R.id.user_loginselect_back;
      ImageButton userLoginselectBack = rootView.findViewById(id);
      if (userLoginselectBack == null) {
        break missingId;
      }

      id = R.id.user_loginselect_line;
      LinearLayout userLoginselectLine = rootView.findViewById(id);
      if (userLoginselectLine == null) {
        break missingId;
      }

      id = R.id.user_phone_login_but;
      Button userPhoneLoginBut = rootView.findViewById(id);
      if (userPhoneLoginBut == null) {
        break missingId;
      }

      return new UserLoginSelectLayoutBinding((LinearLayout) rootView, userLoginselectBack,
          userLoginselectLine, userPhoneLoginBut);
    }
    // getResourceName yields the package:type/entry form, so a missing user_phone_login_but is
    // reported by its full resource name after the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
