/*
 * On click, records option 4 in SubscriptionSummaryFragment.answer1, sets answer6Set, and unchecks
 * all four radio buttons it was given.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;
import android.widget.RadioButton;

final class SubscriptionOptionFourListener implements View.OnClickListener {
    final SubscriptionSummaryFragment fragment;
    final RadioButton radioButtonOne;
    final RadioButton radioButtonTwo;
    final RadioButton radioButtonThree;
    final RadioButton radioButtonFour;

    SubscriptionOptionFourListener(SubscriptionSummaryFragment fragment, RadioButton radioButtonOne, RadioButton radioButtonTwo, RadioButton radioButtonThree, RadioButton radioButtonFour) {
        this.fragment = fragment;
        this.radioButtonOne = radioButtonOne;
        this.radioButtonTwo = radioButtonTwo;
        this.radioButtonThree = radioButtonThree;
        this.radioButtonFour = radioButtonFour;
    }

    @Override
    public final void onClick(View view) {
        // All four buttons are unchecked, this option's own included. Afterwards the choice is
        // held in answer1 and answer6Set rather than in any button's checked state.
        this.fragment.answer1 = 4;
        this.fragment.answer6Set = true;
        this.radioButtonOne.setChecked(false);
        this.radioButtonTwo.setChecked(false);
        this.radioButtonThree.setChecked(false);
        this.radioButtonFour.setChecked(false);
    }
}
