/*
 * Click handler that hides the request fragment's current dialog and then calls the activity's
 * onBackPressed. The dialog is therefore hidden before the back step runs.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;

final class HideDialogBackListener implements View.OnClickListener {
    final DischargeApplicationRequestFragment fragment;

    HideDialogBackListener(DischargeApplicationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DischargeApplicationRequestFragment.getCurrentDialog(fragment).hide();
        fragment.getActivity().onBackPressed();
    }
}
