/*
 * ButterKnife binding for WifiStepOneFragment: the constructor finds link_text in the inflated
 * view and stores it in the fragment, and unbind clears that reference again.
 */
package com.elratia.perakende.mobilislem.fragments.wifi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class WifiStepOneFragment_ViewBinding implements Unbinder {
  private WifiStepOneFragment target;

  @UiThread
  public WifiStepOneFragment_ViewBinding(WifiStepOneFragment target, View source) {
    this.target = target;

    // Throws when the layout has no link_text view or that view is not a TextView.
    target.linkText = Utils.findRequiredViewAsType(source, R.id.link_text, "field 'linkText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiStepOneFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkText = null;
  }
}
