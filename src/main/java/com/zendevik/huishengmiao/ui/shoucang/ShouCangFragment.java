/*
 * Shows the favourites the device has stored for the signed-in user, lets the user select rows and
 * delete them, and opens a goods detail screen for a tapped row. onCreateView first checks for a
 * saved login key and, when no token is held, starts a login request. initData asks the server for
 * the user's phone, and showUi loads that phone's entries through the DAO and rebuilds the list
 * adapter. The fields isShowDel, isAllSelect, result and delShouCangIds hold the shared selection
 * state: the manage, select-all, delete and row-click handlers change them and call initData to
 * redraw. Network replies arrive on OkHttp threads and pass through main-looper Handlers before
 * any view is touched.
 */
package com.zendevik.huishengmiao.ui.shoucang;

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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.huishengmiao.GoodDetailsActivity;
import com.zendevik.huishengmiao.R;
import com.zendevik.huishengmiao.UserPhoneSelectActity;
import com.zendevik.huishengmiao.adapter.ListViewShouCangAdapter;
import com.zendevik.huishengmiao.dao.IStoreDao;
import com.zendevik.huishengmiao.dao.imp.StoreDaoImp;
import com.zendevik.huishengmiao.databinding.FragmentShoucangBinding;
import com.zendevik.huishengmiao.entity.GoodEntity;
import com.zendevik.huishengmiao.entity.ResultBean;
import com.zendevik.huishengmiao.utils.Config;
import com.zendevik.huishengmiao.utils.PhoneHttpUtils;
import com.zendevik.huishengmiao.utils.Tools;
import com.zendevik.huishengmiao.view.HsmGoodListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ShouCangFragment extends Fragment {

    private FragmentShoucangBinding binding;
    private ShouCangViewModel shouCangViewModel = null;
    private View  root = null;
    private IStoreDao storeDao = null;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private Gson gson = new Gson();
    private String phone = null;
    Handler baseInfoHandler = null;
    private HsmGoodListView listView = null;
    private TextView noShouCangTextView;
    /**
     * True while manage mode is on: row taps then toggle selection instead of opening details, and
     * the delete bar is shown.
     */
    private boolean isShowDel = false;
    private View guanliLayout;
    private TextView shouchangManager;
    private RadioButton allSelectShouCang = null;
    /**
     * Handed to every new adapter so rows are drawn checked; reset whenever manage mode is
     * switched.
     */
    private boolean isAllSelect = false;
    /**
     * Rows from the last showUi; list positions index straight into it, so it must stay the list
     * the current adapter was given.
     */
    private List<GoodEntity> result = new ArrayList<>();
    /**
     * Ids of rows picked for deletion; being a set, adding an id twice keeps one copy.
     */
    private Set<String> delShouCangIds = new HashSet<>();
    private TextView shouchang_delbut = null;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        shouCangViewModel =
                new ViewModelProvider(this).get(ShouCangViewModel.class);
         binding = FragmentShoucangBinding.inflate(inflater, container, false);
         root = binding.getRoot();
         listView = (HsmGoodListView) root.findViewById(R.id.shouchang_listview);
         noShouCangTextView = root.findViewById(R.id.shouchang_nodata_textview);
        // The DAO must exist before initData, because showUi reads from it.
        storeDao = new StoreDaoImp(root.getContext());
       // checkLogin only starts an asynchronous login, so initData below can run before a token
       // has been stored.
       checkLogin();
        initData();
        // parseListView also creates the handler that row taps use to open details, so it runs
        // before any tap can happen.
        parseListView();
        allSelectShouCang = root.findViewById(R.id.shouchang_all_but);
        allSelectShouCang.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Select-all toggles between an empty selection and the id of every loaded row. Before
                // the first showUi no row is loaded, so it selects none.
                if(isAllSelect){
                    isAllSelect = false;
                    allSelectShouCang.setChecked(false);
                    delShouCangIds.clear();
                }else{
                    isAllSelect = true;
                    allSelectShouCang.setChecked(true);
                    for(GoodEntity wanyigou:result){
                        delShouCangIds.add(wanyigou.getId());
                    }
                }
                // Reloading builds a new adapter, so every row picks up the new isAllSelect value.
                initData();


            }
        });
        // Looked up after initData has been called; showUi only runs from a main-looper message,
        // which cannot be handled until onCreateView has returned.
        guanliLayout = root.findViewById(R.id.shouchang_guanli_layout);
       shouchangManager  = root.findViewById(R.id.shouchang_manager);
        shouchangManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching manage mode on or off always starts from an empty selection.
                delShouCangIds.clear();
                isAllSelect = false;
                allSelectShouCang.setChecked(false);

                if(isShowDel){
                    isShowDel = false;
                    shouchangManager.setText("管理");
                    guanliLayout.setVisibility(View.GONE);
                }else{
                    isShowDel = true;
                    guanliLayout.setVisibility(View.VISIBLE);
                    shouchangManager.setText("完成");
                }
                initData();
            }
        });
         shouchang_delbut = root.findViewById(R.id.shouchang_delbut);
        shouchang_delbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击删除",delShouCangIds.size()+":size");
                // With nothing selected the tap does nothing; otherwise each id is removed through
                // the DAO, then the list is reloaded.
                if(delShouCangIds.size() > 0){
                    for(String storeId:delShouCangIds){
                        storeDao.deleteStoreById(storeId);
                    }
                    initData();
                }

            }
        });
        return root;
    }

    /**
     * Redraws the list by fetching the phone from the server and then calling showUi on the main
     * thread; the else branch skips the request when a phone is already held.
     */
    public void initData(){
        if(phone == null){
            // Requests a token when none is held, before the header below reads it.
            if(Config.TOKKEN == null || Config.TOKKEN.equals("")){
                Tools.getToken(root.getContext());
            }
            // The body is empty; the server identifies the user by the token header alone.
            FormBody body = new FormBody.Builder().build();
            Request request = new Request.Builder()
                    .url("https://api.example/hsm/user/baseinfo/v1")
                    .addHeader("token", Config.TOKKEN)
                    .post(body)
                    .build();
            // Each call replaces the previous handler, and the parsed reply arrives as msg.obj.
            baseInfoHandler = new Handler(Looper.getMainLooper()){
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if(msg.what == 0) {
                        // "0001" is the success status checked by every request in this class; any
                        // other status leaves the list as it was.
                        if(resultBean.getStatus().equals("0001")) {
                            // The untyped data is turned back into JSON and read as a Map to get
                            // the "phone" entry.
                            String json = gson.toJson(resultBean.getData());
                             Map map = gson.fromJson(json, Map.class);
                             String phone = map.get("phone").toString();
                            showUi(phone);
                        }
                    }
                }
            };
            // A network failure is ignored, so the list is not redrawn.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {

                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    String json = response.body().string();
                    Log.e("json",json);
                    ResultBean resultBean = gson.fromJson(json,ResultBean.class);
                    // Parsed on the OkHttp thread, then posted to the main looper, because views
                    // may only be changed there.
                    baseInfoHandler.sendMessage(baseInfoHandler.obtainMessage(0,resultBean));

                }
            });
        }else{
            showUi(this.phone);
        }
    }

    /**
     * Replaces result with the DAO's entries for the phone and builds a fresh adapter from the
     * current mode and select-all flags.
     */
    private void showUi(String phone){

        result = storeDao.getStoreList(phone,50);
        if(result.size()>0){
            noShouCangTextView.setVisibility(View.GONE);
         }else{
            // With no entries the empty-state text shows and the manage bar hides, even when
            // isShowDel is still true.
            noShouCangTextView.setVisibility(View.VISIBLE);
            guanliLayout.setVisibility(View.GONE);
        }
        ListViewShouCangAdapter adapter = new ListViewShouCangAdapter(root.getContext());
        adapter.setList(result,isShowDel,isAllSelect);
        listView.setAdapter(adapter);
    }

    /**
     * Wires row taps: in manage mode a tap toggles that row's selection; otherwise it asks the
     * server for the goods data and opens the detail screen.
     */
    private void parseListView(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                GoodEntity wanyigou = result.get(position);
                if(isShowDel){
                    // Only the tapped row's button is changed here, so selecting a row needs no
                    // reload.
                    RadioButton  wanyigouDel =  view.findViewById(R.id.shouchang_list_but);
                    Log.e("点击",wanyigou.getId());
                    if(delShouCangIds.contains(wanyigou.getId())){
                        Log.e("点击-删除",wanyigou.getId());
                        delShouCangIds.remove(wanyigou.getId());
                        wanyigouDel.setChecked(false);
                    }else{
                        Log.e("点击-添加",wanyigou.getId());
                        wanyigouDel.setChecked(true);
                        delShouCangIds.add(wanyigou.getId());
                    }
                }else{
                    // The row's type string picks one of three item link formats built from the
                    // goods id; any other type leaves the link empty, and the empty string is
                    // still sent.
                    GoodEntity wanyigouDetail = result.get(position);
                    String id = wanyigouDetail.getGood_id();
                    String type = wanyigouDetail.getType();
                    String detailString = "";
                    if(type.equals("淘宝")){
                        detailString = "https://item.taobao.com/item.htm?id="+id;
                    }else if(type.equals("京东")){
                        detailString = "https://item.jd.com/product/"+id+".html";
                    }else if(type.equals("拼多多")){
                        detailString = "https://mobile.yangkeduo.com/goods.html?goods_id="+id;
                    }
                    if(Config.TOKKEN == null || Config.TOKKEN.equals("")){
                        Tools.getToken(root.getContext());
                    }
                    // The link goes in the "context" form field; a successful reply carries the
                    // goods data.
                    FormBody body = new FormBody.Builder()
                            .add("context",detailString)
                            .build();
                    Request request = new Request.Builder()
                            .url("https://api.example/hsm/home/clipboard/v1")
                            .addHeader("token",Config.TOKKEN)
                            .post(body)
                            .build();
                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                            String json = response.body().string();
                            Log.e("json",json);
                            Log.e("json2",response.code()+"");
                            ResultBean resultBean =  gson.fromJson(json,ResultBean.class);
                            // The detail screen opens only when both the HTTP code is 200 and the
                            // status is "0001".
                            if(response.code() == 200&& resultBean.getStatus().equals("0001")){
                                // The data is serialized back to JSON and read as a GoodEntity
                                // through a TypeToken.
                                GoodEntity wanyigou = gson.fromJson(gson.toJson(resultBean.getData()), new TypeToken<GoodEntity>(){}.getType());
                                handler.sendMessage(handler.obtainMessage(0, wanyigou));
                            }
                        }
                    });
                }
            }
        });
        // Receives GoodEntity objects posted from the clipboard reply and opens the detail screen
        // on the main thread.
        handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                GoodEntity wanyigou = (GoodEntity) msg.obj;
                // isAdded guards against a reply that arrives after the fragment has left its
                // activity, when startActivity would throw.
                if(msg.what == 0 && isAdded()) {
                    Intent intent = new Intent(root.getContext(), GoodDetailsActivity.class);
                    // The detail screen reads the entity under this exact key; putExtra with an
                    // object requires GoodEntity to be Serializable or Parcelable.
                    intent.putExtra("goood",wanyigou);
                    startActivity(intent);

                }
            }
        };
    }
    private Handler handler;

    /**
     * With no saved "hsmKey" in the "u" preferences the phone-selection screen opens; with a key
     * and no token it logs in with the key and the device's ANDROID_ID.
     */
    public void checkLogin() {
        SharedPreferences sp =  root.getContext().getSharedPreferences("u",Context.MODE_PRIVATE);
        String key = sp.getString("hsmKey",null);
        if(sp == null || key== null){
            Intent intent = new Intent(root.getContext(),UserPhoneSelectActity.class);
            startActivity(intent);
        }else{
            if(Config.TOKKEN == null){
                 String android_id = Settings.System.getString(root.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                FormBody body = new FormBody.Builder()
                        .add("key",key).
                        add("android_id", android_id).build();
                Request request = new Request.Builder()
                        .url("https://api.example/hsm/user/login/v1")
                        .post(body)
                        .build();
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        Tools.toastNetworkError(root.getContext());
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        String resultJson = response.body().string();
                        ResultBean resultBean = gson.fromJson(resultJson,ResultBean.class);
                        if(resultBean.getStatus().equals("0001")){
                            // The reply's data becomes the process-wide token that later requests
                            // send in their "token" header, and PhoneHttpUtils.initPhone runs
                            // next.
                            Config.TOKKEN = resultBean.getData().toString();
                            PhoneHttpUtils .initPhone();
                        }else if(isAdded()){
                            // Any status other than "0001" sends the user back to phone selection,
                            // unless the user has left this screen.
                            Intent intent = new Intent(root.getContext(),UserPhoneSelectActity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }

}
