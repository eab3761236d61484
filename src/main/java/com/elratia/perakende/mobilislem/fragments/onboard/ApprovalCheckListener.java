/*
 * Relays each check change to the approvals fragment's updateContractLayout and ignores the new
 * state, so the layout logic stays in the fragment.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.widget.CompoundButton;

final class ApprovalCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CustomerApprovalsFragment approvalsFragment;

    ApprovalCheckListener(CustomerApprovalsFragment fragment) {
        this.approvalsFragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.approvalsFragment.updateContractLayout();
    }
}
