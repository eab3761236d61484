/*
 * Click handler for a consent checkbox. A tap that checks the box is undone, and the video or
 * contract dialog for that box opens instead, so the box can only be ticked from inside that
 * dialog. Unchecking passes through unchanged.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.view.View;
import android.widget.CheckBox;

import com.elratia.perakende.mobilislem.R;

final class CheckBoxToggleListener implements View.OnClickListener {
    final BillForMobileApprovementsFragment fragment;
    final CheckBox checkBox;

    CheckBoxToggleListener(BillForMobileApprovementsFragment fragment, CheckBox checkBox) {
        this.fragment = fragment;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // CheckBox toggles before its click listener runs, so false here means the user just
        // unchecked the box.
        if (!this.checkBox.isChecked()) {
            return;
        }

        // The box is reset to unchecked before the dialog opens, so closing the dialog without
        // approving leaves it unchecked.
        this.checkBox.setChecked(false);

        if (this.checkBox.getId() == R.id.tanitim_video_checkbox) {
            BillForMobileApprovementsFragment.showVideoDialog(this.fragment);
            return;
        }

        if (this.checkBox.getId() == R.id.kvkk_checkbox) {
            this.fragment.showContractDialog(this.checkBox, "kvkkyeni.pdf", "Readifly KVKK");
            return;
        }

        if (this.checkBox.getId() == R.id.isg_checkbox) {
            this.fragment.showContractDialog(this.checkBox, "isg_sayac_oku.pdf", "Readifly ISG");
        }
    }
}
