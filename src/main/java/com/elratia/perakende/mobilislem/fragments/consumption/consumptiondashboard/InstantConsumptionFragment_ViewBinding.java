/*
 * Binds InstantConsumptionFragment to its layout. The constructor looks up the required views,
 * stores the chart in the fragment, and attaches a debounced click listener to each of the four
 * buttons while remembering the button views. unbind clears the listeners and references in a
 * fixed order and then lets the base binding clean up. Calling unbind a second time fails.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;
import com.github.mikephil.charting.charts.LineChart;

public class InstantConsumptionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InstantConsumptionFragment target;

  private View smartPlugView;

  private View consumptionDetailView;

  private View infoView;

  private View instantInfoView;

  @UiThread
  public InstantConsumptionFragment_ViewBinding(final InstantConsumptionFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a LineChart.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lineCurveChart, "field 'mChart'", LineChart.class);
    // views without a field are still required to be present in the layout
    Utils.findRequiredViewAsType(source, R.id.avarage_consumption_bar, "field 'mAvarageConsumptionBar'", ProgressBar.class);
    Utils.findRequiredViewAsType(source, R.id.tvTotalConsumption, "field 'currentConsumption'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tvInstantPriceValue, "field 'tvInstantPriceValue'", TextView.class);
    // The smart plug button is looked up and also cast-checked as a Button, but only the plain
    // view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btnSmartPlug, "field 'btnSmartPlug' and method 'onBtnSmartPlugClicked'");
    Utils.castView(view, R.id.btnSmartPlug, "field 'btnSmartPlug'", Button.class);
    // The button views are kept so that unbind can remove the listeners they hold.
    smartPlugView = view;
    view.setOnClickListener(new SmartPlugClickListener(target));
    view = Utils.findRequiredView(source, R.id.btnConsumptionDetail, "method 'clickConsumptionDetail'");
    consumptionDetailView = view;
    view.setOnClickListener(new ConsumptionDetailClickListener(target));
    view = Utils.findRequiredView(source, R.id.imgb_info, "method 'onInfoClicked'");
    infoView = view;
    view.setOnClickListener(new InfoClickListener(target));
    view = Utils.findRequiredView(source, R.id.ivInstantInfo, "method 'clickInstantInfo'");
    instantInfoView = view;
    view.setOnClickListener(new InstantInfoClickListener(target));
  }

  @Override
  public void unbind() {
    InstantConsumptionFragment target = this.target;
    // A null target means unbind has already run once, so a second call fails here instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;

    // Removing each listener drops its reference to the fragment, so the views no longer keep it
    // alive.
    smartPlugView.setOnClickListener(null);
    smartPlugView = null;
    consumptionDetailView.setOnClickListener(null);
    consumptionDetailView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    instantInfoView.setOnClickListener(null);
    instantInfoView = null;

    // The base class cleans up last, after this class has cleared its own fields.
    super.unbind();
  }
}
