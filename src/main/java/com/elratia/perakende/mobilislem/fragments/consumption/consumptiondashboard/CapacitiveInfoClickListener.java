/*
 * Forwards a click on the capacitive info button to the fragment's capacitive popup handler, with
 * ButterKnife's debouncing base class dropping rapid repeat clicks.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CapacitiveInfoClickListener extends DebouncingOnClickListener {
  final MonthlyConsumptionReactiveFragment fragment;

  CapacitiveInfoClickListener(MonthlyConsumptionReactiveFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onClickCapacitiveConsumption(p0);
  }
}
