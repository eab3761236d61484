/*
 * Shows an explanatory dialog when the consumption pager selects page 0 or 1, up to four times per
 * page as counted in DashboardPreferences. Page 0 uses the last-bill text and first sample graph,
 * and page 1 uses the monthly text and second sample graph. Each page also checks an activity
 * flag, isSkipBack for page 0 and isPendingUpdate for page 1, shows the dialog only when it reads
 * false, and then calls the matching setter. Selecting pages 2 or 3 does nothing.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import androidx.viewpager.widget.ViewPager;

import com.elratia.perakende.mobilislem.R;

import app.prefs.DashboardPreferences;

final class ConsumptionPageChangeListener implements ViewPager.OnPageChangeListener {

    private final ConsumptionIntroFragment consumptionFragment;

    ConsumptionPageChangeListener(final ConsumptionIntroFragment fragment) {
        consumptionFragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(final int position) {
        boolean first = false;
        if (position != 0) {
            if (position == 1) {
                boolean second = false;
                // Counter values 0 to 3 allow the dialog, and the counter grows only when the
                // dialog is shown; at 3 it shows and becomes 4, after which it stops.
                if (consumptionFragment.viewCounter.getScreenSecond() < 4) {
                    second = true;
                }

                if (second && !consumptionFragment.mActivity.isPendingUpdate()) {
                    ConsumptionIntroFragment.showProgressDialog(consumptionFragment, R.string.consumption_background_monthly, consumptionFragment.customerSession.getAccountTitle(), R.drawable.sample_second_graph);
                    DashboardPreferences counter = consumptionFragment.viewCounter;
                    counter.setScreenSecond(counter.getScreenSecond() + 1);
                }

                // Called whether or not the dialog was shown, just as setSkipBack is for page 0.
                consumptionFragment.mActivity.setPendingUpdate();
            }
        } else {
            if (consumptionFragment.viewCounter.getScreenOne() < 4) {
                first = true;
            }

            if (first && !consumptionFragment.mActivity.isSkipBack()) {
                ConsumptionIntroFragment.showProgressDialog(consumptionFragment, R.string.consumption_your_last_bill_text, consumptionFragment.customerSession.getAccountTitle(), R.drawable.sample_first_graph);
                DashboardPreferences counter = consumptionFragment.viewCounter;
                counter.setScreenOne(counter.getScreenOne() + 1);
            }

            consumptionFragment.mActivity.setSkipBack();
        }

    }
}
