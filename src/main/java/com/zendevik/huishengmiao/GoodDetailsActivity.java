/*
 * Shows one product passed in the "goood" intent extra and turns it into a detail screen. The
 * screen holds labels, images, a price-history line chart, a grid of comparison items, a local
 * favourite toggle and a buy button that opens the seller's app or a browser. Each server call
 * runs on OkHttp's background threads, parses the reply into a ResultBean and posts it to a
 * Handler bound to the main looper, so only those handlers touch views. The type code worked out
 * in onCreate is shared by the history request, the link request and the branch choice in
 * shopHandler. bijiaData either arrives from the intent or is filled by the comparison fetch, and
 * is passed on to the screens opened from here. The static Config fields TOKKEN, PHONE and
 * HSM_MODE are read when requests are built and are written back from successful replies.
 */
package com.zendevik.huishengmiao;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.huishengmiao.adapter.BiJiaAdapter;
import com.zendevik.huishengmiao.adapter.ListViewGoodDetialsAdapter;
import com.zendevik.huishengmiao.dao.IStoreDao;
import com.zendevik.huishengmiao.dao.imp.StoreDaoImp;
import com.zendevik.huishengmiao.entity.GoodEntity;
import com.zendevik.huishengmiao.entity.HistoricalPriceEntity;
import com.zendevik.huishengmiao.entity.ResultBean;
import com.zendevik.huishengmiao.utils.ClipBoardUtil;
import com.zendevik.huishengmiao.utils.CommonUtil;
import com.zendevik.huishengmiao.utils.Config;
import com.zendevik.huishengmiao.utils.GlideRoundTransform;
import com.zendevik.huishengmiao.utils.PhoneHttpUtils;
import com.zendevik.huishengmiao.utils.Tools;
import com.zendevik.huishengmiao.view.HsmGoodListView;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class GoodDetailsActivity extends AppCompatActivity {
    /**
     * Application context, set in onCreate and used for intents, toasts, adapters and shared
     * preferences. It is the application context, so starting activities from it depends on the
     * flags Android requires for a non-activity context.
     */
    private Context context = null;
    /**
     * This activity itself, passed to CommonUtil.isPkgInstalled when shopHandler checks for an
     * installed shopping app.
     */
    private Activity activity = null;
    /**
     * Receives the price-history reply on the main thread so the chart can be filled and shown
     * there.
     */
    Handler hisPriceHandler = null;
    /**
     * One OkHttp client serves every request made from this screen, so they share its connection
     * pool and dispatcher threads.
     */
    private OkHttpClient okHttpClient = new OkHttpClient();
    private Gson gson = new Gson();
    /**
     * Turns each history timestamp into a month-day x-axis label, for example a timestamp on the
     * fifth of March becomes "03-05".
     */
    private DateFormat format = new SimpleDateFormat("MM-dd");

    private Handler shopHandler = null;
    /**
     * Numeric marketplace code sent as the "type" form field with the history and link requests
     * and used to pick the jump branch in shopHandler. onCreate sets it to 3, 2 or 1, and it stays
     * 0 when no case matches.
     */
    private int type = 0;
    private Handler bijiaHandler = null;
    private GridView bijiaGridView = null;
    private TextView good_details_type;
    /**
     * Comparison result for this product. It is forwarded to clicked comparison items and to the
     * comparison screen, so a screen opened with it skips its own fetch in parseBiJia.
     */
    ResultBean bijiaData = null;

    private LineChartView lineChartView = null;
    /**
     * Chart data built in hisPriceHandler. Point i and x-axis label i share the same x value i,
     * which keeps each price under its date.
     */
    private List<PointValue> mPointValues = new ArrayList<>();
    private List<AxisValue> mAxisXValues = new ArrayList<>();

    private TextView shouchangBut = null;
    /**
     * Whether this product is in the local favourites. Together with storeId it decides whether a
     * click on shouchangBut deletes the row with that id or adds a new one.
     */
    private boolean isShouChang = false;
    private IStoreDao storeDao = null;
    private String storeId = null;
    Handler baseInfoHandler = null;
    Handler checkShouChangHandler = null;
    Handler hsmMdelHandler = null;

    private String source = null;
    /**
     * Amount shown on the buy button, equal to the coupon value plus the rebate rounded to two
     * decimals.
     */
    double goumaiSheng = 0;

    private TextView pddButtonTTextView;
    /**
     * Dialog content inflated once in onCreate and attached to showDialog only when shopHandler
     * needs it.
     */
    private View pddDialogView;
    private Dialog showDialog;

    Button good_details_shop = null;
    String taobaoAuthUrl = "";


    /**
     * Builds the whole screen in one pass. It starts the login check, reads the product, starts
     * the favourite lookup, fills the views, then starts the history request and wires the click
     * handlers. The asynchronous replies arrive later through the handlers created here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_details);
        context = getApplicationContext();
        // The DAO is given the activity. Favourites are stored per phone, so every lookup below
        // needs Config.PHONE.
        storeDao = new StoreDaoImp(this);
        activity = this;
        lineChartView = findViewById(R.id.price_LineChart);
        // Inflated without a parent because it becomes the dialog's content view later, not part
        // of this layout.
        pddDialogView = getLayoutInflater().inflate(R.layout.dialog_pdd_shouquan_layout, null);
        pddButtonTTextView = pddDialogView.findViewById(R.id.dialog_pdd_buttextview);
        showDialog = new Dialog(this, R.style.Theme_dialogGood);
        ImageButton imageButton = pddDialogView.findViewById(R.id.dialog_pdd_close);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide keeps the dialog and its content so shopHandler can show it again without
                // rebuilding it.
                showDialog.hide();
            }
        });

        shouchangBut = findViewById(R.id.good_details_shouchang);
        // Runs before the rest of the screen is built. It may start the phone selection screen or
        // an async login, and this activity keeps building either way.
        checkLogin();

        bijiaGridView = findViewById(R.id.good_details_gridview);
        good_details_type = findViewById(R.id.good_details_type);
        bijiaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tapped comparison item opens a new instance of this same screen for that item.
                // It passes the current bijiaData, so the new screen renders the grid from it
                // instead of refetching.
                Intent intent = new Intent(context, GoodDetailsActivity.class);
                GoodEntity goodEntity = (GoodEntity) bijiaGridView.getItemAtPosition(position);
                intent.putExtra("goood", goodEntity);
                intent.putExtra("bijia", bijiaData);
                startActivity(intent);
            }
        });
        ImageButton backBut = findViewById(R.id.good_details_back);
        backBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Presses Back by injecting a key event so the normal back handling runs.
                // Instrumentation's synchronous key injection cannot run on the main thread, which
                // is why it is wrapped in a new thread, and any exception it throws is dropped.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Instrumentation inst = new Instrumentation();
                            inst.sendKeyDownUpSync(android.view.KeyEvent.KEYCODE_BACK);
                        } catch (Exception e) {

                        }
                    }
                }.start();
            }
        });
        // The extra is cast and used without a null check, so the caller must always supply a
        // GoodEntity with a non-null type and shopType.
        final GoodEntity entity = (GoodEntity) getIntent().getSerializableExtra("goood");


        source = getIntent().getStringExtra("source");
        if (entity.getType().equals("京东")) {
            // The id of this marketplace type can arrive as a decimal string. Parsing it as a
            // double and truncating to long turns "12345.0" into "12345" before it is used for
            // lookups and requests.
            entity.setGood_id(new Double(entity.getGood_id()).longValue() + "");
        }

        // The favourite lookup is keyed by phone. With no phone known yet, the phone is fetched
        // first and the lookup runs in checkShouChangHandler. Otherwise the lookup runs at once in
        // the else branch.
        if (Config.PHONE.equals("")) {
            if (Config.TOKKEN.equals("")) {
                Tools.getToken(context);//等待tokken
            }
            // Bound to the main looper so the database lookup and the icon change happen on the UI
            // thread once the phone has arrived.
            checkShouChangHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if (msg.what == 0) {
                        //首先查询 是否是收藏的
                        final GoodEntity store = storeDao.getStore(Config.PHONE, entity.getGood_id(), entity.getType());
                        if (store != null) {
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_shoucanxuanzhong);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                            shouchangBut.setCompoundDrawables(null, drawable, null, null);
                            // Kept so a later click on shouchangBut can delete this exact row.
                            storeId = store.getId();
                            isShouChang = true;
                        }
                    }
                }
            };
            // Empty body, because this endpoint identifies the user from the token header, which
            // is read from Config.TOKKEN when the request is built.
            FormBody body = new FormBody.Builder()
                    .build();
            Request request = new Request.Builder()
                    .url("https://www.backend.example/hsm/user/baseinfo/v1")
                    .addHeader("token", Config.TOKKEN)
                    .post(body)
                    .build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String json = response.body().string();
                    final ResultBean resultBean = gson.fromJson(json, ResultBean.class);
                    // Only status "0001" counts as success. Any other status leaves PHONE empty
                    // and the favourite icon unchanged.
                    if (resultBean.getStatus().equals("0001")) {

                        // data arrives as a generic Gson object, so it is written back to JSON and
                        // re-read as a Map to pull out "phone". A reply whose data lacks "phone"
                        // fails here with a null pointer.
                        Config.PHONE = gson.fromJson(gson.toJson(resultBean.getData()), Map.class).get("phone").toString();
                        // Hands the result to the main thread, where the favourite lookup and the
                        // view update happen.
                        checkShouChangHandler.sendMessage(checkShouChangHandler.obtainMessage(0, resultBean));
                    }
                }
            });
        } else {
            //首先查询 是否是收藏的
            final GoodEntity store = storeDao.getStore(Config.PHONE, entity.getGood_id(), entity.getType());
            if (store != null) {
                store.getId();
            }
            if (store != null) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_shoucanxuanzhong);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                shouchangBut.setCompoundDrawables(null, drawable, null, null);
                storeId = store.getId();
                isShouChang = true;
            }
        }


        //End 检查是否是收藏
        shouchangBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deleting changes the icon at once. Adding goes through addStore, which changes
                // the icon and flags only after the base-info reply succeeds, so the icon may stay
                // unchanged for a moment or for good on failure.
                if (isShouChang) {
                    //删除收藏
                    storeDao.deleteStoreById(storeId);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_shoucang);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                    shouchangBut.setCompoundDrawables(null, drawable, null, null);
                    isShouChang = false;
                } else {
                    addStore(entity);
                }
            }
        });


        // Null when this screen was not opened from a comparison item. In that case parseBiJia
        // fetches the comparison list from the server.
        bijiaData = (ResultBean) getIntent().getSerializableExtra("bijia");
        parseBiJia(bijiaData, entity);
        good_details_type.setText(entity.getType());
        String mainPicStr = entity.getMainPic();
        ImageView mainPic = findViewById(R.id.good_details_img);
        // The main image is loaded without disk caching, is centre-cropped and rounded with radius
        // 15, and shows hsm_bg until it loads.
        Glide.with(this).load(mainPicStr)
                .transform(new CenterCrop(this), new GlideRoundTransform(this, 15))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.hsm_bg)
                .dontAnimate()
                .crossFade().into(mainPic);
        final TextView title = findViewById(R.id.details_good_title_id);
        title.setText(entity.getTitle());
        // Picks the badge shown left of the title from type and, for the first type, from
        // shopType. Types that match no case get no badge.
        if (entity.getType().equals("淘宝")) {
            if (entity.getShopType().equals("天猫")) {
                Drawable drawable = getResources().getDrawable(R.drawable.tianmao);
                // setCompoundDrawables draws nothing for a drawable without bounds, so each badge
                // gets its intrinsic size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                title.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_app_jump_other_tb_min);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                title.setCompoundDrawables(drawable, null, null, null);
            }
        } else if (entity.getType().equals("京东")) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_app_jump_other_jd_min);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            title.setCompoundDrawables(drawable, null, null, null);
        } else if (entity.getType().equals("拼多多")) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_app_jump_other_pdd_min);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            title.setCompoundDrawables(drawable, null, null, null);
        }
        TextView fanli = findViewById(R.id.details_good_fanli);
        fanli.setText(entity.getFanli() + "元");
        TextView youhuijuan = findViewById(R.id.details_good_youhuijuan);
        // A coupon value of exactly 0 hides the coupon label. Any other value, including a
        // negative one, is shown with the currency suffix.
        if (entity.getCouponPrice() == 0) {
            youhuijuan.setVisibility(View.GONE);
        } else {
            youhuijuan.setVisibility(View.VISIBLE);
            youhuijuan.setText(entity.getCouponPrice() + "元");
        }
        TextView xiaoliang = findViewById(R.id.details_good_xiaoliang);
        xiaoliang.setText("月销量" + entity.getMonthSales());
        TextView juanhoujia = findViewById(R.id.details_good_juanhoujia);
        juanhoujia.setText(entity.getActualPrice() + "元");
        TextView yuanjiaDel = findViewById(R.id.details_good_yuanjia);
        // Strikes through the original price so it reads as the pre-discount price next to the
        // price after coupon.
        yuanjiaDel.getPaint().setStrikeThruText(true);
        yuanjiaDel.setText(entity.getOriginalPrice() + "元");
        View shopLayout = findViewById(R.id.good_details_shopLayout);
        // The shop block is hidden when the name is null or empty. The logo is loaded only when
        // non-empty, and unlike the main image it uses full disk caching.
        if (entity.getShopName() == null || entity.getShopName().equals("")) {
            shopLayout.setVisibility(View.GONE);
        } else {
            shopLayout.setVisibility(View.VISIBLE);
            TextView shopName = findViewById(R.id.good_details_shopname);
            shopName.setText(entity.getShopName());
            ImageView shoplogo = findViewById(R.id.good_details_shoplogo);
            if (entity.getShopLogo() != null && !entity.getShopLogo().equals("")) {
                Glide.with(this).load(entity.getShopLogo())
                        .transform(new CenterCrop(this), new GlideRoundTransform(this, 15))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.hsm_bg)
                        .dontAnimate()
                        .crossFade().into(shoplogo);
            }
        }


        TextView topPage = findViewById(R.id.good_details_topPage);
        topPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
            }
        });
        Button fenxiang = findViewById(R.id.good_details_fenxiang_but);
        // One marketplace type shows its second rebate field fanli2 as the share reward. All other
        // types show fanli.
        if (entity.getType().equals("拼多多")) {
            fenxiang.setText("分享奖/" + entity.getFanli2());
        } else {
            fenxiang.setText("分享奖/" + entity.getFanli());
        }
        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodConversionLinkActivity.class);
                intent.putExtra("goood", entity);
                startActivity(intent);
            }
        });
        good_details_shop = findViewById(R.id.good_details_shop);
        // Example: a coupon of 5 and a rebate of 1.234 give 6.234, and HALF_UP at scale 2 yields
        // 6.23 for the button label "购买省/6.23".
        double heBiJia = entity.getCouponPrice() + entity.getFanli();
        goumaiSheng = new BigDecimal(heBiJia).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        good_details_shop.setText("购买省/" + goumaiSheng);


        HsmGoodListView goodListView = findViewById(R.id.good_details_listview);

        ListViewGoodDetialsAdapter detialsAdapter = new ListViewGoodDetialsAdapter(this);
        // The adapter is attached only when the entity carries an image list. With none, the list
        // view keeps no adapter and the notify call below has nothing to refresh.
        if (entity.getImgs() != null) {
            detialsAdapter.setList(entity.getImgs());
            goodListView.setAdapter(detialsAdapter);
        }

        detialsAdapter.notifyDataSetChanged();
        // shopType is tested first, so an item whose shopType is either of these two values gets
        // code 3 whatever its type. Otherwise type alone picks 2 or 1, and anything else leaves 0.
        if (entity.getShopType().equals("淘宝") || entity.getShopType().equals("天猫")) {
            type = 3;
        } else if (entity.getType().equals("京东")) {
            type = 2;
        } else if (entity.getType().equals("拼多多")) {
            type = 1;
        }
        // A non-"0001" status or an empty list hides the chart. On success the generic data is
        // re-read through JSON as a list of HistoricalPriceEntity and plotted.
        hisPriceHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ResultBean resultBean = (ResultBean) msg.obj;
                if (!resultBean.getStatus().equals("0001")) {
                    lineChartView.setVisibility(View.GONE);
                } else {
                    lineChartView.setVisibility(View.VISIBLE);
                    List<HistoricalPriceEntity> historicalPriceEntities = gson.fromJson(gson.toJson(resultBean.getData()), new TypeToken<List<HistoricalPriceEntity>>() {
                    }.getType());
                    Log.e("历史价格---------", "start----------------------------");
                    if (msg.what == 0 && historicalPriceEntities != null && historicalPriceEntities.size() > 0) {

                        Log.e("历史价格---------", "start 1111111111111111----------------------------");
                        Log.e("历史价格---------", historicalPriceEntities.size() + "zzzzzzzz");
                        List<String> dateStrs = new ArrayList<>();
                        List<Double> prices = new ArrayList<>();
                        // flag is the list index used as the x value. Three entries give points at
                        // x 0, 1 and 2, each labelled with its month-day date, in the order the
                        // server sent them.
                        int flag = 0;
                        for (HistoricalPriceEntity historicalPriceEntity : historicalPriceEntities) {
                            String mdstr = format.format(new Date(historicalPriceEntity.getTime()));
                            mAxisXValues.add(new AxisValue(flag).setLabel(mdstr));//将时间放入x轴
                            mPointValues.add(new PointValue(flag, new Double(historicalPriceEntity.getPrice()).floatValue()));//放入价格
                            flag++;
                        }

                        // Must run after both lists are filled, because initLineChart reads them
                        // to build the line and the x axis.
                        initLineChart();

                    } else {
                        lineChartView.setVisibility(View.GONE);
                    }
                }
            }
        };
        //获得历史数据
        FormBody body = new FormBody.Builder()
                .add("type", type + "")
                .add("goodId", entity.getGood_id())
                .build();
        // The history request sends only the type code and product id, with no token header. Its
        // result goes to hisPriceHandler whatever the status, and a network failure leaves the
        // chart as the layout defines it.
        Request request = new Request.Builder()
                .url("https://www.backend.example/hsm/good/getHistoricalPrice/v1")
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the string is kept and parsed from it.
                String json = response.body().string();
                Log.e("json", json + "");
                final ResultBean resultBean = gson.fromJson(json, ResultBean.class);
                hisPriceHandler.sendMessage(hisPriceHandler.obtainMessage(0, resultBean));
            }
        });

        // Turns the link reply into a jump to the seller. The target URL is the first non-null of
        // couponClickUrl, clickURL and shortURL in the reply data.
        shopHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Log.e("xxxxx", "zzzz");
                ResultBean resultBean = (ResultBean) msg.obj;
                if (msg.what == 0) {
                    if (resultBean.getStatus().equals("0001")) {
                        // The clipboard is cleared before each jump. In one branch below a token
                        // is copied into it right after.
                        ClipBoardUtil.clear(context);
                        //跳转
                        final Map data = (Map) resultBean.getData();
                        Object couponClickUrlObj = data.get("couponClickUrl");
                        if (couponClickUrlObj == null) {
                            couponClickUrlObj = data.get("clickURL");
                        }
                        if (couponClickUrlObj == null) {
                            couponClickUrlObj = data.get("shortURL");
                        }
                        String couponClickUrl = null;
                        if (couponClickUrlObj != null) {
                            couponClickUrl = couponClickUrlObj.toString();
                        }
                        // Codes 3 and 5 share this branch. When the shopping app is installed, the
                        // mode in Config.HSM_MODE decides between copying a token and opening the
                        // app directly. Without the app the URL goes to the browser.
                        if (type == 3 || type == 5) {
                            Log.e("=============", couponClickUrl);
                            if (CommonUtil.isPkgInstalled(activity, "com.taobao.taobao")) {
                                if (Config.HSM_MODE.equals("submit")) {
                                    // In "submit" mode the reply's "tpwd" value is copied under
                                    // the clip label "HMS_COPY", and the user is told to return to
                                    // the shopping app to claim the coupon.
                                    String tpwd = data.get("tpwd").toString();
                                    ClipBoardUtil.copyData(context, tpwd, "HMS_COPY");
                                    Toast.makeText(context, "复制淘口令成功，返回淘宝进行领劵", Toast.LENGTH_LONG).show();
                                } else {
                                    //使用手机淘宝打开
                                    PackageManager mPackageManager = getPackageManager();
                                    Intent intent = mPackageManager.getLaunchIntentForPackage("com.taobao.taobao");
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                                    intent.setData(Uri.parse("taobao://" + couponClickUrl.substring(couponClickUrl.indexOf("//") + 2)));
                                    startActivity(intent);
                                }
                            } else {
                                CommonUtil.openBrowser2(context, couponClickUrl);
                            }
                        } else if (type == 1) {
                            //拼多多
                            if (couponClickUrl == null) {
                                final Object mobileUrl = data.get("mobileUrl");
                                if (mobileUrl != null) {
                                    showDialog.setContentView(pddDialogView);
                                    showDialog.show();
                                    pddButtonTTextView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            CommonUtil.openBrowser2(context, mobileUrl.toString().trim());
                                        }
                                    });
                                }
                            } else {
                                // With the app installed, its main frame activity is opened with
                                // the click URL as data. Otherwise the reply's shortURL, not the
                                // click URL, is opened in the browser.
                                if (CommonUtil.isPkgInstalled(activity, "com.xunmeng.pinduoduo")) {
                                    PackageManager mPackageManager = getPackageManager();
                                    Intent intent = mPackageManager.getLaunchIntentForPackage("com.xunmeng.pinduoduo");
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setClassName("com.xunmeng.pinduoduo", "com.xunmeng.pinduoduo.ui.activity.MainFrameActivity");
                                    intent.setData(Uri.parse(couponClickUrl));
                                    startActivity(intent);
                                } else {
                                    String shortURL = data.get("shortURL").toString();
                                    CommonUtil.openBrowser2(context, shortURL);
                                }
                            }
                        } else if (type == 2) {
                            //京东
                            if (CommonUtil.isPkgInstalled(activity, "com.jingdong.app.mall")) {
                                // The app's deep link takes its target as a JSON params object.
                                // For example the URL "u" yields
                                // params={"category":"jump","des":"m","url":"u"} appended to the
                                // fixed prefix. The key order follows HashMap iteration.
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("category", "jump");
                                params.put("des", "m");
                                params.put("url", couponClickUrl);
                                String json = gson.toJson(params);
                                PackageManager mPackageManager = getPackageManager();
                                Intent intent = mPackageManager.getLaunchIntentForPackage("com.jingdong.app.mall");
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setClassName("com.jingdong.app.mall", "com.jingdong.app.mall.open.InterfaceActivity");
                                intent.setData(Uri.parse("openapp.jdmobile://virtual?params=" + json));
                                startActivity(intent);
                            } else {
                                CommonUtil.openBrowser2(context, couponClickUrl);
                            }
                        }
                    }
                }
            }
        };
        //购买
        good_details_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("SS", "shoping....");
                Log.e("token", "--->>>>" + (Config.TOKKEN == null ? "null" : "***"));
                // Each click sends a new link request with the type code, product id and the token
                // current at click time. Its reply is handled in shopHandler.
                FormBody body = new FormBody.Builder()
                        .add("type", type + "")
                        .add("goodId", entity.getGood_id())
                        .build();
                Request request = new Request.Builder()
                        .url("https://www.backend.example/hsm/good/getLink/v1")
                        .addHeader("token", Config.TOKKEN)
                        .post(body)
                        .build();
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Only this request and the login call in checkLogin tell the user about a
                        // network failure. The other requests fail silently.
                        Tools.toastNetworkError(context);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String json = response.body().string();
                        Log.e("sssjson", json);
                        final ResultBean resultBean = gson.fromJson(json, ResultBean.class);
                        // The reply is always posted, and shopHandler acts only on status "0001".
                        shopHandler.sendMessage(shopHandler.obtainMessage(0, resultBean));
                    }
                });
            }
        });
        LinearLayout fanyongDoc = (LinearLayout) findViewById(R.id.good_details_fanyong_doc);
        fanyongDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rebate rules page in the in-app web view and closes this screen, so
                // Back from that page does not return here.
                Intent intent = new Intent(GoodDetailsActivity.this.context, WebViewActivity.class);
                intent.putExtra("url", "http://www.backend.example/hsmh5/h5/help/help_fanyong.html");
                intent.putExtra("title", "返佣规则");
                GoodDetailsActivity.this.startActivity(intent);
                GoodDetailsActivity.this.finish();
            }
        });
        //商品比价
        LinearLayout bijiaLayout = findViewById(R.id.good_details_bijia);
        bijiaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes bijiaData as it is now. If the comparison fetch has not finished yet it
                // is still null, and the comparison screen gets null.
                Intent intent = new Intent(context, PriceComparisonGoodActity.class);
                intent.putExtra("good", entity);
                intent.putExtra("bijiainfo", bijiaData);
                startActivity(intent);
            }
        });

        Button fenxiangBut = findViewById(R.id.good_details_fenxiang_but);
        // This is the same button as fenxiang above. This listener replaces the earlier one and
        // does the same thing.
        fenxiangBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodConversionLinkActivity.class);
                intent.putExtra("goood", entity);
                startActivity(intent);
            }
        });
    }

    /**
     * Makes sure a stored key and a token exist. With no "hsmKey" in the "u" preferences it opens
     * the phone selection screen. With a key but no token it logs in asynchronously, stores the
     * returned token in Config.TOKKEN and starts PhoneHttpUtils.initPhone. Requests built in
     * onCreate before that reply arrives read the old token value.
     */
    public void checkLogin() {

        SharedPreferences preferences = context.getSharedPreferences("u", Context.MODE_PRIVATE);
        String key = preferences.getString("hsmKey", null);
        // getSharedPreferences returns a non-null object on Android, so in practice only a missing
        // key sends the user to the selection screen.
        if (preferences == null || key == null) {
            startActivity(new Intent(context, UserPhoneSelectActity.class));
        } else {
            //检查登录
            if (Config.TOKKEN == null) {
                // The device identifier is sent with the stored key so the server can tie the
                // login to this device.
                String android_id = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                FormBody body = new FormBody.Builder()
                        .add("key", key)
                        .add("android_id", android_id)
                        .build();
                Request request = new Request.Builder()
                        .url("https://www.backend.example/hsm/user/login/v1")
                        .post(body)
                        .build();
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Tools.toastNetworkError(context);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String json = response.body().string();
                        final ResultBean resultBean = gson.fromJson(json, ResultBean.class);
                        if (resultBean.getStatus().equals("0001")) { //请求成功
                            // On status "0001" the whole data value, converted to a string,
                            // becomes the token used in later token headers.
                            Config.TOKKEN = resultBean.getData().toString();
                            PhoneHttpUtils.initPhone();
                        } else { //跳转到设置页面
                            // Any other status sends the user back to the phone selection screen.
                            // This screen stays underneath.
                            final Intent intent = new Intent(context, UserPhoneSelectActity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    /**
     * Chooses between rendering comparison data already in hand and fetching it. A null bean
     * triggers the network path, and anything else is rendered at once.
     */
    public void parseBiJia(ResultBean resultBean, GoodEntity entity) {
        if (resultBean == null) {//获取价格比较列表
            parseGriceComparisonList(entity);
        } else {
            showBiJiaUi(resultBean);
        }
    }

    /**
     * Posts the whole entity as a JSON body with the token header and stores the reply in
     * bijiaData. The grid is filled only when the HTTP code is 200 and the status is "0001", and a
     * failed request leaves the grid empty.
     */
    private void parseGriceComparisonList(GoodEntity entity) {
        //获得比价数据
        bijiaHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ResultBean resultBean = (ResultBean) msg.obj;
                if (msg.what == 0) {
                    showBiJiaUi(resultBean);
                }
            }
        };
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, gson.toJson(entity));
        Request request = new Request.Builder()
                .url("https://www.backend.example/hsm/good/getGriceComparisonList/v1")
                .addHeader("token", Config.TOKKEN)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Log.e("json", json);
                Log.e("json2", response.code() + "");
                final ResultBean resultBean = gson.fromJson(json, ResultBean.class);
                // Stored before the status checks, so later clicks forward whatever came back,
                // even a reply that was not shown.
                bijiaData = resultBean;
                if (response.code() == 200) {
                    if (resultBean.getStatus().equals("0001")) {
                        // The handler checks what == 0, which obtainMessage here always sets, and
                        // then renders on the main thread.
                        bijiaHandler.sendMessage(bijiaHandler.obtainMessage(0, resultBean));
                    }
                }
            }
        });
    }

    /**
     * Reads the "hotGood" entry of the data map, converts it through JSON into a GoodEntity list
     * and binds it to a new BiJiaAdapter. The data must be a Map, otherwise the cast fails.
     */
    private void showBiJiaUi(ResultBean resultBean) {
        Map data = (Map) resultBean.getData();
        List<GoodEntity> goodEntities = gson.fromJson(gson.toJson(data.get("hotGood")), new TypeToken<List<GoodEntity>>() {
        }.getType());
        BiJiaAdapter biJiaAdapter = new BiJiaAdapter(context);
        biJiaAdapter.setList(goodEntities);
        bijiaGridView.setAdapter(biJiaAdapter);
    }

    /**
     * Adds the product to the favourites in two steps. It first asks the server for the user's
     * base info to learn the phone, then in the main-thread handler writes the row under that
     * phone, records its id and switches the icon. A non-"0001" reply changes nothing.
     */
    private void addStore(final GoodEntity entity) {
        baseInfoHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ResultBean resultBean = (ResultBean) msg.obj;
                if (msg.what == 0) {
                    if (resultBean.getStatus().equals("0001")) {
                        Map data = gson.fromJson(gson.toJson(resultBean.getData()), Map.class);
                        String phone = data.get("phone").toString();
                        storeDao.addStore(entity, phone);
                        // storeId is taken from the entity after the DAO call, so deleting later
                        // depends on the id the entity holds at that point.
                        storeId = entity.getId();
                        isShouChang = true;
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_shoucanxuanzhong);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                        shouchangBut.setCompoundDrawables(null, drawable, null, null);
                    }
                }
            }
        };
        //获取用户基本信息
        FormBody body = new FormBody.Builder()
                .build();
        Request request = new Request.Builder()
                .url("https://www.backend.example/hsm/user/baseinfo/v1")
                .addHeader("token", Config.TOKKEN)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Log.e("json", json);
                final ResultBean resultBean = gson.fromJson(json, ResultBean.class);
                baseInfoHandler.sendMessage(baseInfoHandler.obtainMessage(0, resultBean));
            }
        });
    }

    /**
     * Runs only while Config.HSM_MODE is empty. It fetches the mode string, keeps it process-wide
     * in Config.HSM_MODE, where shopHandler reads it, and then relabels the buy button. The label
     * changes on any reply, whatever mode value came back.
     */
    private void getModel() {
        if (Config.HSM_MODE.equals("")) {
            FormBody body = new FormBody.Builder()
                    .build();
            Request request = new Request.Builder()
                    .url("https://www.backend.example/hsm/other/model/v1")
                    .post(body)
                    .build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String json = response.body().string();
                    final ResultBean resultBean = gson.fromJson(json, ResultBean.class);
                    // The data value is stored as the mode string without a status check.
                    Config.HSM_MODE = resultBean.getData().toString();
                    hsmMdelHandler.sendMessage(hsmMdelHandler.obtainMessage(0, Config.HSM_MODE));
                }
            });
            hsmMdelHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    String hsmModel = (String) msg.obj;
                    if (msg.what == 0) {
                        good_details_shop.setText("复制口令领取");
                    }
                }
            };
        }
    }

    //Line chart
    //初始化LineChart的一些设置
    private void initLineChart() {
        // Builds one straight line through mPointValues in the fixed colour, with round points and
        // a value label on each point.
        Line line = new Line(mPointValues).setColor(Color.parseColor("#FFCD41"));  //折线的颜色
        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形
        line.setCubic(false);//曲线是否平滑
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(true);//曲线的数据坐标是否加上备注
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点 如果为false 则没有原点只有点显示（每个数据点都是个大的圆点）
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);
        // 坐标轴
        Axis axisX = new Axis(); //X轴
        // Tilted date labels of at most 8 characters keep the "MM-dd" labels readable when many
        // points sit close together.
        axisX.setHasTiltedLabels(true);
        axisX.setTextColor(Color.GRAY);  //设置字体颜色
        axisX.setTextSize(10);//设置字体大小
        axisX.setMaxLabelChars(8); //标签最多字符数
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部
        axisX.setHasLines(true); //x 轴分割线

        // Y轴是根据数据的大小自动设置Y轴上限
        Axis axisY = new Axis();  //Y轴
        axisY.setName("");//y轴标注
        axisY.setTextSize(10);//设置字体大小
        data.setAxisYLeft(axisY);  //Y轴设置在左边


        //设置行为属性，支持缩放、滑动以及平移
        lineChartView.setInteractive(true);
        lineChartView.setZoomType(ZoomType.HORIZONTAL);
        lineChartView.setMaxZoom((float) 2);//最大放大比例
        lineChartView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineChartView.setLineChartData(data);
        lineChartView.setVisibility(View.VISIBLE);

        // The visible window is set after the data, because the maximum viewport is computed from
        // it. It then narrows x to 0..7, so the first eight points show and later ones are reached
        // by scrolling. With 30 points the chart opens on x 0 to 7.
        Viewport v = new Viewport(lineChartView.getMaximumViewport());
        v.left = 0;
        v.right = 7;
        lineChartView.setCurrentViewport(v);
    }
}
