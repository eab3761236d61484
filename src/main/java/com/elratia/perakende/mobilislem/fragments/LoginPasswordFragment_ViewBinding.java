/*
 * Connects the remember-me checkbox of LoginPasswordFragment to its inflated layout: the
 * constructor finds the required view and assigns it, and unbind later clears that reference.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class LoginPasswordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoginPasswordFragment target;

  @UiThread
  public LoginPasswordFragment_ViewBinding(LoginPasswordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.cbRememberMe = Utils.findRequiredViewAsType(source, R.id.cbRememberMe, "field 'cbRememberMe'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    LoginPasswordFragment target = this.target;
    // A second unbind call fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbRememberMe = null;

    super.unbind();
  }
}
