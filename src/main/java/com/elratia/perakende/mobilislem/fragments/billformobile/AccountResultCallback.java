/*
 * Receives the account lookup reply for the installation-selection fragment and stores the
 * returned customer on that fragment. The update request later reads the customer's mail and
 * mobile number from it. isActive follows whether the fragment is still added. Error replies and
 * the lifecycle hooks do nothing.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;

final class AccountResultCallback implements RequestCallback {

    final BillForMobileSelectTesisat tesisat;

    AccountResultCallback(BillForMobileSelectTesisat tesisat) {
        this.tesisat = tesisat;
    }

    @Override
    public final boolean isActive() {
        return this.tesisat.isAdded();
    }

    @Override
    public final void onErrorResult(Object o) {
        ResponseModel accountResponseModel = (ResponseModel) o;
    }

    @Override
    public final void onResult(Object o) {

        ResponseModel accountResponseModel = (ResponseModel) o;
        AccountResultModel accountResultModel = (AccountResultModel)accountResponseModel.getResult();
        // Replaces any earlier customer, so UpdateRequestClickListener always works with the
        // latest reply.
        this.tesisat.customer = accountResultModel.getCustomer();
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onRequestFinish() {
    }

    @Override
    public final void onRequestStart() {
    }

}
