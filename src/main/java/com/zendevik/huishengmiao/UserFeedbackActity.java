/*
 * Sends feedback text and a contact field as form data to a backend endpoint and, when the reply's
 * status is "0001", opens StatusActivity with a message. The button click trims both fields and
 * calls addFeedbak, which enqueues the request and then assigns feedbackHandler. The network
 * callback parses the reply off the main thread and passes the ResultBean to that handler, which
 * runs on the main looper and starts the next screen.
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zendevik.huishengmiao.entity.ResultBean;
import com.zendevik.huishengmiao.utils.Config;
import com.zendevik.huishengmiao.utils.Tools;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UserFeedbackActity extends AppCompatActivity {

    /**
     * Application context, used for the network-error toast and to build the StatusActivity
     * intent.
     */
    private Context context = null;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private Gson gson = new Gson();

    /**
     * Reassigned on every addFeedbak call; the network callback reads the field only once the
     * reply arrives.
     */
    Handler feedbackHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_feedback);
        context = getApplicationContext();
        ImageButton backBut = (ImageButton) findViewById(R.id.user_feedback_back);
        backBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The BACK press goes through a worker thread because sendKeyDownUpSync is not
                // allowed on the main thread; exceptions are ignored.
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

        final EditText feedbackEdit = (EditText) findViewById(R.id.user_feedbak_context);
        final EditText feedbackLianxiEdit = (EditText) findViewById(R.id.user_feedback_lianxi);
        Button feedbackBut = (Button) findViewById(R.id.feedback_but);
        feedbackBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local named context hides the field of the same name and holds the feedback
                // text. Both values are sent even when empty.
                String context = feedbackEdit.getText().toString().trim();
                String lianxi = feedbackLianxiEdit.getText().toString().trim();
                addFeedbak(context, lianxi);

            }
        });
    }


    /**
     * Posts the fields context and contact with the token header from Config.TOKKEN.
     * FormBody.Builder.add rejects null, but the trimmed EditText strings passed in from the click
     * are never null.
     */
    public void addFeedbak(String contexts, String contact){
        FormBody formBody = new FormBody.Builder()
                .add("context",contexts)
                .add("contact",contact)
                .build();
        Request request = new Request.Builder()
                .url("https://backend.example/hsm/feedback/add/v1")
                .addHeader("token", Config.TOKKEN)
                .post(formBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure only shows the network-error toast; the handler gets no message, so no
                // screen change follows.
                Tools.toastNetworkError(UserFeedbackActity.this.context);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Log.e("json", json);
                ResultBean resultBean = gson.fromJson(json, ResultBean.class);
                // The message is sent with what 0, the only value the handler acts on.
                Message msg = feedbackHandler.obtainMessage(0, resultBean);
                feedbackHandler.sendMessage(msg);
            }
        });

        feedbackHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ResultBean resultBean = (ResultBean)msg.obj;
                int what = msg.what;
                if (what ==0) {
                    // Any other status is ignored, so the user stays on this screen with no
                    // message.
                    if (resultBean.getStatus().equals("0001")) {
                        Intent intent = new Intent(UserFeedbackActity.this.context, StatusActivity.class);
                        intent.putExtra("data","反馈成功，客服MM会跟进处理中!");
                        UserFeedbackActity.this.startActivity(intent);
                    }
                }


            }
        };


    }

}
