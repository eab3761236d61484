/*
 * Handles the result of a request that returns a list of TRAccountAndContract. It picks the entry
 * whose account number matches the session's, ignoring case, and stores that entry's required
 * field names on the fragment. It then turns each name into a view key, shows the matching
 * TextInputLayout in the fragment's view, and appends the key to the fragment's constraint keys.
 * isActive returns true only while the fragment is added.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.view.View;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.TRAccountAndContract;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

final class ContractLookupCallback implements RequestCallback {

    final DynamicApplicationFormFragment fragment;

    ContractLookupCallback(DynamicApplicationFormFragment f){
        fragment = f;
    }
    @Override
    public final boolean isActive() {return this.fragment.isAdded();}

    @Override
    public final void onRequestStart() {}

    @Override
    public final void onRequestFinish() {}

    @Override
    public final void onResult(Object response) {
        List<TRAccountAndContract> contractList = (List<TRAccountAndContract>) ((ResponseModel) response).getResult();
        TRAccountAndContract matchingContract = null;
        // The first match wins. If no entry matches, the fragment's keys stay as they were.
        for (TRAccountAndContract contract : contractList){
            if (contract.getAccountNumber().equalsIgnoreCase(fragment.userSession.getAccountNumber())) {
                matchingContract = contract;
                break;
            }
        }
        if (matchingContract != null){

            DynamicApplicationFormFragment.setFieldKeysBackup(fragment, matchingContract.getRequiredFields());

            // An empty required-field list leaves the constraint keys untouched, although the
            // empty backup is still stored.
            if (DynamicApplicationFormFragment.getFieldKeysBackup(fragment).length > 0) {
                ArrayList<String> combined = new ArrayList<>();
                // Existing keys are copied first, so the new keys are appended after them.
                for (String existing : DynamicApplicationFormFragment.getConstraintKeys(fragment)) {
                    combined.add(existing);
                }

                for (String backup : DynamicApplicationFormFragment.getFieldKeysBackup(fragment)) {
                    // For example, "Adı" lowercases to "adı" and becomes "field_adi_vn". Replacing
                    // dotless ı with i means keys always use plain i.
                    String reformatted = "field_" + backup.toLowerCase().replace("ı","i") + "_vn";
                    ((TextInputLayout) DynamicApplicationFormFragment.findViewIn(fragment, fragment.getView(), reformatted)).setVisibility(View.VISIBLE);
                    combined.add(reformatted);
                }

                // A correctly sized array is created and stored first. toArray then fills that
                // stored array in place. For example, 2 existing keys plus 3 required fields give
                // an array of 5.
                DynamicApplicationFormFragment.setConstraintKeys(fragment, new String[combined.size()]);

                combined.toArray(DynamicApplicationFormFragment.getConstraintKeys(fragment));
            }
        }
    }

    @Override
    public final void onErrorResult(Object response) {
        ResponseModel resp = (ResponseModel) response;
    }

    @Override
    public final void onError(Throwable throwable) {}
}
