/*
 * Binds the dialog_fenxiang_guizhe_layout layout, whose LinearLayout root holds one required
 * TextView, dialog_fengxaing_guizhe_close_but. inflate creates the layout, and bind looks that
 * view up, throwing when it is absent.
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

public final class DialogFenxiangGuizheLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogFengxaingGuizheCloseBut;

  private DialogFenxiangGuizheLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogFengxaingGuizheCloseBut) {
    this.rootView = rootView;
    this.dialogFengxaingGuizheCloseBut = dialogFengxaingGuizheCloseBut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFenxiangGuizheLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFenxiangGuizheLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only when asked; parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.dialog_fenxiang_guizhe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFenxiangGuizheLayoutBinding bind(@NonNull View rootView) {
    // With a single view to find, the check and the error sit inline rather than in a labeled
    // block.
    int id = R.id.dialog_fengxaing_guizhe_close_but;
    TextView dialogFengxaingGuizheCloseBut = (TextView) rootView.findViewById(id);
    if (dialogFengxaingGuizheCloseBut == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the full resource name, for example
      // com.zendevik.huishengmiao:id/dialog_fengxaing_guizhe_close_but.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws.
    return new DialogFenxiangGuizheLayoutBinding((LinearLayout) rootView,
        dialogFengxaingGuizheCloseBut);
  }
}
