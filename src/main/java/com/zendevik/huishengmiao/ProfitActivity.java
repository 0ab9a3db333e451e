/*
 * Fetches the user's income summary in one POST and fills twelve labels, four for each of 淘宝, 京东
 * and 拼多多. onCreate looks up the labels, builds a main-looper Handler, then enqueues the request.
 * OkHttp's callback parses the body into a ResultBean on its worker thread and posts it to the
 * Handler, which alone touches the views. Only a result with status "0001" is shown; otherwise the
 * labels keep their layout text.
 */
package com.zendevik.huishengmiao;

import android.annotation.SuppressLint;
import android.app.Instrumentation;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zendevik.huishengmiao.entity.ResultBean;
import com.zendevik.huishengmiao.utils.Config;
import com.zendevik.huishengmiao.utils.Tools;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ProfitActivity extends AppCompatActivity {

    private Context context;

    private OkHttpClient okHttpClient = new OkHttpClient();
    private Gson gson = new Gson();

    /**
     * Created in onCreate before the request is enqueued, so it is already set when the network
     * callback posts to it.
     */
    Handler profitHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profit_layout);
        context = getApplicationContext();

        ImageButton backBut = (ImageButton) findViewById(R.id.profit_back);
        backBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Thread()
                {
                    public void run() {
                        try{
                            Instrumentation inst=new Instrumentation();
                            // Runs on its own thread because sendKeyDownUpSync is not allowed on
                            // the main thread; the simulated back key leaves the screen.
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        } catch (Exception ignored) {}
                    }
                }.start();
            }
        });

        //淘宝
        TextView tbNowDay = (TextView) findViewById(R.id.profit_tb_nowday_view);
        TextView tbNowMonth = (TextView) findViewById(R.id.profit_tb_nowmonth_view);
        TextView tbLastMonth = (TextView) findViewById(R.id.profit_tb_lastmonth_view);
        TextView tbSum = (TextView) findViewById(R.id.profit_tb_sum_view);

        //京东
        TextView jdNowDay = (TextView) findViewById(R.id.profit_jd_nowday_view);
        TextView jdNowMonth = (TextView) findViewById(R.id.profit_jd_nowmonth_view);
        TextView jdLastMonth = (TextView) findViewById(R.id.profit_jd_lastmonth_view);
        TextView jdSum = (TextView) findViewById(R.id.profit_jd_sum_view);

        //拼多多
        TextView pddNowDay = (TextView) findViewById(R.id.profit_pdd_nowday_view);
        TextView pddNowMonth = (TextView) findViewById(R.id.profit_pdd_nowmonth_view);
        TextView pddLastMonth = (TextView) findViewById(R.id.profit_pdd_lastmonth_view);
        TextView pddSum = (TextView) findViewById(R.id.profit_pdd_sum_view);

        // The form is empty: the request carries no parameters, only the token header taken from
        // Config.
        FormBody formBody = new FormBody.Builder().build();
        Request request = new Request.Builder().url("https://shop.example/hsm/user/profitdetails/v1").addHeader("token", Config.TOKKEN).post(formBody).build();
        // Bound to the main looper because views may only be changed on the UI thread, while
        // onResponse runs on an OkHttp thread.
        profitHandler = new Handler(Looper.getMainLooper()) {
            @SuppressLint("SetTextI18n")
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                ResultBean resultBean = (ResultBean) msg.obj;
                // 0 is the only what code ever sent; resultBean is null when Gson parses an empty
                // body.
                if(msg.what == 0 && resultBean != null && "0001".equals(resultBean.getStatus())) {
                    // The data arrives as nested maps keyed by platform; inside each, every income
                    // field is optional and is skipped when absent, leaving that label as it was.
                    Map<String, Object> dataMap = (Map<String, Object>) resultBean.getData();
                    //淘宝赋值
                    Map<String, Object> tb = (Map<String, Object>) dataMap.get("tb");
                    if(tb.containsKey("nowDayIncome")) {
                        // toString prints the parsed value as is; Gson reads a JSON number into a
                        // generic map as a Double, so 12 shows as "12.0".
                        tbNowDay.setText(tb.get("nowDayIncome").toString());
                    }
                    if(tb.containsKey("nowMonthIncome")) {
                        tbNowMonth.setText(tb.get("nowMonthIncome").toString());
                    }
                    if(tb.containsKey("lastMonthIncome")) {
                        tbLastMonth.setText(tb.get("lastMonthIncome").toString());
                    }
                    if(tb.containsKey("sumIncome")) {
                        tbSum.setText(tb.get("sumIncome").toString());
                    }
                    //京东赋值
                    Map<String, Object> jd = (Map<String, Object>) dataMap.get("jd");
                    if(jd.containsKey("nowDayIncome")) {
                        jdNowDay.setText(jd.get("nowDayIncome").toString());
                    }
                    if(jd.containsKey("nowMonthIncome")) {
                        jdNowMonth.setText(jd.get("nowMonthIncome").toString());
                    }
                    if(jd.containsKey("lastMonthIncome")) {
                        jdLastMonth.setText(jd.get("lastMonthIncome").toString());
                    }
                    if(jd.containsKey("sumIncome")) {
                        jdSum.setText(jd.get("sumIncome").toString());
                    }
                    //拼多多赋值
                    Map<String, Object> pdd = (Map<String, Object>) dataMap.get("pdd");
                    if(pdd.containsKey("nowDayIncome")) {
                        pddNowDay.setText(pdd.get("nowDayIncome").toString());
                    }
                    if(pdd.containsKey("nowMonthIncome")) {
                        pddNowMonth.setText(pdd.get("nowMonthIncome").toString());
                    }
                    if(pdd.containsKey("lastMonthIncome")) {
                        pddLastMonth.setText(pdd.get("lastMonthIncome").toString());
                    }
                    if(pdd.containsKey("sumIncome")) {
                        pddSum.setText(pdd.get("sumIncome").toString());
                    }
                }
            }
        };

        // enqueue runs the call asynchronously, so onCreate returns at once and the labels fill in
        // later.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Called on OkHttp's thread; no message is posted, so the labels stay unchanged.
                Tools.toastNetworkError(context);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body, which can be consumed only once, so the same
                // string serves both the log and the parse.
                String json = response.body().string();
                Log.e("json", json);
                ResultBean resultBean = gson.fromJson(json, ResultBean.class);
                profitHandler.sendMessage(profitHandler.obtainMessage(0, resultBean));
            }
        });

    }
}
