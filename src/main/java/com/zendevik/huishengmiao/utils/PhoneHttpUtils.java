/*
 * Fetches the user's phone number only while Config.PHONE is empty. It posts an empty form to
 * USER_BASEINFO_API with Config.TOKKEN as the token header, then parses the reply with Gson into
 * ResultBean and stores its phone field in Config.PHONE. Failures are ignored, which leaves PHONE
 * empty.
 */
package com.zendevik.huishengmiao.utils;

import com.google.gson.Gson;
import com.zendevik.huishengmiao.entity.ResultBean;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PhoneHttpUtils {
    public static void initPhone() {
        if (Config.PHONE.equals("")) {
            OkHttpClient client = new OkHttpClient();
            Gson gson = new Gson();
            FormBody body = new FormBody.Builder()
                    .build();
            Request request = new Request.Builder().url(ApiConfig.USER_BASEINFO_API)
                    .addHeader("token", Config.TOKKEN)
                    .post(body)
                    .build();
            // enqueue returns at once and runs the request on OkHttp threads, so Config.PHONE may
            // still be empty right after initPhone returns.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String result = response.body().string();
                    ResultBean resultBean = gson.fromJson(result, ResultBean.class);
                    // data is turned back into JSON and parsed as a Map so the phone field can be
                    // read by key.
                    Map<String, ?> map = gson.fromJson(gson.toJson(resultBean.getData()), Map.class);
                    if (map != null && map.get("phone") != null) {
                        Config.PHONE = map.get("phone").toString();
                    }
                }
            });
        }
    }
}
