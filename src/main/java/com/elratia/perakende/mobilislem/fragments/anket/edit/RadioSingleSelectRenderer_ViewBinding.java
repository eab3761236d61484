/*
 * Binds the radio layout's button group and error text into the renderer's fields, which render
 * then fills with one button per answer. unbind nulls them and may run only once; a second call
 * throws.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class RadioSingleSelectRenderer_ViewBinding implements Unbinder {
  private RadioSingleSelectRenderer target;

  @UiThread
  public RadioSingleSelectRenderer_ViewBinding(RadioSingleSelectRenderer target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_radio, "field 'tvError'", AppCompatTextView.class);
  }

  @CallSuper
  @Override
  public final void unbind() {
    RadioSingleSelectRenderer target = this.target;
    // Guards against a repeated unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.tvError = null;
  }
}
