/*
 * Assigns MonthlyConsumptionPieChartFragment's four view fields from the inflated layout and sets
 * them back to null on unbind; no click listeners are involved.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.utils.donutprogress.CircularProgressBar;

public class MonthlyConsumptionPieChartFragment_ViewBinding implements Unbinder {
  private MonthlyConsumptionPieChartFragment target;

  @UiThread
  public MonthlyConsumptionPieChartFragment_ViewBinding(MonthlyConsumptionPieChartFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given class, so a bad layout stops binding here instead of showing up later as a null field.
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_day_count, "field 'tvDayCount'", TextView.class);
    target.tvTotalConsumptionInMonth = Utils.findRequiredViewAsType(source, R.id.tv_total_consumption_in_month, "field 'tvTotalConsumptionInMonth'", TextView.class);
    target.tvTotalConsumptionInMonthInTL = Utils.findRequiredViewAsType(source, R.id.tv_total_consumption_in_month_in_tl, "field 'tvTotalConsumptionInMonthInTL'", TextView.class);
    // The view at R.id.donut_progress must be a CircularProgressBar for this type check to pass.
    target.mDonutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'mDonutProgress'", CircularProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MonthlyConsumptionPieChartFragment target = this.target;
    // Clearing target first makes any second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDayCount = null;
    target.tvTotalConsumptionInMonth = null;
    target.tvTotalConsumptionInMonthInTL = null;
    target.mDonutProgress = null;
  }
}
