/*
 * Network callback for the survey wizard. While the fragment is attached, a result sends the user
 * back by triggering the activity's back press.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.AnketModal;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

import app.network.ProgressCallback;

final class AnketWizardResultCallback extends ProgressCallback<ResponseModel<ResultModel<AnketModal>>> {

    final AnketWizardFragment fragment;

    AnketWizardResultCallback(AnketWizardFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final boolean isActive() {
        // Counts as active only while the fragment is added.
        return fragment.isAdded();
    }

    @Override
    public final void onResult(ResponseModel<ResultModel<AnketModal>> result) {
        // The response content is ignored, and returning to the previous screen is the only
        // reaction.
        fragment.getMainActivity().onBackPressed();
    }
}
