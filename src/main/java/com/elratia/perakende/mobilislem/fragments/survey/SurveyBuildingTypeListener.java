/*
 * Reacts to the survey's building-type spinner. It resets the collected answers and shows either
 * the home or the workplace question set, or it hides those questions when the entry with key 0 is
 * chosen.
 */
package com.elratia.perakende.mobilislem.fragments.survey;

import android.view.View;
import android.widget.AdapterView;

import com.elratia.perakende.mobilislem.nmodel.SurveyQuestionAnswerModel;

final class SurveyBuildingTypeListener implements AdapterView.OnItemSelectedListener {
    final SurveyFormFragment fragment;

    SurveyBuildingTypeListener(SurveyFormFragment surveyFormFragment) {
        fragment = surveyFormFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the same list the spinner's adapter was built from in
        // onActivityCreated, so the two must stay in the same order.
        SurveyQuestionAnswerModel selectedItem = (SurveyQuestionAnswerModel) fragment.questionModel.getBuildingType().getAnswers().get(position);
        if (selectedItem.getKey() != 0) {
            // Clearing first drops keys from an earlier choice, so switching between home and
            // workplace never submits answers from both. 0 is View.VISIBLE, and the other branch
            // passes 8, View.GONE.
            SurveyFormFragment.getAnswerIds(fragment).clear();
            SurveyFormFragment.setHomeFieldsVisibility(fragment, 0);
            // key 1 is a home, any other key a workplace
            if (selectedItem.getKey() == 1) {
                SurveyFormFragment.setupHomeSurvey(fragment);
            } else {
                SurveyFormFragment.setupWorkSurvey(fragment);
            }
        } else {
            SurveyFormFragment.setHomeFieldsVisibility(fragment, 8);
        }

    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
