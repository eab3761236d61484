/*
 * Handles the three buttons of the new-customer slider: type 0 steps the pager back, 1 steps it
 * forward, and any other type opens contract approval.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import android.view.View;

public final class SliderClickListener implements View.OnClickListener {
    public final int type;

    public SliderClickListener(DCNewCustomerSliderFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    public final DCNewCustomerSliderFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                DCNewCustomerSliderFragment fragment = this.fragment;
                int currentItem = fragment.viewPager.getCurrentItem();
                if (currentItem < fragment.dots.getTabCount() + 1) {
                    // On the first page this asks for index -1, which ViewPager clamps to 0, so
                    // the back button has no effect there.
                    fragment.viewPager.setCurrentItem(currentItem - 1);
                    return;
                }
                return;
            }
            case 1: {
                DCNewCustomerSliderFragment fragment = this.fragment;
                int currentItem = fragment.viewPager.getCurrentItem();
                // Forward stops at the last dot: with 3 tabs, page 1 moves to 2 but page 2 stays,
                // since 2 is not below 2.
                if (currentItem < fragment.dots.getTabCount() - 1) {
                    fragment.viewPager.setCurrentItem(currentItem + 1);
                    return;
                }
                return;
            }
            default:
                DCNewCustomerSliderFragment.openContractApproval(this.fragment);
                return;
        }
    }
}
