/*
 * Binds the row views of the smart plug settings holder by id when constructed, and clears them in
 * unbind. Each lookup throws if the id is missing from the row layout or the view has another
 * type, so the layout and these field types must change together. The binding holds the holder
 * until unbind, which may run only once.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;

/**
 * Binds the holder's fields, and unbind releases the row views it holds.
 */
public class SmartSocketSettingsAdapter$ViewHolderSmartSocket_ViewBinding implements Unbinder {
  private SmartSocketSettingsAdapter.ViewHolderSmartSocket target;

  /**
   * Every field is set during construction, so the holder's views are ready as soon as this
   * returns.
   */
  public SmartSocketSettingsAdapter$ViewHolderSmartSocket_ViewBinding(SmartSocketSettingsAdapter.ViewHolderSmartSocket target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when its view cannot be found.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", MyTextView.class);
    target.imgbHeaderInfo = Utils.findRequiredViewAsType(source, R.id.imgb_header_info, "field 'imgbHeaderInfo'", ImageButton.class);
    target.frameLayoutEditAlarmName = Utils.findRequiredViewAsType(source, R.id.fl_edit_alarm_name, "field 'frameLayoutEditAlarmName'", FrameLayout.class);
    target.edtAlarmName = Utils.findRequiredViewAsType(source, R.id.edt_alarm_name, "field 'edtAlarmName'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.txtOnOff = Utils.findRequiredViewAsType(source, R.id.txt_on_off, "field 'txtOnOff'", MyTextView.class);
    // The on/off control is bound as an ImageView, so the row layout must declare that id on an
    // ImageView or a subclass of it.
    target.swOnOff = Utils.findRequiredViewAsType(source, R.id.sw_on_off, "field 'swOnOff'", ImageView.class);
    target.imgbTimeSettingsInfo = Utils.findRequiredViewAsType(source, R.id.imgb_time_settings_info, "field 'imgbTimeSettingsInfo'", ImageButton.class);
    // The time settings and the countdown each bind an info button, an add button, an info text
    // and a list, in the same order.
    target.btnAddTimeSettings = Utils.findRequiredViewAsType(source, R.id.btn_add_time_settings, "field 'btnAddTimeSettings'", ImageButton.class);
    target.txtTimeSettingsInfo = Utils.findRequiredViewAsType(source, R.id.txt_time_settings_info, "field 'txtTimeSettingsInfo'", MyTextView.class);
    target.recyclerViewTimeSettings = Utils.findRequiredViewAsType(source, R.id.recycler_view_time_settings, "field 'recyclerViewTimeSettings'", RecyclerView.class);
    target.imgbCountdownInfo = Utils.findRequiredViewAsType(source, R.id.imgb_countdown_info, "field 'imgbCountdownInfo'", ImageButton.class);
    target.btnAddCountdown = Utils.findRequiredViewAsType(source, R.id.btn_add_coundown, "field 'btnAddCountdown'", ImageButton.class);
    target.txtCoundownInfo = Utils.findRequiredViewAsType(source, R.id.txt_countdown_info, "field 'txtCoundownInfo'", MyTextView.class);
    target.recyclerViewCountdown = Utils.findRequiredViewAsType(source, R.id.recycler_view_countdown, "field 'recyclerViewCountdown'", RecyclerView.class);
    target.rlCountdown = Utils.findRequiredViewAsType(source, R.id.rl_countdown, "field 'rlCountdown'", RelativeLayout.class);
    target.progressBarSwitch = Utils.findRequiredViewAsType(source, R.id.pb_sw_on_off, "field 'progressBarSwitch'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SmartSocketSettingsAdapter.ViewHolderSmartSocket target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the check above catch any later call.
    this.target = null;

    // Nulling each field lets the row views be collected while the holder object itself may still
    // be alive.
    target.txtHeaderTitle = null;
    target.imgbHeaderInfo = null;
    target.frameLayoutEditAlarmName = null;
    target.edtAlarmName = null;
    target.btnSave = null;
    target.txtOnOff = null;
    target.swOnOff = null;
    target.imgbTimeSettingsInfo = null;
    target.btnAddTimeSettings = null;
    target.txtTimeSettingsInfo = null;
    target.recyclerViewTimeSettings = null;
    target.imgbCountdownInfo = null;
    target.btnAddCountdown = null;
    target.txtCoundownInfo = null;
    target.recyclerViewCountdown = null;
    target.rlCountdown = null;
    target.progressBarSwitch = null;
  }
}
