/*
 * Click handler that holds one MainMenuFragment and four RadioButtons. When its view is clicked,
 * it writes the fragment's shared answer fields and then unchecks all four buttons, in that order.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;
import android.widget.RadioButton;

/**
 * Handles the third option of the M group on the main menu.
 */
final class MainMenuMOption3Listener implements View.OnClickListener {
    final RadioButton firstButton;
    final RadioButton secondButton;
    final RadioButton thirdButton;
    final RadioButton fourthButton;
    /**
     * Held by reference, so the fields written in onClick change this very fragment instance.
     */
    final MainMenuFragment mainMenuFragment;

    /**
     * The four buttons are stored in the order given; onClick treats them alike, so swapping them
     * changes nothing.
     */
    MainMenuMOption3Listener(MainMenuFragment mainMenuFragment, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4) {
        this.mainMenuFragment = mainMenuFragment;
        this.firstButton = radioButton;
        this.secondButton = radioButton2;
        this.thirdButton = radioButton3;
        this.fourthButton = radioButton4;
    }

    @Override
    public final void onClick(View view) {
        // Records answer2 as 3 and sets isSurveyRequested. Then all four given buttons are
        // cleared, so only buttons outside this set stay checked.
        this.mainMenuFragment.answer2 = 3;
        this.mainMenuFragment.isSurveyRequested = true;
        this.firstButton.setChecked(false);
        this.secondButton.setChecked(false);
        this.thirdButton.setChecked(false);
        this.fourthButton.setChecked(false);
    }
}
