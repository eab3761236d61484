/*
 * Records a rating of 4 in the completed fragment's pendingCountA, sets flagA, and unchecks the
 * other four buttons of the first group.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;
import android.widget.RadioButton;

final class RatingOption4Listener implements View.OnClickListener {
    final DischargeProcessCompletedFragment fragment;
    final RadioButton firstButton;
    final RadioButton secondButton;
    final RadioButton thirdButton;
    final RadioButton fourthButton;

    /**
     * The arguments skip button four, so thirdButton holds button three and fourthButton holds
     * button five.
     */
    RatingOption4Listener(DischargeProcessCompletedFragment fragment, RadioButton one, RadioButton two, RadioButton three, RadioButton five) {
        this.fragment = fragment;
        this.firstButton = one;
        this.secondButton = two;
        this.thirdButton = three;
        this.fourthButton = five;
    }

    @Override
    public void onClick(View v) {
        fragment.pendingCountA = 4;
        fragment.flagA = true;
        firstButton.setChecked(false);
        secondButton.setChecked(false);
        thirdButton.setChecked(false);
        fourthButton.setChecked(false);
    }
}
