/*
 * Builds the settings screen of the personal center, where each row opens another screen. Two of
 * those rows show web pages through WebViewActivity, with the address in the "url" extra. The back
 * button injects a system back press from a worker thread. Logging out empties the "u" preferences
 * file, where the login screen stores hsmKey and the masked user name, and then opens the phone
 * login screen.
 */
package com.zendevik.huishengmiao;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 个人中心设置页面
 */
public class UserSettingActity extends AppCompatActivity {
    /**
     * Holds the application context used to build every Intent on this screen.
     */
    private Context context = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_setting);

        context = getApplicationContext();

        ImageButton user_setting_back = (ImageButton)findViewById(R.id.user_setting_back);
        user_setting_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Instrumentation's sync key call must not run on the main thread, so a new thread
                // sends the back press; errors are swallowed, and the tap then has no effect.
                new Thread(){
                    @Override
                    public void run() {
                        try {
                            Instrumentation inst = new Instrumentation();
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        }
                        catch (Exception e) {

                        }
                    }
                }.start();
            }
        });

        //关于 我们
        TextView user_setting_about_but = (TextView)findViewById(R.id.user_setting_about_but);
        user_setting_about_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSettingActity.this.context, AboutActivity.class);
                startActivity(intent);
            }
        });

        //我的订单
        TextView user_setting_orderlist = (TextView)findViewById(R.id.user_setting_orderlist);
        user_setting_orderlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSettingActity.this.context, OrderListActivity.class);
                startActivity(intent);
            }
        });

        //隐私政策
        TextView user_setting_yingshi = (TextView)findViewById(R.id.user_setting_yingshi);
        user_setting_yingshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row and the next reuse the same web-view screen and differ only in the page
                // placed in "url".
                Intent intent =  new Intent(UserSettingActity.this.context, WebViewActivity.class);
                intent.putExtra("url","http://www.appbackend.example/hsmh5/h5/help/help_yingshi.html");
                startActivity(intent);
            }
        });

        //用户协议
        TextView user_setting_yhxy = (TextView)findViewById(R.id.user_setting_yhxy);
        user_setting_yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(UserSettingActity.this.context, WebViewActivity.class);
                intent.putExtra("url","http://www.appbackend.example/hsmh5/h5/help/help_yonghuxiyi.html");
                startActivity(intent);
            }
        });

        //退出登录
        Button user_outlogin_but = (Button)findViewById(R.id.user_outlogin_but);
        user_outlogin_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // clear removes every key in "u", including hsmKey and uname, and commit writes at
                // once, before the login screen starts.
                SharedPreferences.Editor shareUserEditor = getSharedPreferences("u", Activity.MODE_PRIVATE).edit();
                shareUserEditor.clear();
                shareUserEditor.commit();

                // The login screen swallows the back key, so after logging out the user can only
                // move on by logging in again.
                Intent intent = new Intent(UserSettingActity.this.context, UserPhoneSelectActity.class);
                startActivity(intent);
            }
        });

    }
}
