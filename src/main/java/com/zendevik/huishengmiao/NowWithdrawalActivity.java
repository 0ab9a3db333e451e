/*
 * Shows the withdrawal screen. On creation it sends two token-authenticated form requests with
 * OkHttp: one for the user's base info and one for past withdrawals. A third request is sent when
 * the withdraw button's amount passes the at-least-1 check. Each OkHttp callback runs off the UI
 * thread, parses the body into a ResultBean with Gson and posts it as message 0 to a Handler bound
 * to the main looper. That Handler changes views only when the status is "0001". The base-info
 * reply fills the phone, Alipay name, number and balance fields, which the bind buttons, the
 * withdraw-all link and the input hint read later.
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.huishengmiao.adapter.ListViewWithdrawalAdapter;
import com.zendevik.huishengmiao.entity.ResultBean;
import com.zendevik.huishengmiao.utils.Config;
import com.zendevik.huishengmiao.utils.Tools;
import com.zendevik.huishengmiao.view.HsmGoodListView;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 立即提现
 */
public class NowWithdrawalActivity extends AppCompatActivity {
    /**
     * Holds the application context, used for toasts, for the network error helper and for
     * building the intents to other screens.
     */
    private Context context = null;
    private HsmGoodListView listView;

    private String phone=null;

    private String zfb_name=null;

    private String zfb_number=null;

    private EditText tixianEdit;

    /**
     * Balance from the base-info reply. It stays 0 until that reply is handled, so withdraw-all
     * pressed earlier fills in "0.0".
     */
    private double  amount=0;

    /**
     * One client shared by all three requests of this screen.
     */
    private OkHttpClient okHttpClient=new OkHttpClient();

    private Gson gson=new Gson();

    /**
     * Each Handler is created inside the method that starts its request. That request's callback
     * reads the field to hand the parsed ResultBean over to the main thread.
     */
    Handler baseInfoHandler=null;

    Handler tixianListHandler=null;

    Handler withdrawalHandler=null;

    Button zfbBadingView=null;

    TextView zfbBadingHuanbangView=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.now_withdrawal_layout);
        context = getApplicationContext();
        ((ImageButton) findViewById(R.id.tixian_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 按返回键
                new Thread(){
                    // Injects a back key press. sendKeyDownUpSync may not be called from the main
                    // thread, so it runs on a new thread, and any exception is swallowed.
                    public void run() {
                        try{
                            Instrumentation inst=new Instrumentation();
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        }catch (Exception e){

                        }
                    }
                }.start();
            }
        });
        listView=(HsmGoodListView) findViewById(R.id.tixian_listview);
        zfbBadingView=(Button) findViewById(R.id.bading_zfb_but);
        zfbBadingHuanbangView=(TextView) findViewById(R.id.bading_zfb_huanbang_but);
        initData();//初始化提现数据
        initTixianList();//初始化提现记录
        tixianEdit=(EditText)findViewById(R.id.tixian_monery_editext);
        //绑定支付宝
        zfbBadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the phone from the base-info reply so the binding screen gets the
                // account. The value is still null if that reply has not been handled yet.
                Intent intent=new Intent(NowWithdrawalActivity.this.context,ZfbBindingActivity.class);
                intent.putExtra("phone",phone);
                startActivity(intent);
            }
        });
        // The rebind link opens the same binding screen with the same extra as the bind button.
        zfbBadingHuanbangView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(NowWithdrawalActivity.this.context,ZfbBindingActivity.class);
                intent.putExtra("phone",phone);
                startActivity(intent);
            }
        });
        //全部提现
        ((TextView)findViewById(R.id.tixian_all_but)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String concatenation prints the double, so a balance of 12.5 becomes "12.5" and
                // a whole 20 becomes "20.0".
                tixianEdit.setText(""+amount);
            }
        });
        //提现
        ((Button)findViewById(R.id.withdrawalBut)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num=tixianEdit.getText().toString();
                double monery=0;
                // Blank or non-numeric input leaves monery at 0, so it fails the check below with
                // the same toast as a too-small amount. For example "abc" and "0.5" are both
                // rejected, while "1" is sent.
                if(!tixianEdit.getText().toString().trim().equals("")){
                    try{
                        monery=Double.parseDouble(tixianEdit.getText().toString());
                    }catch (NumberFormatException e){
                        // 不是数字，按0元处理
                    }
                }
                if(monery<1){
                    Toast.makeText(NowWithdrawalActivity.this.context,"提现金额必须大于等于1元",Toast.LENGTH_LONG).show();
                }else {
                    addWithdrawal(monery);
                }

            }
        });
    }

    //初始化数据
    private void initData(){
        TextView zhifubaoNameView = (TextView) findViewById(R.id.now_withdrawal_zhifubao_name);
        TextView zhifubaoNumberView = (TextView) findViewById(R.id.now_withdrawal_zhifubao_number);
        RequestBody requestBody = new FormBody.Builder().build();
        // The form body is empty, so the user is identified only by the token header.
        Request request = new Request.Builder().url("https://www.service-host.example/hsm/user/baseinfo/v1").addHeader("token", Config.TOKKEN).post(requestBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Tools.toastNetworkError(NowWithdrawalActivity.this.context);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's background thread. Views are touched only after the
                // message reaches the main-looper Handler.
                String json=response.body().string();
                Log.e("json",json);
                ResultBean resultBean=gson.fromJson(json,ResultBean.class);
                baseInfoHandler.sendMessage(baseInfoHandler.obtainMessage(0,resultBean));
            }
        });
        //返回
        baseInfoHandler=new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ResultBean result=(ResultBean)msg.obj;
                if(msg.what==0){
                    if(result.getStatus().equals("0001")){
                        // Data is re-serialized to JSON and parsed as a Map so fields can be read
                        // by key. Gson stores JSON numbers in such a Map as Double, which is why
                        // amount goes through toString and parseDouble.
                        Map map=gson.fromJson(gson.toJson(result.getData()),Map.class);
                        phone=map.get("phone").toString();
                        if(map.containsKey("zfb_name")){
                            zfb_name=map.get("zfb_name").toString();
                        }
                        if(map.containsKey("zfb_number")){
                            zfb_number=map.get("zfb_number").toString();
                        }
                        if(map.containsKey("amount")){
                            amount=Double.parseDouble(map.get("amount").toString());
                        }
                        // A missing or empty name counts as unbound, so only the bind button shows
                        // and the masked name and number views are left unchanged.
                        if(zfb_name==null||zfb_name.equals("")){
                            //没有绑定支付宝
                            zfbBadingHuanbangView.setVisibility(View.GONE);
                            zfbBadingView.setVisibility(View.VISIBLE);
                        }else{
                            // 绑定支付宝
                            String zhifubao_name=zfb_name.substring(zfb_name.length()-1);
                            zhifubao_name="**"+zhifubao_name;
                            zhifubaoNameView.setText(zhifubao_name);
                            // Keeps the first two characters and everything from index 5 on, and
                            // shows five stars in place of indexes 2 to 4. For example "abcdefgh"
                            // displays as "ab*****fgh".
                            String zhifubao_number = zfb_number.substring(0,2)+"*****"+zfb_number.substring(5);
                            zhifubaoNumberView.setText(zhifubao_number);
                            //显示绑定支付宝成功和换绑支付宝界面
                            zfbBadingHuanbangView.setVisibility(View.VISIBLE);
                            zfbBadingView.setVisibility(View.GONE);
                        }
                        // The hint prints the balance as a double between the two fixed phrases,
                        // so 12.5 shows as "12.5" inside the text.
                        tixianEdit.setHint("最高可提现"+amount+"元");
                    }
                }
            }
        };
    }

    //初始化提现记录
    private void initTixianList(){
        // A single adapter is built per call and captured by the Handler below, which fills it
        // when the reply arrives.
        ListViewWithdrawalAdapter adapter=new ListViewWithdrawalAdapter(this);
        RequestBody requestBody = new FormBody.Builder().build();
        Request request = new Request.Builder().url("https://www.service-host.example/hsm/bding/withdrawallist/v1").addHeader("token", Config.TOKKEN).post(requestBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            // A network failure here shows nothing and leaves the list unset.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json=response.body().string();
                Log.e("json",json);
                ResultBean resultBean=gson.fromJson(json,ResultBean.class);
                tixianListHandler.sendMessage(tixianListHandler.obtainMessage(0,resultBean));
            }
        });
        //返回
        tixianListHandler=new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ResultBean result=(ResultBean)msg.obj;
                // Putting the constant first means a null status just skips the update instead of
                // throwing.
                if(msg.what==0&&"0001".equals(result.getStatus())){
                    // The anonymous TypeToken subclass carries the List<Map> type to Gson past
                    // generic erasure, so each record comes back as a Map.
                    List<Map> map=gson.fromJson(gson.toJson(result.getData()),new TypeToken<List<Map>>(){}.getType());
                    adapter.setList(map);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * 添加提现记录
     * */

    private void addWithdrawal(double monery){
        // The amount is sent as its double text under the field name monery, so an input of 20 is
        // sent as "20.0".
        RequestBody requestBody = new FormBody.Builder()
                        .add("monery",""+monery).build();
                Request request = new Request.Builder().url("https://www.service-host.example/hsm/bding/withdrawal/v1").addHeader("token", Config.TOKKEN).post(requestBody).build();
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Tools.toastNetworkError(NowWithdrawalActivity.this.context);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String json=response.body().string();
                        Log.e("json",json);
                        ResultBean resultBean=gson.fromJson(json,ResultBean.class);
                        withdrawalHandler.sendMessage(withdrawalHandler.obtainMessage(0,resultBean));
                    }
                });
        //返回
        withdrawalHandler=new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ResultBean result=(ResultBean)msg.obj;
                if(msg.what==0){
                    // Status "0001" opens the status screen, and "0003" toasts the server's
                    // message. Any other status is ignored without feedback.
                    if(result.getStatus().equals("0001")){
                        // 跳到提现状态界面
                        Intent intent=new Intent(NowWithdrawalActivity.this.context,StatusActivity.class);
                        startActivity(intent);
                    }else if(result.getStatus().equals("0003")){
                        Toast.makeText(NowWithdrawalActivity.this.context,result.getMsg(),Toast.LENGTH_LONG).show();
                    }
                }
            }
        };
    }

}
