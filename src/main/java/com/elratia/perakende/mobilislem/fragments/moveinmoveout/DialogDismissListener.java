/*
 * Closes the dialog it was built with when the view is clicked, whatever view that is.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

    final Dialog dialog;

    DialogDismissListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
