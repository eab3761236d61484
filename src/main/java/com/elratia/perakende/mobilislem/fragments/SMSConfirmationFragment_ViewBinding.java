/*
 * Binds the SMS confirmation fragment's view fields to the inflated layout and clears them on
 * unbind. The constructor runs the base binding first and then looks up each view by id.
 * findRequiredViewAsType throws IllegalStateException, naming the field, when a view is missing or
 * has the wrong type. unbind nulls the same fields before calling the base unbind, so a binding
 * can be cleared only once.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class SMSConfirmationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SMSConfirmationFragment target;

  @UiThread
  public SMSConfirmationFragment_ViewBinding(SMSConfirmationFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup must succeed, so any layout used with this fragment has to contain every id
    // listed here with a matching view type.
    target.vSmsCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'vSmsCode'", EditText.class);
    target.vPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'vPassword'", EditText.class);
    target.vPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.etPasswordConfirm, "field 'vPasswordConfirm'", EditText.class);
    target.vPeriod = Utils.findRequiredViewAsType(source, R.id.etPeriod, "field 'vPeriod'", EditText.class);
    target.vTimer = Utils.findRequiredViewAsType(source, R.id.txtCountDownTimer, "field 'vTimer'", TextView.class);
    target.vResendCode = Utils.findRequiredViewAsType(source, R.id.tvResendCode, "field 'vResendCode'", TextView.class);
    // The view is still required, but the fragment keeps no field for it.
    Utils.findRequiredViewAsType(source, R.id.confirmation_text, "field 'vConfirmationText'", TextView.class);
    target.vTimerLayout = Utils.findRequiredViewAsType(source, R.id.timer_layout, "field 'vTimerLayout'", LinearLayout.class);
    target.vBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'vBtnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    SMSConfirmationFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.vSmsCode = null;
    target.vPassword = null;
    target.vPasswordConfirm = null;
    target.vPeriod = null;
    target.vTimer = null;
    target.vResendCode = null;
    target.vTimerLayout = null;
    target.vBtnLogin = null;

    // The base unbind runs last, the reverse of the constructor, where the base binding ran first.
    super.unbind();
  }
}
