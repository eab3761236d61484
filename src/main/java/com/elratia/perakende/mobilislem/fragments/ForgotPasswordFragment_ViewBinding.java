/*
 * Extends the base binding for ForgotPasswordFragment: the base constructor fills the four
 * optional views first, then this constructor fills five required views. findRequiredViewAsType
 * throws when a view is missing or has the wrong type, so the layout must contain all five. unbind
 * clears these fields before the base class clears its own, and a second call throws.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.google.android.material.textfield.TextInputLayout;

public class ForgotPasswordFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept separate from the base class's private target, so each level checks and clears its own
   * reference.
   */
  private ForgotPasswordFragment target;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(ForgotPasswordFragment target, View source) {
    super(target, source);
    this.target = target;

    target.etMusteriNo = Utils.findRequiredViewAsType(source, R.id.etMusteriNo, "field 'etMusteriNo'", EditText.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.etPhoneNo, "field 'etPhoneNo'", EditText.class);
    target.tiForgetAccountNo = Utils.findRequiredViewAsType(source, R.id.tiForgetAccountNo, "field 'tiForgetAccountNo'", TextInputLayout.class);
    target.txtMusteriNoWarning = Utils.findRequiredViewAsType(source, R.id.txtMusteriNoWarning, "field 'txtMusteriNoWarning'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMusteriNo = null;
    target.etPhoneNo = null;
    target.tiForgetAccountNo = null;
    target.txtMusteriNoWarning = null;
    target.btnLogin = null;

    // Runs last so that the base fields and the base target are cleared too. The check above stops
    // a repeated unbind before it reaches this point.
    super.unbind();
  }
}
