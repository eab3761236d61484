/*
 * Debounced click handler that closes WifiActivity through finishMe when the back-cross view is
 * tapped.
 */
package com.elratia.perakende.mobilislem.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BackCrossClickListener extends DebouncingOnClickListener {
  BackCrossClickListener(WifiActivity activity) {
    this.activity = activity;
  }

  /**
   * DebouncingOnClickListener drops rapid repeat taps before doClick runs.
   */
  @Override
  public final void doClick(View p0) {
    activity.finishMe();
  }

  final WifiActivity activity;
}
