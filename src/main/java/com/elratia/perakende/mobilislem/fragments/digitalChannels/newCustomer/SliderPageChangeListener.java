/*
 * Updates the slider's navigation buttons whenever a page is selected. The back button is hidden
 * only on the first page and the next button only on the third. The continue button is enabled and
 * given its active background only on the third page; pages 0 and 1 disable it.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.elratia.perakende.mobilislem.R;

final class SliderPageChangeListener implements ViewPager.OnPageChangeListener {
    final DCNewCustomerSliderFragment fragment;

    SliderPageChangeListener(DCNewCustomerSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        if (position == 1) {
            this.fragment.backBtn.setVisibility(View.VISIBLE);
            this.fragment.nextBtn.setVisibility(View.VISIBLE);
            // Continue is disabled and greyed on each non-final page, so going back from page 2
            // locks it again.
            this.fragment.devamBtn.setEnabled(false);
            this.fragment.devamBtn.setBackgroundResource(R.color.mystic);
        } else if (position == 0) {
            this.fragment.backBtn.setVisibility(View.INVISIBLE);
            this.fragment.nextBtn.setVisibility(View.VISIBLE);
            this.fragment.devamBtn.setEnabled(false);
            this.fragment.devamBtn.setBackgroundResource(R.color.mystic);
        } else if (position == 2) {
            this.fragment.nextBtn.setVisibility(View.INVISIBLE);
            this.fragment.backBtn.setVisibility(View.VISIBLE);
            this.fragment.devamBtn.setEnabled(true);
            this.fragment.devamBtn.setBackgroundResource(R.drawable.appointment_success_button_background);
        }
    }
}
