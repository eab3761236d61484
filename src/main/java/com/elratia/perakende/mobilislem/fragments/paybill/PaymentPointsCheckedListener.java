/*
 * Checked-change listener shared by the Google and Huawei payment point map fragments: type 0
 * casts the fragment to PaymentPointsListMapFragment and sets its multi-process visibility, and
 * any other type passes the new state to the Huawei variant's onMultiProcessToggled. A type that
 * does not match the fragment's class fails with ClassCastException.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.widget.CompoundButton;

import com.elratia.perakende.mobilislem.fragments.BaseFragment;

public final class PaymentPointsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseFragment fragment;
    public final int type;

    public PaymentPointsCheckedListener(BaseFragment baseFragment, int i) {
        this.type = i;
        this.fragment = baseFragment;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0:
                PaymentPointsListMapFragment.setMultiProcessVisible((PaymentPointsListMapFragment) this.fragment, isChecked);
                return;
            default:
                PaymentPointsListMapFragment_Huawei.onMultiProcessToggled((PaymentPointsListMapFragment_Huawei) this.fragment, isChecked);
                return;
        }
    }
}
