/*
 * Click handler that writes 5 to MainMenuFragment.answer1 and sets isContractsLoaded. The handlers
 * for 3 and 4 write 3 and 4 to the same field, so whichever runs last decides the stored answer.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;
import android.widget.RadioButton;

final class MainMenuLOption5Listener implements View.OnClickListener {
    final RadioButton firstButton;
    final RadioButton secondButton;
    final RadioButton thirdButton;
    final RadioButton fourthButton;
    final MainMenuFragment mainMenuFragment;

    MainMenuLOption5Listener(MainMenuFragment mainMenuFragment, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4) {
        this.mainMenuFragment = mainMenuFragment;
        this.firstButton = radioButton;
        this.secondButton = radioButton2;
        this.thirdButton = radioButton3;
        this.fourthButton = radioButton4;
    }

    @Override
    public final void onClick(View view) {
        this.mainMenuFragment.answer1 = 5;
        this.mainMenuFragment.isContractsLoaded = true;
        // All four buttons passed in are unchecked; a null button here would throw on click.
        this.firstButton.setChecked(false);
        this.secondButton.setChecked(false);
        this.thirdButton.setChecked(false);
        this.fourthButton.setChecked(false);
    }
}
