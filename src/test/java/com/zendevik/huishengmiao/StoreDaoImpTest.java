/*
 * Checks StoreDaoImp's favourites store in tb_store. A good is stored under a phone, and getStore
 * finds it only by the exact phone, good id and type. getStoreList returns one phone's goods up to
 * a limit, and deleteStoreById removes a row by the id that getStore gave back.
 */
package com.zendevik.huishengmiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zendevik.huishengmiao.dao.imp.StoreDaoImp;
import com.zendevik.huishengmiao.entity.GoodEntity;

import org.junit.Test;

/** The tb_store rules favourites rest on. */
public class StoreDaoImpTest extends TestSupport {
    private static final String PHONE = "13800138000";

    /**
     * Only id, type and three display fields are set; getStore must return the display fields as
     * stored.
     */
    private static GoodEntity good(String id, String type, String title) {
        GoodEntity good = new GoodEntity();
        good.setGood_id(id);
        good.setType(type);
        good.setShopType("天猫");
        good.setTitle(title);
        good.setShopName("小米官方旗舰店");
        return good;
    }

    @Test
    public void addFindListAndDelete() {
        StoreDaoImp dao = new StoreDaoImp(context);
        dao.addStore(good("652318470211", "淘宝", "小米充电宝10000mAh"), PHONE);
        GoodEntity found = dao.getStore(PHONE, "652318470211", "淘宝");
        assertEquals("小米充电宝10000mAh", found.getTitle());
        assertEquals("小米官方旗舰店", found.getShopName());
        assertEquals("天猫", found.getShopType());
        // A lookup with any one of phone, id or type changed misses and returns null.
        assertNull("other platform", dao.getStore(PHONE, "652318470211", "京东"));
        assertNull("other phone", dao.getStore("13800138001", "652318470211", "淘宝"));
        assertNull("other good", dao.getStore(PHONE, "652318470388", "淘宝"));

        dao.addStore(good("100012043978", "京东", "小米（MI）充电宝"), PHONE);
        dao.addStore(good("318520047652", "拼多多", "小米充电宝拼"), PHONE);
        dao.addStore(good("598812374420", "淘宝", "罗技M330"), "13800138001");
        // The goods stored under the other phone are not counted, and a limit of 2 caps the three
        // results at 2.
        assertEquals(3, dao.getStoreList(PHONE, 20).size());
        assertEquals(2, dao.getStoreList(PHONE, 2).size());

        // found.getId() is the row id read back from the database, because the GoodEntity built
        // here never had one set.
        dao.deleteStoreById(found.getId());
        assertNull(dao.getStore(PHONE, "652318470211", "淘宝"));
        assertEquals(2, dao.getStoreList(PHONE, 20).size());
        assertEquals(1, dao.getStoreList("13800138001", 20).size());
    }
}
