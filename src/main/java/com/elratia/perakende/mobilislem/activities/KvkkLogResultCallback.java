/*
 * Callback for KVKK log requests. It reports itself always active and ignores start, finish,
 * results and errors alike, so sending a log has no visible effect on any screen.
 */
package com.elratia.perakende.mobilislem.activities;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

final class KvkkLogResultCallback implements RequestCallback<ResponseModel<ResultModel>> {
    // Callback for KVKK log requests; the results are ignored
    KvkkLogResultCallback() {
    }

    @Override
    public final boolean isActive() {
        // Returns true with no lifecycle check, because nothing here touches a view.
        return true;
    }

    @Override
    public final void onRequestStart() {
    }

    @Override
    public final void onRequestFinish() {
    }

    @Override
    public final void onErrorResult(ResponseModel<ResultModel> baseResponseModel) {

    }

    @Override
    public final void onResult(ResponseModel<ResultModel> baseResponseModel) {

    }

    @Override
    public final void onError(Throwable throwable) {
    }

}
