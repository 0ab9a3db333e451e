/*
 * Checks the share screen GoodConversionLinkActivity, which is built from a "goood" extra. It asks
 * the backend for a link and fills its text box with the good's text and the link. A 淘宝 good gets
 * a tpwd appended and a 京东 good a short URL. For a 拼多多 good the link stays empty and an authorise
 * dialog opens. The expected links are fetched directly with link() under the same token, and each
 * check waits for the text box to end with them. Without a login the texts still appear, only
 * without a link.
 */
package com.zendevik.huishengmiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zendevik.huishengmiao.entity.GoodEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The share screen's text and link from the stand-in, clipboard, rules and 拼多多 authorisation. */
public class ShareLinkTest extends TestSupport {

    /**
     * Posts type and goodId with the token, and returns one field of the reply's data. Type "3" is
     * used here for the 淘宝 good and "2" for the 京东 one.
     */
    private String link(String token, String type, String goodId, String key) throws Exception {
        Map<String, Object> data = (Map<String, Object>) post("/good/getLink/v1", token,
                "type", type, "goodId", goodId).get("data");
        return (String) data.get(key);
    }

    private GoodConversionLinkActivity share(Intent intent) {
        return Robolectric.buildActivity(GoodConversionLinkActivity.class, intent).setup().get();
    }

    /**
     * Reads the first item of the primary clip, so it throws if nothing was copied.
     */
    private String clip() {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void taobaoShareFromDetailsAppendsTpwdAndCopiesText() throws Exception {
        String token = login(newPhone());
        GoodEntity good = good(token, "https://item.taobao.com/item.htm?id=652318470211");
        GoodDetailsActivity details = Robolectric.buildActivity(GoodDetailsActivity.class,
                new Intent(context, GoodDetailsActivity.class).putExtra("goood", good)).setup().get();
        // Cleared so that opened() sees the screen the share click starts.
        shadowOf((Application) context).clearNextStartedActivities();
        details.findViewById(R.id.good_details_fenxiang_but).performClick();
        Intent intent = opened(GoodConversionLinkActivity.class);

        GoodConversionLinkActivity a = share(intent);
        String tpwd = link(token, "3", "652318470211", "tpwd");
        EditText edit = a.findViewById(R.id.yongjing_edittext);
        // The reply comes on an OkHttp thread, so the text is complete only once it ends with the
        // same tpwd.
        waitUntil("the tpwd", () -> edit.getText().toString().endsWith(tpwd));
        String text = edit.getText().toString();
        assertTrue(text, text.startsWith("小米充电宝10000mAh 22.5W快充版 移动电源 便携小巧\n【原价】129.0元\n【劵后价】"));
        // The text ends with a separator line, then the fixed copy prompt, then the tpwd.
        assertTrue(text, text.endsWith("元\n---------------------\n❥拷贝打开\uFE0F\uD83C\uDF51寳买" + tpwd));
        // For 淘宝 the commission is 3.27元 and the copy-link button is hidden; on the 京东 screen
        // below it is visible.
        assertEquals("3.27元", ((TextView) a.findViewById(R.id.good_conversion_link_yongjing)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.good_conversion_jinlinkbut).getVisibility());

        // The copy-text button puts the whole text on the clipboard and confirms with a toast.
        a.findViewById(R.id.good_conversion_wenjianbut).performClick();
        assertEquals(text, clip());
        assertEquals("复制文案成功", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.good_conversion_link_guizhe).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        assertNotNull(rules.findViewById(R.id.dialog_fengxaing_guizhe_close_but));

        // The after-coupon price in the text is 109.0 against an original 129.0.
        assertTrue(text, text.contains("【劵后价】109.0元\n"));
    }

    @Test
    public void jdShareAppendsShortUrlAndPddAsksAuthorisation() throws Exception {
        String token = login(newPhone());
        GoodConversionLinkActivity jd = share(new Intent(context, GoodConversionLinkActivity.class)
                .putExtra("goood", good(token, "https://item.jd.com/product/100012043978.html")));
        String shortUrl = link(token, "2", "100012043978", "shortURL");
        EditText edit = jd.findViewById(R.id.yongjing_edittext);
        waitUntil("the short link", () -> edit.getText().toString().endsWith("【下单链接】" + shortUrl));
        assertEquals(View.VISIBLE, jd.findViewById(R.id.good_conversion_jinlinkbut).getVisibility());
        jd.findViewById(R.id.good_conversion_jinlinkbut).performClick();
        assertEquals(shortUrl, clip());
        assertEquals("复制链接成功", ShadowToast.getTextOfLatestToast());

        Intent pddIntent = new Intent(context, GoodConversionLinkActivity.class)
                .putExtra("goood", good(token, "https://mobile.yangkeduo.com/goods.html?goods_id=318520047652"));
        // a screen left before the reply opens no dialog
        ActivityController<GoodConversionLinkActivity> left =
                Robolectric.buildActivity(GoodConversionLinkActivity.class, pddIntent);
        // Finished before setup and driven through to destroy. The reply still fills its text box,
        // but no dialog is ever shown for the gone screen.
        left.get().finish();
        left.setup().pause().stop().destroy();
        EditText leftEdit = left.get().findViewById(R.id.yongjing_edittext);
        waitUntil("the reply to the left screen", () -> leftEdit.length() > 0);
        assertNull(ShadowDialog.getLatestDialog());

        GoodConversionLinkActivity pdd = share(pddIntent);
        EditText pddEdit = pdd.findViewById(R.id.yongjing_edittext);
        // Passes only once the latest dialog is the 拼多多 authorise dialog and it is showing.
        waitUntil("the authorise dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pdd_buttextview) != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("2.5元", ((TextView) pdd.findViewById(R.id.good_conversion_link_yongjing)).getText().toString());
        // No link comes before authorisation, so the text ends with the empty 【下单链接】 label.
        assertTrue(pddEdit.getText().toString(), pddEdit.getText().toString().endsWith("【下单链接】"));
        shadowOf((Application) context).clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pdd_buttextview).performClick();
        // The authorise button starts an activity whose data URI carries the user's token.
        String authUrl = shadowOf((Application) context).getNextStartedActivity().getDataString();
        assertTrue(authUrl, authUrl.contains("pddauth?token=" + token));
    }

    @Test
    public void withoutLoginTaobaoAndJdTextsShowWithoutLink() throws Exception {
        // No login: the app's token was reset to "" and the good was fetched without a token. The
        // 淘宝 text ends at the prompt, and the 京东 one at the empty link label.
        GoodConversionLinkActivity tb = share(new Intent(context, GoodConversionLinkActivity.class)
                .putExtra("goood", good(null, "https://item.taobao.com/item.htm?id=652318470211")));
        EditText tbEdit = tb.findViewById(R.id.yongjing_edittext);
        waitUntil("the text without tpwd", () -> tbEdit.getText().toString().endsWith("寳买"));

        GoodConversionLinkActivity jd = share(new Intent(context, GoodConversionLinkActivity.class)
                .putExtra("goood", good(null, "https://item.jd.com/product/100012043978.html")));
        EditText jdEdit = jd.findViewById(R.id.yongjing_edittext);
        waitUntil("the text without link", () -> jdEdit.getText().toString().endsWith("【下单链接】"));
    }
}
