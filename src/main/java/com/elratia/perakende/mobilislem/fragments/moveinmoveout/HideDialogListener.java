/*
 * Click handler that hides the request fragment's current dialog. hide keeps the dialog object, so
 * the fragment can show the same one again.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;

final class HideDialogListener implements View.OnClickListener {
    final DischargeApplicationRequestFragment fragment;

    HideDialogListener(DischargeApplicationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DischargeApplicationRequestFragment.getCurrentDialog(fragment).hide();
    }
}
