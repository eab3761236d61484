/*
 * Binds FaqFragment's info, loading and retry views from the inflated layout into its fields.
 * unbind clears them before the base binding releases its own state, and throws if called a second
 * time.
 */
package com.elratia.perakende.mobilislem.fragments.faq;

import android.view.View;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class FaqFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FaqFragment target;

  public FaqFragment_ViewBinding(FaqFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing from the layout, so a layout without any one of
    // these views fails at bind time.
    target.viewInfo = Utils.findRequiredView(source, R.id.viewInfo, "field 'viewInfo'");
    target.pbLoading = Utils.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.viewRetry = Utils.findRequiredView(source, R.id.viewRetry, "field 'viewRetry'");
  }

  @Override
  public void unbind() {
    FaqFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewInfo = null;
    target.pbLoading = null;
    target.viewRetry = null;

    super.unbind();
  }
}
