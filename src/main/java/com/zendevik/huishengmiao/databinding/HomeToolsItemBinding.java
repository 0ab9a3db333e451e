/*
 * Binds the home_tools_item layout, a LinearLayout root holding one ImageView and two TextViews,
 * to final public fields. Both inflate methods inflate the layout detached and hand the root to
 * bind. bind fills all three fields or throws a NullPointerException naming the first ID it cannot
 * find.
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

public final class HomeToolsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHomeToolsIocn;

  @NonNull
  public final TextView itemHomeToolsWord;

  @NonNull
  public final TextView itemHoneTips;

  private HomeToolsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemHomeToolsIocn, @NonNull TextView itemHomeToolsWord,
      @NonNull TextView itemHoneTips) {
    this.rootView = rootView;
    this.itemHomeToolsIocn = itemHomeToolsIocn;
    this.itemHomeToolsWord = itemHomeToolsWord;
    this.itemHoneTips = itemHoneTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of parent. The addView below
    // then attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.home_tools_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToolsItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order: itemHomeToolsIocn, itemHomeToolsWord, itemHoneTips. If only
    // item_hone_tips is absent, the first two succeed, id ends as R.id.item_hone_tips, and
    // construction is skipped.
    missingId: {
      id = R.id.item_home_tools_iocn;
      ImageView itemHomeToolsIocn = rootView.findViewById(id);
      if (itemHomeToolsIocn == null) {
        break missingId;
      }

      id = R.id.item_home_tools_word;
      TextView itemHomeToolsWord = rootView.findViewById(id);
      if (itemHomeToolsWord == null) {
        break missingId;
      }

      id = R.id.item_hone_tips;
      TextView itemHoneTips = rootView.findViewById(id);
      if (itemHoneTips == null) {
        break missingId;
      }

      // Only reached with all three views found. The cast assumes the layout's root element is a
      // LinearLayout.
      return new HomeToolsItemBinding((LinearLayout) rootView, itemHomeToolsIocn, itemHomeToolsWord,
          itemHoneTips);
    }
    // The ID left from the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
