/*
 * Forwards a click on the dialog's OK button to clickSelection, passing the clicked view along so
 * the dialog can dismiss itself.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OkClickListener extends DebouncingOnClickListener {
  private final InstantConsumptionInfoDialog target;

  OkClickListener(InstantConsumptionInfoDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.clickSelection(view);
  }
}
