/*
 * Binds the dialog_canceluser_layout layout: a LinearLayout root with two TextViews,
 * dialog_queding_caneluser and dialog_quxiao_caneluser. inflate creates the layout and hands the
 * root to bind. bind either stores both views or throws a NullPointerException naming the first id
 * not found.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;

public final class DialogCanceluserLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogQuedingCaneluser;

  @NonNull
  public final TextView dialogQuxiaoCaneluser;

  private DialogCanceluserLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogQuedingCaneluser, @NonNull TextView dialogQuxiaoCaneluser) {
    this.rootView = rootView;
    this.dialogQuedingCaneluser = dialogQuedingCaneluser;
    this.dialogQuxiaoCaneluser = dialogQuxiaoCaneluser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCanceluserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCanceluserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_canceluser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCanceluserLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so after a break it names the missing view;
    // dialog_queding_caneluser is checked first.
    missingId: {
      id = R.id.dialog_queding_caneluser;
      TextView dialogQuedingCaneluser = (TextView) rootView.findViewById(id);
      if (dialogQuedingCaneluser == null) {
        break missingId;
      }

      id = R.id.dialog_quxiao_caneluser;
      TextView dialogQuxiaoCaneluser = (TextView) rootView.findViewById(id);
      if (dialogQuxiaoCaneluser == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogCanceluserLayoutBinding((LinearLayout) rootView, dialogQuedingCaneluser,
          dialogQuxiaoCaneluser);
    }
    // Yields a name like com.zendevik.huishengmiao:id/dialog_quxiao_caneluser when only the second
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
