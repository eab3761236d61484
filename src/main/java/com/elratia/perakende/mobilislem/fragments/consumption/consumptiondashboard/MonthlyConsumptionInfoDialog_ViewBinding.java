/*
 * Connects the OK button of MonthlyConsumptionInfoDialog to its clickSelection method and removes
 * that link on unbind; one view is bound, and no field of the dialog is set.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class MonthlyConsumptionInfoDialog_ViewBinding implements Unbinder {
  private MonthlyConsumptionInfoDialog target;

  private View viewOk;

  @UiThread
  public MonthlyConsumptionInfoDialog_ViewBinding(final MonthlyConsumptionInfoDialog target,
      View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException if source has no R.id.btnOk, naming clickSelection in the
    // message.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'clickSelection'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelection(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    MonthlyConsumptionInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
