/*
 * Shows the current tariff of one contract and lets the user start a tariff change once they
 * accept the service agreement. The contract, installation and account numbers come from the
 * fragment arguments. After injection, onActivityCreated requests the tariff summary, and
 * summaryHandler caches it as JSON, fills the four value fields and enables the continue button.
 * Pressing continue with the agreement box ticked asks the server whether the customer may
 * proceed, and on success returnTextHandler opens ChangeTariffStep1Fragment with the tariff's
 * contract type and time type. The tariff field is the state shared by both handlers and the click
 * listener.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.TariffModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.nmodel.TariffItem;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Inject;

import org.json.JSONObject;

import app.migration.ApiRequests;
import app.prefs.AppDataStore;
import app.prefs.TariffSummaryStore;
import network.ResponseCallback;
import network.ServiceRequestTask;

public class ChangeTariffFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView; tapping it opens the full agreement text.
     */
    @BindView(R.id.txtNotificationPrompt1)
    TextView txtNotificationPrompt1;

    private TextView contractNoText;
    private TextView contractGroupText;
    private TextView rateCategoryText;
    private TextView installationTariffText;
    private AppCompatCheckBox agreementCheckBox;
    private Button continueButton;
    private FragmentActivity activity;
    private String contractNumber;
    /**
     * Null until summaryHandler parses a successful summary; onClick sends the check request only
     * when it is set, and returnTextHandler reads its contract and time types.
     */
    private TariffItem tariff;
    private String installationNumber;
    private String accountNumber;

    @Inject
    AppDataStore userSession;

    @Inject
    ObjectMapper objectMapper;

    @Inject
    TariffSummaryStore tariffCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_tariff, container, false);

        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle; a missing key leaves the field null, which string concatenation then
        // writes as "null" in the request URLs.
        contractNumber = getArguments().getString("ContractNumber");
        installationNumber = getArguments().getString("InstallationNumber");
        accountNumber = getArguments().getString("AccountNumber");

        // Binds txtNotificationPrompt1, which onViewCreated uses for its click listener, so this
        // must run before the view is returned.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView txtInfo = (TextView) view.findViewById(R.id.txtInfo);
        txtInfo.setTypeface(mActivity.semiboldTypeface);

        TextView txtContractInfo = (TextView) view.findViewById(R.id.txtContractInfo);
        txtContractInfo.setTypeface(mActivity.regularTypeface);

        TextView txtPromptContractNo = (TextView) view.findViewById(R.id.txtPromptContractNo);
        txtPromptContractNo.setTypeface(mActivity.regularTypeface);

        contractNoText = (TextView) view.findViewById(R.id.txtContractNo);
        contractNoText.setTypeface(mActivity.regularTypeface);

        TextView txtPromptContractGroup = (TextView) view.findViewById(R.id.txtPromptContractGroup);
        txtPromptContractGroup.setTypeface(mActivity.regularTypeface);

        contractGroupText = (TextView) view.findViewById(R.id.txtContractGroup);
        contractGroupText.setTypeface(mActivity.regularTypeface);

        TextView txtPromptRateCategory = (TextView) view.findViewById(R.id.txtPromptRateCategory);
        txtPromptRateCategory.setTypeface(mActivity.regularTypeface);

        rateCategoryText = (TextView) view.findViewById(R.id.txtRateCategory);
        rateCategoryText.setTypeface(mActivity.regularTypeface);

        TextView txtPromptInstallationTariff = (TextView) view.findViewById(R.id.txtPromptInstallationTariff);
        txtPromptInstallationTariff.setTypeface(mActivity.regularTypeface);

        installationTariffText = (TextView) view.findViewById(R.id.txtInstallationTariff);
        installationTariffText.setTypeface(mActivity.regularTypeface);

        // The box starts unticked and continue starts disabled, so nothing can be sent until the
        // summary has loaded.
        agreementCheckBox = (AppCompatCheckBox) view.findViewById(R.id.checkbox);
        agreementCheckBox.setChecked(false);

        continueButton = (Button) view.findViewById(R.id.btnContinue);
        continueButton.setTypeface(mActivity.semiboldTypeface);
        continueButton.setOnClickListener(this);
        continueButton.setEnabled(false);

        txtNotificationPrompt1.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);

        // The injection on the line above must come before the request, because summaryHandler
        // writes through objectMapper and tariffCache; the host activity has to implement
        // AppComponent3 or the cast fails.
        activity = getActivity();
        ServiceRequestTask taskTariffSummary = new ServiceRequestTask(activity, summaryHandler);
        // The summary is requested by contract number alone; the reply arrives in summaryHandler.
        taskTariffSummary.execute(ApiRequests.buildApiUrl(activity, "tariff/summary?contractNumber=" + contractNumber));
    }

    ResponseCallback summaryHandler = new ResponseCallback() {
        @Override
        public void onResponse(Message msg) {
            try {
                // An empty response body is ignored without a message, leaving the continue button
                // disabled.
                if (msg.obj.toString().length() > 0) {
                    JSONObject responseObj = new JSONObject(msg.obj.toString());
                    // statusCode is compared as a string; optString gives an empty string when it
                    // is missing, which falls to the error dialog.
                    if (responseObj.optString("statusCode").equals("200")) {
                        TariffModel tariffModel = new TariffModel();
                        tariff = tariffModel.GetData(msg.obj.toString());
                        String contractTypeForService = tariff.getContractType();
                        // Only the exact value "Mesken" maps to "1"; any other string maps to "2".
                        // A null contract type throws here and is swallowed by the catch below.
                        String contractType = contractTypeForService.equals("Mesken") ? "1" : "2";

                        // the cached copy carries the numeric contract type, the screen shows the original one
                        tariff.setContractType(contractType);
                        // Clearing first means that if serialization on the next line throws, the
                        // cache is left empty rather than holding the previous summary.
                        tariffCache.clear();
                        String tariffJson = objectMapper.writeValueAsString(tariff);
                        tariffCache.setTariffSummary(tariffJson);

                        // Restored so the label and the arguments later passed by
                        // returnTextHandler use the service's original wording rather than the
                        // numeric code.
                        tariff.setContractType(contractTypeForService);

                        continueButton.setEnabled(true);
                        contractNoText.setText(tariff.getContractAccountNumber());
                        contractGroupText.setText(tariff.getContractType());
                        rateCategoryText.setText(tariff.getTerm());
                        installationTariffText.setText(tariff.getTimeType());
                    } else {
                        DialogUtils.showMessage(activity, responseObj.optString("errorMessage"), getString(R.string.action_ok));
                    }
                }
            } catch (Exception ex) {
                // Any parse, serialization or view failure is only logged; the screen keeps its
                // current state, including a disabled button.
                ex.printStackTrace();
            }
        }
    };

    ResponseCallback returnTextHandler = new ResponseCallback() {
        @Override
        public void onResponse(Message msg) {
            try {
                if (msg.obj.toString().length() > 0) {
                    JSONObject responseObj = new JSONObject(msg.obj.toString());
                    if (responseObj.optString("statusCode").equals("200")) {
                        // A 200 response whose result is not "true" does nothing: no navigation
                        // and no message.
                        if (responseObj.optString("result").equals("true")) {
                            continueButton.setEnabled(true);
                            // Restores the active style before navigating away.
                            continueButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_yellow_btn));

                            Fragment fragment = new ChangeTariffStep1Fragment();
                            Bundle args = new Bundle();
                            args.putString("ContractType", tariff.getContractType());
                            args.putString("TimeType", tariff.getTimeType());
                            fragment.setArguments(args);

                            mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                        }
                    } else {
                        // A non-200 check greys out and disables continue, and it stays that way
                        // until summaryHandler enables it again.
                        continueButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_grey));
                        continueButton.setEnabled(false);
                        DialogUtils.showMessage(activity, responseObj.optString("errorMessage"), getString(R.string.action_ok));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnContinue) {
            // A ticked box yields the marker "1"; otherwise the agreement alert text is taken, and
            // the else branch shows it as the message.
            String checkConfirm = agreementCheckBox.isChecked() ? "1" : getResources().getString(R.string.online_service_agreement_alert);
            if (checkConfirm.equals("1")) {
                ServiceRequestTask taskCheckCustomer = new ServiceRequestTask(activity, returnTextHandler);
                // With no parsed tariff, nothing is sent and no message is shown.
                if (tariff != null) {
                    taskCheckCustomer.execute(ApiRequests.buildApiUrl(
                            activity,
                            "tariff/CheckCustomerReturnText?installationNumber=" + installationNumber + "&contractNumber=" + contractNumber + "&accountNumber=" + accountNumber));
                }
            } else
                DialogUtils.showMessage(activity, checkConfirm, getString(R.string.action_ok));
        } else if (view.getId() == R.id.txtNotificationPrompt1) {
            // Shows the full agreement text; the numeric and boolean arguments go to DialogUtils
            // as they stand.
            DialogUtils.showMessageDialog(
                    activity,
                    getResources().getString(R.string.online_service_agreement_long_text),
                    getString(R.string.action_ok),
                    3,
                    true);
        }
    }
}
