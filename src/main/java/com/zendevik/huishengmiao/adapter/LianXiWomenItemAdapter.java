/*
 * Binds a list of string-keyed maps to my_lianxiwomen_item rows, each with an icon loaded by Glide
 * and a line of text. setList replaces the list and notifies the view. getView reuses the holder
 * kept in the row tag and reads the entry's icon and text values for display.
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

import java.util.List;
import java.util.Map;

public class LianXiWomenItemAdapter extends BaseAdapter {
    private GoodListView lianxiwomenView = null;
    /**
     * Each map must hold non-null values under the keys icon and text, since getView calls
     * toString on both.
     */
    private List<Map<String, Object>> list;
    private Context context;

    public LianXiWomenItemAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Map<String, Object>> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the map, so callers that need the entry must
        // read it from their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row and stores its holder only when no recycled row is given; otherwise
        // reuses the tagged holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_lianxiwomen_item, parent, false);
            convertView.setTag(lianxiwomenView = new GoodListView(convertView));
        } else {
            lianxiwomenView = (GoodListView) convertView.getTag();
        }
        int parity = position % 2;
        Map<String, Object> map = list.get(position);

        // toString turns any stored object into the URL and label; a missing key would make get
        // return null and toString throw.
        String img = map.get("icon").toString();
        String lianxiwomen = map.get("text").toString();
        // Icons use DiskCacheStrategy.ALL so Glide can reuse them from its disk cache, with hsm_bg
        // as the placeholder.
        Glide.with(context).load(img).diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(R.drawable.hsm_bg).dontAnimate().crossFade().into(lianxiwomenView.imageView);
        lianxiwomenView.lianxiwomen.setText(lianxiwomen);
        return convertView;
    }

    /**
     * Holder for one row's icon and text views.
     */
    class GoodListView {
        private ImageView imageView;
        private TextView lianxiwomen;


        GoodListView(View view) {
            imageView = (ImageView) view.findViewById(R.id.item_lianxiwomen_iocn);
            lianxiwomen = (TextView) view.findViewById(R.id.item_lianxiwomen_word);
        }
    }


}
