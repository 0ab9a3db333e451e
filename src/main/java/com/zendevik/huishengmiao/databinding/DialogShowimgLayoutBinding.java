/*
 * Gives typed access to the dialog_showimg_layout tree: a LinearLayout root, a LinearLayout, an
 * ImageView and an ImageButton. inflate produces the tree and calls bind, which locates each view
 * by id. bind constructs the binding only when all three are found; otherwise it throws with the
 * missing id's resource name.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;

public final class DialogShowimgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogShowImgBut;

  /**
   * The ImageView found under dialog_show_img_view. It is non-null once the binding exists, since
   * bind throws rather than store a null.
   */
  @NonNull
  public final ImageView dialogShowImgView;

  @NonNull
  public final ImageButton dialogShowimgClose;

  private DialogShowimgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogShowImgBut, @NonNull ImageView dialogShowImgView,
      @NonNull ImageButton dialogShowimgClose) {
    this.rootView = rootView;
    this.dialogShowImgBut = dialogShowImgBut;
    this.dialogShowImgView = dialogShowImgView;
    this.dialogShowimgClose = dialogShowimgClose;
  }

  /**
   * Returns the same view bind received, narrowed to LinearLayout by the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowimgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowimgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_showimg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowimgLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of these three lookups decides which id the exception names when more than one
      // view is absent. For example, with the image view and close button both absent,
      // dialog_show_img_view is reported.
      id = R.id.dialog_showImg_but;
      LinearLayout dialogShowImgBut = rootView.findViewById(id);
      if (dialogShowImgBut == null) {
        break missingId;
      }

      id = R.id.dialog_show_img_view;
      ImageView dialogShowImgView = rootView.findViewById(id);
      if (dialogShowImgView == null) {
        break missingId;
      }

      id = R.id.dialog_showimg_close;
      ImageButton dialogShowimgClose = rootView.findViewById(id);
      if (dialogShowimgClose == null) {
        break missingId;
      }

      return new DialogShowimgLayoutBinding((LinearLayout) rootView, dialogShowImgBut,
          dialogShowImgView, dialogShowimgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
