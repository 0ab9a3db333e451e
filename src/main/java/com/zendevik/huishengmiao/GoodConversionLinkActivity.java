/*
 * Builds a shareable text and purchase link for one good and lets the user copy them. onCreate
 * reads the GoodEntity extra "goood", shows its commission, writes the base text for the good's
 * shop and sets a numeric request type, then posts that type and the good id to the getLink
 * endpoint. The OkHttp callback passes the reply's data map to linkHandler on the main looper.
 * That handler appends a "tpwd" or "shortURL" value to the text or, for type 1 with no short link,
 * shows an authorization view that opens "mobileUrl". One Dialog is shared by that view and a
 * rules view.
 */
package com.zendevik.huishengmiao;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zendevik.huishengmiao.entity.GoodEntity;
import com.zendevik.huishengmiao.entity.ResultBean;
import com.zendevik.huishengmiao.utils.ClipBoardUtil;
import com.zendevik.huishengmiao.utils.CommonUtil;
import com.zendevik.huishengmiao.utils.Config;
import com.zendevik.huishengmiao.utils.Tools;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GoodConversionLinkActivity extends AppCompatActivity {

    /**
     * Share text shown in the edit field; it is built in onCreate and extended in linkHandler once
     * the reply arrives.
     */
    private String contextData;
    Handler linkHandler = null;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private Gson gson = new Gson();
    /**
     * Request type sent to the server and read by linkHandler: 3, 2 or 1 depending on the branch
     * taken in onCreate, or 0 when none matches.
     */
    int type = 0;
    /**
     * Short link from the reply for types 1 and 2; the copy-link button copies whatever it holds
     * at tap time.
     */
    private String link;
    private Context context = null;
    /**
     * One dialog shared by the rules view and the authorization view; it shows whichever view was
     * set on it last.
     */
    private Dialog showGuizheDialog;

    private View pddDialogView;
    private TextView pddButtonTTextView;

    private View contentView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_conversion_link_layout);
        context = this.getApplicationContext();
        ImageButton back = (ImageButton) findViewById(R.id.good_conversion_link_but);
        showGuizheDialog = new Dialog(this, R.style.Theme_dialogGood);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sendKeyDownUpSync may not run on the main thread, so the back key is sent from a
                // worker thread and any exception is dropped.
                new Thread(){
                    public void run() {
                        try{
                            Instrumentation inst = new Instrumentation();
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        }catch(Exception e){
                        }
                    }
                }.start();
            }
        });
        EditText edit = (EditText) findViewById(R.id.yongjing_edittext);
        TextView yongjingTextView = (TextView)findViewById(R.id.good_conversion_link_yongjing);
        Button wenjianbut = (Button)findViewById(R.id.good_conversion_wenjianbut);
        wenjianbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the field's current text, so any edits the user made are copied as well.
                String s = edit.getText().toString();
                ClipBoardUtil.copyData(context,s,"HMS_COPY");
                Toast.makeText(context,"复制文案成功",Toast.LENGTH_LONG).show();
            }
        });
        Button jinlinkbut = (Button)findViewById(R.id.good_conversion_jinlinkbut);
        jinlinkbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipBoardUtil.copyData(context,link,"HMS_COPY");
                Toast.makeText(context,"复制链接成功",Toast.LENGTH_LONG).show();
            }
        });
        // Inflated once with no parent; it is put on showGuizheDialog only when linkHandler needs
        // the authorization view.
        this.pddDialogView = this.getLayoutInflater().inflate(R.layout.dialog_pdd_shouquan_layout, null);
        this.pddButtonTTextView = pddDialogView.findViewById(R.id.dialog_pdd_buttextview);

        ImageButton closeBut = pddDialogView.findViewById(R.id.dialog_pdd_close);
        closeBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGuizheDialog.hide();
                showGuizheDialog.dismiss();
            }
        });
        Intent intent = getIntent();
        GoodEntity goodEntity = (GoodEntity)intent.getSerializableExtra("goood");
        // One type shows getFanli2 and every other type shows getFanli, each followed by the same
        // suffix.
        if(goodEntity.getType().equals("拼多多")){
            yongjingTextView.setText(goodEntity.getFanli2()+"元");
        }else{
            yongjingTextView.setText(goodEntity.getFanli()+"元");
        }
        // This first test uses getShopType, while the later ones use getType. The copy-link button
        // is hidden here because link is set only for types 1 and 2.
        if(goodEntity.getShopType().equals("淘宝")||goodEntity.getShopType().equals("天猫")){
            jinlinkbut.setVisibility(View.GONE);
            type = 3;
            contextData = goodEntity.getTitle()+"\n" +
                    "【原价】"+goodEntity.getOriginalPrice()+"元\n" +
                    "【劵后价】"+goodEntity.getActualPrice()+"元\n" +
                    "---------------------\n" +
                    "❥拷贝打开\uFE0F\uD83C\uDF51寳买";

        }else{
            if(goodEntity.getType().equals("京东")){
                jinlinkbut.setVisibility(View.VISIBLE);
                type = 2;
                 // For types 2 and 1 the text ends with a label, and the short link is appended
                 // after it once the reply is handled.
                 contextData = goodEntity.getTitle()+"\n" +
                        "【原价】"+goodEntity.getOriginalPrice()+"元\n" +
                        "【劵后价】"+goodEntity.getActualPrice()+"元\n" +
                        "---------------------\n" +
                        "【下单链接】";
            }else{
                if(goodEntity.getType().equals("拼多多")){
                    jinlinkbut.setVisibility(View.VISIBLE);
                    type = 1;
                    contextData = goodEntity.getTitle()+"\n" +
                            "【原价】"+goodEntity.getOriginalPrice()+"元\n" +
                            "【劵后价】"+goodEntity.getActualPrice()+"元\n" +
                            "---------------------\n" +
                            "【下单链接】";
                }
            }
        }
        // onCreate also runs on the main looper, so this handler runs only after onCreate returns.
        // By then the rules view set below is already on the dialog, and the authorization branch
        // replaces it.
        linkHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // msg.obj is null when the reply had no Map data, and every branch below checks
                // for that.
                Map map = (Map)msg.obj;
                // The callback below sends only what 0.
                if(msg.what==0){
                    // For type 3 the reply's "tpwd" is appended; without one the text is shown as it is.
                    if(type==3||type==5){
                        if(map!=null&&map.get("tpwd")!=null){
                            contextData += (map.get("tpwd")).toString();
                        }
                    }else{
                        if(type==1){
                            if(map!=null){
                                // With a shortURL the link is stored for the copy button and
                                // appended to the text; otherwise a present mobileUrl drives the
                                // dialog.
                                if(map.get("shortURL")!=null){
                                    link = (map.get("shortURL")).toString();
                                    contextData+= link;
                                }else{
                                    // no short link yet: the user has to authorize first
                                    Object mobileUrl = map.get("mobileUrl");
                                    if(mobileUrl!=null){
                                        showGuizheDialog.setContentView(pddDialogView);
                                        // isFinishing keeps the dialog from being shown for an
                                        // activity that is already closing.
                                        if (!showGuizheDialog.isShowing()&&!isFinishing()){
                                            showGuizheDialog.show();
                                        }
                                        // The listener is set again on each such reply; a tap
                                        // opens the trimmed mobileUrl through
                                        // CommonUtil.openBrowser2.
                                        pddButtonTTextView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                CommonUtil.openBrowser2(context,mobileUrl.toString().trim());
                                            }
                                        });
                                    }
                                }

                            }
                        }else{
                            // Type 2 uses only shortURL; without one the base text is left as
                            // built.
                            if(type==2&&map!=null&&map.get("shortURL")!=null){
                                link = (map.get("shortURL")).toString();
                                contextData+= link;
                            }
                        }
                    }
                    edit.setText(contextData);
                }
            }
        };
        // type is sent as its decimal string, next to the good's id.
        FormBody body =new FormBody.Builder().add("type",""+type).add("goodId",goodEntity.getGood_id()).build();
        Request request = new Request.Builder()
                .url("https://www.shop-api.example/hsm/good/getLink/v1")
                .post(body)
                .addHeader("token", Config.TOKKEN).build();
        // onResponse runs on an OkHttp thread, so the parsed data is handed to the main-looper
        // handler. On failure a toast says so and the text field stays as laid out.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Tools.toastNetworkError(context);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp's string() reads the whole body and closes it, so it can be called only
                // once.
                String str = response.body().string();
                Log.e("json",str);
                ResultBean resultBean = gson.fromJson(str, ResultBean.class);
                // A null bean or non-Map data becomes a null obj, and the handler then still fills
                // the field with the base text and no link.
                Object data = resultBean == null ? null : resultBean.getData();
                Map dataM = data instanceof Map ? (Map)data : null;
                linkHandler.sendMessage(linkHandler.obtainMessage(0,dataM));
            }
        });

        // This rules view is set on the shared dialog at the end of onCreate, so the rules link
        // shows it until linkHandler swaps in the authorization view.
        contentView = LayoutInflater.from(this).inflate(R.layout.dialog_fenxiang_guizhe_layout, null);
        TextView closeGuiZhe = contentView.findViewById(R.id.dialog_fengxaing_guizhe_close_but);
        closeGuiZhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both close buttons hide and dismiss the shared dialog, whichever view it holds.
                showGuizheDialog.hide();
                showGuizheDialog.dismiss();
            }
        });

        showGuizheDialog.setContentView(contentView);
        TextView guizheTextView = (TextView)findViewById(R.id.good_conversion_link_guizhe);
        guizheTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check keeps repeated taps from calling show again while the dialog
                // is open.
                if (!showGuizheDialog.isShowing()){
                    showGuizheDialog.show();
                }
            }
        });
    }
}
