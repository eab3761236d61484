/*
 * Assigns the four TextView fields of a DCNewCustomerSlider3 from an inflated view, and clears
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

public class DCNewCustomerSlider3_ViewBinding implements Unbinder {
  private DCNewCustomerSlider3 target;

  @UiThread
  public DCNewCustomerSlider3_ViewBinding(DCNewCustomerSlider3 target, View source) {
    this.target = target;

    // Each id must resolve to a TextView in source. Otherwise ButterKnife throws
    // IllegalStateException naming the field.
    target.text9 = Utils.findRequiredViewAsType(source, R.id.txt9, "field 'text9'", TextView.class);
    target.text10 = Utils.findRequiredViewAsType(source, R.id.txt10, "field 'text10'", TextView.class);
    target.text11 = Utils.findRequiredViewAsType(source, R.id.txt11, "field 'text11'", TextView.class);
    target.text12 = Utils.findRequiredViewAsType(source, R.id.txt12, "field 'text12'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    DCNewCustomerSlider3 target = this.target;
    // A second call throws here, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text9 = null;
    target.text10 = null;
    target.text11 = null;
    target.text12 = null;
  }
}
