/*
 * Handles a click on the first option of Fragment_other_menu. It records position 1 and sets
 * firstSurveyFlag on the fragment, then unchecks the four radio buttons it was given.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;
import android.widget.RadioButton;

final class OtherMenuOption1Listener implements View.OnClickListener {
    final Fragment_other_menu fragment;
    final RadioButton radioButton1;
    final RadioButton radioButton2;
    final RadioButton radioButton3;
    final RadioButton radioButton4;

    OtherMenuOption1Listener(Fragment_other_menu fragment,
                                    RadioButton radioButton1,
                                    RadioButton radioButton2,
                                    RadioButton radioButton3,
                                    RadioButton radioButton4) {
        this.fragment = fragment;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
    }

    @Override
    public void onClick(View v) {
        // The value is written straight to the shared fragment, so whichever option listener fires
        // last decides the stored position.
        fragment.selectedPosition = 1;
        fragment.firstSurveyFlag = true;
        // All four buttons are cleared, so no radio button passed in stays checked after this
        // option is chosen.
        radioButton1.setChecked(false);
        radioButton2.setChecked(false);
        radioButton3.setChecked(false);
        radioButton4.setChecked(false);
    }
}
