/*
 * Collects a customer number and a phone number, sends them to the prelogin forgotten-password
 * endpoint, and moves to SMS confirmation when the server accepts them. Arguments read in
 * onActivityCreated prefill both fields and choose the customer-number length limit and hint by
 * login type. The submit button's state follows two validity flags. Package-level static helpers
 * let other classes in this package read the host, route and warning view, set those flags and
 * start the request. The request runs in a PreLoginAsyncTask whose result comes back through
 * responseListener, which either navigates or shows the server's error message.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.migration.ApiRequests;

import network.MessageHandlerCallback;
import network.PreLoginAsyncTask;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;

public class ForgotPasswordFragment extends BaseFragment {

    private FragmentActivity hostActivity;

    private TextView phoneWarningView;
    @BindView(R.id.etMusteriNo)
    EditText etMusteriNo;

    @BindView(R.id.etPhoneNo)
    EditText etPhoneNo;

    @BindView(R.id.txtMusteriNoWarning)
    TextView txtMusteriNoWarning;


    /**
     * Starts at 10 and is scaled by screen density in onViewCreated.
     */
    private int baseTextSize = 10;

    private String phone = "";
    private String accountNo = "";
    private String route = "";
    /**
     * The values 1, 2 and 3 select the customer-number format. Any other value, including the 0
     * that getInt returns for a missing key, leaves the field unconfigured.
     */
    private int loginType = 0;

    /**
     * Both start false and change only through setPhoneValid and setAccountValid;
     * updateLoginButton reads them.
     */
    private boolean phoneValid = false;
    private boolean accountValid = false;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.tiForgetAccountNo)
    TextInputLayout tiForgetAccountNo;

    MessageHandlerCallback responseListener = new MessageHandlerCallback() {

        @Override
        public void handleMessage(Message message) {
            try {
                // An empty response is ignored without any message. A null obj throws here, and
                // the catch below swallows the exception.
                if (message.obj.toString().length() > 0) {
                    JSONObject jsonObject = new JSONObject(message.obj.toString());
                    // optString also turns a numeric 200 into "200", so the status code matches
                    // whether it is sent as a string or a number.
                    if (jsonObject.optString("statusCode").equals("200")) {
                        String resultData = jsonObject.optString("result");

                        SmsConfirmationFragment smsConfirmationFragment = new SmsConfirmationFragment();
                        Bundle arguments = new Bundle();
                        arguments.putString("MusteriNo", etMusteriNo.getText().toString().trim());
                        arguments.putString("PhoneNo", etPhoneNo.getText().toString().trim());
                        // The token passed to the next screen is the raw result string from the
                        // response.
                        arguments.putString("Token", resultData);
                        arguments.putString("From", "ForgotPassword");
                        arguments.putString("ROUTE", getRoute(ForgotPasswordFragment.this));

                        smsConfirmationFragment.setArguments(arguments);
                        mActivity.navigateTo(
                                smsConfirmationFragment,
                                "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG",
                                true);

                    } else {
                        // Any other status shows the server's errorMessage, or an empty string if
                        // that key is absent.
                        DialogUtils.showMessage(getHostActivity(ForgotPasswordFragment.this),
                                jsonObject.optString("errorMessage"),
                                getString(R.string.action_ok));
                    }
                }
            } catch (Exception e) {
                // Parse errors and other exceptions are only printed, so the user gets no feedback
                // in that case.
                e.printStackTrace();
            }
        }
    };


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Stored here because submitPasswordReset and the response listener pass it on; submitting
        // before this runs would hand them null.
        this.hostActivity = getActivity();

        final Bundle arguments = getArguments();
        if (arguments != null) {
            phone = arguments.getString("Phone");
            loginType = arguments.getInt("LoginType");
            accountNo = arguments.getString("AccountNo");
            route = arguments.getString("ROUTE", "");

            // Example: loginType 2 limits the field to 9 characters with the customer_no_text
            // hint, 1 allows 11 with prompt_tckimlik, and 3 allows 10 with prompt_vergi_no.
            if (loginType == 1) {
                etMusteriNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                tiForgetAccountNo.setHint(getResources().getString(R.string.prompt_tckimlik));
            } else if (loginType == 2) {
                etMusteriNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                tiForgetAccountNo.setHint(getResources().getString(R.string.customer_no_text));
            } else if (loginType == 3) {
                etMusteriNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                tiForgetAccountNo.setHint(getResources().getString(R.string.prompt_vergi_no));
            }

            // Runs after the filter is set, so a prefilled value longer than the new limit is cut
            // to that limit.
            etMusteriNo.setText(accountNo);
            etPhoneNo.setText(phone);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Converts 10 to a density-based size: an xdpi of 320 gives Math.round(320 / 160 × 10) =
        // 20, and an xdpi of 480 gives 30.
        baseTextSize = Math.round(getContext().getResources().getDisplayMetrics().xdpi / 160.0F * baseTextSize);
        // This local button shadows the bound field but refers to the same view. It starts enabled
        // even though both validity flags are false, and stays so until updateLoginButton next
        // runs.
        Button btnLogin = (Button) view.findViewById(R.id.btnLogin);
        btnLogin.setEnabled(true);
        btnLogin.setOnClickListener(new ForgotPasswordClickListener2(this));


        phoneWarningView = view.findViewById(R.id.txtPhoneNoWarning);

        etMusteriNo.setBackground(getResources().getDrawable(R.drawable.layer_list_edittext_background));
        etMusteriNo.addTextChangedListener(new CustomerNumberTextWatcher(this));
        etMusteriNo.setOnFocusChangeListener(new CustomerNoFocusListener(this));
        etPhoneNo.setOnEditorActionListener(new SubmitEditorActionListener(this));
        etPhoneNo.setOnFocusChangeListener(new PhoneFocusChangeListener(this));
        etPhoneNo.addTextChangedListener(new PhoneNumberFormatWatcher(this));

        final RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new ForgotPasswordRadioListener(this));

        view.findViewById(R.id.login_form);
    }

    /**
     * Enables the button only when both flags are true, switching between the yellow selector and
     * the grey background. Setting a flag on its own does not update the button.
     */
    void updateLoginButton() {
        if (phoneValid && accountValid) {
            btnLogin.setEnabled(true);
            btnLogin.setBackground(getResources().getDrawable(R.drawable.selector_yellow_btn));
        } else {
            btnLogin.setEnabled(false);
            btnLogin.setBackground(getResources().getDrawable(R.drawable.button_grey));
        }
    }

    /**
     * Must run after onActivityCreated, since it passes hostActivity to the task and to
     * buildApiUrl. The request body uses the trimmed text of both fields.
     */
    static void submitPasswordReset(ForgotPasswordFragment fragment) {

        KeyboardUtils.hideKeyboard(fragment.getActivity());

        PreLoginAsyncTask task = new PreLoginAsyncTask(
                fragment.hostActivity,
                fragment.responseListener);

        task.execute(
                ApiRequests.buildApiUrl(fragment.hostActivity, "prelogin/ForgettenPassword"),
                "POST",
                ApiRequests.buildCustomerJson(
                        fragment.etMusteriNo.getText().toString().trim(),
                        fragment.etPhoneNo.getText().toString().trim())
        );
    }

    static FragmentActivity getHostActivity(ForgotPasswordFragment fragment) {
        return fragment.hostActivity;
    }

    static int getLoginType(ForgotPasswordFragment fragment) {
        return fragment.loginType;
    }

    static String getRoute(ForgotPasswordFragment fragment) {
        return fragment.route;
    }

    static TextView getPhoneWarningView(ForgotPasswordFragment fragment) {
        return fragment.phoneWarningView;
    }

    static void updateWarning(ForgotPasswordFragment fragment, String issue) {
        // Warnings are not displayed on this screen.
    }

    /**
     * Only stores the flag; call updateLoginButton afterwards for the button to reflect it.
     */
    static void setPhoneValid(ForgotPasswordFragment fragment, boolean valid) {
        fragment.phoneValid = valid;
    }

    static void setAccountValid(ForgotPasswordFragment fragment, boolean valid) {
        fragment.accountValid = valid;
    }
}
