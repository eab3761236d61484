/*
 * Collects a contract number and an installation type, sends a deposit calculation request and
 * shows the returned total in a dialog. onViewCreated wires views and listeners, and the helper
 * listeners get this fragment and can use the static accessors at the end. onClick validates input
 * before calling securityDepositService. Results come back through the RequestCallback methods:
 * start and finish show and hide one shared progress dialog, onResult shows the sum or the server
 * message, and the error callbacks log or show a call-centre dialog.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.SecurityDepositRequest;
import com.elratia.perakende.mobilislem.nmodel.SecurityDepositResponseModel;
import com.elratia.perakende.mobilislem.rest.services.SecurityDepositService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

public class CalculateSecurityDepositFragment extends BaseFragment implements View.OnClickListener, RequestCallback,
        View.OnTouchListener{
    private ImageView cityArrow;
    private Button continueButton;
    private AutoCompleteTextView cityField;
    private EditText contractNumberField;
    private ProgressDialog progressDialog;
    private FragmentActivity activity;
    /**
     * -1 means no type chosen yet, and onClick refuses to send a request until setInstallationType
     * replaces it. A value of 0 selects a different condition group from any other value.
     */
    private int installationType = -1;
    @Inject
    SecurityDepositService securityDepositService;
    @BindView(R.id.txtWarningInstallation)
    TextView txtWarningInstallation;

    @Inject
    AppDataStore fragmentNavigator;

    @Override
    public boolean isActive() {
        return isAdded();
    }

    /**
     * Injection runs here, after onViewCreated, so securityDepositService is still null while
     * views are set up. The host activity must implement AppComponent3 or the cast throws.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnClose) {
            DialogUtils.showCallDialog(activity, getString(R.string.call_center_dialog_text_for_calculate_deposit)
                    , getString(R.string.call_call_center_2), getString(R.string.action_close_uppercase));

        } else if (v.getId() == R.id.btnContinue) {
            String contractNo = contractNumberField.getText().toString();

            // Same rule as isValidContractNumber: "4123456789" passes, while "412345678" (nine
            // characters) or "5123456789" fails.
            boolean isContractValid = contractNo.length() == 10 && contractNo.startsWith("4");
            // Both the contract rule and a chosen installation type are required; if either fails,
            // the validation message is shown instead.
            boolean isFieldsFilled = isContractValid && installationType != -1;

            if (isFieldsFilled) {
                SecurityDepositRequest depositRequest = new SecurityDepositRequest();

                depositRequest.setContractNumber(contractNumberField.getText().toString());
                depositRequest.setCustomerType("");
                // The pattern gives the current day as a four-digit year, two-digit month and
                // two-digit day, in the device's default time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String currentDateTime = simpleDateFormat.format(new Date());
                depositRequest.setDocumentCreateDate(currentDateTime);
                // Type 0 sends "0008"; any other chosen type, such as 1 or 2, sends "0002".
                if (installationType == 0) {
                    depositRequest.setKondigr("0008");
                } else {
                    depositRequest.setKondigr("0002");
                }

                securityDepositService.calcDeposit(CalculateSecurityDepositFragment.this, depositRequest);
            } else {
                DialogUtils.showMessage(getContext(), getResources().getString(R.string.validation_text),
                        getResources().getString(R.string.action_ok));
            }

        } else if (v.getId() == R.id.imgCityArrow) {
            // The city field accepts no keyboard input, so this arrow and the touch listener open
            // its list.
            cityField.showDropDown();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding fills txtWarningInstallation through the generated ViewBinding; the other views
        // are looked up by hand in onViewCreated.
        View rootView = inflater.inflate(R.layout.fragment_calculate_security_deposit, container, false);

        // Binding Butter Knife
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onError(Throwable throwable) {
        // Only the throwable's message is logged, and no dialog is shown to the user on this path.
        Crashlytics.log(throwable.getMessage());

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onErrorResult(Object o) {
        // Expects the error payload to be a ResponseModel<String>, whose error message fills the
        // call-centre dialog.
        ResponseModel<String> response = (ResponseModel<String>) o;

        DialogUtils.showCallDialog(activity, response.getErrorMessage(), getString(R.string.call_call_center_2)
                , getString(R.string.action_close_uppercase));
    }

    @Override
    public void onRequestFinish() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRequestStart() {
        // One ProgressDialog is created on first use and reused for later requests, with its
        // message set again at each start.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }
        progressDialog.setMessage(getContext().getString(R.string.loading_str));
        progressDialog.show();
    }

    @Override
    public void onResult(Object o) {
        ResponseModel<ResultModel<SecurityDepositResponseModel>> response = (ResponseModel<ResultModel<SecurityDepositResponseModel>>) o;

        // A status other than 200 produces no dialog at all. A 200 with isSuccess false shows the
        // server's message in the call-centre dialog.
        if (response.getStatusCode() == 200) {
            if (response.getResult().isSuccess()) {
                // Total is deposit plus tax, e.g. 100.0 + 18.0 = 118.0, formatted through the
                // text_amount string.
                double securityDepositTotal = response.getResult().getResultObject().getDepositAmount() + response.getResult()
                        .getResultObject().getTaxAmount();
                final Dialog dialogAggrement = new Dialog(getActivity(), R.style.MyDialog);
                dialogAggrement.setContentView(R.layout.custom_alert_security_deposit_sum);

                // Touching outside does not close this dialog; its btnClose button gets a
                // DialogDismissListener built around it instead.
                dialogAggrement.setCanceledOnTouchOutside(false);
                MyTextView txtSum = dialogAggrement.findViewById(R.id.txtSum);
                MyTextView txtMessage = dialogAggrement.findViewById(R.id.txtMessage);
                txtSum.setText(getResources().getString(R.string.text_amount, securityDepositTotal));
                txtMessage.setText(R.string.security_deposit_sum_alert_text_2);
                Button btnApprove = dialogAggrement.findViewById(R.id.btnClose);
                btnApprove.setOnClickListener(new DialogDismissListener(dialogAggrement));
                dialogAggrement.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogAggrement.show();
            } else {
                DialogUtils.showCallDialog(activity, response.getResult().getMessage(), getString(R.string.call_call_center_2)
                        , getString(R.string.action_close_uppercase));
            }
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == cityField) {
            cityField.showDropDown();
        }
        // Returning false lets the touch carry on to the field's default handling after the
        // drop-down opens.
        return false;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        activity = getActivity();

        continueButton = rootView.findViewById(R.id.btnContinue);
        cityArrow = rootView.findViewById(R.id.imgCityArrow);
        cityField = rootView.findViewById(R.id.actCity);
        continueButton.setOnClickListener(this);
        cityArrow.setOnClickListener(this);
        // A null key listener stops keyboard editing, so the user picks a value from the drop-down
        // rather than typing.
        cityField.setKeyListener(null);
        cityField.setOnTouchListener(CalculateSecurityDepositFragment.this);

        // Continue starts disabled and grey, and nothing in this class re-enables it. The text
        // watcher and focus listener receive this fragment and can reach the button through
        // getContinueButton.
        continueButton.setEnabled(false);
        continueButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_grey));

        Button btnClose = rootView.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this);

        contractNumberField = rootView.findViewById(R.id.etInstallationNo);

        contractNumberField.addTextChangedListener(new InstallationTextWatcher(CalculateSecurityDepositFragment.this));

        contractNumberField.setOnFocusChangeListener(new DepositFocusChangeListener(CalculateSecurityDepositFragment.this));

        // Three string-resource entries in fixed order, so a tapped position is 0, 1 or 2.
        ArrayList<String> spinnerItemList = new ArrayList<>();
        spinnerItemList.add(getString(R.string.alert_spinner_item_1));
        spinnerItemList.add(getString(R.string.alert_spinner_item_2));
        spinnerItemList.add(getString(R.string.alert_spinner_item_3));

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(activity, R.layout.item_spinner_bold, spinnerItemList);
        cityField.setAdapter(spinnerAdapter);
        cityField.setOnItemClickListener(new DepositItemClickListener(CalculateSecurityDepositFragment.this));
    }

    /**
     * Package-level static accessors give the listener classes in this package access to the
     * private views and to installationType.
     */
    static Button getContinueButton(CalculateSecurityDepositFragment fragment) {
        return fragment.continueButton;
    }

    static EditText getContractNumberField(CalculateSecurityDepositFragment fragment) {
        return fragment.contractNumberField;
    }

    /**
     * The check depends on the string alone and matches the rule in onClick: exactly ten
     * characters, the first being '4'.
     */
    static boolean isValidContractNumber(CalculateSecurityDepositFragment fragment, String contractNumber) {
        return contractNumber.length() == 10 && contractNumber.startsWith("4");
    }

    /**
     * Any int is accepted. onClick treats -1 as unset, 0 as "0008" and every other value as
     * "0002".
     */
    static void setInstallationType(CalculateSecurityDepositFragment fragment, int installationType) {
        fragment.installationType = installationType;
    }
}
