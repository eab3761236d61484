/*
 * Click handler for the fifth button of the third rating group on the payment survey: it records
 * rating 5 as answer3, marks that question answered, and unchecks the group's other four buttons
 * passed in by the fragment.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.RadioButton;

final class PaymentSurveyGroup3Option5Listener implements View.OnClickListener {
    final PaymentSurveyFragment fragment;
    final RadioButton option1;
    final RadioButton option2;
    final RadioButton option3;
    final RadioButton option4;

    PaymentSurveyGroup3Option5Listener(PaymentSurveyFragment fragment, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4) {
        this.fragment = fragment;
        this.option1 = radioButton;
        this.option2 = radioButton2;
        this.option3 = radioButton3;
        this.option4 = radioButton4;
    }

    @Override
    public final void onClick(View view) {
        // Setting answered3, together with the other two flags, is what lets the survey's second
        // page enable its submit button.
        this.fragment.answer3 = 5;
        this.fragment.answered3 = true;
        this.option1.setChecked(false);
        this.option2.setChecked(false);
        this.option3.setChecked(false);
        this.option4.setChecked(false);
    }
}
