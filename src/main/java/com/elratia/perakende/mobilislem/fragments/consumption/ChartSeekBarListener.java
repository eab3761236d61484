/*
 * Updates the popup over the monthly consumption chart as the user drags a seek bar across the
 * months. Each seek position is an index into the fragment's month labels and into the chart
 * entries, and it places the popup at that entry's pixel position on the chart. The same position,
 * counted from the other end, selects the record in the fragment's consumption list whose amounts
 * fill the popup's texts. Touch start also makes the popup visible, and later progress changes
 * refresh it.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.TRConsumptionModel;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

final class ChartSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * The fragment whose chart, texts, card and lists the listener reads and writes through its
     * static accessors.
     */
    final ConsumptionMonthlyFragment fragment;
    /**
     * Layout parameters for the popup, changed in place and applied again on each update.
     */
    final FrameLayout.LayoutParams params;
    /**
     * Chart entries in seek-bar order, so the seek progress is a valid index into this list and
     * into the month labels.
     */
    final ArrayList entries;

    ChartSeekBarListener(ConsumptionMonthlyFragment fragment, FrameLayout.LayoutParams params, ArrayList entries) {
        this.fragment = fragment;
        this.params = params;
        this.entries = entries;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Aligns the popup's top with the chart's top edge on every update.
        this.params.topMargin = ConsumptionMonthlyFragment.getChart(fragment).getTop();
        // The short month label is parsed with the "MMM" pattern and shown again with the full
        // "MMMM" pattern, both with Turkish month names.
        DateFormat df = new SimpleDateFormat("MMM", new Locale("tr"));
        DateFormat df1 = new SimpleDateFormat("MMMM", new Locale("tr"));
        Date date = null;

        try {
            date = df.parse((String) ConsumptionMonthlyFragment.getMonthLabels(fragment).get(progress));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Entry entry = (Entry) this.entries.get(progress);
        YAxis.AxisDependency dependency = YAxis.AxisDependency.LEFT;
        // Converts the chosen entry into pixel coordinates against the left Y axis, so the popup
        // can follow the data point.
        MPPointF position = ConsumptionMonthlyFragment.getChart(fragment).getPosition(entry, dependency);
        ConsumptionMonthlyFragment.getMonthText(fragment).setText(df1.format(date));
        // The card's horizontal center decides which way the popup is shifted away from the data
        // point.
        int halfWidth = fragment.mCardView.getWidth() / 2;
        int screenCenterX = fragment.mCardView.getLeft() + halfWidth;
        // Shift the popup towards the card's center so it stays inside the card
        if (position.getX() < (float) screenCenterX) {
            // Left of center, the shift grows with progress and uses integer division, evaluated
            // left to right: with a half width of 400, 12 entries and progress 2, 400 / 12 = 33,
            // times 2 = 66, so the margin is x - 66.
            this.params.leftMargin = Math.round(position.getX()) - halfWidth / this.entries.size() * progress;
        } else {
            // Right of center, the popup starts half a card to the left and moves back by one step
            // per entry after this one: with a half width of 400, 12 entries and progress 10, the
            // margin is x - 400 + 33 * (12 - 11) = x - 367.
            this.params.leftMargin = Math.round(position.getX()) - halfWidth + (halfWidth / this.entries.size()) * (this.entries.size() - (progress + 1));
        }

        ConsumptionMonthlyFragment.getDialogLayout(fragment).setLayoutParams(this.params);
        // The consumption list runs in the opposite order to the seek bar: with 12 records,
        // progress 0 reads index 11 and progress 11 reads index 0.
        int index = ConsumptionMonthlyFragment.getConsumptionList(fragment).size() - progress - 1;
        Locale locale = ConsumptionMonthlyFragment.TURKISH_LOCALE;
        String format1 = "%.2f";
        Object[] args = new Object[1];
        args[0] = ((TRConsumptionModel) ConsumptionMonthlyFragment.getConsumptionList(fragment).get(index)).getConsumption();
        // Splitting on a comma relies on TURKISH_LOCALE formatting the decimal separator as a
        // comma: 1234.5 becomes "1234,50", which splits into "1234" for the main text and "50" for
        // the decimal text.
        String[] arr = String.format(locale, format1, args).split(",");
        ConsumptionMonthlyFragment.getSumText(fragment).setText(arr[0]);
        ConsumptionMonthlyFragment.getSumDecimalText(fragment).setText("," + arr[1] + " kWh");
        String billingPeriod = ((TRConsumptionModel) ConsumptionMonthlyFragment.getConsumptionList(fragment).get(index)).getBillingPeriod();
        // The first four characters of the billing period are shown as its year, which matches the
        // year-first pattern the billing period comparator parses.
        String yearText = billingPeriod.substring(0, 4);
        ConsumptionMonthlyFragment.getThisYearDailyText(fragment).setText(yearText + " " + fragment.getString(R.string.consumption_year_daily_text));
        String format2 = "%.2f";
        Object[] dailyArgs = new Object[1];
        dailyArgs[0] = ((TRConsumptionModel) ConsumptionMonthlyFragment.getConsumptionList(fragment).get(index)).getDailyAverageConsumption();
        String[] dailyParts = String.format(locale, format2, dailyArgs).split(",");
        ConsumptionMonthlyFragment.getThisYearDailyUsageText(fragment).setText(dailyParts[0]);
        ConsumptionMonthlyFragment.getThisYearDailyUsageDecimalText(fragment).setText("," + dailyParts[1] + " kWh");
        // The last-year row is shown and filled only when the record has a non-empty last-year
        // billing period; otherwise it is hidden with GONE, so it also takes no space.
        if (!TextUtils.isEmpty(((TRConsumptionModel) ConsumptionMonthlyFragment.getConsumptionList(fragment).get(index)).getLastYearBillingPeriod())) {
            ConsumptionMonthlyFragment.getLastYearContainer(fragment).setVisibility(View.VISIBLE);
            String billingPeriod1 = ((TRConsumptionModel) ConsumptionMonthlyFragment.getConsumptionList(fragment).get(index)).getLastYearBillingPeriod();
            String yearText1 = billingPeriod1.substring(0, 4);
            ConsumptionMonthlyFragment.getLastYearDailyText(fragment).setText(yearText1 + " " + fragment.getString(R.string.consumption_year_daily_text));
            String format3 = "%.2f";
            Object[] lastYearArgs = new Object[1];
            lastYearArgs[0] = ((TRConsumptionModel) ConsumptionMonthlyFragment.getConsumptionList(fragment).get(index)).getLastYearDailyAverageConsumption();
            String[] lastYearParts = String.format(locale, format3, lastYearArgs).split(",");
            ConsumptionMonthlyFragment.getLastYearDailyUsageText(fragment).setText(lastYearParts[0]);
            ConsumptionMonthlyFragment.getLastYearDailyUsageDecimalText(fragment).setText("," + lastYearParts[1] + " kWh");
        } else {
            ConsumptionMonthlyFragment.getLastYearContainer(fragment).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Runs the same refresh as a progress change, reading the position from
        // seekBar.getProgress(), and also makes the popup visible.
        this.params.topMargin = ConsumptionMonthlyFragment.getChart(fragment).getTop();
        DateFormat df = new SimpleDateFormat("MMM", new Locale("tr"));
        DateFormat df1 = new SimpleDateFormat("MMMM", new Locale("tr"));
        Date date = null;

        try {
            date = df.parse((String) ConsumptionMonthlyFragment.getMonthLabels(fragment).get(seekBar.getProgress()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Entry entry = (Entry) this.entries.get(seekBar.getProgress());
        YAxis.AxisDependency dependency = YAxis.AxisDependency.LEFT;
        MPPointF position = ConsumptionMonthlyFragment.getChart(fragment).getPosition(entry, dependency);
        ConsumptionMonthlyFragment.getMonthText(fragment).setText(df1.format(date));
        int halfWidth = fragment.mCardView.getWidth() / 2;
        int screenCenterX = fragment.mCardView.getLeft() + halfWidth;
        int progress = seekBar.getProgress();
        // Shift the popup towards the card's center so it stays inside the card
        if (position.getX() < (float) screenCenterX) {
            this.params.leftMargin = Math.round(position.getX()) - halfWidth / this.entries.size() * progress;
        } else {
            this.params.leftMargin = Math.round(position.getX()) - halfWidth + (halfWidth / this.entries.size()) * (this.entries.size() - (progress + 1));
        }

        ConsumptionMonthlyFragment.getDialogLayout(fragment).setLayoutParams(this.params);
        // Touch start is the step that shows the popup; later progress changes only move and
        // refill it.
        ConsumptionMonthlyFragment.getDialogLayout(fragment).setVisibility(View.VISIBLE);
        // The list is read in reverse, as in onProgressChanged: the last index belongs to progress
        // 0.
        int index = ConsumptionMonthlyFragment.getConsumptionList(fragment).size() - seekBar.getProgress() - 1;
        Locale locale = ConsumptionMonthlyFragment.TURKISH_LOCALE;
        String format1 = "%.2f";
        Object[] args = new Object[1];
        args[0] = ((TRConsumptionModel) ConsumptionMonthlyFragment.getConsumptionList(fragment).get(index)).getConsumption();
        String[] arr = String.format(locale, format1, args).split(",");
        ConsumptionMonthlyFragment.getSumText(fragment).setText(arr[0]);
        ConsumptionMonthlyFragment.getSumDecimalText(fragment).setText("," + arr[1] + " kWh");
        String billingPeriod = ((TRConsumptionModel) ConsumptionMonthlyFragment.getConsumptionList(fragment).get(index)).getBillingPeriod();
        String yearText = billingPeriod.substring(0, 4);
        ConsumptionMonthlyFragment.getThisYearDailyText(fragment).setText(yearText + " " + fragment.getString(R.string.consumption_year_daily_text));
        String format2 = "%.2f";
        Object[] dailyArgs = new Object[1];
        dailyArgs[0] = ((TRConsumptionModel) ConsumptionMonthlyFragment.getConsumptionList(fragment).get(index)).getDailyAverageConsumption();
        String[] dailyParts = String.format(locale, format2, dailyArgs).split(",");
        ConsumptionMonthlyFragment.getThisYearDailyUsageText(fragment).setText(dailyParts[0]);
        ConsumptionMonthlyFragment.getThisYearDailyUsageDecimalText(fragment).setText("," + dailyParts[1] + " kWh");
        if (!TextUtils.isEmpty(((TRConsumptionModel) ConsumptionMonthlyFragment.getConsumptionList(fragment).get(index)).getLastYearBillingPeriod())) {
            String billingPeriod1 = ((TRConsumptionModel) ConsumptionMonthlyFragment.getConsumptionList(fragment).get(index)).getLastYearBillingPeriod();
            String yearText1 = billingPeriod1.substring(0, 4);
            ConsumptionMonthlyFragment.getLastYearDailyText(fragment).setText(yearText1 + " " + fragment.getString(R.string.consumption_year_daily_text));
            String format3 = "%.2f";
            Object[] lastYearArgs = new Object[1];
            lastYearArgs[0] = ((TRConsumptionModel) ConsumptionMonthlyFragment.getConsumptionList(fragment).get(index)).getLastYearDailyAverageConsumption();
            String[] lastYearParts = String.format(locale, format3, lastYearArgs).split(",");
            ConsumptionMonthlyFragment.getLastYearDailyUsageText(fragment).setText(lastYearParts[0]);
            ConsumptionMonthlyFragment.getLastYearDailyUsageDecimalText(fragment).setText("," + lastYearParts[1] + " kWh");
        } else {
            ConsumptionMonthlyFragment.getLastYearContainer(fragment).setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is done when the touch ends, so the popup stays where it was left.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
