/*
 * Robolectric tests that drive the withdrawal screen and the Alipay binding screen against a live
 * backend, which is reached through the inherited login and post helpers. Each test reads the
 * expected account state straight from the backend and compares it with what the screens show.
 * JSON numbers arrive as Double, so the casts and the formatted amounts such as "¥1.0" follow from
 * that.
 */
package com.zendevik.huishengmiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zendevik.huishengmiao.utils.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Withdrawal and Alipay binding. */
public class WithdrawalTest extends TestSupport {
    /**
     * Indexed by status minus one, so server statuses run from 1 to 4. For example, status 3 reads
     * as 提现完成.
     */
    private static final String[] STATUS_WORDS = {"待支付", "处理中", "提现完成", "提现失败"};

    /**
     * setText replaces the whole field, so each value in a loop starts from an empty box rather
     * than appending to the one before.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Opens the withdrawal screen and waits for the balance hint and the records list. */
    private NowWithdrawalActivity openWithdrawal(List<?> records) {
        NowWithdrawalActivity activity = Robolectric.buildActivity(NowWithdrawalActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.tixian_listview);
        EditText amount = activity.findViewById(R.id.tixian_monery_editext);
        // The row count can only match once the records have been fetched, so the caller must pass
        // the same list the screen will load. With an empty list, the wait ends as soon as the
        // hint and an adapter are present.
        waitUntil("balance and records", () -> amount.getHint() != null && list.getAdapter() != null
                && list.getChildCount() == records.size());
        return activity;
    }

    @Test
    public void withdrawalShowsAccountRecordsAndPaysOut() throws Exception {
        String token = login("13800138000");
        double balance = (Double) ((Map<?, ?>) post("/user/baseinfo/v1", token).get("data")).get("amount");
        List<Map<String, Object>> records = (List<Map<String, Object>>) post("/bding/withdrawallist/v1", token).get("data");
        NowWithdrawalActivity activity = openWithdrawal(records);
        // The seed account's Alipay name and number arrive masked, and its bind button stays
        // hidden because an account is already bound.
        assertEquals("**三", text(activity, R.id.now_withdrawal_zhifubao_name));
        assertEquals("18*****345678", text(activity, R.id.now_withdrawal_zhifubao_number));
        assertEquals(View.GONE, activity.findViewById(R.id.bading_zfb_but).getVisibility());
        EditText amount = activity.findViewById(R.id.tixian_monery_editext);
        assertEquals("最高可提现" + balance + "元", amount.getHint().toString());

        ListView list = activity.findViewById(R.id.tixian_listview);
        // Marks each status met among the seed records, so the assertion after the loop can
        // require that seed data holds both a completed and a failed withdrawal.
        boolean[] seen = new boolean[4];
        for (int i = 0; i < records.size(); i++) {
            Map<String, Object> record = records.get(i);
            int status = ((Double) record.get("status")).intValue();
            seen[status - 1] = true;
            // The ISO timestamp loses its 'T' and is cut to 16 characters. This keeps minute
            // precision and drops the seconds, which matches the row format.
            String time = record.get("createtime").toString().replace('T', ' ').substring(0, 16);
            // texts joins a row's text views, each followed by " | ", so the expected string ends
            // with a trailing separator.
            assertEquals("¥" + record.get("monery") + " | " + time + " | " + STATUS_WORDS[status - 1] + " | ",
                    texts(list.getChildAt(i)));
        }
        assertTrue("seed records 提现完成 and 提现失败", seen[2] && seen[3]);

        // The "withdraw all" button fills in the balance in Double form, for example "12.5", so it
        // is compared with "" + balance.
        activity.findViewById(R.id.tixian_all_but).performClick();
        assertEquals("" + balance, amount.getText().toString());

        amount.setText("1");
        activity.findViewById(R.id.withdrawalBut).performClick();
        opened(StatusActivity.class);
        List<?> after = (List<?>) post("/bding/withdrawallist/v1", token).get("data");
        // The screen is reopened with a freshly fetched list so the wait covers the new record.
        // The newest withdrawal is expected first and still in progress.
        String newest = texts(((ListView) openWithdrawal(after).findViewById(R.id.tixian_listview)).getChildAt(0));
        assertTrue(newest, newest.startsWith("¥1.0 | ") && newest.endsWith(" | 处理中 | "));
    }

    @Test
    public void withdrawalWithARefusedTokenShowsNoRecords() {
        // A token the server refuses leaves the list without rows. Settling gives the failed
        // request time to finish before counting.
        Config.TOKKEN = "expired";
        NowWithdrawalActivity activity = Robolectric.buildActivity(NowWithdrawalActivity.class).setup().get();
        settle(1500);
        assertEquals(0, count(activity.findViewById(R.id.tixian_listview)));
    }

    @Test
    public void withdrawalRefusesBadAmounts() throws Exception {
        String token = login("13800138000");
        List<?> records = (List<?>) post("/bding/withdrawallist/v1", token).get("data");
        NowWithdrawalActivity activity = openWithdrawal(records);
        // An empty field, an amount below 1 and an unparseable "." all get the same toast.
        // Resetting before each click makes sure the toast checked comes from that click.
        for (String bad : new String[] {"", "0.5", "."}) {
            ShadowToast.reset();
            type(activity, R.id.tixian_monery_editext, bad);
            activity.findViewById(R.id.withdrawalBut).performClick();
            assertEquals("提现金额必须大于等于1元", ShadowToast.getTextOfLatestToast());
        }
        double balance = (Double) ((Map<?, ?>) post("/user/baseinfo/v1", token).get("data")).get("amount");
        // One more than the balance passes the minimum check, so it reaches the balance check. No
        // StatusActivity may start.
        type(activity, R.id.tixian_monery_editext, "" + (balance + 1));
        activity.findViewById(R.id.withdrawalBut).performClick();
        expectToast("提现金额超过可提现余额");
        assertNull(shadowOf((Application) context).getNextStartedActivity());
    }

    @Test
    public void unboundUserBindsAlipay() throws Exception {
        String phone = newPhone();
        String token = login(phone);
        // Only created, not started, so the first assertions see both buttons hidden before the
        // account info arrives.
        ActivityController<NowWithdrawalActivity> screen = Robolectric.buildActivity(NowWithdrawalActivity.class).create();
        NowWithdrawalActivity withdrawal = screen.get();
        View bind = withdrawal.findViewById(R.id.bading_zfb_but);
        View rebind = withdrawal.findViewById(R.id.bading_zfb_huanbang_but);
        assertEquals("before the account answers", View.GONE, bind.getVisibility());
        assertEquals(View.GONE, rebind.getVisibility());
        screen.start().resume().visible();
        // A brand-new phone has no Alipay account, so the bind button appears and the rebind
        // button stays hidden.
        waitUntil("the bind button", () -> bind.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rebind.getVisibility());
        bind.performClick();
        Intent intent = opened(ZfbBindingActivity.class);
        assertEquals(phone, intent.getStringExtra("phone"));
        ZfbBindingActivity activity = Robolectric.buildActivity(ZfbBindingActivity.class, intent).setup().get();
        // Keeps the first three digits and everything from index 7. An 11-digit phone shows as 3
        // digits, ****, then 4 digits.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(activity, R.id.zhifubao_bingding_phone));

        TextView getCode = activity.findViewById(R.id.zhifubao_yzm_but);
        long sent = codesSent(phone);
        getCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(getCode.isEnabled());
        // The countdown may already have ticked once, so either 60 or 59 is accepted.
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("(59|60)秒后重新获取"));
        waitUntil("a binding code", () -> codesSent(phone) == sent + 1);
        // Advancing past the 60-second countdown re-enables the button and restores its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(getCode.isEnabled());
        assertEquals("重新获取验证码", getCode.getText().toString());

        type(activity, R.id.zhifubao_yzm_edit, smsCode(phone));
        type(activity, R.id.edit_zfb_name, "李四");
        type(activity, R.id.edit_zfb_number, "lisi@example.com");
        activity.findViewById(R.id.zhifubao_bingding_buts).performClick();
        opened(NowWithdrawalActivity.class);
        Map<?, ?> info = (Map<?, ?>) post("/user/baseinfo/v1", token).get("data");
        assertEquals("李四", info.get("zfb_name"));
        assertEquals("lisi@example.com", info.get("zfb_number"));
    }

    @Test
    public void bindingRefusesMissingFieldsInOrderAndWrongCode() throws Exception {
        String phone = newPhone();
        login(phone);
        Intent intent = new Intent(context, ZfbBindingActivity.class).putExtra("phone", phone);
        ZfbBindingActivity activity = Robolectric.buildActivity(ZfbBindingActivity.class, intent).setup().get();
        View bind = activity.findViewById(R.id.zhifubao_bingding_buts);
        bind.performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.zhifubao_yzm_edit, "1234");
        // A name of only spaces counts as empty, which shows the field is trimmed before the
        // check. The checks fire in order: code, then name, then number.
        type(activity, R.id.edit_zfb_name, "   ");
        bind.performClick();
        assertEquals("支付宝姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edit_zfb_name, "李四");
        bind.performClick();
        assertEquals("支付宝账号不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edit_zfb_number, "lisi@example.com");
        bind.performClick();
        // With all fields filled, the made-up code "1234" reaches the server and is rejected, and
        // no screen opens.
        expectToast("验证码错误");
        assertNull(shadowOf((Application) context).getNextStartedActivity());
    }
}
