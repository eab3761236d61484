/*
 * Generated ButterKnife binder that looks up the required info ImageView for the fragment when
 * bound and clears it on unbind, delegating the rest to the base fragment binding.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class ConsumptionLastBillFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ConsumptionLastBillFragment target;

  @UiThread
  public ConsumptionLastBillFragment_ViewBinding(ConsumptionLastBillFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.fragConsumptionLastBillInvoiceInfoButton, "field 'ivInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConsumptionLastBillFragment target = this.target;
    // A second unbind throws instead of silently clearing again, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInfo = null;

    super.unbind();
  }
}
