/*
 * Builds and sends the post-discharge customer survey when the submit button is clicked. It fills
 * the fragment's shared survey request from the installation, from the answers that the option
 * listeners left on the fragment, and from the free text. When a stored account result exists, it
 * adds the customer details. Then it sends the request and records the survey date.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;

import com.elratia.perakende.mobilislem.fragments.customeranket.MultiLineText;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;

final class SurveySubmitClickListener implements View.OnClickListener {

    final DischargeProcessCompletedFragment fragment;
    final MultiLineText text;

    SurveySubmitClickListener(final DischargeProcessCompletedFragment fragment, final MultiLineText text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onClick(View v) {

        // The installation number, district, recipe and contract number all come from the
        // fragment's installation object.
        fragment.surveyRequest.setInstallationNumber(DischargeProcessCompletedFragment.getInstallation(fragment).getAnlage());
        fragment.surveyRequest.setInstallationDistrict(DischargeProcessCompletedFragment.getInstallation(fragment).getIlce());
        fragment.surveyRequest.setRecipe(DischargeProcessCompletedFragment.getInstallation(fragment).getKondigr());
        fragment.surveyRequest.setContractNumber(DischargeProcessCompletedFragment.getInstallation(fragment).getContract());
        // The customer name starts empty and is replaced only when an account result is present.
        fragment.surveyRequest.setCustomerName("");

        // The free text is read at click time into textValueB, then sent as answer 5.
        fragment.textValueB = text.getText().toString();

        fragment.surveyRequest.setChannel("Mobil Tahliye Sonrası");
        // Answers 1 to 3 are the pendingCount values that the option click listeners stored.
        fragment.surveyRequest.setAnswer1(fragment.pendingCountA);
        fragment.surveyRequest.setAnswer2(fragment.pendingCountB);
        fragment.surveyRequest.setAnswer3(fragment.pendingCountC);
        fragment.surveyRequest.setAnswer4(fragment.textValueA);
        fragment.surveyRequest.setAnswer5(fragment.textValueB);

        // Both the account result and its result object must be non-null before the cast.
        // Otherwise the customer number is not set and the name stays empty.
        if (fragment.preferences.getAccountResult() != null && fragment.preferences.getAccountResult().getResult() != null) {
            AccountResultModel accountResultModel = (AccountResultModel) fragment.preferences.getAccountResult().getResult();
            fragment.surveyRequest.setCustomerNumber(accountResultModel.getCustomer().getCustomerNumber());
            fragment.surveyRequest.setCustomerName(accountResultModel.getCustomer().getFullName());
        }

        // Reusing the fragment's single surveyRequest means a repeat click overwrites and resends
        // the same object.
        fragment.dischargeService.completeCustomerSurvey(fragment.surveyRequest, DischargeProcessCompletedFragment.getResultListener(fragment));
        // The survey date is saved right after the request is issued, without waiting for the
        // result listener.
        fragment.preferences.saveSurveyDate("LAST_SURVEY_DATE_AFTER_MOBILE_EVACUATION");

    }
}
