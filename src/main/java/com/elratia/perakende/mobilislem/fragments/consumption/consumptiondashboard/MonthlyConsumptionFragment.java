/*
 * Shows the active installation's electricity use for the current month, a projected month-end
 * price and a budget alarm, with a child container that switches between a pie chart and a
 * reactive-consumption chart. loadData drives the screen: it requests reactive rates only for
 * account types other than MESKEN, then the month's consumption and the stored budget. Consumption
 * results go through showConsumptionData, which fills the estimate and the pie chart and then
 * calls updateBudgetState. Budget results go through saveBudgetAlarm, which stores the value
 * locally, sends it to the server and refreshes the same budget state. Views are bound in
 * onCreateView and dependencies injected in onActivityCreated before the first load, and an
 * InstallationChangedEvent received while resumed reloads everything for the new installation.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import events.InstallationChangedEvent;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.network.EmptyCallback;
import app.network.ProgressCallback;
import app.network.RequestCallback;
import app.prefs.AppConstants;
import app.prefs.AppDataStore;
import chart.DonutStyle;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.smartsocket.SmartSocketWifiSettingsFragment;
import com.elratia.perakende.mobilislem.model.ReactiveRateModel;
import com.elratia.perakende.mobilislem.nmodel.ConsumptionPeriodResult;
import com.elratia.perakende.mobilislem.nmodel.ConsumptionPeriodResultDataItem;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.AlarmService;
import com.elratia.perakende.mobilislem.rest.services.IOTService;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import chartmarker.ChartMarker;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * Holds the bound views, the injected services and the cached child chart fragments; its static
 * helpers take the fragment as a parameter and reach its fields directly.
 */
public class MonthlyConsumptionFragment extends BaseFragment {

    /**
     * Opens the installation selector through the activity, passing ContainerFragmentType 1 in its
     * arguments; the navigation tag is the same literal used by the smart plug handler below.
     */
    @OnClick(R.id.tvInstallationDetail)
    public void clickConsumptionDetail() {
        Fragment fragment = new SelectInstallationControllerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ContainerFragmentType", 1);
        fragment.setArguments(bundle);
        mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    /**
     * Container that holds whichever chart child fragment is current, the pie chart or the
     * reactive chart.
     */
    @BindView(R.id.chart_fragment_container)
    View fragmentContainer;

    /**
     * Picks the help to show from the chart now in the container: the monthly info dialog for the
     * pie chart, otherwise an end-aligned marker explaining the reactive amount, anchored to the
     * tapped view.
     */
    @OnClick(R.id.tvMonthlyConsumptionInfo)
    public void clickMonthlyInfo(View v) {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.chart_fragment_container);
        if (fragment instanceof MonthlyConsumptionPieChartFragment) {
            new MonthlyConsumptionInfoDialog(getContext()).show();
        } else {
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.partial_info_markerview_left, null);

            TextView mTitle = layout.findViewById(R.id.title);
            TextView mText = layout.findViewById(R.id.text);
            mTitle.setText(R.string.reactive_amount);
            mText.setText(R.string.reactive_amount_text);

            ChartMarker.ChartMarkerBuilder markerBuilder = new ChartMarker.ChartMarkerBuilder(
                    getContext()
            );
            markerBuilder.anchorView(v);
            markerBuilder.backgroundColor(ResourcesCompat.getColor(getResources(), R.color.chart_marker_bg, null));
            markerBuilder.gravity(Gravity.END);
            markerBuilder.applyDefaultStyle();
            markerBuilder.text(R.string.reactive_amount_text);
            markerBuilder.contentView(layout);
            markerBuilder.applyDefaultBehavior();
            markerBuilder.build().show();
        }
    }

    /**
     * Holds the projected month price; updateBudgetState reads this text back as an integer, so
     * its content is also the input to the budget comparison.
     */
    @BindView(R.id.tvMontlhyEstimate)
    TextView tvMounthlyEstimate;

    @BindView(R.id.viewTitleChart)
    View viewTitleChart;

    @BindView(R.id.chart_title)
    TextView tvChartTitle;

    @BindView(R.id.budget_alarm_info_text_contianer)
    View mBudgetAlarmInfoTextContainer;

    @BindView(R.id.et_budget_alarm)
    EditText etBudgetAlarm;

    @BindView(R.id.budget_alarm_value_container)
    View mBudgetAlarmValueContainer;

    @BindView(R.id.budget_alarm_info_text)
    MyTextView mBudgetAlarmInfoText;

    @BindView(R.id.tv_budget_alarm_value)
    TextView tvBudgetAlarmValue;

    @BindView(R.id.budget_alarm_setup_continer)
    View mBudgetAlarmSetupContainer;

    @BindView(R.id.tvBudgetContainer)
    RelativeLayout tvBudgetContainer;

    @BindView(R.id.tvBudget)
    TextView tvBudget;

    @BindView(R.id.face)
    ImageView mFace;

    /**
     * Visible only after a qualifying reactive rate arrives; hidden for MESKEN or missing account
     * types and after a restore without a saved rate.
     */
    @BindView(R.id.swap_button)
    LinearLayout tvSwapButton;

    @BindView(R.id.swap_button_text)
    TextView tvSwapButtonText;

    @BindView(R.id.btn_edit_budget)
    View mEditBudget;

    @BindView(R.id.layout_container)
    View vLayoutContainer;

    @BindView(R.id.budget_alarm_setup_info_text)
    View mBudgetAlarmSetupInfoText;

    @BindView(R.id.btnMonhlyEstimationInfo)
    ImageView btnMonhlyEstimationInfo;

    @BindView(R.id.btnMonthlyEstimationInfo)
    ImageView btnMonthlyEstimationInfo;

    @BindView(R.id.btnSmartPlug)
    Button btnSmartPlug;

    @BindView(R.id.monthly_consumption_tooltip_relative_layout)
    ToolTipRelativeLayout mToolTipRelativeLayout;

    /**
     * Injected services are filled by the inject call in onActivityCreated, so they are still null
     * during onCreateView.
     */
    @Inject
    AlarmService alarmService;

    @Inject
    IOTService iotService;

    /**
     * Supplies the active installation, customer number, account type and the per-installation
     * budget.
     */
    @Inject
    AppDataStore userSession;

    @Inject
    ObjectMapper objectMapper;

    @Inject
    EventBus eventBus;

    /**
     * Cached pie chart child, resolved by getPieChartFragment from its child manager tag or
     * created there, and reassigned when swapping back from the reactive chart.
     */
    private MonthlyConsumptionPieChartFragment pieChartFragment;

    private MonthlyConsumptionReactiveFragment reactiveChartFragment;

    /**
     * Latest qualifying reactive rate; saved under REACTIVE_RATE across recreation and handed to
     * the reactive chart when the user swaps to it.
     */
    private ReactiveRateModel reactiveRate;

    /**
     * Drives the loading state around the monthly consumption request: start hides the content and
     * shows loading, a chart result goes to showConsumptionData, and both failure paths replace
     * the content with the unexpected-error message.
     */
    private IOTService.IChartData<ResponseModel<ResultModel<ConsumptionPeriodResult>>> consumptionCallback = new IOTService.IChartData<ResponseModel<ResultModel<ConsumptionPeriodResult>>>() {
        @Override
        public boolean isActive() {
            // Reports the fragment as active only while it is attached to its activity.
            return isAdded();
        }

        @Override
        public void onRequestStart() {
            setLoadingVisible(true);
            vLayoutContainer.setVisibility(View.GONE);
        }

        // Data is handled in onResultChart; this plain result hook does nothing.
        @Override
        public void onResult(ResponseModel<ResultModel<ConsumptionPeriodResult>> response) {
        }

        @Override
        public void onResultChart(ResponseModel<ResultModel<ConsumptionPeriodResult>> response, AppConstants.IntervalType interval) {
            // The interval argument is ignored; the response is treated as the current month's
            // data.
            showConsumptionData(MonthlyConsumptionFragment.this, response.getResult().getResultObject());
        }


        @Override
        public void onErrorResult(ResponseModel<ResultModel<ConsumptionPeriodResult>> errorResult) {
            setLoadingVisible(false);
            setInfoVisible(true);
            setInfoText(getString(R.string.unexpected_error));
        }

        @Override
        public void onError(Throwable error) {
            setLoadingVisible(false);
            setInfoVisible(true);
            setInfoText(getString(R.string.unexpected_error));
            // Only thrown errors are logged to Crashlytics; server error results are shown to the
            // user but not logged.
            Crashlytics.logException(error);
        }

        @Override
        public void onRequestFinish() {
            setLoadingVisible(false);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_monthly_consumption, container, false);
        ButterKnife.bind(this, rootView);
        // Restores the rate saved in onSaveInstanceState; if recreation brings no rate back, the
        // swap button is hidden because there is nothing for the reactive chart to show.
        if (savedInstanceState != null) {
            reactiveRate = savedInstanceState.getParcelable("REACTIVE_RATE");
            if(reactiveRate == null){
                tvSwapButton.setVisibility(View.GONE);
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
        // Injection in the line above must come first because loadData uses iotService,
        // alarmService and userSession; getPieChartFragment places the pie chart in the container
        // before any result arrives.
        getPieChartFragment();
        // The first load uses the session's installation and account type; later loads take both
        // from InstallationChangedEvent.
        loadData(userSession.getActiveInstallationNumber(), userSession.getAccountType());
    }

    /**
     * Starts three independent requests for the installation and registers a keyboard listener.
     * Their callbacks may finish in any order, so the consumption and budget results each
     * recompute the budget state from whatever the estimate TextView holds at that moment.
     */
    private void loadData(String installationNumber, String accountType) {
        ProgressDialog progressDialog = new ProgressDialog(getContext());

        // Reactive rates are requested only when an account type is present and is not MESKEN,
        // compared case-insensitively; otherwise the swap button is hidden since no rate will ever
        // be stored.
        if (accountType != null && !accountType.equalsIgnoreCase("MESKEN")) {
            iotService.getReactiveRates(
                    installationNumber,
                    this.reactiveRateCallback
            );
        } else {
            tvSwapButton.setVisibility(View.GONE);
        }

        // Requests month-interval data starting at the first day of the current month; the
        // customer number always comes from the session, even when an event supplies the
        // installation.
        iotService.getConsumption(
                AppConstants.IntervalType.Month,
                userSession.getCustomerNumber(),
                installationNumber,
                new LocalDate().withDayOfMonth(1).toDate(),
                consumptionCallback
        );

        // The budget result is turned into a string and passed through saveBudgetAlarm, so loading
        // also saves it in the session, posts it back with setAlarm and refreshes the budget
        // state; text that does not parse as an integer counts as budget 0.
        alarmService.getBudget(installationNumber, new ProgressCallback(getContext()) {
            @Override
            public boolean isActive() {
                return isAdded();
            }

            @Override
            public void onResult(Object response) {
                String value = String.valueOf(((ResultModel) ((ResponseModel) response).getResult()).getResultObject());
                applyBudgetAlarm(MonthlyConsumptionFragment.this, value);
            }
        });


        // Hides the chart while the keyboard is shown and brings it back afterwards
        MobileAppUtils.addKeyboardListener(getContext(), getView(), new AppConstants.ActionCallback() {
            @Override
            public void onAccept() {
                fragmentContainer.setVisibility(View.GONE);
                viewTitleChart.setVisibility(View.GONE);
            }

            @Override
            public void onReject() {
                fragmentContainer.setVisibility(View.VISIBLE);
                viewTitleChart.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Registers for events only while resumed; the isRegistered guard stops a repeated resume
        // from registering twice, which EventBus rejects with an exception.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Mirrors onResume, so installation changes posted while paused are not delivered to this
        // fragment.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the rate, possibly null, so onCreateView can restore it and decide whether to
        // show the swap button.
        outState.putParcelable("REACTIVE_RATE", reactiveRate);
    }

    /**
     * Renders a consumption result onto the given fragment and its pie chart. Empty data shows the
     * no-value message with loading, retry and content hidden, and stops there. Otherwise it sums
     * the per-item kWh, projects the month price, applies the installation's saved budget and
     * fills the pie chart labels.
     */
    static void showConsumptionData(
            MonthlyConsumptionFragment fragment,
            ConsumptionPeriodResult result
    ) {
        List<ConsumptionPeriodResultDataItem> data = result.getData();
        if (data.size() == 0) {
            fragment.setInfoVisible(true);
            fragment.setLoadingVisible(false);
            fragment.setRetryVisible(false);
            fragment.vLayoutContainer.setVisibility(View.GONE);
            fragment.setInfoText(fragment.getString(R.string.consumption_has_no_value));
            return;
        }
        float totalConsumptionInMonth = 0;
        for (ConsumptionPeriodResultDataItem dataItem : data) {
            // Each consumption string must parse as a float; a malformed value throws
            // NumberFormatException out of this method.
            float value = Float.parseFloat(dataItem.getConsumption());
            totalConsumptionInMonth += value;
        }
        float totalPrice = (float) Float.parseFloat(result.getTotalConsumptionPrice());
        // Scales the price so far by the days elapsed: on the 10th of a 30-day month with price
        // 100, daysBetween(1st, 30th) is 29 and the divisor below is 9 + 1 = 10, giving 100 × 29 /
        // 10 = 290.
        float totalMonthlyEstimatePrice = totalPrice * Days.daysBetween(new LocalDate().withDayOfMonth(1), new LocalDate().dayOfMonth().withMaximumValue()).getDays();
        // The +1 counts today, so on the 1st of the month the divisor is 1 rather than 0.
        totalMonthlyEstimatePrice /= (Days.daysBetween(new LocalDate().withDayOfMonth(1), LocalDate.now()).getDays() + 1);

        fragment.tvMounthlyEstimate.setText(fragment.getString(R.string.consumption_price_with_no_sign_float, totalMonthlyEstimatePrice));
        fragment.vLayoutContainer.setVisibility(View.VISIBLE);

        // A saved budget of 0 or less means no budget and selects the neutral state in
        // updateBudgetState.
        int budget = fragment.userSession.getBudgetForInstallation(fragment.userSession.getActiveInstallationNumber());
        fragment.updateBudgetState(budget);

        MonthlyConsumptionPieChartFragment pieChart = fragment.getPieChartFragment();
        String totalConsumptionPrice = result.getTotalConsumptionPrice();
        // Same inclusive day count as the divisor above, e.g. 10 on the 10th.
        int dayCount = Days.daysBetween(new LocalDate().withDayOfMonth(1), LocalDate.now()).getDays() + 1;
        pieChart.tvDayCount.setText(pieChart.getString(R.string.day_count, dayCount));
        pieChart.tvTotalConsumptionInMonth.setText(pieChart.getString(R.string.consumption_kwh, totalConsumptionInMonth));
        // Shows the raw price string with its decimal point turned into a comma, e.g. 123.45
        // becomes 123,45.
        pieChart.tvTotalConsumptionInMonthInTL.setText(pieChart.getString(R.string.consumption_price_with_no_sign, totalConsumptionPrice.replace(".", ",")));
        pieChart.mDonutProgress.setStyle(DonutStyle.create());
    }

    /**
     * Shows the monthly estimation marker above the tapped view, with title and body taken from
     * string resources.
     */
    @OnClick(2131361991)
    public void onClickBtnMonhlyPerceptionInfo(View v) {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.partial_info_markerview, null);

        TextView mTitle = layout.findViewById(R.id.title);
        TextView mText = layout.findViewById(R.id.text);
        mTitle.setText(R.string.monthly_estimation);
        mText.setText(R.string.monthly_estimation_text);

        ChartMarker.ChartMarkerBuilder markerBuilder = new ChartMarker.ChartMarkerBuilder(
                getContext()
        );
        markerBuilder.anchorView(v);
        markerBuilder.backgroundColor(ResourcesCompat.getColor(getResources(), R.color.chart_marker_bg, null));
        markerBuilder.gravity(Gravity.TOP);
        markerBuilder.applyDefaultStyle();
        markerBuilder.text(R.string.monthly_estimation_text);
        markerBuilder.contentView(layout);
        markerBuilder.applyDefaultBehavior();
        markerBuilder.build().show();
    }

    /**
     * Same marker as the handler above, except that the body is a fixed inline Turkish sentence
     * instead of a string resource.
     */
    @OnClick(R.id.btnMonthlyPerceptionInfo)
    public void onClickBtnMonthlyPerceptionInfo(View v) {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.partial_info_markerview, null);

        TextView mTitle = layout.findViewById(R.id.title);
        TextView mText = layout.findViewById(R.id.text);
        mTitle.setText(R.string.monthly_estimation);
        mText.setText("(i) Aylık tahmini tutara reaktif tutarı dahil edilmemektedir.");

        ChartMarker.ChartMarkerBuilder markerBuilder = new ChartMarker.ChartMarkerBuilder(getContext());
        markerBuilder.anchorView(v);
        markerBuilder.backgroundColor(ResourcesCompat.getColor(getResources(), R.color.chart_marker_bg, null));
        markerBuilder.gravity(Gravity.TOP);
        markerBuilder.applyDefaultStyle();
        markerBuilder.text(R.string.monthly_estimation_text);
        markerBuilder.contentView(layout);
        markerBuilder.applyDefaultBehavior();
        markerBuilder.build().show();
    }

    /**
     * Shows the budget alarm explanation in a top-aligned marker anchored to the tapped view.
     */
    @OnClick(R.id.btnBudgetAlaramInfo)
    public void onClickBtnBudgetAlaramInfo(View v) {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.partial_info_markerview, null);

        TextView mTitle = layout.findViewById(R.id.title);
        TextView mText = layout.findViewById(R.id.text);
        mTitle.setText(R.string.general_budget_alarm);
        mText.setText(R.string.budget_alarm_text_info);

        ChartMarker.ChartMarkerBuilder markerBuilder = new ChartMarker.ChartMarkerBuilder(getContext());
        markerBuilder.anchorView(v);
        markerBuilder.backgroundColor(ResourcesCompat.getColor(getResources(), R.color.chart_marker_bg, null));
        markerBuilder.gravity(Gravity.TOP);
        markerBuilder.applyDefaultStyle();
        markerBuilder.text(R.string.budget_alarm_text_info);
        markerBuilder.contentView(layout);
        markerBuilder.applyDefaultBehavior();
        markerBuilder.build().show();
    }

    /**
     * Switches to editing: hides whichever budget view was tapped, shows the input container and
     * hides the current value.
     */
    @OnClick({R.id.tvBudget, R.id.tvBudgetContainer})
    public void enterBudgetSetupState(View view) {
        view.setVisibility(View.GONE);
        mBudgetAlarmSetupContainer.setVisibility(View.VISIBLE);
        mBudgetAlarmValueContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.setBudgetButton)
    public void hideBudgetSetupButton(View view) {
        // Empty input is ignored and the setup stays open.
        if (etBudgetAlarm.getText().length() == 0) {
            return;
        }
        // saveBudgetAlarm hides the setup container again on success; if it drops a negative value
        // it returns early and the setup stays visible for another try.
        mBudgetAlarmSetupContainer.setVisibility(View.VISIBLE);
        saveBudgetAlarm(etBudgetAlarm.getText().toString());
        KeyboardUtils.hideKeyboard(view, mActivity);
    }

    /**
     * Chooses one of three looks. A positive budget below the estimate gives the sad face, pink
     * badge and high-usage pie state. A positive budget at or above it gives the smiling face,
     * green badge and low-usage state. Zero or less shows the setup hint and the medium state.
     * With estimate 290, budget 300 is low and budget 250 is high.
     */
    private void updateBudgetState(int budget) {
        // The estimate is parsed back from the TextView, so the text must hold a plain integer
        // here or Integer.valueOf throws NumberFormatException.
        int monthlyEstimate = Integer.valueOf(tvMounthlyEstimate.getText().toString());
        if (budget > 0) {
            // An estimate equal to the budget counts as within budget.
            if (monthlyEstimate > budget) {
                mFace.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.sad_emoticon_square_face_with_closed_eyes));
                tvBudgetContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.darkish_pink));
                tvBudget.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
                mBudgetAlarmInfoTextContainer.setVisibility(View.VISIBLE);
                mBudgetAlarmInfoText.setText(R.string.budget_alarm_text_high);
                getPieChartFragment().setHighUsageState();
            } else {
                mFace.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.smiling_emoticon_square_face));
                tvBudgetContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.tree_green));
                tvBudget.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
                mBudgetAlarmInfoTextContainer.setVisibility(View.VISIBLE);
                mBudgetAlarmInfoText.setText(R.string.budget_alarm_text_low);
                getPieChartFragment().setLowUsageState();
            }
        } else {
            tvBudgetContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_grey_bar));
            tvBudget.setTextColor(ContextCompat.getColor(getContext(), R.color.slate));
            mFace.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.face));
            mBudgetAlarmValueContainer.setVisibility(View.GONE);
            mBudgetAlarmSetupInfoText.setVisibility(View.VISIBLE);
            mBudgetAlarmInfoTextContainer.setVisibility(View.GONE);
            getPieChartFragment().setMediumUsageState();
        }
    }

    /**
     * Applies a budget string that the user typed or the server returned. Unparsable text becomes
     * 0, and a negative value is dropped with nothing changed. Any other value is shown, stored
     * for the active installation, sent with setAlarm and used to refresh the budget state.
     */
    private void saveBudgetAlarm(String value) {
        int budget = 0;

        try {
            budget = Integer.parseInt(value);
        } catch (NumberFormatException e) {
        }

        if (budget < 0) {
            return;
        }

        mBudgetAlarmValueContainer.setVisibility(View.VISIBLE);
        mBudgetAlarmSetupInfoText.setVisibility(View.GONE);
        // The text is displayed exactly as given, not the parsed number.
        tvBudgetAlarmValue.setText(value);

        mEditBudget.setVisibility(View.VISIBLE);
        mBudgetAlarmSetupContainer.setVisibility(View.GONE);

        // Stored locally before the server call, so the local budget stays in place even if
        // setAlarm fails; failures are only logged.
        userSession.saveInstallationBudget(budget, userSession.getActiveInstallationNumber());
        alarmService.setAlarm(
                budget,
                userSession.getActiveInstallationNumber(),
                new EmptyCallback() {
                    @Override
                    public void onErrorResult(Object errorResult) {
                        try {
                            // Serializes the error response into the Crashlytics log; a
                            // serialization failure is swallowed.
                            Crashlytics.log("Can not set budget:" + objectMapper.writeValueAsString((ResponseModel) errorResult));
                        } catch (JsonProcessingException ex) {
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Crashlytics.logException(error);
                    }
                });
        // The budget state is refreshed right away, without waiting for the server response.
        updateBudgetState(budget);
    }

    /**
     * Controls the swap button: it is hidden when the request starts and shown only for a
     * qualifying rate, so errors and low-power responses leave it hidden.
     */
    private RequestCallback<ResponseModel<ResultModel<ReactiveRateModel>>> reactiveRateCallback = new RequestCallback<ResponseModel<ResultModel<ReactiveRateModel>>>() {
        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onRequestStart() {
            tvSwapButton.setVisibility(View.GONE);
        }

        @Override
        public void onResult(ResponseModel<ResultModel<ReactiveRateModel>> response) {
            ReactiveRateModel reactiveRateModel = response.getResult().getResultObject();
            // Only connection power of at least 9.01 enables the reactive chart; e.g. 9.01 shows
            // the button and 9.0 does not.
            if (reactiveRateModel.getConnectionPower() >= 9.01f) {
                tvSwapButton.setVisibility(View.VISIBLE);
                setReactiveRate(MonthlyConsumptionFragment.this, response.getResult().getResultObject());
            }
        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<ReactiveRateModel>> errorResult) {
        }

        @Override
        public void onError(Throwable error) {
        }

        @Override
        public void onRequestFinish() {
        }
    };


    /**
     * Toggles the container between the pie and reactive charts depending on the fragment now in
     * it. It reuses an instance found by tag and adds each swap to the child back stack.
     * commitAllowingStateLoss lets the swap go through even after state has been saved.
     */
    @OnClick(R.id.swap_button)
    public void onSwapClicked() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.chart_fragment_container);
        if (fragment instanceof MonthlyConsumptionPieChartFragment) {
            reactiveChartFragment =
                    (MonthlyConsumptionReactiveFragment) getChildFragmentManager().findFragmentByTag("REACTIVE_CHART_FRAGMENT");
            if (reactiveChartFragment == null) {
                reactiveChartFragment = new MonthlyConsumptionReactiveFragment();
            }
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.chart_fragment_container, reactiveChartFragment, "REACTIVE_CHART_FRAGMENT")
                    .addToBackStack("REACTIVE_CHART_FRAGMENT")
                    .commitAllowingStateLoss();
            tvSwapButtonText.setText(R.string.gerceklesen);
            tvChartTitle.setText(R.string.reactive_consumption);
            btnMonhlyEstimationInfo.setVisibility(View.VISIBLE);
            // Hands over the reactive rate currently held by this fragment.
            reactiveChartFragment.setRateModel(reactiveRate);
        } else {
            pieChartFragment =
                    (MonthlyConsumptionPieChartFragment) getChildFragmentManager().findFragmentByTag("PIE_CHART_FRAGMENT");
            if (pieChartFragment == null) {
                pieChartFragment = new MonthlyConsumptionPieChartFragment();
            }
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.chart_fragment_container, pieChartFragment, "PIE_CHART_FRAGMENT")
                    .addToBackStack("PIE_CHART_FRAGMENT")
                    .commitAllowingStateLoss();
            tvSwapButtonText.setText(R.string.reaktif);
            tvChartTitle.setText(R.string.actual_consumption);
            // The reactive info button is shown only while the reactive chart is displayed.
            btnMonhlyEstimationInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the cached pie chart, or else the one found by tag in the child manager, or else a
     * new one placed in the container with no back stack entry so it becomes the base chart;
     * commit() is applied asynchronously.
     */
    public final MonthlyConsumptionPieChartFragment getPieChartFragment() {
        if (pieChartFragment == null) {
            pieChartFragment = (MonthlyConsumptionPieChartFragment) getChildFragmentManager()
                    .findFragmentByTag("PIE_CHART_FRAGMENT");
            if (pieChartFragment == null) {
                pieChartFragment = new MonthlyConsumptionPieChartFragment();
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.chart_fragment_container, pieChartFragment, "PIE_CHART_FRAGMENT")
                        .disallowAddToBackStack()
                        .commit();
            }
        }
        return pieChartFragment;
    }

    /**
     * Lets the reactive callback store the rate on the given fragment.
     */
    static void setReactiveRate(MonthlyConsumptionFragment fragment, ReactiveRateModel reactiveRate) {
        fragment.reactiveRate = reactiveRate;
    }

    /**
     * Routes a loaded budget value through saveBudgetAlarm on the given fragment.
     */
    static void applyBudgetAlarm(MonthlyConsumptionFragment fragment, String value) {
        fragment.saveBudgetAlarm(value);
    }

    @OnClick(R.id.tvSmartPlugDetail)
    public void onSmartPlugClicked() {
        // Opens the smart socket Wi-Fi settings screen through the activity, using the same tag as
        // the installation selector.
        mActivity.navigateTo(new SmartSocketWifiSettingsFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    @Subscribe
    public void update(InstallationChangedEvent installationChangedEvent) {
        // Reloads all data for the newly selected installation, using the installation's group as
        // the account type for the MESKEN check.
        loadData(installationChangedEvent.getInstallation().getInstallationNumber(), installationChangedEvent.getInstallation().getGroup());
    }
}
