/*
 * Renders each order record as one list row: a rounded cover image, a title, a status label, an
 * income line and a payment time. Each record is a map keyed by strings such as title, mainImg,
 * status, rebate_monery and tb_paid_time. setList hands over the whole list and triggers a redraw,
 * and getView then reads the map at each visible position into a view holder kept in the row's
 * tag. The list is kept by reference, so setList must run before the list view asks for a count.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zendevik.huishengmiao.R;
import com.zendevik.huishengmiao.utils.GlideRoundTransformNews;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ListViewOrderAdapter extends BaseAdapter {
    private List<Map> list;
    private Context context;
    private ListViewOrderUI ui;
    /**
     * Output pattern for the shown payment time, reused for every row.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public ListViewOrderAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Map> list) {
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
        // A view holder is built only when a row view is first inflated; recycled rows fetch it
        // from their tag, so the child lookups run once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_listview_item, parent, false);
            ui = new ListViewOrderUI(convertView);
            convertView.setTag(ui);
        } else {
            ui = (ListViewOrderUI) convertView.getTag();
        }
        int positions = position % 2;
        Map m = list.get(position);
        // title, mainImg, status, rebate_monery and tb_paid_time are required keys, because
        // toString on a missing entry throws.
        ui.title.setText(m.get("title").toString());
        String img = m.get("mainImg").toString();
        // The image is center-cropped and then rounded, is not kept in the disk cache, and shows
        // the placeholder while it loads.
        Glide.with(context)
                .load(img)
                .transform(new CenterCrop(context), new GlideRoundTransformNews(context))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.hsm_bg)
                .dontAnimate().crossFade().into(ui.orderImg);
        // The status value is parsed as a Double and then truncated, so "2.0" becomes 2. Codes
        // outside 1 to 4 leave the label empty.
        Double aDouble = new Double(m.get("status").toString());
        int status = aDouble.intValue();
        String statusS = "";
        if (status == 1) {
            statusS = "已付款";
        } else if (status == 2) {
            statusS = "待结算";
        } else if (status == 3) {
            statusS = "订单失效";
        } else if (status == 4) {
            statusS = "已结算";
        }
        ui.orderStatus.setText(statusS);
        Date date = null;
        // Only status 4 shows the rebate as plain income; every other status labels it as an
        // estimate.
        if (status != 4) {
            ui.yongjing.setText("预估收入:" + m.get("rebate_monery").toString());
        } else {
            ui.yongjing.setText("收入:" + m.get("rebate_monery").toString());

        }
        // The input pattern expects a literal T between date and time, and the output is cut to
        // minutes with the paid suffix.
        try {
            // A parse failure is logged and leaves the time view empty.
            date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:SS").parse(m.get("tb_paid_time").toString());
            ui.time.setText(sdf.format(date) + "付款");
        } catch (ParseException e) {
            e.printStackTrace();
            ui.time.setText("");
        }
        return convertView;
    }

    /**
     * Holds the five child views of one order row so that rebinding skips the lookups.
     */
    class ListViewOrderUI {
        private ImageView orderImg;
        private TextView title;
        private TextView orderStatus;
        private TextView yongjing;
        private TextView time;

        public ListViewOrderUI(View convertView) {
            orderImg = (ImageView) convertView.findViewById(R.id.order_listview_img);
            title = (TextView) convertView.findViewById(R.id.order_listview_title);
            orderStatus = (TextView) convertView.findViewById(R.id.order_listview_status);
            yongjing = (TextView) convertView.findViewById(R.id.good_listview_yongjing);
            time = (TextView) convertView.findViewById(R.id.good_listview_time);
        }
    }
}
