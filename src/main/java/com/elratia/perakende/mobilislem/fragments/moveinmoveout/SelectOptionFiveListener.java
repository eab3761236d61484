/*
 * Handles a click on the fifth option. It records 5 in the fragment's pendingCountA, sets flagA,
 * and unchecks the four other option buttons it was given.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;
import android.widget.RadioButton;

final class SelectOptionFiveListener implements View.OnClickListener{
    final DischargeProcessCompletedFragment fragment;
    final RadioButton optionOne;
    final RadioButton optionTwo;
    final RadioButton optionThree;
    final RadioButton optionFour;

    SelectOptionFiveListener(DischargeProcessCompletedFragment fragment, RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree, RadioButton optionFour) {
        this.fragment = fragment;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
    }

    @Override
    public void onClick(View v) {
        // The fragment fields have package visibility, which lets this listener write them
        // directly.
        fragment.pendingCountA = 5;
        fragment.flagA = true;
        optionOne.setChecked(false);
        optionTwo.setChecked(false);
        optionThree.setChecked(false);
        optionFour.setChecked(false);
    }
}
