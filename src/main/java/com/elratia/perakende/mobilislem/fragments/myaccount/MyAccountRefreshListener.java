/*
 * Retry click handler that calls the static TariffInstallationsFragment.reloadInstallations with
 * the fragment it was built for, so a failed installations load can be repeated.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.view.View;

final class MyAccountRefreshListener implements View.OnClickListener {
    private final TariffInstallationsFragment fragment;

    MyAccountRefreshListener(TariffInstallationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TariffInstallationsFragment.reloadInstallations(fragment);
    }
}
