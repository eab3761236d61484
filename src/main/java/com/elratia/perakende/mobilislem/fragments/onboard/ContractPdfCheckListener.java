/*
 * On each check change of a compound button, installs a fresh click listener that holds the new
 * checked state, then asks CustomerApprovalsFragment to refresh its return button.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;
import android.widget.CompoundButton;

final class ContractPdfCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CustomerApprovalsFragment fragment;

    ContractPdfCheckListener(CustomerApprovalsFragment customerApprovalsFragment) {
        this.fragment = customerApprovalsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // This replaces any earlier click listener on the button. A later click uses the state
        // captured at the latest change: unchecked clears checkBoxContractPdf, and checked calls
        // showContractPdf.
        compoundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (!isChecked) {
                    fragment.checkBoxContractPdf.setChecked(false);
                } else {
                    fragment.showContractPdf(fragment.checkBoxContractPdf, Boolean.valueOf(true));
                }
            }
        });
        this.fragment.updateReturnButton();
    }
}
