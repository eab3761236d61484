/*
 * Handles the update-my-data button of the data-collection dialog. It dismisses the dialog,
 * records in the session that the info button was pressed and resets the message-shown flag. It
 * then always opens CollectDataKvkkFragment with both redirect flags and IS_FROM_UPDATE_MY_PREFS
 * set to true. Unlike the remind-later listener it does not check the fragment's contracts, and it
 * ignores the contracts constructor argument.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elratia.perakende.mobilislem.fragments.myaccount.CollectDataKvkkFragment;

final class KvkkUpdateClickListener implements android.view.View.OnClickListener {
    private final Dialog dialog;
    private final ConsumptionIntroFragment fragment;
    private boolean accountRedirect;
    private boolean informationRedirect;

    KvkkUpdateClickListener(final ConsumptionIntroFragment introFragment,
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
        dialog.dismiss();
        fragment.customerSession.setKvkkInfoButtonPressed(true);
        fragment.customerSession.resetKvkkMessageShown();

        Fragment kvkkFragment = new CollectDataKvkkFragment(accountRedirect, informationRedirect);
        Bundle kvkkArg = new Bundle();
        kvkkArg.putBoolean("IS_FROM_UPDATE_MY_PREFS", true);
        kvkkFragment.setArguments(kvkkArg);

        fragment.mActivity.navigateTo(kvkkFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", false);

    }
}
