/*
 * Handles a click on the first option. It records 1 in the fragment's pendingCountB, sets flagB,
 * and unchecks the four other option buttons it was given.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;
import android.widget.RadioButton;

final class SelectOptionOneListener implements View.OnClickListener{
    final DischargeProcessCompletedFragment fragment;
    final RadioButton optionOne;
    final RadioButton optionTwo;
    final RadioButton optionThree;
    final RadioButton optionFour;

    SelectOptionOneListener(DischargeProcessCompletedFragment fragment, RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree, RadioButton optionFour) {
        this.fragment = fragment;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
    }

    @Override
    public void onClick(View v) {
        // This listener writes the B fields, not the A fields that SelectOptionFiveListener sets.
        // The buttons it unchecks are whichever four the caller passes in.
        fragment.pendingCountB = 1;
        fragment.flagB = true;
        optionOne.setChecked(false);
        optionTwo.setChecked(false);
        optionThree.setChecked(false);
        optionFour.setChecked(false);

    }
}
