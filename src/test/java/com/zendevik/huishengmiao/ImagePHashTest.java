/*
 * Checks the image hash used to rank look-alike main pictures, using three drawn 64x64 pictures: a
 * light canvas with one dark half, the same with a small gray dot, and the mirror with the dark
 * half on the other side. Native graphics mode gives real pixels to hash.
 */
package com.zendevik.huishengmiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.zendevik.huishengmiao.utils.ImagePHash;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The image hash that orders 相似主图 first in price comparison. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePHashTest extends TestSupport {

    /** A 64x64 picture: dark on the left or right half, a light rest, and a gray dot if asked. */
    private static Bitmap picture(boolean darkLeft, boolean dot) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(240, 240, 240));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(20, 20, 60));
        canvas.drawRect(darkLeft ? 0 : 32, 0, darkLeft ? 32 : 64, 64, paint);
        if (dot) {
            paint.setColor(Color.GRAY);
            canvas.drawRect(40, 40, 44, 44, paint);
        }
        return bitmap;
    }

    @Test
    public void alikeImagesHashClose() throws Exception {
        String hash = ImagePHash.getHashString(picture(true, false));
        // The hash is a 16-character string; diff between identical pictures is 0, a 4x4 dot may
        // change at most 2, and moving the dark half must change at least 12.
        assertEquals(16, hash.length());
        assertEquals(0, ImagePHash.diff(hash, ImagePHash.getHashString(picture(true, false))));
        int like = ImagePHash.diff(hash, ImagePHash.getHashString(picture(true, true)));
        assertTrue("small change: " + like, like <= 2);
        int unlike = ImagePHash.diff(hash, ImagePHash.getHashString(picture(false, false)));
        assertTrue("mirrored: " + unlike, unlike >= 12);
    }
}
