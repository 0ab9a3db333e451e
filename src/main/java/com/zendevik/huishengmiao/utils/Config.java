/*
 * Keeps app-wide settings as static fields: strings such as PHONE and TOKKEN start as "" and are
 * assigned at runtime, next to fixed constants for the API and H5 base addresses, the database
 * name and a help-page path.
 */
package com.zendevik.huishengmiao.utils;

public class Config {
    public static String HSM_MODE = "";
    /**
     * An empty value is what makes PhoneHttpUtils.initPhone request the number from the server.
     */
    public static String PHONE = "";
    public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
    public static final String NEWUSER_COURSE_ID = "863737305356177408";
    public static String TOKKEN = "";
    public static final String BASE_HSM_API = "https://www.appserver.example/hsm";
    public static final String BASE_HSM_H5 = "http://www.appserver.example/hsmh5";
    public static final String DB_NAME = "hsm.db";
    public static final String FANYONG_DOC = "/h5/help/help_fanyong.html";
    public static String APP_VERSION = "";
    //是否是小米
    public static boolean IS_XIAOMI = true;

    public static final String YINGYONGBAO_URL="https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=3296736&resource=301&source=7";


}
