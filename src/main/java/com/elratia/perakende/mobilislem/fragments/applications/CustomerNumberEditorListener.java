/*
 * Runs application-number validation on the owning fragment whenever the keyboard action fires on
 * the field, using the field's whole current text.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.view.KeyEvent;
import android.widget.TextView;

final class CustomerNumberEditorListener implements TextView.OnEditorActionListener {

    final ApplicationsNonLoggedInFragment fragment;

    CustomerNumberEditorListener(ApplicationsNonLoggedInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ApplicationsNonLoggedInFragment.validateApplicationNo(fragment, textView.getText().toString());
        // Returning false leaves the action unconsumed, so the platform's default handling for the
        // editor action still runs.
        return false;
    }
}
