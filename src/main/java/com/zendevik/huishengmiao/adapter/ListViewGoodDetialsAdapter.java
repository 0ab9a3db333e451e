/*
 * Shows an array of image URLs as good_details_img_item rows, one picture per row. setList
 * replaces the array and notifies the view. getView reuses the holder in the row's tag, gives URLs
 * that start with two slashes the https scheme, and has Glide crop and transform each picture
 * before showing it.
 */
package com.zendevik.huishengmiao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zendevik.huishengmiao.R;
import com.zendevik.huishengmiao.utils.GlideRoundTransformNews;

public class ListViewGoodDetialsAdapter extends BaseAdapter {
    private ListViewOrderUI ui=null;
    /**
     * Must be set through setList before the adapter is attached, since getCount reads its length
     * directly.
     */
    private String[] list;
    private Context context;
    public ListViewGoodDetialsAdapter(Context context) {
        this.context = context;
    }

    public void setList(String[] list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the URL; callers read the URL from their own array.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.good_details_img_item,parent,false);
            convertView.setTag(ui=new ListViewOrderUI(convertView));
        }else {
            ui = (ListViewOrderUI) convertView.getTag();
        }

        // A URL starting with // becomes the same URL with https: in front; one starting with a
        // scheme is kept as is. A null entry would fail at startsWith.
        String url =list[position];
        // protocol-relative URLs need a scheme before loading
        if (url.startsWith("//")){
            url="https:"+url;
        }

        // CenterCrop runs before GlideRoundTransformNews, the disk cache is skipped, and hsm_bg
        // shows until each picture loads.
        Glide.with(context).load(url)
                .transform(new CenterCrop(context), new GlideRoundTransformNews(context))
                .diskCacheStrategy(DiskCacheStrategy.NONE).
                placeholder(R.drawable.hsm_bg).dontAnimate().crossFade().into(ui.img);



        return convertView;
    }
    /**
     * Holder for the single image view of a row, looked up once at inflation.
     */
    class ListViewOrderUI {
        private ImageView img;

        public ListViewOrderUI(View convertView) {
            this.img = (ImageView) convertView.findViewById(R.id.good_details_img);
        }
    }
}
