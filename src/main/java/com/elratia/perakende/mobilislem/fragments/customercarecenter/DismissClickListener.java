/*
 * A click handler whose only job is to dismiss the dialog it was created with.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        dialog.dismiss();

    }
}
