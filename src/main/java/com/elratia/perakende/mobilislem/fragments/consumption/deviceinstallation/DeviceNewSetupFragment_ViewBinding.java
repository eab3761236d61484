/*
 * Binds DeviceNewSetupFragment's QR code button to a debounced click listener when the view is
 * created, and detaches that listener again in unbind.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.deviceinstallation;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class DeviceNewSetupFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DeviceNewSetupFragment fragment;

  private View qrCodeButton;

  @UiThread
  public DeviceNewSetupFragment_ViewBinding(final DeviceNewSetupFragment fragment, View view) {
    super(fragment, view);

    this.fragment = fragment;

    View button;
    button = Utils.findRequiredView(view, R.id.btnQRCode, "method 'clickQRCode'");
    qrCodeButton = button;
    button.setOnClickListener(new ClickQRCodeListener(fragment));
  }

  @Override
  public final void unbind() {
    // A second unbind throws, because the fragment reference is cleared on the first call.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    fragment = null;

    // The listener is removed before the view reference is dropped, so the button no longer holds
    // the fragment.
    qrCodeButton.setOnClickListener(null);
    qrCodeButton = null;

    super.unbind();
  }
}
