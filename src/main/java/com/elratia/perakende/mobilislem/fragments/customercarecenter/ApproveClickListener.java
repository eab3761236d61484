/*
 * Resets the user number field when the personal/corporate tab changes. It clears the text, stores
 * the user type (1 personal, 2 corporate), swaps the hint and records the maximum length in the
 * selected tab value (11 or 10). It also sets the matching warning text, then applies that length
 * as an input filter and asks the host to refresh.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.text.InputFilter;
import android.widget.RadioGroup;

import com.elratia.perakende.mobilislem.R;

final class ApproveClickListener
        implements RadioGroup.OnCheckedChangeListener {
    ApproveClickListener(PersonalInfoFragment dischargeHost) {
        this.host = dischargeHost;
    }

    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Cleared first because an InputFilter only limits new input; an 11-character personal
        // number would otherwise stay in a 10-character tax field.
        PersonalInfoFragment.getUserNoEdit(this.host).setText((CharSequence) "");
        switch (checkedId) {
            case R.id.tabCorporate: {
                PersonalInfoFragment.setUserType(this.host, 2);
                PersonalInfoFragment.getUserNoLayout(this.host).setHint((CharSequence) "");
                PersonalInfoFragment.getUserNoLayout(this.host).setHint(this.host.getResources().getString(R.string.prompt_tax_number));
                PersonalInfoFragment.setSelectedTab(this.host, 10);
                PersonalInfoFragment.getTcWarning(this.host).setText(this.host.getResources().getString(R.string.user_no_tax_validation_text));
                break;
            }
            case R.id.tabPersonal: {
                PersonalInfoFragment.setUserType(this.host, 1);
                PersonalInfoFragment.getUserNoLayout(this.host).setHint((CharSequence) "");
                PersonalInfoFragment.getUserNoLayout(this.host).setHint(this.host.getResources().getString(R.string.prompt_tckimlik));
                PersonalInfoFragment.setSelectedTab(this.host, 11);
                PersonalInfoFragment.getTcWarning(this.host).setText(this.host.getResources().getString(R.string.warning_tc_verify));
                break;
            }
        }
        // The limit comes from getSelectedTab, so an unmatched checkedId reapplies the previous
        // tab's limit.
        PersonalInfoFragment.getUserNoEdit(this.host).setFilters(new InputFilter[]{new InputFilter.LengthFilter(PersonalInfoFragment.getSelectedTab(this.host))});
        PersonalInfoFragment.refreshFields(this.host);
    }

    final PersonalInfoFragment host;
}
