/*
 * Holds typed references to the three child views of the dialog_pdd_shouquan_layout resource and
 * to its LinearLayout root. Either inflate overload builds the tree and funnels into bind, which
 * resolves every child by id. A binding therefore exists only when all three views were found, and
 * its fields are final, so callers read them directly afterwards.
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

public final class DialogPddShouquanLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogPddButtextview;

  @NonNull
  public final ImageButton dialogPddClose;

  @NonNull
  public final LinearLayout dialogShowImgBut;

  private DialogPddShouquanLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogPddButtextview, @NonNull ImageButton dialogPddClose,
      @NonNull LinearLayout dialogShowImgBut) {
    this.rootView = rootView;
    this.dialogPddButtextview = dialogPddButtextview;
    this.dialogPddClose = dialogPddClose;
    this.dialogShowImgBut = dialogShowImgBut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the layout gets no parent layout params and nothing is attached.
   */
  @NonNull
  public static DialogPddShouquanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPddShouquanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pdd_shouquan_layout, parent, false);
    // The inflated root is added only when the caller asks, and before bind runs, so in that case
    // the returned binding's getRoot is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPddShouquanLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_pdd_buttextview;
      TextView dialogPddButtextview = rootView.findViewById(id);
      if (dialogPddButtextview == null) {
        break missingId;
      }

      id = R.id.dialog_pdd_close;
      ImageButton dialogPddClose = rootView.findViewById(id);
      if (dialogPddClose == null) {
        break missingId;
      }

      id = R.id.dialog_showImg_but;
      LinearLayout dialogShowImgBut = rootView.findViewById(id);
      if (dialogShowImgBut == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout. A bind call on any
      // other root type fails here with ClassCastException, after all three lookups succeeded.
      return new DialogPddShouquanLayoutBinding((LinearLayout) rootView, dialogPddButtextview,
          dialogPddClose, dialogShowImgBut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
