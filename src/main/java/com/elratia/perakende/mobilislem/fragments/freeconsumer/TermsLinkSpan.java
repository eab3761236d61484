/*
 * Clickable span on the approve fragment's consent text. A tap toggles the fragment's checkbox.
 * When the box becomes checked it opens the contract dialog. Otherwise it clears the accepted flag
 * and refreshes the continue button. The span is drawn underlined and in fake bold.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class TermsLinkSpan extends ClickableSpan {
    FreeConsumerApproveFragment approveFragment;

    TermsLinkSpan(FreeConsumerApproveFragment fragment) {
        approveFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        approveFragment.aydinlatmacheckbox.setChecked(!approveFragment.aydinlatmacheckbox.isChecked());
        if (approveFragment.aydinlatmacheckbox.isChecked())
            approveFragment.showContractDialog();
        else {
            FreeConsumerApproveFragment.setContractAccepted(approveFragment, false);
            FreeConsumerApproveFragment.refreshContinueButton(approveFragment);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setFakeBoldText(true);
    }
}
