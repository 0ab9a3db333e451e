/*
 * Shows GoodEntity items as image-and-caption cells for a price comparison list. setList swaps in
 * the backing list and asks for a redraw. getView binds each position through a holder cached in
 * the row's tag and loads the main picture through Glide. The list is held by reference, so it
 * must be set before the view asks for a count.
 */
package com.zendevik.huishengmiao.adapter;

import android.content.Context;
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

public class ListViewPriceComparisonAdapter extends BaseAdapter {
    private List<GoodEntity> list;
    private Context context;
    private ListViewPriceComparsionUI ui;

    public ListViewPriceComparisonAdapter(Context context) {
        this.context = context;
    }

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
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate and create the holder only for a new row; recycled rows reuse the holder stored
        // in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.price_comparison_good_item, parent, false);
            ui = new ListViewPriceComparsionUI(convertView);
            convertView.setTag(ui);
        } else {
            ui = (ListViewPriceComparsionUI) convertView.getTag();
        }
        int positions = position % 2;
        GoodEntity good = list.get(position);
        String imgStr = good.getMainPic();
        // Concatenating with an empty string turns the price into its default string form.
        String money = "" + good.getActualPrice();
        String title;
        // Position 0 is captioned with the good's title and every later position with its price.
        // For example, an item at position 2 priced 19.9 shows "19.9".
        if (position == 0) {
            title = good.getTitle();
        } else {
            title = money;
        }
        ui.title.setText(title);
        // A placeholder shows during the load, and nothing is written to the disk cache.
        Glide.with(context).load(imgStr)
                .placeholder(R.drawable.hsm_bg)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate().crossFade()
                .into(ui.img);
        return convertView;
    }

    class ListViewPriceComparsionUI {
        private ImageView img;
        private TextView title;

        ListViewPriceComparsionUI(View convertView) {
            img = (ImageView) convertView.findViewById(R.id.price_comparison_good_img);
            title = (TextView) convertView.findViewById(R.id.price_comparison_good_text);
        }
    }
}
