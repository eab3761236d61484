/*
 * Copies the tool_tip LinearLayout from the inflated view into the fragment's mToolTip after the
 * base binding runs, and clears it before the base unbind.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class ConsumptionCompareOldBillsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ConsumptionCompareOldBillsFragment target;

  @UiThread
  public ConsumptionCompareOldBillsFragment_ViewBinding(ConsumptionCompareOldBillsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Fails with IllegalStateException if the layout lacks tool_tip or it is not a LinearLayout.
    target.mToolTip = Utils.findRequiredViewAsType(source, R.id.tool_tip, "field 'mToolTip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConsumptionCompareOldBillsFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolTip = null;

    super.unbind();
  }
}
