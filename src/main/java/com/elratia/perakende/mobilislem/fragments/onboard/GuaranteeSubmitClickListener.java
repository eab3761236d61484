/*
 * Resets the guarantee cost text and both radio labels, then builds the deposit choices from
 * commercialCode plus whichever of commercialCode1 to commercialCode3 are non-null. It stores them
 * as depositOptions and opens the picker with them.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;

import androidx.annotation.RequiresApi;

import com.elratia.perakende.mobilislem.R;

import java.util.ArrayList;

final class GuaranteeSubmitClickListener implements View.OnClickListener {
    final OnboardCustomerData data;

    GuaranteeSubmitClickListener(OnboardCustomerData data) {
        this.data = data;
    }

    @Override
    @RequiresApi(api = 21)
    public final void onClick(View v) {
        this.data.guaranteeCostTv.setText("");
        this.data.radioGuaranteeCash.setText(R.string.guarantee_cost_cash_text);
        this.data.radioGuaranteeInstallment.setText(R.string.guarantee_cost_installment_text);
        ArrayList arrayList = new ArrayList();
        // commercialCode is added unconditionally, even when null, so the array always has at
        // least one slot. The others keep their order, e.g. code1 null with code2 and code3 set
        // gives [code, code2, code3].
        arrayList.add(this.data.commercialCode);
        if (this.data.commercialCode1 != null) {
            arrayList.add(this.data.commercialCode1);
        }
        if (this.data.commercialCode2 != null) {
            arrayList.add(this.data.commercialCode2);
        }
        if (this.data.commercialCode3 != null) {
            arrayList.add(this.data.commercialCode3);
        }
        this.data.depositOptions = new String[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            this.data.depositOptions[i] = (String) arrayList.get(i);
        }
        OnboardCustomerData onboardCustomerData = this.data;
        onboardCustomerData.showDepositPicker(onboardCustomerData.depositOptions);
    }
}
