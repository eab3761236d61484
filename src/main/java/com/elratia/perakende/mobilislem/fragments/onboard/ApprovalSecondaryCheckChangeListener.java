/*
 * Does the same as the primary listener: any check change, in either direction, only makes
 * CustomerApprovalsFragment recompute its contract layout.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.widget.CompoundButton;

final class ApprovalSecondaryCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  final CustomerApprovalsFragment fragment;

  ApprovalSecondaryCheckChangeListener(CustomerApprovalsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    this.fragment.updateContractLayout();
  }
}
