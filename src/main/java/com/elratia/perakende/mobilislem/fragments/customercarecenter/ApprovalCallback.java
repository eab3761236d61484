/*
 * Checks the user number field when it loses focus, showing or hiding the warning text and
 * recolouring the field through PersonalInfoFragment's static accessors. The rule depends on the
 * host's user type, which ApproveClickListener sets from the selected tab.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.graphics.Color;
import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.utils.IdentityNumberValidator;

final class ApprovalCallback
        implements View.OnFocusChangeListener {
    ApprovalCallback(PersonalInfoFragment dischargeHost) {
        this.host = dischargeHost;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        // Validation runs only on focus loss; gaining focus changes nothing.
        if (hasFocus) return;
        // Type 1 needs exactly 11 characters and a pass from IdentityNumberValidator; the length
        // is checked first, so the validator only sees full-length input.
        if (PersonalInfoFragment.getUserType(this.host) == 1) {
            if (PersonalInfoFragment.getUserNoEdit(this.host).length() == 11) {
                if (IdentityNumberValidator.isValid(PersonalInfoFragment.getUserNoEdit(this.host).getText().toString())) {
                    // 4 is View.INVISIBLE, which hides the warning but keeps its space; 0
                    // elsewhere is View.VISIBLE.
                    PersonalInfoFragment.getTcWarning(this.host).setVisibility(4);
                    PersonalInfoFragment.getUserNoEdit(this.host).setTextColor(Color.parseColor("#3B906C"));
                } else {
                    PersonalInfoFragment.getTcWarning(this.host).setText(this.host.getResources().getString(R.string.warning_tc_verify));
                    PersonalInfoFragment.getUserNoEdit(this.host).setTextColor(Color.parseColor("#FF4500"));
                    PersonalInfoFragment.getTcWarning(this.host).setVisibility(0);
                }
            } else {
                // A wrong length shows the identification-length message, not the verify message
                // used when the validator rejects the number.
                PersonalInfoFragment.getTcWarning(this.host).setText(this.host.getResources().getString(R.string.user_no_identification_validation_text));
                PersonalInfoFragment.getTcWarning(this.host).setVisibility(0);
                PersonalInfoFragment.getUserNoEdit(this.host).setTextColor(Color.parseColor("#FF4500"));
            }
        } else if (PersonalInfoFragment.getUserType(this.host) == 2) {
            if (PersonalInfoFragment.getUserNoEdit(this.host).length() == 10) {
                PersonalInfoFragment.getTcWarning(this.host).setVisibility(4);
                PersonalInfoFragment.getUserNoEdit(this.host).setTextColor(Color.parseColor("#3B906C"));
            } else {
                PersonalInfoFragment.getTcWarning(this.host).setText(this.host.getResources().getString(R.string.user_no_tax_validation_text));
                PersonalInfoFragment.getTcWarning(this.host).setVisibility(0);
                PersonalInfoFragment.getUserNoEdit(this.host).setTextColor(Color.parseColor("#FF4500"));
            }
        }
    }

    /**
     * Fragment whose fields are read and updated, fixed at construction.
     */
    final PersonalInfoFragment host;
}
