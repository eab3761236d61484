/*
 * Records a rating of 3 in the completed fragment's pendingCountA, sets flagA, and unchecks the
 * other four buttons of the first group.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;
import android.widget.RadioButton;

final class RatingOption3Listener implements View.OnClickListener {
    final DischargeProcessCompletedFragment fragment;
    final RadioButton firstButton;
    final RadioButton secondButton;
    final RadioButton thirdButton;
    final RadioButton fourthButton;

    /**
     * The arguments skip button three, so thirdButton here holds button four and fourthButton
     * holds button five.
     */
    RatingOption3Listener(DischargeProcessCompletedFragment fragment, RadioButton one, RadioButton two, RadioButton four, RadioButton five) {
        this.fragment = fragment;
        this.firstButton = one;
        this.secondButton = two;
        this.thirdButton = four;
        this.fourthButton = five;
    }

    @Override
    public void onClick(View v) {
        fragment.pendingCountA = 3;
        fragment.flagA = true;
        firstButton.setChecked(false);
        secondButton.setChecked(false);
        thirdButton.setChecked(false);
        fourthButton.setChecked(false);
    }
}
