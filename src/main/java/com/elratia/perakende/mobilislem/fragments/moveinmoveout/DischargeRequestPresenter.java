package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import com.elratia.perakende.mobilislem.nmodel.DischargeRequestModel;

/**
 * Moves the discharge pager between its steps; DischargeApplicationFragment implements it.
 */
public interface DischargeRequestPresenter {
    void showRequestTab();

    void showSmsValidationTab(DischargeRequestModel pendingRequest);

    void showCompletedTab();
}
