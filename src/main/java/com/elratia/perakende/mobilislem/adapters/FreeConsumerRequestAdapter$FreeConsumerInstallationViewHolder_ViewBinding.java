/*
 * Finds the card and four text views of an application row in the inflated view and puts them into
 * the holder's fields; unbind clears them again. It is reached from ButterKnife.bind in the
 * holder's constructor.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class FreeConsumerRequestAdapter$FreeConsumerInstallationViewHolder_ViewBinding implements Unbinder {
  private FreeConsumerRequestAdapter.FreeConsumerInstallationViewHolder target;

  @UiThread
  public FreeConsumerRequestAdapter$FreeConsumerInstallationViewHolder_ViewBinding(
      FreeConsumerRequestAdapter.FreeConsumerInstallationViewHolder target, View source) {
    this.target = target;

    // Each id must exist in free_consumer_request_item with the stated type, otherwise the lookup
    // throws and no holder is built.
    target.insItemConstraintLayout = Utils.findRequiredViewAsType(source, R.id.insItemConstraintLayout, "field 'insItemConstraintLayout'", ConstraintLayout.class);
    target.requestNo = Utils.findRequiredViewAsType(source, R.id.requestNo, "field 'requestNo'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.installationNumber = Utils.findRequiredViewAsType(source, R.id.installationNumber, "field 'installationNumber'", TextView.class);
    target.statu = Utils.findRequiredViewAsType(source, R.id.statu, "field 'statu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeConsumerRequestAdapter.FreeConsumerInstallationViewHolder target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.insItemConstraintLayout = null;
    target.requestNo = null;
    target.date = null;
    target.installationNumber = null;
    target.statu = null;
  }
}
