/*
 * Click handler that hides the request fragment's current dialog, which it looks up through
 * getCurrentDialog at click time.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;

final class CloseDialogListener implements View.OnClickListener {
    final DischargeApplicationRequestFragment fragment;

    CloseDialogListener(DischargeApplicationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DischargeApplicationRequestFragment.getCurrentDialog(fragment).hide();
    }
}
