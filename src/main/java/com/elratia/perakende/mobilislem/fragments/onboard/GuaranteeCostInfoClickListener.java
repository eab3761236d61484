/*
 * Toggles the guarantee-cost info panel of OnboardCustomerData, with pdfGonderildiMi holding which
 * state the next click produces. One click shows the panel, its triangle marker and the info_icon
 * image, then scrolls to the panel. The next click hides them and shows info_3x.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;

import com.elratia.perakende.mobilislem.R;

final class GuaranteeCostInfoClickListener implements View.OnClickListener {
    final OnboardCustomerData customerData;

    GuaranteeCostInfoClickListener(OnboardCustomerData onboardCustomerData) {
        this.customerData = onboardCustomerData;
    }

    @Override
    public final void onClick(View view) {
        // pdfGonderildiMi doubles as the toggle. When true, the info panel is hidden and this click shows
        // it.
        if (this.customerData.pdfGonderildiMi) {
            this.customerData.guaranteeCostInfoIcon.setImageResource(R.drawable.info_icon);
            this.customerData.guaranteeCostInfoIconTriangle.setVisibility(0);
            this.customerData.guaranteeCost_InfoLayout.setVisibility(0);
            this.customerData.pdfGonderildiMi = false;
            // The scroll is posted rather than run at once, so it happens after this handler
            // returns and the visibility changes have been applied.
            this.customerData.scrollView.post(new Runnable() {
                @Override
                public final void run() {
                    customerData.scrollView.scrollTo(0, customerData.guaranteeCostLayout.getBottom());
                }
            });
            return;
        }
        this.customerData.guaranteeCostInfoIcon.setImageResource(R.drawable.info_3x);
        // 8 is View.GONE, so the hidden panel and its marker take no space in the layout.
        this.customerData.guaranteeCostInfoIconTriangle.setVisibility(8);
        this.customerData.guaranteeCost_InfoLayout.setVisibility(8);
        this.customerData.pdfGonderildiMi = true;
    }
}
