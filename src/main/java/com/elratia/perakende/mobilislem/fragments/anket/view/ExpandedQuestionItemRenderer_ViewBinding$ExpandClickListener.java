package com.elratia.perakende.mobilislem.fragments.anket.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to onExpandClicked. The debouncing base class suppresses back-to-back clicks, so
 * a double tap does not toggle twice.
 */
class ExpandedQuestionItemRenderer_ViewBinding$ExpandClickListener extends DebouncingOnClickListener {
  final ExpandedQuestionItemRenderer target;

  ExpandedQuestionItemRenderer_ViewBinding$ExpandClickListener(ExpandedQuestionItemRenderer target) {
    super();
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onExpandClicked();
  }
}
