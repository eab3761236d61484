/*
 * Completes sign-up after an SMS code is sent: the user enters the code, enters a six-digit
 * password twice and picks a period. submitPassword validates these in order, then passes to
 * AccountService.createPassword the token, the code, SHA-256 hashes of both entries, the device id
 * and the period. The login button is enabled only while isFormValid holds, which depends on three
 * text fields and on period. period is set only by onPeriodSelected from an EventBus event, and
 * the registration runs from onAttach to onDetach. A resend link requests a new code and restarts
 * the countdown, and two RequestCallbacks drive the progress and result dialogs.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRCustomer;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import javax.inject.Inject;

import events.PeriodSelectedEvent;
import app.network.RequestCallback;
import app.prefs.AppDataStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SMSConfirmationFragment extends BaseFragment {
    public static final int INITIAL_STATE = 0;

    /**
     * Built from the injected context in onActivityCreated; both callbacks hide it.
     */
    private ProgressDialog progressDialog;
    /**
     * Read from the TOKEN argument, empty when the key is absent; used for resends and for
     * createPassword.
     */
    private String token;
    /**
     * Period exactly as received from PeriodSelectedEvent, without the AY suffix shown in vPeriod.
     * It is null until the first event, which keeps the form invalid.
     */
    private String period;

    @Inject
    AccountService accountService;

    @Inject
    Context context;

    @Inject
    AppDataStore sessionStore;

    /**
     * Compiled in onActivityCreated and matched against the password in submitPassword.
     */
    private Pattern passwordPattern;

/*
 * Add necessary butterknife tags to inject from xml layout
 * */

    @BindView(R.id.etCode)
    EditText vSmsCode;

    @BindView(R.id.txtCountDownTimer)
    TextView vTimer;

    @BindView(R.id.tvResendCode)
    TextView vResendCode;

    @BindView(R.id.timer_layout)
    LinearLayout vTimerLayout;

    @BindView(R.id.btnLogin)
    Button vBtnLogin;

    @BindView(R.id.etPassword)
    EditText vPassword;

    @BindView(R.id.etPasswordConfirm)
    EditText vPasswordConfirm;

    @BindView(R.id.etPeriod)
    EditText vPeriod;

    /**
     * Empty public constructor so the framework can recreate the fragment.
     */
    public SMSConfirmationFragment() {
    }


    /*
     * Load view from xml
     * Binding view with butterknife
     * */

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_sms_confirmation, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }




    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((MainActivity) getActivity()).getAppComponent().injectSmsConfirmation(this);

        token = getArguments().getString("TOKEN", "");

        // Needs the injected context, so it comes after the injection call.
        progressDialog = new ProgressDialog(context);

        // All four fields share one watcher, so any edit re-runs isFormValid, including the period
        // text written by onPeriodSelected.
        vSmsCode.addTextChangedListener(inputWatcher);
        vPassword.addTextChangedListener(inputWatcher);
        vPasswordConfirm.addTextChangedListener(inputWatcher);
        vPeriod.addTextChangedListener(inputWatcher);

        vBtnLogin.setEnabled(false);

        vResendCode.setOnClickListener(v -> resendSmsCode());

        // Opens an AppointmentHourDialogFragment on the activity's support fragment manager; the
        // period field itself changes only through onPeriodSelected.
        vPeriod.setOnClickListener(v -> {
            AppointmentHourDialogFragment bottomSheetMonthFragment = new AppointmentHourDialogFragment();
            bottomSheetMonthFragment.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "monthChooser");
        });

        vBtnLogin.setOnClickListener(v -> submitPassword());

        // Same countdown reset as resendSmsCode: timer layout visible, resend link hidden, new
        // timer started.
        vTimerLayout.setVisibility(View.VISIBLE);
        vResendCode.setVisibility(View.INVISIBLE);

        new SmsConfirmationResendTimer(this).start();

        // Six digits, not all the same digit and not an ascending or descending run
        passwordPattern = Pattern.compile("(?x)^(?!(\\d) \\1+ $|(?:0(?=1)|1(?=2)|2(?=3)|3(?=4)|4(?=5)|5(?=6)|6(?=7)|7(?=8)|8(?=9)|9(?=0)){5} \\d $|(?:0(?=9)|1(?=0)|2(?=1)|3(?=2)|4(?=3)|5(?=4)|6(?=5)|7(?=6)|8(?=7)|9(?=8)){5} \\d $)\\d{6}$\n");
    }

    /**
     * Requests a new code for the same token and restarts the countdown; resendCallback handles
     * the progress dialog.
     */
    void resendSmsCode() {
        accountService.sendNewSmsCode(token, resendCallback);
        vTimerLayout.setVisibility(View.VISIBLE);
        vResendCode.setVisibility(View.INVISIBLE);
        new SmsConfirmationResendTimer(this).start();
    }

    /*
     * TextWatcher for Login Button
     * */
    private TextWatcher inputWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // No implementation required
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Re-evaluates the whole form on every change to any of the four watched fields.
            vBtnLogin.setEnabled(isFormValid());

        }

        public void afterTextChanged(Editable s) {
            // No implementation required
        }
    };


    /*
     * Validates the password fields
     * Sends the SMS code, hashed passwords, device id and period to createPassword
     * */
    void submitPassword() {
        // Checks run in this order: empty password, mismatch with the confirmation, the length
        // check, then the pattern. The first failure shows its own message, and createPassword is
        // called only when all of them pass.
        if (!vPassword.getText().toString().isEmpty()) {
            if (vPassword.getText().toString().equals(vPasswordConfirm.getText().toString())) {

                if (android.support.v4.media.c_2.length(vPassword) > 5) {

                    if (passwordPattern.matcher(vPassword.getText().toString()).matches()) {
                        // Each entry is hashed with SHA-256 over UTF-8, and Guava's lowercase hex
                        // string is uppercased into 64 hex characters. The period is sent as the
                        // raw event value.
                        accountService.createPassword(token,
                                vSmsCode.getText().toString(),
                                Hashing.sha256().hashString(android.support.v4.media.c_2.text(vPassword), StandardCharsets.UTF_8).toString().toUpperCase().trim(),
                                Hashing.sha256().hashString(android.support.v4.media.c_2.text(vPasswordConfirm), StandardCharsets.UTF_8).toString().toUpperCase().trim(),
                                MobileAppUtils.getAndroidId(getContext()),
                                period,
                                createPasswordCallback);
                    } else {
                        DialogUtils.showMessage(context, getString(R.string.new_password_info_repeated_sequential), getString(R.string.action_ok));
                    }

                } else {
                    DialogUtils.showMessage(context, getString(R.string.new_password_info_update), getString(R.string.action_ok));
                }
            } else {
                DialogUtils.showMessage(context, getString(R.string.new_password_confirmation_error), getString(R.string.action_ok));
            }
        } else {
            DialogUtils.showMessage(context, getString(R.string.validation_text), getString(R.string.action_close));
        }
    }

    /*
     * Display popup message to user after the password is created
     * */
    private RequestCallback<ResponseModel<ResultModel<TRCustomer>>> createPasswordCallback =
            new RequestCallback() {
                @Override
                public boolean isActive() {
                    // Ties the callback's liveness to whether the fragment is still added to its
                    // activity.
                    return isAdded();
                }

                @Override
                public void onRequestStart() {
                    // Only sets the message; nothing in this callback calls show.
                    progressDialog.setMessage(context.getString(R.string.signup_back_dialogue));
                }

                @Override
                public void onResult(Object response) {
                    ResponseModel<ResultModel<TRCustomer>> responseModel = (ResponseModel<ResultModel<TRCustomer>>) response;
                    // Hides the progress dialog, then opens a custom alert that touching outside
                    // cannot cancel. Its only button gets a DialogDismissOpenLoginListener holding
                    // this fragment and the dialog.
                    progressDialog.hide();

                    final Dialog dialog = new Dialog(SMSConfirmationFragment.this.getActivity());
                    dialog.setContentView(R.layout.custom_alert_dialog);
                    dialog.setCanceledOnTouchOutside(false);

                    TextView text = dialog.findViewById(R.id.txtAlertText);
                    text.setText(SMSConfirmationFragment.this.getResources().getString(R.string.signup_dialogue));
                    Button dialogButton = dialog.findViewById(R.id.dialogButton1);
                    dialogButton.setText(SMSConfirmationFragment.this.getResources().getString(R.string.action_ok));
                    dialogButton.setOnClickListener(new DialogDismissOpenLoginListener(SMSConfirmationFragment.this, dialog));

                    dialog.show();
                }

                @Override
                public void onErrorResult(Object errorResponse) {
                    ResponseModel<ResultModel<TRCustomer>> responseModel = (ResponseModel<ResultModel<TRCustomer>>) errorResponse;
                    progressDialog.hide();
                    // Shows the server's error message with a close button.
                    DialogUtils.showMessage(context, responseModel.getErrorMessage(), SMSConfirmationFragment.this.getString(R.string.action_close));
                }

                @Override
                public void onError(Throwable throwable) {
                    progressDialog.hide();
                }

                @Override
                public void onRequestFinish() {
                    progressDialog.hide();
                }
            };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with unregister in onDetach, so events reach the fragment only while it is
        // attached. EventBus requires at least one @Subscribe method, which onPeriodSelected
        // provides.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        // Unregisters before the parent's detach runs.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /*
     * Show chosen period
     * */
    @Subscribe()
    public void onPeriodSelected(PeriodSelectedEvent event) {
        // period must be stored before setText, because setText fires inputWatcher, which needs
        // period set to enable the button. For example, a period of 12 is stored as 12 and shown
        // as 12 AY.
        period = event.getPeriod();
        vPeriod.setText(event.getPeriod() + " AY");
    }

    /*
     * Callback for resending the SMS code
     * */
    private RequestCallback<ResponseModel<ResultModel<Object>>> resendCallback =
            new RequestCallback() {
                @Override
                public boolean isActive() {
                    return isAdded();
                }

                @Override
                public void onRequestStart() {
                    // Shown when the resend starts and hidden on an error result, an error or
                    // finish, but not in onResult.
                    progressDialog.setMessage(context.getString(R.string.sms_rerequest));
                    progressDialog.show();
                }

                @Override
                public void onResult(Object response) {
                    ResponseModel<ResultModel<Object>> responseModel = (ResponseModel<ResultModel<Object>>) response;
                    ResultModel<Object> result = responseModel.getResult();
                    Object data = result.getResultObject();
                }

                @Override
                public void onErrorResult(Object errorResponse) {
                    ResponseModel<ResultModel<Object>> responseModel = (ResponseModel<ResultModel<Object>>) errorResponse;
                    progressDialog.hide();
                }

                @Override
                public void onError(Throwable throwable) {
                    progressDialog.hide();
                }

                @Override
                public void onRequestFinish() {
                    progressDialog.hide();
                }
            };

    /*
     * True once all fields are filled and a period is chosen
     * */
    private boolean isFormValid() {
        // The period is judged by the period field, not by vPeriod's text. With the code and both
        // passwords filled but no period chosen, this returns false.
        return (!vSmsCode.getText().toString().isEmpty()) && (!vPassword.getText().toString().isEmpty()) && (!vPasswordConfirm.getText().toString().isEmpty()) &&
                period != null;
    }
}
