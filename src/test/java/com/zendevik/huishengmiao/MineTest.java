/*
 * Covers the 我的 tab, reached through MainActivity's bottom bar, and the screens it opens:
 * settings, about, feedback, orders and profit. Most tests log in, fetch the server's own figures
 * with post, then open a screen and compare its text views to those figures once the reply has
 * arrived. Config.TOKKEN and Config.APP_VERSION are static state the tests set before building
 * activities, steering token use and the update check. The phone-sized qualifier lets the mine
 * grid lay out its children so they can be counted and clicked.
 */
package com.zendevik.huishengmiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zendevik.huishengmiao.utils.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

/** Mine (via MainActivity's 我的 tab), settings, about, feedback, orders and profit.
 *  A phone-sized screen, so the mine grid is laid out. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class MineTest extends TestSupport {

    /**
     * Clicks the 我的 tab and idles so the dashboard fragment is in place before its views are read.
     */
    private MainActivity openMine() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.navigation_dashboard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void mineWithoutLoginOpensLogin() {
        MainActivity activity = openMine();
        assertEquals("未登录", text(activity, R.id.user_name));
        // Without a login the name reads 未登录 and the login phone screen is started.
        opened(UserPhoneSelectActity.class);
    }

    @Test
    public void mineShowsNameProfitAndUpdateDialog() throws Exception {
        String token = login("13800138000");
        Map<?, ?> profit = (Map<?, ?>) post("/user/profit/v1", token).get("data");
        Config.TOKKEN = ""; // as in a new start of the app: the key is stored, the token is not yet fetched
        MainActivity activity = openMine();
        assertEquals("13***000", text(activity, R.id.user_name));
        // The figures arrive later and the total shows its zero text until then, so the wait ends
        // when that text changes.
        waitUntil("profit figures", () -> !text(activity, R.id.user_sumIncome).equals("累计提现 0.00"));
        assertEquals("累计提现 " + profit.get("sumIncome"), text(activity, R.id.user_sumIncome));
        int[] views = {R.id.tixian_monery, R.id.now_monery, R.id.month_monery, R.id.last_month_monery};
        String[] keys = {"withdrawalIncome", "nowDayIncome", "nowMonthIncome", "lastMonthIncome"};
        for (int i = 0; i < views.length; i++) {
            // views and keys are parallel arrays: each view must show the profit value under the
            // key at the same index.
            assertEquals(keys[i], profit.get(keys[i]).toString(), text(activity, views[i]));
        }

        assertEquals("1.0", Config.APP_VERSION);
        // 1.0 against the 1.2 named in the dialog brings up the update dialog, which is shown in
        // place and starts no activity.
        waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.update_context) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("惠省喵 1.2 已发布，请更新后使用。",
                ((TextView) dialog.findViewById(R.id.update_context)).getText().toString());
        assertNull(shadowOf((Application) context).getNextStartedActivity());
    }

    @Test
    public void mineGridAndButtonsOpenTheirScreens() throws Exception {
        login("13800138000");
        MainActivity activity = openMine();
        GridView grid = activity.findViewById(R.id.lianxiwomen_gridview);
        // Four grid entries: contact and tutorial open in the web view with their URL and title,
        // then feedback and about.
        assertEquals(4, grid.getChildCount());
        String[][] pages = {{"联系客服", "http://www.api-host.example/hsmh5/h5/view/contactus.html"},
                {"新手教程", "http://www.api-host.example/hsmh5/h5/view/user_course.html"}};
        for (int i = 0; i < 2; i++) {
            assertEquals(pages[i][0] + " | ", texts(grid.getChildAt(i)));
            grid.performItemClick(grid.getChildAt(i), i, i);
            Intent web = opened(WebViewActivity.class);
            assertEquals(pages[i][1], web.getStringExtra("url"));
            assertEquals(pages[i][0], web.getStringExtra("title"));
        }
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        opened(UserFeedbackActity.class);
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        opened(AboutActivity.class);
        // The buttons outside the grid each start one screen: settings, withdrawal, profit and
        // orders.
        activity.findViewById(R.id.setting_but).performClick();
        opened(UserSettingActity.class);
        activity.findViewById(R.id.user_tixian_but).performClick();
        opened(NowWithdrawalActivity.class);
        activity.findViewById(R.id.wodeshouyi_but).performClick();
        opened(ProfitActivity.class);
        activity.findViewById(R.id.wodedingdan_but).performClick();
        opened(OrderListActivity.class);

        activity.findViewById(R.id.fenxiang_but).performClick();
        // Share goes through a chooser; the wrapped ACTION_SEND carries the plain-text invitation
        // in EXTRA_TEXT.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("慧省喵，商品比价历史价格查询"));
    }

    @Test
    public void settingsOpenPagesAndLogOut() throws Exception {
        login(newPhone());
        UserSettingActity activity = Robolectric.buildActivity(UserSettingActity.class).setup().get();
        // items, screens and urls are parallel: about and orders carry no url extra, so null is
        // expected, and the two help entries open the web view on their pages.
        int[] items = {R.id.user_setting_about_but, R.id.user_setting_orderlist, R.id.user_setting_yingshi,
                R.id.user_setting_yhxy};
        Class<?>[] screens = {AboutActivity.class, OrderListActivity.class, WebViewActivity.class, WebViewActivity.class};
        String[] urls = {null, null, "http://www.appbackend.example/hsmh5/h5/help/help_yingshi.html",
                "http://www.appbackend.example/hsmh5/h5/help/help_yonghuxiyi.html"};
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(items[i]).performClick();
            assertEquals(urls[i], opened(screens[i]).getStringExtra("url"));
        }

        // Logging out empties the "u" preferences, where login keeps hsmKey and uname, and returns
        // to the phone screen.
        activity.findViewById(R.id.user_outlogin_but).performClick();
        assertTrue(context.getSharedPreferences("u", Context.MODE_PRIVATE).getAll().isEmpty());
        opened(UserPhoneSelectActity.class);
    }

    @Test
    public void aboutShowsVersionAndChecksForUpdates() {
        Config.APP_VERSION = "1.2"; // the stand-in's version: equal counts as latest
        AboutActivity latest = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.2", text(latest, R.id.about_version));
        View newVersionMark = latest.findViewById(R.id.about_check_version);
        // For equal versions the new-version mark ends GONE, and a tap only toasts that this is
        // the latest.
        waitUntil("the version reply", () -> newVersionMark.getVisibility() == View.GONE);
        latest.findViewById(R.id.check_version_layout).performClick();
        assertEquals("当前版本已是最新版本", ShadowToast.getTextOfLatestToast());

        Config.APP_VERSION = "1.0";
        AboutActivity older = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // For an older version the mark stays VISIBLE, so there is no change to wait on; settle
        // gives the check time to reply before the mark is read.
        settle(1500);
        assertEquals(View.VISIBLE, older.findViewById(R.id.about_check_version).getVisibility());
        older.findViewById(R.id.check_version_layout).performClick();
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The tap then opens Config.YINGYONGBAO_URL in a VIEW intent.
        assertEquals(Config.YINGYONGBAO_URL, store.getDataString());
    }

    @Test
    public void aboutCancelsTheAccount() throws Exception {
        String phone = newPhone();
        login(phone);
        Config.APP_VERSION = "1.0"; // set by HomeFragment, which the app always shows first
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.about_cancel_user).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming cancels the account: back to MainActivity with the "u" preferences empty.
        dialog.findViewById(R.id.dialog_queding_caneluser).performClick();
        opened(MainActivity.class);
        assertTrue(context.getSharedPreferences("u", Context.MODE_PRIVATE).getAll().isEmpty());
        // The server now reports this phone as 2.0; numbers in the parsed reply are doubles, as
        // the Double cast of the order status below also shows.
        assertEquals(2.0, post("/user/iscaneluser/v1", null, "phone", phone).get("data"));
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        String phone = newPhone();
        login(phone);
        String content = "搜索太慢 " + phone;
        UserFeedbackActity activity = Robolectric.buildActivity(UserFeedbackActity.class).setup().get();
        ((EditText) activity.findViewById(R.id.user_feedbak_context)).setText(content);
        ((EditText) activity.findViewById(R.id.user_feedback_lianxi)).setText("qq 12345");
        activity.findViewById(R.id.feedback_but).performClick();
        // Sending opens StatusActivity with the success text as its "data" extra.
        assertEquals("反馈成功，客服MM会跟进处理中!", opened(StatusActivity.class).getStringExtra("data"));
        // The feedback must also appear in stubs/stub.log as one line with phone, contact and
        // content.
        List<String> log = Files.readAllLines(Paths.get("stubs/stub.log"), StandardCharsets.UTF_8);
        assertTrue(log.contains("FEEDBACK from " + phone + " (contact qq 12345): " + content));
    }

    @Test
    public void ordersShowStatusIncomeAndPaidTime() throws Exception {
        String token = login("13800138000");
        List<Map<String, Object>> orders = (List<Map<String, Object>>) post("/user/orders/v1", token,
                "pageId", "1").get("data");
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.order_listview);
        waitUntil("orders", () -> list.getAdapter() != null && list.getChildCount() == orders.size());
        String[] words = {"已付款", "待结算", "订单失效", "已结算"};
        boolean[] seen = new boolean[4];
        for (int i = 0; i < orders.size(); i++) {
            Map<String, Object> order = orders.get(i);
            // status runs from 1 to 4 and picks its word through status - 1; only status 4 is
            // labelled as income, the others as estimated income.
            int status = ((Double) order.get("status")).intValue();
            seen[status - 1] = true;
            // tb_paid_time has its T replaced by a space and is cut to its first 16 characters,
            // which for a yyyy-MM-ddTHH:mm:ss value keeps the date, hours and minutes.
            String time = order.get("tb_paid_time").toString().replace('T', ' ').substring(0, 16);
            assertEquals(order.get("title") + " | " + words[status - 1] + " | "
                    + (status == 4 ? "收入:" : "预估收入:") + order.get("rebate_monery") + " | " + time + "付款 | ",
                    texts(list.getChildAt(i)));
        }
        // Page 1 must hold every status, so each word and both income labels get checked.
        assertTrue("statuses 1-4 on page 1", seen[0] && seen[1] && seen[2] && seen[3]);
        // The last order row must scroll wholly into view.
        assertScrollsWhollyIntoView(list.getChildAt(orders.size() - 1));
    }

    @Test
    public void ordersStopLoadingOnARefusedTokenOrNoNetwork() {
        // With an expired token the loader hides once the refusal arrives, and no rows appear.
        Config.TOKKEN = "expired";
        OrderListActivity refused = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitUntil("the reply", () -> refused.findViewById(R.id.orderlist_load).getVisibility() == View.GONE);
        assertEquals(0, count(refused.findViewById(R.id.order_listview)));

        // Offline, the network toast appears and the loader is already GONE by then.
        goOffline();
        OrderListActivity offline = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        expectToast("网络异常，请稍后重试");
        assertEquals(View.GONE, offline.findViewById(R.id.orderlist_load).getVisibility());
    }

    @Test
    public void profitShowsEachPlatformsFigures() throws Exception {
        String token = login("13800138000");
        Map<String, Map<String, Object>> details = (Map<String, Map<String, Object>>)
                post("/user/profitdetails/v1", token).get("data");
        ProfitActivity activity = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        int[] views = {
                R.id.profit_tb_nowday_view, R.id.profit_tb_nowmonth_view, R.id.profit_tb_lastmonth_view, R.id.profit_tb_sum_view,
                R.id.profit_jd_nowday_view, R.id.profit_jd_nowmonth_view, R.id.profit_jd_lastmonth_view, R.id.profit_jd_sum_view,
                R.id.profit_pdd_nowday_view, R.id.profit_pdd_nowmonth_view, R.id.profit_pdd_lastmonth_view, R.id.profit_pdd_sum_view};
        String[] platforms = {"tb", "jd", "pdd"};
        String[] keys = {"nowDayIncome", "nowMonthIncome", "lastMonthIncome", "sumIncome"};
        // The pdd sum is the last of the twelve views; the test waits for it, then checks them
        // all.
        String sum = details.get("pdd").get("sumIncome").toString();
        waitUntil("profit details", () -> text(activity, R.id.profit_pdd_sum_view).equals(sum));
        for (int i = 0; i < views.length; i++) {
            String key = platforms[i / 4] + " " + keys[i % 4];
            // Views run platform by platform with four figures each: index i takes platform i / 4
            // and key i % 4, so index 6 is jd and lastMonthIncome, the profit_jd_lastmonth_view.
            assertEquals(key, details.get(platforms[i / 4]).get(keys[i % 4]).toString(), text(activity, views[i]));
        }
    }
}
