/*
 * Click listener that dismisses the dialog it was built with; the close button of the contract
 * dialog uses it.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
