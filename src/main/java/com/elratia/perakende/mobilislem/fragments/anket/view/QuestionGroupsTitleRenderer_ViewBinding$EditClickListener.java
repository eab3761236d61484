package com.elratia.perakende.mobilislem.fragments.anket.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the edit view, passed to edit() and from there to the listener's onFirstAction.
 */
class QuestionGroupsTitleRenderer_ViewBinding$EditClickListener extends DebouncingOnClickListener {
  final QuestionGroupsTitleRenderer target;

  QuestionGroupsTitleRenderer_ViewBinding$EditClickListener(QuestionGroupsTitleRenderer target) {
    super();
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.edit();
  }
}
