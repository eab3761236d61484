/*
 * Closes the other-menu survey dialog: on click it calls the fragment's hideKeyboard with the
 * clicked view, then dismisses customerSurveyDialog.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

final class OtherMenuCloseClickListener implements View.OnClickListener {
    final Fragment_other_menu fragment;

    OtherMenuCloseClickListener(Fragment_other_menu fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.hideKeyboard(view);
        fragment.customerSurveyDialog.dismiss();
    }
}
