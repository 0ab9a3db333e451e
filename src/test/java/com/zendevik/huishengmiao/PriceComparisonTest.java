/*
 * Follows the price comparison from a good's details to PriceComparisonGoodActity, and then to
 * BiJiaGoodListActivity, which puts the goods whose main image matches first. The first test walks
 * the screens by their clicks. It reads a private hash field, because a min-price click hands that
 * hash on as "mainImgString". The second test builds the "bijiainfo" ResultBean by hand and hashes
 * an image itself with ImagePHash, so it can check the list's ordering alone. bijiaList opens a
 * list screen and waits for it, and ids turns its rows into comparable strings.
 */
package com.zendevik.huishengmiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.zendevik.huishengmiao.entity.GoodEntity;
import com.zendevik.huishengmiao.entity.ResultBean;
import com.zendevik.huishengmiao.utils.ImagePHash;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Price comparison and the per-platform list ordered by main-image likeness (ImagePHash). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PriceComparisonTest extends TestSupport {

    /**
     * The adapter is set only after the goods have been compared with the hash off the main
     * thread, so the test waits for it. Idling the main looper afterwards runs the pending layout,
     * so that later getChildAt calls find rows.
     */
    private ListView bijiaList(Intent intent) {
        BiJiaGoodListActivity a = Robolectric.buildActivity(BiJiaGoodListActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.bijia_listview);
        waitUntil("the hashed list", () -> list.getAdapter() != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Each row reads as its good_id, with " 相似主图" appended when its labels contain that marker. A
     * good whose labels are null counts as not alike.
     */
    private static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            GoodEntity g = (GoodEntity) list.getAdapter().getItem(i);
            boolean alike = g.getLabels() != null && g.getLabels().contains("相似主图");
            ids.add(g.getGood_id() + (alike ? " 相似主图" : ""));
        }
        return ids;
    }

    @Test
    public void comparisonShowsBestAndMinPricesAndListsSameImageFirst() throws Exception {
        login(newPhone());
        GoodDetailsActivity details = Robolectric.buildActivity(GoodDetailsActivity.class,
                new Intent(context, GoodDetailsActivity.class)
                        .putExtra("goood", good(null, "https://item.taobao.com/item.htm?id=652318470211"))).setup().get();
        GridView grid = details.findViewById(R.id.good_details_gridview);
        waitUntil("comparison grid", () -> grid.getAdapter() != null);
        // opened() pops the oldest started Intent, so anything started earlier is cleared here to
        // make the next check see the bijia click's screen.
        shadowOf((Application) context).clearNextStartedActivities();
        details.findViewById(R.id.good_details_bijia).performClick();
        Intent toComparison = opened(PriceComparisonGoodActity.class);
        assertEquals("652318470211", ((GoodEntity) toComparison.getSerializableExtra("good")).getGood_id());
        assertNotNull(toComparison.getSerializableExtra("bijiainfo"));

        PriceComparisonGoodActity cmp = Robolectric.buildActivity(PriceComparisonGoodActity.class, toComparison)
                .setup().get();
        // These figures come from the backend's comparison reply: about 5 results, 3 best-choice
        // rows and one min price per platform. Each price text ends with a space.
        assertEquals("惠省喵为您找到了相关结果约5个", text(cmp, R.id.huishengmiao_counttext));
        assertEquals(3, ((ListView) cmp.findViewById(R.id.good_zuijia_list)).getAdapter().getCount());
        assertEquals("￥109.0 ", text(cmp, R.id.price_comparison_tb_minprice));
        assertEquals("￥119.0 ", text(cmp, R.id.price_comparison_jd_minprice));
        assertEquals("￥99.0 ", text(cmp, R.id.price_comparison_pdd_minprice));
        assertEquals(3, ((GridView) cmp.findViewById(R.id.pric_comparison_jd_gridview)).getAdapter().getCount());

        // the main image is hashed in the background; no view shows when it is done
        Field hash = PriceComparisonGoodActity.class.getDeclaredField("mainImgHashString");
        hash.setAccessible(true);
        // The min-price click copies the hash into "mainImgString". Clicking before it is set
        // would send null and fail the check on toList.
        waitUntil("the main image hash", () -> {
            try {
                return hash.get(cmp) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        cmp.findViewById(R.id.price_comparison_jd_minprice).performClick();
        Intent toList = opened(BiJiaGoodListActivity.class);
        assertEquals("京东", toList.getStringExtra("type"));
        assertNotNull(toList.getStringExtra("mainImgString"));

        ListView list = bijiaList(toList);
        // jd list from the stand-in: 100012043978 (same image), 100008348542 (20000mAh, other image)
        assertEquals(Arrays.asList("1.00012043978E11 相似主图", "1.00008348542E11"), ids(list));
        // texts() collects only visible TextViews, so a marker that is present but hidden would
        // not count for the second row.
        assertTrue(texts(list.getChildAt(0)).contains("相似主图"));
        assertFalse(texts(list.getChildAt(1)).contains("相似主图"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent toDetails = opened(GoodDetailsActivity.class);
        assertEquals("1.00012043978E11", ((GoodEntity) toDetails.getSerializableExtra("goood")).getGood_id());
        // back on the list, the row still shows the picture it was hashed from
        ImageView img = list.getAdapter().getView(0, null, list).findViewById(R.id.item_good_listview_img);
        // getView with a null convertView builds a fresh row. assertSame shows that the row's
        // ImageView holds the very Bitmap kept on the GoodEntity, and not one decoded again.
        assertNotNull(((GoodEntity) list.getAdapter().getItem(0)).getBitMap());
        assertSame(((GoodEntity) list.getAdapter().getItem(0)).getBitMap(), ((BitmapDrawable) img.getDrawable()).getBitmap());
    }

    @Test
    public void matchesComeFirstInReverseOrderNonMatchesKeepTheirOrder() throws Exception {
        GoodEntity tb20k = good(null, "https://item.taobao.com/item.htm?id=652318470388");
        GoodEntity tb10k = good(null, "https://item.taobao.com/item.htm?id=652318470211");
        GoodEntity jd20k = good(null, "https://item.jd.com/100008348542.html");
        GoodEntity pdd10k = good(null, "https://mobile.yangkeduo.com/goods.html?goods_id=318520047652");
        GoodEntity mouse = good(null, "https://item.taobao.com/item.htm?id=598812374420");
        // A good with a null type is still listed, among the non-matches.
        mouse.setType(null); // a good of no known platform
        Map<String, List<GoodEntity>> goodList = new HashMap<>();
        // All five goods, of mixed platforms, sit under "tb", and the 淘宝 screen lists all of them.
        // So the screen picks a list by its key and does not filter the goods by their own type.
        goodList.put("tb", Arrays.asList(tb20k, tb10k, mouse, pdd10k, jd20k));
        goodList.put("jd", Collections.emptyList());
        ResultBean bean = new ResultBean();
        bean.setStatus("0001");
        bean.setData(Collections.singletonMap("goodList", goodList));
        String mainHash;
        // The hash is computed here so that this test needs no comparison screen. The goods that
        // get the 相似主图 marker below are those whose images match it.
        try (InputStream in = new URL("http://www.api-host.example/imgs/goods/xiaomi-pb10k.png").openStream()) {
            mainHash = ImagePHash.getHashString(BitmapFactory.decodeStream(in));
        }
        // no 京东 goods: the list is shown, empty
        ListView none = bijiaList(new Intent(context, BiJiaGoodListActivity.class)
                .putExtra("type", "京东").putExtra("mainImgString", mainHash).putExtra("bijiainfo", bean));
        // bijiaList already waited for an adapter, so 0 here means an empty list is shown, not
        // that no list has appeared yet.
        assertEquals(0, count(none));

        ListView list = bijiaList(new Intent(context, BiJiaGoodListActivity.class)
                .putExtra("type", "淘宝").putExtra("mainImgString", mainHash).putExtra("bijiainfo", bean));
        // Worked order: the input is 388, 211, 598812374420, 318520047652 and the jd good. The
        // matches, 211 at index 1 and 318520047652 at index 3, come first with the later one
        // leading. The non-matches follow in their input order: 388, 598812374420, jd.
        assertEquals(Arrays.asList("318520047652 相似主图", "652318470211 相似主图",
                "652318470388", "598812374420", "1.00008348542E11"), ids(list));
    }
}
