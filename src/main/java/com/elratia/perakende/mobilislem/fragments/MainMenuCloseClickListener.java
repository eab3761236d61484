/*
 * Closes the main menu survey dialog: on click it calls the fragment's hideKeyboard with the
 * clicked view, then dismisses surveyDialog.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

final class MainMenuCloseClickListener implements View.OnClickListener {
    final MainMenuFragment fragment;

    MainMenuCloseClickListener(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.hideKeyboard(view);
        fragment.surveyDialog.dismiss();
    }
}
