package com.elratia.perakende.mobilislem.fragments.anket.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the closed title, passed to open() and from there to the listener's
 * onSecondAction.
 */
class QuestionGroupsTitleRenderer_ViewBinding$OpenClickListener extends DebouncingOnClickListener {
  final QuestionGroupsTitleRenderer target;

  QuestionGroupsTitleRenderer_ViewBinding$OpenClickListener(QuestionGroupsTitleRenderer target) {
    super();
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.open();
  }
}
