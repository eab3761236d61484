/*
 * Binds the multi-select layout's adapter container and error text into the renderer's fields, and
 * nulls them on unbind; a second unbind throws.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class MultiSelectRenderer_ViewBinding implements Unbinder {
  private MultiSelectRenderer target;

  @UiThread
  public MultiSelectRenderer_ViewBinding(MultiSelectRenderer target, View source) {
    this.target = target;

    // Both views must exist in the layout with these types, or binding fails before render can
    // attach the adapter.
    target.mAdapterLinearLayout = Utils.findRequiredViewAsType(source, R.id.adapter_linear_layout, "field 'mAdapterLinearLayout'", AdapterLinearLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_multi_select, "field 'tvError'", AppCompatTextView.class);
  }

  @CallSuper
  @Override
  public final void unbind() {
    MultiSelectRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdapterLinearLayout = null;
    target.tvError = null;
  }
}
