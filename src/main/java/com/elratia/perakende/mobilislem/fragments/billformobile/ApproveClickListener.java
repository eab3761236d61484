/*
 * Click handler for a dialog button: it checks the fragment's tanitim_video_checkbox and then
 * dismisses the dialog it was built with.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.app.Dialog;
import android.view.View;

final class ApproveClickListener implements View.OnClickListener {
    final BillForMobileApprovementsFragment fragment;
    final Dialog dialog;

    ApproveClickListener(BillForMobileApprovementsFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The box is checked before the dialog closes, so the box already shows as checked once
        // the dialog is gone.
        this.fragment.tanitim_video_checkbox.setChecked(true);
        this.dialog.dismiss();
    }
}
