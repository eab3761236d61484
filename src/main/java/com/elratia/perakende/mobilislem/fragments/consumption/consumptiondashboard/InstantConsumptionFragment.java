/*
 * Shows a live power-consumption line chart for the selected installation and wires the buttons
 * around it. Once the activity is created, the fragment injects its dependencies, styles the
 * chart, requests a reading for the first stored installation and, if allowed, fetches a survey.
 * The reading callback logs the response and styles the chart again. The survey callback may open
 * a prompt dialog. Each later InstallationChangedEvent that arrives while the fragment is
 * registered repeats the reading request for the new installation and loads its unit price. Button
 * clicks come in through the view binding's debounced listeners.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import events.InstallationChangedEvent;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import renderer.AnketUtils;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chartmarker.ChartMarker;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.UnitPriceLoader;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.smartsocket.SmartSocketWifiSettingsFragment;
import com.elratia.perakende.mobilislem.model.IOTInstantConsumptionRequest;
import com.elratia.perakende.mobilislem.model.IOTInstantConsumptionResponse;
import com.elratia.perakende.mobilislem.nmodel.AnketModal;
import com.elratia.perakende.mobilislem.nmodel.InstallationsWithDeviceInfoItem;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.IOTService;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.listener.ChartTouchListener;

import com.elratia.perakende.mobilislem.utils.RealmHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InstantConsumptionFragment extends BaseFragment {

    @BindView(R.id.lineCurveChart)
    LineChart mChart;

    @Inject
    EventBus eventBus;

    @Inject
    AppDataStore sessionManager;

    @Inject
    UnitPriceLoader installationSelector;

    @Inject
    IOTService iotService;

    @Inject
    ObjectMapper objectMapper;

    /**
     * Position in the stored installation list used for the first reading request.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Maps x values to timestamps for the x-axis formatter. Keys must match the chart's x values
     * exactly as floats.
     */
    private HashMap<Float, Date> timestampsByX = new HashMap<>();
    /**
     * Formats x-axis labels as hours, minutes and seconds using the Turkish locale.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", new Locale("tr"));


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_instant_consumption, container, false);
        // Binds the @BindView and @OnClick members against the inflated layout, so mChart is
        // non-null from here until the views are unbound.
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Configuration runs here rather than in onCreateView because injection casts the host
        // activity to AppComponent3, and configureChart needs a context and the bound chart.
        super.onActivityCreated(savedInstanceState);

        ((AppComponent3) getActivity()).getAppComponent().inject(this);

        configureChart();

        RealmHelper.init(getContext());
        // Registers with the default bus. This is separate from the injected eventBus that onStart
        // and onStop manage.
        EventBus.getDefault().register(this);

        ProgressDialog progress = new ProgressDialog(getContext());

        // Uses the first installation from the session. If that list is empty, get(0) throws
        // before any request is sent.
        InstallationsWithDeviceInfoItem selectedInstallation = sessionManager.getInstallationsWithDevice().get(DEFAULT_INDEX);
        requestInstantConsumption(selectedInstallation);

        // The survey is fetched only when the session allows it. Its result goes to anketCallback.
        if (sessionManager.isAnketAllowed()) {
            iotService.getAnket(anketCallback);
        }
    }

    /**
     * Handles the instant-consumption reply. Only onResult does any work. A null result object is
     * logged as the text "null".
     */
    private RequestCallback<ResponseModel<ResultModel<IOTInstantConsumptionResponse>>> instantCallback = new RequestCallback<ResponseModel<ResultModel<IOTInstantConsumptionResponse>>>() {
        @Override
        public void onRequestStart() {

        }

        @Override
        public void onRequestFinish() {

        }

        @Override
        public void onResult(ResponseModel<ResultModel<IOTInstantConsumptionResponse>> result) {

            IOTInstantConsumptionResponse responseObject = result.getResult().getResultObject();

            String resultString = String.valueOf(responseObject);
            Log.d("InstantConsumption", resultString);

            // Runs the whole chart setup again. When the chart already has data, this also
            // installs the touch wrapper.
            configureChart();
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<IOTInstantConsumptionResponse>> baseResponse) {

        }

        // Reports whether the fragment is still attached to its activity.
        @Override
        public boolean isActive() {
            return isAdded();
        }
    };

    /**
     * Builds the reading request for one installation's device and hands it to the IOT service.
     * Any exception while building or sending it is logged to Crashlytics instead of being thrown.
     */
    private void requestInstantConsumption(InstallationsWithDeviceInfoItem smartdevice) {

        try {
            IOTInstantConsumptionRequest instantConsumptionRequest = new IOTInstantConsumptionRequest();
            instantConsumptionRequest.setDeviceId(String.valueOf(Integer.valueOf(smartdevice.getDeviceId())));
            // Identifies the phone by its secure ANDROID_ID.
            instantConsumptionRequest.setMobileDeviceId(Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
            instantConsumptionRequest.setSensorType("EN");
            instantConsumptionRequest.setConsumerId("DPSMARTHOME");

            iotService.requestInstantConsumption(instantConsumptionRequest, instantCallback);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Styles the chart, axes and touch handling. It can be called more than once: from
     * onActivityCreated and again from each reading result.
     */
    private void configureChart() {

        float paddingBottom = MobileAppUtils.dpToPx(getContext(), 20);
        float paddingRight = MobileAppUtils.dpToPx(getContext(), 35);

        // The arguments are left, top, right and bottom. If dpToPx returns 40 for 20 dp, the left
        // and top offsets are 10, the bottom offset is 40, and the right offset is the 35 dp
        // value, which leaves room for the right-axis labels.
        mChart.setViewPortOffsets(paddingBottom / 4, paddingBottom / 4, paddingRight, paddingBottom);
        mChart.setExtraLeftOffset(paddingBottom);

        mChart.setBackgroundColor(getResources().getColor(R.color.transparent));

        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        // Dragging is allowed but all scaling is off, so the user can pan but not zoom.
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);

        XAxis xAxis = mChart.getXAxis();
        // Aims for about five x labels without forcing the count. Granularity 1 keeps labels at
        // least one x unit apart.
        xAxis.setLabelCount(5, false);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_text_color));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(Color.WHITE);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Only x values with a stored timestamp get a label. For example, with 3.0 in the
                // map, 3.0 shows a time while 3.5 shows an empty string.
                if (timestampsByX.containsKey(value)) {
                    return timeFormat.format(timestampsByX.get(value));
                } else {
                    return "";
                }
            }
        });

        YAxis axisRight = mChart.getAxisRight();
        // Forces exactly five evenly spaced labels on the right axis. WattValueFormatter turns
        // each label into a whole number followed by " w".
        axisRight.setLabelCount(5, true);
        axisRight.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_text_color));
        axisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisRight.setDrawGridLines(false);
        axisRight.setAxisLineColor(Color.WHITE);
        axisRight.setValueFormatter(new WattValueFormatter());

        // Only the right axis is drawn, and the left one is hidden, so the values appear on the
        // side reserved by the larger right offset.
        mChart.getAxisRight().setEnabled(true);
        mChart.getAxisLeft().setEnabled(false);

        // This text is shown for as long as the chart has no data.
        mChart.setNoDataText(getContext().getString(R.string.consumption_connecting_device));
        mChart.getLegend().setEnabled(false);

        // The wrapper is installed only once data exists. It wraps the chart's own
        // ChartTouchListener rather than the previous view listener, so calling this again
        // replaces the wrapper instead of nesting it.
        if (mChart.getData() != null) {
            final ChartTouchListener onTouchListener = mChart.getOnTouchListener();
            mChart.setOnTouchListener(new ChartTouchInterceptListener(onTouchListener));
        }

        // Queues a redraw through the view's message queue instead of drawing right away.
        mChart.postInvalidate();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!eventBus.isRegistered(this)) { eventBus.register(this); }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters only if registered, so no event handler runs between onStop and the next
        // onStart.
        if (eventBus.isRegistered(this)) { eventBus.unregister(this); }
    }


    @OnClick(R.id.btnConsumptionDetail)
    public void clickConsumptionDetail() {

        // Opens the installation selector with ContainerFragmentType 1 in its arguments.
        Fragment fragment = new SelectInstallationControllerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ContainerFragmentType", 1);
        fragment.setArguments(bundle);
        mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    /**
     * Shows an explanatory marker about the hourly price, attached to the tapped view.
     */
    @OnClick(R.id.imgb_info)
    public void onInfoClicked(View view) {

        // inflate custom view
        View markerView = LayoutInflater.from(getContext()).inflate(R.layout.partial_info_markerview_left, null);
        TextView title = markerView.findViewById(R.id.title);
        title.setText(R.string.price_per_hour_title);

        // setup chart marker
        ChartMarker.ChartMarkerBuilder builder = new ChartMarker.ChartMarkerBuilder(getContext());
        builder.anchorView(view);                                                               // target view to label
        builder.backgroundColor(ResourcesCompat.getColor(getResources(), R.color.chart_marker_bg, null)); // chart marker background color
        builder.gravity(Gravity.END);                                                           // gravity
        builder.roundCorners();                                                                 // round corners of chart marker bg
        builder.text(R.string.price_per_hour_desc);                                             // set a text
        builder.contentView(markerView);                                                           // set a custom view
        builder.leaderLine();                                                                   // line from target view to chart marker
        builder.build().show();                                                                 // build and show the chart marker
    }

    @OnClick(R.id.btnSmartPlug)
    public void onBtnSmartPlugClicked() {
        mActivity.navigateTo(new SmartSocketWifiSettingsFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    /**
     * Opens a new info dialog on each click. The dialog closes itself through its OK button.
     */
    @OnClick(R.id.ivInstantInfo)
    public void clickInstantInfo() {
        new InstantConsumptionInfoDialog(getContext()).show();
    }

    /**
     * Receives installation changes from the bus. It requests a fresh reading for the new
     * installation and loads the unit price for its installation number.
     */
    @Subscribe
    public void onInstallationChanged(InstallationChangedEvent _event) {

        InstallationsWithDeviceInfoItem selectedInstallation = _event.getInstallation();
        requestInstantConsumption(selectedInstallation);
        installationSelector.loadUnitPrice(_event.getInstallation().getInstallationNumber());
    }

    /**
     * Handles the survey reply. A dialog is shown only if the result reports success, carries a
     * non-null survey, and AnketUtils.isEmpty says its installation list is not empty. Every other
     * outcome is ignored.
     */
    private RequestCallback<ResponseModel<ResultModel<AnketModal>>> anketCallback = new RequestCallback<ResponseModel<ResultModel<AnketModal>>>() {
        @Override
        public void onRequestStart() {

        }

        @Override
        public void onRequestFinish() {

        }

        @Override
        public void onResult(ResponseModel<ResultModel<AnketModal>> result) {

            if (result.getResult().isSuccess()) {
                AnketModal anketModal = result.getResult().getResultObject();
                if (anketModal != null) {
                    if (!AnketUtils.isEmpty(anketModal.getInstallations())) {
                        showCustomAlertDialog(anketModal);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<AnketModal>> baseResponse) {

        }

        @Override
        public boolean isActive() {
            return isAdded();
        }
    };

    /**
     * Shows the survey prompt with two buttons: one hands the dialog and the survey response to
     * SurveyPromptClickListener, the other dismisses the dialog.
     */
    private void showCustomAlertDialog(AnketModal apiResponse) {
        final Dialog dialog1 = new Dialog(getContext(),R.style.MyDialog);
        dialog1.setContentView(R.layout.custom_alert_dialog);
        TextView text = dialog1.findViewById(R.id.txtAlertText);
        text.setText(getString(R.string.fill_smartdevice_form_message));
        Button dialogCancelButton = dialog1.findViewById(R.id.dialogButton1);
        Button dialogCloseButton = dialog1.findViewById(R.id.dialogButton2);
        dialogCancelButton.setText(getString(R.string.fill_smartdevice_form_button));
        dialogCloseButton.setText(getString(R.string.action_close));
        dialogCloseButton.setVisibility(View.VISIBLE);
        dialogCancelButton.setOnClickListener(new SurveyPromptClickListener(this, dialog1, apiResponse));
        dialogCloseButton.setOnClickListener(new DismissDialogClickListener(dialog1));
        // A transparent window background lets the custom layout's own shape show through.
        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Taps outside the dialog do not close it, so the user has to pick a button or press back.
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();

        // Counts each time the prompt is shown.
        sessionManager.incrementAnketCounter();
    }

}
