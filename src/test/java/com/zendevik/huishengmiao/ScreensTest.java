/*
 * Opens each simple screen from the Intent extras that other screens pass it. WebViewActivity
 * takes "url" and "title", VideoActivity takes "video_url" and StatusActivity takes "data". Each
 * is built through Robolectric's full setup, and what it did is read back from the shadows.
 */
package com.zendevik.huishengmiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

/** The web page, video and status screens other screens open. */
public class ScreensTest extends TestSupport {

    @Test
    public void webViewLoadsUrlShowsTitleAndBackFinishes() {
        String url = "http://www.appbackend.example/hsmh5/h5/view/user_course.html";
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("url", url).putExtra("title", "新手教程");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.hsm_web);
        // The shadow records the last loadUrl call, so this shows that the "url" extra was loaded
        // unchanged.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("新手教程", ((TextView) activity.findViewById(R.id.web_title)).getText().toString());
        activity.findViewById(R.id.webview_back).performClick();
        // The back button finishes the activity itself rather than going back in the web history.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoPlaysUriFullScreenWithController() {
        String url = "http://www.api-host.example/video/course.mp4";
        Intent intent = new Intent(context, VideoActivity.class).putExtra("video_url", url);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        VideoView video = activity.findViewById(R.id.videoview);
        assertEquals(url, shadowOf(video).getVideoURIString());
        // START means start() was called after the URI was set, so the video plays without a tap.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // VideoView offers no getter for its controller, so the private field is read. instanceof
        // also fails when no controller was set.
        assertTrue(ReflectionHelpers.getField(video, "mMediaController") instanceof MediaController);
        int flags = activity.getWindow().getAttributes().flags;
        // The full-screen bit must be set in the window's flags; the other bits are ignored.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void statusShowsData() {
        Intent intent = new Intent(context, StatusActivity.class).putExtra("data", "提现申请已提交");
        StatusActivity activity = Robolectric.buildActivity(StatusActivity.class, intent).setup().get();
        assertEquals("提现申请已提交", ((TextView) activity.findViewById(R.id.status_text)).getText().toString());
    }
}
