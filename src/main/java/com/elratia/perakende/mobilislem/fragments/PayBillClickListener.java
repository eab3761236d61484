/*
 * Forwards each debounced click on its bound view to the fragment's clickPayBill, which navigates
 * only after a contract check.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PayBillClickListener extends DebouncingOnClickListener {
  private final Fragment_other_menu fragment;

  PayBillClickListener(Fragment_other_menu fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.clickPayBill();
  }
}
