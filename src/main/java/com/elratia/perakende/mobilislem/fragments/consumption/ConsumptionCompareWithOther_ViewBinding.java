/*
 * Binds the views of ConsumptionCompareWithOther from its inflated layout into the fragment's
 * fields, wires two click handlers, and undoes all of it in unbind. The constructor runs the base
 * binding first, then looks up each required view by id. It attaches ClickArrowListener to the
 * title arrow and SurveyFormClickListener to the survey button. unbind clears the fields, detaches
 * both listeners and unbinds the base class last; because target is nulled on the first call, a
 * second unbind throws IllegalStateException.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.ComparisonTextView;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;
import com.github.mikephil.charting.charts.LineChart;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

public class ConsumptionCompareWithOther_ViewBinding extends BaseFragment_ViewBinding {
  private ConsumptionCompareWithOther target;

  /**
   * Kept only so unbind can remove the survey button's click listener, since that button has no
   * field on the fragment.
   */
  private View fillSurveyButtonView;

  /**
   * Kept alongside tvTitleArrow so unbind can clear its listener after the field is nulled.
   */
  private View titleArrowView;

  @UiThread
  public ConsumptionCompareWithOther_ViewBinding(final ConsumptionCompareWithOther target,
      View source) {
    // The base class binds its own fields first, and unbind mirrors this by calling super last.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType fails with IllegalStateException naming the field when the id is
    // missing or the view has another class, so the layout must contain every one of these ids.
    target.mDataContianerView = Utils.findRequiredViewAsType(source, R.id.data_container, "field 'mDataContianerView'", ScrollView.class);
    // viewSurveyForm, like mContentLoadingProgressBar below, is looked up without a type and stays
    // a plain View reference.
    target.viewSurveyForm = Utils.findRequiredView(source, R.id.viewSurveyForm, "field 'viewSurveyForm'");
    target.mCompareChartView = Utils.findRequiredViewAsType(source, R.id.compare_chart, "field 'mCompareChartView'", LineChart.class);
    target.mAccountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'mAccountName'", MyTextView.class);
    target.mOtherProfileName = Utils.findRequiredViewAsType(source, R.id.other_profile_name, "field 'mOtherProfileName'", MyTextView.class);
    target.mLastMonthText = Utils.findRequiredViewAsType(source, R.id.last_month_text, "field 'mLastMonthText'", MyTextView.class);
    target.mOneMonthEarlyText = Utils.findRequiredViewAsType(source, R.id.one_month_early_text, "field 'mOneMonthEarlyText'", MyTextView.class);
    target.mTwoMonthEarlyText = Utils.findRequiredViewAsType(source, R.id.two_month_early_text, "field 'mTwoMonthEarlyText'", MyTextView.class);
    target.mOtherBarInfo = Utils.findRequiredViewAsType(source, R.id.other_bar_Info, "field 'mOtherBarInfo'", MyTextView.class);
    target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mPageTitle'", MyTextView.class);
    target.mOneMounthEarlyMyValue = Utils.findRequiredViewAsType(source, R.id.one_month_early_my_value, "field 'mOneMounthEarlyMyValue'", ComparisonTextView.class);
    target.mOneMounthEarlyOtherValue = Utils.findRequiredViewAsType(source, R.id.one_month_early_other_value, "field 'mOneMounthEarlyOtherValue'", MyTextView.class);
    target.mTwoMounthEarlyMyValue = Utils.findRequiredViewAsType(source, R.id.two_month_early_my_value, "field 'mTwoMounthEarlyMyValue'", ComparisonTextView.class);
    target.mTwoMounthEarlyOtherValue = Utils.findRequiredViewAsType(source, R.id.two_month_early_other_value, "field 'mTwoMounthEarlyOtherValue'", MyTextView.class);
    target.mLastMounthMyValue = Utils.findRequiredViewAsType(source, R.id.last_month_my_value, "field 'mLastMounthMyValue'", ComparisonTextView.class);
    target.mLastMounthOtherValue = Utils.findRequiredViewAsType(source, R.id.last_month_other_value, "field 'mLastMounthOtherValue'", MyTextView.class);
    target.mYearlyAvarageMyValue = Utils.findRequiredViewAsType(source, R.id.yearly_avarage_my_value, "field 'mYearlyAvarageMyValue'", ComparisonTextView.class);
    target.mYearlyAvarageOtherValue = Utils.findRequiredViewAsType(source, R.id.yearly_avarage_other_value, "field 'mYearlyAvarageOtherValue'", MyTextView.class);
    target.mRowLastMonth = Utils.findRequiredViewAsType(source, R.id.row_last_month, "field 'mRowLastMonth'", TableRow.class);
    target.mRowLastMonthDivider = Utils.findRequiredViewAsType(source, R.id.row_last_month_divider, "field 'mRowLastMonthDivider'", TableRow.class);
    target.mRowOneMonthEarly = Utils.findRequiredViewAsType(source, R.id.row_one_month_early, "field 'mRowOneMonthEarly'", TableRow.class);
    target.mRowOneMonthEarlyDivider = Utils.findRequiredViewAsType(source, R.id.row_one_month_early_divider, "field 'mRowOneMonthEarlyDivider'", TableRow.class);
    target.mRowTwoMonthEarly = Utils.findRequiredViewAsType(source, R.id.row_two_month_early, "field 'mRowTwoMonthEarly'", TableRow.class);
    target.mRowTwoMonthEarlyDivider = Utils.findRequiredViewAsType(source, R.id.row_two_month_early_divider, "field 'mRowTwoMonthEarlyDivider'", TableRow.class);
    target.mRowYearlyAvarage = Utils.findRequiredViewAsType(source, R.id.row_yearly_avarage, "field 'mRowYearlyAvarage'", TableRow.class);
    target.mRowYearlyAvarageDivider = Utils.findRequiredViewAsType(source, R.id.row_yearly_avarage_divider, "field 'mRowYearlyAvarageDivider'", TableRow.class);
    target.mToolTipRelativeLayout = Utils.findRequiredViewAsType(source, R.id.tooltip_relative_layout, "field 'mToolTipRelativeLayout'", ToolTipRelativeLayout.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'mTableLayout'", TableLayout.class);
    target.mContentLoadingProgressBar = Utils.findRequiredView(source, R.id.content_loading_progress_bar, "field 'mContentLoadingProgressBar'");
    // The description names both the field and the clickArrow method, so a missing view is
    // reported for both bindings.
    view = Utils.findRequiredView(source, R.id.tvTitleArrow, "field 'tvTitleArrow' and method 'clickArrow'");
    // castView checks that the view already found is a TextView, without a second lookup.
    target.tvTitleArrow = Utils.castView(view, R.id.tvTitleArrow, "field 'tvTitleArrow'", TextView.class);
    titleArrowView = view;
    // Clicks are debounced by ButterKnife and forwarded to target.clickArrow with the view.
    view.setOnClickListener(new ClickArrowListener(target));
    // btnFillSurvey is bound for its click only; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.btnFillSurvey, "method 'clickSurveyOpenForm'");
    fillSurveyButtonView = view;
    view.setOnClickListener(new SurveyFormClickListener(target));
  }

  @Override
  public void unbind() {
    ConsumptionCompareWithOther target = this.target;
    // Nulling target before clearing makes a repeated unbind fail fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment no longer holds views from the torn-down hierarchy.
    target.mDataContianerView = null;
    target.viewSurveyForm = null;
    target.mCompareChartView = null;
    target.mAccountName = null;
    target.mOtherProfileName = null;
    target.mLastMonthText = null;
    target.mOneMonthEarlyText = null;
    target.mTwoMonthEarlyText = null;
    target.mOtherBarInfo = null;
    target.mPageTitle = null;
    target.mOneMounthEarlyMyValue = null;
    target.mOneMounthEarlyOtherValue = null;
    target.mTwoMounthEarlyMyValue = null;
    target.mTwoMounthEarlyOtherValue = null;
    target.mLastMounthMyValue = null;
    target.mLastMounthOtherValue = null;
    target.mYearlyAvarageMyValue = null;
    target.mYearlyAvarageOtherValue = null;
    target.mRowLastMonth = null;
    target.mRowLastMonthDivider = null;
    target.mRowOneMonthEarly = null;
    target.mRowOneMonthEarlyDivider = null;
    target.mRowTwoMonthEarly = null;
    target.mRowTwoMonthEarlyDivider = null;
    target.mRowYearlyAvarage = null;
    target.mRowYearlyAvarageDivider = null;
    target.mToolTipRelativeLayout = null;
    target.mTableLayout = null;
    target.mContentLoadingProgressBar = null;
    target.tvTitleArrow = null;

    // Clearing the listeners removes the views' references, through them, to the fragment.
    titleArrowView.setOnClickListener(null);
    titleArrowView = null;
    fillSurveyButtonView.setOnClickListener(null);
    fillSurveyButtonView = null;

    super.unbind();
  }
}
