/*
 * Routes a click to one of several screen-specific handlers, chosen by the integer action fixed at
 * construction, so one listener class can serve many buttons. The fragment and payload are stored
 * with general types and cast inside onClick to whatever the chosen branch expects, so whoever
 * creates the router must pair each action with the matching fragment and payload. Most branches
 * call a static method on the owning fragment, while action 3 builds and opens a tariff change
 * screen itself.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.customeranket.MultiLineText;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.common.DCContractApprovalFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer.DCOldCustomerSumaryFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.ChangeTariffFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.TariffInstallationsFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.SubscriptionSummaryFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.SubscriptionInfoFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentSurveyFragment;

import app.prefs.AppDataStore;

public final class ClickActionRouter implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 through 5 have their own cases, and every other value,
     * negatives included, falls to the payment survey branch.
     */
    public final int action;
    public final BaseFragment fragment;
    /**
     * A Dialog for actions 1, 3 and 4 and a MultiLineText for the others; a mismatch throws
     * ClassCastException only when the click happens, not at construction.
     */
    public final KeyEvent.Callback payload;

    public ClickActionRouter(BaseFragment fragment, KeyEvent.Callback payload, int action) {
        this.action = action;
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {

        switch (action) {
            case 0:
                MainMenuFragment.submitSurvey((MainMenuFragment) fragment, (MultiLineText) payload);
                break;
            case 1:
                DCContractApprovalFragment.onPdfApproved((DCContractApprovalFragment) fragment, (Dialog) payload);
                break;
            case 2:
                DCOldCustomerSumaryFragment.submitSurvey((DCOldCustomerSumaryFragment) fragment, (MultiLineText) payload);
                break;
            case 3: {
                Fragment tariffFragment = (TariffInstallationsFragment) fragment;
                Dialog dialog = (Dialog) payload;
                // The dialog is dismissed and stored tariff-change data is cleared before the new
                // screen opens, so the change screen starts without values left from an earlier
                // attempt.
                dialog.dismiss();
                new AppDataStore(tariffFragment.getActivity()).clearTariffChangeData();
                Fragment changeTariffFragment = new ChangeTariffFragment();
                Bundle bundle = new Bundle();
                // The clicked view must carry all three tags; if one is missing, getTag returns
                // null and toString throws.
                String contractNumber = v.getTag(R.string.tag_key_1).toString();
                String installationNumber = v.getTag(R.string.tag_key_2).toString();
                String accountNumber = v.getTag(R.string.tag_key_3).toString();
                bundle.putString("ContractNumber", contractNumber);
                bundle.putString("InstallationNumber", installationNumber);
                bundle.putString("AccountNumber", accountNumber);
                changeTariffFragment.setArguments(bundle);
                ((MainActivity) tariffFragment.getActivity()).navigateTo(changeTariffFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                break;
            }
            case 4:
                SubscriptionInfoFragment.submitKvkkLog((SubscriptionInfoFragment) fragment, (Dialog) payload);
                break;
            case 5:
                SubscriptionSummaryFragment.submitSurvey((SubscriptionSummaryFragment) fragment, (MultiLineText) payload);
                break;
            default:
                PaymentSurveyFragment.submitSurvey((PaymentSurveyFragment) fragment, (MultiLineText) payload);
                break;
        }
    }
}
