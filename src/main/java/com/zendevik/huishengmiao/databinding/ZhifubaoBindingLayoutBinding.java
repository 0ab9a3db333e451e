/*
 * Gives typed access to a view tree built from zhifubao_binding_layout: a LinearLayout root
 * holding three EditTexts, a LinearLayout, an ImageButton, a Button and two TextViews. Both
 * inflate overloads build the tree and delegate to bind, which looks up all eight children by id
 * in the order the fields are declared. The binding is built only when every lookup succeeds. Any
 * missing view ends binding with a NullPointerException naming that id, so callers get either a
 * fully populated binding or none. After that, the eight public final fields stay fixed to the
 * same view objects.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;

public final class ZhifubaoBindingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editZfbName;

  @NonNull
  public final EditText editZfbNumber;

  @NonNull
  public final LinearLayout goodDetailsLineTitle;

  @NonNull
  public final ImageButton zhifubaoBingdingBack;

  @NonNull
  public final Button zhifubaoBingdingButs;

  @NonNull
  public final TextView zhifubaoBingdingPhone;

  @NonNull
  public final TextView zhifubaoYzmBut;

  @NonNull
  public final EditText zhifubaoYzmEdit;

  /**
   * Private; its parameter order matches bind's lookup order and the return call at the end of the
   * block. Adding a view means updating the fields, this constructor, a lookup and that call
   * together.
   */
  private ZhifubaoBindingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editZfbName, @NonNull EditText editZfbNumber,
      @NonNull LinearLayout goodDetailsLineTitle, @NonNull ImageButton zhifubaoBingdingBack,
      @NonNull Button zhifubaoBingdingButs, @NonNull TextView zhifubaoBingdingPhone,
      @NonNull TextView zhifubaoYzmBut, @NonNull EditText zhifubaoYzmEdit) {
    this.rootView = rootView;
    this.editZfbName = editZfbName;
    this.editZfbNumber = editZfbNumber;
    this.goodDetailsLineTitle = goodDetailsLineTitle;
    this.zhifubaoBingdingBack = zhifubaoBingdingBack;
    this.zhifubaoBingdingButs = zhifubaoBingdingButs;
    this.zhifubaoBingdingPhone = zhifubaoBingdingPhone;
    this.zhifubaoYzmBut = zhifubaoYzmBut;
    this.zhifubaoYzmEdit = zhifubaoYzmEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhifubaoBindingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root's own layout attributes have no parent
    // to be resolved against and the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhifubaoBindingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attachment is done by addView below
    // only when requested, and a null parent with true then throws NullPointerException.
    View root = inflater.inflate(R.layout.zhifubao_binding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhifubaoBindingLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      EditText editZfbName = rootView.findViewById(R.id.edit_zfb_name);
      if (editZfbName == null) {
        id = R.id.edit_zfb_name;
        break missingId;
      }
      EditText editZfbNumber = rootView.findViewById(R.id.edit_zfb_number);
      if (editZfbNumber == null) {
        id = R.id.edit_zfb_number;
        break missingId;
      }
      LinearLayout goodDetailsLineTitle = rootView.findViewById(R.id.good_details_line_title);
      if (goodDetailsLineTitle == null) {
        id = R.id.good_details_line_title;
        break missingId;
      }
      ImageButton zhifubaoBingdingBack = rootView.findViewById(R.id.zhifubao_bingding_back);
      if (zhifubaoBingdingBack == null) {
        id = R.id.zhifubao_bingding_back;
        break missingId;
      }
      Button zhifubaoBingdingButs = rootView.findViewById(R.id.zhifubao_bingding_buts);
      if (zhifubaoBingdingButs == null) {
        id = R.id.zhifubao_bingding_buts;
        break missingId;
      }
      TextView zhifubaoBingdingPhone = rootView.findViewById(R.id.zhifubao_bingding_phone);
      if (zhifubaoBingdingPhone == null) {
        id = R.id.zhifubao_bingding_phone;
        break missingId;
      }
      TextView zhifubaoYzmBut = rootView.findViewById(R.id.zhifubao_yzm_but);
      if (zhifubaoYzmBut == null) {
        id = R.id.zhifubao_yzm_but;
        break missingId;
      }
      EditText zhifubaoYzmEdit = rootView.findViewById(R.id.zhifubao_yzm_edit);
      if (zhifubaoYzmEdit == null) {
        id = R.id.zhifubao_yzm_edit;
        break missingId;
      }
      // The cast requires the root to be a LinearLayout, else ClassCastException follows even
      // though all eight lookups passed.
      return new ZhifubaoBindingLayoutBinding((LinearLayout) rootView, editZfbName, editZfbNumber,
          goodDetailsLineTitle, zhifubaoBingdingBack, zhifubaoBingdingButs, zhifubaoBingdingPhone,
          zhifubaoYzmBut, zhifubaoYzmEdit);
    }
    // The id is turned into its full resource name for the message. For example, a missing
    // zhifubao_yzm_edit yields "com.zendevik.huishengmiao:id/zhifubao_yzm_edit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
