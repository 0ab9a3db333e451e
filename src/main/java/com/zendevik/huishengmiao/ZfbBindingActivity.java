/*
 * Binds a zfb account, given by a name and a number, to the logged-in user after a code check. The
 * "phone" extra is masked for display. The code button starts a 60-second timer and posts an empty
 * form with the token from Config.TOKKEN, showing a message only when that request fails. The bind
 * button reads the three fields, and addBingdingZfb rejects blank ones before posting them with
 * the same token header. Its reply goes from OkHttp's thread to a main-looper Handler, which opens
 * NowWithdrawalActivity on status "0001".
 */
package com.zendevik.huishengmiao;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zendevik.huishengmiao.entity.ResultBean;
import com.zendevik.huishengmiao.utils.Config;
import com.zendevik.huishengmiao.utils.Tools;
import com.zendevik.huishengmiao.view.YzmCountDownTimer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用户绑定支付宝界面
 */
public class ZfbBindingActivity extends AppCompatActivity {
    private OkHttpClient okHttpClient = new OkHttpClient();
    private Gson gson = new Gson();
    /**
     * Built in addBingdingZfb before the request is queued, so the callback finds it already set.
     */
    Handler zfbBingdingHandler = null;
    private Context context = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhifubao_binding_layout);
        context = getApplicationContext();

        ImageButton zhifubao_bingding_back = (ImageButton)findViewById(R.id.zhifubao_bingding_back);
        zhifubao_bingding_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sync key call must not run on the main thread, so a new thread injects the
                // back press, and any exception is ignored.
                new Thread(){
                    @Override
                    public void run() {
                        try {
                            Instrumentation inst = new Instrumentation();
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        }
                        catch (Exception e) {

                        }
                    }
                }.start();
            }
        });

        // The extra must be present, since replaceAll is called on it directly.
        String phone = getIntent().getStringExtra("phone");
        // The first run of 11 digits keeps its first 3 and last 4, so 13812345678 becomes
        // 138****5678; text without such a run is shown unchanged.
        phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");



        TextView zhifubao_bingding_phone = (TextView)findViewById(R.id.zhifubao_bingding_phone);
        zhifubao_bingding_phone.setText(phone);


        final EditText zfbNameEdit = (EditText)findViewById(R.id.edit_zfb_name);
        final EditText zfbNumberEdit = (EditText)findViewById(R.id.edit_zfb_number);
        final EditText zfbYZMEdit = (EditText)findViewById(R.id.zhifubao_yzm_edit);
        final TextView zhifubao_yzm_but = (TextView)findViewById(R.id.zhifubao_yzm_but);
        zhifubao_yzm_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //开启计时器
                YzmCountDownTimer mc =new YzmCountDownTimer(zhifubao_yzm_but,60000,1000);//构造CountDownTimer对象
                // The countdown starts on every tap, before the result of the request below is
                // known.
                mc.start();//开始计时
                //发送验证码
                FormBody requestBody = new FormBody.Builder().build();
                // The code request carries no form fields; the user is identified by the token
                // header, so Config.TOKKEN must have been set at login first.
                Request request = new Request.Builder()
                        .url("https://www.appbackend.example/hsm/bding/yzm/v1")
                        .addHeader("token", Config.TOKKEN)
                        .post(requestBody)
                        .build();
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Tools.toastNetworkError(ZfbBindingActivity.this.context);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // This callback runs off the main thread, so an error toast is posted
                        // through runOnUiThread; status "0001" shows nothing.
                        String json = response.body().string();
                        Log.e("json",  json);
                        ResultBean resultBean = gson.fromJson(json, ResultBean.class);
                        if (!"0001".equals(resultBean.getStatus())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ZfbBindingActivity.this.context,resultBean.getMsg(),Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                });
            }
        });

        // All three fields are trimmed before addBingdingZfb receives them.
        Button zhifubao_bingding_buts = (Button)findViewById(R.id.zhifubao_bingding_buts);
        zhifubao_bingding_buts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //参数验证码
                String yzm = zfbYZMEdit.getText().toString().trim();
                //参数支付宝姓名
                String zfbName = zfbNameEdit.getText().toString().trim();
                //参数支付宝账号
                String zfbNumber = zfbNumberEdit.getText().toString().trim();
                //上传所有参数信息，添加用户绑定支付宝账号方法

                addBingdingZfb(yzm,zfbName,zfbNumber);

            }
        });
    }

    /**
     * 用户绑定提现支付宝方法
     * @param yzm 用户绑定验证码
     * @param zfbName 支付宝姓名
     * @param zfbNumber 支付宝账号
     */
    public void addBingdingZfb(String yzm,String zfbName,String zfbNumber){
        // The checks run in the order code, name, number, and the first blank field stops the call
        // with its own toast.
        if(yzm == null || yzm.equals("")){
            Toast.makeText(context,"验证码不能为空",Toast.LENGTH_LONG).show();
            return ;
        }

        if(zfbName.trim().equals("")){
            Toast.makeText(context,"支付宝姓名不能为空",Toast.LENGTH_LONG).show();
            return;
        }

        if(zfbNumber.trim().equals("")){
            Toast.makeText(context,"支付宝账号不能为空",Toast.LENGTH_LONG).show();
            return;
        }


        // The form fields are yzm, zfb_name and zfb_number; the token header identifies whose
        // account is bound.
        FormBody formBody = new FormBody.Builder()
                .add("yzm",yzm)
                .add("zfb_name", zfbName)
                .add("zfb_number", zfbNumber)
                .build();

        final Request request = new Request.Builder()
                .url("https://www.appbackend.example/hsm/bding/zfb/v1")
                .addHeader("token",Config.TOKKEN)
                .post(formBody)
                .build();

        // Status "0001" opens NowWithdrawalActivity, "0003" shows the server message, and any
        // other status does nothing.
        zfbBingdingHandler = new Handler(Looper.getMainLooper()){

            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                ResultBean resultBean = (ResultBean) msg.obj;
                if (msg.what == 0){
                    switch (resultBean.getStatus()){
                        case "0001":
                            Intent intent = new Intent(ZfbBindingActivity.this.context, NowWithdrawalActivity.class);
                            startActivity(intent);
                            break;
                        case "0003":
                            Toast.makeText(ZfbBindingActivity.this.context,resultBean.getMsg(),Toast.LENGTH_LONG).show();
                            break;
                    }
                }
            }
        };

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Tools.toastNetworkError(ZfbBindingActivity.this.context);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Log.e("json",  json);
                ResultBean resultBean = gson.fromJson(json, ResultBean.class);
                // The result goes to the handler as message what 0, the only value handleMessage
                // acts on.
                zfbBingdingHandler.sendMessage(zfbBingdingHandler.obtainMessage(0, resultBean));

            }
        });

    }

}
