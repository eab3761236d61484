/*
 * Moves the summary fragment's ViewPager one page back or forward when a navigation view is
 * clicked, hiding the keyboard first. The direction code fixed at construction chooses: 0 goes
 * back, any other value goes forward.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class PagerNavigationListener implements View.OnClickListener {
    public final int direction;
    public final DCOldCustomerSumaryFragment fragment;
    public final ViewPager pager;

    public PagerNavigationListener(DCOldCustomerSumaryFragment fragment, ViewPager pager, int direction) {
        this.direction = direction;
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public final void onClick(View view) {
        switch (direction) {
            case 0:
                {
                    // Go to the previous page
                    DCOldCustomerSumaryFragment fragment = this.fragment;
                    ViewPager pager = this.pager;
                    fragment.hideKeyboard(view);
                    // The new index is not bounded here; ViewPager clamps it, so on page 0 a back
                    // tap computes -1 and stays on page 0.
                    pager.setCurrentItem(pager.getCurrentItem() - 1, true);
                    return;
                }
            default:
                {
                    // Go to the next page
                    DCOldCustomerSumaryFragment fragment = this.fragment;
                    ViewPager pager = this.pager;
                    fragment.hideKeyboard(view);
                    // Passing true animates the move. On the last page the forward index, for
                    // example 3 of pages 0 to 2, is clamped back to 2.
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                    return;
                }
        }
    }
}
