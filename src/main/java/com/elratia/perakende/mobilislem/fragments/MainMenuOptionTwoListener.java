/*
 * When its radio button is tapped, stores choice 2 in the fragment's answer1, sets the fragment's
 * isContractsLoaded flag, and unchecks the four buttons it was given. PagerChangeListener gives it
 * the other four members of the tapped button's group.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;
import android.widget.RadioButton;

final class MainMenuOptionTwoListener implements View.OnClickListener {
    final MainMenuFragment fragment;
    final RadioButton optionOneButton;
    final RadioButton optionTwoButton;
    final RadioButton optionThreeButton;
    final RadioButton optionFourButton;

    MainMenuOptionTwoListener(MainMenuFragment fragment, RadioButton optionOneButton, RadioButton optionTwoButton, RadioButton optionThreeButton, RadioButton optionFourButton) {
        this.fragment = fragment;
        this.optionOneButton = optionOneButton;
        this.optionTwoButton = optionTwoButton;
        this.optionThreeButton = optionThreeButton;
        this.optionFourButton = optionFourButton;
    }

    @Override
    public final void onClick(View v) {
        fragment.answer1 = 2;
        // isContractsLoaded is one of the flags PagerChangeListener requires before it enables the
        // survey's complete button.
        fragment.isContractsLoaded = true;
        optionOneButton.setChecked(false);
        optionTwoButton.setChecked(false);
        optionThreeButton.setChecked(false);
        optionFourButton.setChecked(false);
    }
}
