package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.text.InputFilter;
import android.widget.RadioGroup;

import com.elratia.perakende.mobilislem.R;

final class ApproveClickListener
        implements RadioGroup.OnCheckedChangeListener {
    ApproveClickListener(DischargeHost dischargeHost) {
        this.host = dischargeHost;
    }

    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Clears the input so a number typed for the other customer type is not kept or checked by
        // the wrong rule.
        DischargeHost.getIdentityInput(this.host).setText((CharSequence) "");
        switch (checkedId) {
            case R.id.tabCorporate: {
                DischargeHost.setCustomerType(this.host, 2);
                DischargeHost.getIdentityInputLayout(this.host).setHint((CharSequence) "");
                DischargeHost.getIdentityInputLayout(this.host).setHint(this.host.getResources().getString(R.string.prompt_tax_number));
                DischargeHost.setIdentityMaxLength(this.host, 10);
                DischargeHost.getIdentityWarning(this.host).setText(this.host.getResources().getString(R.string.user_no_tax_validation_text));
                break;
            }
            case R.id.tabPersonal: {
                DischargeHost.setCustomerType(this.host, 1);
                DischargeHost.getIdentityInputLayout(this.host).setHint((CharSequence) "");
                DischargeHost.getIdentityInputLayout(this.host).setHint(this.host.getResources().getString(R.string.prompt_tckimlik));
                DischargeHost.setIdentityMaxLength(this.host, 11);
                DischargeHost.getIdentityWarning(this.host).setText(this.host.getResources().getString(R.string.warning_tc_verify));
                break;
            }
        }
        // Replaces every input filter with one length cap. If checkedId matches neither tab, the
        // previous max length is reused.
        DischargeHost.getIdentityInput(this.host).setFilters(new InputFilter[]{new InputFilter.LengthFilter(DischargeHost.getIdentityMaxLength(this.host))});
        // Re-validates right away, since the field was just cleared and the rules changed.
        DischargeHost.validateForm(this.host);
    }

    final DischargeHost host;
}
