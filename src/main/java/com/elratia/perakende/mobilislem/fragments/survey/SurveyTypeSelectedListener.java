/*
 * Records the key of the chosen home or workplace type in the survey form's answer list.
 */
package com.elratia.perakende.mobilislem.fragments.survey;

import android.view.View;
import android.widget.AdapterView;

import com.elratia.perakende.mobilislem.nmodel.SurveyQuestionAnswerModel;

final class SurveyTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final SurveyFormFragment fragment;

    SurveyTypeSelectedListener(SurveyFormFragment surveyFormFragment) {
        fragment = surveyFormFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Building-type position 1 means this spinner holds house types. Any other position reads
        // the workplace list, matching the adapter set by setupHomeSurvey or setupWorkSurvey.
        // Earlier picks stay in the list, and a key of 0 is skipped by selectAnswer.
        if (fragment.spBuildingType.getSelectedItemPosition() == 1) {
            SurveyFormFragment.selectAnswer(fragment, ((SurveyQuestionAnswerModel) fragment.questionModel.getHouseType().getAnswers().get(position)).getKey());
        } else {
            SurveyFormFragment.selectAnswer(fragment, ((SurveyQuestionAnswerModel) fragment.questionModel.getWorkPlaceType().getAnswers().get(position)).getKey());
        }

    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
