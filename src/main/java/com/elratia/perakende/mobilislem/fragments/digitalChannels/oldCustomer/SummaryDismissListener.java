/*
 * Returns from the summary fragment by passing it to the static goBack helper whenever the dialog
 * this listener is attached to is dismissed, however the dismissal happens.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer;

import android.content.DialogInterface;

public final class SummaryDismissListener implements DialogInterface.OnDismissListener {
    public final DCOldCustomerSumaryFragment fragment;

    public SummaryDismissListener(DCOldCustomerSumaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DCOldCustomerSumaryFragment.goBack(fragment);
    }
}
