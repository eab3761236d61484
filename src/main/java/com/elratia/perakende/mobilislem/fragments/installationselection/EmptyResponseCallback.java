/*
 * A request callback that ignores every event and reports itself as always active. It is used
 * where a request is sent for its side effect and its outcome does not matter.
 */
package com.elratia.perakende.mobilislem.fragments.installationselection;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

final class EmptyResponseCallback implements RequestCallback<ResponseModel<ResultModel>> {

    @Override
    public boolean isActive() {
        // Returning true without checking any state means the callback does not depend on a
        // fragment or view still being alive.
        return true;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onResult(ResponseModel<ResultModel> result) {

    }

    @Override
    public void onErrorResult(ResponseModel<ResultModel> result) {

    }
}
