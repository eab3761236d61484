/*
 * Hides the keyboard, then moves the survey pager forward one page with a smooth scroll; past the
 * last page setCurrentItem clamps the index, so nothing moves.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

final class NextPageClickListener implements View.OnClickListener {
    final SubscriptionSummaryFragment summaryFragment;
    final ViewPager pager;

    NextPageClickListener(SubscriptionSummaryFragment fragment, ViewPager pager) {
        this.summaryFragment = fragment;
        this.pager = pager;
    }

    @Override
    public final void onClick(View v) {
        this.summaryFragment.hideKeyboard(v);
        ViewPager viewPager2 = this.pager;
        viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
    }
}
