/*
 * Shows the signed-in customer's account details and lets the phone, mobile, email and work-status
 * fields be edited and sent back. onActivityCreated injects dependencies and requests the account
 * with accountCallback, whose result reaches showCustomer, which fills the views and wires the
 * edit listeners. Each editable value has a read-only TextView and an EditText, and onClick and
 * the editor-action listeners swap one for the other. The save button builds an
 * EditCustomerRequestModel from mobileInput, phoneInput, the email field and the spinner, checks
 * it, and sends it with editCallback, which reports the outcome and pops the fragment on success.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.EditCustomerRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.TRCustomer;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import phoneformat.PhoneNumberFormatWatcher;
import app.network.RequestCallback;
import app.prefs.AppDataStore;

public class AccountInfoFragment extends BaseFragment implements View.OnClickListener {

    private TextView fullNamePrompt, fullNameView;
    private TextView customerNumberView;
    private TextView identificationPrompt, identificationView;
    private TextView addressView;
    private TextView phoneView;
    private TextView emailView;
    private TextView mobileView;
    private TextView phoneWarningView;

    private EditText phoneEdit, emailEdit, mobileEdit;
    private ImageView phonePencil, emailPencil, mobilePencil;
    private Spinner statusSpinner;
    private Button saveButton;

    /**
     * Work-type codes in spinner order: the code at index i belongs to spinner position i + 1,
     * because position 0 is the choose prompt. The seven codes pair with status_1 to status_7, so
     * both lists must change together.
     */
    private ArrayList workTypeCodes = new ArrayList<String>();
    /**
     * Latest values reported by the mobile and phone format watchers; the save button sends these,
     * not the EditText contents.
     */
    private String mobileInput = "";
    private String phoneInput = "";
    private boolean emailInvalid = false;
    /**
     * Either the sentinel "success" or the message text for the last failed email check;
     * validateEmail sets it together with emailInvalid.
     */
    private String emailError = "success";
    /**
     * Email as loaded, or "" when the server sent none; on save, an unchanged email is sent
     * without running validateEmail.
     */
    private String originalEmail = "";

    /**
     * Created in onActivityCreated and shown or hidden only by editCallback.
     */
    private ProgressDialog progressDialog;
    private View layoutContainer;

    @Inject
    AccountService accountService;
    @Inject
    AppDataStore session;
    @Inject
    Context appContext;
    @Inject
    ObjectMapper objectMapper;

    public AccountInfoFragment() {
    }

    /**
     * Restarts the account load with the same accountCallback; AccountRetryClickListener calls it
     * from the retry button.
     */
    static void reloadAccount(AccountInfoFragment fragment) {
        fragment.accountService.getMyAccount(fragment.accountCallback);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        workTypeCodes.add("0010");
        workTypeCodes.add("0020");
        workTypeCodes.add("0030");
        workTypeCodes.add("0060");
        workTypeCodes.add("0070");
        workTypeCodes.add("0080");
        workTypeCodes.add("0090");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView txtHeader = view.findViewById(R.id.txtHeader);
        txtHeader.setTypeface(mActivity.mediumTypeface);

        fullNamePrompt = view.findViewById(R.id.txtPromptFullName);
        fullNamePrompt.setTypeface(mActivity.mediumTypeface);
        fullNameView = view.findViewById(R.id.txtFullName);
        fullNameView.setTypeface(mActivity.mediumTypeface);

        TextView customerNoPrompt = view.findViewById(R.id.txtPromptCustomerNo);
        customerNoPrompt.setTypeface(mActivity.mediumTypeface);

        customerNumberView = view.findViewById(R.id.txtCustomerNo);
        customerNumberView.setTypeface(mActivity.mediumTypeface);

        identificationPrompt = view.findViewById(R.id.txtPromptIdentificationNo);
        identificationPrompt.setTypeface(mActivity.mediumTypeface);
        identificationView = view.findViewById(R.id.txtIdentificationNo);
        identificationView.setTypeface(mActivity.mediumTypeface);

        TextView addressPrompt = view.findViewById(R.id.txtPromptAdress);
        addressPrompt.setTypeface(mActivity.mediumTypeface);
        addressView = view.findViewById(R.id.txtAdress);
        addressView.setTypeface(mActivity.mediumTypeface);

        TextView phonePrompt = view.findViewById(R.id.txtPromptPhoneNo);
        phonePrompt.setTypeface(mActivity.mediumTypeface);
        phoneView = view.findViewById(R.id.txtPhoneNo);
        phoneView.setTypeface(mActivity.mediumTypeface);

        TextView emailPrompt = view.findViewById(R.id.txtPromptEmail);
        emailPrompt.setTypeface(mActivity.mediumTypeface);
        emailView = view.findViewById(R.id.txtEmail);
        emailView.setTypeface(mActivity.mediumTypeface);

        ((TextView) view.findViewById(R.id.txtPromptMobilePhone)).setTypeface(mActivity.mediumTypeface);
        mobileView = view.findViewById(R.id.txtMobilePhone);
        mobileView.setTypeface(mActivity.mediumTypeface);

        ((TextView) view.findViewById(R.id.txtStatus)).setTypeface(mActivity.mediumTypeface);

        phoneEdit = view.findViewById(R.id.etPhoneNo);

        phonePencil = view.findViewById(R.id.imgPhoneNoPencil);

        emailEdit = view.findViewById(R.id.etEmail);

        statusSpinner = view.findViewById(R.id.spinnerStatus);

        mobileEdit = view.findViewById(R.id.etMobilePhone);

        emailPencil = view.findViewById(R.id.imgEmailPencil);

        mobilePencil = view.findViewById(R.id.imgMobilePhonePencil);

        saveButton = view.findViewById(R.id.btnSave);

        layoutContainer = view.findViewById(R.id.layout_container);

        phoneWarningView = view.findViewById(R.id.txtPhoneNoWarningAccount);
        // Save starts disabled; only an edit, a pencil tap, a spinner touch or a long enough
        // mobile number enables it.
        setSaveEnabled(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);
        accountService.getMyAccount(accountCallback);
        // editCallback uses this dialog. Edit requests only start from the save button, whose
        // click listener is set in showCustomer, so a load has always finished first.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.account_customer_updating));
    }

    /**
     * Fills the views from a loaded customer and wires every edit listener;
     * accountCallback.onResult calls it, so it runs again on each successful reload.
     */
    public void showCustomer(final TRCustomer customer) {
        // Customer type "2" switches the name and ID rows to the two company title parts and the
        // tax number; any other type shows personal name, surname and citizen number.
        if (customer.getCustomerType().equalsIgnoreCase("2")) {
            fullNamePrompt.setText(getResources().getString(R.string.company_name));
            fullNameView.setText(customer.getCustomerTitle1() + " " + customer.getCustomerTitle2());
            identificationView.setText(customer.getTaxNumber());
            identificationPrompt.setText(getResources().getString(R.string.company_tax_number));
        } else {
            identificationView.setText(customer.getCitizenNumber());
            fullNameView.setText(customer.getCustomerName() + " " + customer.getCustomerSurname());
        }
        customerNumberView.setText(customer.getCustomerNumber());
        addressView.setText(session.getAddress());
        emailView.setText(customer.getMail());
        // Kept as a plain non-null string so the save check can compare it with equals without a
        // null test.
        originalEmail = customer.getMail() == null ? "" : customer.getMail().toString();
        // Pressing the keyboard action ends phone editing: the text is copied back to the
        // read-only view, the field is hidden, the keyboard is closed and save is enabled.
        phoneEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                phoneView.setVisibility(View.VISIBLE);
                phoneView.setText(phoneEdit.getText());
                phoneEdit.setVisibility(View.GONE);
                // This will hide the virtual keyboard
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
                //Enable the save button
                setSaveEnabled(true);
                return true;
            }
        });

        emailEdit.setText(emailView.getText());
        emailEdit.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailEdit.setLines(1);
        emailEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                emailView.setVisibility(View.VISIBLE);
                emailView.setText(emailEdit.getText());
                emailEdit.setVisibility(View.GONE);
                // The email is checked when editing ends. An error shows a dialog but save is
                // still enabled, so the save path checks the email again.
                validateEmail();
                if (emailInvalid && !emailError.equals("success")) {
                    DialogUtils.showMessage(getContext(), emailError, getString(R.string.action_ok));
                }
                // This will hide the virtual keyboard
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(emailEdit.getWindowToken(), 0);
                //Enable the save button
                setSaveEnabled(true);
                return true;
            }
        });

        // Unlike the phone and email actions, this does not enable save, since the mobile format
        // listener already decides that from the length.
        mobileEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                mobileView.setVisibility(View.VISIBLE);
                mobileView.setText(mobileEdit.getText());
                mobileEdit.setVisibility(View.GONE);
                // This will hide the virtual keyboard
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mobileEdit.getWindowToken(), 0);
                return true;
            }
        });

        PhoneNumberFormatWatcher mobileFormat = new PhoneNumberFormatWatcher(mobileEdit, new PhoneNumberFormatWatcher.ValueListener() {
            @Override
            public void onValueChanged(String text, String formatted, boolean isFormatted) {
                // Save depends on the mobile length. For example, 9 characters disables save and
                // shows the warning, while 10 or more enables save and hides the warning.
                mobileInput = text;
                if (text.length() < 10) {
                    setSaveEnabled(false);
                    if (phoneWarningView.getVisibility() == View.GONE) {
                        phoneWarningView.setVisibility(View.VISIBLE);
                    }
                } else {
                    setSaveEnabled(true);
                    if (phoneWarningView.getVisibility() == View.VISIBLE) {
                        phoneWarningView.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The watcher is attached before setText so that the loaded number passes through it;
        // mobileInput is only written by its listener.
        mobileEdit.addTextChangedListener(mobileFormat);
        mobileEdit.setText(customer.getMobilePhoneNumber());
        mobileView.setText(mobileEdit.getText());

        PhoneNumberFormatWatcher phoneFormat = new PhoneNumberFormatWatcher(phoneEdit, new PhoneNumberFormatWatcher.ValueListener() {
            @Override
            public void onValueChanged(String text, String formatted, boolean isFormatted) {
                phoneInput = text;
                // Phone is optional: 0 or 1 characters and 10 or more keep save enabled, while 2
                // to 9 (for example 5) disable it.
                if (text.length() > 1 && text.length() < 10) {
                    setSaveEnabled(false);
                } else {
                    setSaveEnabled(true);
                }
            }
        });
        phoneEdit.addTextChangedListener(phoneFormat);
        phoneEdit.setText(customer.getPhoneNumber());
        phoneView.setText(phoneEdit.getText());

        // A non-empty loaded mobile number hides the warning, even one the watcher has just shown
        // for a short number.
        if (customer.getMobilePhoneNumber() != null && customer.getMobilePhoneNumber().length() > 0) {
            phoneWarningView.setVisibility(View.GONE);
        }
        // The pencil icon and the read-only text both route to onClick, which swaps in the
        // matching EditText.
        phonePencil.setOnClickListener(this);
        phoneView.setOnClickListener(this);
        emailPencil.setOnClickListener(this);
        emailView.setOnClickListener(this);
        mobilePencil.setOnClickListener(this);
        mobileView.setOnClickListener(this);

        saveButton.setTypeface(mActivity.semiboldTypeface);
        saveButton.setOnClickListener(this);


        // Tapping inside an open phone or email field enables save again, for example after the
        // mobile watcher disabled it.
        phoneEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setSaveEnabled(true);  //enable save button
            }
        });

        emailEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setSaveEnabled(true);
            }
        });

        // Position 0 is the choose prompt, and positions 1 to 7 match workTypeCodes indexes 0 to
        // 6.
        List<String> categories = new ArrayList<String>();
        categories.add(getString(R.string.choose_text));
        categories.add(getString(R.string.status_1));
        categories.add(getString(R.string.status_2));
        categories.add(getString(R.string.status_3));
        categories.add(getString(R.string.status_4));
        categories.add(getString(R.string.status_5));
        categories.add(getString(R.string.status_6));
        categories.add(getString(R.string.status_7));

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, categories);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        statusSpinner.setAdapter(dataAdapter);

        // Selects position i + 1 for the matching code; for example, work type "0030" at index 2
        // selects position 3. With no match, the prompt at position 0 stays selected.
        for (int i = 0; i < workTypeCodes.size(); i++) {
            if (customer.getWorkType().equals(workTypeCodes.get(i))) {
                statusSpinner.setSelection(i + 1);
            }
        }
        statusSpinner.setOnTouchListener(spinnerTouchListener);
    }

    /**
     * Enables save when a touch on the spinner ends. Returning false leaves the event unconsumed,
     * so the spinner still opens its list.
     */
    private View.OnTouchListener spinnerTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setSaveEnabled(true);
            }
            return false;
        }
    };


    /**
     * Keeps the enabled state and the background drawable in step; every save-state change in this
     * class goes through here.
     */
    private void setSaveEnabled(boolean enabled) {
        saveButton.setEnabled(enabled);
        if (enabled) {
            saveButton.setBackgroundResource(R.drawable.selector_yellow_btn);
        } else {
            saveButton.setBackgroundResource(R.drawable.appointment_point_disable_button);
        }
    }

    /**
     * Checks the email EditText, not emailView. Empty text gets one message, text not matching
     * Patterns.EMAIL_ADDRESS gets another, and anything else gets the "success" sentinel.
     * emailInvalid is true exactly when emailError is not "success".
     */
    private void validateEmail() {
        String email = emailEdit.getText().toString();
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        if (TextUtils.isEmpty(email)) {
            emailError = getContext().getString(R.string.denial_error_email_bos);
        } else if (!pattern.matcher(email).matches()) {
            emailError = getContext().getString(R.string.warning_eposta);
        } else {
            emailError = "success";
        }
        if (!emailError.equals("success")) {
            emailInvalid = true;
        } else {
            emailInvalid = false;
        }
    }

    @Override
    public void onClick(View v) {

        // Save builds the request from the watcher values, the email field and the spinner, then
        // checks the mobile number before the email.
        if (v.getId() == R.id.btnSave) {
            KeyboardUtils.hideKeyboard(getActivity());
            EditCustomerRequestModel editCustomerRequest = new EditCustomerRequestModel();
            editCustomerRequest.setMail(emailEdit.getText().toString());
            editCustomerRequest.setPhoneNumber(phoneInput);
            editCustomerRequest.setMobilePhoneNumber(mobileInput);
            // At position 0 (the prompt) no work type is set; position p sends workTypeCodes.get(p
            // - 1), so position 1 sends "0010".
            if (statusSpinner.getSelectedItemPosition() != 0) {
                editCustomerRequest.setWorkType((String) workTypeCodes.get(statusSpinner.getSelectedItemPosition() - 1));
            }
            if (editCustomerRequest.getPhoneNumber() != null && editCustomerRequest.getPhoneNumber().isEmpty()) {
                editCustomerRequest.setPhoneNumber(null);
            }
            // The mobile number must be exactly 10 characters; 9 or 11 shows the warning dialog
            // and nothing is sent.
            if (editCustomerRequest.getMobilePhoneNumber() == null || editCustomerRequest.getMobilePhoneNumber().length() != 10) {
                DialogUtils.showMessage(getContext(), getString(R.string.warning_cep_tel), getString(R.string.action_ok));
            } else {
                // Only a changed email is validated before sending; an unchanged one goes straight
                // to editCustomer.
                if (!originalEmail.equals(emailEdit.getText().toString())) {
                    validateEmail();
                    if (emailInvalid && !emailError.equals("success")) {
                        DialogUtils.showMessage(getContext(), emailError, getString(R.string.action_ok));

                    } else {
                        accountService.editCustomer(editCustomerRequest, editCallback);
                    }
                } else {
                    accountService.editCustomer(editCustomerRequest, editCallback);
                }
            }
        } else if (v.getId() == R.id.imgPhoneNoPencil || v.getId() == R.id.txtPhoneNo) {
            // Swaps the phone text for its EditText, puts the cursor at the end and opens the
            // keyboard. The email branch below also reloads its field from emailView first.
            phoneView.setVisibility(View.GONE);
            phoneEdit.setVisibility(View.VISIBLE);
            phoneEdit.requestFocus();
            phoneEdit.setSelection(phoneEdit.getText().length());
            setSaveEnabled(true);
            KeyboardUtils.showKeyboard(getActivity());

        } else if (v.getId() == R.id.imgEmailPencil || v.getId() == R.id.txtEmail) {
            emailEdit.setText(emailView.getText().toString());
            emailView.setVisibility(View.GONE);
            emailEdit.setVisibility(View.VISIBLE);
            emailEdit.requestFocus();
            emailEdit.setSelection(emailEdit.getText().length());
            setSaveEnabled(true);
            KeyboardUtils.showKeyboard(getActivity());
        } else if (v.getId() == R.id.imgMobilePhonePencil || v.getId() == R.id.txtMobilePhone) {
            mobileView.setVisibility(View.GONE);
            mobileEdit.setVisibility(View.VISIBLE);
            mobileEdit.requestFocus();
            mobileEdit.setSelection(mobileEdit.getText().length());
            setSaveEnabled(true);
            KeyboardUtils.showKeyboard(getActivity());
        }
    }

    /**
     * Handles the result of editCustomer; the progress dialog covers the request from
     * onRequestStart to onRequestFinish.
     */
    private RequestCallback<ResponseModel<AccountResultModel>> editCallback = new RequestCallback<ResponseModel<AccountResultModel>>() {

        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onError(Throwable error) {
            DialogUtils.showMessage(appContext, appContext.getString(R.string.unexpected_error), appContext.getString(R.string.action_ok));
        }

        @Override
        public void onErrorResult(ResponseModel<AccountResultModel> error) {
            // A server rejection leaves save disabled until the user edits something again.
            setSaveEnabled(false);
            // Only this exact server message text gets the full-screen dialog from
            // showDialogNoMessage; every other message uses the standard message dialog.
            if (error.getErrorMessage().equals("Güvenliğiniz gereği E-Posta adresinizi doğrulamamız gerekmektedir. Bu E-Posta adresine gönderilecek doğrulama bağlantısına tıkladığınızda, adresiniz geçerli olacaktır.")) {
                showDialogNoMessage(error.getErrorMessage());
            } else {
                DialogUtils.showMessage(appContext, error.getErrorMessage(), appContext.getString(R.string.action_ok));
            }
        }

        @Override
        public void onRequestStart() {
            progressDialog.show();
        }

        @Override
        public void onRequestFinish() {
            progressDialog.hide();
        }

        @Override
        public void onResult(ResponseModel<AccountResultModel> response) {
            setSaveEnabled(false);
            progressDialog.hide();
            // On success the session keeps the email that was sent and its account valid date is
            // cleared. Then the fragment is popped through MainActivity.
            session.saveMail(emailEdit.getText().toString());
            session.clearAccountValidDate();
            DialogUtils.showMessage(appContext, appContext.getString(R.string.account_updated), appContext.getString(R.string.action_ok));
            ((MainActivity) (appContext)).popFragment(true);
        }
    };


    /**
     * Shows a message in a full-screen dialog built from the item_security_deposit layout. Two of
     * its buttons are hidden, and buttonReturnSet is relabelled as close and dismisses the dialog
     * through DialogDismissClickListener. Touches outside the dialog do not cancel it.
     */
    public void showDialogNoMessage(String message) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.item_security_deposit);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Button number = (Button) dialog.findViewById(R.id.buttonNumber);
        Button close = (Button) dialog.findViewById(R.id.buttonClose);
        Button returnDeposit = (Button) dialog.findViewById(R.id.buttonReturnSet);
        TextView txtMSG = (TextView) dialog.findViewById(R.id.txtAlertTitle);

        number.setVisibility(View.GONE);
        close.setVisibility(View.GONE);
        returnDeposit.setOnClickListener(new DialogDismissClickListener(dialog));

        returnDeposit.setText(getResources().getString(R.string.action_close));
        txtMSG.setText(message);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Handles the account load. On start it hides the content and shows loading; on success it
     * shows the content and passes the customer to showCustomer; both failure paths go to
     * showLoadError.
     */
    private RequestCallback<ResponseModel<AccountResultModel>> accountCallback = new RequestCallback<ResponseModel<AccountResultModel>>() {
        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onError(Throwable error) {
            showLoadError(AccountInfoFragment.this);
        }

        @Override
        public void onErrorResult(ResponseModel<AccountResultModel> error) {
            showLoadError(AccountInfoFragment.this);
        }

        @Override
        public void onRequestStart() {
            layoutContainer.setVisibility(View.GONE);
            setRetryVisible(false);
            setLoadingVisible(true);
        }

        @Override
        public void onRequestFinish() {

        }

        @Override
        public void onResult(ResponseModel<AccountResultModel> response) {
            setLoadingVisible(false);
            setInfoVisible(false);
            layoutContainer.setVisibility(View.VISIBLE);
            showCustomer(response.getResult().getCustomer());
        }
    };

    /**
     * Switches to the retry state and sets an AccountRetryClickListener, whose click calls
     * reloadAccount and so restarts the load with accountCallback.
     */
    static void showLoadError(AccountInfoFragment fragment) {
        fragment.setRetryVisible(true);
        fragment.setLoadingVisible(false);
        fragment.layoutContainer.setVisibility(View.GONE);
        fragment.setRetryListener(new AccountRetryClickListener(fragment));

    }

}
