/*
 * Click listener that dismisses the dialog it was built with; closeScanScreen uses it for a button
 * that only closes its prompt.
 */
package com.elratia.perakende.mobilislem.activities;

import android.app.Dialog;
import android.view.View;

final class DismissOnClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
