/*
 * Static helpers that reach outside the app: a package check, an ACTION_VIEW into a named app, a
 * browser view of a URL, and a mini program launch through the WeChat SDK.
 */
package com.zendevik.huishengmiao.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class CommonUtil {

    /**
     * 判断应用是否已安装
     */
    public static boolean isPkgInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for basic info only; a missing package surfaces as
            // NameNotFoundException, which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开其他应用，className为空时交给该应用自己处理appUri
     */
    public static void openOtherApp(Activity activity, String appUri, String packageName, String className) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUri));
        // With a class name the intent is explicit; otherwise setPackage keeps resolution inside
        // packageName, and that app's own filters for appUri pick the activity.
        if (className != null && !className.equals("")) {
            intent.setClassName(packageName, className);
        } else {
            intent.setPackage(packageName);
        }
        activity.startActivity(intent);
    }

    /**
     * 用系统浏览器打开，调用方也会传入Application的Context
     */
    public static void openBrowser2(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because a non-Activity Context may be passed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开微信小程序
     *
     * @param tag  小程序原始id
     * @param path 小程序页面路径
     */
    public static void openWeixinMinApp(Activity activity, String tag, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Config.WEIXIN_APPID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = tag;
        req.path = path;
        // Always launches the release build; userName carries the tag.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
