/*
 * Shows the page from the url extra in an in-app WebView, with the optional title extra as its
 * heading and a loading animation while each page loads. Back steps walk the WebView's history
 * before leaving the screen.
 */
package com.zendevik.huishengmiao;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.zendevik.huishengmiao.databinding.WebviewLayoutBinding;

/**
 * 应用内网页：extra url为地址，title为标题
 */
public class WebViewActivity extends AppCompatActivity {
    private WebviewLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebviewLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            binding.webTitle.setText(title);
        }
        // The on-screen back button goes through onBackPressed, so it also steps back in page
        // history first.
        binding.webviewBack.setOnClickListener(v -> onBackPressed());
        WebView webView = binding.hsmWeb;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new InJavaScriptLocalObj(this), "local_obj");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link, redirects included, inside this WebView.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Started and finished fire for each page load, so the animation shows again on
                // every navigation.
                binding.webviewLoading.setVisibility(View.VISIBLE);
                binding.webviewLoading.start();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.webviewLoading.stop();
                binding.webviewLoading.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when no earlier page is left.
        if (binding.hsmWeb.canGoBack()) {
            binding.hsmWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
