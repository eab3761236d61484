/*
 * Click handler that dismisses the dialog passed to its constructor, instead of looking one up on
 * a fragment.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener2 implements View.OnClickListener {
    final Dialog dialog;

    DialogDismissListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
