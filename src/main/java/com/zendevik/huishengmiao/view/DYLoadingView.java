/*
 * Custom view that animates two balls sliding past each other. The animator drives fraction from 0
 * to 1 and back, fraction sets both positions, and each update triggers a redraw.
 */
package com.zendevik.huishengmiao.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中：两个小球来回交换位置，start()开始，stop()停止
 */
public class DYLoadingView extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction = 0;

    public DYLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Stopping first means a second start() never leaves an earlier animator running.
        stop();
        animator = ValueAnimator.ofFloat(0, 1);
        // 500 ms each way with REVERSE, so a full back-and-forth takes 1 s.
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            // fraction keeps its last value, so the balls freeze where they were.
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        // The centre moves from radius to width minus radius. At 100 by 40 px, radius is 10 and x
        // runs from 10 to 90, while the second ball at width - x runs from 90 to 10.
        float x = radius + fraction * (getWidth() - 2 * radius);
        paint.setColor(Color.parseColor("#FF4763"));
        canvas.drawCircle(x, getHeight() / 2f, radius, paint);
        paint.setColor(Color.parseColor("#3ED5E6"));
        canvas.drawCircle(getWidth() - x, getHeight() / 2f, radius, paint);
    }
}
