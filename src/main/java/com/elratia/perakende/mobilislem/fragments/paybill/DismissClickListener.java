/*
 * Dismisses the dialog it was built with each time the view it listens to is clicked.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
