/*
 * Receives bill picks from PayBillsAdapter, stores each pick on PayBillBillsFragment, and asks
 * that fragment's invoiceService to check the payment limit, with the fragment's
 * paymentLimitCallback handling the reply.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import app.adapters.PayBillsAdapter;
import com.elratia.perakende.mobilislem.vo.PayBillVo;

public final class PayBillSelectionListener implements PayBillsAdapter.PayBillListener
{
    public final PayBillBillsFragment fragment;

    public PayBillSelectionListener(PayBillBillsFragment fragment) {
        this.fragment = fragment;
    }


    public final void onBillSelected(PayBillVo selectedModel) {
        PayBillBillsFragment.setSelectedBill(fragment, selectedModel);
        // A null pick still overwrites the stored bill but sends no limit check.
        if (PayBillBillsFragment.getSelectedBill(fragment) != null) {
            fragment.invoiceService.checkPaymentLimit(Double.valueOf(selectedModel.getAmount()), selectedModel.getDocumentNumber(),
                            selectedModel.getAccountNumber(),
                            selectedModel.getOrderOfInstallment(),
                            PayBillBillsFragment.getPaymentLimitCallback(fragment));
        }

    }
}
