/*
 * Connects the Wi-Fi settings fragment's fields to the views in its layout and sends connect
 * button clicks to onConnectClicked. unbind undoes both. The button view is kept in its own field
 * so unbind can remove the click listener after the fragment's fields are cleared.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class SmartSocketWifiSettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SmartSocketWifiSettingsFragment target;

  private View connectButtonView;

  public SmartSocketWifiSettingsFragment_ViewBinding(final SmartSocketWifiSettingsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mSsid = Utils.findRequiredViewAsType(source, R.id.ssid_field, "field 'mSsid'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password_field, "field 'mPassword'", EditText.class);
    // One lookup serves both the field and the click handler, which is why its message names both.
    view = Utils.findRequiredView(source, R.id.btn_connect, "field 'btnConnect' and method 'onConnectClicked'");
    target.btnConnect = Utils.castView(view, R.id.btn_connect, "field 'btnConnect'", Button.class);
    connectButtonView = view;
    // Clicks go through doClick; a DebouncingOnClickListener drops repeat taps that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConnectClicked(clickedView);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // Plain View fields are assigned with no cast.
    target.mViewWifiSettings = Utils.findRequiredView(source, R.id.wifi_settings, "field 'mViewWifiSettings'");
    target.mViewSearchDevice = Utils.findRequiredView(source, R.id.search_devices, "field 'mViewSearchDevice'");
  }

  @Override
  public void unbind() {
    SmartSocketWifiSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSsid = null;
    target.mPassword = null;
    target.btnConnect = null;
    target.mProgressBar = null;
    target.mViewWifiSettings = null;
    target.mViewSearchDevice = null;

    // The listener holds target, so it is removed here to stop clicks from reaching an unbound
    // fragment.
    connectButtonView.setOnClickListener(null);
    connectButtonView = null;

    super.unbind();
  }
}
