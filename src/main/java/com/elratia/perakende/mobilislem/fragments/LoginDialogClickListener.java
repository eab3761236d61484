/*
 * Click handler that opens a new AppointmentHourDialogFragment, with an empty tag, on the support
 * fragment manager of the NewPasswordFragment's activity.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

final class LoginDialogClickListener implements View.OnClickListener {
    final NewPasswordFragment fragment;

    LoginDialogClickListener(NewPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewPasswordFragment newPasswordFragment = this.fragment;
        int i = NewPasswordFragment.INITIAL_VALUE;
        // getActivity() returns null when the fragment is detached, so this click needs an
        // attached fragment.
        new AppointmentHourDialogFragment().show(newPasswordFragment.getActivity().getSupportFragmentManager(), "");
    }
}
