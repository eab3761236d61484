/*
 * Reacts to the operation spinner of the type chooser by enabling the detail spinner and refilling
 * it with the option list for the chosen operation.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.view.View;
import android.widget.AdapterView;

import app.adapters.CustomerCareAdapter;

import com.elratia.perakende.mobilislem.R;

import java.util.ArrayList;
import java.util.Arrays;

final class OperationSpinnerListener implements AdapterView.OnItemSelectedListener {

    final ApplicationTypeChooserFragment fragment;

    OperationSpinnerListener(ApplicationTypeChooserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        if (i != 0) {
            fragment.getDetailSpinner().setEnabled(true);
            // Picking a new operation disables continue, because the earlier detail choice no
            // longer applies to the new list.
            fragment.getContinueButton().setEnabled(false);
            // Logged-in customers without an account get a two-entry menu, where position 2 maps
            // to the contact options. Everyone else has four entries, where position 2 means bill
            // operations. A position outside the mapped range leaves firstArray unchanged, so the
            // previous list is shown again.
            if (fragment.isLoggedIn() && !fragment.hasAccount()) {
                if (i == 1) {
                    fragment.setFirstArray(fragment.getResources().getStringArray(R.array.customer_operations_array));
                } else if (i == 2) {
                    fragment.setFirstArray(fragment.getResources().getStringArray(R.array.contact_us_array));

                }
            } else {
                if (i == 1) {
                    fragment.setFirstArray(fragment.getResources().getStringArray(R.array.customer_operations_array));
                } else if (i == 2) {
                    fragment.setFirstArray(fragment.getResources().getStringArray(R.array.bill_operations_array));

                } else if (i == 3) {
                    fragment.setFirstArray(fragment.getResources().getStringArray(R.array.pay_operations_array));

                } else if (i == 4) {
                    fragment.setFirstArray(fragment.getResources().getStringArray(R.array.contact_us_array));

                }
            }

            // The adapter is built from a copied list, so later changes to detailOptions do not
            // write through to the resource array.
            fragment.setDetailOptions(new ArrayList<>(Arrays.asList(fragment.getFirstArray())));
            CustomerCareAdapter detailAdapter = new CustomerCareAdapter(fragment.getActivity(), android.R.layout.simple_list_item_1, fragment.getDetailOptions(), 0);
            fragment.getDetailSpinner().setAdapter(detailAdapter);
        } else {
            // Going back to position 0 only disables the detail spinner; its adapter and the
            // continue button keep their current state.
            fragment.getDetailSpinner().setEnabled(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

}
