/*
 * Item click listener shared by two point fragment variants: kind chooses which variant's static
 * onProcessCountSelected receives the adapter view and the clicked position.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.AdapterView;

import com.elratia.perakende.mobilislem.fragments.BaseFragment;

public final class AppointmentPointClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final BaseFragment fragment;

    public AppointmentPointClickListener(BaseFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Kind 0 casts to AppointmentPointFragment and every other value casts to
        // AppointmentPointFragment_Huawei. A fragment that does not match its kind fails with
        // ClassCastException on the first click.
        switch (this.kind) {
            case 0:
                AppointmentPointFragment.onProcessCountSelected((AppointmentPointFragment) this.fragment, adapterView, i);
                return;
            default:
                AppointmentPointFragment_Huawei.onProcessCountSelected((AppointmentPointFragment_Huawei) this.fragment, adapterView, i);
                return;
        }
    }
}
