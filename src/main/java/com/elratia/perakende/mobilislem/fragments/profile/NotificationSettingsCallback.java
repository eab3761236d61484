/*
 * Loads the user's push-notification allowances and mirrors them onto the fragment's three
 * switches. onRequestStart sets a message on the fragment's progress dialog and shows it, and
 * onRequestFinish hides it. An error result shows a generic error toast. onResult stores the list
 * in pushAllowances before setting the switches.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.GetPushAllowanceResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.util.List;

final class NotificationSettingsCallback implements RequestCallback {
    final NotificationSettingsFragment fragment;

    NotificationSettingsCallback(NotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResult(Object o) {
        ResponseModel model = (ResponseModel) o;

        DialogUtils.showToast(fragment.getContext(), fragment.getString(R.string.an_error_occured));
    }

    @Override
    public final void onRequestFinish() {
        fragment.getProgressDialog().hide();
    }

    @Override
    public final void onRequestStart() {
        fragment.getProgressDialog()
                .setMessage("Ayarlar\u0131n\u0131z al\u0131n\u0131yor...");
        fragment.getProgressDialog().show();
    }

    @Override
    public final void onResult(Object o) {
        ResponseModel model = (ResponseModel) o;

        // The raw result list is kept on the fragment as is; each element is then read as a
        // GetPushAllowanceResponseModel.
        fragment.pushAllowances = (List) model.getResult();
        for (GetPushAllowanceResponseModel allowance : fragment.pushAllowances) {
            String isSelected = allowance.getIsSelected();
            // Only the exact uppercase "X" checks a switch, while push types are matched ignoring
            // case; entries with other types are skipped, and if a type repeats, the last entry
            // wins.
            boolean selected = isSelected.equals("X");
            if (allowance.getPushType().equalsIgnoreCase("Z05")) {
                fragment.swRequestNotification.setChecked(selected);
            } else if (allowance.getPushType().equalsIgnoreCase("Z06")) {
                fragment.swBillNotification.setChecked(selected);
            } else if (allowance.getPushType().equalsIgnoreCase("Z04")) {
                fragment.swOutageNotification.setChecked(selected);
            }
        }
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void onError(Throwable e) {}
}
