/*
 * Swaps the height spec for AT_MOST 536870911 (Integer.MAX_VALUE >> 2, which fits the 30 size bits
 * beside a MeasureSpec's 2 mode bits), so ListView sums every row.
 */
package com.zendevik.huishengmiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在ScrollView中的ListView：测量出全部行的高度
 */
public class HsmGoodListView extends ListView {

    public HsmGoodListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
