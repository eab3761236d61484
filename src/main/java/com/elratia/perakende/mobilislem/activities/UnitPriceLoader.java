/*
 * Fetches the unit price for an installation number and saves it in AppDataStore. The constructor
 * starts a request for the active installation right away, and loadUnitPrice can be called again
 * for another number. The number of the latest request is kept in a field and paired with the
 * response in onResult. If requests overlap, a response is stored under whichever number was
 * requested last.
 */
package com.elratia.perakende.mobilislem.activities;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import com.elratia.perakende.mobilislem.nmodel.ActiveUnitPriceModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.UnitPriceResponseModel;
import com.elratia.perakende.mobilislem.rest.services.CommonService;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

public final class UnitPriceLoader implements RequestCallback<ResponseModel<ResultModel<UnitPriceResponseModel>>> {

    private AppDataStore presenter;
    private String installationNumber;
    private CommonService service;

    public UnitPriceLoader(AppDataStore presenter, CommonService service) {
        this.presenter = presenter;
        this.service = service;
        // The request starts before the constructor returns, with this object as its callback.
        loadUnitPrice(presenter.getActiveInstallationNumber());
    }

    public void loadUnitPrice(String installationNumber) {
        // Null or empty numbers return early without sending a request or touching the stored
        // number.
        if (MobileAppUtils.isNullOrEmpty(installationNumber)) return;
        this.installationNumber = installationNumber;
        service.getUnitPrice(installationNumber, this);
    }

    @Override
    public boolean isActive() {
        // Always active, so a response is saved whatever state the calling screen is in.
        return true;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    /**
     * Server errors and transport failures are ignored, so any unit price saved earlier stays in
     * place.
     */
    @Override
    public void onErrorResult(ResponseModel<ResultModel<UnitPriceResponseModel>> baseResponseModel) {

    }

    @Override
    public void onResult(ResponseModel<ResultModel<UnitPriceResponseModel>> baseResponseModel) {
        // A new model is saved on each response. It wraps the result object as the unit price,
        // together with the installation number of the latest request.
        ActiveUnitPriceModel activeUnitPriceModel = new ActiveUnitPriceModel();
        activeUnitPriceModel.setActiveInstallationNumber(installationNumber);
        activeUnitPriceModel.setUnitPrice(baseResponseModel.getResult().getResultObject());
        presenter.saveActiveUnitPrice(activeUnitPriceModel);
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
