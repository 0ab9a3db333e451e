/*
 * Lists saved goods with an image, a title prefixed by a marketplace icon, an optional shop name
 * and a radio button used for selection in delete mode. setList replaces the list and two flags,
 * delete mode and select-all, then redraws; getView reads both flags for each row. The image comes
 * from a bitmap already on the entity when there is one. Otherwise it comes from the main picture
 * URL, rewritten for some marketplace types and loaded through Glide with full disk caching.
 */
package com.zendevik.huishengmiao.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zendevik.huishengmiao.R;
import com.zendevik.huishengmiao.entity.GoodEntity;

import java.util.List;

public class ListViewShouCangAdapter extends BaseAdapter {
    private List<GoodEntity> list;
    /**
     * When true, every row shows its radio button.
     */
    private boolean isShowDelete = false;
    /**
     * Read only in delete mode, where it checks every row's radio.
     */
    private boolean isAllSelect = false;
    private Context context;
    private ListViewUI listView;

    public ListViewShouCangAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<GoodEntity> list, boolean showDelete, boolean isAllSelect) {
        this.list = list;
        this.isShowDelete = showDelete;
        this.isAllSelect = isAllSelect;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shoucang_listview_item, parent, false);
            listView = new ListViewUI(convertView);
            convertView.setTag(listView);
        } else {
            listView = (ListViewUI) convertView.getTag();
        }
        int positions = position % 2;
        GoodEntity good = list.get(position);
        // A bitmap held on the entity is shown directly and skips the network load.
        Bitmap bitMap = good.getBitMap();
        if (bitMap != null) {
            listView.goodImg.setImageBitmap(bitMap);
        } else {
            String img = good.getMainPic();
            // For the second marketplace type, the path segment /pop/ becomes /n7/, so
            // .../pop/a.jpg loads as .../n7/a.jpg. Other types load the URL unchanged.
            if (good!=null&&good.getType()!=null) {
                if (good.getType().equals("淘宝")) {
                    // 淘宝图片取400x400尺寸
                    img = img + "_400x400.jpg";
                } else if (good.getType().equals("京东")) {
                    img = img.replace("/pop/", "/n7/");
                }
            }
            // Unlike the other adapters, this one caches both source and transformed images on
            // disk.
            Glide.with(context).load(img)
                    .

                            diskCacheStrategy(DiskCacheStrategy.ALL)
                    .

                            placeholder(R.drawable.hsm_bg)
                    .dontAnimate().

                            crossFade()
                    .into(listView.goodImg);
        }
        listView.title.setText(good.getTitle());
        // The type string picks the icon drawn left of the title. setBounds is required because
        // setCompoundDrawables draws with the drawable's existing bounds, and unset bounds would
        // show nothing.
        if (good.getType().equals("淘宝")) {
            // Inside the first marketplace type, the shop type picks between two icons.
            if (good.getShopType().equals("天猫")) {
                Drawable drawable = convertView.getResources().getDrawable(R.drawable.tianmao);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                listView.title.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = convertView.getResources().getDrawable(R.drawable.icon_app_jump_other_tb_min);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                listView.title.setCompoundDrawables(drawable, null, null, null);
            }
        } else if (good.getType().equals("京东")) {
            Drawable drawable = convertView.getResources().getDrawable(R.drawable.icon_app_jump_other_jd_min);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            listView.title.setCompoundDrawables(drawable, null, null, null);
        } else if (good.getType().equals("拼多多")) {
            Drawable drawable = convertView.getResources().getDrawable(R.drawable.icon_app_jump_other_pdd_min);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            listView.title.setCompoundDrawables(drawable, null, null, null);
        }

        // A null shop name hides the view. Otherwise the name is shown after a leading space.
        if (good.getShopName() == null) {
            listView.goodShop.setVisibility(View.GONE);
        } else {
            listView.goodShop.setVisibility(View.VISIBLE);
            listView.goodShop.setText(" " + good.getShopName());
        }

        // In delete mode, select-all only ever checks the radio and never clears it. Leaving
        // delete mode hides the radio and unchecks it.
        if (isShowDelete) {
            listView.radio.setVisibility(View.VISIBLE);
            if (isAllSelect) {
                listView.radio.setChecked(true);
            }
        } else {
            listView.radio.setVisibility(View.GONE);
            listView.radio.setChecked(false);
        }
        return convertView;
    }

    /**
     * Caches the image, title, shop and radio views of one saved-goods row.
     */
    class ListViewUI {
        private ImageView goodImg;
        private TextView title;
        private TextView goodShop;
        private RadioButton radio;

        ListViewUI(View convertView) {
            goodImg = (ImageView) convertView.findViewById(R.id.item_shoucang_listview_img);
            title = (TextView) convertView.findViewById(R.id.good_shoucang_listview_title);
            goodShop = (TextView) convertView.findViewById(R.id.good_shoucang_listview_shop);
            radio = (RadioButton) convertView.findViewById(R.id.shouchang_list_but);
        }
    }
}
