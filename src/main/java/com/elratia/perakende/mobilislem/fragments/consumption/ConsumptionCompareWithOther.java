/*
 * Shows a customer's daily average consumption next to a regional profile, as a two-line chart and
 * a summary table. onViewCreated reads the consumption list and account details from the fragment
 * arguments, sorts the list and builds the x-axis month labels. onActivityCreated injects the
 * services, checks whether the survey is done and requests the area profile. The two profile
 * callbacks pick a matching profile, keep it in a field, then redraw the chart and the table. The
 * title arrow switches viewMode and requests the other profile. A value above the profile's gets a
 * warning that opens a tooltip leading to the survey form, which the survey prompt also opens.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.customviews.ComparisonTextView;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.survey.SurveyFormFragment;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.IConsumptionProfileValues;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRConsumptionModel;
import com.elratia.perakende.mobilislem.nmodel.TRConsumptionProfileValuesModel;
import com.elratia.perakende.mobilislem.nmodel.TRConsumptionProfileValuesModelForNeighborhood;
import com.elratia.perakende.mobilislem.rest.services.ConsumerService;
import com.elratia.perakende.mobilislem.rest.services.SurveyService;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ConsumptionCompareWithOther extends BaseFragment implements RequestCallback {
    /**
     * Formats every number shown on screen, so decimals use a comma: 12.5 becomes "12,50".
     * isMyValueHigher depends on this when it parses the text back.
     */
    public static final Locale turkishLocale = new Locale("tr");
    /**
     * The injected fields stay null until onActivityCreated calls inject, so no service may be
     * used before that point.
     */
    @Inject
    ConsumerService consumerService;
    @Inject
    SurveyService surveyService;
    @Inject
    AppDataStore sessionStore;

    /**
     * Survey prompt, shown in place of mDataContianerView until the survey completion check in
     * onResult returns true.
     */
    @BindView(R.id.viewSurveyForm)
    View viewSurveyForm;

    @BindView(R.id.data_container)
    ScrollView mDataContianerView;

    @BindView(R.id.account_name)
    MyTextView mAccountName;
    @BindView(R.id.page_title)
    MyTextView mPageTitle;
    @BindView(R.id.other_profile_name)
    MyTextView mOtherProfileName;
    @BindView(R.id.yearly_avarage_my_value)
    ComparisonTextView mYearlyAvarageMyValue;
    @BindView(R.id.last_month_my_value)
    ComparisonTextView mLastMounthMyValue;
    @BindView(R.id.one_month_early_my_value)
    ComparisonTextView mOneMounthEarlyMyValue;
    @BindView(R.id.two_month_early_my_value)
    ComparisonTextView mTwoMounthEarlyMyValue;
    @BindView(R.id.yearly_avarage_other_value)
    MyTextView mYearlyAvarageOtherValue;
    @BindView(R.id.last_month_other_value)
    MyTextView mLastMounthOtherValue;
    @BindView(R.id.one_month_early_other_value)
    MyTextView mOneMounthEarlyOtherValue;
    @BindView(R.id.two_month_early_other_value)
    MyTextView mTwoMounthEarlyOtherValue;
    @BindView(R.id.other_bar_Info)
    MyTextView mOtherBarInfo;

    @BindView(R.id.tooltip_relative_layout)
    ToolTipRelativeLayout mToolTipRelativeLayout;

    @BindView(R.id.row_yearly_avarage)
    TableRow mRowYearlyAvarage;
    @BindView(R.id.row_last_month)
    TableRow mRowLastMonth;
    @BindView(R.id.row_one_month_early)
    TableRow mRowOneMonthEarly;
    @BindView(R.id.row_two_month_early)
    TableRow mRowTwoMonthEarly;


    @BindView(R.id.row_yearly_avarage_divider)
    TableRow mRowYearlyAvarageDivider;
    @BindView(R.id.row_last_month_divider)
    TableRow mRowLastMonthDivider;
    @BindView(R.id.row_one_month_early_divider)
    TableRow mRowOneMonthEarlyDivider;
    @BindView(R.id.row_two_month_early_divider)
    TableRow mRowTwoMonthEarlyDivider;


    @BindView(R.id.last_month_text)
    MyTextView mLastMonthText;
    @BindView(R.id.one_month_early_text)
    MyTextView mOneMonthEarlyText;
    @BindView(R.id.two_month_early_text)
    MyTextView mTwoMonthEarlyText;

    @BindView(R.id.compare_chart)
    LineChart mCompareChartView;
    @BindView(R.id.table_layout)
    TableLayout mTableLayout;
    @BindView(R.id.content_loading_progress_bar)
    View mContentLoadingProgressBar;

    @BindView(R.id.tvTitleArrow)
    TextView tvTitleArrow;

    /**
     * The single open tooltip, or null. showExtraInfo replaces it, and dismissTooltip removes it
     * and sets it back to null.
     */
    private ToolTipView tooltipPopup;

    /**
     * One short month name per consumption entry, built in reverse list order so that label k
     * belongs to chart x value k.
     */
    private ArrayList<String> monthLabels;
    private ArrayList<TRConsumptionModel> consumptionList;
    /**
     * Last matching area profile. Only the area callback assigns it and it is never reset, so a
     * later response with no match keeps the earlier profile.
     */
    private TRConsumptionProfileValuesModel areaProfileValues;
    private TRConsumptionProfileValuesModelForNeighborhood neighborhoodProfileValues;
    /**
     * Handles the area profile list. On success it shows the chart and table; on failure it hides
     * them and offers a retry.
     */
    private RequestCallback<ResponseModel<ResultModel<List<TRConsumptionProfileValuesModel>>>> areaProfileCallback = new RequestCallback<ResponseModel<ResultModel<List<TRConsumptionProfileValuesModel>>>>() {
        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onResult(final ResponseModel<ResultModel<List<TRConsumptionProfileValuesModel>>> result) {
            mTableLayout.setVisibility(View.VISIBLE);
            mCompareChartView.setVisibility(View.VISIBLE);
            setLoadingVisible(false);
            List<TRConsumptionProfileValuesModel> trConsumptionProfileValues = result
                    .getResult()
                    .getResultObject();
            // Takes the first entry whose city and tariff group equal the argument values,
            // ignoring case. If none matches, areaProfileValues keeps its old value and nothing is
            // redrawn unless that old value was set.
            for (TRConsumptionProfileValuesModel model : trConsumptionProfileValues) {
                if (model.getCitName().equalsIgnoreCase(cityName) && model.getTariffGroupName().equalsIgnoreCase(accountType)) {
                    areaProfileValues = model;
                    break;
                }
            }
            if (areaProfileValues != null) {
                updateTitles(0);
                // Sorts again before drawing, because drawChart and updateSummary both pick
                // entries by list position.
                Collections.sort(consumptionList, new BillingDateComparator2());
                drawChart(areaProfileValues);
                updateSummary(areaProfileValues);
            }
        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<List<TRConsumptionProfileValuesModel>>> errorResult) {
            // Both failure paths do the same thing: they hide the table and chart and set a toggle
            // listener bound to this fragment as the retry action.
            setLoadingVisible(false);
            mTableLayout.setVisibility(View.INVISIBLE);
            mCompareChartView.setVisibility(View.INVISIBLE);
            setRetryVisible(true);
            setRetryListener(new CompareWithOtherToggleListener(ConsumptionCompareWithOther.this));
        }

        @Override
        public void onError(final Throwable error) {
            setLoadingVisible(false);
            mTableLayout.setVisibility(View.INVISIBLE);
            mCompareChartView.setVisibility(View.INVISIBLE);
            setRetryVisible(true);
            setRetryListener(new CompareWithOtherToggleListener(ConsumptionCompareWithOther.this));
        }

        @Override
        public void onRequestFinish() {
            setLoadingVisible(false);
        }

        @Override
        public void onRequestStart() {
            setLoadingVisible(true);
        }
    };
    /**
     * Same flow as the area callback, but the response carries a single neighborhood profile
     * rather than a list.
     */
    private RequestCallback<ResponseModel<ResultModel<TRConsumptionProfileValuesModelForNeighborhood>>> neighborhoodProfileCallback = new RequestCallback<ResponseModel<ResultModel<TRConsumptionProfileValuesModelForNeighborhood>>>() {
        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onResult(final ResponseModel<ResultModel<TRConsumptionProfileValuesModelForNeighborhood>> result) {
            mTableLayout.setVisibility(View.VISIBLE);
            mCompareChartView.setVisibility(View.VISIBLE);
            setLoadingVisible(false);
            final TRConsumptionProfileValuesModelForNeighborhood resultObject = result
                    .getResult()
                    .getResultObject();
            // The profile is accepted only if it matches the city and tariff group from the
            // fragment arguments, even though the request was built from the session store's
            // values.
            if (resultObject.getCitName()
                    .equalsIgnoreCase(cityName) && resultObject.getTariffGroupName().equalsIgnoreCase(accountType)) {
                neighborhoodProfileValues = resultObject;
            }
            // As with the area profile, this field is never cleared, so a non-matching response
            // redraws the previously accepted profile.
            if (neighborhoodProfileValues != null) {
                updateTitles(1);
                Collections.sort(consumptionList, new BillingDateComparator2());
                drawChart(neighborhoodProfileValues);
                updateSummary(neighborhoodProfileValues);
            }
        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<TRConsumptionProfileValuesModelForNeighborhood>> errorResult) {
            setLoadingVisible(false);
            mTableLayout.setVisibility(View.INVISIBLE);
            mCompareChartView.setVisibility(View.INVISIBLE);
            setRetryVisible(true);
            setRetryListener(new CompareWithOtherToggleListener(ConsumptionCompareWithOther.this));
        }

        @Override
        public void onError(final Throwable error) {
            setLoadingVisible(false);
            mTableLayout.setVisibility(View.INVISIBLE);
            mCompareChartView.setVisibility(View.INVISIBLE);
            setRetryVisible(true);
            setRetryListener(new CompareWithOtherToggleListener(ConsumptionCompareWithOther.this));
        }

        @Override
        public void onRequestFinish() {
            setLoadingVisible(false);
        }

        @Override
        public void onRequestStart() {
            setLoadingVisible(true);
        }
    };
    /**
     * These four fields are filled from the fragment arguments in onViewCreated. accountType falls
     * back to "Mesken" when it is missing or empty.
     */
    private String accountType;
    private String cityName;
    private String contractNo;
    private String installationName;

    private int viewMode = 0;//0-Area profil(Semte) ,  1-Neighborhood  profil(Çevre)

    /**
     * Plain mean over the whole list. For daily averages 10, 12 and 14 the sum is 36 and the
     * result is 36 / 3 = 12.0.
     */
    private Double averageDailyConsumption() {
        Double sum = 0.;
        for (TRConsumptionModel consumption : consumptionList) {
            sum += consumption.getDailyAverageConsumption();
        }
        return sum / (double) consumptionList.size();
    }

    /**
     * Reads both numbers back from the on-screen text, replacing the comma with a dot: "12,50"
     * parses as 12.5. Empty text on either side means no warning. A profile value of 0 always
     * counts as lower, so other "0,00" against mine "1,00" returns true.
     */
    private static boolean isMyValueHigher(final MyTextView otherValueTextView, final ComparisonTextView myValueTextView) {
        if (TextUtils.isEmpty(otherValueTextView.getText().toString())) return false;
        if (TextUtils.isEmpty(myValueTextView.getValueText().toString())) return false;
        final float otherValue = Float.parseFloat(otherValueTextView.getText().toString().replace(',', '.'));
        final float myValue = Float.parseFloat(myValueTextView.getValueText().toString().replace(',', '.'));
        if (otherValue == 0) return true;
        return otherValue < myValue;
    }

    /**
     * Accessors for the package's axis formatter and listeners.
     */
    static ArrayList<String> getMonthLabels(final ConsumptionCompareWithOther fragment) {
        return fragment.monthLabels;
    }

    /**
     * Gives package code access to the current mode: 0 for area, 1 for neighborhood.
     */
    static int getViewMode(final ConsumptionCompareWithOther fragment) {
        return fragment.viewMode;
    }

    static void dismissTooltipFor(final ConsumptionCompareWithOther fragment) {
        fragment.dismissTooltip();
    }

    /**
     * Performs the same request and reset steps as the area branch of clickArrow, but leaves
     * viewMode and the arrow unchanged.
     */
    static void requestAreaProfile(final ConsumptionCompareWithOther fragment) {
        fragment.consumerService.getProfileValues(fragment.areaProfileCallback);
        fragment.setInfoVisible(false);
        fragment.setRetryVisible(false);
    }

    static void requestNeighborhoodFor(final ConsumptionCompareWithOther fragment) {
        fragment.requestNeighborhoodProfile();
    }

    /**
     * Takes the mode as an argument rather than reading the field, so each callback labels the
     * page after the profile it actually received.
     */
    private void updateTitles(int viewMode) {
        mPageTitle.setText(getString((viewMode == 0) ? R.string.consumption_compare_area : R.string.consumption_compare_neighborhood));
        mAccountName.setText(sessionStore.getAccountName());
        mOtherProfileName.setText(getString(viewMode == 0 ? R.string.consumption_area_consumption : R.string.consumption_area_consumption_neighborhood));
        mOtherBarInfo.setText(getString((viewMode == 0) ? R.string.consumption_area_consumption_bar : R.string.consumption_area_consumption_bar_neighborhood));
    }

    /**
     * Clears the selected state on the value views, removes the open tooltip if there is one, and
     * detaches the container listener so later taps no longer try to dismiss.
     */
    private void dismissTooltip() {
        mYearlyAvarageMyValue.clearSelected();
        mLastMounthMyValue.clearSelected();
        mOneMounthEarlyMyValue.clearSelected();
        mTwoMounthEarlyMyValue.clearSelected();
        mYearlyAvarageMyValue.clearSelected();

        if (tooltipPopup != null) {
            tooltipPopup.remove();
            tooltipPopup = null;
        }
        mDataContianerView.setOnClickListener(null);
    }

    /**
     * Puts list index i at x = size - (i + 1). With 3 entries, index 2 maps to x 0, index 1 to x 1
     * and index 0 to x 2, which matches the order of monthLabels. A null profile draws only the
     * consumption line.
     */
    private void drawChart(IConsumptionProfileValues profileValues) {
        final ArrayList<Entry> consumptionEntries = new ArrayList<>();
        for (int i = consumptionList.size() - 1; i >= 0; i--) {
            final TRConsumptionModel model = consumptionList.get(i);
            consumptionEntries.add(new Entry((float) consumptionList.size() - (i + 1), model.getDailyAverageConsumption().floatValue()));
        }

        // The profile line is only drawn once the given profile values are known
        final ArrayList<Entry> profileEntries = profileValues == null ? null : new ArrayList<>(consumptionList.size());
        float chartUpperlimit;
        float chartLowerLimit;
        if (profileEntries != null) {
            for (int i = consumptionList.size() - 1; i >= 0; i--) {
                // The index expression works out to i, so the profile point for list index i lands
                // at x = size - 1 - i, the same x as that month's consumption point.
                final TRConsumptionModel model = consumptionList.get((consumptionList.size() - consumptionList.size()) + i);
                profileEntries.add(new Entry((float) consumptionList.size() - 1 - i,
                        Float.parseFloat(profileValues.getValueForMonth(model.getBillingMonth()))));
            }
        }

        final List<ILineDataSet> lineDataSets = new ArrayList<>();
        final LineDataSet consumptionSet = createDataSet(consumptionEntries, R.color.primaryYellow);
        chartUpperlimit = consumptionSet.getYMax();
        chartLowerLimit = consumptionSet.getYMin();
        lineDataSets.add(consumptionSet);

        if (profileEntries != null) {
            final LineDataSet profileSet = createDataSet(profileEntries, R.color.color_grey);
            chartUpperlimit = Math.max(profileSet.getYMax(), chartUpperlimit);
            chartLowerLimit = Math.min(profileSet.getYMin(), chartLowerLimit);
            lineDataSets.add(profileSet);
        }
        final LineData lineData = new LineData(lineDataSets);
        mCompareChartView.setData(lineData);
        // The axis always starts at 0 and ends at the larger maximum of the two lines. For
        // example, a consumption maximum of 14.2 and a profile maximum of 11.8 give an axis from 0
        // to 14.2.
        mCompareChartView.getAxisLeft().setAxisMinimum(0);
        mCompareChartView.getAxisLeft().setAxisMaximum(chartUpperlimit);
        mCompareChartView.notifyDataSetChanged();
        mCompareChartView.invalidate();
    }

    /**
     * Converts the color resource into a color value and returns a thick, linear line with no
     * circles, no value labels and no highlighting.
     */
    private LineDataSet createDataSet(ArrayList<Entry> entries, @ColorRes int color) {
        int highlightColor = getResources().getColor(color);
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(highlightColor);
        dataSet.setValueTextColor(Color.BLACK);
        dataSet.setLineWidth(3f);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setFillAlpha(65);
        dataSet.setHighlightEnabled(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        return dataSet;
    }

    /**
     * Fills up to three rows from the first three list entries, plus a row for the average. Rows
     * with no entry are hidden, and the "other" column is filled only when profileValues is
     * given.
     */
    private void updateSummary(IConsumptionProfileValues profileValues) {
        // Entries 0, 1 and 2 feed the last, one-month-early and two-month-early rows in that
        // order. A list of 2 fills two rows and hides the third; a list of 5 uses only its first
        // three entries.
        TRConsumptionModel model1 = null;
        TRConsumptionModel model2 = null;
        TRConsumptionModel model3 = null;
        if (consumptionList.size() >= 3) {
            model1 = consumptionList.get(0);
            model2 = consumptionList.get(1);
            model3 = consumptionList.get(2);
        } else if (consumptionList.size() == 2) {
            model1 = consumptionList.get(0);
            model2 = consumptionList.get(1);
        } else if (consumptionList.size() == 1) {
            model1 = consumptionList.get(0);
        }

        // For an empty list every row is hidden. The first use of model1 below then throws, and
        // the catch logs it, so nothing else on the table is filled.
        if (model1 == null) {
            mRowOneMonthEarly.setVisibility(View.GONE);
            mRowOneMonthEarlyDivider.setVisibility(View.GONE);
            mRowTwoMonthEarly.setVisibility(View.GONE);
            mRowTwoMonthEarlyDivider.setVisibility(View.GONE);
            mRowLastMonth.setVisibility(View.GONE);
            mRowLastMonthDivider.setVisibility(View.GONE);
            mRowYearlyAvarage.setVisibility(View.GONE);
            mRowYearlyAvarageDivider.setVisibility(View.GONE);
        }

        // The customer's column is written first because the warning checks further down read
        // these texts back.
        try {
            mLastMonthText.setText(MobileAppUtils.getMonthName(model1.getBillingPeriod()));
            mLastMounthMyValue.setValue(String.format(turkishLocale, "%.2f", model1.getDailyAverageConsumption()));
            if (model2 != null) {
                mOneMonthEarlyText.setText(MobileAppUtils.getMonthName(model2.getBillingPeriod()));
                mOneMounthEarlyMyValue.setValue(String.format(turkishLocale, "%.2f", model2.getDailyAverageConsumption()));
            } else {
                mRowOneMonthEarly.setVisibility(View.GONE);
                mRowOneMonthEarlyDivider.setVisibility(View.GONE);
            }

            if (model3 != null) {
                mTwoMounthEarlyMyValue.setValue(String.format(turkishLocale, "%.2f", model3.getDailyAverageConsumption()));
                mTwoMonthEarlyText.setText(MobileAppUtils.getMonthName(model3.getBillingPeriod()));
            } else {
                mRowTwoMonthEarly.setVisibility(View.GONE);
                mRowTwoMonthEarlyDivider.setVisibility(View.GONE);
            }

            Double avarage = averageDailyConsumption();

            // A zero average hides the average row. Otherwise it is shown: 12.0 appears as
            // "12,00".
            if (avarage == 0) {
                mRowYearlyAvarage.setVisibility(View.GONE);
                mRowYearlyAvarageDivider.setVisibility(View.GONE);
            } else {
                mYearlyAvarageMyValue.setValue(String.format(turkishLocale, "%.2f", avarage));

            }

            // This checks the given profile in both modes. While it is null the "other" column is
            // hidden and the warnings below are skipped.
            if (profileValues == null) {
                mLastMounthOtherValue.setVisibility(View.GONE);
                mTwoMounthEarlyOtherValue.setVisibility(View.GONE);
                mOneMounthEarlyOtherValue.setVisibility(View.GONE);
                mYearlyAvarageOtherValue.setVisibility(View.GONE);
                return;
            } else {
                mLastMounthOtherValue.setVisibility(View.VISIBLE);
                mTwoMounthEarlyOtherValue.setVisibility(View.VISIBLE);
                mOneMounthEarlyOtherValue.setVisibility(View.VISIBLE);
                mYearlyAvarageOtherValue.setVisibility(View.VISIBLE);
            }

            // This month comes from the billing date, whereas drawChart uses getBillingMonth. The
            // value goes through parseDoubleSafe before being formatted to two decimals.
            mLastMounthOtherValue.setText(String.format(turkishLocale, "%.2f", MobileAppUtils.parseDoubleSafe(profileValues.getValueForMonth(model1.getBillingDate()
                    .getMonth()))));
            if (model2 != null) {
                mOneMounthEarlyOtherValue.setText(String.format(turkishLocale, "%.2f", MobileAppUtils.parseDoubleSafe(profileValues.getValueForMonth(model2.getBillingDate()
                        .getMonth()))));
            }
            if (model3 != null) {
                mTwoMounthEarlyOtherValue.setText(String.format(turkishLocale, "%.2f", MobileAppUtils.parseDoubleSafe(profileValues.getValueForMonth(model3.getBillingDate()
                        .getMonth()))));
            }
            mYearlyAvarageOtherValue.setText(String.format(turkishLocale, "%.2f", MobileAppUtils.parseDoubleSafe(profileValues.getDailyAverage())));

            // Each row compares the two columns as they now appear on screen. When the customer's
            // value is higher, the row shows a warning and a tap opens the tooltip for that value.
            if (isMyValueHigher(mYearlyAvarageOtherValue, mYearlyAvarageMyValue)) {
                mYearlyAvarageMyValue.showWarning();
                mYearlyAvarageMyValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        showExtraInfo(mYearlyAvarageMyValue);
                    }
                });
            } else {
                mYearlyAvarageMyValue.hideWarning();
            }

            if (isMyValueHigher(mLastMounthOtherValue, mLastMounthMyValue)) {
                mLastMounthMyValue.showWarning();
                mLastMounthMyValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        showExtraInfo(mLastMounthMyValue);
                    }
                });
            } else {
                mLastMounthMyValue.hideWarning();
            }

            if (isMyValueHigher(mOneMounthEarlyOtherValue, mOneMounthEarlyMyValue)) {
                mOneMounthEarlyMyValue.showWarning();
                mOneMounthEarlyMyValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        showExtraInfo(mOneMounthEarlyMyValue);
                    }
                });
            } else {
                mOneMounthEarlyMyValue.hideWarning();
            }

            if (isMyValueHigher(mTwoMounthEarlyOtherValue, mTwoMounthEarlyMyValue)) {
                mTwoMounthEarlyMyValue.showWarning();
                mTwoMounthEarlyMyValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        showExtraInfo(mTwoMounthEarlyMyValue);
                    }
                });
            } else {
                mTwoMounthEarlyMyValue.hideWarning();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Dismisses first so that only one tooltip is open at a time and tooltipPopup always points to
     * the visible one. Tapping the popup or the scroll container closes it again.
     */
    private void showExtraInfo(final ComparisonTextView myValueTextView) {
        dismissTooltip();
        myValueTextView.markSelected();
        final ToolTip builder = new ToolTip();
        builder.withContentView(LayoutInflater.from(getContext()).inflate(R.layout.comparison_text_view_custom_tooltip, null));
        builder.withColor(getResources().getColor(R.color.color_tooltip_background));
        builder.withShadow();
        builder.withAnimationType(ToolTip.AnimationType.NONE);
        final ToolTipView popup = new ToolTipView(mToolTipRelativeLayout.getContext());
        popup.setToolTip(builder, myValueTextView);
        mToolTipRelativeLayout.addView(popup);
        tooltipPopup = popup;
        popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismissTooltip();
            }
        });

        mDataContianerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismissTooltip();
            }
        });

        // The send button inside the tooltip opens the survey form with the same contract and
        // installation arguments that clickSurveyOpenForm passes.
        tooltipPopup.findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ContractNo", contractNo);
                bundle.putString("InstallationName", installationName);
                Fragment f = new SurveyFormFragment();
                f.setArguments(bundle);
                mActivity.navigateTo(f, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            }
        });

    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // ButterKnife binds the fields here, so no view field can be used before onCreateView has
        // run.
        final View rootView = inflater.inflate(R.layout.fragment_consumption_compare_with_other, container, false);
        ButterKnife.bind(this, rootView);
        inflater.inflate(R.layout.custom_tooltip, null, false);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must include CONSUMPTION_LIST. The list is sorted in place and later
        // reused by the callbacks.
        final Bundle bundle = getArguments();
        contractNo = bundle.getString("CONTRACT_NO");
        accountType = bundle.getString("ACCOUNT_TYPE", "Mesken");
        if (TextUtils.isEmpty(accountType)) {
            accountType = "Mesken";
        }
        cityName = bundle.getString("CITY_NAME");
        installationName = bundle.getString("INSTALLATION_NAME");
        consumptionList = (ArrayList<TRConsumptionModel>) bundle.getSerializable("CONSUMPTION_LIST");
        Collections.sort(consumptionList, new BillingDateComparator2());
        monthLabels = new ArrayList<String>();
        SimpleDateFormat defaultDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", turkishLocale);
        SimpleDateFormat newDateFormat = new SimpleDateFormat("MMM", turkishLocale);
        Date tempEntryDate;
        // Walks the list backwards, so label 0 comes from the last entry. Each label is the month
        // part of the billing period, parsed with the ISO-style pattern above.
        for (int i = consumptionList.size() - 1; i >= 0; i--) {
            tempEntryDate = null;
            try {
                tempEntryDate = defaultDateFormat.parse(consumptionList.get(i).getBillingPeriod());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            monthLabels.add(newDateFormat.format(tempEntryDate));
        }

        mCompareChartView.getDescription().setEnabled(false);
        mCompareChartView.getLegend().setEnabled(false);
        // With touch off, the drag and highlight settings below have no visible effect on user
        // input.
        mCompareChartView.setTouchEnabled(false);
        mCompareChartView.setDragDecelerationFrictionCoef(0.9f);
        mCompareChartView.setDragEnabled(true);
        mCompareChartView.setScaleEnabled(false);
        mCompareChartView.setDrawGridBackground(false);
        mCompareChartView.setHighlightPerDragEnabled(true);

        mCompareChartView.setExtraBottomOffset(12);
        mCompareChartView.setBackgroundColor(Color.WHITE);
        mCompareChartView.getAxisRight().setDrawGridLines(false);

        YAxis leftAxis = mCompareChartView.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawLabels(false);
        leftAxis.setSpaceBottom(10f);
        mCompareChartView.getAxisRight().setEnabled(false);

        XAxis xAxis = mCompareChartView.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(7f);
        xAxis.setTextColor(getResources().getColor(R.color.colorPrimay_text_2));
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(getResources().getColor(R.color.text_fadeout));
        // One label per month. A granularity of 1 keeps the labels on whole x values, which the
        // index-based entries in drawChart rely on.
        xAxis.setLabelCount(monthLabels.size());
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new CompareMonthAxisFormatter(this));

        mCompareChartView.invalidate();
        // On first creation areaProfileValues is still null, so only the customer's column is
        // filled and the profile column is hidden.
        updateSummary(areaProfileValues);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection has to happen before any session store or service call below.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.getAppComponent().inject(this);

        viewSurveyForm.setVisibility(View.VISIBLE);
        mDataContianerView.setVisibility(View.GONE);
        // The survey check runs only when the session holds an account response with a result.
        // Otherwise the survey prompt stays visible.
        if (sessionStore.getAccountResponse() != null && sessionStore.getAccountResponse().getResult() != null) {
            surveyService.isCompletedSurvey(this, ((AccountResultModel) sessionStore.getAccountResponse().getResult()).getCustomer().getCustomerNumber());
        }

        consumerService.getProfileValues(areaProfileCallback);
        setInfoVisible(false);
        setRetryVisible(false);
        // Draws the consumption line straight away. The profile line is added when
        // areaProfileCallback finds a match.
        drawChart(areaProfileValues);
        updateTitles(0);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void setLoadingVisible(final boolean visible) {
        if (visible) {
            mContentLoadingProgressBar.setVisibility(View.VISIBLE);
        } else {
            mContentLoadingProgressBar.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Builds the request from the session store's city, neighborhood and account type, not from
     * the fragment arguments.
     */
    private void requestNeighborhoodProfile() {
        final String cityName = sessionStore.getCityName();
        final String neighBorhoodName = sessionStore.getNeighborhoodName();
        final String accountType = sessionStore.getAccountType();
        consumerService.getProfileValuesForNeighborhood(cityName, neighBorhoodName, accountType, neighborhoodProfileCallback);
        setInfoVisible(false);
        setRetryVisible(false);
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    /**
     * Handles the survey completion check. true shows the data and hides the prompt; false does
     * the reverse.
     */
    @Override
    public void onResult(final Object result) {
        ResultModel<Boolean> resultModel = (ResultModel<Boolean>) ((ResponseModel) result).getResult();
        Boolean resultModelResultObject = resultModel.getResultObject();
        if (resultModelResultObject) {
            viewSurveyForm.setVisibility(View.GONE);
            mDataContianerView.setVisibility(View.VISIBLE);
        } else {
            viewSurveyForm.setVisibility(View.VISIBLE);
            mDataContianerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorResult(final Object errorResult) {

    }

    @Override
    public void onError(final Throwable error) {
        // Only the error message is logged, and the layout is left unchanged.
        Crashlytics.log(error.getMessage());
    }

    /**
     * Switches between the two modes, moves the arrow to the opposite edge with matching text, and
     * requests the profile for the new mode. The rest of the titles update when the response
     * arrives.
     */
    @OnClick(R.id.tvTitleArrow)
    public void clickArrow(View view) {
        if (viewMode == 0) {
            viewMode = 1;
            tvTitleArrow.setText("<");
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

            // Align TextView horizontally and vertically
            // Horizontally - view sits at the left edge of parent
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            // Vertically - view sits at the center of parent
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            // Set the layout parameters for TextView
            tvTitleArrow.setLayoutParams(params); // layout_width=wrap_content


            mPageTitle.setText(getString(R.string.consumption_compare_neighborhood));
            requestNeighborhoodProfile();
        } else {
            viewMode = 0;
            mPageTitle.setText(getString(R.string.consumption_compare_area));
            tvTitleArrow.setText(">");

            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

            // Align TextView horizontally and vertically
            // Horizontally - view sits at the right edge of parent
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            // Vertically - view sits at the center of parent
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            // Set the layout parameters for TextView
            tvTitleArrow.setLayoutParams(params); // layout_width=wrap_content

            consumerService.getProfileValues(areaProfileCallback);
            setInfoVisible(false);
            setRetryVisible(false);
        }
    }

    /**
     * Opens the survey form from the prompt, using the same bundle keys as the tooltip's send
     * button.
     */
    @OnClick(2131361974)
    public void clickSurveyOpenForm() {
        Bundle bundle = new Bundle();
        bundle.putString("ContractNo", contractNo);
        bundle.putString("InstallationName", installationName);
        Fragment f = new SurveyFormFragment();
        f.setArguments(bundle);
        mActivity.navigateTo(f, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

}
