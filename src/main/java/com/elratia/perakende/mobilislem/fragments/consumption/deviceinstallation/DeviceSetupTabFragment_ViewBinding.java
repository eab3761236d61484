/*
 * Fills DeviceSetupTabFragment's ViewPager and TabLayout fields from the inflated view in the
 * constructor, and clears them again in unbind. These are the fields the fragment reads after its
 * ButterKnife.bind call.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.deviceinstallation;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class DeviceSetupTabFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DeviceSetupTabFragment fragment;

  @UiThread
  public DeviceSetupTabFragment_ViewBinding(DeviceSetupTabFragment fragment, View view) {
    super(fragment, view);

    this.fragment = fragment;

    // findRequiredViewAsType throws if either id is missing or the view is not of the expected
    // type, so a layout mismatch fails at bind time.
    fragment.viewPagerDevice = Utils.findRequiredViewAsType(view, R.id.viewPagerDevice, "field 'viewPagerDevice'", ViewPager.class);
    fragment.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tlDeviceTabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public final void unbind() {
    DeviceSetupTabFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared first, so a repeated unbind reaches the IllegalStateException
    // instead of nulling the views twice.
    this.fragment = null;

    fragment.viewPagerDevice = null;
    fragment.mTabLayout = null;

    super.unbind();
  }
}
