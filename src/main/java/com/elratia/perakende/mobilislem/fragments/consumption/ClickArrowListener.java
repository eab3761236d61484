/*
 * Forwards each click that ButterKnife's debouncing accepts to clickArrow on the
 * ConsumptionCompareWithOther it was built with, passing the clicked view along.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ClickArrowListener extends DebouncingOnClickListener {
  private final ConsumptionCompareWithOther target;

  ClickArrowListener(ConsumptionCompareWithOther target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.clickArrow(view);
  }
}
