/*
 * Click handler for a survey fragment: whatever view is clicked, it stores 5 as the second answer,
 * marks that answer as given, and unchecks the four radio buttons it was built with.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.RadioButton;

final class ClearRadioButtonsListener implements View.OnClickListener {
    final PaymentSurveyFragment owner;
    final RadioButton firstButton;
    final RadioButton secondButton;
    final RadioButton thirdButton;
    final RadioButton fourthButton;

    ClearRadioButtonsListener(PaymentSurveyFragment fragment, RadioButton button, RadioButton button1, RadioButton button2, RadioButton button3) {
        owner = fragment;
        firstButton = button;
        secondButton = button1;
        thirdButton = button2;
        fourthButton = button3;
    }

    @Override
    public final void onClick(View view) {
        PaymentSurveyFragment survey = owner;
        // Writes straight into the fragment's fields, so the fragment sees the new answer on its
        // next read of them.
        survey.answer2 = 5;
        survey.answered2 = true;
        firstButton.setChecked(false);
        secondButton.setChecked(false);
        thirdButton.setChecked(false);
        fourthButton.setChecked(false);
    }
}
