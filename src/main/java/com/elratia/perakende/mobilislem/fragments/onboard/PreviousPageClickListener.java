/*
 * Hides the keyboard, then moves the survey pager back one page with a smooth scroll; on page 0
 * setCurrentItem clamps the requested -1, so the pager stays.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

final class PreviousPageClickListener implements View.OnClickListener {
    final SubscriptionSummaryFragment summaryFragment;
    final ViewPager pager;

    PreviousPageClickListener(SubscriptionSummaryFragment fragment, ViewPager pager) {
        this.summaryFragment = fragment;
        this.pager = pager;
    }

    @Override
    public final void onClick(View v) {
        this.summaryFragment.hideKeyboard(v);
        ViewPager viewPager2 = this.pager;
        viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1, true);
    }
}
