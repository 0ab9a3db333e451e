/*
 * Gives typed access to a view tree built from withdrawal_listview_item: a LinearLayout root with
 * three TextViews. inflate builds the tree, optionally adds it to a parent, and hands it to bind.
 * bind resolves the three ids in order and constructs the binding only when all are present; a
 * missing one raises NullPointerException carrying the id's resource name.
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

public final class WithdrawalListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tixianMonery;

  @NonNull
  public final TextView tixianTime;

  @NonNull
  public final TextView withdrawalStatus;

  private WithdrawalListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tixianMonery, @NonNull TextView tixianTime,
      @NonNull TextView withdrawalStatus) {
    this.rootView = rootView;
    this.tixianMonery = tixianMonery;
    this.tixianTime = tixianTime;
    this.withdrawalStatus = withdrawalStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating with attach false lets the root's layout params come from
    // that parent, which matters once the row is added to it. Attaching itself is left to the
    // caller or to addView below.
    View root = inflater.inflate(R.layout.withdrawal_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawalListviewItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      TextView tixianMonery = rootView.findViewById(R.id.tixian_monery);
      if (tixianMonery == null) {
        id = R.id.tixian_monery;
        break missingId;
      }
      TextView tixianTime = rootView.findViewById(R.id.tixian_time);
      if (tixianTime == null) {
        id = R.id.tixian_time;
        break missingId;
      }
      TextView withdrawalStatus = rootView.findViewById(R.id.withdrawal_status);
      if (withdrawalStatus == null) {
        id = R.id.withdrawal_status;
        break missingId;
      }
      return new WithdrawalListviewItemBinding((LinearLayout) rootView, tixianMonery, tixianTime,
          withdrawalStatus);
    }
    // getResourceName returns the "package:type/entry" form, e.g.
    // "com.zendevik.huishengmiao:id/tixian_time" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
