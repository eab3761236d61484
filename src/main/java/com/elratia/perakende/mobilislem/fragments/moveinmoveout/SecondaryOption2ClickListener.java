/*
 * Handles the answer-2 choice for survey question C on the discharge completion screen. It stores
 * the answer on the fragment and unchecks the four radio buttons it was given.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;
import android.widget.RadioButton;

final class SecondaryOption2ClickListener implements View.OnClickListener {

    final DischargeProcessCompletedFragment fragment;
    final RadioButton radio1;
    final RadioButton radio2;
    final RadioButton radio3;
    final RadioButton radio4;

    SecondaryOption2ClickListener(final DischargeProcessCompletedFragment fragment, final RadioButton radio1, final RadioButton radio2, final RadioButton radio3, final RadioButton radio4) {
        this.fragment = fragment;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radio4 = radio4;
    }

    @Override
    public void onClick(final View v) {
        // Stores 2 in pendingCountC, which SurveySubmitClickListener submits as answer 3. flagC
        // becomes true.
        fragment.pendingCountC = 2;
        fragment.flagC = true;
        // Clearing the other four buttons leaves this option as the only one marked.
        radio1.setChecked(false);
        radio2.setChecked(false);
        radio3.setChecked(false);
        radio4.setChecked(false);
    }
}
