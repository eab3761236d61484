/*
 * Debounced click handler that WifiActivity_ViewBinding attaches to the close button; each
 * accepted click ends WifiActivity via finishMe.
 */
package com.elratia.perakende.mobilislem.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CloseButtonClickListener extends DebouncingOnClickListener {
  CloseButtonClickListener(WifiActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.finishMe();
  }

  final WifiActivity activity;
}
