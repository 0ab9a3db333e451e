/*
 * Drives one TextView from CountDownTimer's callbacks, which arrive on the thread that created the
 * timer.
 */
package com.zendevik.huishengmiao.view;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时：计时中在按钮上显示剩余秒数且不能再点，结束后恢复
 */
public class YzmCountDownTimer extends CountDownTimer {
    private TextView textView;

    public YzmCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division drops the fraction: 59500 ms left shows 59.
        textView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新获取验证码");
    }
}
