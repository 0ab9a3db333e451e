/*
 * Holds an Activity and exposes showSource to page JavaScript in a WebView through the
 * @JavascriptInterface annotation.
 */
package com.zendevik.huishengmiao;

import android.app.Activity;
import android.webkit.JavascriptInterface;

final  class InJavaScriptLocalObj {
    Activity activity = null;

    public InJavaScriptLocalObj(Activity mActivity) {
        this.activity = mActivity;
    }

    @JavascriptInterface
    public void showSource(String html) {

    }
}
