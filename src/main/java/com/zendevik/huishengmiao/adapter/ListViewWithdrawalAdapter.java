/*
 * Shows withdrawal records as rows of amount, creation time and status label. Each record is a map
 * keyed by monery, createtime and status. setList swaps in the list and redraws, and getView fills
 * a holder cached in each row's tag. While binding, every entry of the row's map is also written
 * to the error log.
 */
package com.zendevik.huishengmiao.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendevik.huishengmiao.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ListViewWithdrawalAdapter extends BaseAdapter {
    private List<Map> list;
    private Context context;
    private ListViewOrderUI ui;
    /**
     * Output pattern for the shown creation time.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public ListViewWithdrawalAdapter(Context context) {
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
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.withdrawal_listview_item, parent, false);
            ui = new ListViewOrderUI(convertView);
            convertView.setTag(ui);
        } else {
            ui = (ListViewOrderUI) convertView.getTag();
        }
        int positions = position % 2;
        Map m = list.get(position);
        // Each key goes into the log tag and each value into the message, with a fixed suffix
        // after the value.
        for(Object name: m.keySet()){
            Log.e("zzz:"+name,m.get(name)+"xxx");

        }
        // The amount is prefixed with the yuan sign; a missing monery entry throws.
        ui.tixianMonery.setText("¥"+m.get("monery").toString());
        Date date = null;
        // If parsing fails, date stays null and the time view's text is left as it was.
        try {
            date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:SS").parse(m.get("createtime").toString());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            ui.tixianTime.setText(sdf.format(date));
        }
        // Status arrives as a numeric string and is truncated, so "3.0" becomes 3. Codes 1 to 4
        // map to awaiting payment, processing, completed and failed; any other code shows an empty
        // label.
        Double aDouble = new Double(m.get("status").toString());
        int status = aDouble.intValue();
        String tixianStatus="";
        if (status==1){
            tixianStatus="待支付";
        }else if (status==2){
            tixianStatus="处理中";
        }else if (status==3){
            tixianStatus="提现完成";
        }else if (status==4){
            tixianStatus="提现失败";
        }
        ui.tixianStatus.setText(tixianStatus);


        return convertView;
    }

    /**
     * Holds the amount, time and status views of one withdrawal row.
     */
    class ListViewOrderUI {
        private TextView tixianMonery;
        private TextView tixianTime;
        private TextView tixianStatus;

        public ListViewOrderUI(View convertView) {
            tixianMonery = (TextView) convertView.findViewById(R.id.tixian_monery);
            tixianTime = (TextView) convertView.findViewById(R.id.tixian_time);
            tixianStatus = (TextView) convertView.findViewById(R.id.withdrawal_status);
        }
    }
}
