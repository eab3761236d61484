/*
 * Network callback for saving an edited survey. While the owning fragment is still attached, a
 * result opens the survey view screen built from the fragment's own model.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.content.Context;

import com.elratia.perakende.mobilislem.fragments.anket.view.AnketViewFragment;
import com.elratia.perakende.mobilislem.nmodel.AnketModal;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

import app.network.ProgressCallback;

final class AnketEditResultCallback extends ProgressCallback<ResponseModel<ResultModel<AnketModal>>> {

    final AnketEditFragment fragment;

    AnketEditResultCallback(AnketEditFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final boolean isActive() {
        // Reports the callback as active only while the fragment is added to its activity.
        return fragment.isAdded();
    }

    @Override
    public final void onResult(ResponseModel<ResultModel<AnketModal>> result) {
        // The response body is not read. The view screen is built from the fragment's model,
        // passed true, and navigated to under the view fragment's class name.
        fragment.mActivity.navigateTo(AnketViewFragment.newInstance(AnketEditFragment.getModal(fragment), true), AnketViewFragment.class.getName(), true);
    }
}
