/*
 * Resends the forgot-password request from the SMS confirmation screen. On click it disables and
 * fades the retry text, then posts the customer and phone numbers to the
 * prelogin/ForgettenPassword endpoint in a PreLoginAsyncTask. The result is delivered to the
 * fragment's smsCheckHandler.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

import app.migration.ApiRequests;
import network.PreLoginAsyncTask;

import com.elratia.perakende.mobilislem.R;

final class ForgotPasswordSubmitListener implements View.OnClickListener {
    final SmsConfirmationFragment fragment;

    ForgotPasswordSubmitListener(SmsConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Disabling the retry text first stops repeated taps from starting more requests while
        // this one runs.
        SmsConfirmationFragment.getRetryText(fragment).setClickable(false);
        SmsConfirmationFragment.getRetryText(fragment).setTextColor(fragment.getResources().getColor(R.color.text_fadeout));
        new PreLoginAsyncTask(SmsConfirmationFragment.getHostActivity(fragment), fragment.smsCheckHandler).execute(ApiRequests.buildApiUrl(SmsConfirmationFragment.getHostActivity(fragment), "prelogin/ForgettenPassword"), "POST", ApiRequests.buildCustomerJson(SmsConfirmationFragment.getCustomerNo(fragment), SmsConfirmationFragment.getPhoneNo(fragment)));
    }
}
