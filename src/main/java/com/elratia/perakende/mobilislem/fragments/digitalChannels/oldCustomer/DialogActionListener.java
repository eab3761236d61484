/*
 * Handles taps on the buttons of a dialog owned by DCOldCustomerDataFragment, with the action code
 * fixed at construction choosing the effect. Code 0 places a phone call after a permission check.
 * Codes 1 and 2 and every other value pass the fragment and dialog to static helpers on the
 * fragment, which open the new-customer slider, forgot password and login.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final DCOldCustomerDataFragment fragment;
    public final Dialog dialog;

    public DialogActionListener(DCOldCustomerDataFragment fragment, Dialog dialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only case 0 dismisses the dialog itself, and only when it actually places the call; the
        // other cases hand the dialog to their helper.
        switch (action) {
            case 0:
                {
                    Fragment fragment = this.fragment;
                    Dialog dialog = this.dialog;
                    // The permission state is read once, before both branches. So a tap that
                    // triggers the permission request does not also place the call; the call
                    // starts on a later tap, once permission is granted. A result of 0 is
                    // PackageManager.PERMISSION_GRANTED.
                    int checkSelfPermission = ContextCompat.checkSelfPermission(fragment.getContext(),
                            "android.permission.CALL_PHONE");
                    // The request is made only from an Activity context, and only while the
                    // permission has not been granted.
                    if (fragment.getContext() instanceof Activity
                            && checkSelfPermission != 0) {
                        String[] permissions = {"android.permission.CALL_PHONE"};
                        ActivityCompat.requestPermissions((Activity) fragment.getContext(), permissions, 561);
                    }
                    // Place the call only once the permission has been granted
                    if (checkSelfPermission == 0) {
                        dialog.dismiss();
                        // ACTION_CALL dials at once, without the dialer's confirmation step, which
                        // is why CALL_PHONE must already be granted before this intent is started.
                        Intent intent = new Intent("android.intent.action.CALL");
                        intent.setData(Uri.parse("tel:5550000"));
                        fragment.startActivity(intent);
                    }
                    return;
                }
            case 1:
                DCOldCustomerDataFragment.openNewCustomerSlider(this.fragment, dialog);
                return;
            case 2:
                DCOldCustomerDataFragment.openForgotPassword(this.fragment, dialog);
                return;
            // Any action value outside 0 to 2 lands here, not just 3.
            default:
                DCOldCustomerDataFragment.openLogin(this.fragment, dialog);
                return;
        }
    }
}
