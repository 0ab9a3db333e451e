/*
 * Builds the home screen: a search button, a grid of navigation tools, a paged grid of recommended
 * goods, and a Taobao authorization dialog. Loading of tools and goods is held back by a
 * privacy-consent dialog until the user agrees; after consent, the saved flag lets later views
 * load at once. Requests run on the shared OkHttpClient's background threads, and their parsed
 * lists are handed to main-thread Handlers that rebuild the grid adapters. goodListNowPage,
 * goodList and the loading view's visibility together drive the scroll-to-load paging. getModel
 * fills Config.HSM_MODE in the background, and the tool click handler reads it.
 */
package com.zendevik.huishengmiao.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zendevik.huishengmiao.GoodDetailsActivity;
import com.zendevik.huishengmiao.R;
import com.zendevik.huishengmiao.SosoAcitiity;
import com.zendevik.huishengmiao.WebViewActivity;
import com.zendevik.huishengmiao.adapter.GoodListItemAdapter;
import com.zendevik.huishengmiao.adapter.HomeToolsAdapter;
import com.zendevik.huishengmiao.databinding.FragmentHomeBinding;
import com.zendevik.huishengmiao.entity.GoodEntity;
import com.zendevik.huishengmiao.entity.NavigationToolsEntity;
import com.zendevik.huishengmiao.entity.ResultBean;
import com.zendevik.huishengmiao.utils.CommonUtil;
import com.zendevik.huishengmiao.utils.Config;
import com.zendevik.huishengmiao.utils.CustomUrlSpan;
import com.zendevik.huishengmiao.utils.Tools;
import com.zendevik.huishengmiao.view.DYLoadingView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HomeFragment extends Fragment {
    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created in initNavigation; it carries the parsed tool list from the OkHttp callback thread
     * to the main thread, and it is null until that method runs.
     */
    private Handler toolsViewhandler = null;
    /**
     * Replaced on every initGoodList call; callbacks read this field when they fire, so a response
     * is delivered through the newest handler.
     */
    private Handler goodViewhandler = null;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private Gson gson = new Gson();
    private Context context;
    private FragmentHomeBinding binding;
    private Activity activity;//当前Activiyt
    private List<NavigationToolsEntity> list = null;
    private GridView toolsView;
    private HomeToolsAdapter toolsAdapter;
    /**
     * Page last requested, starting at 1. The scroll listener raises it before each request, and a
     * failed request sets it back so the next scroll retries the same page.
     */
    private int goodListNowPage = 1;
    private GridView goodListView;
    private GoodListItemAdapter itemAdapter;
    /**
     * Items from every loaded page are appended here and nothing in this class clears it, so each
     * rebuilt adapter shows all pages so far.
     */
    private List<GoodEntity> goodList = new ArrayList<>();
    /**
     * Its visibility also serves as an in-flight flag: the scroll listener does not request
     * another page while it is VISIBLE.
     */
    private DYLoadingView ladingView;
    private View privcaycontrolsView;//首次使用隐私控件的view
    private Dialog initUserPrivacy;//首次使用隐私Dialog
    private Dialog taobaoDialog;//淘宝授权
    private View taobaoView;//淘宝授权的view
    private View root = null;
    /**
     * Set when the authorization dialog is shown for a tool, and read later when the dialog's
     * button is clicked.
     */
    private String taobaoAuthUrl = "";

    private HomeViewModel homeViewModel;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        root = binding.getRoot();
        activity = getActivity();
        context = root.getContext();

        // Fills the shared app version from the package info, or with an empty string if the
        // package lookup fails.
        Config.APP_VERSION = getPackageVersionName();
        /**
         * 淘宝授权布局
         */
        taobaoView = View.inflate(context, R.layout.dialog_shouquan_layout, null);
        TextView tbShouQuanTitle = taobaoView.findViewById(R.id.diaolog_shouquan_title);
        tbShouQuanTitle.setText("淘宝授权");
        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_app_jump_other_tb);
        // setCompoundDrawables draws with the drawable's own bounds, unlike
        // setCompoundDrawablesWithIntrinsicBounds, so without these bounds the icon would have
        // zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tbShouQuanTitle.setCompoundDrawables(null, drawable, null, null);
        TextView tbShouQuanContxt = taobaoView.findViewById(R.id.dialog_shoquan_context);
        tbShouQuanContxt.setText("淘宝官方要求需授权后才能使用");
        TextView tbShouQuanButton = taobaoView.findViewById(R.id.dialog_shouquan_buttextview);
        tbShouQuanButton.setText("去授权");
        taobaoDialog = new Dialog(activity, R.style.Theme_dialogGood);
        taobaoDialog.setCanceledOnTouchOutside(false);
        ImageButton tbShouQuanClose = taobaoView.findViewById(R.id.dialog_shouquan_close);
        taobaoDialog.setContentView(taobaoView);


        tbShouQuanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the authorization page in the in-app WebView; the dialog stays open behind
                // it.
                Log.e("honeurl--->>", taobaoAuthUrl);
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", taobaoAuthUrl);
                startActivity(intent);
            }
        });
        tbShouQuanClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taobaoDialog.hide();
                taobaoDialog.dismiss();
            }
        });
        final Button sosobt = root.findViewById(R.id.home_soso_btn);
        ladingView = (DYLoadingView) root.findViewById(R.id.home_goodlist_loading);
        sosobt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SosoAcitiity.class);
                startActivity(intent);
            }
        });
        toolsView = root.findViewById(R.id.home_tools);
        toolsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Routing: if the tool has a package name and that app is installed, open the app,
                // except that Taobao URIs in "submit" mode on Xiaomi show the authorization dialog
                // until a saved flag exists. Otherwise the choice follows goType.
                NavigationToolsEntity entity = (NavigationToolsEntity) toolsView.getItemAtPosition(position);
                if (entity.getPackageName() != null && !entity.getPackageName().equals("")) {
                    boolean isInstalled = CommonUtil.isPkgInstalled(activity, entity.getPackageName());
                    if (isInstalled) {
                        // getModel sets HSM_MODE asynchronously, so a click made before its
                        // response arrives uses whatever value Config already held.
                        if (Config.HSM_MODE.equals("submit") && Config.IS_XIAOMI && entity.getAppUri().startsWith("taobao")) {
                            SharedPreferences taobaoShared = context.getSharedPreferences("taobao", Context.MODE_PRIVATE);
                            // Only null versus non-null matters here; this class never writes this
                            // key.
                            String isTaobaoAuth = taobaoShared.getString("isTaobaoAuth", null);
                            if (isTaobaoAuth == null) {
                                taobaoDialog.show();
                                // The tool's app URI goes in the OAuth state parameter, which
                                // comes back to the redirect URI along with the code.
                                String state = entity.getAppUri();
                                String tbAuth = "https://oauth.taobao.com/authorize?response_type=code&client_id="
                                        + "YOUR_TAOBAO_APP_KEY"
                                        + "&redirect_uri=http://api.backend.example/hsm/other/taobaologin&state="
                                        + state + "&view=wap";
                                // Assigned after show(), which is fine because the button reads it
                                // only when clicked.
                                taobaoAuthUrl = tbAuth;
                            } else {
                                CommonUtil.openOtherApp(activity, entity.getAppUri(), entity.getPackageName(), entity.getClassName());
                            }
                        } else {
                            CommonUtil.openOtherApp(activity, entity.getAppUri(), entity.getPackageName(), entity.getClassName());
                        }
                    } else {
                        // For an uninstalled app, any goType other than the two named ones opens
                        // the WebView, but only when the URL is non-empty.
                        if (entity.getGoType().equals("微信小程序")) {
                            CommonUtil.openWeixinMinApp(activity, entity.getTag(), entity.getUrl());
                        } else if (entity.getGoType().equals("sysWeb")) {
                            CommonUtil.openBrowser2(activity, entity.getUrl());
                        } else {
                            if (entity.getUrl() != null && !entity.getUrl().equals("")) {
                                Intent intent = new Intent(context, WebViewActivity.class);
                                intent.putExtra("url", entity.getUrl());
                                startActivity(intent);
                            }
                        }
                    }
                } else {
                    if (entity.getGoType().equals("微信小程序")) {
                        CommonUtil.openWeixinMinApp(activity, entity.getTag(), entity.getUrl());
                    } else if (entity.getGoType().equals("webActivity")) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", entity.getUrl());
                        startActivity(intent);
                    } else if (entity.getGoType().equals("sysWeb")) {
                        CommonUtil.openBrowser2(activity, entity.getUrl());
                    } else {
                        if (entity.getUrl() != null && !entity.getUrl().equals("")) {
                            Log.e("xxxxxxxxxxxxxxx11", entity.getUrl());
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("url", entity.getUrl());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        goodListView = root.findViewById(R.id.home_goodlist);
        goodListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, GoodDetailsActivity.class);
                GoodEntity entity = (GoodEntity) goodListView.getItemAtPosition(position);
                // The detail screen must read the same extra keys, spelled exactly as written
                // here.
                intent.putExtra("goood", entity);
                intent.putExtra("source", "1");
                startActivity(intent);
            }
        });
        ScrollView goodScrollview = root.findViewById(R.id.home_scrolview);
        goodScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Checks only when the finger lifts. Example: content height 2000, scrollY 1200
                // and view height 780 give 1200 + 780 + 30 = 2010 ≥ 2000, so the next page loads.
                // Returning false leaves normal scrolling intact.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 滑动到底部附近时加载下一页
                    if (ladingView.getVisibility() != View.VISIBLE && goodScrollview.getChildAt(0).getMeasuredHeight() <= goodScrollview.getScrollY() + goodScrollview.getHeight() + 30) {
                        goodListNowPage++;
                        initGoodList(goodListNowPage);
                    }
                }
                return false;
            }
        });

        // The first tool and goods load starts here, either at once or after consent. The mode
        // request is sent separately, whether or not consent is given.
        initPrivacyControls(inflater);
        getModel();
        return root;
    }

    /**
     * 初始化首页导航工具
     */
    private void initNavigation() {
        // A new handler is made per call; it builds a fresh adapter only for message 0 with a
        // non-null list.
        toolsViewhandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                List<NavigationToolsEntity> datalist = (List<NavigationToolsEntity>) msg.obj;
                if (msg.what == 0 && datalist != null) {
                    toolsAdapter = new HomeToolsAdapter(context);
                    toolsAdapter.setList(datalist);
                    toolsView.setAdapter(toolsAdapter);
                    toolsAdapter.notifyDataSetChanged();
                }
            }
        };
        try {
            Request request = new Request.Builder()
                    .cacheControl(new CacheControl.Builder().maxStale(10, TimeUnit.HOURS).build())
                    .url("https://api.backend.example/hsm/home/navigation/v1")
                    .build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Tools.toastNetworkError(context);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    String responsestr = response.body().string();
                    Log.e("json", responsestr);
                    ResultBean bean = gson.fromJson(responsestr, ResultBean.class);
                    // Re-serializing getData() and parsing it with a TypeToken turns the untyped
                    // payload into a typed list of tools.
                    List<NavigationToolsEntity> tools = gson.fromJson(gson.toJson(bean.getData()), new TypeToken<List<NavigationToolsEntity>>() {
                    }.getType());
                    toolsViewhandler.sendMessage(toolsViewhandler.obtainMessage(0, tools));
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 获取精品推荐列表 首页
     *
     * @param nowPage 页码
     */
    public void initGoodList(int nowPage) {
        // Shown before the request so the scroll listener cannot start a second page load while
        // this one is running.
        ladingView.setVisibility(View.VISIBLE);
        ladingView.start();
        goodViewhandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                List<GoodEntity> datalist = (List<GoodEntity>) msg.obj;
                if (datalist != null) {
                    // Each page is appended before the adapter is rebuilt over the whole
                    // accumulated list.
                    goodList.addAll(datalist);
                }
                if (msg.what == 0) {
                    itemAdapter = new GoodListItemAdapter(context);
                    itemAdapter.setList(goodList);
                    goodListView.setAdapter(itemAdapter);
                    itemAdapter.notifyDataSetChanged();
                    ladingView.stop();
                    ladingView.setVisibility(View.INVISIBLE);
                }
            }
        };
        // Tries to obtain a token when none is cached; the header below uses whatever
        // Config.TOKKEN holds at that point.
        if (Config.TOKKEN == null || Config.TOKKEN.equals("")) {
            Tools.getToken(context);
        }
        RequestBody requestBody = new FormBody.Builder()
                .add("pageId", "" + nowPage)
                .add("uid", "1")
                .build();
        Request request = new Request.Builder()
                .url("https://api.backend.example/hsm/home/selectedGoodList/v1")
                .cacheControl(new CacheControl.Builder().maxStale(1, TimeUnit.HOURS).build())
                .addHeader("token", Config.TOKKEN)
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Posted to the main looper because it touches views. Example: if page 3 fails,
                // goodListNowPage becomes 2, so the next scroll asks for page 3 again.
                goodViewhandler.post(new Runnable() {
                    @Override
                    public void run() {
                        goodListNowPage = nowPage - 1;
                        ladingView.stop();
                        ladingView.setVisibility(View.INVISIBLE);
                        Tools.toastNetworkError(context);
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String responsestr = response.body().string();
                ResultBean bean;
                try {
                    bean = gson.fromJson(responsestr, ResultBean.class);
                } catch (JsonSyntaxException e) {
                    bean = null;
                }
                List<GoodEntity> goodLists = bean == null ? null : gson.fromJson(gson.toJson(bean.getData()), new TypeToken<List<GoodEntity>>() {
                }.getType());
                // Always sent as message 0, even with a null list, so the loader stops and the
                // adapter is rebuilt from the existing items.
                goodViewhandler.sendMessage(goodViewhandler.obtainMessage(0, goodLists));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding with the view; the other view fields keep their references.
        binding = null;
    }

    private void initPrivacyControls(LayoutInflater inflater) {
        Context mContext = inflater.getContext();
        // Any non-null "status" value counts as consent, and the agree button writes "1".
        final SharedPreferences settings = mContext.getSharedPreferences("privacycontrols", 0);
        String isKnow = settings.getString("status", null);
        if (isKnow == null) {
            initUserPrivacy = new Dialog(activity, R.style.Theme_dialogGood);
            initUserPrivacy.setCanceledOnTouchOutside(false);
            privcaycontrolsView = inflater.inflate(R.layout.dialog_user_privacycontrols_layout, null);
            initUserPrivacy.setContentView(privcaycontrolsView);
            initUserPrivacy.show();
            TextView textView = privcaycontrolsView.findViewById(R.id.dialog_showyingshi_textview);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(Html.fromHtml("亲，感谢您对惠省喵一直以来的信任，请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款," +
                    "你可阅读<a href='http://api.backend.example/hsmh5/h5/help/help_yonghuxiyi.html'>《服务协议》</a>和" +
                    "<a href='http://api.backend.example/hsmh5/h5/help/help_yingshi.html'>《隐私政策》</a>了解详情，如果同意，请点击“同意”开始接受我们的服务。"));
            CharSequence text = textView.getText();
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp = (Spannable) textView.getText();
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                if (urls.length == 0) {
                    return;
                }
                // The builder copies the text and its spans, so offsets read from sp are valid in
                // it, and removeSpan removes the copied original span.
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                for (URLSpan url : urls) {
                    String shortUrl = url.getURL();
                    if (shortUrl.indexOf("http://") == 0) {
                        style.setSpan(new CustomUrlSpan(context, shortUrl), sp.getSpanStart(url),
                                sp.getSpanEnd(url), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        style.removeSpan(url);
                    }
                }
                textView.setText(style);

            }
            TextView openAgree = privcaycontrolsView.findViewById(R.id.dialog_usertongyi_but);
            openAgree.setOnClickListener(new View.OnClickListener() {
                //点击同意
                @Override
                public void onClick(View v) {
                    initUserPrivacy.hide();
                    initUserPrivacy.dismiss();
                    // commit() writes synchronously, so the flag is saved before loading starts.
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("status", "1");
                    editor.commit();
                    initNavigation();
                    initGoodList(goodListNowPage);
                }
            });
            TextView closeAgree = privcaycontrolsView.findViewById(R.id.dialog_user_butongyi_but);
            closeAgree.setOnClickListener(new View.OnClickListener() {
                //点击不同意
                @Override
                public void onClick(View v) {
                    // Refusing closes this activity and the ones below it in the task that share
                    // its affinity.
                    activity.finishAffinity();
                }
            });

        } else {
            initNavigation();
            initGoodList(goodListNowPage);
        }
    }

    /**
     * 获取版本号
     *
     * @return 版本名，获取失败时返回空串
     */
    private String getPackageVersionName() {
        // Returns the versionName of this app's own package.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        return packageInfo.versionName;
    }

    /**
     * 获取模式
     */
    private void getModel() {
        // Requests the mode only while it is empty. A failure is ignored, so the value stays empty
        // until the next view creation asks again. The stored value is the payload's toString().
        if (Config.HSM_MODE.equals("")) {
            RequestBody requestBody = new FormBody.Builder()
                    .build();
            Request request = new Request.Builder()
                    .url("https://api.backend.example/hsm/other/model/v1")
                    .post(requestBody)
                    .build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {

                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    String model = response.body().string();
                    ResultBean resultBean = gson.fromJson(model, ResultBean.class);
                    if (resultBean.getData() != null) {
                        Config.HSM_MODE = resultBean.getData().toString();
                    }
                }
            });
        }
    }
}
