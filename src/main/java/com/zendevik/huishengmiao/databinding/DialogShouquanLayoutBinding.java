/*
 * Maps the dialog_shouquan_layout view tree onto five final child-view fields and a LinearLayout
 * root. inflate creates the tree from the layout resource and delegates to bind, which checks each
 * required id in turn. A successful bind means all five views were present; a failure throws a
 * NullPointerException carrying the resource name of the first absent one. The fields reference
 * the views inside the tree itself, so changes made through them act on the displayed views.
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

public final class DialogShouquanLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogShoquanContext;

  @NonNull
  public final TextView dialogShouquanButtextview;

  @NonNull
  public final ImageButton dialogShouquanClose;

  @NonNull
  public final LinearLayout dialogShowImgBut;

  @NonNull
  public final TextView diaologShouquanTitle;

  /**
   * Private: instances come only from bind, which guarantees each argument was found under
   * rootView.
   */
  private DialogShouquanLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogShoquanContext, @NonNull TextView dialogShouquanButtextview,
      @NonNull ImageButton dialogShouquanClose, @NonNull LinearLayout dialogShowImgBut,
      @NonNull TextView diaologShouquanTitle) {
    this.rootView = rootView;
    this.dialogShoquanContext = dialogShoquanContext;
    this.dialogShouquanButtextview = dialogShouquanButtextview;
    this.dialogShouquanClose = dialogShouquanClose;
    this.dialogShowImgBut = dialogShowImgBut;
    this.diaologShouquanTitle = diaologShouquanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShouquanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShouquanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shouquan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShouquanLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first null. With both the context and close views absent, id ends as
    // dialog_shoquan_context and only that one is named.
    missingId: {
      id = R.id.dialog_shoquan_context;
      TextView dialogShoquanContext = rootView.findViewById(id);
      if (dialogShoquanContext == null) {
        break missingId;
      }

      id = R.id.dialog_shouquan_buttextview;
      TextView dialogShouquanButtextview = rootView.findViewById(id);
      if (dialogShouquanButtextview == null) {
        break missingId;
      }

      id = R.id.dialog_shouquan_close;
      ImageButton dialogShouquanClose = rootView.findViewById(id);
      if (dialogShouquanClose == null) {
        break missingId;
      }

      // dialog_showImg_but is the same id name that other dialog layouts bind. findViewById
      // searches only this rootView and its descendants, so the match comes from this layout's own
      // tree.
      id = R.id.dialog_showImg_but;
      LinearLayout dialogShowImgBut = rootView.findViewById(id);
      if (dialogShowImgBut == null) {
        break missingId;
      }

      id = R.id.diaolog_shouquan_title;
      TextView diaologShouquanTitle = rootView.findViewById(id);
      if (diaologShouquanTitle == null) {
        break missingId;
      }

      return new DialogShouquanLayoutBinding((LinearLayout) rootView, dialogShoquanContext,
          dialogShouquanButtextview, dialogShouquanClose, dialogShowImgBut, diaologShouquanTitle);
    }
    // Reached only through a break, so id here holds an id from R that getResourceName can turn
    // into a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
