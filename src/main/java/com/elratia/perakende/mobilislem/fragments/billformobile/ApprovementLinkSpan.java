/*
 * Clickable link text tied to one of the fragment's consent checkboxes. Tapping it opens the video
 * dialog or a contract document dialog, chosen by the checkbox's id, and the link is drawn
 * underlined and bold.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;

import com.elratia.perakende.mobilislem.R;

final class ApprovementLinkSpan extends ClickableSpan {
    final BillForMobileApprovementsFragment fragment;
    final CheckBox checkBox;

    ApprovementLinkSpan(BillForMobileApprovementsFragment fragment, CheckBox checkBox) {
        this.fragment = fragment;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // Dispatch goes by view id. A checkbox whose id matches none of the three branches makes
        // the tap do nothing.
        if (this.checkBox.getId() == R.id.tanitim_video_checkbox) {
            BillForMobileApprovementsFragment.showVideoDialog(this.fragment);
        } else if (this.checkBox.getId() == R.id.kvkk_checkbox) {
            this.fragment.showContractDialog(this.checkBox, "kvkkyeni.pdf", "Readifly KVKK");
        } else if (this.checkBox.getId() == R.id.isg_checkbox) {
            this.fragment.showContractDialog(this.checkBox, "isg_sayac_oku.pdf", "Readifly ISG");
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Calling super first keeps the default link color, and the next two lines then add
        // underline and bold on top of it.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setFakeBoldText(true);
    }
}
