/*
 * Shows the completion screen after a subscription and sends a customer survey built from the
 * fragment's answer fields. submitSurvey copies the answers, data from completeModel and
 * contractInfo, and the stored account into surveyRequest, posts it through DischargeService and
 * saves a survey date. surveyCallback drives the shared progress dialog and on success closes the
 * survey dialog held in the dialog field before opening a completion dialog. The main-page button
 * hands this fragment to SurveyDialogOpenListener.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import butterknife.BindView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.customeranket.AnketRequestModel;
import com.elratia.perakende.mobilislem.fragments.customeranket.MultiLineText;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.DischargeService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import javax.inject.Inject;

public class SubscriptionSummaryFragment extends BaseFragment {
    @BindView(R.id.buttonMainPage)
    Button buttonGoToMainPage;
    @BindView(R.id.textView25)
    TextView infoText;
    @Inject
    Context context;
    @Inject
    AppDataStore preferences;
    @Inject
    DischargeService dischargeService;
    /**
     * Never assigned in this class, yet surveyCallback dismisses it on success, so it must be set
     * before a survey is submitted.
     */
    Dialog dialog;
    /**
     * One request object reused by every submission; each call overwrites its fields.
     */
    AnketRequestModel surveyRequest = new AnketRequestModel();
    /**
     * answer5 is replaced from the text box in submitSurvey, while answer4 is sent as it stands.
     */
    public String answer4 = "", answer5 = "";
    public int answer1 = 0;
    public int answer2 = 0;
    public int answer3 = 0;
    public int selectedIndex = 0;
    public boolean answer6Set = false, answer7Set = false, answer8Set = false;
    public CompleteModel completeModel;
    public ContractInfo contractInfo;
    private ProgressDialog progressDialog;

    /**
     * isActive always reports true, unlike the SMS screen's callbacks, which check isAdded.
     */
    private RequestCallback surveyCallback = new RequestCallback() {
        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public void onRequestStart() {
            // The progress dialog appears when the request starts rather than when submitSurvey is
            // called.
            getProgressDialog(SubscriptionSummaryFragment.this).show();
        }

        @Override
        public void onRequestFinish() {

        }

        @Override
        public void onResult(Object result) {
            getProgressDialog(SubscriptionSummaryFragment.this).hide();

            // The survey dialog is closed before the completion dialog opens.
            dialog.dismiss();
            showSurveyCompleted();

        }

        @Override
        public void onErrorResult(Object o) {
            ResponseModel result = (ResponseModel) o;
            getProgressDialog(SubscriptionSummaryFragment.this).hide();

            ResultModel resultModel = (ResultModel) result.getResult();
            String errorMessage = "";
            // Only a result body produces a message; an error response without one just hides the
            // progress dialog.
            if (resultModel != null) {
                errorMessage = resultModel.getMessage();
                DialogUtils.showMessage(getMainActivity(), errorMessage, getString(R.string.action_close));
            }

        }

        @Override
        public void onError(Throwable t) {
            getProgressDialog(SubscriptionSummaryFragment.this).hide();
            // A null throwable or one without a message shows nothing.
            String errorMessage = t != null ? t.getMessage() : null;
            if (errorMessage != null) {
                DialogUtils.showMessage(getMainActivity(), errorMessage, getString(R.string.action_close));
            }
        }
    };

    /**
     * Opens the completion dialog; its close image gets a SurveyDismissClickListener holding both
     * this fragment and the dialog.
     */
    public void showSurveyCompleted() {
        Dialog dialog = new Dialog(getMainActivity());
        ImageView closeBtn = (ImageView) android.support.v4.media.a_2.layoutDialog(dialog, R.layout.customer_survey_completed, -1, -1, R.id.closeBtn);
        closeBtn.setOnClickListener(new SurveyDismissClickListener(this, dialog));

        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_half);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((AppComponent3) getActivity()).getAppComponent().inject(this);
        // Replaces the injected context with the hosting activity.
        context = getActivity();
        progressDialog = new ProgressDialog(getMainActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("İşleminiz yapılıyor...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription_summary, container, false);

        return view;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        completeModel = (CompleteModel) SubscriptionSummaryFragment.this.getArguments().getSerializable("completeModel");
        contractInfo = (ContractInfo) SubscriptionSummaryFragment.this.getArguments().getSerializable("contractInfo");
        // Shows fixed completion text from resources, rendered as HTML; the two models read above
        // are used only when the survey is built.
        infoText.setText(Html.fromHtml(getString(R.string.completed_text_empty)));
        buttonGoToMainPage.setOnClickListener(new SurveyDialogOpenListener(this));
    }

    /**
     * Fills surveyRequest and posts it; completeModel and contractInfo must already have been read
     * in onViewCreated or the first lines throw.
     */
    public static void submitSurvey(SubscriptionSummaryFragment fragment, MultiLineText editText1) {

        fragment.surveyRequest.setInstallationNumber(fragment.completeModel.getAnglageNumber());
        fragment.surveyRequest.setInstallationDistrict(fragment.contractInfo.installationDistrict);
        fragment.surveyRequest.setRecipe(fragment.completeModel.getSubscriptionText());
        // Contract number and customer name start empty, and the name is filled below only when a
        // stored account result exists.
        fragment.surveyRequest.setContractNumber("");
        fragment.surveyRequest.setCustomerName("");

        fragment.answer5 = editText1.getText().toString();
        fragment.surveyRequest.setChannel("Mobil Abonelik Sonrası");

        fragment.surveyRequest.setAnswer1(fragment.answer1);
        fragment.surveyRequest.setAnswer2(fragment.answer2);
        fragment.surveyRequest.setAnswer3(fragment.answer3);
        fragment.surveyRequest.setAnswer4(fragment.answer4);
        fragment.surveyRequest.setAnswer5(fragment.answer5);

        // Both the stored account response and its result must be non-null before the customer
        // number and full name are added.
        if (fragment.preferences.getAccountResult() != null && fragment.preferences.getAccountResult().getResult() != null) {

            AccountResultModel accountResultModel = ((AccountResultModel) fragment.preferences.getAccountResult().getResult());

            fragment.surveyRequest.setCustomerNumber(accountResultModel.getCustomer().getCustomerNumber());
            // First and last name joined by one space: A and B give "A B".
            String name = fragment.completeModel.getPersonalName() + " " + fragment.completeModel.getPersonalLastName();
            fragment.surveyRequest.setCustomerName(name);
        }

        fragment.dischargeService.completeCustomerSurvey(fragment.surveyRequest, fragment.surveyCallback);
        // The survey date is saved right after the request is sent, without waiting for its
        // result, with this fixed string as its argument.
        String LAST_SURVEY_DATE_ON_POS_CONFIRM = "LAST_SURVEY_DATE_AFTER_MOBILE_SUBSCRIPTION";
        fragment.preferences.saveSurveyDate(LAST_SURVEY_DATE_ON_POS_CONFIRM);
    }

    /**
     * Hides the soft keyboard for the window holding the given view.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) ((getMainActivity()).getSystemService(Context.INPUT_METHOD_SERVICE));
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    static ProgressDialog getProgressDialog(SubscriptionSummaryFragment fragment) {
        return fragment.progressDialog;
    }

    @Override
    public boolean handleBackPressed() {
        // Returns false, unlike the SMS screen, which shows a confirm dialog and returns true.
        return false;
    }


}
