package com.zendevik.huishengmiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;


import com.google.gson.Gson;
import com.zendevik.huishengmiao.entity.GoodEntity;
import com.zendevik.huishengmiao.ui.dashboard.DashboardFragment;
import com.zendevik.huishengmiao.utils.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Collections;
import java.util.Random;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the app's tests: they run against the backend stand-in (stubs/server.py), which .ci/run
 * starts. Resets the app's static state, gives the device an ANDROID_ID, and waits for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    protected static final String API = "https://www.appserver.example/hsm";
    private static final Random RANDOM = new Random();
    private static final ProxySelector ONLINE = ProxySelector.getDefault();

    protected Context context;
    private int logLinesBefore;

    @Before
    public void resetApp() {
        context = RuntimeEnvironment.getApplication();
        Config.TOKKEN = "";
        Config.PHONE = "";
        Config.HSM_MODE = "";
        DashboardFragment.version = null;
        ContentResolver resolver = context.getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "robolectric-device");
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "robolectric-device");
        logLinesBefore = stubLog().size();
    }

    /** The app's requests carry tokens, codes and payout data: none of this test's went in clear text. */
    @After
    public void requestsWentOverHttps() {
        ProxySelector.setDefault(ONLINE);
        List<String> lines = stubLog();
        for (String line : lines.subList(logLinesBefore, lines.size())) {
            assertFalse(line, line.startsWith("REQ http "));
        }
    }

    /** Every OkHttpClient made from now until the test ends fails to connect, as with no network. */
    protected static void goOffline() {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, java.io.IOException e) {
            }
        });
    }

    /** Runs the main looper until the condition holds; the app's replies arrive from OkHttp threads. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(30);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets pending replies arrive for a while, for checks that something did not happen. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A phone number the stand-in has not seen yet. */
    protected static String newPhone() {
        return "137" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** The last code the stand-in "sent by SMS" to the phone (its console log). */
    protected static String smsCode(String phone) throws Exception {
        List<String> lines = stubLog();
        for (int i = lines.size() - 1; i >= 0; i--) {
            String[] parts = lines.get(i).trim().split(" ");
            if (parts.length == 3 && parts[0].equals("SMS") && parts[1].equals(phone)) {
                return parts[2];
            }
        }
        throw new AssertionError("no code sent to " + phone);
    }

    /** How many codes the stand-in has "sent by SMS" to the phone. */
    protected static long codesSent(String phone) {
        return stubLog().stream().filter(line -> line.startsWith("SMS " + phone + " ")).count();
    }

    /** The stand-in's log: codes sent by SMS and the scheme of each request. */
    private static List<String> stubLog() {
        try {
            return Files.exists(Paths.get("stubs/stub.log"))
                    ? Files.readAllLines(Paths.get("stubs/stub.log"), StandardCharsets.UTF_8) : Collections.emptyList();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A request straight to the stand-in, for a test's setup; returns the reply's JSON. */
    protected static Map<String, Object> post(String path, String token, String... nameValues) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < nameValues.length; i += 2) {
            body.add(nameValues[i], nameValues[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(API + path).post(body.build());
        if (token != null) {
            request.addHeader("token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), Map.class);
        }
    }

    /**
     * Logs the phone in at the stand-in as the code screen does, and leaves the app in the state
     * that login leaves it in: token in Config.TOKKEN, hsmKey and masked uname in prefs "u".
     */
    protected String login(String phone) throws Exception {
        post("/user/loginYzm/v1", null, "phone", phone);
        Map<String, Object> reply = post("/user/login/v1", null, "phone", phone, "yzm", smsCode(phone),
                "android_id", "robolectric-device", "weixin_openid", "");
        Map<String, Object> data = (Map<String, Object>) reply.get("data");
        Config.TOKKEN = data.get("token").toString();
        context.getSharedPreferences("u", Context.MODE_PRIVATE).edit()
                .putString("hsmKey", data.get("hsmKey").toString())
                .putString("uname", phone.substring(0, 2) + "***" + phone.substring(8))
                .commit();
        return Config.TOKKEN;
    }

    /** The next activity the app started, once it has started one. */
    protected Intent started() {
        Intent[] next = new Intent[1];
        waitUntil("a started activity",
                () -> (next[0] = shadowOf((Application) context).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Checks that the next activity started is the screen, and gives its Intent. */
    protected Intent opened(Class<?> screen) {
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected void expectToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The good of a product page URL, as the stand-in's clipboard endpoint gives it. */
    protected static GoodEntity good(String token, String url) throws Exception {
        Object data = post("/home/clipboard/v1", token, "context", url).get("data");
        return new Gson().fromJson(new Gson().toJson(data), GoodEntity.class);
    }

    /** How many items a list or grid's adapter holds, 0 before it has one. */
    protected static int count(AdapterView<?> list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Scrolls the item into view as a focus move would, and checks that all of it shows. */
    /** Scrolls to the bottom and lifts a finger there, as a user asks a list for its next page. */
    protected static void liftAtBottom(ScrollView scroll) {
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    protected static void assertScrollsWhollyIntoView(View item) {
        item.requestRectangleOnScreen(new Rect(0, 0, item.getWidth(), item.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue(item.getGlobalVisibleRect(shown));
        assertEquals(item.getHeight(), shown.height());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the shown views under root, joined by " | ". */
    protected static String texts(View root) {
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
