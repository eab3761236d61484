/*
 * Click handler that writes 3 to Fragment_other_menu.visibilityState and sets secondSurveyFlag. A
 * later click on the handler for 1, 2 or 4 replaces the stored value, while the flag stays true.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;
import android.widget.RadioButton;

final class OtherMenuIOption3Listener implements View.OnClickListener {
    final RadioButton firstButton;
    final RadioButton secondButton;
    final RadioButton thirdButton;
    final RadioButton fourthButton;
    final Fragment_other_menu otherMenuFragment;

    /**
     * Stores the fragment and the four buttons that onClick will uncheck; the constructor itself
     * touches no view.
     */
    OtherMenuIOption3Listener(Fragment_other_menu otherMenuFragment, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4) {
        this.otherMenuFragment = otherMenuFragment;
        this.firstButton = radioButton;
        this.secondButton = radioButton2;
        this.thirdButton = radioButton3;
        this.fourthButton = radioButton4;
    }

    @Override
    public final void onClick(View view) {
        // Sets visibilityState to 3 and raises secondSurveyFlag. It then clears all four given buttons; any
        // button outside this set keeps its state.
        this.otherMenuFragment.visibilityState = 3;
        this.otherMenuFragment.secondSurveyFlag = true;
        this.firstButton.setChecked(false);
        this.secondButton.setChecked(false);
        this.thirdButton.setChecked(false);
        this.fourthButton.setChecked(false);
    }
}
