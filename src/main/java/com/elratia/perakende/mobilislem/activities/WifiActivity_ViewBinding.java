/*
 * Binds WifiActivity's close button and back-cross view to finishMe through debounced listeners,
 * and detaches both on unbind.
 */
package com.elratia.perakende.mobilislem.activities;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class WifiActivity_ViewBinding implements Unbinder {
  private WifiActivity target;

  private View closeButton;

  private View backCross;

  @UiThread
  public WifiActivity_ViewBinding(final WifiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'finishMe'");
    // Only checks that the view is a Button; the cast result is not stored.
    Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", Button.class);
    closeButton = view;
    view.setOnClickListener(new CloseButtonClickListener(target));
    view = Utils.findRequiredView(source, R.id.back_cross, "method 'finishMe'");
    backCross = view;
    view.setOnClickListener(new BackCrossClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    WifiActivity target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are cleared before the view references are dropped, so the views no longer hold
    // the listeners or, through them, the activity.
    closeButton.setOnClickListener(null);
    closeButton = null;
    backCross.setOnClickListener(null);
    backCross = null;
  }
}
