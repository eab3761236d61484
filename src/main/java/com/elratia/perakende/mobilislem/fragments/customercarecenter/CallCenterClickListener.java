/*
 * A click handler that closes the given dialog and then opens a call dialog, built from the
 * fragment's string resources, on the fragment's host activity.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.app.Dialog;
import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

final class CallCenterClickListener implements View.OnClickListener {
    final AppointmentConfirmationFragment fragment;
    final Dialog dialog;

    CallCenterClickListener(AppointmentConfirmationFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        // The first dialog is dismissed before the call dialog is shown, so the two are never open
        // together.
        dialog.dismiss();
        // getString only works while the fragment is attached, so a click after detach would fail
        // here.
        DialogUtils.showCallDialog(AppointmentConfirmationFragment.getHostActivity(fragment), fragment.getString(R.string.call_center_dialog_text), fragment.getString(R.string.call_callcenter), fragment.getString(R.string.action_close));
    }
}
