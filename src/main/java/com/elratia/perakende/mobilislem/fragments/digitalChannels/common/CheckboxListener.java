/*
 * On each toggle, replaces the checkbox's click listener with an ApprovalClickListener carrying
 * the new checked state, so the click that follows is reported with the state it produced.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.common;

import android.widget.CompoundButton;

public final class CheckboxListener implements CompoundButton.OnCheckedChangeListener {
    public final DCContractApprovalFragment fragment;
    public final int action;

    public CheckboxListener(DCContractApprovalFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // Routes the checkbox's next click to the handler for its current checked state.
    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean checked) {
        switch (action) {
            case 0:
                // Action 0 installs a listener that calls the checkbox handler; any other action
                // installs one that calls the button handler.
                checkBox.setOnClickListener(new ApprovalClickListener(this.fragment, checked, 1));
                break;
            default:
                checkBox.setOnClickListener(new ApprovalClickListener(this.fragment, checked, 0));
                break;
        }
    }
}
