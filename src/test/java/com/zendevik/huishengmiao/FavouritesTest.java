/*
 * Robolectric tests of the 收藏 tab that seed tb_store through StoreDaoImp and drive MainActivity.
 * The first checks that only the logged-in phone's rows are listed. It also checks that a row
 * click opens GoodDetailsActivity with a freshly fetched good, and that manage, select all and
 * delete empty both the list and the table. The second checks that leaving the tab before the
 * details reply arrives starts nothing. The third checks that without a login the tab opens
 * UserPhoneSelectActity.
 */
package com.zendevik.huishengmiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zendevik.huishengmiao.dao.imp.StoreDaoImp;
import com.zendevik.huishengmiao.entity.GoodEntity;
import com.zendevik.huishengmiao.utils.Config;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The 收藏 tab lists the user's tb_store rows, manages and deletes them, opens details. */
public class FavouritesTest extends TestSupport {

    /**
     * Fetches the good through good() with the user's token, then writes a 京东 good_id as whole
     * digits, so "100012043978.0" becomes "100012043978".
     */
    private GoodEntity storedGood(String token, String url) throws Exception {
        GoodEntity good = good(token, url);
        if ("京东".equals(good.getType())) { // stored as details stores it
            good.setGood_id(String.valueOf(Double.valueOf(good.getGood_id()).longValue()));
        }
        return good;
    }

    @Test
    public void savedGoodsListedManagedDeletedAndOpened() throws Exception {
        String phone = newPhone();
        String token = login(phone);
        StoreDaoImp store = new StoreDaoImp(context);
        store.addStore(storedGood(token, "https://item.jd.com/product/100012043978.html"), phone);
        store.addStore(storedGood(token, "https://item.taobao.com/item.htm?id=598812374420"), phone);
        // Saved under a different phone, so it must not appear: the wait below expects two rows,
        // not three.
        store.addStore(storedGood(token, "https://item.taobao.com/item.htm?id=623905518734"), "13800138000");
        Config.TOKKEN = ""; // as in a new start of the app: the key is stored, the token is not yet fetched

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_shoucang).performClick();
        // Runs the queued fragment transaction so the 收藏 views exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(R.id.shouchang_listview);
        waitUntil("the saved goods", () -> count(list) == 2);
        // Runs anything still posted to the main thread before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        String shown = texts(list);
        assertTrue(shown, shown.contains("小米（MI）充电宝10000mAh") && shown.contains("罗技M330无线静音鼠标"));
        assertEquals(View.GONE, main.findViewById(R.id.shouchang_nodata_textview).getVisibility());

        // Row order is not fixed by this test, so it finds which position holds the 京东 good.
        int jdRow = ((GoodEntity) list.getAdapter().getItem(0)).getType().equals("京东") ? 0 : 1;
        // Cleared so that opened() looks at activities started by the click, not earlier ones.
        shadowOf((Application) context).clearNextStartedActivities();
        list.performItemClick(list.getChildAt(jdRow), jdRow, jdRow);
        Intent details = opened(GoodDetailsActivity.class);
        GoodEntity opened = (GoodEntity) details.getSerializableExtra("goood");
        assertEquals("京东", opened.getType());
        assertEquals(119.0, opened.getActualPrice(), 0.001); // the stand-in's good, not the stored row

        TextView manage = main.findViewById(R.id.shouchang_manager);
        // Manage mode swaps the label to 完成 and shows the select and delete bar.
        manage.performClick();
        assertEquals("完成", manage.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.shouchang_guanli_layout).getVisibility());
        main.findViewById(R.id.shouchang_all_but).performClick();
        assertTrue(((RadioButton) main.findViewById(R.id.shouchang_all_but)).isChecked());
        main.findViewById(R.id.shouchang_delbut).performClick();
        waitUntil("the emptied list", () -> list.getAdapter().getCount() == 0);
        // Confirms the delete reached the database, not only the adapter.
        assertEquals(0, store.getStoreList(phone, 50).size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.shouchang_nodata_textview).getVisibility());
    }

    @Test
    public void leavingBeforeTheDetailsReplyOpensNothing() throws Exception {
        String phone = newPhone();
        new StoreDaoImp(context).addStore(storedGood(login(phone), "https://item.jd.com/product/100012043978.html"), phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_shoucang).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(R.id.shouchang_listview);
        waitUntil("the saved good", () -> count(list) == 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The click starts the details fetch; switching to home at once leaves the fragment before
        // its reply, and after settling no activity may have been started.
        list.performItemClick(list.getChildAt(0), 0, 0);
        main.findViewById(R.id.navigation_home).performClick();
        settle(1500);
        assertNull(shadowOf((Application) context).getNextStartedActivity());
    }

    @Test
    public void notLoggedInOpensLoginAndSelectAllSelectsNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf((Application) context).clearNextStartedActivities();
        // With no login() in this test, opening 收藏 starts UserPhoneSelectActity instead of loading
        // a list.
        main.findViewById(R.id.navigation_shoucang).performClick();
        opened(UserPhoneSelectActity.class);

        main.findViewById(R.id.shouchang_manager).performClick(); // back from login: no list has loaded
        main.findViewById(R.id.shouchang_all_but).performClick();
        // Select all still checks its button when nothing is listed.
        assertTrue(((RadioButton) main.findViewById(R.id.shouchang_all_but)).isChecked());
    }
}
