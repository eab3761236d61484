/*
 * Assigns the four TextView fields of a DCNewCustomerSlider1 from an inflated view, and clears
 * them again in unbind, which may be called only once.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class DCNewCustomerSlider1_ViewBinding implements Unbinder {
  private DCNewCustomerSlider1 target;

  @UiThread
  public DCNewCustomerSlider1_ViewBinding(DCNewCustomerSlider1 target, View source) {
    this.target = target;

    // Each id must resolve to a TextView in source. Otherwise ButterKnife throws
    // IllegalStateException naming the field.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.txt4, "field 'text4'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    DCNewCustomerSlider1 target = this.target;
    // A second call finds target null and throws, because the first call cleared it before nulling
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
  }
}
