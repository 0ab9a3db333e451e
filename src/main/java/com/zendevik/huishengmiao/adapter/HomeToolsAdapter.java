/*
 * Binds NavigationToolsEntity items to home_tools_item cells showing an icon, a word and an
 * optional tip. setList replaces the list and notifies the view. getView reuses a HomeToolsView
 * holder from the cell's tag, fills the text views, and has Glide load the icon URL into the image
 * view.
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
import com.zendevik.huishengmiao.entity.NavigationToolsEntity;

import java.util.List;

public class HomeToolsAdapter extends BaseAdapter {
    /**
     * Reset on every getView call to the current cell's holder; only valid during that call.
     */
    private HomeToolsView view = null;
    private List<NavigationToolsEntity> list;
    private Context context;

    public HomeToolsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Call before attaching the adapter, because getCount and getView read list without a null
     * check.
     */
    public void setList(List<NavigationToolsEntity> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_tools_item, parent, false);
            convertView.setTag(view = new HomeToolsView(convertView));
        } else {
            view = (HomeToolsView) convertView.getTag();
        }

        // The icon URL, word and tip are all read from the entity for this position; a null word
        // just leaves the text view empty.
        NavigationToolsEntity entity = list.get(position);
        String url = entity.getIcon();
        String word = entity.getWord();
        String tips = entity.getTips();
        // Tips are optional: a non-null, non-empty tip is written to the tip view, and any other
        // clears it, since a recycled cell may still show another tool's tip.
        if (tips!=null&&!tips.equals("")){
            view.tipsView.setText(tips);
        }else{
            view.tipsView.setText("");
        }

        view.textView.setText(word);
        // DiskCacheStrategy.ALL lets Glide keep these icons in its disk cache, so they can come
        // back from disk on later binds; hsm_bg shows while loading.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(R.drawable.hsm_bg).dontAnimate().crossFade().into(view.imageView);

        return convertView;
    }

    /**
     * Holds the icon, word and tip views of one cell, found once at inflation.
     */
    class HomeToolsView {
        private ImageView imageView;
        private TextView textView;
        private TextView tipsView;
        HomeToolsView(View view) {
            imageView = (ImageView) view.findViewById(R.id.item_home_tools_iocn);
            textView = (TextView) view.findViewById(R.id.item_home_tools_word);
            tipsView = (TextView) view.findViewById(R.id.item_hone_tips);
        }
    }
}
