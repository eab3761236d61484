/*
 * Maps a selection on this spinner to an answer key for SurveyFormFragment.selectAnswer; the
 * spinner position indexes the answer list directly, so the spinner items must follow that list's
 * order.
 */
package com.elratia.perakende.mobilislem.fragments.survey;

import android.view.View;
import android.widget.AdapterView;

final class PeopleOrWorkingSpinnerListener implements AdapterView.OnItemSelectedListener {

    final SurveyFormFragment fragment;

    PeopleOrWorkingSpinnerListener(SurveyFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Building-type position 1 reads the people-living answers; any other position reads the
        // working-count answers.
        if (fragment.spBuildingType.getSelectedItemPosition() == 1) {
            SurveyFormFragment.selectAnswer(fragment, fragment.questionModel.getPeopleLiving().getAnswers().get(position).getKey());
        } else {
            SurveyFormFragment.selectAnswer(fragment, fragment.questionModel.getWorkingCount().getAnswers().get(position).getKey());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
