/*
 * Runs the second login step: it shows the number passed in under "phone", asks the backend to
 * send a code to it as soon as the screen opens, and logs in with that code. PhoneCode reports a
 * complete code, which enables the login button. A click reads the device's ANDROID_ID and calls
 * userLogin, which does not go on until the agreement box is ticked. Each request follows the same
 * path: an OkHttp callback on a background thread, a Gson parse into ResultBean, then a message to
 * a main-looper Handler field that shows toasts or starts activities. A successful login stores
 * the token in Config, saves the key and a masked name in the "u" preferences, and opens
 * MainActivity.
 */
package com.zendevik.huishengmiao;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zendevik.huishengmiao.entity.ResultBean;
import com.zendevik.huishengmiao.utils.Config;
import com.zendevik.huishengmiao.utils.PhoneHttpUtils;
import com.zendevik.huishengmiao.utils.Tools;
import com.zendevik.huishengmiao.view.LoginYzmCountDownTimer;
import com.zendevik.huishengmiao.view.PhoneCode;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用户输入验证码界面
 */
public class UserPhoneYzmInputActity extends AppCompatActivity {
    private PhoneCode phoneCodeView;
    private CheckBox userXieyi;
    private TextView useInputyzmTime;
    private Context context = null;
    /**
     * Created in sendSmsYzm and used by its callback to bring the send result to the main thread.
     */
    Handler snedSmsYzmHandler = null;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private Gson gson = new Gson();
    /**
     * Created in userLogin when the agreement is ticked, and used by the login callback in the
     * same way.
     */
    Handler loginHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.use_inputyzm_layout);

        context = getApplicationContext();
        ImageButton userPhoneYzmBack = findViewById(R.id.user_phone_yzm_back);
        userPhoneYzmBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sendKeyDownUpSync waits for the event to be handled and must not run on the main
                // thread, so a short-lived thread injects the back press; any exception it throws
                // is caught and ignored, and the tap then has no effect.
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

        //接收手机号、并发送验证码
        final String phone = getIntent().getStringExtra("phone");
        TextView tv_phone = findViewById(R.id.userphoneyzm);
        tv_phone.setText(phone);
        // The code request goes out here, during onCreate, before the countdown below starts.
        sendSmsYzm(phone);

        final Button user_phone_yzm_but = (Button)findViewById(R.id.user_phone_yzm_but);
        phoneCodeView = (PhoneCode) findViewById(R.id.user_phone_yzmcode);

        // onSucess fires when PhoneCode holds a full code and turns the login button on; nothing
        // here turns it off again, so userLogin sends whatever getPhoneCode returns at click time.
        phoneCodeView.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                user_phone_yzm_but.setBackgroundResource(R.drawable.phone_login_button_en);
                user_phone_yzm_but.setEnabled(true);

            }

            @Override
            public void onInput() {
            }
        });

        userXieyi = (CheckBox)findViewById(R.id.user_inputyzm_yhxy);
        TextView user_inputyzm_yonghuxieyi = (TextView)findViewById(R.id.user_inputyzm_yonghuxieyi);



        // Both links open WebViewActivity with the page address in the "url" extra, so the user
        // can read the terms before ticking the box.
        user_inputyzm_yonghuxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(UserPhoneYzmInputActity.this.context, WebViewActivity.class);
                intent.putExtra("url","http://www.appbackend.example/hsmh5/h5/help/help_yonghuxiyi.html");
                startActivity(intent);
            }
        });

        TextView user_inputyzm_baohuzhengche = (TextView)findViewById(R.id.user_inputyzm_baohuzhengche);

        user_inputyzm_baohuzhengche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(UserPhoneYzmInputActity.this.context, WebViewActivity.class);
                intent.putExtra("url","http://www.appbackend.example/hsmh5/h5/help/help_yingshi.html");
                startActivity(intent);
            }
        });

        user_phone_yzm_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is read with the ANDROID_ID key and passed to userLogin, which sends
                // it as the android_id form field.
                String android_id = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                userLogin(phone,android_id);
            }
        });

        //开启计时器
        useInputyzmTime =(TextView)findViewById(R.id.use_inputyzm_time);
        // Both times are in milliseconds, so this is one minute in one-second steps; the label is
        // handed to the timer, which starts as soon as the screen opens.
        LoginYzmCountDownTimer mc =new LoginYzmCountDownTimer(useInputyzmTime,60000,1000);//构造CountDownTimer对象
        mc.start();//开始计时

    }

    /**
     * 发送短信验证码
     * @param phone 电话
     */
    private void sendSmsYzm(String phone){
        FormBody formBody = new FormBody.Builder()
                .add("phone", ""+phone)
                .build();

        final Request request = new Request.Builder()
                .url("https://www.appbackend.example/hsm/user/loginYzm/v1")
                .post(formBody)
                .build();

        // The callback runs off the main thread: a failed call shows the network-error toast, and
        // a reply is parsed and posted as message what 0.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Tools.toastNetworkError(getApplicationContext());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Log.e("json",  json);
                ResultBean resultBean = gson.fromJson(json, ResultBean.class);
                snedSmsYzmHandler.sendMessage(snedSmsYzmHandler.obtainMessage(0, resultBean));

            }
        });

        snedSmsYzmHandler = new Handler(Looper.getMainLooper()){

            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                ResultBean resultBean = (ResultBean) msg.obj;
                if (msg.what == 0){
                    // Status "0001" stays silent; every other status shows the server's msg field
                    // as a toast.
                    switch (resultBean.getStatus()){
                        case "0001":
                            break;
                         default:
                             Toast.makeText(getApplicationContext(),resultBean.getMsg(),Toast.LENGTH_SHORT).show();
                             break;
                    }
                }
            }
        };

    }

    /**
     * 用户登陆方法
     * @param android_id android系统唯一标识
     */
    private void userLogin(final String phone ,String android_id){
        // The agreement box is read at click time; if it is not ticked, nothing is sent and only a
        // toast appears.
        if (userXieyi.isChecked()){
            String yzm = phoneCodeView.getPhoneCode();
            // weixin_openid is always sent empty here, so the form carries the phone, the typed
            // code and the device id.
            FormBody formBody = new FormBody.Builder()
                    .add("phone", phone)
                    .add("yzm", yzm)
                    .add("android_id", android_id)
                    .add("weixin_openid","")
                    .build();

            final Request request = new Request.Builder()
                    .url("https://www.appbackend.example/hsm/user/login/v1")
                    .post(formBody)
                    .build();

            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Tools.toastNetworkError(getApplicationContext());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String json = response.body().string();
                    ResultBean resultBean = gson.fromJson(json, ResultBean.class);
                    loginHandler.sendMessage(loginHandler.obtainMessage(0, resultBean));

                }
            });

            // This handler is bound to the main looper because it writes preferences, shows toasts
            // and calls startActivity; it is rebuilt on each click with the box ticked.
            loginHandler = new Handler(Looper.getMainLooper()){

                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if (msg.what == 0){
                        switch (resultBean.getStatus()){
                            case "0001":
                                // On success, data is a map whose "token" and "hsmKey" entries are
                                // read with toString, so both keys must be present.
                                Map map = (Map) resultBean.getData();
                                //登陆成功 保存用户TOKEN，保存用户hsmKey,跳转主界面
                                Config.TOKKEN = map.get("token").toString();
                                String hsmKey = map.get("hsmKey").toString();

                                // The token is in Config.TOKKEN before PhoneHttpUtils.initPhone
                                // runs; ZfbBindingActivity later sends it as its token header.
                                PhoneHttpUtils.initPhone();
                                if (hsmKey!=null){

                                    SharedPreferences.Editor shareUserEditor = getSharedPreferences("u", Activity.MODE_PRIVATE).edit();
                                    shareUserEditor.putString("hsmKey",hsmKey);
                                    // The stored name keeps the first two characters and
                                    // everything from index 8, so 13812345678 becomes 13***678;
                                    // substring(8) needs the number to have at least 8 characters.
                                    shareUserEditor.putString("uname",phone.substring(0,2)+"***"+phone.substring(8));
                                    // commit writes synchronously, so both values are stored
                                    // before MainActivity starts.
                                    shareUserEditor.commit();
                                }

                                Intent intent = new Intent(UserPhoneYzmInputActity.this.context, MainActivity.class);
                                startActivity(intent);
                                break;
                            // 0002 shows the server's message and 0003 a fixed failure text; any
                            // other status shows nothing.
                            case  "0002":
                                Toast.makeText(getApplicationContext(),resultBean.getMsg(),Toast.LENGTH_SHORT).show();
                                break;
                            case "0003":
                                Toast.makeText(getApplicationContext(),"登录失败",Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                }
            };
        }else {
            Toast.makeText(getApplicationContext(),"请勾选用户协议",Toast.LENGTH_SHORT).show();
        }
    }
}
