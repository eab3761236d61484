/*
 * Click handler for one choice of the survey's first question. It records 5 as answer1 on
 * PaymentSurveyFragment, marks that question answered and unchecks the four radio buttons given at
 * construction.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.RadioButton;

final class KindOption5Listener implements View.OnClickListener {
    final PaymentSurveyFragment owner;
    final RadioButton firstRadio;
    final RadioButton secondRadio;
    final RadioButton thirdRadio;
    final RadioButton fourthRadio;

    KindOption5Listener(PaymentSurveyFragment owner, RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio, RadioButton fourthRadio) {
        this.owner = owner;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.fourthRadio = fourthRadio;
    }

    @Override
    public void onClick(View view) {
        owner.answer1 = 5;
        owner.answered1 = true;
        // The clicked view is never read, so only the fixed value 5 distinguishes this listener;
        // all four given buttons are cleared.
        firstRadio.setChecked(false);
        secondRadio.setChecked(false);
        thirdRadio.setChecked(false);
        fourthRadio.setChecked(false);
    }
}
