/*
 * Fills BaseFragment's four optional view fields from a root view and clears them again on unbind.
 * Missing views leave the fields null instead of failing, which the fragment's helpers allow for.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.viewInfoText = Utils.findOptionalViewAsType(source, R.id.viewInfoText, "field 'viewInfoText'", TextView.class);
    target.viewInfo = source.findViewById(R.id.viewInfo);
    target.pbLoading = source.findViewById(R.id.pbLoading);
    target.viewRetry = source.findViewById(R.id.viewRetry);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewInfoText = null;
    target.viewInfo = null;
    target.pbLoading = null;
    target.viewRetry = null;
  }
}
