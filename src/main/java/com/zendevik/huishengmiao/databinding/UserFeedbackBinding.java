/*
 * Binds five views of a layout under a LinearLayout root to typed fields: a Button, an
 * ImageButton, two EditTexts and a nested LinearLayout. inflate builds the tree and hands it to
 * bind. bind checks each id in order and constructs the instance only if all are found; otherwise
 * it throws with the name of the first missing id.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;

public final class UserFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button feedbackBut;

  @NonNull
  public final ImageButton userFeedbackBack;

  @NonNull
  public final EditText userFeedbackLianxi;

  @NonNull
  public final EditText userFeedbakContext;

  @NonNull
  public final LinearLayout userSettingLine;

  /**
   * Stores references only. The fields are final, so one instance stays tied to one view tree.
   */
  private UserFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button feedbackBut,
      @NonNull ImageButton userFeedbackBack, @NonNull EditText userFeedbackLianxi,
      @NonNull EditText userFeedbakContext, @NonNull LinearLayout userSettingLine) {
    this.rootView = rootView;
    this.feedbackBut = feedbackBut;
    this.userFeedbackBack = userFeedbackBack;
    this.userFeedbackLianxi = userFeedbackLianxi;
    this.userFeedbakContext = userFeedbakContext;
    this.userSettingLine = userSettingLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the return value the layout root, which bind
    // needs; the addView below does the attaching.
    View root = inflater.inflate(R.layout.user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: feedback_but, user_feedback_back, user_feedback_lianxi,
    // user_feedbak_context, user_setting_line. If both the second and fourth are absent, only
    // user_feedback_back is reported.
    missingId: {
      id = R.id.feedback_but;
      Button feedbackBut = rootView.findViewById(id);
      if (feedbackBut == null) {
        break missingId;
      }

      id = R.id.user_feedback_back;
      ImageButton userFeedbackBack = rootView.findViewById(id);
      if (userFeedbackBack == null) {
        break missingId;
      }

      id = R.id.user_feedback_lianxi;
      EditText userFeedbackLianxi = rootView.findViewById(id);
      if (userFeedbackLianxi == null) {
        break missingId;
      }

      id = R.id.user_feedbak_context;
      EditText userFeedbakContext = rootView.findViewById(id);
      if (userFeedbakContext == null) {
        break missingId;
      }

      id = R.id.user_setting_line;
      LinearLayout userSettingLine = rootView.findViewById(id);
      if (userSettingLine == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root class.
      return new UserFeedbackBinding((LinearLayout) rootView, feedbackBut, userFeedbackBack,
          userFeedbackLianxi, userFeedbakContext, userSettingLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
