/*
 * Drives the goods details screen under Robolectric with goods built from real item links,
 * checking what it shows, where its buy button leads and how its favourite button changes the
 * local store. Each test logs in a fresh phone and opens the screen with the GoodEntity under the
 * extra "goood". It then clicks views and compares the intents they start with the links the
 * server returns for the same good from /good/getLink/v1. install registers a launcher activity so
 * a package counts as present, which moves the buy button from browser links to app schemes. Some
 * clicks are preceded by clearing the queue of started activities, so the next intent read belongs
 * to that click.
 */
package com.zendevik.huishengmiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zendevik.huishengmiao.dao.imp.StoreDaoImp;
import com.zendevik.huishengmiao.entity.GoodEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Map;

import lecho.lib.hellocharts.view.LineChartView;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The good details screen, and its rules (京东 id, 收藏 toggling). */
public class GoodDetailsTest extends TestSupport {
    /**
     * Taobao and 京东 item links passed to good() with the token; the numeric ids inside them are
     * the goodId values posted to the link endpoint and the store keys checked later.
     */
    static final String TB = "https://item.taobao.com/item.htm?id=652318470211";
    static final String JD = "https://item.jd.com/product/100012043978.html";

    /**
     * setup() takes the activity through create, start and resume, so its views exist and its
     * first loads have begun before the caller reads anything.
     */
    private GoodDetailsActivity open(GoodEntity good) {
        return Robolectric.buildActivity(GoodDetailsActivity.class,
                new Intent(context, GoodDetailsActivity.class).putExtra("goood", good)).setup().get();
    }

    /**
     * Adds a Main activity with an ACTION_MAIN and CATEGORY_LAUNCHER filter to pkg, so
     * package-manager queries for a launchable activity find the app; addActivityIfNotPresent
     * keeps a repeat call from adding a second component.
     */
    private void install(String pkg) {
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /**
     * Index 1 of getCompoundDrawables is the top drawable (left, top, right, bottom); the shadow
     * reports the resource it was loaded from, which tells the stored and unstored icons apart.
     */
    private static int icon(TextView button) {
        return shadowOf(button.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void detailsShowGoodChartGridAndOpenBrowserRulesAndHome() throws Exception {
        String token = login(newPhone());
        GoodDetailsActivity a = open(good(token, TB));
        assertEquals("小米充电宝10000mAh 22.5W快充版 移动电源 便携小巧", text(a, R.id.details_good_title_id));
        assertEquals("109.0元", text(a, R.id.details_good_juanhoujia));
        assertEquals("129.0元", text(a, R.id.details_good_yuanjia));
        assertEquals("20.0元", text(a, R.id.details_good_youhuijuan));
        assertEquals("3.27元", text(a, R.id.details_good_fanli));
        assertEquals("月销量8620", text(a, R.id.details_good_xiaoliang));
        assertEquals("小米官方旗舰店", text(a, R.id.good_details_shopname));
        // The saving adds coupon and rebate: 20.0 + 3.27 = 23.27, while 129.0 - 20.0 gives the
        // 109.0 price after coupon shown above.
        assertEquals("购买省/23.27", text(a, R.id.good_details_shop));

        LineChartView chart = a.findViewById(R.id.price_LineChart);
        // Chart and grid fill from later replies, so the test waits for five price points and a
        // grid adapter before counting the 3 comparison rows.
        waitUntil("price history", () -> chart.getLineChartData().getLines().get(0).getValues().size() == 5);
        GridView grid = a.findViewById(R.id.good_details_gridview);
        waitUntil("comparison grid", () -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());

        // Emptying the queue first means started() reads this click's intent and not one queued
        // while the screen opened.
        shadowOf((Application) context).clearNextStartedActivities();
        a.findViewById(R.id.good_details_shop).performClick();
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        Map<String, Object> link = (Map<String, Object>) post("/good/getLink/v1", token,
                "type", "3", "goodId", "652318470211").get("data");
        // The browser must open exactly the coupon link the server gives for type 3 with this
        // Taobao id.
        assertEquals(link.get("couponClickUrl"), browser.getDataString());

        a.findViewById(R.id.good_details_topPage).performClick();
        opened(MainActivity.class);
        a.findViewById(R.id.good_details_fanyong_doc).performClick();
        Intent rules = opened(WebViewActivity.class);
        assertEquals("返佣规则", rules.getStringExtra("title"));
    }

    @Test
    public void jdBuyOpensBrowserUntilAppsAreInstalledThenTheApps() throws Exception {
        String token = login(newPhone());
        // 20000mAh on 京东 has couponPrice 0
        GoodDetailsActivity jd = open(good(token, "https://item.jd.com/100008348542.html"));
        // With that zero, the coupon view is GONE rather than showing a value.
        assertEquals(View.GONE, jd.findViewById(R.id.details_good_youhuijuan).getVisibility());
        shadowOf((Application) context).clearNextStartedActivities();
        jd.findViewById(R.id.good_details_shop).performClick();
        Map<String, Object> link = (Map<String, Object>) post("/good/getLink/v1", token,
                "type", "2", "goodId", "100008348542").get("data");
        // With no apps installed, the 京东 buy opens the server's clickURL in the browser.
        assertEquals(link.get("clickURL"), started().getDataString());

        // Installing both apps changes the next click: the 京东 intent goes to its open activity,
        // with the same clickURL as the url field of the JSON after params=.
        install("com.jingdong.app.mall");
        install("com.taobao.taobao");
        jd.findViewById(R.id.good_details_shop).performClick();
        Intent app = started();
        assertEquals("com.jingdong.app.mall.open.InterfaceActivity", app.getComponent().getClassName());
        // Strips the scheme prefix so the remainder parses with Gson as a JSON object.
        String params = app.getDataString().substring("openapp.jdmobile://virtual?params=".length());
        assertEquals(link.get("clickURL"), new Gson().fromJson(params, Map.class).get("url"));

        // With Taobao installed, a Taobao good opens the taobao scheme coupon page for its item id
        // instead of the browser.
        open(good(token, TB)).findViewById(R.id.good_details_shop).performClick();
        app = started();
        assertEquals("com.taobao.browser.BrowserActivity", app.getComponent().getClassName());
        assertTrue(app.getDataString(), app.getDataString().startsWith("taobao://uland.taobao.com/coupon/edetail?itemId=652318470211"));
    }

    @Test
    public void pddBuyAsksAuthorisationFirstThenOpensShortUrl() throws Exception {
        String token = login(newPhone());
        // A pdd good: the first buy tap shows an authorise dialog instead of a link, and its
        // button opens a URL carrying the user's token.
        GoodDetailsActivity a = open(good(token, "https://mobile.yangkeduo.com/goods.html?goods_id=318520047652"));
        a.findViewById(R.id.good_details_shop).performClick();
        waitUntil("authorise dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf((Application) context).clearNextStartedActivities();
        dialog.findViewById(R.id.dialog_pdd_buttextview).performClick();
        String authUrl = started().getDataString();
        assertTrue(authUrl, authUrl.contains("pddauth?token=" + token));

        // The test requests that URL itself to finish the authorisation; only after that 200 does
        // the second tap open the shortURL given for type 1.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(authUrl).build()).execute()) {
            assertEquals(200, r.code());
        }
        a.findViewById(R.id.good_details_shop).performClick();
        Map<String, Object> link = (Map<String, Object>) post("/good/getLink/v1", token,
                "type", "1", "goodId", "318520047652").get("data");
        assertEquals(link.get("shortURL"), started().getDataString());
    }

    @Test
    public void favouriteTogglesStoreRowUnderNormalisedJdId() throws Exception {
        String phone = newPhone();
        String token = login(phone);
        StoreDaoImp store = new StoreDaoImp(context);
        // a good stored before the screen opens shows as stored; one tap removes it
        store.addStore(good(token, TB), phone);
        // The row exists before the screen starts, so the selected icon can only come from the
        // screen reading the store.
        GoodDetailsActivity b = open(good(token, TB));
        TextView stored = b.findViewById(R.id.good_details_shouchang);
        waitUntil("shown as stored", () -> icon(stored) == R.drawable.icon_shoucanxuanzhong);
        stored.performClick();
        // The removal is keyed by the 淘宝 platform name and the id from TB, and the icon swaps back
        // to the plain one.
        assertNull(store.getStore(phone, "652318470211", "淘宝"));
        assertEquals(R.drawable.icon_shoucang, icon(stored));

        GoodEntity good = good(token, JD);
        // The entity holds the 京东 id as Java prints the double 100012043978, "1.00012043978E11";
        // the store row below is keyed by the plain digits, so the screen converts the id before
        // saving.
        assertEquals("1.00012043978E11", good.getGood_id());
        View shouchang = open(good).findViewById(R.id.good_details_shouchang);
        shouchang.performClick();
        waitUntil("a tb_store row", () -> store.getStore(phone, "100012043978", "京东") != null);
        shouchang.performClick();
        // A second tap removes the row again; with the Taobao row already gone, this phone has no
        // rows left.
        assertEquals(0, store.getStoreList(phone, 50).size());
    }
}
