/*
 * Forwards a click on the consumption detail button to the fragment's clickConsumptionDetail. The
 * Butter Knife base class ignores a repeat click that arrives before the first has been handled.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ConsumptionDetailClickListener extends DebouncingOnClickListener {
  private final InstantConsumptionFragment target;

  ConsumptionDetailClickListener(InstantConsumptionFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.clickConsumptionDetail();
  }
}
