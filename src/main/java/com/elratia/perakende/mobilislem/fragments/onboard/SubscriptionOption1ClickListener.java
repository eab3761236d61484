/*
 * Records choice 1 in the fragment's answer1 field when clicked and raises its answer6Set flag. It
 * then unchecks all four radio buttons it was given.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;
import android.widget.RadioButton;

final class SubscriptionOption1ClickListener implements View.OnClickListener {
    final RadioButton firstButton;
    final RadioButton fourthButton;
    final SubscriptionSummaryFragment fragment;
    final RadioButton secondButton;
    final RadioButton thirdButton;

    SubscriptionOption1ClickListener(SubscriptionSummaryFragment fragment, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4) {
        this.fragment = fragment;
        this.firstButton = rb1;
        this.secondButton = rb2;
        this.thirdButton = rb3;
        this.fourthButton = rb4;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.answer1 = 1;
        this.fragment.answer6Set = true;
        // The fields are written before the buttons are cleared, and this listener checks none of
        // the four, including the first.
        this.firstButton.setChecked(false);
        this.secondButton.setChecked(false);
        this.thirdButton.setChecked(false);
        this.fourthButton.setChecked(false);
    }
}
