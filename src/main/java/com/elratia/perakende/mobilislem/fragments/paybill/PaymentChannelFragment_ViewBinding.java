/*
 * Binds and releases the single table view of PaymentChannelFragment on top of the base fragment
 * bindings. The constructor runs the base binding first and then sets mTable. unbind nulls mTable
 * before calling super.unbind, and a second unbind throws.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class PaymentChannelFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentChannelFragment target;

  @UiThread
  public PaymentChannelFragment_ViewBinding(PaymentChannelFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no table_layout view of type TableLayout.
    target.mTable = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'mTable'", TableLayout.class);
  }

  @Override
  public void unbind() {
    PaymentChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTable = null;

    super.unbind();
  }
}
