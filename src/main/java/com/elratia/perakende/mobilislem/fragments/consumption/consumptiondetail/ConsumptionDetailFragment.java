/*
 * Shows a stacked bar chart of consumption for the active installation, with total, lowest,
 * highest and average figures and their prices, for one of five intervals: hour, day, week, month
 * or year. A tab click or a save in the date picker sets consumptionType, updates that interval's
 * picker state and the date labels (which also sets timeStamp), then asks the injected presenter
 * to request data. buildRequest combines the session's customer and installation numbers with
 * timeStamp. updateBarEntries, setXAxisFormat and showConsumptionResult render a
 * ConsumptionPeriodResult. showConsumptionResult draws whatever barEntries holds, so
 * updateBarEntries must run first. Orientation changes swap between two sets of filter and total
 * views, and event bus delivery is limited to the span between onStart and onStop.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail;

import events.InstallationChangedEvent;
import events.InstallationVisibilityEvent;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.ConsumptionRequestModel;
import com.elratia.perakende.mobilislem.model.DatePickerModel;
import com.elratia.perakende.mobilislem.model.DatePickerStateModel;
import com.elratia.perakende.mobilislem.nmodel.ConsumptionPeriodResult;
import com.elratia.perakende.mobilislem.nmodel.ConsumptionPeriodResultDataItem;
import com.elratia.perakende.mobilislem.rest.services.ConsumerService;
import com.elratia.perakende.mobilislem.utils.ConsumptionMarker;
import com.elratia.perakende.mobilislem.utils.DateAxisFormatter;
import com.elratia.perakende.mobilislem.utils.MonthAxisFormatter;
import com.elratia.perakende.mobilislem.utils.PercentLinearLayout;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import app.migration.DatePickerUtils;
import app.prefs.AppDataStore;
import app.prefs.AppConstants.IntervalType;
import chartmarker.ChartMarker;
import picker.DatePickerPopup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

/**
 * Views are bound by ButterKnife in onCreateView, but the injected fields are filled only in
 * onActivityCreated, so nothing that uses the presenter, sessions, mapper or event bus may run
 * before that.
 */
public class ConsumptionDetailFragment extends BaseFragment {
    @BindView(R.id.data_fetch_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.data_fetch_result)
    MyTextView tvDataFetchResult;
    @BindView(R.id.consumption_period_title)
    TextView mConsumptionPeriodTitle;
    @BindView(R.id.barChart)
    BarChart mChart;
    @BindView(R.id.no_data_text)
    TextView mNoDataText;
    @BindView(R.id.tvSpinnerText)
    MyTextView tvSpinnerText;
    @BindView(R.id.tvTotalConsumption)
    TextView tvTotalConsumption;
    @BindView(R.id.tvTotalConsumptionPrice)
    TextView tvTotalConsumptionPrice;
    @BindView(R.id.tvLowestConsumption)
    TextView tvLowestConsumption;
    @BindView(R.id.tvLowestConsumptionPrice)
    TextView tvLowestConsumptionPrice;
    @BindView(R.id.tvHighestConsumption)
    TextView tvHighestConsumption;
    @BindView(R.id.tvHighestConsumptionPrice)
    TextView tvHighestConsumptionPrice;
    @BindView(R.id.tvAverageConsumption)
    TextView tvAverageConsumption;
    @BindView(R.id.tvAverageConsumptionPrice)
    TextView tvAverageConsumptionPrice;
    /**
     * Its height percent is switched between 0.30 and 0.40 by setLandscapeLayout.
     */
    @BindView(R.id.viewConsumptionBottom)
    PercentLinearLayout viewConsumptionBottom;
    @BindView(R.id.viewConsumptionTabs)
    View viewConsumptionTabs;
    @BindView(R.id.tvTabHour)
    MyTextView tvTabHour;
    @BindView(R.id.tvTabDay)
    MyTextView tvTabDay;
    @BindView(R.id.tvTabWeek)
    MyTextView tvTabWeek;
    @BindView(R.id.tvTabMonth)
    MyTextView tvTabMonth;
    @BindView(R.id.tvTabYear)
    MyTextView tvTabYear;
    @BindView(R.id.viewFilter)
    View viewFilter;
    /**
     * The "Land" views mirror the portrait spinner and total views; setLandscapeLayout copies text
     * from whichever set was visible into the one being shown.
     */
    @BindView(R.id.tvLandSpinnerText)
    MyTextView tvLandSpinnerText;
    @BindView(R.id.tvLandTotalConsumption)
    TextView tvLandTotalConsumption;
    @BindView(R.id.tvLandTotalConsumptionPrice)
    TextView tvLandTotalConsumptionPrice;
    @BindView(R.id.viewLandFilter)
    View viewLandFilter;
    @BindView(R.id.viewGraphicLandscape)
    View viewGraphicLandscape;
    @Inject
    AppDataStore sessionInfo;
    @Inject
    ConsumerService consumerService;
    @Inject
    AppDataStore consumerSession;
    @Inject
    ConsumptionChartDataListener consumptionPresenter;
    @Inject
    ObjectMapper objectMapper;
    @Inject
    EventBus eventBus;
    /**
     * Axis labels, one per result item in result order, filled by setXAxisFormat, read by the axis
     * formatters through xValuesOf, and kept across state save and restore under "chartXVal".
     */
    private ArrayList<String> xValues;
    /**
     * Stacked entries built by updateBarEntries and drawn by showConsumptionResult; saved as JSON
     * under "chartYVal".
     */
    private List<BarEntry> barEntries;
    private ConsumptionMarker marker;
    /**
     * Query date string produced by formatQueryDate in updateDateLabels and sent by buildRequest;
     * it stays null until the first tab click or a restore.
     */
    private String timeStamp;
    /**
     * Selects both the requested interval and the datePickerStates slot used by
     * getDatePickerState, so changing it also changes which picker state every later call sees.
     */
    private IntervalType consumptionType = IntervalType.Hour;

    /**
     * Kept in a field so the onSecondaryChanged callback can push new second-column data into the
     * open popup; clickSpinner replaces it on every open.
     */
    private DatePickerPopup datePickerPopup = null;

    @BindView(R.id.data_container)
    LinearLayout mDataContainer;


    /**
     * Builds the first picker column for the current interval by passing a count and a unit: Hour
     * gets 30 with Day, Day gets 3 with Month, Week gets 12 with Week, and Month and Year both get
     * 2 with Year. The default branch repeats the Hour pair.
     */
    private ArrayList buildDefaultDates() {
        switch (consumptionType) {
            case Hour:
                return DatePickerUtils.buildPickerModels(30, IntervalType.Day, consumptionType);
            case Day:
                return DatePickerUtils.buildPickerModels(3, IntervalType.Month, consumptionType);
            case Week:
                return DatePickerUtils.buildPickerModels(12, IntervalType.Week, consumptionType);
            case Month:
                return DatePickerUtils.buildPickerModels(2, IntervalType.Year, consumptionType);
            case Year:
                return DatePickerUtils.buildPickerModels(2, IntervalType.Year, consumptionType);
            default:
                return DatePickerUtils.buildPickerModels(30, IntervalType.Day, consumptionType);
        }
    }

    /**
     * One picker state per interval, indexed by IntervalType.getNumericType. The 5 is only the
     * initial capacity, so the list starts empty; a fresh start in onActivityCreated fills indices
     * 0 to 4.
     */
    ArrayList<DatePickerStateModel> datePickerStates = new ArrayList<>(5);
    /**
     * Reading past the end throws IndexOutOfBoundsException, which is caught. The list is padded
     * with new models until the index exists, then the call repeats. Example: with an empty list
     * and a numeric type of 2, three models are added and the second call returns index 2. A null
     * slot gets a new model inserted at that index before the lookup is repeated.
     */
    public DatePickerStateModel getDatePickerState() {
        try {
            DatePickerStateModel date = datePickerStates.get(consumptionType.getNumericType());
            if (date == null) {
                datePickerStates.add(consumptionType.getNumericType(), new DatePickerStateModel());
                return getDatePickerState();
            } else {
                return date;
            }
        } catch (Exception e) {
            while (datePickerStates.size() <= consumptionType.getNumericType()) {
                datePickerStates.add(new DatePickerStateModel());
            }
            return getDatePickerState();
        }
    }

    /**
     * Customer and installation numbers are read from the session on each call, so after an
     * installation change the next request targets the new installation.
     */
    public ConsumptionRequestModel buildRequest() {
        return new ConsumptionRequestModel()
                .setAccountNumber(consumerSession.getCustomerNumber())
                .setInstallationNumber(consumerSession.getActiveInstallationNumber())
                .setTimeStamp(timeStamp);
    }

    /**
     * Accessors for the package's axis formatters.
     */
    static ArrayList<String> xValuesOf(ConsumptionDetailFragment fragment) {
        return fragment.xValues;
    }

    static IntervalType consumptionTypeOf(ConsumptionDetailFragment fragment) {
        return fragment.consumptionType;
    }

    /**
     * Sets only the field. Tabs, labels and data are left as they are, but every later
     * getDatePickerState call reads the new interval's slot.
     */
    public void setConsumptionType(IntervalType consumptionIntervalType) {
        consumptionType = consumptionIntervalType;
    }

    /**
     * Showing sets the generic unexpected-error text; hiding uses GONE, so the view takes no
     * space.
     */
    public void setErrorVisible(boolean isVisible) {
        if (isVisible) {
            tvDataFetchResult.setVisibility(View.VISIBLE);
            tvDataFetchResult.setText(getString(R.string.unexpected_error));
        } else
            tvDataFetchResult.setVisibility(View.GONE);
    }

    /**
     * Keeps the result order, so label index i matches the bar at x index i built by
     * updateBarEntries; an empty data list gives an empty label list.
     */
    private static ArrayList extractPeriods(List<ConsumptionPeriodResultDataItem> data) {
        ArrayList<String> periods = new ArrayList<>();
        for (ConsumptionPeriodResultDataItem value : data) {
            periods.add(value.getPeriod());
        }
        return periods;
    }

    /**
     * A new tooltip is built on each tap, anchored to the tapped view 48 units away with an arrow,
     * showing the inflated layout with its title set and the body text from resources.
     */
    @OnClick(R.id.viewInfoTooltip)
    public void clickInfoTooltip(View view) {
        View viewCustom = LayoutInflater.from(getContext()).inflate(R.layout.partial_info_markerview, null);
        TextView tvTitle = viewCustom.findViewById(R.id.title);
        ChartMarker.ChartMarkerBuilder markerBuilder = new ChartMarker.ChartMarkerBuilder(getContext());
        tvTitle.setText(R.string.constant_consumption_title);
        markerBuilder.anchorView(view);
        markerBuilder.backgroundColor(ResourcesCompat.getColor(getResources(), R.color.chart_marker_bg, null));
        markerBuilder.offset(48);
        markerBuilder.showArrow();
        markerBuilder.text(R.string.constant_consumption_text);
        markerBuilder.contentView(viewCustom);
        markerBuilder.animated();
        ChartMarker marker = markerBuilder.build();
        marker.show();
    }

    /**
     * Chooses the orientation to request from the current configuration. When the screen is in
     * landscape, portrait is requested and the flag stays true; otherwise landscape is requested
     * and the flag becomes false. The same flag goes to the posted event and to
     * setLandscapeLayout.
     */
    @OnClick({R.id.viewVerticalForTablet, R.id.viewVerticalForPhone})
    public void clickLandscape() {
        boolean isLandscape = true;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLandscape = false;
        }
        eventBus.post(new InstallationVisibilityEvent(isLandscape));
        setLandscapeLayout(isLandscape);
    }

    /**
     * True shows the interval tabs, the portrait filter and the landscape graphic view, hides the
     * other filter, shows the profile button and gives the bottom panel 30% of the height. False
     * does the reverse with 40%.
     */
    private void setLandscapeLayout(boolean isLandscape) {

        viewConsumptionTabs.setVisibility(isLandscape ? View.VISIBLE : View.GONE);
        if (isLandscape) {
            viewLandFilter.setVisibility(View.GONE);
            viewFilter.setVisibility(View.VISIBLE);
            viewGraphicLandscape.setVisibility(View.VISIBLE);
            // Copies the label and totals from the other view set so the set now shown holds the
            // same values.
            tvSpinnerText.setText(tvLandSpinnerText.getText());
            tvTotalConsumption.setText(tvLandTotalConsumption.getText());
            tvTotalConsumptionPrice.setText(tvLandTotalConsumptionPrice.getText());
            mActivity.showProfileButton();

            ((PercentLinearLayout.LayoutParams) viewConsumptionBottom.getLayoutParams()).getPercentLayoutInfo().heightPercent = 0.30f;
            // The percent is changed in place on the existing layout params, so a new layout pass
            // must be requested for the new height to apply.
            viewConsumptionBottom.requestLayout();

        } else {
            viewLandFilter.setVisibility(View.VISIBLE);
            viewFilter.setVisibility(View.GONE);
            viewGraphicLandscape.setVisibility(View.GONE);
            tvLandSpinnerText.setText(tvSpinnerText.getText());
            tvLandTotalConsumption.setText(tvTotalConsumption.getText());
            tvLandTotalConsumptionPrice.setText(tvTotalConsumptionPrice.getText());
            mActivity.hideProfileButton();

            ((PercentLinearLayout.LayoutParams) viewConsumptionBottom.getLayoutParams()).getPercentLayoutInfo().heightPercent = 0.40f;
            viewConsumptionBottom.requestLayout();

        }
    }

    /**
     * Opens the two-column date picker for the current interval. Each column is built only while
     * its stored selection index is -1: the first from buildDefaultDates and the second from
     * today's date. On save, the chosen indexes are stored, the labels are updated and data is
     * requested. When the first column changes, the second column is rebuilt from the selected
     * date.
     */
    @OnClick({R.id.tvSpinnerText, R.id.tvLandSpinnerText})
    public void clickSpinner() {
        if (getDatePickerState().getFirstDatePickerState() == -1) {
            getDatePickerState().withFirstData(buildDefaultDates());
        }

        if (getDatePickerState().getSecondDatePickerState() == -1) {
            getDatePickerState().withSecondData(
                    DatePickerUtils.buildPickerItems(new DateTime(), consumptionType, true, false)
            );
        }

        // Only Week and Year open the picker in range mode.
        boolean isPeriodHandling = consumptionType == IntervalType.Week || consumptionType == IntervalType.Year;

        getDatePickerState().updateFirstInit();
        // Day uses its own second-column initialisation, matching the getSecondModelForDay choice
        // in clickTab.
        if (consumptionType == IntervalType.Day) {
            getDatePickerState().updateSecondInitForDay();
        } else {
            getDatePickerState().updateSecondInit();
        }
        DatePickerPopup.Builder selectionBuilder;
        selectionBuilder = new DatePickerPopup.Builder(
                mActivity, new DatePickerPopup.SelectionListener() {
                    @Override
                    public void onDatesSelected(int firstPickerState,
                                                int secondPickerState,
                                                DatePickerModel firstModel,
                                                DatePickerModel secondModel) {
                        // Storing the indexes in the current interval's state makes the next open
                        // of the picker preselect them.
                        getDatePickerState()
                                .withFirst(firstPickerState)
                                .withSecond(secondPickerState);

                        // updateDateLabels sets timeStamp before the request is made.
                        updateDateLabels(firstModel, secondModel);
                        consumptionPresenter.requestConsumption(consumptionType);
                    }

                    @Override
                    public void onSecondaryChanged(boolean initialization,
                                                   DatePickerModel firstPickerSelection,
                                                   boolean spinnerVisible) {
                        getDatePickerState().withSecondData(
                                DatePickerUtils.buildPickerItems(
                                        firstPickerSelection.getDate(),
                                        consumptionType,
                                        initialization,
                                        spinnerVisible
                                )
                        );

                        // Uses the field, which holds the popup built below from this builder.
                        datePickerPopup.updateSecondData(getDatePickerState().getSecondData(), spinnerVisible);
                    }
                });
        selectionBuilder.setSaveText(getString(R.string.general_save));
        selectionBuilder.setCancelText(getString(R.string.general_cancel));
        // applyDefaults runs before the colours and data are set, so the explicit values below are
        // applied after it.
        selectionBuilder.applyDefaults();
        selectionBuilder.setSaveColor(getResources().getColor(R.color.chart_darkorange));
        selectionBuilder.setCancelColor(getResources().getColor(R.color.chart_darkorange));
        selectionBuilder.setFirstData(getDatePickerState().getFirstData());
        selectionBuilder.setSecondData(getDatePickerState().getSecondData());
        selectionBuilder.setFirstState(getDatePickerState().getFirstDatePickerState());
        selectionBuilder.setSecondState(getDatePickerState().getSecondDatePickerState());
        selectionBuilder.setRangeMode(isPeriodHandling);


        datePickerPopup = new DatePickerPopup(selectionBuilder);

        // The popup is shown only while the fragment has an activity, anchored to the bottom of
        // its decor view.
        Activity rootActivity = mActivity;
        if (rootActivity != null) {
            // The Y delta goes from 1.0 to 0.0 of the view's own height, so the content slides up
            // from just below its final place. It runs for 400 ms with acceleration and
            // deceleration and starts after showAtLocation has attached the content view.
            final Animation slideUp = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f
            );
            datePickerPopup.showAtLocation(
                    rootActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0
            );
            slideUp.setDuration(400);
            slideUp.setInterpolator(new AccelerateDecelerateInterpolator());
            datePickerPopup.contentView.startAnimation(slideUp);
        }
    }

    /**
     * Resets all five tabs to the unselected background and white text before marking the clicked
     * one, so exactly one tab looks selected after a known id.
     */
    @OnClick({R.id.tvTabHour, R.id.tvTabDay, R.id.tvTabWeek, R.id.tvTabMonth, R.id.tvTabYear})
    public void clickTab(View view) {
        // Reset tab bg
        tvTabHour.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_petrolblue_btn));
        tvTabDay.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_petrolblue_btn));
        tvTabWeek.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_petrolblue_btn));
        tvTabMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_petrolblue_btn));
        tvTabYear.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_petrolblue_btn));

        // Clear text color
        tvTabHour.setTextColor(getResources().getColor(R.color.color_white));
        tvTabDay.setTextColor(getResources().getColor(R.color.color_white));
        tvTabWeek.setTextColor(getResources().getColor(R.color.color_white));
        tvTabMonth.setTextColor(getResources().getColor(R.color.color_white));
        tvTabYear.setTextColor(getResources().getColor(R.color.color_white));

        // consumptionType is set before getDatePickerState().withValue, so the spinner label is
        // stored in the new interval's slot. The default branch selects Hour but stores no label.
        switch (view.getId()) {
            case R.id.tvTabHour:
                tvTabHour.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_white_btn));
                tvTabHour.setTextColor(getResources().getColor(R.color.colorPrimay_text));
                consumptionType = IntervalType.Hour;
                getDatePickerState().withValue(getContext().getResources().getString(R.string.spinner_hour_value));
                break;
            case R.id.tvTabDay:
                tvTabDay.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_white_btn));
                tvTabDay.setTextColor(getResources().getColor(R.color.colorPrimay_text));
                consumptionType = IntervalType.Day;
                getDatePickerState().withValue(getContext().getResources().getString(R.string.spinner_day_value));
                break;
            case R.id.tvTabWeek:
                tvTabWeek.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_white_btn));
                tvTabWeek.setTextColor(getResources().getColor(R.color.colorPrimay_text));
                consumptionType = IntervalType.Week;
                getDatePickerState().withValue(getContext().getResources().getString(R.string.spinner_week_value));
                break;
            case R.id.tvTabMonth:
                tvTabMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_white_btn));
                tvTabMonth.setTextColor(getResources().getColor(R.color.colorPrimay_text));
                consumptionType = IntervalType.Month;
                getDatePickerState().withValue(getContext().getResources().getString(R.string.spinner_month_value));
                break;
            case R.id.tvTabYear:
                tvTabYear.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_white_btn));
                tvTabYear.setTextColor(getResources().getColor(R.color.colorPrimay_text));
                consumptionType = IntervalType.Year;
                getDatePickerState().withValue(getContext().getResources().getString(R.string.spinner_year_value));
                break;
            default:
                tvTabHour.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_white_btn));
                tvTabHour.setTextColor(getResources().getColor(R.color.colorPrimay_text));
                consumptionType = IntervalType.Hour;
        }
        // Here an empty list, not a -1 index, decides whether a column is rebuilt, so switching to
        // an interval whose slot has no data builds its defaults.
        if (getDatePickerState().getFirstData().size() == 0) {
            getDatePickerState().withFirstData(buildDefaultDates());
        }

        if (getDatePickerState().getSecondData().size() == 0) {
            getDatePickerState().withSecondData(
                    DatePickerUtils.buildPickerItems(new DateTime(), consumptionType, true, false)
            );
        }

        // The begin and end models come from the stored selections; Day reads the end through its
        // own accessor.
        DatePickerModel beg = getDatePickerState().getFirstModel();
        DatePickerModel end = consumptionType == IntervalType.Day ?
                getDatePickerState().getSecondModelForDay() : getDatePickerState().getSecondModel();

        // Reset tab UIs
        tvTotalConsumption.setText(getContext().getResources().getString(R.string.consumption_kwh, 0.0));
        tvLowestConsumption.setText(getContext().getResources().getString(R.string.consumption_kwh, 0.0));
        tvHighestConsumption.setText(getContext().getResources().getString(R.string.consumption_kwh, 0.0));
        tvAverageConsumption.setText(getContext().getResources().getString(R.string.consumption_kwh, 0.0));

        tvTotalConsumptionPrice.setText(getContext().getResources().getString(R.string.consumption_price, 0.0));
        tvLowestConsumptionPrice.setText(getContext().getResources().getString(R.string.consumption_price, 0.0));
        tvHighestConsumptionPrice.setText(getContext().getResources().getString(R.string.consumption_price, 0.0));
        tvAverageConsumptionPrice.setText(getContext().getResources().getString(R.string.consumption_price, 0.0));

        // updateDateLabels sets timeStamp, which buildRequest reads, before the request is made.
        updateDateLabels(beg, end);
        consumptionPresenter.requestConsumption(consumptionType);
    }

    /**
     * The display label and the query string are built from the same interval and models, so the
     * text shown and the data requested stay in step.
     */
    private void updateDateLabels(DatePickerModel beg, DatePickerModel end) {
        String dateTitle = DatePickerUtils.formatDisplayLabel(getContext(), consumptionType, beg, end);
        timeStamp = DatePickerUtils.formatQueryDate(consumptionType, beg, end);

        tvSpinnerText.setText(dateTitle);
        tvLandSpinnerText.setText(dateTitle);
        // The period title is the spinner value stored in the current interval's state, set by
        // clickTab.
        mConsumptionPeriodTitle.setText(getDatePickerState().getSpinnerValue());
    }

    /**
     * Re-requests data for the current interval whenever the installation changes. It is delivered
     * only while registered between onStart and onStop.
     */
    @Subscribe
    public void UpdateGraphic(InstallationChangedEvent installationChangedEvent) {
        consumptionPresenter.requestConsumption(consumptionType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes such as the orientation switch in
        // clickLandscape, so fields like datePickerStates survive it.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consumption_detail, container, false);
        ButterKnife.bind(this, view);
        // The chart's own empty message is blanked; mNoDataText is shown instead when a result has
        // no items.
        mChart.setNoDataText("");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((AppComponent3) getActivity()).getAppComponent().inject(this);

        // The keys read here must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            xValues = savedInstanceState.getStringArrayList("chartXVal");
            consumptionType = (IntervalType) savedInstanceState.getSerializable("activeConsumptionType");
            // consumptionType is restored first, so the picker indexes and lists go into the
            // restored interval's slot.
            getDatePickerState().setFirstDatePickerState(savedInstanceState.getInt("firstItemInit"));
            getDatePickerState().withSecond(savedInstanceState.getInt("secondItemInit"));
            timeStamp = savedInstanceState.getString("currentParameter");

            try {
                barEntries = objectMapper.readValue(savedInstanceState.getString("chartYVal"), new TypeReference<List<BarEntry>>() {
                });
                List<DatePickerModel> firstData = objectMapper.readValue(savedInstanceState.getString("firstData"), new TypeReference<List<DatePickerModel>>() {
                });
                List<DatePickerModel> secondData = objectMapper.readValue(savedInstanceState.getString("secondData"), new TypeReference<List<DatePickerModel>>() {
                });

                getDatePickerState().withSecondData(secondData)
                        .withFirstData(firstData);
            } catch (IOException e) {
                e.printStackTrace();
            }
            consumptionPresenter.setFragment(this);
            consumptionPresenter.requestConsumption(consumptionType);
        } else {
            // Creates one state per interval slot, 0 to 4, before any getDatePickerState call.
            for (int i = 0; i <= 4; i++) {
                this.datePickerStates.add(i, new DatePickerStateModel());
            }
            // The presenter gets this fragment before the Hour tab click, because clickTab ends
            // with requestConsumption.
            consumptionPresenter.setFragment(this);
            tvTabHour.performClick();
        }
        // Turns off the description, legend, grid background, borders, bar shadows and pinch zoom,
        // and allows horizontal scaling only. Both Y axes end up enabled, with their axis lines
        // hidden.
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setHighlightFullBarEnabled(true);
        mChart.setScaleYEnabled(false);
        mChart.setScaleXEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawBorders(false);
        mChart.getAxisLeft().setDrawAxisLine(false);
        mChart.getAxisRight().setDrawAxisLine(false);
        mChart.getAxisLeft().setEnabled(false);
        mChart.getAxisLeft().setEnabled(true);
        mChart.getAxisRight().setEnabled(true);
        mChart.getLegend().setEnabled(false);
        mChart.setDrawBorders(false);
    }

    /**
     * Each item becomes a three-part stacked bar at x index i: base, consumption minus base, and
     * 0. Example: consumption "12.5" and base "4" give [4, 8.5, 0], for a total height of 12.5.
     * Float.valueOf throws on null or non-numeric strings, and because the field is replaced only
     * after the loop, a failure keeps the previous entries.
     */
    public void updateBarEntries(ConsumptionPeriodResult result) {
        List<BarEntry> barEntries = new ArrayList<>();

        int i = 0;

        for (ConsumptionPeriodResultDataItem r : result.getData()) {
            float consumption = Float.valueOf(r.getConsumption());

            float baseValue = Float.valueOf(r.getBaseConsumption());

            BarEntry e = new BarEntry(i, new float[]{baseValue, (consumption - baseValue), 0f});

            barEntries.add(e);
            ++i;
        }

        this.barEntries = barEntries;
    }

    /**
     * Rebuilds the label list and, for Day, Week and Year, installs an axis formatter; Hour and
     * Month keep whatever formatter is already set. extractDatePart is called with 2 for Week and
     * Month and with 1 for Year. showConsumptionResult also sets a formatter on this axis, so
     * whichever of the two runs last decides the labels.
     */
    public void setXAxisFormat(final ConsumptionPeriodResult result, final IntervalType consumptionType) {
        switch (consumptionType) {
            case Hour:
                xValues = extractPeriods(result.getData());
                break;
            case Day:
                xValues = extractPeriods(result.getData());
                mChart.getXAxis().setValueFormatter(new DateAxisFormatter());
                break;
            case Week:
                xValues = extractPeriods(result.getData());
                xValues = DatePickerUtils.extractDatePart(xValues, 2);
                mChart.getXAxis().setValueFormatter(new MonthAxisFormatter(mChart));
                break;
            case Month:
                xValues = extractPeriods(result.getData());
                xValues = DatePickerUtils.extractDatePart(xValues, 2);
                break;
            case Year:
                xValues = extractPeriods(result.getData());
                xValues = DatePickerUtils.extractDatePart(xValues, 1);
                mChart.getXAxis().setValueFormatter(new DateAxisFormatter());
                break;
        }

        // Labels are tilted by -60 degrees for every interval.
        mChart.getXAxis().setLabelRotationAngle(-60f);
    }

    /**
     * Stores the interval, picker indexes, timeStamp and labels directly, and stores the chart
     * entries and both picker lists as JSON strings. If writing fails, the exception is only
     * logged and those three keys are left out.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putStringArrayList("chartXVal", xValues);
        outState.putSerializable("activeConsumptionType", consumptionType);
        outState.putInt("firstItemInit", getDatePickerState().getFirstDatePickerState());
        outState.putInt("secondItemInit", getDatePickerState().getSecondDatePickerState());
        outState.putString("currentParameter", timeStamp);

        try {
            String pool = objectMapper.writeValueAsString(barEntries);
            // The Joda module is registered on the shared mapper after the chart entries are
            // written and before the picker lists are.
            objectMapper.registerModule(new JodaModule());
            String firstData = objectMapper.writeValueAsString(getDatePickerState().getFirstData());
            String secondData = objectMapper.writeValueAsString(getDatePickerState().getSecondData());

            outState.putString("chartYVal", pool);
            outState.putString("firstData", firstData);
            outState.putString("secondData", secondData);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Resets the chart's tracking, offsets and zoom, then sets a value count limit equal to the
     * item count. It sets up both axes and clears the chart before loading barEntries. Summary
     * texts, the average line and the marker are set from the result even when it has no items.
     */
    public void showConsumptionResult(final ConsumptionPeriodResult result) {
        mChart.resetTracking();
        mChart.resetViewPortOffsets();
        mChart.resetZoom();
        mChart.setMaxVisibleValueCount(result.getData().size());

        YAxis barAxis = mChart.getAxisRight();
        barAxis.setAxisMinimum(0);
        barAxis.setTextColor(getResources().getColor(R.color.cool_grey));
        barAxis.setGridColor(getResources().getColor(R.color.cool_grey));

        // The right axis starts at 0 and the formatters get this fragment so they can read xValues
        // and consumptionType through the static accessors.
        barAxis.setValueFormatter(new ConsumptionDetailFormatter(this));

        XAxis xAxis = mChart.getXAxis();
        // Granularity 1 keeps the X labels at whole indexes, one for each bar position.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.cool_grey));

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ConsumptionLabelFormatter(this));

        mChart.clear();

        // With no items the chart stays cleared and the no-data message is shown.
        if (result.getData().size() == 0) {
            mNoDataText.setText(R.string.consumption_detail_has_no_value);
            mNoDataText.setVisibility(View.VISIBLE);
        } else {
            mNoDataText.setVisibility(View.GONE);

            if (mChart.getData() != null &&
                    mChart.getData().getDataSetCount() > 0) {
                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                set1.setValues(barEntries);
                mChart.getData().notifyDataChanged();
                mChart.notifyDataSetChanged();
            } else {
                BarDataSet dataSet = new BarDataSet(barEntries, "");
                dataSet.setDrawIcons(false);
                dataSet.setDrawValues(false);
                // Three colours match the three stack parts built in updateBarEntries: gray for
                // the base, orange for the part above it, and gray for the zero part.
                int[] colors = new int[3];
                for (int i = 0; i < colors.length; i++)
                    colors[i] = i == 1 ? getResources().getColor(R.color.chart_orange) : getResources().getColor(R.color.chart_text_gray);

                dataSet.setColors(colors);

                List<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(dataSet);
                BarData data = new BarData(dataSets);

                mChart.setData(data);
            }

            // Makes the bars fit the X range so the first and last bars are not cut off.
            mChart.setFitBars(true);
        }

        YAxis left = mChart.getAxisLeft();

        left.setAxisMinimum(0);
        left.setDrawGridLines(false);

        left.setValueFormatter(new IndexAxisValueFormatter());

        // Old limit lines are removed first, so repeated results do not pile up average lines.
        left.removeAllLimitLines();

        // Draws a line at the average consumption on the left axis; Float.valueOf throws on a null
        // or non-numeric average.
        LimitLine llXAxis = new LimitLine(Float.valueOf(result.getAvgConsumption()));
        llXAxis.setLineWidth(1f);
        llXAxis.setTextColor(getResources().getColor(R.color.orange_yellow));
        llXAxis.setTextSize(7f);

        left.addLimitLine(llXAxis);

        // The marker is rebuilt for each result so it describes the current items and interval.
        marker = new ConsumptionMarker(getContext(), result.getData(), consumptionType);
        marker.setChartView(mChart);
        mChart.setMarker(marker);

        // Totals are written to both the portrait and landscape views; the other figures exist
        // only in portrait views.
        double tmpValue = Double.valueOf(result.getTotalConsumption());
        tvTotalConsumption.setText(getContext().getResources().getString(R.string.consumption_kwh, tmpValue));
        tvLandTotalConsumption.setText(getContext().getResources().getString(R.string.consumption_kwh, tmpValue));
        // Price strings are parsed as float and widened to double for formatting, so float
        // rounding carries into the value passed to the format.
        tmpValue = Float.valueOf(result.getTotalConsumptionPrice());
        tvTotalConsumptionPrice.setText(getContext().getResources().getString(R.string.consumption_price, tmpValue));
        tvLandTotalConsumptionPrice.setText(getContext().getResources().getString(R.string.consumption_price, tmpValue));

        tmpValue = Double.valueOf(result.getMinConsumption());
        tvLowestConsumption.setText(getContext().getResources().getString(R.string.consumption_kwh, tmpValue));
        tmpValue = Float.valueOf(result.getMinConsumptionPrice());
        tvLowestConsumptionPrice.setText(getContext().getResources().getString(R.string.consumption_price, tmpValue));

        tmpValue = Double.valueOf(result.getMaxConsumption());
        tvHighestConsumption.setText(getContext().getResources().getString(R.string.consumption_kwh, tmpValue));
        tmpValue = Float.valueOf(result.getMaxConsumptionPrice());
        tvHighestConsumptionPrice.setText(getContext().getResources().getString(R.string.consumption_price, tmpValue));

        tmpValue = Double.valueOf(result.getAvgConsumption());
        tvAverageConsumption.setText(getContext().getResources().getString(R.string.consumption_kwh, tmpValue));
        tmpValue = Float.valueOf(result.getAvgConsumptionPrice());
        tvAverageConsumptionPrice.setText(getContext().getResources().getString(R.string.consumption_price, tmpValue));
    }

    /**
     * In landscape it requests portrait and applies the same layout and event that clickLandscape
     * uses when leaving landscape. It returns false in both cases.
     */
    @Override
    public boolean handleBackPressed() {
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            eventBus.post(new InstallationVisibilityEvent(true));
            setLandscapeLayout(true);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check is needed because EventBus throws when the same subscriber is registered
        // twice.
        if (!eventBus.isRegistered(this)) eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering on stop means installation changes are not delivered while the fragment is
        // stopped.
        if (eventBus.isRegistered(this)) eventBus.unregister(this);
    }
}
