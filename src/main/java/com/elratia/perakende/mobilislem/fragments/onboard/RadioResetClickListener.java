/*
 * Click handler for the fifth button of the third survey group. It stores answer3 as 5, sets
 * answer8Set and unchecks the four other buttons it was given, so the separate radio buttons act
 * as one choice.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;
import android.widget.RadioButton;

final class RadioResetClickListener implements View.OnClickListener {
    final SubscriptionSummaryFragment summaryFragment;
    final RadioButton radioButton1;
    final RadioButton radioButton2;
    final RadioButton radioButton3;
    final RadioButton radioButton4;

    RadioResetClickListener(SubscriptionSummaryFragment fragment, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4) {
        this.summaryFragment = fragment;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
    }

    @Override
    public final void onClick(View v) {
        this.summaryFragment.answer3 = 5;
        // answer8Set is one of the three flags SurveyPageChangeListener checks before enabling the
        // survey complete button.
        this.summaryFragment.answer8Set = true;
        this.radioButton1.setChecked(false);
        this.radioButton2.setChecked(false);
        this.radioButton3.setChecked(false);
        this.radioButton4.setChecked(false);
    }
}
