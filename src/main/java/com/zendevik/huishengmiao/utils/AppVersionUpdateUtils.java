/*
 * Opens Config.YINGYONGBAO_URL with whatever app handles it; the new-task flag is required because
 * an Application Context cannot start an activity without it.
 */
package com.zendevik.huishengmiao.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppVersionUpdateUtils {

    /**
     * 去应用商店下载新版本，调用方也会传入Application的Context
     */
    public static void updateAppVersion(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Config.YINGYONGBAO_URL));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
