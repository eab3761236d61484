/*
 * Shows a form that asks for the first letters of the user's name and surname plus a TCK number,
 * and sends them with the mobile phone from the arguments to AccountService.signUp. onViewCreated
 * finds the inputs and wires the button; onActivityCreated then injects the services, reads the
 * arguments and builds the progress dialog. Fragment calls these in that order, so the inputs
 * already exist when the TCK field is filled in. A successful reply clears the back stack and
 * opens SMSConfirmationFragment with the phone and the returned token, while errors show a message
 * dialog.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;

import javax.inject.Inject;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

public class UnregisteredCustomerFragment extends BaseFragment {

    public static final int UNSET_VALUE = 0;

    @Inject
    Context context;
    @Inject
    AccountService accountService;
    @Inject
    AppDataStore repository;

    /**
     * Read from the LoginType, TC_NUMBER and MOBILE_PHONE arguments in onActivityCreated;
     * mobilePhone is sent in signUp and passed on after success.
     */
    private int loginType;
    private String tckNumber;
    private String mobilePhone;

    private View tckLayout;
    private EditText firstLettersNameInput;
    private EditText firstLettersSurnameInput;
    private EditText tckInput;
    private ProgressDialog progressDialog;

    /**
     * The callbacks use progressDialog, context and mActivity, so they rely on onActivityCreated
     * having run.
     */
    private RequestCallback<ResponseModel<ResultModel<String>>> signUpCallback = new RequestCallback<ResponseModel<ResultModel<String>>>() {
        @Override
        public boolean isActive() {
            // Tied to isAdded, so it turns false once the fragment is detached.
            return isAdded();
        }

        @Override
        public void onRequestStart() {
            progressDialog.show();

        }

        @Override
        public void onResult(ResponseModel<ResultModel<String>> result) {
            // The result object is the token handed to SMSConfirmationFragment under the TOKEN
            // key.
            String string = result.getResult().getResultObject();

            mActivity.clearFragmentStack();
            Fragment fragment = new SMSConfirmationFragment();
            Bundle bundle = new Bundle();
            bundle.putString("MOBILE_PHONE", mobilePhone);
            bundle.putString("TOKEN", string);
            fragment.setArguments(bundle);
            mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }

        @Override
        public void onErrorResult(ResponseModel errorResponse) {
            // hide keeps the dialog object so it can be shown again on the next attempt.
            progressDialog.hide();
            DialogUtils.showMessage(context, errorResponse.getErrorMessage(), getString(R.string.action_close));
        }

        @Override
        public void onError(Throwable t) {
            progressDialog.hide();
            // A thrown failure shows the generic unexpected_error text instead of a server
            // message.
            DialogUtils.showMessage(context, context.getString(R.string.unexpected_error), getString(R.string.action_close));
        }

        @Override
        public void onRequestFinish() {
            progressDialog.hide();
        }
    };

    public UnregisteredCustomerFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.getAppComponent().inject(this);

        // getArguments() must not be null here; a missing LoginType reads as 0, the value of
        // UNSET_VALUE.
        loginType = getArguments().getInt("LoginType");
        tckNumber = getArguments().getString("TC_NUMBER");
        mobilePhone = getArguments().getString("MOBILE_PHONE");

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.unregistered_checking_information));
        // Not cancelable, so the user cannot dismiss it with back while a request runs.
        progressDialog.setCancelable(false);
        // For login type 1 the TCK from the arguments is written into the input and its layout
        // hidden, so the empty check in signUp passes without the user typing it.
        if (1 == loginType) {
            tckInput.setText(tckNumber);
            tckLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unregistered_customer, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button button = view.findViewById(R.id.btnLogin);
        button.setOnClickListener(new SignUpButtonClickListener(UnregisteredCustomerFragment.this));

        tckLayout = view.findViewById(R.id.et_tck_layout);
        firstLettersNameInput = view.findViewById(R.id.etFirstLettersName);
        firstLettersSurnameInput = view.findViewById(R.id.etFirstLettersSurname);
        tckInput = view.findViewById(R.id.etTKC);

        Button btnLogin = view.findViewById(R.id.btnLogin);
        btnLogin.setEnabled(true);
        // A view keeps only one click listener, so this one replaces the listener set above; both
        // call signUp.
        btnLogin.setOnClickListener(new SignUpViewClickListener(UnregisteredCustomerFragment.this));
    }

    static void signUp(UnregisteredCustomerFragment fragment) {
        KeyboardUtils.hideKeyboard(fragment.getActivity());

        // TextUtils.isEmpty treats only null or zero-length text as empty, so a field holding just
        // a space passes.
        if (TextUtils.isEmpty(fragment.firstLettersNameInput.getText().toString())
                || TextUtils.isEmpty(fragment.firstLettersSurnameInput.getText().toString())
                || TextUtils.isEmpty(fragment.tckInput.getText().toString())) {
            DialogUtils.showMessage(fragment.context, fragment.getString(R.string.warning_first_letters), fragment.getString(R.string.action_close));
            return;
        }

        // Arguments go in the order name letters, surname letters, phone, TCK, and the reply
        // arrives through signUpCallback.
        fragment.accountService.signUp(
                fragment.firstLettersNameInput.getText().toString(),
                fragment.firstLettersSurnameInput.getText().toString(),
                fragment.mobilePhone,
                fragment.tckInput.getText().toString(),
                fragment.signUpCallback
        );
    }
}
