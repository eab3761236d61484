/*
 * Retry listener that re-runs the account request of the AccountMeterInfoFragment given at
 * construction.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
  final AccountMeterInfoFragment fragment;

  RetryClickListener(AccountMeterInfoFragment fragment) {
    this.fragment = fragment;
  }

  public final void onClick(View view) {
    this.fragment.loadAccount();
  }
}
