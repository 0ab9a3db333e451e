/*
 * Binds GoodEntity items to home_good_item rows showing picture, title, fanli value, coupon
 * amount, monthly sales with a type icon, and actual and struck-through original prices. setList
 * replaces the list and notifies the view. getView reuses a GoodListView holder kept in the row
 * tag, rewrites the picture URL by the good's type before Glide loads it, and then sets or resets
 * every view, because a recycled row still carries the previous good's state.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zendevik.huishengmiao.R;
import com.zendevik.huishengmiao.entity.GoodEntity;
import com.zendevik.huishengmiao.utils.GlideRoundTransformNews;

import java.util.List;

public class GoodListItemAdapter extends BaseAdapter {
    /**
     * Reassigned on every getView call to the holder of the row being bound; it has no meaning
     * between calls.
     */
    private GoodListView goodView = null;
    private List<GoodEntity> list;
    private Context context;

    public GoodListItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Must be called before the adapter is attached, since getCount and getView dereference list
     * directly.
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
        // Inflates a new row with its holder only when nothing is recycled; otherwise the holder
        // comes back from the tag set here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_good_item, parent, false);
            convertView.setTag(goodView = new GoodListView(convertView));
        } else {
            goodView = (GoodListView) convertView.getTag();
        }
        int parity = position % 2;
        GoodEntity gList = list.get(position);

        // The picture URL is changed by type: for the first type value a suffix is appended, so a
        // path ending in a.jpg becomes a.jpg_400x400.jpg; for the second, the first path segment
        // /pop/ in a URL like host/pop/a.jpg becomes host/n7/a.jpg. Other types load the URL
        // unchanged. getMainPic must be non-null for the first two cases.
        String img = gList.getMainPic();
        if (gList != null && gList.getType() != null && gList.getType().equals("淘宝")) {
            img=img+"_400x400.jpg";
        } else if (gList != null && gList.getType() != null && gList.getType().equals("京东")) {
            img = img.replace("/pop/", "/n7/");
        }

        // CenterCrop runs first and GlideRoundTransformNews then works on the cropped bitmap; no
        // disk caching is used and hsm_bg stands in until the load finishes.
        Glide.with(context).load(img)
                .transform(new CenterCrop(context), new GlideRoundTransformNews(context))
                .diskCacheStrategy(DiskCacheStrategy.NONE).
                placeholder(R.drawable.hsm_bg).dontAnimate().crossFade().into(goodView.imageView);


        goodView.title.setText(gList.getTitle());
        goodView.fanliView.setText(gList.getFanli() + "");
        // Visibility is set on both branches because a recycled row may have hidden or shown this
        // view for the previous good; a coupon price of exactly 0 hides it.
        if (gList.getCouponPrice() == 0) {
            goodView.shengqainView.setVisibility(View.GONE);
        } else {
            goodView.shengqainView.setVisibility(View.VISIBLE);
            goodView.shengqainView.setText(gList.getCouponPrice() + "");
        }
        // setCompoundDrawables draws with whatever bounds the drawable already has. setBounds must
        // therefore come first, or the icon has zero size. A type of none of the three shows no icon.
        goodView.yuexiaoliangView.setCompoundDrawables(null, null, null, null);
        // The null check keeps equals from failing on a missing type; getShopType is only read
        // under the first type and must be non-null there.
        if (gList.getType() != null) {
            if (gList.getType().equals("淘宝")) {
                if ( gList.getShopType().equals("天猫")) {
                    Drawable drawable = convertView.getResources().getDrawable(R.drawable.tianmao);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    goodView.yuexiaoliangView.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = convertView.getResources().getDrawable(R.drawable.icon_app_jump_other_tb_min);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    goodView.yuexiaoliangView.setCompoundDrawables(drawable, null, null, null);
                }

            } else if (gList.getType().equals("京东")) {
                Drawable drawable = convertView.getResources().getDrawable(R.drawable.icon_app_jump_other_jd_min);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                goodView.yuexiaoliangView.setCompoundDrawables(drawable, null, null, null);
            } else if (gList.getType().equals("拼多多")) {
                Drawable drawable = convertView.getResources().getDrawable(R.drawable.icon_app_jump_other_pdd_min);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                goodView.yuexiaoliangView.setCompoundDrawables(drawable, null, null, null);
            }
        }

        // Monthly sales are appended after a leading space and label text, so a value of 120 shows
        // as the label followed by 120.
        goodView.yuexiaoliangView.setText(" 月销量 " + gList.getMonthSales());
        goodView.actualPriceView.setText("卷后￥" + gList.getActualPrice());
        goodView.originalPriceView.setText("￥" + gList.getOriginalPrice());
        // The strike-through flag is set on the view's paint each time; setting it again on a
        // recycled row changes nothing.
        goodView.originalPriceView.getPaint().setStrikeThruText(true);

        return convertView;
    }

    /**
     * Holds the seven child views of one row, looked up once when the row is inflated.
     */
    class GoodListView {
        private ImageView imageView;
        private TextView title;
        private TextView fanliView;
        private TextView shengqainView;
        private TextView yuexiaoliangView;
        private TextView actualPriceView;
        private TextView originalPriceView;


        GoodListView(View view) {
            imageView = (ImageView) view.findViewById(R.id.item_home_good_img);
            title = (TextView) view.findViewById(R.id.item_home_good_title);
            fanliView = (TextView) view.findViewById(R.id.item_home_good_fanli);
            shengqainView = (TextView) view.findViewById(R.id.item_home_good_shengqian);
            yuexiaoliangView = (TextView) view.findViewById(R.id.item_home_good_yuexiaoliang);
            actualPriceView = (TextView) view.findViewById(R.id.item_home_good_actualPrice);
            originalPriceView = (TextView) view.findViewById(R.id.item_home_good_originalPrice);
        }
    }


}
