/*
 * Sets surveyStep to 1 and thirdSurveyFlag to true on Fragment_other_menu, then unchecks the four
 * RadioButtons received at construction.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;
import android.widget.RadioButton;

// Selects answer 1 of the second question and clears the other options
final class OtherMenuChoice1ClickListener implements View.OnClickListener {
    final Fragment_other_menu fragment;
    final RadioButton firstButton;
    final RadioButton secondButton;
    final RadioButton thirdButton;
    final RadioButton fourthButton;

    OtherMenuChoice1ClickListener(Fragment_other_menu fragment, RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton, RadioButton fourthButton) {
        this.fragment = fragment;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @Override
    public final void onClick(View view) {
        // Each option listener overwrites surveyStep, so it holds the option tapped last; this
        // listener only ever sets thirdSurveyFlag to true.
        fragment.surveyStep = 1;
        fragment.thirdSurveyFlag = true;
        firstButton.setChecked(false);
        secondButton.setChecked(false);
        thirdButton.setChecked(false);
        fourthButton.setChecked(false);
    }
}
