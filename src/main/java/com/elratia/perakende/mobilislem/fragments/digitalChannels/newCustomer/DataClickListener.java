/*
 * Routes clicks from the new-customer data fragment's dialog buttons to the fragment, with the
 * type chosen at construction deciding the action. Type 0 places a phone call, 1 opens contract
 * approval, 2 opens forgot-password and any other value opens login. Every branch except the call
 * passes the dialog along with the fragment.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class DataClickListener implements View.OnClickListener {
    public final int type;

    public DataClickListener(DCNewCustomerDataFragment fragment, Dialog dialog, int type) {
        this.type = type;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public final Dialog dialog;
    public final DCNewCustomerDataFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DCNewCustomerDataFragment fragment = this.fragment;
                Dialog dialog = this.dialog;
                int defaultPosition = DCNewCustomerDataFragment.DEFAULT_POSITION;
                // 0 is the granted value. The check reads the fragment's context, so the fragment
                // must be attached when the button is tapped.
                int checkSelfPermission = ContextCompat.checkSelfPermission(fragment.getContext(), "android.permission.CALL_PHONE");
                // The request is only made while the permission has not been granted. Its result
                // arrives under request code 561.
                if ((fragment.getContext() instanceof Activity) && checkSelfPermission != 0) {
                    ActivityCompat.requestPermissions((Activity) fragment.getContext(), new String[]{"android.permission.CALL_PHONE"}, 561);
                }
                // When the permission is missing, this click only triggers the request, so the
                // call needs a second tap after the user grants it; if the context is not an
                // Activity, nothing happens at all.
                if (checkSelfPermission == 0) {
                    dialog.dismiss();
                    // ACTION_CALL dials straight away instead of opening the dialer, which is why
                    // the CALL_PHONE grant is checked first.
                    Intent intent = new Intent("android.intent.action.CALL");
                    intent.setData(Uri.parse("tel:5550100"));
                    fragment.startActivity(intent);
                    return;
                }
                return;
            case 1:
                DCNewCustomerDataFragment.openContractApproval(this.fragment, this.dialog);
                return;
            case 2:
                DCNewCustomerDataFragment.openForgotPassword(this.fragment, this.dialog);
                return;
            default:
                DCNewCustomerDataFragment.openLogin(this.fragment, this.dialog);
                return;
        }
    }
}
