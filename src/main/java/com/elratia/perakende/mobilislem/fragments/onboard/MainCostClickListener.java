/*
 * Handles the confirm button of the subscription-type picker. It first clears the guarantee
 * choice, then acts on the index that the picker stored. Index 0 settles the choice at once and
 * fetches details with the fragment's default residential type and status. Index 1 wipes the
 * dependent inputs and reveals the deposit box, so a deposit must be picked next. Both paths end
 * by resetting the owner selection.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.elratia.perakende.mobilislem.R;

final class MainCostClickListener implements View.OnClickListener {
    final OnboardCustomerData customer;
    final String[] options;
    final Dialog dialog;

    MainCostClickListener(Dialog dialog, OnboardCustomerData customer, String[] options) {
        this.customer = customer;
        this.options = options;
        this.dialog = dialog;
    }

    @Override
    @RequiresApi(api = 21)
    public final void onClick(View view) {
        customer.mCostType.clearCheck();
        // Other indices match neither branch and only get the clear and reset steps.
        if (OnboardCustomerData.getSubscriptionIndex(customer) == 0) {
            customer.selectBox2.setVisibility(View.GONE);
            customer.groupText.setText(options[0]);
            customer.groupText.setTextColor(Color.parseColor("#000000"));
            dialog.dismiss();
            customer.selectionMade = true;
            OnboardCustomerData.fetchSubscriptionType(customer, customer.meskenType, customer.meskenStatus);
        } else if (OnboardCustomerData.getSubscriptionIndex(customer) == 1) {
            // Index 1 neither fetches nor sets selectionMade here, because DepositClickListener
            // does both once a deposit is confirmed. Until then the DASK field stays emptied and
            // disabled, and its rows are dimmed to 0.45 alpha.
            customer.guaranteeCostTv.setText("");
            customer.radioGuaranteeCash.setText(R.string.guarantee_cost_cash_text);
            customer.radioGuaranteeInstallment.setText(R.string.guarantee_cost_installment_text);
            customer.groupText2.setText(customer.getResources().getString(R.string.deposite_spinner2));
            customer.groupText2.setTextColor(Color.parseColor("#a9b3bb"));
            customer.groupText.setText(options[1]);
            customer.groupText.setTextColor(Color.parseColor("#000000"));
            dialog.dismiss();
            customer.daskFrame.setText("");
            customer.daskFrame.setEnabled(false);
            customer.daskText.setAlpha(0.45f);
            customer.dask1layout.setAlpha(0.45f);
            customer.layoutbox1.setAlpha(0.45f);
            OnboardCustomerData.setDaskEnabled(customer, false);
            customer.daskFrame.setText("");
            customer.selectBox2.setVisibility(View.VISIBLE);
        }
        customer.resetSelection();
    }
}
