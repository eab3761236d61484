/*
 * Clickable span for the KVKK link: if its checkbox is ticked, a click unticks it and refreshes
 * the approve button; otherwise it sets kvkkSelected to TRUE and opens the KVKK PDF.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.common;

import android.text.style.ClickableSpan;
import android.view.View;

final class KvkkLinkSpan extends ClickableSpan {

    final DCContractApprovalFragment fragment;

    KvkkLinkSpan(DCContractApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.checkboxKvkk.isChecked()) {
            fragment.checkboxKvkk.setChecked(false);
            fragment.updateApproveButton();
        } else {
            fragment.kvkkSelected = Boolean.TRUE;
            fragment.showPdfDialog("kvkkyeni.pdf");
        }
    }
}
