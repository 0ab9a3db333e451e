/*
 * Network helpers around the backend: a blocking auto-login that refreshes the shared
 * Config.TOKKEN, and a network-error toast that can be raised from any thread.
 */
package com.zendevik.huishengmiao.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zendevik.huishengmiao.entity.ResultBean;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Tools {

    /**
     * 用保存的hsmKey和设备ANDROID_ID自动登录，返回前设置好Config.TOKKEN；没有保存hsmKey时不变。
     * 请求在子线程中执行，调用线程等它结束，因为调用方紧接着要把token放进下一个请求。
     */
    public static void getToken(Context context) {
        String key = context.getSharedPreferences("u", Context.MODE_PRIVATE).getString("hsmKey", null);
        if (key == null) {
            return;
        }
        String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        FormBody body = new FormBody.Builder()
                .add("key", key)
                .add("android_id", androidId == null ? "" : androidId)
                .build();
        Request request = new Request.Builder().url(ApiConfig.USER_AUTO_LOGIN_URL).post(body).build();
        Thread thread = new Thread() {
            @Override
            public void run() {
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    ResultBean resultBean = new Gson().fromJson(response.body().string(), ResultBean.class);
                    // Any other status leaves Config.TOKKEN as it was; on success, data's
                    // toString() is taken as the token.
                    if (resultBean.getStatus().equals("0001")) {
                        Config.TOKKEN = resultBean.getData().toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** 请求因网络失败时提示用户；可在任意线程调用，提示在主线程显示。 */
    public static void toastNetworkError(final Context context) {
        // A Toast needs a thread with a Looper, so the message is posted to the main looper and
        // shown there.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
