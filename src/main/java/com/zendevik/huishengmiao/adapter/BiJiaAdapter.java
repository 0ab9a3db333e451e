/*
 * Binds a list of GoodEntity items to rows inflated from bijia_good_item, each showing the good's
 * main picture and its actual price with a small icon chosen from the good's type and shop type.
 * setList replaces the list and tells the attached view to redraw. getView inflates a row only
 * when no recycled one is offered and keeps a BiJiaView holder in the row's tag, so reused rows
 * skip the findViewById lookups.
 */
package com.zendevik.huishengmiao.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zendevik.huishengmiao.R;
import com.zendevik.huishengmiao.entity.GoodEntity;

import java.util.List;

public class BiJiaAdapter extends BaseAdapter {
    /**
     * Holds whichever row holder getView handled last; it is overwritten on every call, so it is
     * only meaningful inside that call.
     */
    private BiJiaView view = null;
    private List<GoodEntity> list;
    private Context context;

    public BiJiaAdapter(Context context) {
        this.context = context;
    }

    /**
     * setList must run before the adapter is attached, since getCount, getItem and getView all
     * read list without a null check.
     */
    public void setList(List<GoodEntity> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id names a slot, not a particular good, and changes when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to recycle, so one is inflated with
        // attachToRoot false (the parent list adds it itself) and its holder is stored as the tag;
        // a recycled row hands its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bijia_good_item, parent, false);
            convertView.setTag(view = new BiJiaView(convertView));
        } else {
            view = (BiJiaView) convertView.getTag();
        }
        GoodEntity gList = list.get(position);
        String img = gList.getMainPic();
        // The price becomes text by string concatenation and is shown after two leading spaces.
        String originalPrice = gList.getActualPrice() + "";
        view.textView.setText("  " + originalPrice);


        // getType is compared by calling equals on it, so it must be non-null; getShopType is read
        // only under the first type branch and must be non-null there.
        // setCompoundDrawablesWithIntrinsicBounds sizes each icon from its own intrinsic width and
        // height.
        if (gList.getType().equals("淘宝")) {
            if ( gList.getShopType().equals("天猫")) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.tianmao);
                view.textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_app_jump_other_tb_min);
                view.textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        } else if (gList.getType().equals("京东")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_app_jump_other_jd_min);
            drawable.setBounds(0, 0, 8, 8);
            view.textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (gList.getType().equals("拼多多")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_app_jump_other_pdd_min);
            drawable.setBounds(0, 0, 8, 8);
            view.textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        // hsm_bg shows until the picture arrives, and DiskCacheStrategy.NONE makes Glide skip its
        // disk cache for these pictures.
        Glide.with(context).load(img).diskCacheStrategy(DiskCacheStrategy.NONE).
                placeholder(R.drawable.hsm_bg).dontAnimate().crossFade().into(view.imageView);


        return convertView;
    }

    /**
     * Row holder created once per inflated row and reused through the view tag.
     */
    class BiJiaView {
        private ImageView imageView;
        private TextView textView;

        BiJiaView(View view) {
            imageView = (ImageView) view.findViewById(R.id.bijia_good_img);
            textView = (TextView) view.findViewById(R.id.bijia_good_price);
        }
    }
}
