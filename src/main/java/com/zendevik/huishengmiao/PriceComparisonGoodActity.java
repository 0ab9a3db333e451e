/*
 * Shows a price comparison for one product from the launching intent: a best-offer list, plus a
 * grid and a lowest-price label for each of 淘宝, 京东 and 拼多多. onCreate reads two serializable
 * extras: the product, used for its main image URL, and a ResultBean of comparison data. When that
 * result has status "0001", onCreate unpacks its nested maps into typed lists and passes them to
 * the four init methods. A background thread meanwhile downloads the main image and stores its
 * perceptual hash in mainImgHashString, which the price labels forward to BiJiaGoodListActivity
 * together with the whole ResultBean.
 */
package com.zendevik.huishengmiao;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.huishengmiao.adapter.ListViewGoodAdapter;
import com.zendevik.huishengmiao.adapter.ListViewPriceComparisonAdapter;
import com.zendevik.huishengmiao.entity.GoodEntity;
import com.zendevik.huishengmiao.entity.ResultBean;
import com.zendevik.huishengmiao.utils.ImagePHash;
import com.zendevik.huishengmiao.view.HomeGoodGridView;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

public class PriceComparisonGoodActity extends AppCompatActivity {

    /**
     * Application context, used for the adapters and for building the Intents that open other
     * screens.
     */
    private Context context;
    private Handler zuijiaHandler = null;

    private OkHttpClient okHttpClient = new OkHttpClient();
    private Gson gson = new Gson();

    /**
     * Holds the "hotGood" entries, filled by initZuiJia; tapping a row opens GoodDetailsActivity.
     */
    private ListView zuijiaListView;

    private TextView tbMinPriceTextView;
    private TextView jdMinPriceTextView;
    private TextView pddMinPriceTextView;
    private TextView countTextView;

    private HomeGoodGridView taobao;
    private HomeGoodGridView jd;
    private HomeGoodGridView pdd;

    private ListViewPriceComparisonAdapter taobaoAdapter;
    private ListViewPriceComparisonAdapter jdAdapter;
    private ListViewPriceComparisonAdapter pddAdapter;

    private ListViewGoodAdapter listZuijiaAdapter;

    /**
     * Comparison result from the "bijiainfo" extra, kept so the click handlers can pass it on to
     * the next screens.
     */
    ResultBean bijiaData = null;

    /**
     * Written by the download thread in onCreate; stays null until that thread finishes, or for
     * good if the download or decode throws, so a price label tapped early sends null.
     */
    private String mainImgHashString = null;
    Bitmap mainImgBit = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.price_comparison_layout);
        context = getApplicationContext();
        zuijiaListView = (ListView) findViewById(R.id.good_zuijia_list);
        taobao = (HomeGoodGridView) findViewById(R.id.pric_comparison_taobao_gridview);
        jd = (HomeGoodGridView) findViewById(R.id.pric_comparison_jd_gridview);
        pdd = (HomeGoodGridView) findViewById(R.id.pric_comparison_pdd_gridview);
        tbMinPriceTextView = (TextView) findViewById(R.id.price_comparison_tb_minprice);
        jdMinPriceTextView = (TextView) findViewById(R.id.price_comparison_jd_minprice);
        pddMinPriceTextView = (TextView) findViewById(R.id.price_comparison_pdd_minprice);
        countTextView = (TextView) findViewById(R.id.huishengmiao_counttext);
        ImageButton backBut = (ImageButton) findViewById(R.id.price_comparison_back);
        backBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Thread()
                {
                    public void run() {
                        try{
                            Instrumentation inst=new Instrumentation();
                            // sendKeyDownUpSync refuses to run on the main thread, hence the
                            // separate thread; the injected back key closes this screen as a
                            // hardware back press would.
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        } catch (Exception ignored) {}
                    }
                }.start();
            }
        });

        //商品主图
        final String url =  ((GoodEntity) getIntent().getSerializableExtra("good")).getMainPic();
        //开线程获取商品主图
        try {
            // Network access is not allowed on the main thread, so the image is fetched and hashed
            // here; any failure is only logged and leaves both image fields unset.
            new Thread(){
                @Override
                public void run() {
                    URL url1;
                    try {
                        url1 = new URL(url);
                        InputStream in = url1.openStream();
                        mainImgBit = BitmapFactory.decodeStream(in);
                        in.close();
                        mainImgHashString = ImagePHash.getHashString(mainImgBit);
                    } catch (Exception e) {
                        e.printStackTrace();}
                }
            }.start();
        } catch (Exception e){
            e.printStackTrace();
        }

        //智能比价数据
        bijiaData = (ResultBean) getIntent().getSerializableExtra("bijiainfo");
        // With a missing extra or any other status, initZuiJia never runs, so the price labels and
        // the list get no click handlers and only the back button works.
        if(bijiaData != null && bijiaData.getStatus().equals("0001")) {
            Map<String, Object> dataMap = (Map) bijiaData.getData();
            Map<String, Object> goodListMap = (Map) dataMap.get("goodList");
            // getData yields generic maps and lists, so each section is written back to JSON and
            // re-read with a TypeToken to obtain a typed List<GoodEntity>.
            List<GoodEntity> best = gson.fromJson(gson.toJson(dataMap.get("hotGood")), new TypeToken<List<GoodEntity>>(){}.getType());
            List<GoodEntity> tb = gson.fromJson(gson.toJson(goodListMap.get("tb")), new TypeToken<List<GoodEntity>>(){}.getType());
            List<GoodEntity> jd = gson.fromJson(gson.toJson(goodListMap.get("jd")), new TypeToken<List<GoodEntity>>(){}.getType());
            List<GoodEntity> pdd = gson.fromJson(gson.toJson(goodListMap.get("pdd")), new TypeToken<List<GoodEntity>>(){}.getType());

            // Counted before the init methods insert their platform placeholder at index 0, so the
            // total covers real results only; e.g. 5 + 3 + 0 gives 8.
            int countSum = tb.size() + jd.size() + pdd.size();
            countTextView.setText("惠省喵为您找到了相关结果约" + countSum + "个");
            initZuiJia(best);
            initTaobao(tb);
            initJd(jd);
            initPdd(pdd);
        }
    }

    /**
     * Binds the best list and sets each platform's lowest-price label from the entries of matching
     * type; when several entries share a type the last one wins, and a platform with no entry
     * keeps its layout text. It also wires the three labels and the list rows to their follow-up
     * screens.
     */
    private void initZuiJia(final List<GoodEntity> list) {
        listZuijiaAdapter = new ListViewGoodAdapter(context);
        listZuijiaAdapter.setList(list);
        zuijiaListView.setAdapter(listZuijiaAdapter);
        listZuijiaAdapter.notifyDataSetChanged();
        for(GoodEntity entity : list) {
            if(entity.getType().equals("淘宝")) {
                tbMinPriceTextView.setText("￥" + entity.getActualPrice() + " ");
            } else if(entity.getType().equals("京东")) {
                jdMinPriceTextView.setText("￥" + entity.getActualPrice() + " ");
            } else if(entity.getType().equals("拼多多")) {
                pddMinPriceTextView.setText("￥" + entity.getActualPrice() + " ");
            }
        }
        // Each label opens BiJiaGoodListActivity with its platform name as "type";
        // mainImgHashString is read at tap time, so a hash finished after setup is still sent.
        tbMinPriceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BiJiaGoodListActivity.class);
                intent.putExtra("type", "淘宝");
                intent.putExtra("mainImgString", mainImgHashString);
                intent.putExtra("bijiainfo", bijiaData);
                startActivity(intent);
            }
        });
        jdMinPriceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BiJiaGoodListActivity.class);
                intent.putExtra("type", "京东");
                intent.putExtra("mainImgString", mainImgHashString);
                intent.putExtra("bijiainfo", bijiaData);
                startActivity(intent);
            }
        });
        pddMinPriceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BiJiaGoodListActivity.class);
                intent.putExtra("type", "拼多多");
                intent.putExtra("mainImgString", mainImgHashString);
                intent.putExtra("bijiainfo", bijiaData);
                startActivity(intent);
            }
        });

        zuijiaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(context, GoodDetailsActivity.class);
                GoodEntity good = (GoodEntity) zuijiaListView.getItemAtPosition(position);
                intent.putExtra("goood", good);
                intent.putExtra("bijia", bijiaData);
                startActivity(intent);
            }
        });
    }


    /**
     * Prepends a placeholder holding only a platform icon and title, then shows at most four
     * items: 5 results become 6 entries and are cut to 4 (placeholder plus three), while an empty
     * list shows the placeholder alone. The passed list itself is changed by the insertion.
     */
    private void initTaobao(List<GoodEntity> list) {
        GoodEntity entity = new GoodEntity();
        entity.setMainPic("http://shop.example/imgs/hsm/other/icon_app_jump_other_tb.png");
        entity.setTitle("淘宝");
        list.add(0, entity);
        int cont = list.size();
        if(cont >= 4) {
            cont = 4;
        }
        taobaoAdapter = new ListViewPriceComparisonAdapter(context);
        // subList is a view backed by the list, not a copy.
        taobaoAdapter.setList(list.subList(0, cont));
        taobao.setAdapter(taobaoAdapter);

    }

    /**
     * Same steps as initTaobao for the 京东 grid: placeholder at index 0, then at most four entries.
     */
    private void initJd(List<GoodEntity> list) {
        GoodEntity entity = new GoodEntity();
        entity.setMainPic("http://shop.example/imgs/hsm/other/icon_app_jump_other_jd.png");
        entity.setTitle("京东");
        list.add(0, entity);
        int cont = list.size();
        if(cont >= 4) {
            cont = 4;
        }
        jdAdapter = new ListViewPriceComparisonAdapter(context);
        jdAdapter.setList(list.subList(0, cont));
        jd.setAdapter(jdAdapter);
    }

    /**
     * Same steps for the 拼多多 grid, with its own icon and title.
     */
    private void initPdd(List<GoodEntity> list) {
        GoodEntity entity = new GoodEntity();
        entity.setMainPic("http://shop.example/imgs/hsm/other/icon_app_jump_other_pdd.png");
        entity.setTitle("拼多多");
        list.add(0, entity);
        int cont = list.size();
        if(cont >= 4) {
            cont = 4;
        }
        pddAdapter = new ListViewPriceComparisonAdapter(context);
        pddAdapter.setList(list.subList(0, cont));
        pdd.setAdapter(pddAdapter);

    }
}
