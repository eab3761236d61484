/*
 * Lets a tap anywhere on a savings row flip its selection: the row's SavingsModel and its checkbox
 * are set to the opposite state together, and then the adapter dispatches with its current saving
 * type.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import android.view.View;

import com.elratia.perakende.mobilislem.nmodel.SavingsModel;

final class SavingItemClickListener implements View.OnClickListener {

    final SavingListAdapter adapter;
    final SavingsModel model;
    final SavingListAdapter.ViewHolderSavings holder;

    SavingItemClickListener(SavingListAdapter adapter, SavingsModel model, SavingListAdapter.ViewHolderSavings holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    /**
     * The toggle reads the model, not the checkbox, so the model is what decides the current
     * state.
     */
    @Override
    public final void onClick(View view) {
        if (model.isChecked()) {
            model.setChecked(false);
            holder.mCheckbox.setChecked(false);
        } else {
            model.setChecked(true);
            holder.mCheckbox.setChecked(true);
        }

        SavingListAdapter.dispatchSaving(adapter, SavingListAdapter.getSavingType(adapter));
    }

}
