/*
 * Runs the about screen, which shows the app version, a back button, an update check and an
 * account-cancellation dialog. onCreate posts to the version endpoint in the background. When the
 * status is "0001", the returned data string goes through handler to the main thread. There it is
 * compared with Config.APP_VERSION as a double; if it is not newer, isLastVersion is set and the
 * check hint is hidden. The dialog's confirm button calls canelUser, which posts with the token
 * header. On success, zhuxiaoHanler clears the "u" preferences and opens MainActivity.
 */
package com.zendevik.huishengmiao;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zendevik.huishengmiao.entity.ResultBean;
import com.zendevik.huishengmiao.utils.AppVersionUpdateUtils;
import com.zendevik.huishengmiao.utils.Config;
import com.zendevik.huishengmiao.utils.Tools;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AboutActivity extends AppCompatActivity {
    /**
     * One client and one Gson instance serve both the version request and the cancellation
     * request.
     */
    private OkHttpClient okHttpClient = new OkHttpClient();
    private Gson gson = new Gson();
    /**
     * Created on the main looper at the end of onCreate. OkHttp runs enqueue callbacks off the UI
     * thread, so the version result is passed through this handler before any view is touched.
     */
    Handler handler = null;

    /**
     * Reassigned every time canelUser runs, which replaces the previous handler.
     */
    private Handler zhuxiaoHanler = null;
    private Context context = null;
    // 注销提示layout
    private View canelView;
    private Dialog dialog;
    /**
     * This starts false and is set only when the server reports a version not above the current
     * one, so until then the update check runs.
     */
    private boolean isLastVersion =false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_layout);

        // The application context is used for toasts, for the update utility and for the
        // MainActivity intent.
        this.context = this.getApplicationContext();
        ImageButton back = (ImageButton) findViewById(R.id.about_back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 模拟返回键
                new Thread() {
                    public void run() {
                        try {
                            Instrumentation inst = new Instrumentation();
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        } catch (Exception e) {
                        }
                    }
                }.start();
            }
        });
        // 版本检测
        findViewById(R.id.check_version_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the server has not answered with "0001", or sent a newer version, this stays
                // false and a click starts the update utility.
                if(isLastVersion){
                    Toast.makeText(context, "当前版本已是最新版本", Toast.LENGTH_LONG).show();
                }else  AppVersionUpdateUtils.updateAppVersion(context);
            }
        });

        TextView cancel_user = (TextView) findViewById(R.id.about_cancel_user);

        // A single dialog is built once and reused. Touching outside does not close it, so the two
        // buttons decide its fate.
        dialog = new Dialog(this, R.style.Theme_dialogGood);
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = getLayoutInflater();
        canelView = inflater.inflate(R.layout.dialog_canceluser_layout, null);

        cancel_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same inflated view is set again on each show, so the button listeners bound
                // below stay valid.
                dialog.setContentView(canelView);
                dialog.show();
            }
        });

        TextView quxiao = (TextView) canelView.findViewById(R.id.dialog_quxiao_caneluser);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide keeps the dialog object alive for the next show instead of dismissing it.
                dialog.hide();
            }
        });

        TextView queding = (TextView) canelView.findViewById(R.id.dialog_queding_caneluser);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canelUser();
            }
        });

        TextView version = (TextView)findViewById(R.id.about_version);
        // Shows the same Config.APP_VERSION string that the handler later parses as a number.
        version.setText("Version "+Config.APP_VERSION);

        final TextView about_check_version = (TextView) findViewById(R.id.about_check_version);
        // An empty form body makes this a POST with no fields.
        FormBody body = new FormBody.Builder().build();
        Request request = new Request.Builder().url("https://www.service-host.example/hsm/other/version/v1").post(body).build();
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                ResultBean checkResultBean = gson.fromJson(text, ResultBean.class);
                // Only status "0001" forwards the data. Any other status, or a failed call, leaves
                // isLastVersion false.
                if (checkResultBean.getStatus().equals("0001")) {
                    String msg = checkResultBean.getData().toString();
                    // Message what 0 carries the server's version string as obj, which the handler
                    // casts back to String.
                    handler.sendMessage(handler.obtainMessage(0, msg));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String str = (String) msg.obj;
                switch (msg.what) {
                    case 0:
                        Log.e("当前版本---",Config.APP_VERSION);
                        // Both strings must parse as decimals, e.g. latest "1.0" and current "1.1"
                        // give 1.0 <= 1.1, so it counts as latest; equal values do too.
                        double current_version = Double.parseDouble(Config.APP_VERSION);
                        double latest_version = Double.parseDouble(str);
                        if (latest_version <= current_version) {
                            isLastVersion =true;
                            // The check hint disappears only when the server's version is not
                            // above the current one.
                            about_check_version.setVisibility(View.GONE);
                        }
                        break;

                }
            }
        };
    }

    // 注销用户
    private void canelUser() {
        Log.e("注销用户", "zhuxiao.............1");
        FormBody formBody = new FormBody.Builder().build();
        // The session token from Config.TOKKEN identifies which account the server cancels.
        Request request = new Request.Builder().url("https://www.service-host.example/hsm/user/caneluser/v1").addHeader("token", Config.TOKKEN).post(formBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                Log.e("注销用户2", string);
                ResultBean resultBean = gson.fromJson(string, ResultBean.class);
                // Only a "0001" status is forwarded, so the equality check in zhuxiaoHanler passes
                // for every message this callback sends.
                if (resultBean.getStatus().equals("0001")) {
                    String status = resultBean.getStatus();
                    zhuxiaoHanler.sendMessage(zhuxiaoHanler.obtainMessage(0, status));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Tools.toastNetworkError(context);
            }
        });
        zhuxiaoHanler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String status = (String) msg.obj;
                switch (msg.what) {
                    case 0:
                        if (status.equals("0001")) {
                            Toast.makeText(context, "注销成功", Toast.LENGTH_LONG).show();
                            // commit writes synchronously, so every key in the "u" preferences is
                            // gone before MainActivity starts.
                            getSharedPreferences("u", MODE_PRIVATE).edit().clear().commit();
                            Intent intent = new Intent(context, MainActivity.class);
                            startActivity(intent);
                        }
                        break;
                }
            }
        };
    }
}
