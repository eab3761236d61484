/*
 * Connects a SmartDeviceApplicationInfo fragment to its inflated view. The constructor finds the
 * two buttons and the layout container, stores them in the fragment's fields and sends taps to
 * clickDeviceSetup and clickApply. unbind undoes all of this and may run only once per binding.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class SmartDeviceApplicationInfo_ViewBinding extends BaseFragment_ViewBinding {
  private SmartDeviceApplicationInfo target;

  private View viewDeviceSetup;

  private View viewApply;

  public SmartDeviceApplicationInfo_ViewBinding(final SmartDeviceApplicationInfo target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description to name the field and
    // method involved.
    view = Utils.findRequiredView(source, R.id.btnDeviceSetup, "field 'btnDeviceSetup' and method 'clickDeviceSetup'");
    target.btnDeviceSetup = view;
    viewDeviceSetup = view;
    // The debouncing listener ignores a second tap arriving right after the first, so a quick
    // double tap does not open the setup screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeviceSetup();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'clickApply'");
    target.btnApply = view;
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickApply();
      }
    });
    target.mLayoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
  }

  @Override
  public void unbind() {
    SmartDeviceApplicationInfo target = this.target;
    // A second unbind fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDeviceSetup = null;
    target.btnApply = null;
    target.mLayoutContainer = null;

    // Listeners are cleared through the kept view references, since the fragment's fields were
    // already set to null above.
    viewDeviceSetup.setOnClickListener(null);
    viewDeviceSetup = null;
    viewApply.setOnClickListener(null);
    viewApply = null;

    super.unbind();
  }
}
