/*
 * Binds the dialog_good_layout layout: a LinearLayout root and eleven required views, namely an
 * ImageButton, two Buttons, a DYLoadingView, five TextViews, an ImageView and a LinearLayout with
 * id quanwangbijia_but. inflate builds the tree and hands the root to bind. bind looks the views
 * up one by one in a fixed order and either passes all eleven to the private constructor or throws
 * a NullPointerException naming the first missing id. An instance therefore exists only with every
 * view present, and each public field is final.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;
import com.zendevik.huishengmiao.view.DYLoadingView;

public final class DialogGoodLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields follow the alphabetical order of their ids, which matches the lookup order in bind and
   * the constructor's parameter order.
   */
  @NonNull
  public final ImageButton dialogGoodClose;

  @NonNull
  public final TextView dialogGoodFanli;

  @NonNull
  public final Button dialogGoodFenxiangBut;

  @NonNull
  public final Button dialogGoodGoumaiBut;

  @NonNull
  public final DYLoadingView dialogGoodLoad;

  @NonNull
  public final TextView dialogGoodMinprice;

  @NonNull
  public final TextView dialogGoodTitle;

  @NonNull
  public final TextView dialogGoodYhj;

  @NonNull
  public final TextView dialogGoodYuanjia;

  @NonNull
  public final ImageView itemDialogGoodImg;

  @NonNull
  public final LinearLayout quanwangbijiaBut;

  /**
   * Private, so bind is the only way to build an instance; it stores the views without further
   * checks.
   */
  private DialogGoodLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton dialogGoodClose, @NonNull TextView dialogGoodFanli,
      @NonNull Button dialogGoodFenxiangBut, @NonNull Button dialogGoodGoumaiBut,
      @NonNull DYLoadingView dialogGoodLoad, @NonNull TextView dialogGoodMinprice,
      @NonNull TextView dialogGoodTitle, @NonNull TextView dialogGoodYhj,
      @NonNull TextView dialogGoodYuanjia, @NonNull ImageView itemDialogGoodImg,
      @NonNull LinearLayout quanwangbijiaBut) {
    this.rootView = rootView;
    this.dialogGoodClose = dialogGoodClose;
    this.dialogGoodFanli = dialogGoodFanli;
    this.dialogGoodFenxiangBut = dialogGoodFenxiangBut;
    this.dialogGoodGoumaiBut = dialogGoodGoumaiBut;
    this.dialogGoodLoad = dialogGoodLoad;
    this.dialogGoodMinprice = dialogGoodMinprice;
    this.dialogGoodTitle = dialogGoodTitle;
    this.dialogGoodYhj = dialogGoodYhj;
    this.dialogGoodYuanjia = dialogGoodYuanjia;
    this.itemDialogGoodImg = itemDialogGoodImg;
    this.quanwangbijiaBut = quanwangbijiaBut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received.
    return rootView;
  }

  @NonNull
  public static DialogGoodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one flow for both cases, but a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_good_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id, finds the view and breaks out on null, so the code after the block knows
    // which of the eleven ids was missing; once one fails, the later views are not searched.
    missingId: {
      id = R.id.dialog_good_close;
      ImageButton dialogGoodClose = (ImageButton) rootView.findViewById(id);
      if (dialogGoodClose == null) {
        break missingId;
      }

      id = R.id.dialog_good_fanli;
      TextView dialogGoodFanli = (TextView) rootView.findViewById(id);
      if (dialogGoodFanli == null) {
        break missingId;
      }

      id = R.id.dialog_good_fenxiang_but;
      // The Button casts require these ids to resolve to Button views or subclasses; a view of
      // another type throws ClassCastException rather than the missing-view error.
      Button dialogGoodFenxiangBut = (Button) rootView.findViewById(id);
      if (dialogGoodFenxiangBut == null) {
        break missingId;
      }

      id = R.id.dialog_good_goumai_but;
      Button dialogGoodGoumaiBut = (Button) rootView.findViewById(id);
      if (dialogGoodGoumaiBut == null) {
        break missingId;
      }

      id = R.id.dialog_good_load;
      DYLoadingView dialogGoodLoad = (DYLoadingView) rootView.findViewById(id);
      if (dialogGoodLoad == null) {
        break missingId;
      }

      id = R.id.dialog_good_minprice;
      TextView dialogGoodMinprice = (TextView) rootView.findViewById(id);
      if (dialogGoodMinprice == null) {
        break missingId;
      }

      id = R.id.dialog_good_title;
      TextView dialogGoodTitle = (TextView) rootView.findViewById(id);
      if (dialogGoodTitle == null) {
        break missingId;
      }

      id = R.id.dialog_good_yhj;
      TextView dialogGoodYhj = (TextView) rootView.findViewById(id);
      if (dialogGoodYhj == null) {
        break missingId;
      }

      id = R.id.dialog_good_yuanjia;
      TextView dialogGoodYuanjia = (TextView) rootView.findViewById(id);
      if (dialogGoodYuanjia == null) {
        break missingId;
      }

      id = R.id.item_dialog_good_img;
      ImageView itemDialogGoodImg = (ImageView) rootView.findViewById(id);
      if (itemDialogGoodImg == null) {
        break missingId;
      }

      id = R.id.quanwangbijia_but;
      LinearLayout quanwangbijiaBut = (LinearLayout) rootView.findViewById(id);
      if (quanwangbijiaBut == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout.
      return new DialogGoodLayoutBinding((LinearLayout) rootView, dialogGoodClose, dialogGoodFanli,
          dialogGoodFenxiangBut, dialogGoodGoumaiBut, dialogGoodLoad, dialogGoodMinprice,
          dialogGoodTitle, dialogGoodYhj, dialogGoodYuanjia, itemDialogGoodImg, quanwangbijiaBut);
    }
    // Reached only through a break; a missing dialog_good_yhj, for example, gives
    // com.zendevik.huishengmiao:id/dialog_good_yhj in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
