/*
 * Records a rating of 1 in the completed fragment's pendingCountA and sets flagA, one of the three
 * flags the page change listener needs before it enables submit. It then unchecks the other four
 * buttons in the first group.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;
import android.widget.RadioButton;

final class RatingOption1Listener implements View.OnClickListener {
    final DischargeProcessCompletedFragment fragment;
    final RadioButton firstButton;
    final RadioButton secondButton;
    final RadioButton thirdButton;
    final RadioButton fourthButton;

    RatingOption1Listener(DischargeProcessCompletedFragment fragment, RadioButton two, RadioButton three, RadioButton four, RadioButton five) {
        this.fragment = fragment;
        // The field names count the other buttons, not ratings, so firstButton holds button two
        // and fourthButton holds button five.
        this.firstButton = two;
        this.secondButton = three;
        this.thirdButton = four;
        this.fourthButton = five;
    }

    @Override
    public void onClick(View v) {
        fragment.pendingCountA = 1;
        fragment.flagA = true;
        firstButton.setChecked(false);
        secondButton.setChecked(false);
        thirdButton.setChecked(false);
        fourthButton.setChecked(false);
    }
}
