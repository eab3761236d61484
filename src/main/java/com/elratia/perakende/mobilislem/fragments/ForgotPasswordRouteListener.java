/*
 * On tap, dismisses the owner's alert dialog if there is one, then opens ForgotPasswordFragment.
 * Its arguments hold the trimmed phone field text, the shared account number, the owner's route
 * under "ROUTE" and the login type.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elratia.perakende.mobilislem.utils.StringHolder;

final class ForgotPasswordRouteListener implements View.OnClickListener {
    final LoginFragment owner;

    ForgotPasswordRouteListener(LoginFragment addressResponseCallback)
    {
        this.owner = addressResponseCallback;
    }

    @Override
    public final void onClick(View view) {
       if(LoginFragment.getAlertDialog(owner) != null){
           LoginFragment.getAlertDialog(owner).dismiss();
       }

       Fragment nextFrag = new ForgotPasswordFragment();
       Bundle args = new Bundle();
       args.putString("Phone", LoginFragment.getPhoneField(owner).getText().toString().trim());
       args.putString("AccountNo", StringHolder.value);
       // The route is read when the tap happens, so the owner's current value is passed, not the
       // value it had when this listener was built.
       args.putString("ROUTE",owner.route);
       args.putInt("LoginType",LoginFragment.getLoginType(owner));
       nextFrag.setArguments(args);
       owner.mActivity.navigateTo(nextFrag, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }
}
