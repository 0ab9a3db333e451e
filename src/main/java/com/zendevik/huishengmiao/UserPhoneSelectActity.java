/*
 * Checks the typed phone number, asks the backend whether that number may log in, and routes the
 * user by the account state it returns. Typing enables the button once PhoneUtil accepts the
 * number. A click checks the number again and calls goInoutYzm, which posts the number and passes
 * the parsed ResultBean from OkHttp's background thread to a main-looper Handler. That handler
 * either opens the code-entry screen with the number in the "phone" extra, or shows a toast for a
 * cancelled or frozen account. The back key is swallowed, so this screen can only be left by going
 * forward.
 */
package com.zendevik.huishengmiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zendevik.huishengmiao.entity.ResultBean;
import com.zendevik.huishengmiao.utils.PhoneUtil;
import com.zendevik.huishengmiao.utils.Tools;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 手机号登陆页
 */
public class UserPhoneSelectActity extends AppCompatActivity {
    private Context context = null;
    /**
     * There is one client and one Gson per activity, reused by every request goInoutYzm sends.
     */
    private OkHttpClient okHttpClient = new OkHttpClient();
    private Gson gson = new Gson();
    /**
     * Set in goInoutYzm and read by the network callback, which uses it to move the result onto
     * the main thread.
     */
    private Handler handler = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_phone_layout);

        context = getApplicationContext();
        EditText userPhoneEditText = (EditText)findViewById(R.id.user_phone_edittext);
        final Button yzmButton = (Button)findViewById(R.id.user_phone_yzm_but);

        yzmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = userPhoneEditText.getText().toString();

                // The button may already be enabled from an earlier valid entry, so the number is
                // checked again here before any request is sent.
                if (PhoneUtil.isMobileNO(phone)){
                   goInoutYzm(phone);
                }else {
                    Toast.makeText(getApplicationContext(),"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                }
            }
        });

        userPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("e",  s.toString());
                // Only a valid number changes the button; text that becomes invalid afterwards
                // leaves the button as it was, and the check in the click handler covers that
                // case.
                if (PhoneUtil.isMobileNO(s.toString())){
                    yzmButton.setBackgroundResource(R.drawable.phone_login_button_en);
                    yzmButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so pressing back does nothing here; every other
        // key keeps its default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return  true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 进入输入验证码界面
     * @param phone 电话
     */
    private void goInoutYzm(final String phone){
        // The number is sent as the single form field "phone".
        FormBody formBody = new FormBody.Builder()
                .add("phone", ""+phone)
                .build();

        final Request request = new Request.Builder()
                .url("https://www.appbackend.example/hsm/user/iscaneluser/v1")
                .post(formBody)
                .build();

        // enqueue runs the call on OkHttp's own thread, so these callbacks do not touch views
        // directly; a failure only shows the network-error toast from Tools.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Tools.toastNetworkError(getApplicationContext());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Log.e("json1111",  json);
                ResultBean resultBean = gson.fromJson(json, ResultBean.class);

                // The parsed bean travels as message what 0 to the handler, whose handleMessage
                // runs on the main thread.
                handler.sendMessage(handler.obtainMessage(0, resultBean));

            }
        });

        // Bound to the main looper so the toasts and startActivity below run on the UI thread;
        // each call builds a new handler and replaces the field.
        handler = new Handler(Looper.getMainLooper()){

            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                ResultBean resultBean = (ResultBean) msg.obj;

                // Only status "0001" is handled; any other status leaves the screen unchanged and
                // shows no message.
                String status = resultBean.getStatus();

                //状态为0001时，按账户状态处理
                if (status.equals("0001") ){

                    // data is turned into text and parsed as a Double before truncation, so a
                    // value that arrives as 1.0 ends as int 1; any value other than -1, 1, 2 or 3
                    // does nothing.
                    Double datas = new Double(resultBean.getData().toString());
                    int data = datas.intValue();
                    //-1、1 进入验证码验证界面, 2 被注销, 3被冻结
                    if (data == -1||data == 1){
                        // The number is passed on under the key "phone", which the code-entry
                        // screen reads to request the code and to log in.
                        Intent intent = new Intent(UserPhoneSelectActity.this.context, UserPhoneYzmInputActity.class);
                        intent.putExtra("phone",phone);
                        startActivity(intent);
                    }else if (data ==2){
                        Toast.makeText(getApplicationContext(),"该账户已被注销",Toast.LENGTH_SHORT).show();
                    }else if (data == 3){
                        Toast.makeText(getApplicationContext(),"该账户已被冻结，请联系用户",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
    }
}
