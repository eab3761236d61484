/*
 * Binds the four views of an installation row to the view holder's fields by their ids, and clears
 * those fields on unbind. ButterKnife.bind finds this class by the holder's binary name followed
 * by "_ViewBinding".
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

public class SelectInstallationsAdapter$InstallationViewHolder_ViewBinding implements Unbinder {
  private SelectInstallationsAdapter.InstallationViewHolder target;

  @UiThread
  public SelectInstallationsAdapter$InstallationViewHolder_ViewBinding(SelectInstallationsAdapter.InstallationViewHolder target,
      View source) {
    // Holder kept so unbind can clear its fields; it becomes null once unbind has run.
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type;
    // the quoted text names the field in that error.
    target.insItemConstraintLayout = Utils.findRequiredViewAsType(source, R.id.insItemConstraintLayout, "field 'insItemConstraintLayout'", ConstraintLayout.class);
    target.installationType = Utils.findRequiredViewAsType(source, R.id.installationType, "field 'installationType'", TextView.class);
    target.installationNumber = Utils.findRequiredViewAsType(source, R.id.textInstallationNumber, "field 'installationNumber'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectInstallationsAdapter.InstallationViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the bindings count as cleared
    // from this point on.
    this.target = null;

    target.insItemConstraintLayout = null;
    target.installationType = null;
    target.installationNumber = null;
    target.address = null;
  }
}
