/*
 * Forwards each debounced click on its bound view to the fragment's clickCustomerSurvey, which
 * opens a new survey dialog each time.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CustomerSurveyClickListener extends DebouncingOnClickListener {
  private final Fragment_other_menu fragment;

  CustomerSurveyClickListener(Fragment_other_menu fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.clickCustomerSurvey();
  }
}
