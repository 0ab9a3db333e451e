/*
 * Exercises the phone-entry screen and the verification-code screen through their views, then the
 * phone lookup. The phone screen checks the number and the account state before opening the code
 * screen with the phone as an extra. The code screen gets one code sent, runs a countdown on the
 * main looper, and logs in only with the agreement box ticked and the sent code, storing a key and
 * a masked name. The last test swaps the default uncaught-exception handler to catch exceptions
 * from any thread during the lookup.
 */
package com.zendevik.huishengmiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zendevik.huishengmiao.utils.Config;
import com.zendevik.huishengmiao.utils.PhoneHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** The phone screen and code screen. */
public class LoginTest extends TestSupport {

    private void tapNext(UserPhoneSelectActity activity, String phone) {
        ((EditText) activity.findViewById(R.id.user_phone_edittext)).setText(phone);
        activity.findViewById(R.id.user_phone_yzm_but).performClick();
    }

    @Test
    public void phoneScreenChecksNumberAndAccountState() {
        UserPhoneSelectActity activity = Robolectric.buildActivity(UserPhoneSelectActity.class).setup().get();
        TextView button = activity.findViewById(R.id.user_phone_yzm_but);
        assertFalse(button.isEnabled());
        ((EditText) activity.findViewById(R.id.user_phone_edittext)).setText("13800138001");
        assertTrue(button.isEnabled());

        // Ten digits: any text enables the button, but the click rejects the number with a toast.
        tapNext(activity, "1380013800");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // A new number and a known one both reach the code screen carrying the phone.
        for (String phone : new String[] {newPhone(), "13800138001"}) {
            tapNext(activity, phone);
            Intent next = opened(UserPhoneYzmInputActity.class);
            assertEquals(phone, next.getStringExtra("phone"));
        }

        // These two numbers belong to a cancelled and a frozen account, and each gets its own
        // toast.
        tapNext(activity, "13900000002");
        expectToast("该账户已被注销");
        tapNext(activity, "13900000003");
        expectToast("该账户已被冻结，请联系用户");
    }

    @Test
    public void codeScreenLogsInWithTheSentCode() throws Exception {
        String phone = newPhone();
        Intent intent = new Intent(context, UserPhoneYzmInputActity.class).putExtra("phone", phone);
        UserPhoneYzmInputActity activity = Robolectric.buildActivity(UserPhoneYzmInputActity.class, intent)
                .setup().get();
        waitUntil("a code for " + phone, () -> codesSent(phone) == 1);
        String code = smsCode(phone);
        assertEquals(phone, ((TextView) activity.findViewById(R.id.userphoneyzm)).getText().toString());

        TextView time = activity.findViewById(R.id.use_inputyzm_time);
        // Ten seconds in, the countdown reads 50 or 49 depending on where the ticks fall; 51 more
        // seconds, 61 in all, pass its end and restore the resend text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(time.getText().toString(), time.getText().toString().matches("(49|50)秒后重新获取"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertEquals("重新获取验证码", time.getText().toString());

        TextView login = activity.findViewById(R.id.user_phone_yzm_but);
        EditText codeField = activity.findViewById(R.id.et_code);
        assertFalse(login.isEnabled());
        // Picks whichever of "0000" and "1111" differs from the sent code, so the first attempt is
        // certain to be wrong.
        codeField.setText(code.equals("0000") ? "1111" : "0000");
        assertTrue(login.isEnabled());

        login.performClick();
        // The agreement is checked before the code: unticked, the click only toasts.
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.user_inputyzm_yhxy)).setChecked(true);
        login.performClick();
        expectToast("验证码错误");

        codeField.setText(code);
        login.performClick();
        Intent next = opened(MainActivity.class);
        SharedPreferences u = context.getSharedPreferences("u", Context.MODE_PRIVATE);
        assertNotNull(u.getString("hsmKey", null));
        // For 13800138000 the stored name is "13" + "***" + "000", the first two and last three
        // digits.
        assertEquals(phone.substring(0, 2) + "***" + phone.substring(8), u.getString("uname", null));
        // Login also set Config.TOKKEN, which the server must accept for this phone's base info.
        Map<String, Object> info = post("/user/baseinfo/v1", Config.TOKKEN);
        assertEquals("0001", info.get("status"));
        assertEquals(phone, ((Map<?, ?>) info.get("data")).get("phone"));
    }

    @Test
    public void phoneLookupIgnoresARefusedToken() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] crash = new Throwable[1];
        // Collects any exception thrown on a thread without its own handler; the previous handler
        // is restored even if the call throws.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            Config.TOKKEN = "expired";
            PhoneHttpUtils.initPhone();
            settle(1500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull(crash[0]);
        // A refused token leaves Config.PHONE empty, with no crash recorded.
        assertEquals("", Config.PHONE);
    }
}
