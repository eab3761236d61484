/*
 * Click handler that hides the request fragment's current dialog, which it looks up through
 * getCurrentDialog when clicked. It does nothing else.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;

final class DismissRequestDialogListener implements View.OnClickListener {
    final DischargeApplicationRequestFragment fragment;

    DismissRequestDialogListener(DischargeApplicationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DischargeApplicationRequestFragment.getCurrentDialog(fragment).hide();
    }
}
