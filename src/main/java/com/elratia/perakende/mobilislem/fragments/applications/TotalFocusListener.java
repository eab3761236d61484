/*
 * When focus changes and the amount field is not empty, shows the total warning if isAmountValid
 * rejects the text and hides it otherwise. An empty field leaves the warning as it was.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.view.View;

final class TotalFocusListener implements View.OnFocusChangeListener {

    final EligibleCustomerFormFragment fragment;

    TotalFocusListener(EligibleCustomerFormFragment f){
        fragment = f;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus){
        if ((!fragment.getTotalField().getText().toString().equals(""))) {
            if (!EligibleCustomerFormFragment.isAmountValid(fragment.getTotalField().getText().toString())) {
                fragment.getTotalWarning().setVisibility(View.VISIBLE);
            } else {
                fragment.getTotalWarning().setVisibility(View.INVISIBLE);
            }
        }
    }
}
