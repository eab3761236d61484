/*
 * Maps a size-spinner selection to a survey answer key and passes it to
 * SurveyFormFragment.selectAnswer, using the spinner position as an index into the chosen
 * question's answer list.
 */
package com.elratia.perakende.mobilislem.fragments.survey;

import android.view.View;
import android.widget.AdapterView;

final class HomeSizeSpinnerListener implements AdapterView.OnItemSelectedListener {

    final SurveyFormFragment fragment;

    HomeSizeSpinnerListener(SurveyFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Building-type position 1 picks the home-size question; every other position picks the
        // workplace-size one, so the two answer lists must match the spinner items shown in each
        // case.
        if (fragment.spBuildingType.getSelectedItemPosition() == 1) {
            SurveyFormFragment.selectAnswer(fragment, fragment.questionModel.getHomeSize().getAnswers().get(position).getKey());
        } else {
            SurveyFormFragment.selectAnswer(fragment, fragment.questionModel.getWorkPlaceSize().getAnswers().get(position).getKey());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
