/*
 * Click handler that calls the completed fragment's hideKeyboard with the clicked view, then
 * dismisses its surveyDialog.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;

final class CompletedDismissListener implements View.OnClickListener {
    final DischargeProcessCompletedFragment fragment;

    CompletedDismissListener(DischargeProcessCompletedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideKeyboard(v);
        fragment.surveyDialog.dismiss();
    }
}
