/*
 * Shows a bar comparison of a customer's bills: this month, previous month, the same month last
 * year, and a 30-day average derived from all bills. onViewCreated reads the bill list from the
 * arguments and fills amountsByIndex with keys 1 to 4, which match the order of the bars array. It
 * then reorders that map by ascending amount and waits for greyBar's first global layout, so bar
 * weights can use its measured width. onActivityCreated injects ConsumerService and, for a high
 * enough average on a non-"Mesken" account, requests a tariff summary through tariffCallback; the
 * info button opens a positioned tooltip through showToolTip.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.TRConsumptionModel;
import com.elratia.perakende.mobilislem.nmodel.TariffResult;
import com.elratia.perakende.mobilislem.rest.services.ConsumerService;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import app.network.RequestCallback;
import app.prefs.AppConstants;
import app.prefs.AppDataStore;

public class ConsumptionCompareOldBillsFragment extends BaseFragment implements View.OnClickListener {

    @Inject
    ConsumerService consumerService;

    @BindView(R.id.tool_tip)
    LinearLayout mToolTip;

    private AppDataStore dataHelper;

    public static final Locale TURKISH_LOCALE = new Locale("tr");
    private String installationName;
    private ArrayList<TRConsumptionModel> consumptionList;
    /**
     * Entries of amountsByIndex in ascending amount order; the layout listener and
     * placeBasedOnWeight read them by index.
     */
    private ArrayList sortedEntries;

    /**
     * Key (1 to 4) of the entry being laid out; the switch uses it to pick bars[position − 1].
     */
    private int position;
    /**
     * Maps a bar key 1 to 4 to its amount, where key k drives bars[k − 1]; at the end of
     * onViewCreated it is replaced by a LinkedHashMap in ascending amount order.
     */
    private HashMap amountsByIndex;

    /**
     * Average per 30 days over all bills; it stays 0.0 when fewer than two bills arrive, and then
     * the tariff request in onActivityCreated never fires.
     */
    private Double yearlyAverage = 0.0;
    /**
     * Makes the layout listener's body run at most once.
     */
    private boolean layoutDone = false;
    private LinearLayout greyBar;
    private RelativeLayout thisMonthBar,
            previousMonthBar,
            lastYearBar,
            yearlyAverageBar;
    private MyTextView thisMonthText, thisMonthAmount,
            previousMonthText,
            previousMonthAmount,
            lastYearText,
            lastYearAmount,
            yearlyAverageAmount;
    private ImageView yearlyAverageInfoButton;

    private RelativeLayout[] bars;
    private LinearLayout  previousMonthGreyBar,
            lastYearGreyBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_consumption_compare_old_bills, container, false);
        ButterKnife.bind(this, v);

        return v;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments().containsKey("ContractNo"))
            getArguments().getString("ContractNo");
        if (getArguments().containsKey("InstallationName"))
            installationName = getArguments().getString("InstallationName");


        if (getArguments().containsKey("AllConsumptionList"))
            consumptionList = (ArrayList<TRConsumptionModel>) getArguments().getSerializable("AllConsumptionList");

        dataHelper = new AppDataStore(getActivity());

        // After sorting, index 0 feeds key 1 (the this-month bar) and index 1 feeds key 2, so the
        // comparator's order decides which bill is shown where; getLastYearAmount is read only
        // from index 0.
        Collections.sort(consumptionList, new BillingDateComparator());

        MyTextView installation = (MyTextView) view.findViewById(R.id.txtInstallationName);
        installation.setText(installationName);


        greyBar = (LinearLayout) view.findViewById(R.id.layoutGreyBar);
        thisMonthBar = (RelativeLayout) view.findViewById(R.id.thisMonthYellowBar);


        thisMonthText = (MyTextView) view.findViewById(R.id.txtThisMonth);
        thisMonthAmount = (MyTextView) view.findViewById(R.id.txtThisMonthAmount);

        previousMonthGreyBar = (LinearLayout) view.findViewById(R.id.previousMonthGreyBar);
        previousMonthBar = (RelativeLayout) view.findViewById(R.id.previousMonthYellowBar);


        previousMonthText = (MyTextView) view.findViewById(R.id.txtPreviousMonth);
        previousMonthAmount = (MyTextView) view.findViewById(R.id.txtPreviousMonthAmount);

        lastYearGreyBar = (LinearLayout) view.findViewById(R.id.layoutLastYearGreyBar);
        lastYearBar = (RelativeLayout) view.findViewById(R.id.lastYearYellowBar);

        lastYearText = (MyTextView) view.findViewById(R.id.txtLastYear);
        lastYearAmount = (MyTextView) view.findViewById(R.id.txtLastYearAmount);

        yearlyAverageBar = (RelativeLayout) view.findViewById(R.id.yearlyAverageYellowBar);

        MyTextView yearlyAverageText = (MyTextView) view.findViewById(R.id.txtYearlyAverage);
        yearlyAverageAmount = (MyTextView) view.findViewById(R.id.txtYearlyAverageAmount);

        yearlyAverageInfoButton = view.findViewById(R.id.yearly_avarage_information_button);


        // Array order matches keys 1 to 4, so key k always addresses bars[k − 1].
        bars = new RelativeLayout[]{thisMonthBar, previousMonthBar, lastYearBar, yearlyAverageBar};

        yearlyAverageInfoButton.setOnClickListener(view1 -> {
                    showToolTip(ConsumptionCompareOldBillsFragment.this);
                }
        );
        amountsByIndex = new HashMap<>();

        // With two or more bills all four keys are filled; with one bill only keys 1, 2 and 4 are
        // set, and the last-year bar keeps its layout weight.
        if (this.consumptionList.size() >= 2) {
            amountsByIndex.put(1, this.consumptionList.get(0).getAmount());
            amountsByIndex.put(2, this.consumptionList.get(1).getAmount());
            amountsByIndex.put(3, this.consumptionList.get(0).getLastYearAmount());

            double priceSum = 0;


            for (int i = 0; i < this.consumptionList.size(); i++) {
                priceSum += this.consumptionList.get(i).getAmount();
            }


            double total = 0.0;
            int days = 0;
            for (TRConsumptionModel model : this.consumptionList) {
                total += model.getAmount();
                days += model.getTotalDays();
            }


            // Scales the per-day average to 30 days: amounts 100 and 80 over 31 and 29 days give
            // 180 / 60 × 30 = 90. This is double division, so zero total days yields Infinity, or
            // NaN for a zero total, instead of an exception.
            yearlyAverage = (total / (double) days) * 30.0D;

            amountsByIndex.put(4, yearlyAverage);
        } else {
            // A single bill hides the previous-month row, puts 0 under key 2 and reuses the bill's
            // amount as the average, while the yearlyAverage field itself stays 0.0.
            previousMonthGreyBar.setVisibility(View.GONE);

            double priceSum = 0;
            amountsByIndex.put(1, this.consumptionList.get(0).getAmount());
            amountsByIndex.put(2, priceSum);
            amountsByIndex.put(4, this.consumptionList.get(0).getAmount());

        }

        // Rebuild the map ordered by ascending amount
        Map<Integer, Double> unsortedMap = amountsByIndex;
        // Pairs the sorted values back to keys: for each value in ascending order, the first
        // remaining key with an equal amount is taken and removed, so duplicate amounts still map
        // to distinct keys. Example: {1:120, 2:95.5, 3:140, 4:110} comes out in key order 2, 4, 1,
        // 3.
        ArrayList<Integer> keys = new ArrayList<Integer>(unsortedMap.keySet());
        ArrayList<Double> values = new ArrayList<Double>(unsortedMap.values());
        Collections.sort(values);
        Collections.sort(keys);

        Map sortedMap = new LinkedHashMap<Integer, Double>();
        Iterator<Double> valueIt = values.iterator();

        while (valueIt.hasNext()) {
            Double val = valueIt.next();
            Iterator<Integer> keyIt = keys.iterator();

            while (keyIt.hasNext()) {
                Integer key = keyIt.next();

                // Exact Double.equals matches here because each value was copied from this same
                // map.
                if (unsortedMap.get(key).equals(val)) {
                    keyIt.remove();
                    sortedMap.put(key, val);
                    break;
                }
            }
        }

        // The cast succeeds because LinkedHashMap extends HashMap, so the field keeps the
        // ascending insertion order.
        amountsByIndex = (HashMap<Integer, Double>) sortedMap;
        sortedEntries = new ArrayList<Map.Entry<Integer, Double>>(amountsByIndex.entrySet());

        // Weights depend on greyBar's measured width, which is known only after layout, so the
        // work runs from the first global layout callback.
        greyBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!layoutDone) {
                    // The listener is removed at once and also guarded by layoutDone, so the
                    // weight changes and requestLayout calls below don't re-run this block.
                    greyBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    layoutDone = true;
                    // A weight sum of 0 or less makes LinearLayout use the sum of its children's
                    // weights instead.
                    greyBar.setWeightSum(0);

                    // Largest amount, starting from 0, so a set of zero or negative amounts leaves
                    // it at 0.
                    double maximumAmount = 0;
                    for (int i = 0; i < amountsByIndex.size(); i++) {
                        double currentAmount = ((Double) ((Map.Entry) sortedEntries.get(i)).getValue()).doubleValue();
                        if (currentAmount > maximumAmount)
                            maximumAmount = currentAmount;
                    }

                    for (int i = 0; i < sortedEntries.size(); i++) {
                        position = ((Integer) ((Map.Entry) sortedEntries.get(i)).getKey()).intValue();
                        int xPos = placeBasedOnWeight((double) ((Integer) ((Map.Entry) sortedEntries.get(i)).getKey()).intValue());
                        // 82% of the grey bar's measured width; for example, a width of 1000 gives
                        // 820.
                        int defaultWidth = (int) ((double) greyBar.getMeasuredWidth() * 0.82D);
                        double value = ((Double) ((Map.Entry) sortedEntries.get(i)).getValue()).doubleValue();
                        double weight = 0.0D;
                        double currentValue;
                        double maximumValue;
                        // Amounts are truncated to int before the integer division, so a maximum
                        // below 1 becomes 0 and this check is skipped. With width 820, value
                        // 30 and maximum 50, the argument is 820 − 492 = 328.
                        if ((int) maximumAmount != 0 && isSquare(defaultWidth - (defaultWidth * (int) value) / (int) maximumAmount)) {
                            // Taken when the integer expression is a perfect square. The largest
                            // amount gives 820 − 820 = 0, which counts as square, so its weight is
                            // key × 1; for example, a key-3 maximum gets weight 3.
                            currentValue = (double) ((Integer) ((Map.Entry) sortedEntries.get(i)).getKey()).intValue();
                            maximumValue = value / maximumAmount;
                            weight = currentValue * maximumValue;
                        } else {
                            // Otherwise this counts the entries whose amount reaches value × width
                            // / maximum. In the 820/30/50 example that threshold is 492, no amount
                            // reaches it, and the count of 0 is turned into 3 by the switch below.
                            for (int j = 0; j < sortedEntries.size(); j++) {
                                currentValue = ((Double) ((Map.Entry) sortedEntries.get(j)).getValue()).doubleValue();
                                maximumValue = value * (double) defaultWidth / maximumAmount;
                                if (currentValue >= maximumValue)
                                    weight++;
                            }
                        }

                        // Each case writes the amount with two decimals plus "TL" into its bar's
                        // label; String.format without a Locale uses the default one, so the
                        // decimal separator follows the device.
                        switch (position) {
                            case 1:
                                thisMonthAmount.setText(String.format("%.2f", ((Double) ((Map.Entry) sortedEntries.get(i)).getValue()).doubleValue()) + " TL");
                                xPos = 0;
                                // A zero weight is replaced by 3 so the bar still gets a share of
                                // the row's space.
                                if (weight == 0.0D) {
                                    weight = 3.0D;
                                }

                                ((LinearLayout.LayoutParams) bars[position - 1].getLayoutParams()).weight = (float) weight;
                                bars[position - 1].requestLayout();
                                break;
                            case 2:
                                previousMonthAmount.setText(String.format("%.2f", ((Double) ((Map.Entry) sortedEntries.get(i)).getValue()).doubleValue()) + " TL");
                                xPos = 1;
                                if (weight == 0.0D) {
                                    weight = 3.0D;
                                }

                                ((LinearLayout.LayoutParams) bars[position - 1].getLayoutParams()).weight = (float) weight;
                                bars[position - 1].requestLayout();
                                break;
                            case 3:
                                lastYearAmount.setText(String.format("%.2f", ((Double) ((Map.Entry) sortedEntries.get(i)).getValue()).doubleValue()) + " TL");
                                xPos = 2;
                                if (weight == 0.0D) {
                                    weight = 3.0D;
                                }

                                ((LinearLayout.LayoutParams) bars[position - 1].getLayoutParams()).weight = (float) weight;
                                bars[position - 1].requestLayout();
                                break;
                            case 4:
                                yearlyAverageAmount.setText(String.format("%.2f", ((Double) ((Map.Entry) sortedEntries.get(i)).getValue()).doubleValue()) + " TL");
                                xPos = 3;
                                if (weight == 0.0D) {
                                    weight = 3.0D;
                                }

                                ((LinearLayout.LayoutParams) bars[position - 1].getLayoutParams()).weight = (float) weight;
                                bars[position - 1].requestLayout();
                                break;
                        }

                        ((LinearLayout.LayoutParams) bars[xPos].getLayoutParams()).weight = (float) weight;
                        bars[xPos].requestLayout();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity();

        ((AppComponent3)getActivity()).getAppComponent().inject(this);

        // yearlyAverage was set in onViewCreated, which runs before this callback; with one bill
        // it is still 0.0, so no request is made.
        double amount = yearlyAverage;
        String sessionToken = AppConstants.sessionToken;
        // Example: an average of 90 on an account type other than "Mesken" sends the request,
        // while 79.99 or a null account type does not.
        if (amount >= 80 && dataHelper.getAccountType() != null && !dataHelper.getAccountType().equals("Mesken")) {

            consumerService.getTariffSummary(tariffCallback);

        }
    }

    /**
     * Receives the tariff summary requested in onActivityCreated.
     */
    private RequestCallback<ResponseModel<TariffResult>> tariffCallback = new RequestCallback<ResponseModel<TariffResult>>() {

        @Override
        public boolean isActive() {
            // Reports whether the fragment is still attached to an activity.
            return ConsumptionCompareOldBillsFragment.this.isAdded();
        }

        @Override
        public void onResult(ResponseModel<TariffResult> result) {

            // A null result, a null tariff item or a non-numeric type throws here, and the
            // exception is logged to Crashlytics instead of propagating.
            try {
                TariffResult tariff = result.getResult();

                if (Integer.parseInt(tariff.getTariffItem().getType()) != 0) {
                } else {
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        @Override
        public void onErrorResult(ResponseModel<TariffResult> errorResult) {

        }

        @Override
        public void onError(Throwable error) {
        }

        @Override
        public void onRequestStart() {
        }

        @Override
        public void onRequestFinish() {
        }
    };

    /**
     * Exact floating-point test: 0 and 16 pass and 328 fails; a negative input gives NaN from
     * Math.sqrt, and NaN never compares equal.
     */
    private static boolean isSquare(double value) {
        double root = Math.sqrt(value);
        return root * root == value;
    }

    // Index of the last sorted entry whose key does not exceed the given value
    private int placeBasedOnWeight(double keyValue) {
        // The loop starts at index 1, so entry 0 is never compared and 0 is returned when no later
        // key qualifies. Example: keys in order 2, 4, 1, 3 with keyValue 3 match at indexes 2 and
        // 3, giving 3.
        int place = 1;

        for (int index = 1; index < sortedEntries.size(); ++index) {
            if (((Integer) ((Map.Entry) sortedEntries.get(index)).getKey()).intValue() <= keyValue) {
                place = index + 1;
            }
        }

        return place - 1;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
        }
    }

    /**
     * Static, so it takes the fragment as an argument. It reads the screen positions of the info
     * button and the tooltip, and moves the tooltip only if its offset differs from what the
     * margin below would produce.
     */
    static void showToolTip(ConsumptionCompareOldBillsFragment consumptionCompareOldBillsFragment) {

        int yearlyAvarageInfoButtonLocation[] = new int[2];
        int mToolTipLocation[] = new int[2];

        consumptionCompareOldBillsFragment.yearlyAverageInfoButton.getLocationOnScreen(yearlyAvarageInfoButtonLocation);
        consumptionCompareOldBillsFragment.mToolTip.getLocationOnScreen(mToolTipLocation);
        // Example: button at y 900, tooltip at y 300, height 200 and 20dp = 60px compare 600
        // against 140, so the margin becomes 600 − 200 + 60 = 460.
        if (yearlyAvarageInfoButtonLocation[1] - mToolTipLocation[1] != consumptionCompareOldBillsFragment.mToolTip.getHeight() - MobileAppUtils.dpToPx(consumptionCompareOldBillsFragment.mToolTip.getContext(), 20)) {
            // Keeps the tooltip's current size, aligns it to the end edge and sets an 8dp left
            // margin.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(consumptionCompareOldBillsFragment.mToolTip.getWidth(), consumptionCompareOldBillsFragment.mToolTip.getHeight(), Gravity.END);
            lp.topMargin = yearlyAvarageInfoButtonLocation[1] - mToolTipLocation[1] - consumptionCompareOldBillsFragment.mToolTip.getHeight() + MobileAppUtils.dpToPx(consumptionCompareOldBillsFragment.mToolTip.getContext(), 20);
            lp.leftMargin = MobileAppUtils.dpToPx(consumptionCompareOldBillsFragment.mToolTip.getContext(), 8);
            consumptionCompareOldBillsFragment.mToolTip.setLayoutParams(lp);
        }

        consumptionCompareOldBillsFragment.mToolTip.setVisibility(View.VISIBLE);
        // A click on the shown tooltip is handed to ToolTipDismissListener for this fragment.
        consumptionCompareOldBillsFragment.mToolTip.setOnClickListener(new ToolTipDismissListener(consumptionCompareOldBillsFragment));
    }


}
