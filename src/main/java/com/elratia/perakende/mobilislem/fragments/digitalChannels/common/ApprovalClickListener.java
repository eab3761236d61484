/*
 * Forwards a view click to a static handler on DCContractApprovalFragment along with a checked
 * state fixed at construction, so each instance reports the state it was created for.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.common;

import android.view.View;

public final class ApprovalClickListener implements View.OnClickListener {
    public final DCContractApprovalFragment fragment;
    public final boolean checked;
    public final int action;

    public ApprovalClickListener(DCContractApprovalFragment fragment, boolean checked, int action) {
        this.action = action;
        this.fragment = fragment;
        this.checked = checked;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 goes to the button handler; every other action value goes to the checkbox
        // handler.
        switch (action) {
            case 0:
                DCContractApprovalFragment.performButtonClick(this.fragment, checked);
                break;
            default:
                DCContractApprovalFragment.performCheckboxClick(this.fragment, checked);
                break;
        }
    }
}
