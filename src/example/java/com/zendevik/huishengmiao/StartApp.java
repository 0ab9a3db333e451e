/*
 * Launches MainActivity under Robolectric with native graphics on a 360 by 640 dp xhdpi screen. It
 * pumps the main looper for about three seconds so replies from background threads get handled. It
 * then paints the activity window, and every dialog still showing, onto one bitmap. The texts of
 * visible views are printed for the screen and for each dialog, and the bitmap is written as a PNG
 * whose absolute path is printed last.
 */
package com.zendevik.huishengmiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its host does (`mvn -q test -Papp`, not part of the test run): opens
 * MainActivity against the backend stand-in, lets it load, prints the shown texts and writes
 * target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 60 rounds of idle plus a 50 ms sleep take about 3 s; idle runs only what is already
        // queued, so the sleeps give other threads time to post their results.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        System.out.println("Screen: " + texts(screen, new StringBuilder()));
        // Dialog windows are not part of the activity's decor view, so each one still showing is
        // measured, laid out and painted here by hand.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                // Dialogs get at most 90% of the screen width, which is 648 px when the screen is
                // 720 px, and at most its full height.
                window.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth() * 9 / 10, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.AT_MOST));
                window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
                // Half-transparent black (alpha 0x80 of 0xFF) dims the screen under the dialog.
                canvas.drawARGB(0x80, 0, 0, 0);
                canvas.save();
                // Centres the dialog: a 600 px wide dialog on a 720 px screen is shifted right by
                // 60 px.
                canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
                System.out.println("Dialog: " + texts(window, new StringBuilder()));
            }
        }
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk in child order that appends each non-empty TextView text followed by " | ";
     * a view that is not VISIBLE hides its whole subtree.
     */
    private static StringBuilder texts(View view, StringBuilder texts) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.append(((TextView) view).getText()).append(" | ");
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
        return texts;
    }
}
