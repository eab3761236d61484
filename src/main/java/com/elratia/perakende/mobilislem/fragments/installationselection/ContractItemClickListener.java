/*
 * Handles a tap on a contract row. It takes the contract at the tapped position from the
 * fragment's contract list, opens consumption for it, then saves its neighbourhood name in the
 * fragment's session store.
 */
package com.elratia.perakende.mobilislem.fragments.installationselection;

import android.view.View;
import android.widget.AdapterView;

import com.elratia.perakende.mobilislem.nmodel.TRAccountAndContract;

final class ContractItemClickListener implements AdapterView.OnItemClickListener {
    final InstallationSelectionFragment installationFragment;

    ContractItemClickListener(InstallationSelectionFragment fragment) {
        installationFragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the list from getContracts, so that list must stay in step with the
        // rows shown.
        TRAccountAndContract contract = (TRAccountAndContract) InstallationSelectionFragment.getContracts(installationFragment).get(position);

        installationFragment.navigateToConsumption(contract);
        installationFragment.sessionManager.saveNeighborhood(contract.getMahalleAdi());
    }
}
