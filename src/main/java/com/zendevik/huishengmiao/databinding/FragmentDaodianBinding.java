/*
 * Binds the fragment_daodian layout, whose root is a ConstraintLayout, to fields for a title
 * LinearLayout, a WebView and a DYLoadingView. inflate builds the tree, optionally attaches it,
 * and calls bind, which finds each child by id. The binding is created only when all three exist;
 * otherwise a NullPointerException names the first missing id.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;
import com.zendevik.huishengmiao.view.DYLoadingView;

public final class FragmentDaodianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout daodianTitle;

  @NonNull
  public final WebView daodianWebview;

  @NonNull
  public final DYLoadingView diaodianLoading;

  /**
   * Takes the already-found views. Only bind calls it, so none of these arguments is null.
   */
  private FragmentDaodianBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout daodianTitle, @NonNull WebView daodianWebview,
      @NonNull DYLoadingView diaodianLoading) {
    this.rootView = rootView;
    this.daodianTitle = daodianTitle;
    this.daodianWebview = daodianWebview;
    this.diaodianLoading = diaodianLoading;
  }

  /**
   * Unlike the dialog bindings, the root type here is ConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaodianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaodianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_daodian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaodianBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.daodian_title;
      LinearLayout daodianTitle = rootView.findViewById(id);
      if (daodianTitle == null) {
        break missingId;
      }

      id = R.id.daodian_webview;
      WebView daodianWebview = rootView.findViewById(id);
      if (daodianWebview == null) {
        break missingId;
      }

      id = R.id.diaodian_loading;
      DYLoadingView diaodianLoading = rootView.findViewById(id);
      if (diaodianLoading == null) {
        break missingId;
      }

      // The cast needs fragment_daodian's top-level element to be a ConstraintLayout. Any other
      // root type throws ClassCastException here, even though every child lookup succeeded.
      return new FragmentDaodianBinding((ConstraintLayout) rootView, daodianTitle, daodianWebview,
          diaodianLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
