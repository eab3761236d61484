/*
 * Item click listener shared by the Google and Huawei payment point map fragments: type 0 forwards
 * the adapter view and position to PaymentPointsListMapFragment.onProcessCountSelected, and any
 * other type to the Huawei variant's method. The fragment is cast to match the type, so a mismatch
 * throws ClassCastException.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.AdapterView;

import com.elratia.perakende.mobilislem.fragments.BaseFragment;

public final class PaymentPointsItemClickListener implements AdapterView.OnItemClickListener {
    public final BaseFragment fragment;
    public final int type;

    public PaymentPointsItemClickListener(BaseFragment baseFragment, int i) {
        this.type = i;
        this.fragment = baseFragment;
    }

    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.type) {
            case 0:
                PaymentPointsListMapFragment.onProcessCountSelected((PaymentPointsListMapFragment) this.fragment, adapterView, i);
                return;
            default:
                PaymentPointsListMapFragment_Huawei.onProcessCountSelected((PaymentPointsListMapFragment_Huawei) this.fragment, adapterView, i);
                return;
        }
    }
}
