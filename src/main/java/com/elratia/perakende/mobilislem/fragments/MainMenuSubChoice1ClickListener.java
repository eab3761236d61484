/*
 * Sets answer3 to 1 and isInvoiceVisible to true on MainMenuFragment, then unchecks each of the
 * four RadioButtons passed in.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;
import android.widget.RadioButton;

// Selects answer 1 of the second question and clears the other options
final class MainMenuSubChoice1ClickListener implements View.OnClickListener {
    final MainMenuFragment fragment;
    final RadioButton firstButton;
    final RadioButton secondButton;
    final RadioButton thirdButton;
    final RadioButton fourthButton;

    MainMenuSubChoice1ClickListener(MainMenuFragment fragment, RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton, RadioButton fourthButton) {
        this.fragment = fragment;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @Override
    public final void onClick(View view) {
        // answer3 holds a single value, so whichever of these options is tapped last wins; the
        // four buttons are cleared on every tap, including repeated taps on the same option.
        fragment.answer3 = 1;
        fragment.isInvoiceVisible = true;
        firstButton.setChecked(false);
        secondButton.setChecked(false);
        thirdButton.setChecked(false);
        fourthButton.setChecked(false);
    }
}
