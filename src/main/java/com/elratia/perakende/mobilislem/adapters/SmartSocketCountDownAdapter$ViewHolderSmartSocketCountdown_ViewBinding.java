/*
 * Connects the countdown row's holder to its views. The constructor looks up five views in the
 * inflated row by id and stores them in the holder's fields, and unbind clears those same fields.
 * The binding keeps the holder as its target until unbind runs, and unbind can run only once.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;

public class SmartSocketCountDownAdapter$ViewHolderSmartSocketCountdown_ViewBinding implements Unbinder {
  private SmartSocketCountDownAdapter.ViewHolderSmartSocketCountdown target;

  public SmartSocketCountDownAdapter$ViewHolderSmartSocketCountdown_ViewBinding(SmartSocketCountDownAdapter.ViewHolderSmartSocketCountdown target,
      View source) {
    this.target = target;

    // Each lookup passes the field's name as its error text, so a layout missing one of these ids
    // fails when the row is bound instead of leaving a field null.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'relativeLayout'", RelativeLayout.class);
    target.txtHour = Utils.findRequiredViewAsType(source, R.id.txt_hour, "field 'txtHour'", MyTextView.class);
    target.txtMinute = Utils.findRequiredViewAsType(source, R.id.txt_minute, "field 'txtMinute'", MyTextView.class);
    target.txtSecond = Utils.findRequiredViewAsType(source, R.id.txt_second, "field 'txtSecond'", MyTextView.class);
    target.imgbStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgbStatus'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SmartSocketCountDownAdapter.ViewHolderSmartSocketCountdown target = this.target;
    // A second call finds the target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.txtHour = null;
    target.txtMinute = null;
    target.txtSecond = null;
    target.imgbStatus = null;
  }
}
