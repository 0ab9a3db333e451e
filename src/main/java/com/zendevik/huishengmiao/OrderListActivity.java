/*
 * Shows the user's order list. On creation it starts a loading animation and sends page 1 to the
 * orders endpoint with the token header. The OkHttp callback parses the reply into a ResultBean
 * and posts it to a main-looper Handler. That Handler stops the loader and, on status "0001",
 * appends the rows to resultList and binds a new adapter over the whole list. On network failure
 * the loader is stopped and a toast is shown through runOnUiThread instead.
 */
package com.zendevik.huishengmiao;

import android.app.Instrumentation;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.huishengmiao.adapter.ListViewOrderAdapter;
import com.zendevik.huishengmiao.entity.ResultBean;
import com.zendevik.huishengmiao.utils.Config;
import com.zendevik.huishengmiao.utils.Tools;
import com.zendevik.huishengmiao.view.DYLoadingView;
import com.zendevik.huishengmiao.view.HsmGoodListView;

import java.io.IOException;
import java.util.ArrayList;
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
 * 订单列表
 * */
public class OrderListActivity extends AppCompatActivity {
    private Context context;
    private HsmGoodListView listView;
    /**
     * Page number sent as pageId. Only page 1 is requested from this screen.
     */
    private int nowPage=1;
    /**
     * Accumulates rows across replies. Each reply is appended rather than replacing earlier rows.
     */
    private List<Map>resultList=new ArrayList<>();
    private OkHttpClient okHttpClient=new OkHttpClient();
    private Gson gson=new Gson();
    Handler orderHandler=null;
    private DYLoadingView loading=null;
    private ListViewOrderAdapter orderAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定layout里面的控件
        setContentView(R.layout.orderlist_layout);
        ((ImageButton)findViewById(R.id.order_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 按返回键
                new Thread(){
                    // Injects a back key press from a new thread, because sendKeyDownUpSync may
                    // not run on the main thread. Any exception is swallowed.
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
        loading=(DYLoadingView)findViewById(R.id.orderlist_load);
        loading.setVisibility(View.VISIBLE);
        loading.start();
        listView=(HsmGoodListView)findViewById(R.id.order_listview);
        context=getApplicationContext();
        //加载第一页数据
        initListData(nowPage);
    }

    //按页码加载订单数据
    private void initListData(int nowPage){
        RequestBody requestBody = new FormBody.Builder()
                .add("pageId",nowPage+"")
                .build();
        Request request = new Request.Builder().url("https://www.service-host.example/hsm/user/orders/v1").addHeader("token", Config.TOKKEN).post(requestBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The callback runs on a background thread, so the loader and toast are handled
                // through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.stop();
                        loading.setVisibility(View.GONE);
                        Tools.toastNetworkError(context);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json=response.body().string();
                Log.e("json",json);
                ResultBean resultBean=gson.fromJson(json,ResultBean.class);
                orderHandler.sendMessage(orderHandler.obtainMessage(0,resultBean));
            }
        });
        //返回
        orderHandler=new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ResultBean result=(ResultBean)msg.obj;
                if(msg.what==0){
                    // The loader is hidden before the status check, so it also stops on a reply
                    // whose status is not "0001".
                    loading.stop();
                    loading.setVisibility(View.GONE);
                    if(!"0001".equals(result.getStatus())){
                        return;
                    }
                    List<Map> map=gson.fromJson(gson.toJson(result.getData()),new TypeToken<List<Map>>(){}.getType());
                    // Stores this page's row count under orderCount in the "oneVideo" preferences.
                    // An empty page skips the write and leaves any earlier value in place.
                    if(map.size()>0){
                        SharedPreferences sharedPreferences=context.getSharedPreferences("oneVideo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor=sharedPreferences.edit();

                        editor.putInt("orderCount",map.size());
                        editor.commit();
                    }
                    resultList.addAll(map);
                    //实例化适配器
                    orderAdapter=new ListViewOrderAdapter(context);
                    orderAdapter.setList(resultList);
                    //绑定适配器
                    listView.setAdapter(orderAdapter);
                    orderAdapter.notifyDataSetChanged();
                }
            }
        };
    }

}
