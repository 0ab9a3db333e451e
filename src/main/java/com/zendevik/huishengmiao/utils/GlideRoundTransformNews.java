/*
 * Fixes the corner radius at 5 dp, which is 10 px at density 2.
 */
package com.zendevik.huishengmiao.utils;

import android.content.Context;

/**
 * 列表图片的圆角
 */
public class GlideRoundTransformNews extends GlideRoundTransform {

    public GlideRoundTransformNews(Context context) {
        super(context, 5);
    }
}
