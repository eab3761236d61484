/*
 * Assigns the four TextView fields of a DCNewCustomerSlider2 from an inflated view, and clears
 * them in unbind, which may be called only once.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class DCNewCustomerSlider2_ViewBinding implements Unbinder {
  private DCNewCustomerSlider2 target;

  @UiThread
  public DCNewCustomerSlider2_ViewBinding(DCNewCustomerSlider2 target, View source) {
    this.target = target;

    // Each id must resolve to a TextView in source. Otherwise ButterKnife throws
    // IllegalStateException naming the field.
    target.text5 = Utils.findRequiredViewAsType(source, R.id.txt5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.txt6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.txt7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.txt8, "field 'text8'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    DCNewCustomerSlider2 target = this.target;
    // A second call throws here, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
  }
}
