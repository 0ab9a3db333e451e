/*
 * Binds the views of the dialog_goodsoso_layout resource to typed, final fields, so callers need
 * no lookups of their own. inflate builds the view tree, optionally adds it to a parent, then
 * passes the root to bind. bind finds four child views by id and returns an instance holding all
 * of them, with the root as a LinearLayout. If any view is absent, it throws and names the first
 * id it could not find.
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

public final class DialogGoodsosoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogGoodSosoTitleconext;

  @NonNull
  public final TextView dialogGoodsosoButtextview;

  @NonNull
  public final LinearLayout dialogSosoBut;

  @NonNull
  public final ImageButton dialogSosogoodClose;

  private DialogGoodsosoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogGoodSosoTitleconext, @NonNull TextView dialogGoodsosoButtextview,
      @NonNull LinearLayout dialogSosoBut, @NonNull ImageButton dialogSosogoodClose) {
    this.rootView = rootView;
    this.dialogGoodSosoTitleconext = dialogGoodSosoTitleconext;
    this.dialogGoodsosoButtextview = dialogGoodsosoButtextview;
    this.dialogSosoBut = dialogSosoBut;
    this.dialogSosogoodClose = dialogSosogoodClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsosoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsosoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params while the call still returns
    // the inflated root, which bind needs. With attach true the inflater would return the parent
    // instead, so attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_goodsoso_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsosoLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the id whose lookup returned
      // null. If several views are absent, the first in this order is the one reported.
      id = R.id.dialog_good_soso_titleconext;
      TextView dialogGoodSosoTitleconext = rootView.findViewById(id);
      if (dialogGoodSosoTitleconext == null) {
        break missingId;
      }

      id = R.id.dialog_goodsoso_buttextview;
      TextView dialogGoodsosoButtextview = rootView.findViewById(id);
      if (dialogGoodsosoButtextview == null) {
        break missingId;
      }

      id = R.id.dialog_soso_but;
      LinearLayout dialogSosoBut = rootView.findViewById(id);
      if (dialogSosoBut == null) {
        break missingId;
      }

      id = R.id.dialog_sosogood_close;
      ImageButton dialogSosogoodClose = rootView.findViewById(id);
      if (dialogSosogoodClose == null) {
        break missingId;
      }

      return new DialogGoodsosoLayoutBinding((LinearLayout) rootView, dialogGoodSosoTitleconext,
          dialogGoodsosoButtextview, dialogSosoBut, dialogSosogoodClose);
    }
    // getResourceName turns the int into the form package:id/name, so an absent title view gives a
    // message ending in id/dialog_good_soso_titleconext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
