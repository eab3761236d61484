/*
 * Forwards a click on the smart plug button to the fragment, which navigates to the smart socket
 * Wi-Fi settings screen.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SmartPlugClickListener extends DebouncingOnClickListener {
  private final InstantConsumptionFragment target;

  SmartPlugClickListener(InstantConsumptionFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onBtnSmartPlugClicked();
  }
}
