/*
 * Records a rating of 2 in the completed fragment's pendingCountA, sets flagA, and unchecks the
 * other four buttons of the first group.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;
import android.widget.RadioButton;

final class RatingOption2Listener implements View.OnClickListener {
    final DischargeProcessCompletedFragment fragment;
    final RadioButton firstButton;
    final RadioButton secondButton;
    final RadioButton thirdButton;
    final RadioButton fourthButton;

    RatingOption2Listener(DischargeProcessCompletedFragment fragment, RadioButton one, RadioButton three, RadioButton four, RadioButton five) {
        this.fragment = fragment;
        this.firstButton = one;
        this.secondButton = three;
        this.thirdButton = four;
        this.fourthButton = five;
    }

    @Override
    public void onClick(View v) {
        // Example: picking 4 and then 2 leaves pendingCountA at 2. flagA stays true because this
        // listener never clears it.
        fragment.pendingCountA = 2;
        fragment.flagA = true;
        firstButton.setChecked(false);
        secondButton.setChecked(false);
        thirdButton.setChecked(false);
        fourthButton.setChecked(false);
    }
}
