/*
 * Checks search from the home page button through SosoAcitiity to SosoListGoodActivity's result
 * grid and on to a good's details. The search helper types the keyword, clicks a tab by its view
 * id, then the search button, and builds the list screen from the Intent this starts. Results
 * arrive from OkHttp threads, so each check waits on the grid's count. pagesAsked swaps the
 * screen's OkHttpClient for one that records each request's first form value. That lets a test see
 * which page each scroll or tab change asks for.
 */
package com.zendevik.huishengmiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;

import com.zendevik.huishengmiao.entity.GoodEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

/** Search from the home page's box to the result list and a good's details. */
public class SearchTest extends TestSupport {

    /**
     * Every title is followed by '\n', so the expected strings end with a newline too.
     */
    private static String titles(GridView grid) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < count(grid); i++) {
            titles.append(((GoodEntity) grid.getItemAtPosition(i)).getTitle()).append('\n');
        }
        return titles.toString();
    }

    /** Types the keyword on SosoAcitiity, picks the tab and opens the result list. */
    private SosoListGoodActivity search(String keyword, int tab) {
        SosoAcitiity soso = Robolectric.buildActivity(SosoAcitiity.class).setup().get();
        ((EditText) soso.findViewById(R.id.soso_edittext)).setText(keyword);
        // The tab is clicked before the search button, so the list screen opens on that tab; the
        // 京东 tab below gives 京东 results.
        soso.findViewById(tab).performClick();
        soso.findViewById(R.id.soso_but).performClick();
        Intent intent = opened(SosoListGoodActivity.class);
        return Robolectric.buildActivity(SosoListGoodActivity.class, intent).setup().get();
    }

    @Test
    public void searchTabsAndOpenDetails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_soso_btn).performClick();
        opened(SosoAcitiity.class);

        SosoListGoodActivity list = search("罗技", R.id.soso_jd);
        GridView grid = list.findViewById(R.id.soso_listgood_gridview);
        waitUntil("京东 results", () -> count(grid) == 2);
        assertEquals("罗技（Logitech）M330 无线静音鼠标 办公鼠标 黑色\n"
                + "罗技（Logitech）M590 无线蓝牙双模静音鼠标 办公鼠标\n", titles(grid));

        // Switching tabs replaces the grid's items: 2 for 京东 become 1 for 淘宝.
        list.findViewById(R.id.soso_taobao_listbut).performClick();
        waitUntil("淘宝 results", () -> count(grid) == 1);
        assertEquals("罗技M330无线静音鼠标 办公家用 笔记本电脑鼠标\n", titles(grid));

        // Rows exist only after layout runs, so the looper is idled before getChildAt(0).
        shadowOf(Looper.getMainLooper()).idle();
        View row = grid.getChildAt(0);
        grid.performItemClick(row, 0, grid.getItemIdAtPosition(0));
        Intent details = opened(GoodDetailsActivity.class);
        assertEquals("598812374420", ((GoodEntity) details.getSerializableExtra("goood")).getGood_id());
    }

    @Test
    public void shortKeywordAndNoMatchToast() {
        SosoListGoodActivity list = search("充电宝", R.id.soso_pdd);
        GridView grid = list.findViewById(R.id.soso_listgood_gridview);
        waitUntil("拼多多 results", () -> count(grid) == 1);
        EditText box = list.findViewById(R.id.soso_listgood_edittext);

        // A one-character keyword is refused with a toast. Waiting 300 ms then shows that no
        // request went out and replaced the one result.
        box.setText("充");
        list.findViewById(R.id.soso_listgood_but).performClick();
        assertEquals("搜索关键词需要大于等于2个字", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertEquals(1, count(grid));

        box.setText("没有这种东西");
        list.findViewById(R.id.soso_listgood_but).performClick();
        waitUntil("no-match toast", () -> "未搜索到结果!".equals(ShadowToast.getTextOfLatestToast()));
        // At least 2 toasts: the short-keyword toast came first and the no-match toast after it.
        assertTrue(ShadowToast.shownToastCount() >= 2);
        // The loader is hidden again once the empty reply has come.
        assertEquals(View.INVISIBLE, list.findViewById(R.id.soso_listgood_dyloading).getVisibility());
    }

    /** From now on, the pageId of each search the list sends. */
    private static List<String> pagesAsked(SosoListGoodActivity list) throws Exception {
        // OkHttp threads add to this list while the test thread reads it, hence the copy-on-write
        // list.
        List<String> pages = new CopyOnWriteArrayList<>();
        Field client = SosoListGoodActivity.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        // Only requests sent through the field after this swap are recorded. value(0) is the
        // body's first form field, which this helper takes to be pageId.
        client.set(list, ((OkHttpClient) client.get(list)).newBuilder().addInterceptor(chain -> {
            pages.add(((FormBody) chain.request().body()).value(0));
            return chain.proceed(chain.request());
        }).build());
        return pages;
    }

    @Test
    public void anotherTabStartsAtPageOneAndNoNetworkStopsTheLoader() throws Exception {
        SosoListGoodActivity list = search("鼠标", R.id.soso_taobao);
        GridView grid = list.findViewById(R.id.soso_listgood_gridview);
        waitUntil("淘宝 results", () -> count(grid) == 1);
        List<String> pages = pagesAsked(list);
        ScrollView scroll = list.findViewById(R.id.soso_scrolview);
        View loading = list.findViewById(R.id.soso_listgood_dyloading);
        // a touch lifted at the bottom of the results asks for the next page
        liftAtBottom(scroll);
        waitUntil("page 2 answered", () -> loading.getVisibility() != View.VISIBLE);
        list.findViewById(R.id.soso_jd_listbut).performClick();
        waitUntil("京东 results", () -> count(grid) == 2);
        liftAtBottom(scroll);
        waitUntil("page 2 answered", () -> loading.getVisibility() != View.VISIBLE);
        // Page 2 on 淘宝, then page 1 when 京东 is picked, then page 2 on 京东. Changing tabs restarts
        // paging at 1.
        assertEquals(Arrays.asList("2", "1", "2"), pages);

        // The screen built after this makes its client while offline, so its first search fails,
        // shows the network toast and hides the loader.
        goOffline();
        SosoListGoodActivity offline = search("鼠标", R.id.soso_jd);
        expectToast("网络异常，请稍后重试");
        assertEquals(View.INVISIBLE, offline.findViewById(R.id.soso_listgood_dyloading).getVisibility());
    }
}
