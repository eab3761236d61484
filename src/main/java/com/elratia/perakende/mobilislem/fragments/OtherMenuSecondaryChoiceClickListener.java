/*
 * Assigns 5 to visibilityState and true to secondSurveyFlag on Fragment_other_menu, then clears
 * the checked state of the four RadioButtons passed in.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;
import android.widget.RadioButton;

// Selects answer 5 of the first question and clears the other options
final class OtherMenuSecondaryChoiceClickListener implements View.OnClickListener {
    final Fragment_other_menu fragment;
    final RadioButton firstButton;
    final RadioButton secondButton;
    final RadioButton thirdButton;
    final RadioButton fourthButton;

    OtherMenuSecondaryChoiceClickListener(Fragment_other_menu fragment, RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton, RadioButton fourthButton) {
        this.fragment = fragment;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @Override
    public final void onClick(View view) {
        // Unlike the surveyStep options, this listener writes visibilityState and
        // secondSurveyFlag, so it leaves surveyStep and thirdSurveyFlag unchanged.
        fragment.visibilityState = 5;
        fragment.secondSurveyFlag = true;
        firstButton.setChecked(false);
        secondButton.setChecked(false);
        thirdButton.setChecked(false);
        fourthButton.setChecked(false);
    }
}
