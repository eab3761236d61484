/*
 * Presenter for the personal info step that works directly on its view, casting it to
 * AppointmentPersonalInfoFragment. For that reason attachView must be called with that fragment
 * before showFormOrFallback or onPrimaryAction. It decides between loading the stored account and
 * opening the manual form, and it routes the primary action to the fragment's showGpdrDialog.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import app.prefs.AppDataStore;

final class AppointmentPersonalInfoPresenter implements PersonalInfoPresenterContract {

    private PersonalInfoViewContract view;

    AppointmentPersonalInfoPresenter() {
    }

    // With a stored session token the account is loaded; otherwise the form is opened for manual entry
    public final void showFormOrFallback() {
        // A missing store and an empty token both count as having no session.
        AppDataStore sessionManager = ((AppointmentPersonalInfoFragment) this.view).sessionManager;
        AppointmentPersonalInfoFragment fragment = (AppointmentPersonalInfoFragment) this.view;
        if (!(sessionManager != null && !MobileAppUtils.isNullOrEmpty(sessionManager.getWsToken()))) {
            // In the form branch the passport and identity choice and every input field are
            // enabled, the content view is hidden, and the gpdr group is shown with its button
            // wired to PersonalInfoNextClickListener.
            fragment.layoutTcPassportSelection.setVisibility(View.VISIBLE);
            fragment.etPhone.setEnabled(true);
            fragment.etEposta.setEnabled(true);
            fragment.etNameSurname.setEnabled(true);
            fragment.etTckn.setEnabled(true);
            fragment.editTextPasaport.setEnabled(true);
            fragment.contentView.setVisibility(View.GONE);
            fragment.gpdrGroup.setVisibility(View.VISIBLE);
            fragment.gpdrButton.setOnClickListener(new PersonalInfoNextClickListener(fragment));
        } else {
            ((AppointmentPersonalInfoFragment) this.view).loadAccount();
        }
    }

    /**
     * Only delegates to the fragment; the presenter keeps no state of its own apart from the view.
     */
    public final void onPrimaryAction() {
        ((AppointmentPersonalInfoFragment) this.view).showGpdrDialog();
    }

    public final void attachView(PersonalInfoViewContract viewContract) {
        this.view = viewContract;
    }
}
