/*
 * Adds nothing to YzmCountDownTimer; it only passes the TextView, total time and tick interval
 * through.
 */
package com.zendevik.huishengmiao.view;

import android.widget.TextView;

/**
 * 登录验证码倒计时，与绑定支付宝的相同
 */
public class LoginYzmCountDownTimer extends YzmCountDownTimer {

    public LoginYzmCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(textView, millisInFuture, countDownInterval);
    }
}
