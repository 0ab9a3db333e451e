/*
 * Shows a list of goods of one shop type, taken from a comparison result passed in the Intent,
 * after each good's main picture is downloaded on a background thread. onCreate reads the
 * ResultBean extra "bijiainfo", picks the list under "tb", "jd" or "pdd" by the "type" extra, and
 * passes it with the "mainImgString" extra to initListData. That method first builds a main-looper
 * Handler. A worker thread then fetches every picture, tags and moves forward the goods whose
 * picture hash is close to mainImgString, and posts the list to the Handler, which hides the
 * loading view and binds the adapter.
 */
package com.zendevik.huishengmiao;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.huishengmiao.adapter.ListViewGoodAdapter;
import com.zendevik.huishengmiao.adapter.ListViewOrderAdapter;
import com.zendevik.huishengmiao.entity.GoodEntity;
import com.zendevik.huishengmiao.entity.ResultBean;
import com.zendevik.huishengmiao.utils.ImagePHash;
import com.zendevik.huishengmiao.view.DYLoadingView;
import com.zendevik.huishengmiao.view.HsmGoodListView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

public class BiJiaGoodListActivity extends AppCompatActivity {


    private HsmGoodListView listView;
    /**
     * Kept so it can be forwarded whole to GoodDetailsActivity under "bijia" when a row is tapped.
     */
    ResultBean bijiaData =null;
    List<GoodEntity> goodListData =null;
    private Gson gson = new Gson();
    private Context context;
    private DYLoadingView loading = null;
    private ListViewOrderAdapter bijiaAdapter;
    private Handler handler;
    private ListViewGoodAdapter bijiaListAdapter;
    private OkHttpClient okHttpClient = new OkHttpClient();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bijia_goodlist_layout);
        listView = (HsmGoodListView)findViewById(R.id.bijia_listview);
        context = this.getApplicationContext();
        ImageButton back = (ImageButton)findViewById(R.id.bijia_goodlist_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Instrumentation's synchronous key methods may not run on the main thread, so the
                // back key press is sent from a new thread, and any exception is dropped.
                new Thread(){
                    public void run() {
                        try{
                            Instrumentation inst = new Instrumentation();
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        }catch(Exception e){
                        }
                    }
                }.start();
            }
        });
        // The loading animation runs until the worker thread's message reaches the handler.
        loading = findViewById(R.id.bijia_load);
        loading.setVisibility(View.VISIBLE);
        loading.start();
        bijiaData = (ResultBean) this.getIntent().getSerializableExtra("bijiainfo");
        String mainImgString = this.getIntent().getStringExtra("mainImgString");

        // The payload is cast to a Map whose "goodList" entry is itself a Map keyed by shop code;
        // any other shape throws ClassCastException here.
        Object data = bijiaData.getData();
         Map goods = (Map)((Map) data).get("goodList");

        String type = this.getIntent().getStringExtra("type");
        if(type.equals("淘宝")){
             // Gson holds the untyped value as plain maps and lists, so it is written back to JSON
             // and parsed again with a TypeToken to get real GoodEntity objects; the other two
             // branches do the same for their keys.
             goodListData = gson.fromJson(gson.toJson(goods.get("tb")),  new TypeToken<List<GoodEntity>>() {}.getType());
        }else{
             if(type.equals("京东")){
                  goodListData = gson.fromJson(gson.toJson(goods.get("jd")),  new TypeToken<List<GoodEntity>>() {}.getType());

             }else if(type.equals("拼多多")){
                  goodListData = gson.fromJson(gson.toJson(goods.get("pdd")),  new TypeToken<List<GoodEntity>>() {}.getType());
             }
        }
        initListData(goodListData,mainImgString);
    }

    /**
     * mainImgString is the reference hash that each downloaded picture is compared against.
     */
    private void initListData(List<GoodEntity> goodList, String mainImgString){



        // Created before the worker starts so the thread always has a handler to post to; it runs
        // on the main looper because it touches views.
        handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                loading.stop();
                loading.setVisibility(View.GONE);
                // A new adapter is built for each message and given the reordered list.
                bijiaListAdapter = new ListViewGoodAdapter(context);
                List<GoodEntity> list = (List<GoodEntity>)msg.obj;
                bijiaListAdapter.setList(list);
                listView.setAdapter(bijiaListAdapter);
                bijiaListAdapter.notifyDataSetChanged();
                // getItemAtPosition reads from the adapter, so a click maps to the reordered list,
                // not the original order.
                listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(context,GoodDetailsActivity.class);
                        GoodEntity goodEntity = (GoodEntity)listView.getItemAtPosition(position);
                        // The bitmap is cleared before the entity goes into the Intent, so the
                        // extra carries no decoded image; the list's row gets it back after.
                        Bitmap bitMap = goodEntity.getBitMap();
                        goodEntity.setBitMap(null);
                        // The key "goood" must match what GoodDetailsActivity reads.
                        intent.putExtra("goood",goodEntity);
                        intent.putExtra("bijia",bijiaData);
                        startActivity(intent);
                        goodEntity.setBitMap(bitMap);
                    }
                });
            }
        };
        // Pictures are fetched one after another on this single thread, so the list appears only
        // after the last download ends.
        new Thread(){
            public void run(){
                try{
                    List<GoodEntity> listData = new ArrayList<>();
                    if(goodList.size()>0){
                        for(GoodEntity ge : goodList){
                            URL url;
                            Bitmap bitmap =null;
                            // goods whose main picture resembles the reference image go to the front
                            boolean canAdd = true;
                            try {
                                // A bad URL, a read error or a hashing failure lands in the catch
                                // below, and that good is appended untagged.
                                url = new URL(ge.getMainPic());
                                InputStream in = url.openStream();
                                bitmap = BitmapFactory.decodeStream(in);
                                in.close();
                                // The decoded bitmap is stored on the entity even when decoding
                                // returned null.
                                ge.setBitMap(bitmap);
                                if(bitmap!=null){
                                    String picStr = ImagePHash.getHashString(bitmap);
                                    // A diff of 10 or less counts as similar; 11 or more marks the
                                    // good to be appended at the end.
                                    if (ImagePHash.diff(mainImgString, picStr)<=10) {
                                        // Labels may be null, so a new list is made for the tag;
                                        // otherwise the tag is added to the existing list.
                                        if(ge.getLabels()==null){
                                            List<String> labels = new ArrayList<>();
                                            labels.add("相似主图");
                                            ge.setLabels(labels);
                                        }else{
                                             List<String> labels = ge.getLabels();
                                             labels.add("相似主图");
                                            ge.setLabels(labels);
                                        }
                                    }else{
                                        canAdd =false;
                                    }
                                }else{
                                    canAdd =false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                canAdd =false;
                            }
                            // Similar goods are inserted at index 0, so they end up first in
                            // reverse order of arrival, while the rest are appended in order.
                            // Example: A similar, B not, C similar gives C, A, B.
                            if(canAdd){
                                listData.add(0, ge);
                            }else{
                                listData.add(ge);
                            }
                        }
                    }
                    // The list travels as msg.obj with what set to 0; the handler does not check
                    // what.
                    handler.sendMessage(handler.obtainMessage(0,listData));
                }catch(Exception e){
                }
            }
        }.start();
    }
}
