/*
 * Retry listener that re-runs the account request of the PasswordSecurityFragment given at
 * construction.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.view.View;

final class RetryClickListener2 implements View.OnClickListener {
  final PasswordSecurityFragment fragment;

  RetryClickListener2(PasswordSecurityFragment fragment) {
    this.fragment = fragment;
  }

  public final void onClick(View view) {
    this.fragment.loadAccount();
  }
}
