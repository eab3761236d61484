/*
 * Handles the İptal button, and also a back press or outside tap, on a delete-confirmation dialog.
 * It dismisses the progress dialog that ItemLongClickListener showed when the dialog opened, then
 * redraws the list.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

    private SmartSocketSettingsFragment fragment;

    CancelClickListener(SmartSocketSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        fragment.progressDialog.dismiss();
        fragment.refreshAdapter();
    }
}
