/*
 * Looks up the settings fragment's progress bar, recycler view, firmware-update layout and
 * firmware alert layout in the inflated view and stores them in the fragment's fields. unbind
 * clears those fields again. The constructor needs the inflated view, and unbind may be called
 * only once per binding.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class SmartSocketSettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private SmartSocketSettingsFragment target;

  public SmartSocketSettingsFragment_ViewBinding(SmartSocketSettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // layout ids and field types must stay in step.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_smartsocket_settings, "field 'recyclerView'", RecyclerView.class);
    target.rlUpdateFirmware = Utils.findRequiredViewAsType(source, R.id.rl_update_firmware, "field 'rlUpdateFirmware'", RelativeLayout.class);
    target.incUpdateFirmawareAlert = Utils.findRequiredViewAsType(source, R.id.inc_update_firmaware_alert, "field 'incUpdateFirmawareAlert'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SmartSocketSettingsFragment target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.recyclerView = null;
    target.rlUpdateFirmware = null;
    target.incUpdateFirmawareAlert = null;

    super.unbind();
  }
}
