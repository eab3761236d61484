/*
 * Binds the views of one branch row to a PaymentBranchListAdapter.ViewHolderBranches and later
 * releases them. ButterKnife.bind in the holder's constructor builds this object. Its constructor
 * looks up each view id in the inflated row and stores it in the holder's fields. unbind then
 * clears those fields, and it may be called only once.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;

public class PaymentBranchListAdapter$ViewHolderBranches_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private PaymentBranchListAdapter.ViewHolderBranches target;

  @UiThread
  public PaymentBranchListAdapter$ViewHolderBranches_ViewBinding(
      PaymentBranchListAdapter.ViewHolderBranches target, View source) {
    this.target = target;

    // An optional lookup gives null when the id is not in the layout, which is why the adapter
    // checks these fields for null. A required lookup throws instead, so a row layout missing
    // clist, tvTitle, tvBranchTitle, tvAddress or tvDistance fails when the holder is created.
    target.btnAddress = Utils.findOptionalViewAsType(source, R.id.btnAddress, "field 'btnAddress'", Button.class);
    target.clist = Utils.findRequiredViewAsType(source, R.id.clist, "field 'clist'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyTextView.class);
    // tvBranchTitle must be present in the layout but is not kept
    Utils.findRequiredViewAsType(source, R.id.tvBranchTitle, "field 'tvBranchTitle'", MyTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", MyTextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", MyTextView.class);
    target.btnSelect = Utils.findOptionalViewAsType(source, R.id.btnSelect, "field 'btnSelect'", Button.class);
    target.multiProcess = Utils.findOptionalViewAsType(source, R.id.cbMultiProcess, "field 'multiProcess'", CheckBox.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PaymentBranchListAdapter.ViewHolderBranches target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared.
    target.btnAddress = null;
    target.clist = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.btnSelect = null;
    target.multiProcess = null;
  }
}
