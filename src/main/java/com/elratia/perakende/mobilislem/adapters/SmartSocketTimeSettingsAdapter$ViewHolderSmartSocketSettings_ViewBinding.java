/*
 * Binds four views of a time setting row to the holder by id, and clears them in unbind. A missing
 * id or a view of another type raises an exception during construction.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;

/**
 * Binds the holder's fields, and unbind releases the row views it holds.
 */
public class SmartSocketTimeSettingsAdapter$ViewHolderSmartSocketSettings_ViewBinding implements Unbinder {
  private SmartSocketTimeSettingsAdapter.ViewHolderSmartSocketSettings target;

  public SmartSocketTimeSettingsAdapter$ViewHolderSmartSocketSettings_ViewBinding(SmartSocketTimeSettingsAdapter.ViewHolderSmartSocketSettings target, View source) {
    this.target = target;

    target.txtSmartSocketTime = Utils.findRequiredViewAsType(source, R.id.txt_smartsocket_time, "field 'txtSmartSocketTime'", MyTextView.class);
    target.txtSmartSocketShift = Utils.findRequiredViewAsType(source, R.id.txt_smartsocket_shift, "field 'txtSmartSocketShift'", MyTextView.class);
    // The switch is bound as an ImageView, so the row layout must use an ImageView or a subclass
    // of it under that id.
    target.swSmartSocketTime = Utils.findRequiredViewAsType(source, R.id.sw_smartsocket_time, "field 'swSmartSocketTime'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SmartSocketTimeSettingsAdapter.ViewHolderSmartSocketSettings target = this.target;
    // A repeated unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the holder no longer keeps the row views.
    target.txtSmartSocketTime = null;
    target.txtSmartSocketShift = null;
    target.swSmartSocketTime = null;
    target.relativeLayout = null;
  }
}
