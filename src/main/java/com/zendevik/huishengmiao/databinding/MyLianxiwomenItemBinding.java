/*
 * Binds the my_lianxiwomen_item layout, a LinearLayout root with one ImageView and one TextView,
 * to final fields. The inflate overloads inflate detached and delegate to bind, which either
 * returns a fully populated binding or throws a NullPointerException naming the missing ID.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;

public final class MyLianxiwomenItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemLianxiwomenIocn;

  @NonNull
  public final TextView itemLianxiwomenWord;

  private MyLianxiwomenItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemLianxiwomenIocn, @NonNull TextView itemLianxiwomenWord) {
    this.rootView = rootView;
    this.itemLianxiwomenIocn = itemLianxiwomenIocn;
    this.itemLianxiwomenWord = itemLianxiwomenWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLianxiwomenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The root is built without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLianxiwomenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not parent, comes back for bind. Attaching is
    // done manually afterwards, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.my_lianxiwomen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLianxiwomenItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // If item_lianxiwomen_iocn is missing, the break leaves id at that ID and
    // item_lianxiwomen_word is never looked up. Only the first missing view is ever reported.
    missingId: {
      id = R.id.item_lianxiwomen_iocn;
      ImageView itemLianxiwomenIocn = rootView.findViewById(id);
      if (itemLianxiwomenIocn == null) {
        break missingId;
      }

      id = R.id.item_lianxiwomen_word;
      TextView itemLianxiwomenWord = rootView.findViewById(id);
      if (itemLianxiwomenWord == null) {
        break missingId;
      }

      // Both views were found, so the cast of rootView to LinearLayout is the last point that can
      // fail.
      return new MyLianxiwomenItemBinding((LinearLayout) rootView, itemLianxiwomenIocn,
          itemLianxiwomenWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
