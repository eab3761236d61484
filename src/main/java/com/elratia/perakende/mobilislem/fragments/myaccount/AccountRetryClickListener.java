/*
 * Retry-button listener that holds one AccountInfoFragment and, on every click, restarts its
 * account load through AccountInfoFragment.reloadAccount.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.view.View;

final class AccountRetryClickListener implements View.OnClickListener {
    final AccountInfoFragment fragment;

    AccountRetryClickListener(AccountInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AccountInfoFragment.reloadAccount(fragment);
    }
}
