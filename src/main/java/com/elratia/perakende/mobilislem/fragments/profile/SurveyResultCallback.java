/*
 * Feeds survey results into the profile fragment's chart section. The graphic progress bar is
 * shown on request start and hidden on request finish. A successful response passes its unwrapped
 * IOTSurveyResults to showSurveyResults, while a thrown error passes null instead. isActive
 * reports whether the fragment is still added to its activity.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import android.view.View;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.model.IOTSurveyResults;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

final class SurveyResultCallback implements RequestCallback {

    final UserProfileFragment fragment;

    SurveyResultCallback(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isActive() {
        return fragment.isAdded();
    }

    @Override
    public final void onError(Throwable e) {
        UserProfileFragment.showSurveyResults(fragment, null);
    }

    @Override
    public final void onErrorResult(Object o) {
        ResponseModel model = (ResponseModel) o;
    }

    @Override
    public final void onRequestFinish() {
        fragment.pbGrapighicProgress.setVisibility(View.GONE);
    }

    @Override
    public final void onRequestStart() {
        fragment.pbGrapighicProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResult(Object o) {
        ResponseModel model = (ResponseModel) o;

        UserProfileFragment.showSurveyResults(fragment, (IOTSurveyResults) ((ResultModel) model.getResult()).getResultObject());
    }
}
