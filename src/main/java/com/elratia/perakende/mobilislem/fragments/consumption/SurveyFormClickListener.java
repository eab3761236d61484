/*
 * Forwards each click that ButterKnife's debouncing accepts to clickSurveyOpenForm on the
 * ConsumptionCompareWithOther it was built with, ignoring which view was clicked.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SurveyFormClickListener extends DebouncingOnClickListener {
  private final ConsumptionCompareWithOther target;

  SurveyFormClickListener(ConsumptionCompareWithOther target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.clickSurveyOpenForm();
  }
}
