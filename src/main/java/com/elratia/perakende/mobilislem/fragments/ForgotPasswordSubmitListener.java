package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

import app.migration.ApiRequests;
import network.PreLoginAsyncTask;

import com.elratia.perakende.mobilislem.R;

final class ForgotPasswordSubmitListener implements View.OnClickListener {
    final ForgotPasswordSmsFragment fragment;

    ForgotPasswordSubmitListener(ForgotPasswordSmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The retry link is made unclickable and faded before the request starts, so it cannot be
        // tapped again while the request is pending.
        ForgotPasswordSmsFragment.getRetryText(fragment).setClickable(false);
        ForgotPasswordSmsFragment.getRetryText(fragment).setTextColor(fragment.getResources().getColor(R.color.text_fadeout));
        // POSTs the customer and phone numbers as JSON to "prelogin/ForgettenPassword". The result
        // is delivered to smsCheckHandler.
        new PreLoginAsyncTask(ForgotPasswordSmsFragment.getHostActivity(fragment), fragment.smsCheckHandler).execute(ApiRequests.buildApiUrl(ForgotPasswordSmsFragment.getHostActivity(fragment), "prelogin/ForgettenPassword"), "POST", ApiRequests.buildCustomerJson(ForgotPasswordSmsFragment.getCustomerNo(fragment), ForgotPasswordSmsFragment.getPhoneNo(fragment)));
    }
}
