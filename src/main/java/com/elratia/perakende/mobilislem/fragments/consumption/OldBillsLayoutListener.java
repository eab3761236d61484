/*
 * Global-layout callback that sizes up to four comparison bars and fills month names and amounts
 * on ConsumptionCompareOldBillsFragment once the grey bar has a measured width. The isLayoutDone
 * and markLayoutDone pair makes the work run a single time, although the callback fires on every
 * layout pass. Record 0 is treated as the current bill and record 1 as the previous one.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.view.View;
import android.view.ViewTreeObserver;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class OldBillsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener  {
    private final ConsumptionCompareOldBillsFragment fragment;

    OldBillsLayoutListener(ConsumptionCompareOldBillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Bar widths are derived from the grey bar's width, which is non-zero only after layout
        // has run.
        if (!ConsumptionCompareOldBillsFragment.isLayoutDone(fragment)) {
            ConsumptionCompareOldBillsFragment.setPosition(fragment, ConsumptionCompareOldBillsFragment.getGreyBar(fragment).getWidth());
            if (ConsumptionCompareOldBillsFragment.getConsumptionList(fragment).size() >= 2) {
                // Keys 1 to 4 of sortedEntries and amountsByIndex map to bars 0 to 3; the bar
                // whose key matches the last entry of sortedEntries gets the full width.
                for (int c = 1; c <= 4; c++) {
                    if (ConsumptionCompareOldBillsFragment.getSortedEntries(fragment).get(ConsumptionCompareOldBillsFragment.getSortedEntries(fragment).size() - 1).getKey() == c) {
                        ConsumptionCompareOldBillsFragment.getBars(fragment)[c - 1].getLayoutParams().width = ConsumptionCompareOldBillsFragment.getPosition(fragment);
                    } else {
                        double tempRatio = ConsumptionCompareOldBillsFragment.getSortedEntries(fragment).get(ConsumptionCompareOldBillsFragment.getSortedEntries(fragment).size() - 1).getValue();
                        // 1 - (ref - a) / ref equals a / ref, and the width is 3/5 of position
                        // plus that ratio times 2/5 of it: with position 500, reference 200 and
                        // amount 100, the ratio is 0.5 and the width is 300 + 100 = 400. A zero
                        // amount gives ratio 0, which is replaced by 1, so that bar gets the full
                        // width.
                        Double ratio = 1 - ((tempRatio - ConsumptionCompareOldBillsFragment.getAmountsByIndex(fragment).get(c)) / tempRatio);
                        if (ratio == 0)
                            ratio = 1.00;
                        double x = ConsumptionCompareOldBillsFragment.getPosition(fragment) * 3 / 5; // position is the max width of bars
                        x += ratio * ConsumptionCompareOldBillsFragment.getPosition(fragment) * 2.0 / 5.0;
                        ConsumptionCompareOldBillsFragment.getBars(fragment)[c - 1].getLayoutParams().width = (int) x;
                    }
                }

                SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", ConsumptionCompareOldBillsFragment.TURKISH_LOCALE);
                // "MMMM" gives the full Turkish month name.
                SimpleDateFormat mtf = new SimpleDateFormat("MMMM", ConsumptionCompareOldBillsFragment.TURKISH_LOCALE);

                Date currentBilling = null;
                Date lastBilling = null;
                try {
                    // If parsing fails the dates stay null, and the format calls below then throw.
                    currentBilling = postFormater.parse(ConsumptionCompareOldBillsFragment.getConsumptionList(fragment).get(0).getBillingPeriod());
                    lastBilling = postFormater.parse(ConsumptionCompareOldBillsFragment.getConsumptionList(fragment).get(1).getBillingPeriod());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                ConsumptionCompareOldBillsFragment.getThisMonthText(fragment).setText(mtf.format(currentBilling));
                ConsumptionCompareOldBillsFragment.getPreviousMonthText(fragment).setText(mtf.format(lastBilling));
                // The last-year row shows previous_text plus the current month's name, and its
                // amount is record 0's own last-year amount rather than another record's amount.
                ConsumptionCompareOldBillsFragment.getLastYearText(fragment).setText(fragment.getString(R.string.previous_text) + " " + mtf.format(currentBilling));

                ConsumptionCompareOldBillsFragment.getThisMonthAmount(fragment).setText(MobileAppUtils.formatAmount(ConsumptionCompareOldBillsFragment.getConsumptionList(fragment).get(0).getAmount().doubleValue()));
                ConsumptionCompareOldBillsFragment.getPreviousMonthAmount(fragment).setText(MobileAppUtils.formatAmount(ConsumptionCompareOldBillsFragment.getConsumptionList(fragment).get(1).getAmount().doubleValue()));
                ConsumptionCompareOldBillsFragment.getLastYearAmount2(fragment).setText(MobileAppUtils.formatAmount(ConsumptionCompareOldBillsFragment.getConsumptionList(fragment).get(0).getLastYearAmount().doubleValue()));

                ConsumptionCompareOldBillsFragment.getYearlyAverageAmount(fragment).setText(MobileAppUtils.formatAmount(ConsumptionCompareOldBillsFragment.getYearlyAverage(fragment).doubleValue()));
                // When the amount under key 3 is zero, the last-year grey bar is hidden.
                if (ConsumptionCompareOldBillsFragment.getAmountsByIndex(fragment).get(3) == 0) {
                    ConsumptionCompareOldBillsFragment.getLastYearGreyBar(fragment).setVisibility(View.GONE);
                }

            }
            // Set even when there are fewer than two records, so later layout passes skip all of
            // this and short lists never get bars or labels.
            ConsumptionCompareOldBillsFragment.markLayoutDone(fragment);
        }
    }
}
