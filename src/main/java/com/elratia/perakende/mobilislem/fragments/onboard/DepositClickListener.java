/*
 * Handles the confirm button of the deposit picker dialog. It reads the deposit index that the
 * picker stored on the fragment, shows the matching option as the chosen deposit label, and asks
 * the fragment to fetch subscription details for the commercial type paired with the matching
 * status. Whatever index was chosen, it then clears the guarantee radio group and resets the owner
 * selection, so those later steps must be redone after each new deposit choice.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.RequiresApi;

final class DepositClickListener implements View.OnClickListener {
    final OnboardCustomerData customer;
    final Dialog dialog;
    final String[] options;

    DepositClickListener(Dialog dialog, OnboardCustomerData customer, String[] options) {
        this.customer = customer;
        this.dialog = dialog;
        this.options = options;
    }

    @Override
    @RequiresApi(api = 21)
    public final void onClick(View view) {
        // Only indices 0 to 3 are handled, and index i pairs options[i] with commercialStatus,
        // commercialStatus1, 2 or 3. The options array must have more entries than the chosen
        // index, or the lookup throws. Any other index skips straight to the reset steps below.
        if (OnboardCustomerData.getDepositIndex(customer) == 0) {
            dialog.dismiss();
            customer.selectionMade = true;
            customer.groupText2.setText(options[0]);
            customer.groupText2.setTextColor(Color.parseColor("#000000"));
            OnboardCustomerData.fetchSubscriptionType(customer, customer.ticarethaneType, customer.commercialStatus);
        }
        if (OnboardCustomerData.getDepositIndex(customer) == 1) {
            dialog.dismiss();
            customer.selectionMade = true;
            customer.groupText2.setText(options[1]);
            customer.groupText2.setTextColor(Color.parseColor("#000000"));
            OnboardCustomerData.fetchSubscriptionType(customer, customer.ticarethaneType, customer.commercialStatus1);
        }
        if (OnboardCustomerData.getDepositIndex(customer) == 2) {
            dialog.dismiss();
            customer.selectionMade = true;
            customer.groupText2.setText(options[2]);
            customer.groupText2.setTextColor(Color.parseColor("#000000"));
            OnboardCustomerData.fetchSubscriptionType(customer, customer.ticarethaneType, customer.commercialStatus2);
        }
        if (OnboardCustomerData.getDepositIndex(customer) == 3) {
            dialog.dismiss();
            customer.selectionMade = true;
            customer.groupText2.setText(options[3]);
            customer.groupText2.setTextColor(Color.parseColor("#000000"));
            OnboardCustomerData.fetchSubscriptionType(customer, customer.ticarethaneType, customer.commercialStatus3);
        }
        customer.mCostType.clearCheck();
        customer.resetSelection();
    }
}
