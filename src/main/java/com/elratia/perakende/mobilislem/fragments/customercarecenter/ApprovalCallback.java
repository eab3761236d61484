package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.graphics.Color;
import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.utils.IdentityNumberValidator;

/**
 * Checks the identity field when it loses focus, using the rules for the customer type chosen in
 * ApproveClickListener.
 */
final class ApprovalCallback
        implements View.OnFocusChangeListener {
    ApprovalCallback(DischargeHost dischargeHost) {
        this.host = dischargeHost;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) return;
        // Type 1 (personal) needs exactly 11 characters and must also pass
        // IdentityNumberValidator. A wrong length and a failed check show different warnings.
        if (DischargeHost.getCustomerType(this.host) == 1) {
            if (DischargeHost.getIdentityInput(this.host).length() == 11) {
                if (IdentityNumberValidator.isValid(DischargeHost.getIdentityInput(this.host).getText().toString())) {
                    // 4 is View.INVISIBLE and 0 is View.VISIBLE. Green text marks valid input and
                    // orange-red marks invalid input.
                    DischargeHost.getIdentityWarning(this.host).setVisibility(4);
                    DischargeHost.getIdentityInput(this.host).setTextColor(Color.parseColor("#3B906C"));
                } else {
                    DischargeHost.getIdentityWarning(this.host).setText(this.host.getResources().getString(R.string.warning_tc_verify));
                    DischargeHost.getIdentityInput(this.host).setTextColor(Color.parseColor("#FF4500"));
                    DischargeHost.getIdentityWarning(this.host).setVisibility(0);
                }
            } else {
                DischargeHost.getIdentityWarning(this.host).setText(this.host.getResources().getString(R.string.user_no_identification_validation_text));
                DischargeHost.getIdentityWarning(this.host).setVisibility(0);
                DischargeHost.getIdentityInput(this.host).setTextColor(Color.parseColor("#FF4500"));
            }
        } else if (DischargeHost.getCustomerType(this.host) == 2) {
            if (DischargeHost.getIdentityInput(this.host).length() == 10) {
                DischargeHost.getIdentityWarning(this.host).setVisibility(4);
                DischargeHost.getIdentityInput(this.host).setTextColor(Color.parseColor("#3B906C"));
            } else {
                DischargeHost.getIdentityWarning(this.host).setText(this.host.getResources().getString(R.string.user_no_tax_validation_text));
                DischargeHost.getIdentityWarning(this.host).setVisibility(0);
                DischargeHost.getIdentityInput(this.host).setTextColor(Color.parseColor("#FF4500"));
            }
        }
    }

    final DischargeHost host;
}
