/*
 * Handles the save button. It hides the keyboard, runs the activity's full validation, and, if
 * that passes, sends the updated-info object through updateInfoService. The anonymous callback
 * shows progress while the request runs. It then shows success, or an OK dialog with the server's
 * message, or a generic unexpected-error text when the call fails.
 */
package com.elratia.perakende.mobilislem.activities;

import android.view.View;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.SaveUpdateInfoResponseModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;

final class UpdateInfoSaveClickListener implements View.OnClickListener {

    final UpdateInfoPopupActivity activity;

    UpdateInfoSaveClickListener(UpdateInfoPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The keyboard is hidden before validation, so it is gone even when validation fails.
        KeyboardUtils.hideKeyboard(activity);

        // When validation fails, no request is sent.
        if (UpdateInfoPopupActivity.validateAll(activity)) {
            activity.updateInfoService.saveCollectedData(UpdateInfoPopupActivity.getUpdatedInfo(activity), new RequestCallback<ResponseModel<SaveUpdateInfoResponseModel>>() {
                @Override
                public boolean isActive() {
                    // Reports inactive once the activity is destroyed, so the request layer can
                    // tell that this screen is gone.
                    return !activity.isDestroyed();
                }

                @Override
                public void onRequestStart() {
                    UpdateInfoPopupActivity.showProgress(activity);
                }

                @Override
                public void onRequestFinish() {
                    UpdateInfoPopupActivity.hideProgress(activity);
                }

                @Override
                public void onErrorResult(ResponseModel<SaveUpdateInfoResponseModel> baseResponseModel) {
                    // For an error response, the top-level error message is shown.
                    DialogUtils.showOkDialog(activity, baseResponseModel.getErrorMessage());
                }

                @Override
                public void onResult(ResponseModel<SaveUpdateInfoResponseModel> baseResponseModel) {
                    // A result can arrive with isSucceed false. In that case the error message
                    // inside the result object is shown, not the top-level one.
                    if (baseResponseModel.getResult().isSucceed) {
                        UpdateInfoPopupActivity.showSuccess(activity);
                    } else {
                        DialogUtils.showOkDialog(activity, baseResponseModel.getResult().errorMessage);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // Failures without a response show the string resource text, not the
                    // throwable's message.
                    DialogUtils.showOkDialog(activity, activity.getString(R.string.unexpected_error));
                }
            });
        }
    }
}
