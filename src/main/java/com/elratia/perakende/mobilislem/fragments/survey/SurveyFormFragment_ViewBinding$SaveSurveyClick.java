package com.elratia.perakende.mobilislem.fragments.survey;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debouncing drops further clicks until the main thread re-enables it, so quick repeated taps on
 * send reach clickSaveSurvey once.
 */
final class SurveyFormFragment_ViewBinding$SaveSurveyClick extends DebouncingOnClickListener {
    final SurveyFormFragment target;

    SurveyFormFragment_ViewBinding$SaveSurveyClick(SurveyFormFragment target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.clickSaveSurvey();
    }
}
