/*
 * Gives typed access to a view tree built from webview_layout: a LinearLayout, a WebView, a
 * TextView, an ImageButton and a DYLoadingView under a LinearLayout root. The inflate overloads
 * create the tree and delegate to bind. bind resolves the five children by id in field order and
 * constructs the binding only after all of them are found, so a constructed instance never holds a
 * null view. Callers keep the binding and reach the views through its public final fields.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;
import com.zendevik.huishengmiao.view.DYLoadingView;

public final class WebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goodDetailsLineTitle;

  @NonNull
  public final WebView hsmWeb;

  @NonNull
  public final TextView webTitle;

  @NonNull
  public final ImageButton webviewBack;

  @NonNull
  public final DYLoadingView webviewLoading;

  /**
   * Private: the only caller is bind, after every lookup has succeeded.
   */
  private WebviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodDetailsLineTitle, @NonNull WebView hsmWeb,
      @NonNull TextView webTitle, @NonNull ImageButton webviewBack,
      @NonNull DYLoadingView webviewLoading) {
    this.rootView = rootView;
    this.goodDetailsLineTitle = goodDetailsLineTitle;
    this.hsmWeb = hsmWeb;
    this.webTitle = webTitle;
    this.webviewBack = webviewBack;
    this.webviewLoading = webviewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params and never attaches. addView attaches
    // only on request, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      LinearLayout goodDetailsLineTitle = rootView.findViewById(R.id.good_details_line_title);
      if (goodDetailsLineTitle == null) {
        id = R.id.good_details_line_title;
        break missingId;
      }
      WebView hsmWeb = rootView.findViewById(R.id.hsm_web);
      if (hsmWeb == null) {
        id = R.id.hsm_web;
        break missingId;
      }
      TextView webTitle = rootView.findViewById(R.id.web_title);
      if (webTitle == null) {
        id = R.id.web_title;
        break missingId;
      }
      ImageButton webviewBack = rootView.findViewById(R.id.webview_back);
      if (webviewBack == null) {
        id = R.id.webview_back;
        break missingId;
      }
      DYLoadingView webviewLoading = rootView.findViewById(R.id.webview_loading);
      if (webviewLoading == null) {
        id = R.id.webview_loading;
        break missingId;
      }
      // The cast assumes the root itself is a LinearLayout; a layout with another root type throws
      // ClassCastException here even when all five children were found.
      return new WebviewLayoutBinding((LinearLayout) rootView, goodDetailsLineTitle, hsmWeb,
          webTitle, webviewBack, webviewLoading);
    }
    // Reached only through a break, because full success returns inside the labeled block, so id
    // is always assigned by this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
