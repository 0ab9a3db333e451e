/*
 * Computes a 16-hex-digit average hash of a bitmap so images can be compared by appearance. The
 * image is center-cropped and scaled to an 8x8 thumbnail and turned grey. Each of its 64 pixels
 * then becomes one bit, 1 if it is at or above the mean. Those bits are packed four at a time into
 * hex digits. diff counts differing digits between two such hashes, so a smaller result means more
 * similar images.
 */
package com.zendevik.huishengmiao.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

public class ImagePHash {

    // 平均哈希算法
    public static String getHashString(Bitmap bitmap) throws Exception {
        // 改变图片大小 8x8，利用ThumbnailUtils来创建缩略图
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, 8, 8);
        // 转灰度图片
        Bitmap grayImg = convertGreyImg(thumbnail);

        // The mean is taken over the packed ARGB ints, not a single channel. With alpha 0xFF each
        // pixel lies between -16777216 and -1, so 64 of them sum to no less than about -1.07
        // billion, which still fits in an int.
        int avg = getAvg(grayImg);
        // 计算二进制的字符串，例如：10101001110100110...
        String binaryString = getBinary(grayImg, avg);
        // 二进制字符串转化为 16进制
        String hexString = binaryString2hexString(binaryString);
        return hexString;
    }

    // 转为灰度图，变成以前黑白电视机画面
    public static Bitmap convertGreyImg(Bitmap bm) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        int[] pixels = new int[width * height];
        bm.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];

                int red = ((grey & 0x00FF0000) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);

                // This is a weighted luminance; for example, pure red (255,0,0) gives (int) 76.5 =
                // 76.
                grey = (int) (red * 0.3 + green * 0.59 + blue * 0.11);
                grey = 0xFF000000 | (grey << 16) | (grey << 8) | grey;
                pixels[width * i + j] = grey;
            }
        }

        // RGB_565 keeps 5 bits of red and blue and 6 of green, so grey levels are rounded when
        // stored and come back slightly changed from later getPixels calls.
        Bitmap result = Bitmap.createBitmap(width, height,
                Bitmap.Config.RGB_565);

        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    // 求所有像素点的平均灰度值
    public static int getAvg(Bitmap bm) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        int avg = 0;
        int[] pixels = new int[width * height];
        bm.getPixels(pixels, 0, width, 0, 0, width, height);

        int sum = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                sum += pixels[width * i + j];
            }
        }

        avg = sum / (width * height);

        return avg;
    }

    // 得到图片的二进制像素值
    public static String getBinary(Bitmap bm, int avg) {
        StringBuilder binary = new StringBuilder();
        int width = bm.getWidth();
        int height = bm.getHeight();
        int[] pixels = new int[width * height];
        bm.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // Comparing packed ints orders pixels by their colour bits because every alpha
                // byte is the same; a pixel exactly equal to the mean becomes 1.
                if (pixels[width * i + j] >= avg) {
                    pixels[width * i + j] = 1;
                } else {
                    pixels[width * i + j] = 0;
                }
                binary.append(pixels[width * i + j]);
            }
        }

        return binary.toString();
    }

    // 二进制转化为16进制
    public static String binaryString2hexString(String bString) {
        // The length must be a positive multiple of 8, otherwise the result is null; the
        // 64-character string from an 8x8 image passes and yields 16 hex digits.
        if (bString == null || bString.equals("") || bString.length() % 8 != 0)
            return null;
        StringBuilder tmp = new StringBuilder();
        int iTmp = 0;
        // 结果每四位二进制变成1位16进制
        for (int i = 0; i < bString.length(); i += 4) {
            iTmp = 0;
            for (int j = 0; j < 4; j++) {
                // Each group of four characters is read most significant first: "1010" gives
                // 8+0+2+0 = 10, appended as "a".
                iTmp += Integer.parseInt(bString.substring(i + j, i + j + 1)) << (4 - j - 1);
            }

            tmp.append(Integer.toHexString(iTmp));
        }
        return tmp.toString();
    }

    /**
     * Counts positions whose hex digits differ, not differing bits; hash2 must be at least as long
     * as hash1.
     */
    public static int diff(String hash1, String hash2) {
        int diff = 0;
        char[] hash11 = hash1.toCharArray();
        char[] hash21 = hash2.toCharArray();
        for (int i = 0; i < hash11.length; i++) {
            if (hash11[i] != hash21[i])
                diff++;
        }
        return diff;
    }
}
