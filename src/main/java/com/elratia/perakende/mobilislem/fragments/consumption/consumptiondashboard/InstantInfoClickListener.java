/*
 * Forwards a click on the instant-info icon to the fragment's clickInstantInfo, which opens the
 * info dialog. Repeat clicks that arrive before the first has been handled are ignored.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class InstantInfoClickListener extends DebouncingOnClickListener {
  private final InstantConsumptionFragment target;

  InstantInfoClickListener(InstantConsumptionFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.clickInstantInfo();
  }
}
