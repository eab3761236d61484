/*
 * Connects ChangeTariffFragment's txtNotificationPrompt1 field to its view on top of the base
 * fragment's bindings, and clears it again in unbind.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class ChangeTariffFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChangeTariffFragment target;

  @UiThread
  public ChangeTariffFragment_ViewBinding(ChangeTariffFragment target, View source) {
    super(target, source);

    this.target = target;

    target.txtNotificationPrompt1 = Utils.findRequiredViewAsType(source, R.id.txtNotificationPrompt1, "field 'txtNotificationPrompt1'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeTariffFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNotificationPrompt1 = null;

    // The base bindings are released last, after this class's own field.
    super.unbind();
  }
}
