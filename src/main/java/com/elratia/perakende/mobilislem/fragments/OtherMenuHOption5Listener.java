/*
 * Click handler for a Fragment_other_menu question whose choice is 5. It shares selectedPosition
 * and firstSurveyFlag with the handler for 4, so whichever is clicked last decides the stored
 * value.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;
import android.widget.RadioButton;

final class OtherMenuHOption5Listener implements View.OnClickListener {
    /**
     * onClick calls setChecked on each of these buttons, so none of them may be null.
     */
    final RadioButton firstButton;
    final RadioButton secondButton;
    final RadioButton thirdButton;
    final RadioButton fourthButton;
    final Fragment_other_menu otherMenuFragment;

    /**
     * The constructor only keeps references; no field or button changes until a click arrives.
     */
    OtherMenuHOption5Listener(Fragment_other_menu otherMenuFragment, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4) {
        this.otherMenuFragment = otherMenuFragment;
        this.firstButton = radioButton;
        this.secondButton = radioButton2;
        this.thirdButton = radioButton3;
        this.fourthButton = radioButton4;
    }

    @Override
    public final void onClick(View view) {
        // Stores 5 in selectedPosition and raises firstSurveyFlag. It then clears all four given buttons;
        // any button outside this set keeps its state.
        this.otherMenuFragment.selectedPosition = 5;
        this.otherMenuFragment.firstSurveyFlag = true;
        this.firstButton.setChecked(false);
        this.secondButton.setChecked(false);
        this.thirdButton.setChecked(false);
        this.fourthButton.setChecked(false);
    }
}
