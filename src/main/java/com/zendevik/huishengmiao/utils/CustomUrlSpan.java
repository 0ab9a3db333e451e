/*
 * Clickable text span that starts WebViewActivity with the url it was built with; no title extra
 * is sent, so that screen leaves its title view unchanged.
 */
package com.zendevik.huishengmiao.utils;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zendevik.huishengmiao.WebViewActivity;

/**
 * 在应用内的WebViewActivity中打开链接
 */
public class CustomUrlSpan extends ClickableSpan {
    private Context context;
    private String url;

    public CustomUrlSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
