/*
 * Wires the OK button of the instant-consumption info dialog to clickSelection through a debounced
 * listener, and later removes that wiring. unbind may be called only once.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class InstantConsumptionInfoDialog_ViewBinding implements Unbinder {
  private InstantConsumptionInfoDialog target;

  private View okButtonView;

  @UiThread
  public InstantConsumptionInfoDialog_ViewBinding(final InstantConsumptionInfoDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'clickSelection'");
    okButtonView = view;
    // Tapping the button calls clickSelection on the target dialog, which dismisses it.
    view.setOnClickListener(new OkClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    InstantConsumptionInfoDialog target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
