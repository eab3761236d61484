/*
 * Forwards a click on the info image button to the fragment's onInfoClicked, passing the clicked
 * view on as the anchor for the chart marker.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class InfoClickListener extends DebouncingOnClickListener {
  private final InstantConsumptionFragment target;

  InfoClickListener(InstantConsumptionFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onInfoClicked(view);
  }
}
