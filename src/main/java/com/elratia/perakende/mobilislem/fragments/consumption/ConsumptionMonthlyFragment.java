/*
 * Plots one chart point per billing period showing its daily average consumption, with a seek bar
 * spanning the periods, Turkish month labels and an info dialog. onCreateView inflates and binds
 * the layout. onViewCreated reads the records and installation name from the arguments, sorts the
 * records with DescendingBillingPeriodComparator and builds the chart and labels.
 * onActivityCreated, which Android calls after onViewCreated, injects dependencies and wires the
 * old-bills button found there. Entries and labels come from the same walk from the list's last
 * element to its first, so they line up by position, and package-private static getters let
 * same-package helpers read the private views and data.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PastInvoicesFragment;
import com.elratia.perakende.mobilislem.nmodel.TRConsumptionModel;
import com.elratia.perakende.mobilislem.utils.DialogLoadTask;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import app.prefs.AppDataStore;

public class ConsumptionMonthlyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Locale for the month-name formats below, so labels come out as Turkish month abbreviations.
     */
    public static final Locale TURKISH_LOCALE = new Locale("tr");

    @BindView(R.id.my_card_view)
    CardView mCardView;

    @BindView(R.id.ivInfo)
    ImageView ivInfo;

    @Inject
    AppDataStore consumptionRepository;

    private RelativeLayout dialogLayout;

    private MyTextView monthText, sumText, sumDecimalText, thisYearDailyText, thisYearDailyUsageText, thisYearDailyUsageDecimalText, lastYearDailyText, lastYearDailyUsageText, lastYearDailyUsageDecimalText;
    private View lastYearContainer;
    private Button oldBillsButton;
    private SeekBar seekBar;
    private LineChart chart;

    /**
     * Records from the "AllConsumptionList" argument, sorted in place in onViewCreated; their
     * count sets the seek bar range and the x-axis label count.
     */
    private ArrayList<TRConsumptionModel> consumptionList;
    private String installationName;

    private int consumptionCount;
    /**
     * One "MMM" label per record in chart order: the label at index k belongs to the entry at x =
     * k + 1.
     */
    private ArrayList monthLabels;
    private Calendar calendar;

    /**
     * Null until showInfoDialog runs, which is why the show callback checks it.
     */
    private Dialog dialog;

    /**
     * Passed to DialogLoadTask; when show() is called it shows the dialog if one exists and
     * re-enables the info icon so it can be tapped again.
     */
    private DialogLoadTask.DialogCallback showCallback = new DialogLoadTask.DialogCallback() {
        @Override
        public void show() {
            if(dialog != null)
                dialog.show();
            ivInfo.setEnabled(true);
            ivInfo.setClickable(true);
        }
    };

    public ConsumptionMonthlyFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the intro dialog from the given text, the monthly background string and a sample
     * graph drawable, keeps it in the dialog field, and hands it with showCallback to a
     * DialogLoadTask that takes no parameters, hence the empty Void array.
     */
    static void showInfoDialog(ConsumptionMonthlyFragment fragment, String text) {
        fragment.dialog = DialogUtils.createIntroDialog(fragment.mActivity,
                R.string.consumption_background_monthly, text, R.drawable.sample_second_graph);
        new DialogLoadTask(fragment.mActivity, fragment.dialog, fragment.showCallback).execute(new Void[0]);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The hosting activity must implement AppComponent3, or the cast in the injection step
        // throws ClassCastException.
        super.onActivityCreated(savedInstanceState);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
        getActivity();
        // oldBillsButton is assigned in onViewCreated, which runs before this method, so it is set
        // here; the click casts the activity to MainActivity and navigates to PastInvoicesFragment
        // under a fixed tag.
        oldBillsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).navigateTo(new PastInvoicesFragment(),
                        "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The overlay registered in onViewCreated hides itself when tapped.
        if (v.getId() == R.id.layoutDialog)
            dialogLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consumption_monthly, container, false);
        // Only mCardView and ivInfo are bound through annotations; every other view is looked up
        // by id in onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, or without the "AllConsumptionList" key, consumptionList stays null
        // and the sort below throws NullPointerException.
        if(getArguments() != null) {
            if (getArguments().containsKey("AllConsumptionList")) {
                consumptionList = (ArrayList<TRConsumptionModel>) getArguments().getSerializable("AllConsumptionList");
            }
            // If the key is absent installationName stays null; if it is present with a null value
            // it becomes the empty string.
            if (getArguments().containsKey("InstallationName"))
                installationName = getArguments().getString("InstallationName", "");
        }


        Collections.sort(consumptionList, new DescendingBillingPeriodComparator());
        this.consumptionCount = consumptionList.size();
        ivInfo.setOnClickListener(new InfoClickListener(this));
        dialogLayout = (RelativeLayout) view.findViewById(R.id.layoutDialog);
        dialogLayout.setOnClickListener(this);
        monthText = view.findViewById(R.id.txtMonth);
        sumText = view.findViewById(R.id.txtSum);
        sumDecimalText = view.findViewById(R.id.txtSumDecimal);
        thisYearDailyText = view.findViewById(R.id.txtThisYearDaily);
        thisYearDailyUsageText = view.findViewById(R.id.txtThisYearDailyUsage);
        thisYearDailyUsageDecimalText = view.findViewById(R.id.txtThisYearDailyUsageDecimal);
        lastYearDailyText = view.findViewById(R.id.txtLastYearDaily);
        lastYearContainer = view.findViewById(R.id.txtLastYearContainer);
        lastYearDailyUsageText = view.findViewById(R.id.txtLastYearDailyUsage);
        lastYearDailyUsageDecimalText = view.findViewById(R.id.txtLastYearDailyUsageDecimal);
        MyTextView txtInstallationName = (MyTextView) view.findViewById(R.id.txtInstallationName);
        txtInstallationName.setText(installationName);
        oldBillsButton = (Button) view.findViewById(R.id.btnOldBills);
        seekBar = view.findViewById(R.id.seekBar);
        // Seek bar steps run from 0 to n - 1, one per record, starting on the last; with 12
        // records the max and the progress are both 11.
        seekBar.setMax(consumptionCount - 1);
        seekBar.setProgress(consumptionCount - 1);
        chart = (LineChart) view.findViewById(R.id.chart1);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setExtraBottomOffset(12f);
        chart.setBackgroundColor(Color.WHITE);

        // The loop walks the sorted list backwards while i counts up, so list index c is plotted
        // at x = size - c; min and max start at -1, meaning no positive value yet, and only
        // positive readings update them, so readings 0, 4 and 10 give min 4 and max 10.
        ArrayList<Entry> values = new ArrayList<>();
        int i = 0;
        float max = -1;
        float min = -1;
        for(int c = consumptionList.size()-1; c >= 0; c--){
            i++;
            // The value goes through toString and parseFloat, so text that is not numeric throws
            // NumberFormatException.
            float val = Float.parseFloat((consumptionList.get(c).getDailyAverageConsumption().toString()));
            if (val > 0) {
                if (min < 0){
                    min = val;
                }
                if (max < 0) {
                    max = val;
                }
                max = Math.max(val, max);
                min = Math.min(val, min);
            }
            values.add(new Entry(i, val));
        }

        // Readings of exactly zero are moved 10% of the positive range below min, so with min 4
        // and max 10 they become 4 - 0.6 = 3.4; if no reading was positive, min and max are both
        // -1 and zeros become -1. Negative readings are left as they are.
        for (Entry entry : values) {
            if(entry.getY() == 0.0){
                float minShown = min - (max - min) * 0.1f;
                entry.setY(minShown);
            }
        }

        //Here we put the data values in the chart
        LineDataSet set1 = new LineDataSet(values, "");

        set1.setColor(getResources().getColor(R.color.primaryYellow));
        set1.setLineWidth(3);
        set1.setDrawCircles(false);
        set1.setDrawValues(false);
        set1.setFillAlpha(65);
        set1.setHighlightEnabled(false);
        set1.setDrawCircleHole(false);
        set1.setMode(LineDataSet.Mode.LINEAR);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets

        LineData data = new LineData(dataSets);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(9f);

        YAxis yAxis = chart.getAxisLeft();
        // The limit line marks the largest positive reading, or -1 when there is none.
        LimitLine ll = new LimitLine(max, "");
        ll.setLineColor(getResources().getColor(R.color.color_chart_max_line));
        ll.setLineWidth(1f);
        yAxis.addLimitLine(ll);

        // Both calls reuse the 10% margin: with min 4 and max 10 they pass 10.6 and 3.4.
        chart.setVisibleYRangeMaximum(max + (float) (max - min)*0.1f, YAxis.AxisDependency.LEFT);
        chart.setVisibleYRangeMinimum(min - (float) (max - min)*0.1f, YAxis.AxisDependency.LEFT);

        // set data
        chart.setData(data);

        // The dialog overlay is half the display width, e.g. 540 px on a 1080 px wide screen; the
        // same params object goes to ChartSeekBarListener together with the entries.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = (size.x)/2;

        FrameLayout.LayoutParams dialogLayoutParams = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialogLayout.setLayoutParams(dialogLayoutParams);

        seekBar.setOnSeekBarChangeListener(new ChartSeekBarListener(this, dialogLayoutParams, values));

        // invalidate only schedules a redraw, so the axis settings below still apply to the first
        // draw.
        chart.invalidate();

        chart.getAxisRight().setDrawGridLines(false);
        yAxis = chart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        yAxis.setDrawZeroLine(true);
        yAxis.setDrawAxisLine(true);
        yAxis.setDrawLabels(false);
        yAxis.setSpaceBottom(10f);
        chart.getAxisRight().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(7f);
        xAxis.setTextColor(getResources().getColor(R.color.colorPrimay_text_2));
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(getResources().getColor(R.color.text_fadeout));

        // One label per record, with granularity 1, keeps labels on whole x values, which is where
        // the entries sit (1 to n).
        xAxis.setLabelCount(consumptionCount);
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1);

        //get months
        calendar = Calendar.getInstance();

        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", TURKISH_LOCALE);
        monthFormat.format(calendar.getTime());

        calendar.add(Calendar.YEAR, -1);
        calendar.add(Calendar.MONTH, -3);

        monthLabels = new ArrayList();

        // Billing periods must match this pattern; "MMM" below gives the abbreviated month name in
        // Turkish.
        SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", TURKISH_LOCALE);

        SimpleDateFormat mtf = new SimpleDateFormat("MMM", TURKISH_LOCALE);

        // Walks in the same order as the entry loop so labels line up with x values; a period that
        // fails to parse only prints the stack trace, leaving billingPeriodDate null, and format
        // then throws.
        for (int c = consumptionList.size() - 1; c >= 0; c--) { // add the labels aka months
            Date billingPeriodDate = null;
            try {
                billingPeriodDate = postFormater.parse( consumptionList.get(c).getBillingPeriod() );
            } catch (ParseException e) {  e.printStackTrace(); }
            monthLabels.add(mtf.format(billingPeriodDate));

        }

        // The formatter is given the fragment so it can reach the labels through getMonthLabels.
        xAxis.setValueFormatter(new MonthAxisValueFormatter(this));

    }

    /**
     * The static accessors below give same-package helpers read access to private fields; the view
     * accessors return null before onViewCreated assigns them.
     */
    static MyTextView getLastYearDailyUsageText(ConsumptionMonthlyFragment fragment) {
        return fragment.lastYearDailyUsageText;
    }

    static MyTextView getLastYearDailyUsageDecimalText(ConsumptionMonthlyFragment fragment) {
        return fragment.lastYearDailyUsageDecimalText;
    }

    static MyTextView getMonthText(ConsumptionMonthlyFragment fragment) {
        return fragment.monthText;
    }

    static MyTextView getSumText(ConsumptionMonthlyFragment fragment) {
        return fragment.sumText;
    }

    static MyTextView getSumDecimalText(ConsumptionMonthlyFragment fragment) {
        return fragment.sumDecimalText;
    }

    static MyTextView getThisYearDailyText(ConsumptionMonthlyFragment fragment) {
        return fragment.thisYearDailyText;
    }

    static MyTextView getThisYearDailyUsageText(ConsumptionMonthlyFragment fragment) {
        return fragment.thisYearDailyUsageText;
    }

    static MyTextView getThisYearDailyUsageDecimalText(ConsumptionMonthlyFragment fragment) {
        return fragment.thisYearDailyUsageDecimalText;
    }

    static Dialog getDialog(ConsumptionMonthlyFragment fragment) {
        return fragment.dialog;
    }

    static RelativeLayout getDialogLayout(ConsumptionMonthlyFragment fragment) {
        return fragment.dialogLayout;
    }

    static LineChart getChart(ConsumptionMonthlyFragment fragment) {
        return fragment.chart;
    }

    static ArrayList getMonthLabels(ConsumptionMonthlyFragment fragment) {
        return fragment.monthLabels;
    }

    /**
     * Returns the list after the sort, so index 0 is the first record under
     * DescendingBillingPeriodComparator and the rightmost chart point.
     */
    static ArrayList getConsumptionList(ConsumptionMonthlyFragment fragment) {
        return fragment.consumptionList;
    }

    static View getLastYearContainer(ConsumptionMonthlyFragment fragment) {
        return fragment.lastYearContainer;
    }

    static MyTextView getLastYearDailyText(ConsumptionMonthlyFragment fragment) {
        return fragment.lastYearDailyText;
    }

}
