/*
 * Forwards a click on the inductive info button to the fragment's inductive popup handler, with
 * ButterKnife's debouncing base class dropping rapid repeat clicks.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class InductiveInfoClickListener extends DebouncingOnClickListener {
  final MonthlyConsumptionReactiveFragment fragment;

  InductiveInfoClickListener(MonthlyConsumptionReactiveFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onClickInductiveConsumption(p0);
  }
}
