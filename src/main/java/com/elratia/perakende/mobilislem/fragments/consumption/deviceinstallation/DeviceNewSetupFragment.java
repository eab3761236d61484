/*
 * Fragment that inflates the new-device layout, binds it with ButterKnife and, through
 * clickQRCode, opens QrScannerActivity.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.deviceinstallation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;

/**
 * First tab of the device setup: setting up a new device starts by scanning its QR code.
 */
public class DeviceNewSetupFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_new_setup, container, false);
        // Binding must happen before the view is returned, so bound views and handlers work once
        // it is shown.
        ButterKnife.bind(this, view);
        return view;
    }

    public void clickQRCode() {
        // No extras are passed, so the scanner starts with nothing from this screen.
        startActivity(new Intent(getActivity(), QrScannerActivity.class));
    }
}
