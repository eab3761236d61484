/*
 * Click handler for one choice of the survey's second question. It records 3 as answer2 on
 * PaymentSurveyFragment, marks that question answered and unchecks the four radio buttons given at
 * construction.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.RadioButton;

final class ChannelOption3Listener implements View.OnClickListener {
    final PaymentSurveyFragment owner;
    final RadioButton firstRadio;
    final RadioButton secondRadio;
    final RadioButton thirdRadio;
    final RadioButton fourthRadio;

    ChannelOption3Listener(PaymentSurveyFragment owner, RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio, RadioButton fourthRadio) {
        this.owner = owner;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.fourthRadio = fourthRadio;
    }

    @Override
    public void onClick(View view) {
        owner.answer2 = 3;
        owner.answered2 = true;
        // The clicked view is never read, so only the fixed value 3 tells this listener apart; all
        // four given buttons are cleared, the clicked one included if it is among them.
        firstRadio.setChecked(false);
        secondRadio.setChecked(false);
        thirdRadio.setChecked(false);
        fourthRadio.setChecked(false);
    }
}
