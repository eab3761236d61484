/*
 * Records answer 3 for the third survey question on owner, marks that question answered and
 * unchecks four given radio buttons. It mirrors PaymentTypeTwoClickListener, which records 2.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.RadioButton;

final class PaymentTypeThreeClickListener implements View.OnClickListener {

    final PaymentSurveyFragment owner;
    final RadioButton radioButton1;
    final RadioButton radioButton2;
    final RadioButton radioButton3;
    final RadioButton radioButton4;

    PaymentTypeThreeClickListener(
        final PaymentSurveyFragment fragment,
        final RadioButton radioButton1,
        final RadioButton radioButton2,
        final RadioButton radioButton3,
        final RadioButton radioButton4)
    {
        this.owner = fragment;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
    }

    @Override
    public final void onClick(final View view) {
        // The value is written to the shared answer3 field, so the last clicked option wins for
        // this question.
        owner.answer3 = 3;
        // answered3 is set together with the value, so a tap always leaves the question marked
        // answered.
        owner.answered3 = true;
        // All four passed buttons are cleared, so none of them stays shown as chosen next to this
        // option.
        radioButton1.setChecked(false);
        radioButton2.setChecked(false);
        radioButton3.setChecked(false);
        radioButton4.setChecked(false);
    }
}
