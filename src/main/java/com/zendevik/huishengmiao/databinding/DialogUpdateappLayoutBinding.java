/*
 * Binds the dialog_updateapp_layout tree to five final fields plus its LinearLayout root. Both
 * inflate overloads end in bind, which fetches the close ImageButton, three TextViews and a
 * LinearLayout by id, and returns a binding only if all are present. A lookup that returns null
 * stops the sequence and becomes a NullPointerException whose message names that resource id. As a
 * result, a layout edit that drops or renames one of these ids fails at bind rather than later on
 * a field access.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;

public final class DialogUpdateappLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.dialog_pdd_close, the same id name used by the close button in
   * dialog_pdd_shouquan_layout.
   */
  @NonNull
  public final ImageButton dialogPddClose;

  @NonNull
  public final TextView dialogUpdateButtextview;

  @NonNull
  public final TextView dialogUpdateappContext;

  @NonNull
  public final LinearLayout dialogUpdatecloseBut;

  @NonNull
  public final TextView dialogUpdatecloseButinfo;

  private DialogUpdateappLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton dialogPddClose, @NonNull TextView dialogUpdateButtextview,
      @NonNull TextView dialogUpdateappContext, @NonNull LinearLayout dialogUpdatecloseBut,
      @NonNull TextView dialogUpdatecloseButinfo) {
    this.rootView = rootView;
    this.dialogPddClose = dialogPddClose;
    this.dialogUpdateButtextview = dialogUpdateButtextview;
    this.dialogUpdateappContext = dialogUpdateappContext;
    this.dialogUpdatecloseBut = dialogUpdatecloseBut;
    this.dialogUpdatecloseButinfo = dialogUpdatecloseButinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateappLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. It is passed to the inflater so the
   * root's layout params are created for that parent.
   */
  @NonNull
  public static DialogUpdateappLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_updateapp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateappLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_pdd_close;
      ImageButton dialogPddClose = rootView.findViewById(id);
      if (dialogPddClose == null) {
        break missingId;
      }

      id = R.id.dialog_update_buttextview;
      TextView dialogUpdateButtextview = rootView.findViewById(id);
      if (dialogUpdateButtextview == null) {
        break missingId;
      }

      id = R.id.dialog_updateapp_context;
      TextView dialogUpdateappContext = rootView.findViewById(id);
      if (dialogUpdateappContext == null) {
        break missingId;
      }

      id = R.id.dialog_updateclose_but;
      LinearLayout dialogUpdatecloseBut = rootView.findViewById(id);
      if (dialogUpdatecloseBut == null) {
        break missingId;
      }

      // Last check. If this view is the only one missing, the four earlier finds are discarded and
      // the message ends in id/dialog_updateclose_butinfo.
      id = R.id.dialog_updateclose_butinfo;
      TextView dialogUpdatecloseButinfo = rootView.findViewById(id);
      if (dialogUpdatecloseButinfo == null) {
        break missingId;
      }

      return new DialogUpdateappLayoutBinding((LinearLayout) rootView, dialogPddClose,
          dialogUpdateButtextview, dialogUpdateappContext, dialogUpdatecloseBut,
          dialogUpdatecloseButinfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
