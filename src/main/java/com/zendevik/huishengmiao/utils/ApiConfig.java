/*
 * Collects the backend addresses the app calls as compile-time String constants: JSON endpoints
 * under an /hsm path ending in a /v1 or /v2 segment, H5 pages under /hsmh5, and one share text.
 * Each is a static final literal, so javac inlines its value into every class that reads it, and
 * changing one means recompiling those callers too. PhoneHttpUtils, for example, posts to
 * USER_BASEINFO_API with a token header.
 */
package com.zendevik.huishengmiao.utils;

public class ApiConfig {

    public static final String SOSO_URL = "https://www.appserver.example/hsm/good/soso/v1";
    public static final String HISPRICE_URL = "https://www.appserver.example/hsm/good/getHistoricalPrice/v1";
    /**
     * Despite the name this is not an address but a share message: promotional text, a newline,
     * then a line giving the website.
     */
    public static final String FENXIANG_URL = "慧省喵，商品比价历史价格查询，能省也能赚的返利APP。专注于商品同款比价，历史价格查询，购物返利的网购省钱APP。在慧省喵购物前能实时查询同款商品的全网价格以及历史最低价格，同时在惠省喵赚到的钱，是省钱的100倍。\n" +
            "官网地址:http://www.shopsite.example";
    public static final String PROFITDETAILS_URL = "https://www.appserver.example/hsm/user/profitdetails/v1";
    public static final String ORDER_LIST_API = "https://www.appserver.example/hsm/user/orders/v1";
    public static final String USER_BASEINFO_API = "https://www.appserver.example/hsm/user/baseinfo/v1";
    /**
     * The H5 pages here and the two help pages further down use plain http, unlike the https JSON
     * endpoints.
     */
    public static final String USER_COURSE_URL = "http://www.appserver.example/hsmh5/h5/view/user_course.html";
    public static final String USER_CONTCTUS_URL = "http://www.appserver.example/hsmh5/h5/view/contactus.html";
    public static final String FEEDBACK_ADD_URL = "https://www.appserver.example/hsm/feedback/add/v1";
    public static final String BDING_WITHDRAWALLIST_API = "https://www.appserver.example/hsm/bding/withdrawallist/v1";
    public static final String BDING_WITHDRAWAL_API = "https://www.appserver.example/hsm/bding/withdrawal/v1";
    public static final String BDING_ZFB_API = "https://www.appserver.example/hsm/bding/zfb/v1";
    public static final String BDING_TIXIAN_YZM_API = "https://www.appserver.example/hsm/bding/tixianyzm/v1";
    public static final String BDING_ZFB_SENDYZM_API = "https://www.appserver.example/hsm/bding/yzm/v1";
    /**
     * This is the only /hsm entry with no version segment, and it uses http rather than https.
     */
    public static final String TAOBAO_AUTOURL = "http://www.appserver.example/hsm/other/taobaologin";
    public static final String GET_GRICE_COMPARISONLIST_API = "https://www.appserver.example/hsm/good/getGriceComparisonList/v1";
    public static final String CLIPBOARD_URL = "https://www.appserver.example/hsm/home/clipboard/v1";
    public static final String TOP_SELECTGOODLIST_HSM_API = "https://www.appserver.example/hsm/home/selectedGoodList/v1";
    public static final String NAVIGATION_URL = "https://www.appserver.example/hsm/home/navigation/v1";
    public static final String CANELUSER_USER = "https://www.appserver.example/hsm/user/caneluser/v1";
    public static final String USER_PROFIT_API = "https://www.appserver.example/hsm/user/profit/v1";
    public static final String GETLINK_URL = "https://www.appserver.example/hsm/good/getLink/v1";
    public static final String USER_STATUS_URL = "https://www.appserver.example/hsm/user/iscaneluser/v1";
    /**
     * The two login constants point to different paths, loginYzm and login, so match them by value
     * rather than by name.
     */
    public static final String USER_LOGIN_YZM = "https://www.appserver.example/hsm/user/loginYzm/v1";
    public static final String USER_LOGIN_PHONEYZM = "https://www.appserver.example/hsm/user/login/v1";
    public static final String COURSE_VIDEOBYID_URL = "https://www.appserver.example/hsm/course/videodetails/v1";
    public static final String OTHER_VERSION_URL = "https://www.appserver.example/hsm/other/version/v1";
    /**
     * This is the same version-check path as the line above, differing only in the trailing v2
     * segment.
     */
    public static final String OTHER_VERSION_URL_v2 = "https://www.appserver.example/hsm/other/version/v2";
    public static final String YONGHUXIYI_URL = "http://www.appserver.example/hsmh5/h5/help/help_yonghuxiyi.html";
    public static final String YINGSHIZHENGCHE_URL = "http://www.appserver.example/hsmh5/h5/help/help_yingshi.html";
    public static final String MODEL_URL = "https://www.appserver.example/hsm/other/model/v1";
    public static final String USER_AUTO_LOGIN_URL = "https://www.appserver.example/hsm/user/autoLogin/v1";
}
