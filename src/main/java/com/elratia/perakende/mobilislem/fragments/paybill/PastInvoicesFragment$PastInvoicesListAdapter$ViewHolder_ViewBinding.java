/*
 * Attaches the four text views of one past-invoice list row to a ViewHolder and detaches them
 * again. The constructor finds each id in the row view and stores it on the holder. unbind gives
 * the references back by nulling them, and may run only once per binding.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;

public class PastInvoicesFragment$PastInvoicesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PastInvoicesFragment.PastInvoicesListAdapter.ViewHolder target;

  @UiThread
  public PastInvoicesFragment$PastInvoicesListAdapter$ViewHolder_ViewBinding(PastInvoicesFragment.PastInvoicesListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not a MyTextView,
    // so a layout mismatch shows up here when the row is first inflated.
    target.mInvoiceDate = Utils.findRequiredViewAsType(source, R.id.invoice_date, "field 'mInvoiceDate'", MyTextView.class);
    target.mDueDate = Utils.findRequiredViewAsType(source, R.id.due_date, "field 'mDueDate'", MyTextView.class);
    target.mPaymentStatus = Utils.findRequiredViewAsType(source, R.id.payment_status, "field 'mPaymentStatus'", MyTextView.class);
    target.mInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.invoice_amount, "field 'mInvoiceAmount'", MyTextView.class);
    // The arrow view is only checked for presence
    Utils.findRequiredViewAsType(source, R.id.arrow, "field 'mArrow'", MyTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PastInvoicesFragment.PastInvoicesListAdapter.ViewHolder target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInvoiceDate = null;
    target.mDueDate = null;
    target.mPaymentStatus = null;
    target.mInvoiceAmount = null;
  }
}
