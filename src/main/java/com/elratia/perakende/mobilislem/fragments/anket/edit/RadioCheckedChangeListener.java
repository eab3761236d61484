/*
 * Radio-group listener for the single-select renderer. It uses the checked id directly as an index
 * into the renderer's answer list.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import com.elratia.perakende.mobilislem.nmodel.AnswersItem;

final class RadioCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final RadioSingleSelectRenderer renderer;

    RadioCheckedChangeListener(RadioSingleSelectRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // If the answer at that index is already marked selected, the listener returns, so
        // checking the current answer again changes nothing.
        if (((AnswersItem) RadioSingleSelectRenderer.getAnswers(renderer).get(checkedId)).isIsSelected()) {
            return;
        }

        RadioSingleSelectRenderer.selectAnswerAt(renderer, checkedId);
    }
}
