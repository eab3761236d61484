/*
 * Swaps the customer-type form when the radio group changes. One block becomes visible and the
 * other gone, the personal fields are cleared, ozelKisiAktif is set and updateNextButton gets a
 * mode number.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.RequiresApi;

import com.elratia.perakende.mobilislem.R;

final class CustomerTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final OnboardCustomerData data;

    CustomerTypeChangeListener(OnboardCustomerData data) {
        this.data = data;
    }

    @Override
    @RequiresApi(api = 21)
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // ozelradioButton is handled in the else branch; an id that matches neither button, such
        // as -1 when the group is cleared, changes nothing.
        if (i != R.id.ozelradioButton) {
            if (i == R.id.tuzelradioButton2) {
                this.data.l_tuzelKisiB.setVisibility(View.VISIBLE);
                this.data.l_ozelKisiB.setVisibility(View.GONE);
                this.data.clearPersonalFields();
                this.data.ozelKisiAktif = false;
                // Passes 1 here and 0 for ozelradioButton.
                this.data.updateNextButton(1);
            }
        } else {
            this.data.l_ozelKisiB.setVisibility(View.VISIBLE);
            this.data.l_tuzelKisiB.setVisibility(View.GONE);
            this.data.clearPersonalFields();
            // Posted so that the scroll runs after the visibility change has been laid out, when
            // cardMulkiyet.getTop reflects the new form.
            this.data.scrollView.post(new Runnable() {
                @Override
                public final void run() {
                    OnboardCustomerData onboardCustomerData = CustomerTypeChangeListener.this.data;
                    onboardCustomerData.scrollView.scrollTo(0, onboardCustomerData.cardMulkiyet.getTop());
                }
            });
            this.data.ozelKisiAktif = true;
            this.data.updateNextButton(0);
        }
    }
}
