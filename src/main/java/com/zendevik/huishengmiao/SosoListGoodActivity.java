/*
 * Shows search results as a grid of goods loaded page by page from a backend search endpoint,
 * filtered by a keyword and one of three type tabs. onCreate reads the keyword and type from the
 * launching intent, requests page 1, and wires the search button, the tabs and a scroll listener,
 * each of which calls initData. initData posts a form request with OkHttp, and the network
 * callback parses the reply on a worker thread and hands it to a main-looper handler. That handler
 * appends rows to the shared sosoGoodList and rebuilds the adapter, dropping replies whose version
 * tag no longer matches listVersion.
 */
package com.zendevik.huishengmiao;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.huishengmiao.adapter.GoodListItemAdapter;
import com.zendevik.huishengmiao.entity.GoodEntity;
import com.zendevik.huishengmiao.entity.ResultBean;
import com.zendevik.huishengmiao.utils.Config;
import com.zendevik.huishengmiao.utils.Tools;
import com.zendevik.huishengmiao.view.DYLoadingView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SosoListGoodActivity extends AppCompatActivity {

    /**
     * Base context from getBaseContext(), used for toasts, drawables and the detail-screen intent.
     */
    private Context context;

    private GridView goodListView;
    /**
     * Recreated on every accepted reply and always given the same sosoGoodList, so the grid shows
     * every page appended so far.
     */
    private GoodListItemAdapter itemAdapter;
    private DYLoadingView loading;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private Gson gson = new Gson();
    /**
     * Replaced on each initData call; the network callback reads this field when the reply
     * arrives, so a reply is posted through whichever handler is newest at that moment.
     */
    private Handler goodViewhandler = null;


    /**
     * Collects goods across pages; the search button and tab clicks clear it before requesting
     * page 1, while initData itself only ever appends to it.
     */
    private List<GoodEntity> sosoGoodList = new ArrayList<>();
    /**
     * Sent as the type form field; set from the intent, then replaced by tab clicks, and shared
     * with the scroll listener for later pages.
     */
    private String type = null;
    private String sosoKey = null;
    /**
     * Page last requested; the scroll listener increments it before asking for the next page, and
     * initData overwrites it with whatever page it is given.
     */
    private int goodListNowPage = 1;
    // 第1页开始一个新列表，旧列表还没回来的页不再加入
    private int listVersion = 0;

    TextView taobaoTypeView = null;
    TextView jdTypeView = null;
    TextView pddTypeView = null;

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.soso_listgood_layout);
        context = getBaseContext();
        ImageButton backBut = (ImageButton)findViewById(R.id.soso_listview_back);
        backBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sendKeyDownUpSync blocks until the key event is handled and is not allowed on
                // the main thread, so the synthetic BACK press is sent from a worker thread; any
                // exception it throws is ignored.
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
        loading = (DYLoadingView) findViewById(R.id.soso_listgood_dyloading);
        goodListView = (GridView) findViewById(R.id.soso_listgood_gridview);


        taobaoTypeView = (TextView)findViewById(R.id.soso_taobao_listbut);
        jdTypeView = (TextView)findViewById(R.id.soso_jd_listbut);
        pddTypeView = (TextView)findViewById(R.id.soso_pdd_listbut);

        //接傳來的商品數据
        Intent intent = getIntent();
        // Both extras may be absent, but type has to be non-null: selectType below calls
        // type.equals on it, and initData puts it into the form body.
        sosoKey = intent.getStringExtra("soso");
        type = intent.getStringExtra("type");

        //第一次数据初始化
        initData(1, sosoKey, type);

        //类型选择点击处理
        exeType();
        // Only highlights the tab matching the intent's type; a type matching none of the three
        // strings leaves every tab in its layout styling.
        selectType(type);

        //查询关键字
        EditText editText = (EditText)findViewById(R.id.soso_listgood_edittext);
        TextView sosoBut = (TextView)findViewById(R.id.soso_listgood_but);
        sosoBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Overwrites the field shared with the scroll and tab handlers, so later pages and
                // tab switches reuse this keyword.
                SosoListGoodActivity.this.sosoKey = editText.getText().toString().trim();

                // An empty keyword is let through, but a single character is rejected: "a" only
                // shows the toast, while "" or "ab" clears the list and reloads page 1.
                if (!"".equals(sosoKey) && sosoKey.length() < 2) {
                    Toast.makeText(context, "搜索关键词需要大于等于2个字", Toast.LENGTH_LONG).show();
                } else {
                    sosoGoodList.clear();
                    initData(1, sosoKey, type);
                }



            }
        });


        final ScrollView goodScrollview = (ScrollView)findViewById(R.id.soso_scrolview);

        goodScrollview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The bottom check runs only when the finger lifts. Example: content height 2000,
                // scrollY 1200, view height 800 gives 1200 + 800 >= 2000, so the next page is
                // requested. Returning false leaves the ScrollView's own scrolling untouched.
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Scrolled to the bottom: load the next page
                    if(goodScrollview.getChildAt(0).getMeasuredHeight()<=
                            goodScrollview.getScrollY() + goodScrollview.getHeight()){
                        // Uses the current keyword and type fields, so a keyword typed into the
                        // box without pressing search is not used here.
                        goodListNowPage++;
                        initData(goodListNowPage, sosoKey, type);
                    }
                }

                return false;
            }
        });

        //商品点击
        goodListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(context, GoodDetailsActivity.class);
                // The item comes from the adapter, which is backed by sosoGoodList, so it is the
                // GoodEntity at that index. It is passed under the key "goood", and the receiving
                // activity has to read it with that exact key.
                GoodEntity entity = (GoodEntity) goodListView.getItemAtPosition(position);
                i.putExtra("goood", entity);
                startActivity(i);
            }
        });
    }

    /**
     * Starts one page request for the keyword contextData and the given type, and shows the
     * loading view until a reply or failure arrives. The version captured here travels in
     * msg.arg1. Example: page 3 of version 1 is still in flight when a tab click starts version 2,
     * so that reply arrives tagged 1 and the handler drops it.
     */
    private void initData(final int page, String contextData, final String type){
        // Keeps the counter in step when a click asks for page 1, so the next scroll load requests
        // page 2.
        goodListNowPage = page;
        if (page == 1) {
            listVersion++;
        }
        final int version = listVersion;
        loading.setVisibility(View.VISIBLE);
        loading.start();
        // Built on the main looper because OkHttp runs its callbacks on worker threads, and every
        // view and list change below must happen on the UI thread.
        goodViewhandler =  new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Compares against the current field rather than the captured value, so only
                // replies for the newest list get through.
                if (msg.arg1 != listVersion) {
                    return;
                }
                ResultBean resultBean = (ResultBean)msg.obj;
                if (resultBean.getStatus().equals("0001")) {
                    // Serialises getData() back to JSON and re-reads it as List<GoodEntity>, so
                    // whatever object Gson produced for data becomes typed GoodEntity items.
                    java.lang.reflect.Type type = new TypeToken<List<GoodEntity>>(){}.getType();
                    List<GoodEntity> temp = gson.fromJson(gson.toJson(resultBean.getData()), type);
                    // Appends instead of replacing, which is how later pages extend the grid.
                    sosoGoodList.addAll(temp);
                    int what = msg.what;
                    loading.stop();
                    loading.setVisibility(View.INVISIBLE);
                    // Every message is sent with what 0, so the case 0 branch runs for each
                    // accepted reply and rebuilds the adapter over the whole list.
                    switch (what){
                        case 0:
                            itemAdapter = new GoodListItemAdapter(context);
                            itemAdapter.setList(sosoGoodList);
                            goodListView.setAdapter(itemAdapter);
                            itemAdapter.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }
                } else {
                    // Any other status, on any page, only hides the loading view and shows a
                    // toast; the list is left as it was.
                    loading.stop();
                    loading.setVisibility(View.INVISIBLE);
                    Toast.makeText(context, "未搜索到结果!", Toast.LENGTH_LONG).show();
                }

            }
        };


            // pageId is the page number as text. FormBody.Builder.add rejects null values, so type
            // and contextData must both be non-null here.
            FormBody formBody = new FormBody.Builder()
                    .add("pageId",""+page)
                    .add("type", type)
                    .add("soso", contextData)
                    .build();
            Request request = new Request.Builder()
                    .url("https://backend.example/hsm/good/soso/v1")
                    .addHeader("token", Config.TOKKEN)
                    .post(formBody)
                    .build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Failure hides the loading view on the UI thread; nothing reaches the
                    // handler, so the list is unchanged.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loading.stop();
                            loading.setVisibility(View.INVISIBLE);
                            Tools.toastNetworkError(context);
                        }
                    });
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Runs on an OkHttp worker thread: the body is read and parsed here, and only
                    // the parsed bean crosses to the main thread.
                    String json = response.body().string();
                    Log.e("json-soso", json);
                    ResultBean resultBean = gson.fromJson(json, ResultBean.class);
                    // The arguments are what 0, arg1 set to the captured version, and arg2 0, with
                    // the bean as obj; arg1 is what the stale check compares.
                    Message msg = goodViewhandler.obtainMessage(0, version, 0, resultBean);
                    goodViewhandler.sendMessage(msg);
                }
            });

    }


    /**
     * Each tab click sets type, styles its own tab as selected (bold, orange, bottom drawable) and
     * greys the other two. It then clears the list and reloads page 1 with the current keyword.
     */
    private void exeType(){

        taobaoTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SosoListGoodActivity.this.type= "淘宝";
                taobaoTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                taobaoTypeView.setTextColor(Color.parseColor("#FB8624"));
                taobaoTypeView.setTypeface(Typeface.DEFAULT_BOLD);
                Drawable drawable = SosoListGoodActivity.this.context.getResources().getDrawable(R.drawable.gdt_ic_seekbar_progress);
                taobaoTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,drawable);

                jdTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                jdTypeView.setTextColor(Color.GRAY);
                jdTypeView.setTypeface(Typeface.DEFAULT);
                jdTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);

                pddTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                pddTypeView.setTextColor(Color.GRAY);
                pddTypeView.setTypeface(Typeface.DEFAULT);
                pddTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);

                // Clearing before requesting page 1 stops the first reply for the new type from
                // being appended after rows of the old type.
                sosoGoodList.clear();
                initData(1, SosoListGoodActivity.this.sosoKey, SosoListGoodActivity.this.type);
            }
        });

        // Same steps as the first tab, with this tab's type string; each handler resets the other
        // two tabs, so after a click only the clicked tab looks selected.
        jdTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SosoListGoodActivity.this.type= "京东";
                jdTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                jdTypeView.setTextColor(Color.parseColor("#FB8624"));
                jdTypeView.setTypeface(Typeface.DEFAULT_BOLD);
                Drawable drawable = SosoListGoodActivity.this.context.getResources().getDrawable(R.drawable.gdt_ic_seekbar_progress);
                jdTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,drawable);

                taobaoTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                taobaoTypeView.setTextColor(Color.GRAY);
                taobaoTypeView.setTypeface(Typeface.DEFAULT);
                taobaoTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);

                pddTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                pddTypeView.setTextColor(Color.GRAY);
                pddTypeView.setTypeface(Typeface.DEFAULT);
                pddTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);

                sosoGoodList.clear();
                initData(1, SosoListGoodActivity.this.sosoKey, SosoListGoodActivity.this.type);
            }
        });

        pddTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SosoListGoodActivity.this.type= "拼多多";
                pddTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                pddTypeView.setTextColor(Color.parseColor("#FB8624"));
                pddTypeView.setTypeface(Typeface.DEFAULT_BOLD);
                Drawable drawable = SosoListGoodActivity.this.context.getResources().getDrawable(R.drawable.gdt_ic_seekbar_progress);
                pddTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,drawable);

                jdTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                jdTypeView.setTextColor(Color.GRAY);
                jdTypeView.setTypeface(Typeface.DEFAULT);
                jdTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);

                taobaoTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                taobaoTypeView.setTextColor(Color.GRAY);
                taobaoTypeView.setTypeface(Typeface.DEFAULT);
                taobaoTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);

                sosoGoodList.clear();
                initData(1, SosoListGoodActivity.this.sosoKey, SosoListGoodActivity.this.type);
            }
        });


    }


    /**
     * Gives the initial type the same styling a tab click would, but neither clears nor loads
     * data, because onCreate has already started the first load.
     */
    private void selectType(String type){
        if (type.equals("淘宝")) {
            taobaoTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            taobaoTypeView.setTextColor(Color.parseColor("#FB8624"));
            taobaoTypeView.setTypeface(Typeface.DEFAULT_BOLD);
            Drawable drawable = this.context.getResources().getDrawable(R.drawable.gdt_ic_seekbar_progress);
            taobaoTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,drawable);

            jdTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            jdTypeView.setTextColor(Color.GRAY);
            jdTypeView.setTypeface(Typeface.DEFAULT);
            jdTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);

            pddTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            pddTypeView.setTextColor(Color.GRAY);
            pddTypeView.setTypeface(Typeface.DEFAULT);
            pddTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);


        } else if (type.equals("京东")){
            jdTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            jdTypeView.setTextColor(Color.parseColor("#FB8624"));
            jdTypeView.setTypeface(Typeface.DEFAULT_BOLD);
            Drawable drawable = this.context.getResources().getDrawable(R.drawable.gdt_ic_seekbar_progress);
            jdTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,drawable);

            taobaoTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            taobaoTypeView.setTextColor(Color.GRAY);
            taobaoTypeView.setTypeface(Typeface.DEFAULT);
            taobaoTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);

            pddTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            pddTypeView.setTextColor(Color.GRAY);
            pddTypeView.setTypeface(Typeface.DEFAULT);
            pddTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);


        } else if (type.equals("拼多多")) {
            pddTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            pddTypeView.setTextColor(Color.parseColor("#FB8624"));
            pddTypeView.setTypeface(Typeface.DEFAULT_BOLD);
            Drawable drawable = this.context.getResources().getDrawable(R.drawable.gdt_ic_seekbar_progress);
            pddTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,drawable);

            jdTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            jdTypeView.setTextColor(Color.GRAY);
            jdTypeView.setTypeface(Typeface.DEFAULT);
            jdTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);

            taobaoTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            taobaoTypeView.setTextColor(Color.GRAY);
            taobaoTypeView.setTypeface(Typeface.DEFAULT);
            taobaoTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);


        }
    }

}
