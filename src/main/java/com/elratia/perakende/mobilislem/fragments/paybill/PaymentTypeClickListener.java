/*
 * When its view is clicked, stores 4 as the survey fragment's third answer, marks that answer as
 * given, and unchecks all four radio buttons passed in.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.RadioButton;

final class PaymentTypeClickListener implements View.OnClickListener {
    final PaymentSurveyFragment paymentTypeFragment;
    final RadioButton firstRadio;
    final RadioButton secondRadio;
    final RadioButton thirdRadio;
    final RadioButton fourthRadio;

    PaymentTypeClickListener(PaymentSurveyFragment paymentTypeFragment, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4) {
        this.paymentTypeFragment = paymentTypeFragment;
        this.firstRadio = radioButton;
        this.secondRadio = radioButton2;
        this.thirdRadio = radioButton3;
        this.fourthRadio = radioButton4;
    }

    @Override
    public void onClick(View view) {
        // The value is written straight to the fragment's fields. Clearing all four radios leaves
        // none of them checked alongside this choice.
        this.paymentTypeFragment.answer3 = 4;
        this.paymentTypeFragment.answered3 = true;
        this.firstRadio.setChecked(false);
        this.secondRadio.setChecked(false);
        this.thirdRadio.setChecked(false);
        this.fourthRadio.setChecked(false);
    }
}
