/*
 * ButterKnife binding that looks up the three notification switches in the inflated layout and
 * assigns them to the fragment, then nulls them again on unbind; the base class handles the shared
 * fragment bindings.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class NotificationSettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NotificationSettingsFragment target;

  @UiThread
  public NotificationSettingsFragment_ViewBinding(NotificationSettingsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a SwitchCompat.
    target.swBillNotification = Utils.findRequiredViewAsType(source, R.id.sw_bill_notification, "field 'swBillNotification'", SwitchCompat.class);
    target.swOutageNotification = Utils.findRequiredViewAsType(source, R.id.sw_outage_notification, "field 'swOutageNotification'", SwitchCompat.class);
    target.swRequestNotification = Utils.findRequiredViewAsType(source, R.id.sw_request_notification, "field 'swRequestNotification'", SwitchCompat.class);
  }

  @Override
  public final void unbind() {
    NotificationSettingsFragment target = this.target;
    // A second unbind fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swBillNotification = null;
    target.swOutageNotification = null;
    target.swRequestNotification = null;

    // Base bindings are cleared after this class's own fields.
    super.unbind();
  }
}
