/*
 * Binds the activity's scan prompt TextView from the given view and clears it in unbind, supplying
 * the field that QrScannerActivity binds with ButterKnife in onCreate.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.deviceinstallation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class QrScannerActivity_ViewBinding implements Unbinder {
  private QrScannerActivity activity;

  @UiThread
  public QrScannerActivity_ViewBinding(QrScannerActivity activity, View view) {
    this.activity = activity;
    // Throws if the layout has no view with this id or that view is not a TextView.
    activity.tvScanQRCode = Utils.findRequiredViewAsType(view, R.id.tvScanQRCode, "field 'tvScanQRCode'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    QrScannerActivity activity = this.activity;
    // unbind may run only once; the reference is cleared before the field, so a second call
    // throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.tvScanQRCode = null;
  }
}
