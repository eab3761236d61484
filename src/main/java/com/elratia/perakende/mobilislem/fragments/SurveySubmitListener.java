/*
 * Fills the owning survey fragment's request from its answers and sends it through the discharge
 * service's completeCustomerSurvey, using the fragment's callback. The installation number,
 * district, recipe, contract number and customer name are set to empty strings first. The customer
 * number and name come from the session's account result when one is present. The channel label
 * depends on whether the session holds a token.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

import com.elratia.perakende.mobilislem.fragments.customeranket.MultiLineText;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

final class SurveySubmitListener implements View.OnClickListener {
    final Fragment_other_menu surveyFragment;
    final MultiLineText answerText;

    SurveySubmitListener(Fragment_other_menu surveyFragment, MultiLineText answerText) {
        this.surveyFragment = surveyFragment;
        this.answerText = answerText;
    }

    @Override
    public void onClick(View view) {
        this.surveyFragment.anketRequest.setInstallationNumber("");
        this.surveyFragment.anketRequest.setInstallationDistrict("");
        this.surveyFragment.anketRequest.setRecipe("");

        this.surveyFragment.anketRequest.setContractNumber("");
        this.surveyFragment.anketRequest.setCustomerName("");
        // The free-text answer is read at the moment of the click and stored on the fragment as
        // messageText.
        this.surveyFragment.messageText = answerText.getText().toString();
        // The first label is used when the session is null or its token is empty; otherwise the
        // second label is used.
        if (surveyFragment.session == null || MobileAppUtils.isNullOrEmpty(surveyFragment.session.getSessionToken()))
            surveyFragment.referenceText = "Mobil Login \u00d6ncesi";
        else
            surveyFragment.referenceText = "Mobil Login Sonras\u0131";
        surveyFragment.anketRequest.setChannel(surveyFragment.referenceText);
        surveyFragment.anketRequest.setAnswer1(surveyFragment.selectedPosition);
        surveyFragment.anketRequest.setAnswer2(surveyFragment.visibilityState);
        surveyFragment.anketRequest.setAnswer3(surveyFragment.surveyStep);
        // Drops the last character of errorText, for example "abc;" becomes "abc"; an empty
        // errorText makes substring(0, -1) throw StringIndexOutOfBoundsException.
        surveyFragment.anketRequest.setAnswer4(surveyFragment.errorText.substring(0,surveyFragment.errorText.length()-1));
        surveyFragment.anketRequest.setAnswer5(surveyFragment.messageText);
        // The customer fields are set only when both the account response and its result are
        // non-null. Otherwise customerName stays empty and customerNumber keeps whatever value the
        // request already held.
        if (surveyFragment.session.getAccountResponse() != null
                && surveyFragment.session.getAccountResponse().getResult() != null) {
            // The result is cast to AccountResultModel, so any other result type throws
            // ClassCastException.
            AccountResultModel selectedAccount = (AccountResultModel) surveyFragment.session.getAccountResponse().getResult();
            surveyFragment.anketRequest.setCustomerNumber(selectedAccount.getCustomer().getCustomerNumber());
            surveyFragment.anketRequest.setCustomerName(selectedAccount.getCustomer().getFullName());
        }

        // The request is sent with all fields filled in; the reply goes to the callback taken from
        // the fragment's static accessor.
        surveyFragment.dischargeService.completeCustomerSurvey(surveyFragment.anketRequest, Fragment_other_menu.getRequestCallback(surveyFragment));
    }
}
