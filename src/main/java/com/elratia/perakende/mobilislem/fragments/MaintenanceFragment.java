/*
 * Shows a static maintenance layout and, once the host activity is created, opens a call dialog
 * with the maintenance message, a call-center action and a close action.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

public class MaintenanceFragment extends BaseFragment {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // This runs each time an activity is created around the fragment, so a recreation such as
        // a rotation shows the dialog again.
        super.onActivityCreated(savedInstanceState);
        DialogUtils.showCallDialog(getActivity(), getString(R.string.maintenance_text), getString(R.string.call_callcenter), getString(R.string.action_close));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_maintenance, container, false);
    }
}
