/*
 * Opens MainActivity under Robolectric to check the bottom navigation, the first-run privacy
 * dialog, the home tool grid and the paged home goods grid. openApp can write the agreed flag into
 * the "privacycontrols" preferences before the activity is built, because the dialog is decided
 * when the screen starts. Grid taps go through tap, which needs the row to be laid out. Started
 * intents and fragments are read after idling the main looper, since clicks and fragment switches
 * post work that has not run yet. Two tests use native graphics so text is measured and wraps as
 * on a device.
 */
package com.zendevik.huishengmiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zendevik.huishengmiao.entity.GoodEntity;
import com.zendevik.huishengmiao.ui.dashboard.DashboardFragment;
import com.zendevik.huishengmiao.ui.home.HomeFragment;
import com.zendevik.huishengmiao.ui.shoucang.ShouCangFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The main screen, first-run privacy consent, home tools and home goods. */
public class HomeTest extends TestSupport {
    /**
     * Base of the help pages the privacy dialog links to.
     */
    private static final String H5 = "http://api.backend.example/hsmh5/h5/help/";

    /**
     * commit() writes synchronously, so the flag is in place before buildActivity runs; without it
     * the consent dialog appears.
     */
    private MainActivity openApp(boolean agreed) {
        if (agreed) {
            context.getSharedPreferences("privacycontrols", 0).edit().putString("status", "1").commit();
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * getChildAt counts from the first visible row, so position is shifted by
     * getFirstVisiblePosition; a null row means the item is not laid out, and the assert names
     * which one.
     */
    private static void tap(GridView grid, int position) {
        View row = grid.getChildAt(position - grid.getFirstVisiblePosition());
        assertNotNull("row " + position + " shown", row);
        grid.performItemClick(row, position, grid.getItemIdAtPosition(position));
    }

    /**
     * Idling runs posted work first; getNextStartedActivity then gives null when nothing was
     * started.
     */
    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void bottomBarSwitchesFragments() {
        MainActivity activity = openApp(true);
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        // Three tabs in this order; each click below must leave the matching fragment in the nav
        // host.
        assertEquals(3, nav.getMenu().size());
        assertEquals("首页", nav.getMenu().getItem(0).getTitle().toString());
        assertEquals("收藏", nav.getMenu().getItem(1).getTitle().toString());
        assertEquals("我的", nav.getMenu().getItem(2).getTitle().toString());
        assertTrue(fragment(activity) instanceof HomeFragment);
        nav.findViewById(R.id.navigation_shoucang).performClick();
        assertTrue(fragment(activity) instanceof ShouCangFragment);
        nav.findViewById(R.id.navigation_dashboard).performClick();
        assertTrue(fragment(activity) instanceof DashboardFragment);
        nav.findViewById(R.id.navigation_home).performClick();
        assertTrue(fragment(activity) instanceof HomeFragment);
    }

    private static Object fragment(MainActivity activity) {
        // The fragment switch happens in posted work, so the looper is idled before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstRunPrivacyLinksAndAgree() {
        MainActivity activity = openApp(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.dialog_showyingshi_textview);
        // Each link must open the in-app web view on its help page.
        tapLink(text, "《服务协议》");
        assertWebView(H5 + "help_yonghuxiyi.html");
        tapLink(text, "《隐私政策》");
        assertWebView(H5 + "help_yingshi.html");

        dialog.findViewById(R.id.dialog_usertongyi_but).performClick();
        assertFalse(dialog.isShowing());
        // Agreeing hides the dialog, stores status "1" and lets the home grids load: 5 tools and a
        // first page of 6 goods.
        assertEquals("1", context.getSharedPreferences("privacycontrols", 0).getString("status", null));
        GridView tools = activity.findViewById(R.id.home_tools);
        GridView goods = activity.findViewById(R.id.home_goodlist);
        waitUntil("tools and goods", () -> count(tools) == 5 && count(goods) == 6);
    }

    /** A finger tap on the words, through the TextView's movement method. */
    private static void tapLink(TextView text, String words) {
        // The +1 puts the offset inside the link words rather than on the boundary with the text
        // before them; if the words are missing, indexOf gives -1 and the tap lands at offset 0.
        int offset = text.getText().toString().indexOf(words) + 1;
        Layout layout = text.getLayout();
        // Layout coordinates start inside the padding, so the total padding is added to get view
        // coordinates; y is the middle of the line holding the offset.
        float x = layout.getPrimaryHorizontal(offset) + text.getTotalPaddingLeft();
        int line = layout.getLineForOffset(offset);
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + text.getTotalPaddingTop();
        // Sends a press and a release at the same point, so the pair reads as a tap rather than a
        // drag.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            text.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    @Test
    public void firstRunDisagreeFinishesApp() {
        MainActivity activity = openApp(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_user_butongyi_but).performClick();
        // Refusing finishes the activity and leaves no status stored.
        assertTrue(activity.isFinishing());
        assertNull(context.getSharedPreferences("privacycontrols", 0).getString("status", null));
    }

    @Test
    public void toolsOpenPerGoType() {
        MainActivity activity = openApp(true);
        GridView tools = activity.findViewById(R.id.home_tools);
        waitUntil("tools", () -> count(tools) == 5);
        // An extra idle so the grid has laid out its rows before tap looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        String web = "http://www.appbackend.example/hsmh5/h5/view/";

        tap(tools, 0); // webActivity
        assertWebView(web + "user_course.html");
        tap(tools, 1); // sysWeb
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(web + "coupon.html"), browser.getData());
        // A null component means a plain VIEW intent for the system browser, not the app's web
        // view.
        assertNull(browser.getComponent());
        tap(tools, 2); // 微信小程序: WeChat is absent, nothing opens and nothing crashes
        assertNull(nextStarted());
        tap(tools, 3); // another app, not installed: its web url
        assertWebView("https://m.taobao.com/");
        tap(tools, 4); // no goType: plain url
        assertWebView(web + "contactus.html");

        // installPackage makes Taobao present, so the same tool now starts the taobao scheme in
        // Taobao's welcome activity.
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        shadowOf(context.getPackageManager()).installPackage(taobao);
        tap(tools, 3);
        Intent app = started();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals(Uri.parse("taobao://m.taobao.com/"), app.getData());
        assertEquals("com.taobao.taobao", app.getComponent().getPackageName());
        assertEquals("com.taobao.tao.welcome.Welcome", app.getComponent().getClassName());
    }

    private void assertWebView(String url) {
        assertEquals(url, opened(WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void goodsOfflineStopLoadingAndSaySo() {
        goOffline();
        MainActivity activity = openApp(true);
        expectToast("网络异常，请稍后重试");
        // Offline, the first goods request fails: a network toast appears and the loader turns
        // INVISIBLE.
        waitUntil("the loader hidden", () -> activity.findViewById(R.id.home_goodlist_loading).getVisibility() == View.INVISIBLE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths: titles wrap as on a phone
    public void goodsPageOnScrollBottomAndOpenDetails() {
        MainActivity activity = openApp(true);
        GridView goods = activity.findViewById(R.id.home_goodlist);
        // Each lift at the bottom of the scroll view loads one more page: 6, then 12, 18 and 20,
        // so the last step adds only 2.
        waitUntil("first page", () -> count(goods) == 6);
        ScrollView scroll = activity.findViewById(R.id.home_scrolview);
        for (int shown : new int[] {12, 18, 20}) {
            liftAtBottom(scroll);
            waitUntil(shown + " goods", () -> count(goods) == shown);
        }
        shadowOf(Looper.getMainLooper()).idle();
        int above = 0;
        int bottom = 0;
        for (int i = 0; i < goods.getChildCount(); i++) {
            View card = goods.getChildAt(i);
            // At the start of each row, above becomes the lowest bottom of all earlier cards, and
            // every card in the row must start at or below it; with cards ending at 300 and 340,
            // the next row must start at 340 or lower, so a wrapped title cannot overlap.
            if (i % goods.getNumColumns() == 0) {
                above = bottom;
            }
            assertTrue("card " + i + " clear of the row above", card.getTop() >= above);
            bottom = Math.max(bottom, card.getBottom());
        }
        assertEquals(20, goods.getChildCount());
        // The 20th card must be reachable by scrolling, not cut off below the scroll view.
        assertScrollsWhollyIntoView(goods.getChildAt(19));

        GoodEntity shown = (GoodEntity) goods.getItemAtPosition(0);
        tap(goods, 0);
        Intent intent = opened(GoodDetailsActivity.class);
        // The tapped good travels as a Serializable under "goood", the same key open() in
        // GoodDetailsTest uses.
        GoodEntity sent = (GoodEntity) intent.getSerializableExtra("goood");
        assertNotNull(sent);
        assertEquals(shown.getGood_id(), sent.getGood_id());
        assertEquals(shown.getTitle(), sent.getTitle());
    }
}
