/*
 * Binds the two text views of the adapter's header row holder by finding them in the inflated row
 * view, and clears them again in unbind. The constructor must run first; unbind nulls the stored
 * holder before clearing the fields, so a second call throws.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;

public class AppointmentTypesAdapter$ViewHolderTypesPosition0_ViewBinding implements Unbinder {
  private AppointmentTypesAdapter.ViewHolderTypesPosition0 target;

  @UiThread
  public AppointmentTypesAdapter$ViewHolderTypesPosition0_ViewBinding(
      AppointmentTypesAdapter.ViewHolderTypesPosition0 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a MyTextView, and the message
    // names the field.
    target.textViewAnnouncementTitle4 = Utils.findRequiredViewAsType(source, R.id.textViewAnnouncementTitle4, "field 'textViewAnnouncementTitle4'", MyTextView.class);
    target.tvEarthquakeWarning = Utils.findRequiredViewAsType(source, R.id.tv_earthquake_warning, "field 'tvEarthquakeWarning'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentTypesAdapter.ViewHolderTypesPosition0 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAnnouncementTitle4 = null;
    target.tvEarthquakeWarning = null;
  }
}
