/*
 * Click listener that holds one SecurityDepositInfoFragment and, on every click, passes it to that
 * class's static fetchMyAccount method.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.view.View;

final class TariffRetryClickListener implements View.OnClickListener {
    final SecurityDepositInfoFragment fragment;

    TariffRetryClickListener(SecurityDepositInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        SecurityDepositInfoFragment.fetchMyAccount(fragment);
    }
}
