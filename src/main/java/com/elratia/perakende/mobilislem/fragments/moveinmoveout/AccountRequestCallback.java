/*
 * Builds the network callback that the campaign detail screen passes with its account request. Of
 * the callback methods, only isActive returns anything: it reports whether the owning fragment is
 * still attached.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;

final class AccountRequestCallback implements RequestCallback<ResponseModel> {

    final CampaignDetailFragment fragment;

    AccountRequestCallback(final CampaignDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onResult(final ResponseModel object) {

    }

    @Override
    public void onErrorResult(final ResponseModel object) {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public boolean isActive() {
        // The result is true only while the fragment is attached to an activity.
        return fragment.isAdded();
    }
}
