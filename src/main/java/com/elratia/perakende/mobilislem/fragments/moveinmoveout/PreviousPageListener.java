/*
 * Click handler that passes the clicked view to the completed fragment's hideKeyboard, then
 * animates the survey pager one page back. ViewPager clamps a negative index to 0, so on the first
 * page the move has no effect.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

final class PreviousPageListener implements View.OnClickListener {
    final DischargeProcessCompletedFragment fragment;
    final ViewPager pager;

    PreviousPageListener(DischargeProcessCompletedFragment fragment, ViewPager pager) {
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        fragment.hideKeyboard(v);
        pager.setCurrentItem(pager.getCurrentItem() - 1, true);
    }
}
