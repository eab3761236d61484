/*
 * Wires MonthlyConsumptionFragment's fields and click handlers to the views of its inflated
 * layout, on top of the bindings set by BaseFragment_ViewBinding. The constructor looks up each
 * view by id in source and assigns it to a field of target. For each clickable view, it keeps the
 * view in a private field and attaches a DebouncingOnClickListener that forwards to a target
 * method. unbind nulls every target field it set and detaches every listener it attached, then
 * lets the base class clear its own bindings. The constructor runs once on the UI thread, and
 * unbind may be called only once after it.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

public class MonthlyConsumptionFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; a null value here marks the binding as cleared and makes a second unbind
   * throw.
   */
  private MonthlyConsumptionFragment target;

  /**
   * Each private View field keeps a clicked view so unbind can remove its listener, including
   * views the target has no field for, such as the one bound from R.id.btnBudgetAlaramInfo.
   */
  private View viewBudgetAlarmSetupInfoText;

  private View viewEditBudget;

  private View viewSwapButton;

  private View viewMonhlyEstimationInfo;

  private View viewMonthlyEstimationInfo;

  private View viewSmartPlug;

  private View viewBudgetAlarmInfo;

  private View viewSetupAlarm;

  private View viewMonthlyInfo;

  private View viewConsumptionDetail;

  @UiThread
  public MonthlyConsumptionFragment_ViewBinding(final MonthlyConsumptionFragment target,
      View source) {
    // The base binding runs first, so the fields it sets on the target exist before this class
    // adds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // quoted text names the field or method in that error, so a layout that drops any of these ids
    // fails here rather than later.
    target.viewTitleChart = Utils.findRequiredView(source, R.id.viewTitleChart, "field 'viewTitleChart'");
    // findRequiredViewAsType also fails when the view found is not of the given class, here
    // ImageView.
    target.mFace = Utils.findRequiredViewAsType(source, R.id.face, "field 'mFace'", ImageView.class);
    target.mToolTipRelativeLayout = Utils.findRequiredViewAsType(source, R.id.monthly_consumption_tooltip_relative_layout, "field 'mToolTipRelativeLayout'", ToolTipRelativeLayout.class);
    target.mBudgetAlarmSetupContainer = Utils.findRequiredView(source, R.id.budget_alarm_setup_continer, "field 'mBudgetAlarmSetupContainer'");
    target.mBudgetAlarmInfoTextContainer = Utils.findRequiredView(source, R.id.budget_alarm_info_text_contianer, "field 'mBudgetAlarmInfoTextContainer'");
    target.mBudgetAlarmInfoText = Utils.findRequiredViewAsType(source, R.id.budget_alarm_info_text, "field 'mBudgetAlarmInfoText'", MyTextView.class);
    target.mBudgetAlarmValueContainer = Utils.findRequiredView(source, R.id.budget_alarm_value_container, "field 'mBudgetAlarmValueContainer'");
    // The same view is both a target field and a click source, so it is stored in the target and
    // in viewBudgetAlarmSetupInfoText.
    view = Utils.findRequiredView(source, R.id.budget_alarm_setup_info_text, "field 'mBudgetAlarmSetupInfoText' and method 'enterBudgetSetupState'");
    target.mBudgetAlarmSetupInfoText = view;
    viewBudgetAlarmSetupInfoText = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click from any such
    // listener has finished its pass on the main thread, so rapid taps call the target method
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterBudgetSetupState(p0);
      }
    });
    // Both this button and the info text above call enterBudgetSetupState, each passing whichever
    // view was tapped.
    view = Utils.findRequiredView(source, R.id.btn_edit_budget, "field 'mEditBudget' and method 'enterBudgetSetupState'");
    target.mEditBudget = view;
    viewEditBudget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterBudgetSetupState(p0);
      }
    });
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
    target.tvBudgetContainer = Utils.findRequiredViewAsType(source, R.id.tvBudgetContainer, "field 'tvBudgetContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.swap_button, "field 'tvSwapButton' and method 'onSwapClicked'");
    // castView checks the view already found against LinearLayout, while the untyped view is kept
    // for listener removal.
    target.tvSwapButton = Utils.castView(view, R.id.swap_button, "field 'tvSwapButton'", LinearLayout.class);
    viewSwapButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSwapClicked takes no argument, so the clicked view is not passed on.
        target.onSwapClicked();
      }
    });
    target.tvSwapButtonText = Utils.findRequiredViewAsType(source, R.id.swap_button_text, "field 'tvSwapButtonText'", TextView.class);
    target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.chart_title, "field 'tvChartTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnMonhlyEstimationInfo, "field 'btnMonhlyEstimationInfo' and method 'onClickBtnMonhlyPerceptionInfo'");
    target.btnMonhlyEstimationInfo = Utils.castView(view, R.id.btnMonhlyEstimationInfo, "field 'btnMonhlyEstimationInfo'", ImageView.class);
    viewMonhlyEstimationInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnMonhlyPerceptionInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMonthlyEstimationInfo, "field 'btnMonthlyEstimationInfo' and method 'onClickBtnMonthlyPerceptionInfo'");
    target.btnMonthlyEstimationInfo = Utils.castView(view, R.id.btnMonthlyEstimationInfo, "field 'btnMonthlyEstimationInfo'", ImageView.class);
    viewMonthlyEstimationInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnMonthlyPerceptionInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSmartPlug, "field 'btnSmartPlug' and method 'onSmartPlugClicked'");
    target.btnSmartPlug = Utils.castView(view, R.id.btnSmartPlug, "field 'btnSmartPlug'", Button.class);
    viewSmartPlug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmartPlugClicked();
      }
    });
    target.fragmentContainer = Utils.findRequiredView(source, R.id.chart_fragment_container, "field 'fragmentContainer'");
    target.tvMounthlyEstimate = Utils.findRequiredViewAsType(source, R.id.tvMontlhyEstimate, "field 'tvMounthlyEstimate'", TextView.class);
    target.vLayoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'vLayoutContainer'");
    target.etBudgetAlarm = Utils.findRequiredViewAsType(source, R.id.et_budget_alarm, "field 'etBudgetAlarm'", EditText.class);
    target.tvBudgetAlarmValue = Utils.findRequiredViewAsType(source, R.id.tv_budget_alarm_value, "field 'tvBudgetAlarmValue'", TextView.class);
    // Only a listener is bound here; the target has no field for this view, so it is referenced
    // only by viewBudgetAlarmInfo.
    view = Utils.findRequiredView(source, R.id.btnBudgetAlaramInfo, "method 'onClickBtnBudgetAlaramInfo'");
    viewBudgetAlarmInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnBudgetAlaramInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_setup_alarm, "method 'hideBudgetSetupButton'");
    viewSetupAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideBudgetSetupButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMonthlyInfo, "method 'clickMonthlyInfo'");
    viewMonthlyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMonthlyInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConsumptionDetail, "method 'clickConsumptionDetail'");
    viewConsumptionDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConsumptionDetail();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so a second call finds null and throws
    // instead of unbinding twice.
    MonthlyConsumptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the fragment's references to the old view tree, so fragment
    // code that reads these fields after unbind sees null.
    target.viewTitleChart = null;
    target.mFace = null;
    target.mToolTipRelativeLayout = null;
    target.mBudgetAlarmSetupContainer = null;
    target.mBudgetAlarmInfoTextContainer = null;
    target.mBudgetAlarmInfoText = null;
    target.mBudgetAlarmValueContainer = null;
    target.mBudgetAlarmSetupInfoText = null;
    target.mEditBudget = null;
    target.tvBudget = null;
    target.tvBudgetContainer = null;
    target.tvSwapButton = null;
    target.tvSwapButtonText = null;
    target.tvChartTitle = null;
    target.btnMonhlyEstimationInfo = null;
    target.btnMonthlyEstimationInfo = null;
    target.btnSmartPlug = null;
    target.fragmentContainer = null;
    target.tvMounthlyEstimate = null;
    target.vLayoutContainer = null;
    target.etBudgetAlarm = null;
    target.tvBudgetAlarmValue = null;

    // Listeners are removed before the view fields are dropped, because each anonymous listener
    // holds the target.
    viewBudgetAlarmSetupInfoText.setOnClickListener(null);
    viewBudgetAlarmSetupInfoText = null;
    viewEditBudget.setOnClickListener(null);
    viewEditBudget = null;
    viewSwapButton.setOnClickListener(null);
    viewSwapButton = null;
    viewMonhlyEstimationInfo.setOnClickListener(null);
    viewMonhlyEstimationInfo = null;
    viewMonthlyEstimationInfo.setOnClickListener(null);
    viewMonthlyEstimationInfo = null;
    viewSmartPlug.setOnClickListener(null);
    viewSmartPlug = null;
    viewBudgetAlarmInfo.setOnClickListener(null);
    viewBudgetAlarmInfo = null;
    viewSetupAlarm.setOnClickListener(null);
    viewSetupAlarm = null;
    viewMonthlyInfo.setOnClickListener(null);
    viewMonthlyInfo = null;
    viewConsumptionDetail.setOnClickListener(null);
    viewConsumptionDetail = null;

    // The base class clears its own fields last, the reverse of the constructor, where it binds
    // first.
    super.unbind();
  }
}
