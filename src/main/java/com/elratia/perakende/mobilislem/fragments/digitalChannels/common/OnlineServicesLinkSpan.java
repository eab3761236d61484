/*
 * Clickable span for the online-services agreement: a click with its checkbox ticked unticks it
 * and refreshes the approve button, while an unticked one sets kvkkSelected to FALSE before
 * opening the agreement PDF.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.common;

import android.text.style.ClickableSpan;
import android.view.View;

final class OnlineServicesLinkSpan extends ClickableSpan {

    final DCContractApprovalFragment fragment;

    OnlineServicesLinkSpan(DCContractApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.checkboxOnline.isChecked()) {
            fragment.checkboxOnline.setChecked(false);
            fragment.updateApproveButton();
        } else {
            fragment.kvkkSelected = Boolean.FALSE;
            fragment.showPdfDialog("online_hizmetler_s\u00f6zle\u015fmesi.pdf");
        }
    }
}
