/*
 * Click handler that closes the login fragment's alert dialog if one exists and opens
 * OtherDeviceSMSConfirmationFragment. It passes that fragment the token read from
 * resultObject.token in the JSON given at construction.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

final class OtherDeviceTokenClickListener implements View.OnClickListener {
    final JSONObject resultJson;
    final LoginFragment loginFragment;

    OtherDeviceTokenClickListener(LoginFragment loginFragment, JSONObject jSONObject) {
        this.loginFragment = loginFragment;
        this.resultJson = jSONObject;
    }

    @Override
    public final void onClick(View view) {
        // The null check lets the handler run even when no dialog was created.
        if (LoginFragment.getAlertDialog(this.loginFragment) != null) {
            LoginFragment.getAlertDialog(this.loginFragment).dismiss();
        }
        Fragment OtherDeviceSMSConfirmationFragment = new OtherDeviceSMSConfirmationFragment();
        Bundle bundle = new Bundle();
        // If resultObject or token is missing, the exception is only printed, and navigation still
        // happens with a bundle that has no TOKEN.
        try {
            bundle.putString("TOKEN", this.resultJson.getJSONObject("resultObject").getString("token"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OtherDeviceSMSConfirmationFragment.setArguments(bundle);
        this.loginFragment.mActivity.navigateTo(OtherDeviceSMSConfirmationFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }
}
