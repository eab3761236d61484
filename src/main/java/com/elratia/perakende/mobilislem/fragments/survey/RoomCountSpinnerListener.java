/*
 * Forwards a room-count spinner selection to SurveyFormFragment.selectAnswer as the answer key
 * found at the same position in the room-count answers.
 */
package com.elratia.perakende.mobilislem.fragments.survey;

import android.view.View;
import android.widget.AdapterView;

final class RoomCountSpinnerListener implements AdapterView.OnItemSelectedListener {

    final SurveyFormFragment fragment;

    RoomCountSpinnerListener(SurveyFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only building-type position 1 records a room-count answer; for any other position the
        // selection is ignored.
        if (fragment.spBuildingType.getSelectedItemPosition() == 1) {
            SurveyFormFragment.selectAnswer(fragment, fragment.questionModel.getRoomCount().getAnswers().get(position).getKey());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
