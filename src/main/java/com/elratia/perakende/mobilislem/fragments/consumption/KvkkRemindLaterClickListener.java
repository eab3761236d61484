/*
 * Handles the remind-later button of the data-collection dialog. It resets the session's
 * message-shown flag and dismisses the dialog. It opens CollectDataKvkkFragment with the stored
 * redirect flags only when the intro fragment already holds a non-empty contract array. The
 * contracts constructor argument is not stored.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elratia.perakende.mobilislem.fragments.myaccount.CollectDataKvkkFragment;

final class KvkkRemindLaterClickListener implements android.view.View.OnClickListener {
    private final Dialog dialog;
    private final ConsumptionIntroFragment fragment;
    private boolean accountRedirect;
    private boolean informationRedirect;

    KvkkRemindLaterClickListener(final ConsumptionIntroFragment introFragment,
                                 final Dialog alertDialog,
                                 final String[] contracts,
                                 final boolean myAc,
                                 final boolean inf) {
        accountRedirect = myAc;
        informationRedirect = inf;
        dialog = alertDialog;
        fragment = introFragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.customerSession.resetKvkkMessageShown();
        dialog.dismiss();
        // With null or empty contracts, the user just stays on the dashboard with the dialog
        // closed.
        if (ConsumptionIntroFragment.getContracts2(fragment) != null && ConsumptionIntroFragment.getContracts2(fragment).length > 0) {
            Fragment kvkkFragment = new CollectDataKvkkFragment(accountRedirect, informationRedirect);
            Bundle kvkkArg = new Bundle();
            kvkkArg.putBoolean("", true);
            kvkkFragment.setArguments(kvkkArg);

            fragment.mActivity.navigateTo(kvkkFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", false);
        }

    }
}
