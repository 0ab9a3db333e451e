/*
 * Builds a user profile screen: it shows a stored user name and a remote avatar, fills a four-item
 * grid of help entries, and wires buttons that open other activities or a share chooser.
 * onCreateView starts up to three asynchronous OkHttp calls: a login call when a stored key exists
 * but no token is held, a profit request whose figures fill text views, and a version check that
 * can show an update dialog. Network callbacks arrive off the main thread, so the profit and
 * version results are posted through Handlers on the main looper before they touch views. The
 * token is shared through the static Config.TOKKEN, and the static version field stops the version
 * check from repeating once one succeeds.
 */
package com.zendevik.huishengmiao.ui.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.zendevik.huishengmiao.AboutActivity;
import com.zendevik.huishengmiao.NowWithdrawalActivity;
import com.zendevik.huishengmiao.OrderListActivity;
import com.zendevik.huishengmiao.ProfitActivity;
import com.zendevik.huishengmiao.R;
import com.zendevik.huishengmiao.UserFeedbackActity;
import com.zendevik.huishengmiao.UserPhoneSelectActity;
import com.zendevik.huishengmiao.UserSettingActity;
import com.zendevik.huishengmiao.WebViewActivity;
import com.zendevik.huishengmiao.adapter.LianXiWomenItemAdapter;
import com.zendevik.huishengmiao.databinding.FragmentDashboardBinding;
import com.zendevik.huishengmiao.entity.ResultBean;
import com.zendevik.huishengmiao.utils.AppVersionUpdateUtils;
import com.zendevik.huishengmiao.utils.Config;
import com.zendevik.huishengmiao.utils.GlideRoundTransform;
import com.zendevik.huishengmiao.utils.Tools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DashboardFragment extends Fragment {
    private FragmentDashboardBinding binding;
    /**
     * Root view of the inflated binding, set in onCreateView. initUserProFit does its findViewById
     * lookups on it, so it must be assigned before that call.
     */
    private View root = null;
    private TextView userName;
    /**
     * One client per fragment instance, used for the login, profit and version requests.
     */
    private OkHttpClient okHttpClient = new OkHttpClient();
    private Gson gson = new Gson();
    /**
     * Static, so it outlives this fragment. Once a version response with status 0001 is handled,
     * it holds the server's version string and later checkNewVersion calls return at once. Until
     * then it is null and each view creation asks again.
     */
    public static String version;
    private LianXiWomenItemAdapter lianXiWomenItemAdapter;
    private GridView lxwm_gridview;
    /**
     * Built once per view creation. It receives versionDialogView as content only when a newer
     * version is reported.
     */
    private Dialog versionDialog;
    private View versionDialogView;
    /**
     * Context of the root view, taken in onCreateView and used for intents, preferences, Glide and
     * the dialog.
     */
    private Context context;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        DashboardViewModel dashboardViewModel =
                new ViewModelProvider(this).get(DashboardViewModel.class);

        binding = FragmentDashboardBinding.inflate(inflater, container, false);





        // root and context must be set before anything else, because the dialog, checkLogin,
        // initUserProFit and the click listeners all read them.
        root = binding.getRoot();
        context = root.getContext();
        versionDialog = new Dialog(context,R.style.Theme_dialogGood);

        // Inflated without a parent so it can later become the dialog's content. checkNewVersion
        // looks up the close button, update button and text view inside it.
        versionDialogView = this.getLayoutInflater().inflate(R.layout.dialog_versionupdate_layout,null);

        // Looked up before checkLogin, which writes the stored user name into it.
        userName = (TextView) root.findViewById(R.id.user_name);

        // checkLogin and initUserProFit each start their own asynchronous request and return
        // without waiting for a response.
        checkLogin();

        initUserProFit();

        lianXiWomenItemAdapter = new LianXiWomenItemAdapter(root.getContext());
        lxwm_gridview = (GridView) root.findViewById(R.id.lianxiwomen_gridview);

        ImageView user_img = (ImageView) root.findViewById(R.id.user_img);
        // Loads the avatar with a center crop followed by GlideRoundTransform with argument 50. It
        // caches on disk with DiskCacheStrategy.ALL and shows the launcher icon until the image
        // arrives.
        Glide.with(this.context).load("http://www.api-host.example/imgs/hsm/other/hsm_logo.png")
                .transform(new CenterCrop(this.context), new GlideRoundTransform(this.context,50))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_launcher)
                .dontAnimate()
                .crossFade()
                .into(user_img);

        // Each map holds an icon URL under icon and a label under text. The adapter receives this
        // list and the grid click handler reads the label back by position, so the order here is
        // the grid order.
        final List<Map<String,Object>> list = new ArrayList<>();
        Map<String,Object> map =new HashMap<>();
        map.put("icon","http://www.api-host.example/imgs/hsm/setting/icon_customer_service.png");
        map.put("text","联系客服");
        list.add(map);

        map =new HashMap<>();
        map.put("icon","http://www.api-host.example/imgs/hsm/setting/icon_home_service_black.png");
        map.put("text","新手教程");
        list.add(map);

        map =new HashMap<>();
        map.put("icon","http://www.api-host.example/imgs/hsm/setting/my_fans_remark_edit_icon.png");
        map.put("text","意见反馈");
        list.add(map);

        map =new HashMap<>();
        map.put("icon","http://www.api-host.example/imgs/hsm/setting/tabbar_wode.png");
        map.put("text","关于我们");
        list.add(map);

        lianXiWomenItemAdapter.setList(list);
        lxwm_gridview.setAdapter(lianXiWomenItemAdapter);

        ImageButton ib = (ImageButton) root.findViewById(R.id.setting_but);
        ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,UserSettingActity.class);
                startActivity(intent);
            }
        });

        Button Tixian_but = (Button) root.findViewById(R.id.user_tixian_but);
        Tixian_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,NowWithdrawalActivity.class);
                startActivity(intent);
            }
        });

        ImageButton profit_but = (ImageButton) root.findViewById(R.id.wodeshouyi_but);
        profit_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ProfitActivity.class);
                startActivity(intent);
            }
        });

        ImageButton order_but = (ImageButton) root.findViewById(R.id.wodedingdan_but);
        order_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,OrderListActivity.class);
                startActivity(intent);
            }
        });

        ImageButton share_but = (ImageButton) root.findViewById(R.id.fenxiang_but);
        // Builds a plain-text ACTION_SEND intent with a subject and promotional text, then wraps
        // it in a chooser so the user picks the receiving app.
        share_but.setOnClickListener(v -> {
            Log.e("fenxiang","bbb,fenxiang");
            Intent share_intent = new Intent();
            share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
            share_intent.setType("text/plain");//设置分享内容的类型
            share_intent.putExtra(Intent.EXTRA_SUBJECT, "分享");

            share_intent.putExtra(Intent.EXTRA_TEXT, "慧省喵，商品比价历史价格查询，能省也能赚的返利APP。专注于商品同款比价，历史价格查询，购物返利的网购省钱APP。在慧省喵购物前能实时查询同款商品的全网价格以及历史最低价格，同时在惠省喵赚到的钱，是省钱的100倍。\n" +
                    "官网地址:http://www.homepage-site.example");
            // FLAG_ACTIVITY_NEW_TASK is set on the inner intent, while the chooser itself is
            // started from this fragment.
            share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(share_intent, "分享"));//创建分享窗口
        });

        // Dispatches on the label text, not the position. The four branches match the four labels
        // added above, so a label changed in one place but not the other makes that click do
        // nothing. The two web entries open WebViewActivity with url and title extras.
        lxwm_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String text = list.get(position).get("text").toString();
                if(text.equals("关于我们")){
                    Intent intent = new Intent(context,AboutActivity.class);
                    startActivity(intent);
                }else if(text.equals("意见反馈")){
                    Intent intent = new Intent(context,UserFeedbackActity.class);
                    startActivity(intent);
                }else if(text.equals("新手教程")){
                    Intent intent = new Intent(context,WebViewActivity.class);
                    intent.putExtra("url","http://www.api-host.example/hsmh5/h5/view/user_course.html");
                    intent.putExtra("title","新手教程");
                    startActivity(intent);
                }else if(text.equals("联系客服")){
                    Intent intent = new Intent(context,WebViewActivity.class);
                    intent.putExtra("url","http://www.api-host.example/hsmh5/h5/view/contactus.html");
                    intent.putExtra("title","联系客服");
                    startActivity(intent);
                }
            }
        });

        // Runs after the grid is set up, and returns at once when an earlier instance already
        // recorded a version.
        checkNewVersion();

        // When Config.HSM_MODE equals submit, only the withdrawal button is hidden.
        if(Config.HSM_MODE.equals("submit")){
            Tixian_but.setVisibility(View.GONE);
        }
        return root;
    }

    /**
     * Reads the u preferences file. A stored uname is shown at once, a missing hsmKey sends the
     * user to UserPhoneSelectActity, and a present key with no token starts a login request. When
     * a token is already held, nothing is requested.
     */
    public void checkLogin(){
        SharedPreferences preferences = context.getSharedPreferences("u",Context.MODE_PRIVATE);
        String hsmKey = preferences.getString("hsmKey",null);
        String uname = preferences.getString("uname",null);
        if(uname!=null){
            userName.setText(uname);
        }
        if(preferences==null||hsmKey==null){
            Log.e("outlog","bbb");
            Intent userPhoneSelectActityIntent = new Intent(context,UserPhoneSelectActity.class);
            startActivity(userPhoneSelectActityIntent);
        }else{
            if(Config.TOKKEN==null){
                // The ANDROID_ID setting is sent with the stored key as the login form fields.
                String AndroidId = Settings.System.getString(this.context.getContentResolver(),Settings.Secure.ANDROID_ID);
                FormBody body = new FormBody.Builder()
                        .add("key",hsmKey)
                        .add("android_id",AndroidId)
                        .build();

                Request request = new Request.Builder()
                        .url("https://www.api-host.example/hsm/user/login/v1")
                        .post(body)
                        .build();
                //得到请求的对象
                Call call = okHttpClient.newCall(request);
                //添加请求
                call.enqueue(new Callback() {

                    // Runs on an OkHttp worker thread. It only writes the static token or starts
                    // an activity, without touching views.
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        ResultBean resultBean = gson.fromJson(res,ResultBean.class);

                        // A status of 0001 stores the string form of data as the shared token for
                        // later requests. Any other status reopens UserPhoneSelectActity, but only
                        // while the fragment is still attached to its host.
                        if(resultBean.getStatus().equals("0001")){
                            Config.TOKKEN = resultBean.getData().toString();
                        }else if(isAdded()){
                            Intent intent = new Intent(context,UserPhoneSelectActity.class);
                            startActivity(intent);
                        }
                    }
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failure leaves Config.TOKKEN unchanged, so the next checkLogin with a
                        // stored key tries again.
                        Tools.toastNetworkError(context);
                    }
                });
            }

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Fetches the user's profit figures and shows them, and tapping the total opens
     * ProfitActivity. The text views are effectively final locals, so the main-looper Handler can
     * fill them when the response arrives.
     */
    private void initUserProFit(){
        TextView userSumIncome = (TextView) root.findViewById(R.id.user_sumIncome);
        userSumIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ProfitActivity.class);
                startActivity(intent);
            }
        });

        TextView tixian_monery = (TextView) root.findViewById(R.id.tixian_monery);
        TextView now_monery = (TextView) root.findViewById(R.id.now_monery);
        TextView month_monery = (TextView) root.findViewById(R.id.month_monery);
        TextView last_month_monery = (TextView) root.findViewById(R.id.last_month_monery);

        // Bound to the main looper so view updates run on the UI thread, even though OkHttp
        // delivers the response on a worker thread.
        Handler userProfitHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                ResultBean resultBean = (ResultBean) msg.obj;
                // Only message code 0x00 with status 0001 updates the views; any other status
                // leaves the existing text as it was.
                if(msg.what == 0x00&&resultBean.getStatus().equals("0001")){
                    // Round-trips data through JSON into a Map so its fields can be read by key,
                    // whatever type Gson gave data. JSON numbers become Double this way, so a
                    // value sent as 12 is shown as 12.0, while JSON strings are shown as sent.
                    Map<String, Object> map = gson.fromJson(gson.toJson(resultBean.getData()), Map.class);

                    String res = map.get("sumIncome").toString();
                    // The total gets a fixed label prefix, while the other four figures are shown
                    // bare.
                    userSumIncome.setText("累计提现 "+res);

                    res = map.get("withdrawalIncome").toString();
                    tixian_monery.setText(res);

                    res = map.get("nowDayIncome").toString();
                    now_monery.setText(res);

                    res = map.get("nowMonthIncome").toString();
                    month_monery.setText(res);

                    res = map.get("lastMonthIncome").toString();
                    last_month_monery.setText(res);
                }
            }
        };

        // The form body is empty, so the POST carries no fields and only the token header goes
        // with it.
        FormBody formBody = new FormBody.Builder().build();

        // Tools.getToken is called when no token is held, before the header value is read from
        // Config.TOKKEN in the request built next. The request also accepts a cached response up
        // to one minute stale.
        if(Config.TOKKEN==null||Config.TOKKEN.equals("")){
            Tools.getToken(context);
        }
        Request request = new Request.Builder()
                .url("https://www.api-host.example/hsm/user/profit/v1")
                .cacheControl(new CacheControl.Builder().maxStale(1, TimeUnit.MINUTES).build())
                .addHeader("token",Config.TOKKEN)
                .post(formBody)
                .build();

        //得到请求的对象
        Call call = okHttpClient.newCall(request);
        //添加请求
        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();

                ResultBean resultBean = gson.fromJson(res,ResultBean.class);
                // Hands the parsed result to the main thread as message 0x00 carrying the
                // ResultBean.
                userProfitHandler.sendMessage(userProfitHandler.obtainMessage(0x00,resultBean));
            }
            @Override
            public void onFailure(Call call, IOException e) {
                Tools.toastNetworkError(context);
            }
        });


    }

    /**
     * Asks the server for the latest version. When Config.APP_VERSION, parsed as a double, is
     * lower than the reported version, it fills the dialog text and shows the dialog. The close
     * and update listeners are wired only on calls that get past the early return.
     */
    private void checkNewVersion(){
        if(version!=null){
            return;
        }
        Handler versionHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                ResultBean resultBean = (ResultBean) msg.obj;
                if(msg.what == 0x00&&resultBean.getStatus().equals("0001")){
                    Map<String, Object> map = gson.fromJson(gson.toJson(resultBean.getData()), Map.class);
                    version = map.get("version").toString();
                    // content defaults to empty, so a response without it still shows the dialog,
                    // with blank text.
                    String content = "";
                    if(map.get("content")!=null){
                        content = map.get("content").toString();
                    }

                    // Versions are compared as decimal numbers. For example, an app version of 1.2
                    // against a reported 1.3 gives 1.2 < 1.3, so the dialog opens, while an equal
                    // or lower reported version shows nothing.
                    if(Double.parseDouble(Config.APP_VERSION)<Double.parseDouble(version)){
                        TextView update_context = (TextView) versionDialogView.findViewById(R.id.update_context);
                        update_context.setText(content);
                        // The content view is attached just before showing, so a response with no
                        // newer version never attaches it.
                        versionDialog.setContentView(versionDialogView);
                        versionDialog.show();
                    }
                }
            }
        };

        FormBody formBody = new FormBody.Builder().build();

        Request request = new Request.Builder()
                .url("https://www.api-host.example/hsm/other/version/v2")
                .addHeader("token",Config.TOKKEN)
                .post(formBody)
                .build();

        //得到请求的对象
        Call call = okHttpClient.newCall(request);
        //添加请求
        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                ResultBean resultBean = gson.fromJson(res,ResultBean.class);

                versionHandler.sendMessage(versionHandler.obtainMessage(0x00,resultBean));
            }
            // Failures are ignored and version stays null, so the next view creation checks again.
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
        ImageButton close_but = (ImageButton) versionDialogView.findViewById(R.id.dialog_updateversion_close);
        close_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.hide();
                versionDialog.dismiss();
            }
        });

        TextView update_but = (TextView) versionDialogView.findViewById(R.id.dialog_pdd_buttextview);
        update_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Update handling is delegated to AppVersionUpdateUtils with the fragment's
                // context.
                AppVersionUpdateUtils.updateAppVersion(context);
            }
        });


    }

}
