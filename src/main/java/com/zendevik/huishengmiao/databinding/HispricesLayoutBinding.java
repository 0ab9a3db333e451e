/*
 * Binds the hisprices_layout screen, whose LinearLayout root contains a title bar, a hellocharts
 * line chart and a back button. The inflate methods inflate the layout detached, optionally attach
 * it, and pass the root to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first one missing, so a returned binding has all three set.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;

import lecho.lib.hellocharts.view.LineChartView;

public final class HispricesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goodDetailsLineTitle;

  /**
   * hellocharts view; the layout must declare that exact class at this id or the lookup in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LineChartView hispricesChart;

  @NonNull
  public final ImageButton orderBack;

  private HispricesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodDetailsLineTitle, @NonNull LineChartView hispricesChart,
      @NonNull ImageButton orderBack) {
    this.rootView = rootView;
    this.goodDetailsLineTitle = goodDetailsLineTitle;
    this.hispricesChart = hispricesChart;
    this.orderBack = orderBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HispricesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HispricesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.hisprices_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HispricesLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the error path below; the return inside runs only when all
    // three views exist.
    missingId: {
      id = R.id.good_details_line_title;
      LinearLayout goodDetailsLineTitle = rootView.findViewById(id);
      if (goodDetailsLineTitle == null) {
        break missingId;
      }

      id = R.id.hisprices_chart;
      LineChartView hispricesChart = rootView.findViewById(id);
      if (hispricesChart == null) {
        break missingId;
      }

      id = R.id.order_back;
      ImageButton orderBack = rootView.findViewById(id);
      if (orderBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HispricesLayoutBinding((LinearLayout) rootView, goodDetailsLineTitle,
          hispricesChart, orderBack);
    }
    // id names the view whose lookup failed, e.g. a missing back button reports entry order_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
