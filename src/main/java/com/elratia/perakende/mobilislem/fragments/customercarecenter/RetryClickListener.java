/*
 * Retry handler for the care center list: each click calls loadAllCenters, which hides the list
 * and fetches all centers again.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final CareCenterListFragment fragment;

    RetryClickListener(CareCenterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.loadAllCenters();
    }
}
