/*
 * Binds the required viewMyAccount view into the fragment's mViewAccount field when constructed
 * and clears that field again on unbind, on top of what the base fragment binding sets up and
 * releases.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class MyAccountFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyAccountFragment target;

  @UiThread
  public MyAccountFragment_ViewBinding(MyAccountFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mViewAccount = Utils.findRequiredView(source, R.id.viewMyAccount, "field 'mViewAccount'");
  }

  @CallSuper
  @Override
  public void unbind() {
    MyAccountFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding instance can be
    // unbound only once; the field is cleared before super.unbind releases the base bindings.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mViewAccount = null;

    super.unbind();
  }
}
