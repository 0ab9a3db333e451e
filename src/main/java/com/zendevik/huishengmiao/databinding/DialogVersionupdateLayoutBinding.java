/*
 * Wraps the dialog_versionupdate_layout tree: a LinearLayout root plus two TextViews, a
 * LinearLayout and an ImageButton, each exposed as a final field. The path runs from inflate to
 * bind, which resolves the four ids in order. It constructs the binding only after every one is
 * found; otherwise it throws a NullPointerException that names the id. The ids
 * dialog_pdd_buttextview and dialog_showImg_but share names with other dialog layouts, but lookups
 * here are confined to this root.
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

public final class DialogVersionupdateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogPddButtextview;

  @NonNull
  public final LinearLayout dialogShowImgBut;

  @NonNull
  public final ImageButton dialogUpdateversionClose;

  /**
   * Bound to R.id.update_context, the only id in this binding without the dialog_ prefix.
   */
  @NonNull
  public final TextView updateContext;

  private DialogVersionupdateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogPddButtextview, @NonNull LinearLayout dialogShowImgBut,
      @NonNull ImageButton dialogUpdateversionClose, @NonNull TextView updateContext) {
    this.rootView = rootView;
    this.dialogPddButtextview = dialogPddButtextview;
    this.dialogShowImgBut = dialogShowImgBut;
    this.dialogUpdateversionClose = dialogUpdateversionClose;
    this.updateContext = updateContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionupdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for the inflated root whether or not it was attached.
   */
  @NonNull
  public static DialogVersionupdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_versionupdate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionupdateLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_pdd_buttextview;
      TextView dialogPddButtextview = rootView.findViewById(id);
      if (dialogPddButtextview == null) {
        break missingId;
      }

      id = R.id.dialog_showImg_but;
      LinearLayout dialogShowImgBut = rootView.findViewById(id);
      if (dialogShowImgBut == null) {
        break missingId;
      }

      id = R.id.dialog_updateversion_close;
      ImageButton dialogUpdateversionClose = rootView.findViewById(id);
      if (dialogUpdateversionClose == null) {
        break missingId;
      }

      // Final lookup, reached only if the three views above were found. A missing update_context
      // is therefore reported even when everything else is in place.
      id = R.id.update_context;
      TextView updateContext = rootView.findViewById(id);
      if (updateContext == null) {
        break missingId;
      }

      return new DialogVersionupdateLayoutBinding((LinearLayout) rootView, dialogPddButtextview,
          dialogShowImgBut, dialogUpdateversionClose, updateContext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException instead of returning null, so callers never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
