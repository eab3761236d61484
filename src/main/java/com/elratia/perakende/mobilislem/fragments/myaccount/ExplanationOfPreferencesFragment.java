/*
 * Shows and edits the customer's communication preferences. After injection in onActivityCreated,
 * the account is requested with accountCallback, and its result goes to showAccountResult. That
 * method fills the phone and mail texts, builds one row with SMS and e-mail boxes for each
 * contract, and sets six campaign boxes from the answer. checkedChangeListener copies contract box
 * changes into campaignModelsByAccount. clickSaveChanges, run by the save button, sends those
 * models and the six campaign flags to updateCampaign, whose callbacks are this fragment's own
 * RequestCallback methods; a successful save shows the server's message and pops the fragment.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.AccountCampaignModel;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.TRAccountInfoSmsOrEmail;
import com.elratia.perakende.mobilislem.nmodel.TRCampaignNotificationOption;
import com.elratia.perakende.mobilislem.nmodel.UpdateCampaignRequestModel;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The raw RequestCallback the class implements serves only the updateCampaign request; the account
 * load uses the separate, typed accountCallback field.
 */
public class ExplanationOfPreferencesFragment extends BaseFragment implements View.OnClickListener, RequestCallback {

    /**
     * 000 is an octal literal, so the value is 0.
     */
    public static final int REQUEST_CODE = 000;
    @Inject
    AppDataStore userSession;
    @Inject
    AccountService accountService;
    @Inject
    Context context;
    @BindView(R.id.layout_container)
    View mLayoutContainer;
    @BindView(R.id.viewContractCommunicationWrapper)
    View viewContractCommunicationWrapper;
    /**
     * Created anew in onRequestStart for each save request and null before the first one, which is
     * why the other callbacks check it before dismissing.
     */
    private ProgressDialog progressDialog;
    /**
     * Set from the account's customer in showAccountResult.
     */
    private String customerMail;
    private Button chooseAllNotificationButton;
    private Button chooseAllContractButton;
    private Button chooseAllCampaignButton;
    private TextView mobilePhoneText;
    private TextView emailText;
    private LinearLayout communicationContainer;
    // Account Info Data
    private ArrayList<AppCompatCheckBox[]> contractCheckBoxes;
    private AppCompatCheckBox notificationPref1;
    private AppCompatCheckBox notificationPref2;
    private AppCompatCheckBox notificationPref3;
    private AppCompatCheckBox notificationPref4;
    private AppCompatCheckBox elratiaPhoneCampaign;
    private AppCompatCheckBox elratiaMobileCampaign;
    private AppCompatCheckBox elratiaEmailCampaign;
    private AppCompatCheckBox elratiaSmsCampaign;
    private AppCompatCheckBox sabanciInternalPhoneCampaign;
    private AppCompatCheckBox sabanciInternalMailCampaign;
    private AppCompatCheckBox sabanciInternalEmailCampaign;
    private AppCompatCheckBox sabanciInternalSmsCampaign;
    private AppCompatCheckBox sabanciExternalPhoneCampaign;
    private AppCompatCheckBox sabanciExternalMailCampaign;
    private AppCompatCheckBox sabanciExternalEmailCampaign;
    private AppCompatCheckBox sabanciExternalSmsCampaign;
    /**
     * Latest account answer, null until the first onResult; hasAccountResult guards its reads.
     */
    private ResponseModel<AccountResultModel> accountResponse;
    /**
     * Keyed by account number and filled only in showAccountResult, where put replaces an entry
     * with the same number. It is never cleared, so numbers from an earlier answer that a later
     * answer lacks stay in it and are still sent on save.
     */
    private HashMap<String, AccountCampaignModel> campaignModelsByAccount = new HashMap<>();
    /**
     * Attached to the SMS and e-mail box of every contract row, and only after each box's initial
     * state is set.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // The tag is the contract's account number, set on both boxes of the row in
            // showAccountResult.
            String accountNumber = (String) compoundButton.getTag();
            AccountCampaignModel accountCampaign = findCampaignModel(accountNumber);
            // With no model for this number, the change is ignored and nothing reaches the save
            // request.
            if (accountCampaign != null) {
                int id = compoundButton.getId();
                if (id == R.id.chkEmail) {
                    accountCampaign.setMail(b);
                } else if (id == R.id.chkSMS) {
                    accountCampaign.setSMS(b);
                }
                // findCampaignModel returns the instance held in the map, so the setters above
                // already changed the stored model. This put writes the same object back under its
                // own account number.
                storeCampaignModel(accountCampaign);
            }
        }
    };

    /**
     * Handles only the account load, from onActivityCreated and from loadAccount.
     */
    private RequestCallback<ResponseModel<AccountResultModel>> accountCallback = new RequestCallback<ResponseModel<AccountResultModel>>() {
        @Override
        public boolean isActive() {
            // Reports whether the fragment is still attached to its activity.
            return isAdded();
        }

        @Override
        public void onRequestStart() {
            // The content stays hidden until onResult shows it.
            mLayoutContainer.setVisibility(View.GONE);
            setRetryVisible(false);
            setLoadingVisible(true);
        }

        @Override
        public void onRequestFinish() {
        }

        @Override
        public void onError(Throwable error) {
            setRetryVisible(true);
            setLoadingVisible(false);
            mLayoutContainer.setVisibility(View.GONE);
            // A new ExplanationClickListener bound to this fragment becomes the retry listener on
            // every failure.
            setRetryListener(new ExplanationClickListener(ExplanationOfPreferencesFragment.this));
        }

        @Override
        public void onResult(ResponseModel<AccountResultModel> result) {
            // The container is made visible before showAccountResult fills it.
            setInfoVisible(false);
            mLayoutContainer.setVisibility(View.VISIBLE);
            showAccountResult(result);
        }

        @Override
        public void onErrorResult(ResponseModel<AccountResultModel> result) {
            // A server-side error gets the same retry screen as a thrown error.
            setRetryVisible(true);
            setLoadingVisible(false);
            mLayoutContainer.setVisibility(View.GONE);
            setRetryListener(new ExplanationClickListener(ExplanationOfPreferencesFragment.this));
        }
    };

    public ExplanationOfPreferencesFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_explanation_of_preferences, container, false);
        // Fills mLayoutContainer and viewContractCommunicationWrapper and wires btnSaveChanges to
        // clickSaveChanges.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These views are looked up by id rather than bound. findViewById returns null for an id
        // missing from the layout, and the later calls on that field would then throw.
        mobilePhoneText = view.findViewById(R.id.txtMobilePhone);
        emailText = view.findViewById(R.id.txtEmail);
        notificationPref1 = view.findViewById(R.id.chkNotificationPref1);
        notificationPref2 = view.findViewById(R.id.chkNotificationPref2);
        notificationPref3 = view.findViewById(R.id.chkNotificationPref3);
        notificationPref4 = view.findViewById(R.id.chkNotificationPref4);
        chooseAllNotificationButton = view.findViewById(R.id.btnChooseAll1);
        communicationContainer = view.findViewById(R.id.layoutCommunicationPref);
        chooseAllContractButton = view.findViewById(R.id.btnChooseAll2);
        elratiaPhoneCampaign = view.findViewById(R.id.chkCampaignElratiaPhone);
        elratiaMobileCampaign = view.findViewById(R.id.chkCampaignElratiaMobile);
        elratiaEmailCampaign = view.findViewById(R.id.chkCampaignElratiaEmail);
        elratiaSmsCampaign = view.findViewById(R.id.chkCampaignElratiaSMS);
        sabanciInternalPhoneCampaign = view.findViewById(R.id.chkCampaignSabanciInternalPhone);
        sabanciInternalMailCampaign = view.findViewById(R.id.chkCampaignSabanciInternalMail);
        sabanciInternalEmailCampaign = view.findViewById(R.id.chkCampaignSabanciInternalEmail);
        sabanciInternalSmsCampaign = view.findViewById(R.id.chkCampaignSabanciInternalSMS);
        sabanciExternalPhoneCampaign = view.findViewById(R.id.chkCampaignSabanciExternalPhone);
        sabanciExternalMailCampaign = view.findViewById(R.id.chkCampaignSabanciExternalMail);
        sabanciExternalEmailCampaign = view.findViewById(R.id.chkCampaignSabanciExternalEmail);
        sabanciExternalSmsCampaign = view.findViewById(R.id.chkCampaignSabanciExternalSMS);
        chooseAllCampaignButton = view.findViewById(R.id.btnChooseAll3);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity must implement AppComponent3, or this cast throws ClassCastException.
        AppComponent3 appComponent = (AppComponent3) getActivity();
        appComponent.getAppComponent().injectExplanationOfPreferences(this);
        // This runs only after injection, because accountService is one of the injected fields.
        accountService.getMyAccount(accountCallback);
    }

    @Override
    public void onClick(View view) {
        // The three choose-all buttons get this listener only in showAccountResult, so they do
        // nothing before the account arrives.
        if (view.getId() == R.id.btnChooseAll1) {
            notificationPref1.setChecked(true);
            notificationPref2.setChecked(true);
            notificationPref3.setChecked(true);
            notificationPref4.setChecked(true);
        } else if (view.getId() == R.id.btnChooseAll2) {
            if (hasAccountResult()) {
                List<TRAccountInfoSmsOrEmail> contracts = accountResponse.getResult().getAccountInfoSmsOrEMailList();
                final int length = contracts.size();
                // contractCheckBoxes was built from this same list, so index i is contract i.
                // Element 0 is its e-mail box and element 1 its SMS box. setChecked notifies
                // checkedChangeListener only when the state actually changes, and that updates the
                // contract's model.
                for (int i = 0; i < length; i++) {
                    contractCheckBoxes.get(i)[0].setChecked(true);
                    contractCheckBoxes.get(i)[1].setChecked(true);
                }
            }
        } else if (view.getId() == R.id.btnChooseAll3) {
            // All twelve campaign boxes are checked, but clickSaveChanges reads only six of them.
            elratiaPhoneCampaign.setChecked(true);
            elratiaMobileCampaign.setChecked(true);
            elratiaEmailCampaign.setChecked(true);
            elratiaSmsCampaign.setChecked(true);
            sabanciInternalPhoneCampaign.setChecked(true);
            sabanciInternalMailCampaign.setChecked(true);
            sabanciInternalEmailCampaign.setChecked(true);
            sabanciInternalSmsCampaign.setChecked(true);
            sabanciExternalPhoneCampaign.setChecked(true);
            sabanciExternalMailCampaign.setChecked(true);
            sabanciExternalEmailCampaign.setChecked(true);
            sabanciExternalSmsCampaign.setChecked(true);
        }
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    private void showAccountResult(ResponseModel<AccountResultModel> response) {
        accountResponse = response;
        customerMail = accountResponse.getResult().getCustomer().getMail();
        String phoneNumber = accountResponse.getResult().getCustomer().getMobilePhoneNumber();
        mobilePhoneText.setText(phoneNumber);
        emailText.setText(customerMail);
        // The choose-all buttons are enabled for clicks only once an account result exists.
        chooseAllNotificationButton.setOnClickListener(this);
        chooseAllContractButton.setOnClickListener(this);
        chooseAllCampaignButton.setOnClickListener(this);
        // Child 0 of the container (its title) is never removed here. Contract rows are added
        // after it; those of an earlier answer (the cached account, then the server's) are removed
        // from the last.
        contractCheckBoxes = new ArrayList<>();
        if (communicationContainer.getChildCount() > 1) {
            for (int i = communicationContainer.getChildCount() - 1; i > 0; i--) {
                communicationContainer.removeViewAt(i);
            }
        }
        if (hasAccountResult()) {
            List<TRAccountInfoSmsOrEmail> contracts = accountResponse.getResult().getAccountInfoSmsOrEMailList();
            int size = contracts.size();
            for (int i = 0; i < size; i++) {
                // Each row is inflated with no parent and attached to communicationContainer
                // further down.
                View contractView = getActivity().getLayoutInflater().inflate(R.layout.layout_contract_communication_prefs, null);
                AppCompatCheckBox chkSMS = contractView.findViewById(R.id.chkSMS);
                AppCompatCheckBox chkEmail = contractView.findViewById(R.id.chkEmail);
                TextView contractNo = contractView.findViewById(R.id.txtContractNo);
                // The contract's SMS or e-mail value "X" means on: "X" checks the box and any
                // other value leaves it unchecked.
                chkSMS.setChecked(contracts.get(i).getSms().toString().equals("X"));
                chkEmail.setChecked(contracts.get(i).geteMail().toString().equals("X"));
                contractNo.setText(contracts.get(i).getAccountNumber().toString());
                // The account number in the tag is how checkedChangeListener finds the contract's
                // model.
                chkSMS.setTag(contracts.get(i).getAccountNumber().toString());
                chkEmail.setTag(contracts.get(i).getAccountNumber().toString());
                // Attaching the listener after setChecked keeps the initial state from reaching
                // checkedChangeListener; the contract's model is not yet in the map at that point
                // anyway.
                chkSMS.setOnCheckedChangeListener(checkedChangeListener);
                chkEmail.setOnCheckedChangeListener(checkedChangeListener);
                String accountNumber = contracts.get(i).getAccountNumber().toString();
                TRAccountInfoSmsOrEmail contract = contracts.get(i);
                // The model is built from the response values, with the same "X" rule as the
                // boxes. put replaces any model stored for this account number by an earlier
                // answer.
                AccountCampaignModel campaignModel = new AccountCampaignModel();
                campaignModel.setSMS(contract.getSms().equals("X"));
                campaignModel.setMail(contract.geteMail().equals("X"));
                campaignModel.setAccountNumber(contract.getAccountNumber());
                campaignModelsByAccount.put(accountNumber, campaignModel);
                communicationContainer.addView(contractView);
                // Only the fourth row (index 3) has its divider hidden; rows after it keep theirs.
                if (i == 3) {
                    View viewLine = contractView.findViewById(R.id.viewLine);
                    viewLine.setVisibility(View.GONE);
                }
                // The order is e-mail first, then SMS, and the choose-all handler and
                // clickSaveChanges both rely on it.
                contractCheckBoxes.add(new AppCompatCheckBox[]{chkEmail, chkSMS});
            }

            // The wrapper's visibility changes only when an account result exists. With zero
            // contracts it is hidden.
            if (size > 0) {
                viewContractCommunicationWrapper.setVisibility(View.VISIBLE);
            } else {
                viewContractCommunicationWrapper.setVisibility(View.GONE);
            }
        }

        if (hasAccountResult()) {
            // Pairs set from the answer: out-of-group flag to sabanciExternalSmsCampaign, in-group
            // flag to sabanciInternalSmsCampaign, and e-mail, mobile, calling and SMS to the four
            // elratia boxes. clickSaveChanges reads back the same six boxes with the same pairing.
            final TRCampaignNotificationOption campaignNotificationOption = accountResponse.getResult().getCampaignNotificationOption();

            //Campaign choices
            sabanciExternalSmsCampaign.setChecked(campaignNotificationOption.getOutOfSabanciGroup());

            sabanciInternalSmsCampaign.setChecked(campaignNotificationOption.getInSabanciGroup());

            elratiaEmailCampaign.setChecked(campaignNotificationOption.getEmail());
            elratiaMobileCampaign.setChecked(campaignNotificationOption.getMobile());
            elratiaPhoneCampaign.setChecked(campaignNotificationOption.getCalling());
            elratiaSmsCampaign.setChecked(campaignNotificationOption.getSms());
        }
    }

    @OnClick(R.id.btnSaveChanges)
    public void clickSaveChanges() {
        if (hasAccountResult()) {
            List<TRAccountInfoSmsOrEmail> contracts = accountResponse.getResult().getAccountInfoSmsOrEMailList();
            final int length = contracts.size();
            for (int i = 0; i < length; i++) {
                boolean sms = contractCheckBoxes.get(i)[1].isChecked();
                boolean mail = contractCheckBoxes.get(i)[0].isChecked();
                if (!sms && !mail) {
                    break;
                }
            }
        }
        // The request is built only when the injected service is present; otherwise the click does
        // nothing.
        if (accountService != null) {
            UpdateCampaignRequestModel requestModel = new UpdateCampaignRequestModel();
            // The list is a copy of the map's values in HashMap iteration order, with one model
            // for each account number ever loaded.
            requestModel.setAccountCampaigns(new ArrayList<>(campaignModelsByAccount.values()));
            // The six flags mirror the boxes set from TRCampaignNotificationOption in
            // showAccountResult.
            requestModel.setCalling(elratiaPhoneCampaign.isChecked());
            requestModel.setInSabanciGroup(sabanciInternalSmsCampaign.isChecked());
            requestModel.setMobile(elratiaMobileCampaign.isChecked());
            requestModel.setMail(elratiaEmailCampaign.isChecked());
            requestModel.setOutOfSabanciGroup(sabanciExternalSmsCampaign.isChecked());
            requestModel.setSMS(elratiaSmsCampaign.isChecked());

            // Passing this fragment routes the update's start, finish, error and result to the
            // callbacks below, not to accountCallback.
            accountService.updateCampaign(this, requestModel);
        }
    }

    @Override
    public void onRequestStart() {
        // The loading message comes from the fragment's context, and getContext must not be null
        // here.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getContext().getString(R.string.loading_str));
        progressDialog.show();
    }

    @Override
    public void onRequestFinish() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable error) {
        // The error's message goes to the Crashlytics log, and the progress dialog is closed.
        Crashlytics.log(error.getMessage());
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onErrorResult(Object result) {
        // The error result is treated as an account response, and only its error message is used.
        ResponseModel<AccountResultModel> response = (ResponseModel<AccountResultModel>) result;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        DialogUtils.showMessage(getContext(), response.getErrorMessage(), getResources().getString(R.string.action_ok));
    }

    @Override
    public void onResult(Object result) {
        // On success the result is a string, and that string is the text shown to the user.
        ResponseModel<String> response = (ResponseModel<String>) result;
        DialogUtils.showMessage(getContext(), response.getResult(), getResources().getString(R.string.action_ok));
        // Clears the session's account valid date, then leaves the screen through the injected
        // context, which must be a MainActivity.
        userSession.clearAccountValidDate();
        ((MainActivity) context).popFragment(true);
    }

    // Requests the account data again, e.g. from the retry listener.
    static void loadAccount(ExplanationOfPreferencesFragment fragment) {
        // Restarts the load with the same accountCallback, so its start, error and result steps
        // repeat.
        fragment.accountService.getMyAccount(fragment.accountCallback);
    }

    /**
     * True only after an onResult whose response carried a non-null result.
     */
    private boolean hasAccountResult() {
        return accountResponse != null && accountResponse.getResult() != null;
    }

    private AccountCampaignModel findCampaignModel(String accountNumber) {
        // An empty map or an unknown account number gives null, and the caller then ignores the
        // change.
        if (campaignModelsByAccount.size() > 0) {
            AccountCampaignModel foundModel = campaignModelsByAccount.get(accountNumber);
            if (foundModel != null) {
                return foundModel;
            }
        }
        return null;
    }

    private void storeCampaignModel(AccountCampaignModel campaignModel) {
        // Any exception from the put is swallowed, so the change is silently lost for that
        // account.
        try {
            campaignModelsByAccount.put(campaignModel.getAccountNumber(), campaignModel);
        } catch (Exception ignore) {
        }
    }
}
