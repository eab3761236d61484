/*
 * Forwards a debounced click on the QR code button to the setup fragment's clickQRCode, so rapid
 * repeat taps within the debounce window are dropped.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.deviceinstallation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ClickQRCodeListener extends DebouncingOnClickListener {
  final DeviceNewSetupFragment fragment;

  ClickQRCodeListener(DeviceNewSetupFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.clickQRCode();
  }
}
