/*
 * Holds typed references to the views of the good_details layout so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods or
 * passes an existing root to bind, and both routes end in bind. bind looks up twenty-eight child
 * views by id in a fixed order and hands them all to the private constructor. If any lookup fails,
 * bind stops at that id and throws a NullPointerException naming it, so a returned binding has
 * every field set. All fields are final, so a binding's view references never change after
 * construction.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;
import com.zendevik.huishengmiao.view.HomeGoodGridView;
import com.zendevik.huishengmiao.view.HsmGoodListView;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Implements ViewBinding so callers can treat it like any other binding through getRoot, while the
 * public final fields give direct typed access to each child view.
 */
public final class GoodDetailsBinding implements ViewBinding {
  /**
   * The layout's outermost view, filled by bind casting the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailsGoodFankuan;

  @NonNull
  public final TextView detailsGoodFanli;

  @NonNull
  public final TextView detailsGoodJuanhoujia;

  @NonNull
  public final LinearLayout detailsGoodPrice;

  @NonNull
  public final TextView detailsGoodTitleId;

  @NonNull
  public final LinearLayout detailsGoodType;

  @NonNull
  public final TextView detailsGoodXiaoliang;

  @NonNull
  public final TextView detailsGoodYouhuijuan;

  @NonNull
  public final TextView detailsGoodYuanjia;

  @NonNull
  public final ImageButton goodDetailsBack;

  @NonNull
  public final LinearLayout goodDetailsBijia;

  @NonNull
  public final LinearLayout goodDetailsFanyongDoc;

  @NonNull
  public final Button goodDetailsFenxiangBut;

  /**
   * Typed as the app's own grid view, so the layout must declare that class at this id; bind
   * assigns the lookup result straight to this type.
   */
  @NonNull
  public final HomeGoodGridView goodDetailsGridview;

  @NonNull
  public final LinearLayout goodDetailsHistoneryLiner;

  @NonNull
  public final ImageView goodDetailsImg;

  @NonNull
  public final LinearLayout goodDetailsLineTitle;

  /**
   * Typed as the app's own list view class, so a plain ListView at this id would fail the
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final HsmGoodListView goodDetailsListview;

  @NonNull
  public final Button goodDetailsShop;

  @NonNull
  public final LinearLayout goodDetailsShopLayout;

  @NonNull
  public final ImageView goodDetailsShoplogo;

  @NonNull
  public final TextView goodDetailsShopname;

  @NonNull
  public final TextView goodDetailsShouchang;

  @NonNull
  public final TextView goodDetailsTitle;

  @NonNull
  public final TextView goodDetailsTopPage;

  @NonNull
  public final TextView goodDetailsType;

  @NonNull
  public final ScrollView homeScrolview;

  /**
   * Chart view from the hellocharts library, looked up last in bind.
   */
  @NonNull
  public final LineChartView priceLineChart;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private GoodDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailsGoodFankuan, @NonNull TextView detailsGoodFanli,
      @NonNull TextView detailsGoodJuanhoujia, @NonNull LinearLayout detailsGoodPrice,
      @NonNull TextView detailsGoodTitleId, @NonNull LinearLayout detailsGoodType,
      @NonNull TextView detailsGoodXiaoliang, @NonNull TextView detailsGoodYouhuijuan,
      @NonNull TextView detailsGoodYuanjia, @NonNull ImageButton goodDetailsBack,
      @NonNull LinearLayout goodDetailsBijia, @NonNull LinearLayout goodDetailsFanyongDoc,
      @NonNull Button goodDetailsFenxiangBut, @NonNull HomeGoodGridView goodDetailsGridview,
      @NonNull LinearLayout goodDetailsHistoneryLiner, @NonNull ImageView goodDetailsImg,
      @NonNull LinearLayout goodDetailsLineTitle, @NonNull HsmGoodListView goodDetailsListview,
      @NonNull Button goodDetailsShop, @NonNull LinearLayout goodDetailsShopLayout,
      @NonNull ImageView goodDetailsShoplogo, @NonNull TextView goodDetailsShopname,
      @NonNull TextView goodDetailsShouchang, @NonNull TextView goodDetailsTitle,
      @NonNull TextView goodDetailsTopPage, @NonNull TextView goodDetailsType,
      @NonNull ScrollView homeScrolview, @NonNull LineChartView priceLineChart) {
    this.rootView = rootView;
    this.detailsGoodFankuan = detailsGoodFankuan;
    this.detailsGoodFanli = detailsGoodFanli;
    this.detailsGoodJuanhoujia = detailsGoodJuanhoujia;
    this.detailsGoodPrice = detailsGoodPrice;
    this.detailsGoodTitleId = detailsGoodTitleId;
    this.detailsGoodType = detailsGoodType;
    this.detailsGoodXiaoliang = detailsGoodXiaoliang;
    this.detailsGoodYouhuijuan = detailsGoodYouhuijuan;
    this.detailsGoodYuanjia = detailsGoodYuanjia;
    this.goodDetailsBack = goodDetailsBack;
    this.goodDetailsBijia = goodDetailsBijia;
    this.goodDetailsFanyongDoc = goodDetailsFanyongDoc;
    this.goodDetailsFenxiangBut = goodDetailsFenxiangBut;
    this.goodDetailsGridview = goodDetailsGridview;
    this.goodDetailsHistoneryLiner = goodDetailsHistoneryLiner;
    this.goodDetailsImg = goodDetailsImg;
    this.goodDetailsLineTitle = goodDetailsLineTitle;
    this.goodDetailsListview = goodDetailsListview;
    this.goodDetailsShop = goodDetailsShop;
    this.goodDetailsShopLayout = goodDetailsShopLayout;
    this.goodDetailsShoplogo = goodDetailsShoplogo;
    this.goodDetailsShopname = goodDetailsShopname;
    this.goodDetailsShouchang = goodDetailsShouchang;
    this.goodDetailsTitle = goodDetailsTitle;
    this.goodDetailsTopPage = goodDetailsTopPage;
    this.goodDetailsType = goodDetailsType;
    this.homeScrolview = homeScrolview;
    this.priceLineChart = priceLineChart;
  }

  /**
   * Returns the same ConstraintLayout that bind received, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_ attributes on the XML root are not resolved against any
   * container; use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static GoodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true the inflater returns the parent
    // instead of the layout's root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.good_details, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation so that root still refers to the layout's own
      // top view.
      parent.addView(root);
    }
    // Whether or not the view was attached, the child lookups and null checks all happen in bind.
    return bind(root);
  }

  /**
   * Walks the ids in the order below; the first missing view ends the block and leads to the
   * exception, so ids after it are never looked up.
   */
  @NonNull
  public static GoodDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it, and only the path
    // where every lookup succeeds returns from inside.
    missingId: {
      id = R.id.details_good_fankuan;
      // findViewById searches rootView and its descendants; its generic result is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException here instead of yielding null.
      LinearLayout detailsGoodFankuan = rootView.findViewById(id);
      if (detailsGoodFankuan == null) {
        break missingId;
      }

      id = R.id.details_good_fanli;
      TextView detailsGoodFanli = rootView.findViewById(id);
      if (detailsGoodFanli == null) {
        break missingId;
      }

      id = R.id.details_good_juanhoujia;
      TextView detailsGoodJuanhoujia = rootView.findViewById(id);
      if (detailsGoodJuanhoujia == null) {
        break missingId;
      }

      id = R.id.details_good_price;
      LinearLayout detailsGoodPrice = rootView.findViewById(id);
      if (detailsGoodPrice == null) {
        break missingId;
      }

      id = R.id.details_good_title_id;
      TextView detailsGoodTitleId = rootView.findViewById(id);
      if (detailsGoodTitleId == null) {
        break missingId;
      }

      id = R.id.details_good_type;
      LinearLayout detailsGoodType = rootView.findViewById(id);
      if (detailsGoodType == null) {
        break missingId;
      }

      id = R.id.details_good_xiaoliang;
      TextView detailsGoodXiaoliang = rootView.findViewById(id);
      if (detailsGoodXiaoliang == null) {
        break missingId;
      }

      id = R.id.details_good_youhuijuan;
      TextView detailsGoodYouhuijuan = rootView.findViewById(id);
      if (detailsGoodYouhuijuan == null) {
        break missingId;
      }

      id = R.id.details_good_yuanjia;
      TextView detailsGoodYuanjia = rootView.findViewById(id);
      if (detailsGoodYuanjia == null) {
        break missingId;
      }

      id = R.id.good_details_back;
      ImageButton goodDetailsBack = rootView.findViewById(id);
      if (goodDetailsBack == null) {
        break missingId;
      }

      id = R.id.good_details_bijia;
      LinearLayout goodDetailsBijia = rootView.findViewById(id);
      if (goodDetailsBijia == null) {
        break missingId;
      }

      id = R.id.good_details_fanyong_doc;
      LinearLayout goodDetailsFanyongDoc = rootView.findViewById(id);
      if (goodDetailsFanyongDoc == null) {
        break missingId;
      }

      id = R.id.good_details_fenxiang_but;
      Button goodDetailsFenxiangBut = rootView.findViewById(id);
      if (goodDetailsFenxiangBut == null) {
        break missingId;
      }

      id = R.id.good_details_gridview;
      // Needs a HomeGoodGridView at this id; any other view class fails the assignment rather than
      // the null check.
      HomeGoodGridView goodDetailsGridview = rootView.findViewById(id);
      if (goodDetailsGridview == null) {
        break missingId;
      }

      id = R.id.good_details_histonery_liner;
      LinearLayout goodDetailsHistoneryLiner = rootView.findViewById(id);
      if (goodDetailsHistoneryLiner == null) {
        break missingId;
      }

      id = R.id.good_details_img;
      ImageView goodDetailsImg = rootView.findViewById(id);
      if (goodDetailsImg == null) {
        break missingId;
      }

      id = R.id.good_details_line_title;
      LinearLayout goodDetailsLineTitle = rootView.findViewById(id);
      if (goodDetailsLineTitle == null) {
        break missingId;
      }

      id = R.id.good_details_listview;
      HsmGoodListView goodDetailsListview = rootView.findViewById(id);
      if (goodDetailsListview == null) {
        break missingId;
      }

      id = R.id.good_details_shop;
      Button goodDetailsShop = rootView.findViewById(id);
      if (goodDetailsShop == null) {
        break missingId;
      }

      id = R.id.good_details_shopLayout;
      LinearLayout goodDetailsShopLayout = rootView.findViewById(id);
      if (goodDetailsShopLayout == null) {
        break missingId;
      }

      id = R.id.good_details_shoplogo;
      ImageView goodDetailsShoplogo = rootView.findViewById(id);
      if (goodDetailsShoplogo == null) {
        break missingId;
      }

      id = R.id.good_details_shopname;
      TextView goodDetailsShopname = rootView.findViewById(id);
      if (goodDetailsShopname == null) {
        break missingId;
      }

      id = R.id.good_details_shouchang;
      TextView goodDetailsShouchang = rootView.findViewById(id);
      if (goodDetailsShouchang == null) {
        break missingId;
      }

      id = R.id.good_details_title;
      TextView goodDetailsTitle = rootView.findViewById(id);
      if (goodDetailsTitle == null) {
        break missingId;
      }

      id = R.id.good_details_topPage;
      TextView goodDetailsTopPage = rootView.findViewById(id);
      if (goodDetailsTopPage == null) {
        break missingId;
      }

      id = R.id.good_details_type;
      TextView goodDetailsType = rootView.findViewById(id);
      if (goodDetailsType == null) {
        break missingId;
      }

      // The scroll container is looked up like the other children, so the layout must give it this
      // id.
      id = R.id.home_scrolview;
      ScrollView homeScrolview = rootView.findViewById(id);
      if (homeScrolview == null) {
        break missingId;
      }

      id = R.id.price_LineChart;
      // Last required lookup; reaching the return below means all twenty-eight views were found.
      LineChartView priceLineChart = rootView.findViewById(id);
      if (priceLineChart == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new GoodDetailsBinding((ConstraintLayout) rootView, detailsGoodFankuan, detailsGoodFanli,
          detailsGoodJuanhoujia, detailsGoodPrice, detailsGoodTitleId, detailsGoodType,
          detailsGoodXiaoliang, detailsGoodYouhuijuan, detailsGoodYuanjia, goodDetailsBack,
          goodDetailsBijia, goodDetailsFanyongDoc, goodDetailsFenxiangBut, goodDetailsGridview,
          goodDetailsHistoneryLiner, goodDetailsImg, goodDetailsLineTitle, goodDetailsListview,
          goodDetailsShop, goodDetailsShopLayout, goodDetailsShoplogo, goodDetailsShopname,
          goodDetailsShouchang, goodDetailsTitle, goodDetailsTopPage, goodDetailsType,
          homeScrolview, priceLineChart);
    }
    // id still holds the value from the failed lookup, so getResourceName turns it into a name of
    // the form package:id/entry, e.g. a missing price chart reports an entry of price_LineChart.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the id's name points straight at the layout, instead of a later null
    // dereference in code that uses the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
