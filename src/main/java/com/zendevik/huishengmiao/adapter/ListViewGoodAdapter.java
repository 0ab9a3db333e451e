/*
 * Binds GoodEntity items to good_listview_item rows with picture, title, fanli value, coupon
 * amount, monthly sales with a type icon, actual and struck-through original prices, shop name and
 * up to three labels. setList replaces the list and notifies the view. getView reuses a ListViewUI
 * holder from the row tag, shows either a bitmap already held by the entity or a Glide load of a
 * type-adjusted URL, and then sets or resets each view so a recycled row keeps nothing from its
 * previous good.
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

public class ListViewGoodAdapter extends BaseAdapter {
    /**
     * Overwritten with the current row's holder on every getView call; it means nothing between
     * calls.
     */
    private ListViewUI listView=null;
    private List<GoodEntity> list;
    private Context context;
    public ListViewGoodAdapter(Context context) {
        this.context = context;
    }

    /**
     * Must be called before attaching the adapter, as getCount and getView use list without a null
     * check.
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated and tagged with its holder only when nothing is recycled;
        // otherwise the holder comes from the tag.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.good_listview_item,parent,false);
            convertView.setTag(listView=new ListViewUI(convertView));
        }else {
            listView = (ListViewUI) convertView.getTag();
        }
        int parity=position%2;
        final GoodEntity good =list.get(position);
        // When the entity carries a bitmap, Glide.clear first cancels any load still pending on
        // this recycled ImageView, so a late result cannot replace the bitmap set right after.
        if (good.getBitMap()!=null){
            Glide.clear(listView.goodImg);
            listView.goodImg.setImageBitmap(good.getBitMap());
        }else {
            // URL rewrite by type: the first type value gets a suffix, so a.jpg becomes
            // a.jpg_400x400.jpg; the second has its first /pop/ segment turned into /n7/.
            // getMainPic must be non-null for these two types.
            String img = good.getMainPic();
            if (good != null && good.getType() != null && good.getType().equals("淘宝")) {
                img = img + "_400x400.jpg";
            } else if (good != null && good.getType() != null && good.getType().equals("京东")) {
                img = img.replace("/pop/", "/n7/");
            }
            // No disk caching here; hsm_bg shows until the picture loads.
            Glide.with(context).load(img).diskCacheStrategy(DiskCacheStrategy.NONE).
                    placeholder(R.drawable.hsm_bg).dontAnimate().crossFade().into(listView.goodImg);
        }

        listView.title.setText( good.getTitle());
        listView.fanli.setText( good.getFanli()+"");
        // A coupon price of exactly 0 hides the coupon view; otherwise it is shown with a currency
        // suffix, so 5 shows as 5 followed by that suffix. Both branches set visibility because
        // rows are recycled.
        if (good.getCouponPrice() == 0) {
            listView.youhuijuan.setVisibility(View.GONE);
        } else {
            listView.youhuijuan.setVisibility(View.VISIBLE);
            listView.youhuijuan.setText(good.getCouponPrice()+"元");
        }
        // setCompoundDrawables uses the bounds already set, so each icon is sized to its minimum
        // width and height first. A type of none of the three shows no icon.
        listView.yuexiaoliang.setCompoundDrawables(null, null, null, null);
        // Calling equals on the constant tolerates a null type, which then shows no icon;
        // getShopType is read only for the first type and must be non-null there.
        if ("淘宝".equals(good.getType())) {
            if ( good.getShopType().equals("天猫")) {
                Drawable drawable = convertView.getResources().getDrawable(R.drawable.tianmao);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                listView.yuexiaoliang.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = convertView.getResources().getDrawable(R.drawable.icon_app_jump_other_tb_min);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                listView.yuexiaoliang.setCompoundDrawables(drawable, null, null, null);
            }

        } else if ("京东".equals(good.getType())) {
            Drawable drawable = convertView.getResources().getDrawable(R.drawable.icon_app_jump_other_jd_min);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            listView.yuexiaoliang.setCompoundDrawables(drawable, null, null, null);
        } else if ("拼多多".equals(good.getType())) {
            Drawable drawable = convertView.getResources().getDrawable(R.drawable.icon_app_jump_other_pdd_min);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            listView.yuexiaoliang.setCompoundDrawables(drawable, null, null, null);
        }

        // Sales, prices and shop name are turned into text by concatenation; a null shop name
        // shows as the word null after a space.
        listView.yuexiaoliang.setText( " 月销量"+good.getMonthSales() );
        listView.actualPrice.setText( good.getActualPrice() +"");
        listView.originalPrice.setText(good.getOriginalPrice()+"");
        // The strike-through flag is set on every bind; repeating it on a recycled row has no
        // further effect.
        listView.originalPrice.getPaint().setStrikeThruText(true);
        listView.goodShop.setText( " "+good.getShopName());


        // A null label list counts as zero labels.
        int lableNum=0;
        if (good.getLabels()!=null){
            lableNum = good.getLabels().size();
        }
        // Hides the label slots past the label count: with 1 label the loop runs i = 2 and 3,
        // hiding slots two and three; with 0 all three are hidden; with 3 or more nothing is
        // hidden here.
        if (lableNum<3){
            for (int i=lableNum+1; i<=3;i++){
                if (i==1){
                    listView.good_listview_lable1.setVisibility(View.GONE);
                }else if (i==2){
                    listView.good_listview_lable2.setVisibility(View.GONE);
                }else if (i==3){
                    listView.good_listview_lable3.setVisibility(View.GONE);
                }
            }
        }
        // Fills and shows one slot per label up to three; labels after the third are ignored. With
        // 2 labels, slots one and two get the texts and become visible, while slot three stays
        // hidden from the previous step.
        if (lableNum>0){
            for (int i=0;i<lableNum;i++){
                if (i==0){
                    listView.good_listview_lable1.setText(good.getLabels().get(i));
                    listView.good_listview_lable1.setVisibility(View.VISIBLE);
                }else if (i==1){
                    listView.good_listview_lable2.setText(good.getLabels().get(i));
                    listView.good_listview_lable2.setVisibility(View.VISIBLE);
                }else if (i==2){
                    listView.good_listview_lable3.setText(good.getLabels().get(i));
                    listView.good_listview_lable3.setVisibility(View.VISIBLE);
                }
            }
        }

        return convertView;
    }

    /**
     * Holds the eleven child views of one row, looked up once at inflation.
     */
    class ListViewUI {
        private ImageView goodImg;
        private TextView title;
        private TextView fanli;
        private TextView youhuijuan;
        private TextView yuexiaoliang;
        private TextView actualPrice;
        private TextView originalPrice;
        private TextView goodShop;
        private TextView good_listview_lable1;
        private TextView good_listview_lable2;
        private TextView good_listview_lable3;

        ListViewUI(View view) {
            goodImg = (ImageView) view.findViewById(R.id.item_good_listview_img);
            title = (TextView) view.findViewById(R.id.good_listview_title);
            fanli = (TextView) view.findViewById(R.id.good_listvie_item_fanli);
            youhuijuan = (TextView) view.findViewById(R.id.good_listvie_item_shengqian);
            yuexiaoliang = (TextView) view.findViewById(R.id.good_listview_yuexiaoliang);
            actualPrice = (TextView) view.findViewById(R.id.good_listvie_item_actualPrice);
            originalPrice = (TextView)view.findViewById(R.id.good_listvie_item_originalPrice);
            goodShop = (TextView)view.findViewById(R.id.good_listview_shop);
            good_listview_lable1 = (TextView)view.findViewById(R.id.good_listview_lable1);
            good_listview_lable2 = (TextView)view.findViewById(R.id.good_listview_lable2);
            good_listview_lable3 = (TextView)view.findViewById(R.id.good_listview_lable3);

        }
    }
}
