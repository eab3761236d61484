/*
 * Writes 5 into answer2 on MainMenuFragment, raises isSurveyRequested and then clears the checked
 * state of the four RadioButtons given at construction, whichever buttons the caller chose.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;
import android.widget.RadioButton;

// Selects answer 5 of the first question and clears the other options
final class MainMenuChoice5ClickListener implements View.OnClickListener {
    final MainMenuFragment fragment;
    final RadioButton firstButton;
    final RadioButton secondButton;
    final RadioButton thirdButton;
    final RadioButton fourthButton;

    MainMenuChoice5ClickListener(MainMenuFragment fragment, RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton, RadioButton fourthButton) {
        this.fragment = fragment;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @Override
    public final void onClick(View view) {
        // Once set, isSurveyRequested is not reset by this listener; only the answer value changes
        // between taps on the sibling options.
        fragment.answer2 = 5;
        fragment.isSurveyRequested = true;
        firstButton.setChecked(false);
        secondButton.setChecked(false);
        thirdButton.setChecked(false);
        fourthButton.setChecked(false);
    }
}
