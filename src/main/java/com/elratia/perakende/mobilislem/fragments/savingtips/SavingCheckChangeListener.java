/*
 * Keeps a savings item's checked state in step with its checkbox: the SavingsModel stored as the
 * checkbox tag takes the new state, and then the adapter dispatches with its current saving type.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import android.widget.CompoundButton;

import com.elratia.perakende.mobilislem.nmodel.SavingsModel;

final class SavingCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final SavingListAdapter adapter;
    final SavingListAdapter.ViewHolderSavings holder;

    SavingCheckChangeListener(SavingListAdapter adapter, SavingListAdapter.ViewHolderSavings holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * The checkbox tag must hold a SavingsModel, or the cast below throws.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ((SavingsModel) holder.mCheckbox.getTag()).setChecked(isChecked);

        SavingListAdapter.dispatchSaving(adapter, SavingListAdapter.getSavingType(adapter));
    }

}
