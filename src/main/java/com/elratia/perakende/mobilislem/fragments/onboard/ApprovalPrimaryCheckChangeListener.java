/*
 * Recomputes the contract layout of CustomerApprovalsFragment on every check change, whatever box
 * fired and whatever its new state is.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.widget.CompoundButton;

final class ApprovalPrimaryCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  final CustomerApprovalsFragment fragment;

  ApprovalPrimaryCheckChangeListener(CustomerApprovalsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    this.fragment.updateContractLayout();
  }
}
