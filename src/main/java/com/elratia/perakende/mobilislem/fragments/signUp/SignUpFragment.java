/*
 * Collects sign-up details (first and last name, identity number, phone and birth date) and sends
 * them to the account service. Listener classes in this package get the fragment and read or set
 * its private state through static accessors. Each field has an error flag that its watchers and
 * focus listeners update, and after each change isFormValid decides whether the next button is
 * enabled and how it is coloured. Dependencies are injected in onActivityCreated, after
 * onViewCreated has wired the views. A successful sign-up response carries a token that is passed,
 * with the phone number, to the SMS confirmation screen.
 */
package com.elratia.perakende.mobilislem.fragments.signUp;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.SMSConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.DateSetListener;
import com.elratia.perakende.mobilislem.fragments.onboard.KvkkLogRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.IdentityNumberValidator;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

import javax.inject.Inject;

import app.network.RequestCallback;
import app.prefs.AppDataStore;
import app.prefs.LoginPreferences;

public class SignUpFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These are injected in onActivityCreated and stay null before that.
     */
    @Inject
    AppDataStore configProvider;
    @Inject
    LoginPreferences resourceProvider;
    @Inject
    Context context;
    @Inject
    AccountService accountService;
    @Inject
    AppointmentService appointmentService;

    /**
     * Selects the branch of validateTc; it starts at 1, the branch that checks the length and then
     * the validator.
     */
    private int tcState = 1;
    private TextView phoneWarning;
    private TextView tcWarning;
    private EditText phoneField;
    private EditText tcField;
    private TextView firstNameWarning;
    private TextView lastNameWarning;
    private EditText firstNameField;
    private EditText lastNameField;
    private EditText birthDateField;
    private Button nextButton;
    /**
     * Shown while the sign-up request runs; it is not cancellable, so the user waits for the
     * request to finish.
     */
    private ProgressDialog progressDialog;
    private View loginForm;

    // Each flag is true while its field still holds an error; the form is complete when all are false.
    private boolean tcValid = true;
    private boolean phoneValid = true;
    private boolean firstNameValid = true;
    private boolean lastNameValid = true;
    private boolean birthDateValid = true;
    /**
     * Expected identity number length; TcWatcher runs full validation only at exactly this many
     * characters.
     */
    private int tcLength = 11;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.sign_up, container, false);
    }


    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The dialog needs a context, so it is built here and not at construction.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.unregistered_checking_information));
        progressDialog.setCancelable(false);

        phoneWarning = view.findViewById(R.id.txtPhoneNoWarning);
        tcWarning = view.findViewById(R.id.txtTcWarning);
        firstNameWarning = view.findViewById(R.id.txtFNameWarning);
        lastNameWarning = view.findViewById(R.id.txtLNameWarning);
        TextView birthDateWarning = view.findViewById(R.id.txtBirthDateWarning);

        firstNameField = view.findViewById(R.id.etFirstName);

        firstNameField.addTextChangedListener(new FirstNameWatcher(this));

        lastNameField = view.findViewById(R.id.etLastName);
        lastNameField.addTextChangedListener(new LastNameWatcher(this));

        tcField = view.findViewById(R.id.etTCName);
        // The identity field gets a watcher, which updates its error flag while typing, and a
        // focus listener, which shows the warning when the field is left.
        tcField.addTextChangedListener(new TcWatcher(this));
        tcField.setOnFocusChangeListener(new TcFocusListener(this));

        birthDateField = view.findViewById(R.id.etBirthDate);
        // Clicks on the birth-date field go to onClick, which opens a date picker.
        birthDateField.setOnClickListener(this);

        phoneField = view.findViewById(R.id.etPhoneNo);
        lastNameField = view.findViewById(R.id.etLastName);

        TextInputLayout firstName = view.findViewById(R.id.tilFirstName);
        TextInputLayout lastName = view.findViewById(R.id.tilLastName);
        TextInputLayout tc = view.findViewById(R.id.tilKimlik);
        TextInputLayout phone = view.findViewById(R.id.tilPhoneNo);
        TextInputLayout birthDate = view.findViewById(R.id.tilBirthDate);
        TextView promptUser = view.findViewById(R.id.labelPromptTel);
        TextView userNo = view.findViewById(R.id.labelUserNo);

        firstNameField.setOnFocusChangeListener(new FirstNameFocusListener(this));
        lastNameField.setOnFocusChangeListener(new LastNameFocusListener(this));
        phoneField.setOnFocusChangeListener(new PhoneFocusListener(this));
        phoneField.setOnEditorActionListener(new PhoneEditorActionListener(this));
        phoneField.addTextChangedListener(new PhoneNumberTextWatcher(this));

        nextButton = view.findViewById(R.id.btnNext);
        nextButton.setOnClickListener(this);
        // Starts disabled because every error flag starts true; the watchers enable it once
        // isFormValid passes.
        nextButton.setEnabled(false);

        loginForm = view.findViewById(R.id.login_form);
        // Moves the initial focus from the identity field to the form container.
        tcField.clearFocus();
        loginForm.requestFocus();
    }

    /**
     * Hides the soft keyboard of the host activity.
     */
    static void hideKeyboardAndTrim(SignUpFragment fragment) {
        KeyboardUtils.hideKeyboard(fragment.getActivity());

        String phone = fragment.phoneField.getText().toString();
        phone = phone.trim();
        phone = phone.replaceAll("[^\\d]", "");
    }

    /**
     * Sets the phone error flag: only a number that starts with 5 and has exactly 10 characters
     * clears it, so "5321234567" gives false while "532123" or "4321234567" give true. The warning
     * is hidden when the text is empty or starts with 5, and is left unchanged otherwise; the
     * field selection is cleared in every case.
     */
    static void validatePhone(SignUpFragment fragment, String phone) {
        if (phone.length() > 0) {
            if (Character.toString(
                    phone.charAt(0)).equals("5")) {
                if (phone.length() == 10) {
                    fragment.phoneValid = false;
                } else {
                    fragment.phoneValid = true;
                }
                fragment.phoneWarning.setVisibility(View.INVISIBLE);
            } else {
                fragment.phoneValid = true;
            }
            fragment.phoneField.setSelected(false);
        } else {
            fragment.phoneValid = true;
            fragment.phoneWarning.setVisibility(View.INVISIBLE);
            fragment.phoneField.setSelected(false);
        }
    }

    // Returns true when the entered identity number is not accepted.
    static boolean validateTc(SignUpFragment fragment, String tcNo) {
        // In branch 1, an identity number of the wrong length, such as 10 characters, gets the
        // length warning text. At 11 characters IdentityNumberValidator decides, and a rejected
        // number gets the verification warning text instead. In both error cases the field is
        // marked selected and the warning is shown.
        boolean validation = false;

        switch (fragment.tcState) {

            case 1:
                if (tcNo.toString().length() != fragment.tcLength) {
                    validation = true;
                    fragment.tcField.setSelected(true);
                    fragment.tcWarning.setText(fragment.getResources().getString(R.string.user_no_identification_validation_text));
                    fragment.setTcWarningVisible(true);
                    fragment.tcWarning.setVisibility(View.VISIBLE);
                } else {
                    boolean isValid = IdentityNumberValidator.isValid(tcNo);
                    // The result stays true unless the validator accepts the number.
                    validation = true;

                    if (isValid) {
                        validation = false;
                        fragment.tcField.setSelected(false);
                        fragment.setTcWarningVisible(false);
                    } else {
                        fragment.tcField.setSelected(true);
                        fragment.tcWarning.setText(fragment.getResources().getString(R.string.warning_tc_verify));
                        fragment.setTcWarningVisible(true);
                        fragment.tcWarning.setVisibility(View.VISIBLE);
                    }
                }
                break;

            // Any other tcState rejects the number but hides the warning, so only the selected
            // field shows the error.
            default:
                validation = true;
                fragment.setTcWarningVisible(false);
                fragment.tcField.setSelected(true);
        }

        return validation;
    }

    /**
     * INVISIBLE keeps the warning's space in the layout, so showing or hiding it does not shift
     * the form.
     */
    private void setTcWarningVisible(boolean visible) {
        if (visible) {
            tcWarning.setVisibility(View.VISIBLE);
        } else {
            tcWarning.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * The form is complete only when all five error flags are false. The method also switches the
     * next button's background to the yellow selector or the grey drawable, so every caller
     * restyles the button as a side effect.
     */
    private boolean isFormValid() {
        if(!tcValid && !phoneValid && !firstNameValid && !lastNameValid && !birthDateValid) {
            nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_yellow_btn));
            return true;
        }else {
            nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_grey));
            return false;
        }
    }


    /**
     * Clears the birth-date error flag and writes the date as dd.MM.yyyy. The month arrives
     * zero-based, as in Calendar, so year 1990, month 0, day 5 gives "05.01.1990", and day 12 of
     * month 10 gives "12.11.1990".
     */
    public static void setBirthDate(SignUpFragment fragment, int year, int month, int day) {
        fragment.birthDateValid = false;
        String birthDate = ((day < 10 ? "0" + day : day) + "."
                + (month + 1 < 10 ? "0" + (month + 1) : (month + 1)) + "." + year);
        fragment.birthDateField.setText(birthDate);
        // The button state is recomputed here because this is the only place the birth-date flag
        // is cleared.
        fragment.nextButton.setEnabled(fragment.isFormValid());
    }


    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
        getActivity();
    }

    @Override
    public final void onClick(View v) {

        // Compared by reference: only the next button itself takes this branch.
        if (v == nextButton) {

            // Only non-empty text is required here; the error flags have already decided whether
            // the button could be enabled.
            if (!TextUtils.isEmpty(firstNameField.getText().toString()) &&
                    !TextUtils.isEmpty(lastNameField.getText().toString()) &&
                    !TextUtils.isEmpty(tcField.getText().toString()) &&
                    !TextUtils.isEmpty(phoneField.getText().toString()) &&
                    !TextUtils.isEmpty(birthDateField.getText().toString())) {

                // The KVKK log carries a fixed menu name and the identity number; its callback
                // only writes to the log.
                KvkkLogRequestModel requestModel = new KvkkLogRequestModel();
                requestModel.setMenuName("Online Üyelik Oluşturma - Bireysel");
                requestModel.setTckVkn(tcField.getText().toString());
                appointmentService.insertKvkkLog(requestModel, new SignUpRequestCallback(this));

                // The sign-up request starts right after the log request without waiting for it,
                // so the log outcome has no effect on sign-up.
                accountService.signUpAPIRequest(firstNameField.getText().toString(),
                        lastNameField.getText().toString(),
                        phoneField.getText().toString(),
                        tcField.getText().toString(),
                        birthDateField.getText().toString(), resultCallback);
            }
        } else if (v.getId() == birthDateField.getId()) {

            // The picker's initial values come from today's date, and its range runs from 120
            // years ago to 18 years ago, so only birth dates of people aged 18 to 120 can be
            // picked.
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            Calendar c1 = (Calendar) c.clone();
            c1.add(Calendar.YEAR, -120); // change the year 120 year ago
            Calendar c2 = (Calendar) c.clone();
            // Latest allowed birth date: exactly 18 years before now.
            c2.add(Calendar.YEAR, -18);

            DatePickerDialog date = new DatePickerDialog(getContext(), new DateSetListener(this, 2), year, month, day);

            date.getDatePicker().setMinDate(c1.getTimeInMillis());
            date.getDatePicker().setMaxDate(c2.getTimeInMillis());
            date.show();
        }

    }

    /**
     * Created together with the fragment, so it exists before any click; as an inner class it
     * reaches this fragment's dialog, fields and activity.
     */
    private RequestCallback<ResponseModel<ResultModel<String>>> resultCallback =
            new RequestCallback<ResponseModel<ResultModel<String>>>() {
                @Override
                public final boolean isActive() {
                    // Reports the callback inactive once the fragment has left its activity.
                    return isAdded();
                }

                @Override
                public final void onRequestFinish() {
                    progressDialog.hide();
                }

                @Override
                public final void onRequestStart() {
                    // Shows the blocking progress dialog while the request runs; onRequestFinish
                    // and both error paths hide it.
                    progressDialog.show();
                }

                @Override
                public final void onError(Throwable throwable) {
                    progressDialog.hide();
                    DialogUtils.showMessage(context, context.getString(R.string.unexpected_error), getString(R.string.action_close));
                }

                @Override
                public final void onResult(ResponseModel<ResultModel<String>> response) {
                    // The result object is the token the SMS confirmation screen needs; the phone
                    // is read from the field again at this point, so its current text is what is
                    // passed on.
                    String token = response.getResult().getResultObject();
                    MainActivity activity = mActivity;
                    String phone = phoneField.getText().toString();
                    Fragment fragment = new SMSConfirmationFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("MOBILE_PHONE", phone);
                    bundle.putString("TOKEN", token);
                    fragment.setArguments(bundle);
                    activity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                }

                @Override
                public final void onErrorResult(ResponseModel<ResultModel<String>> response) {
                    // Shows the server's error message instead of the generic one used in onError.
                    progressDialog.hide();
                    DialogUtils.showMessage(context, response.getErrorMessage(), getString(R.string.action_close));
                }

            };

    // Accessors for the listener classes of this package.
    static ProgressDialog getProgressDialog(SignUpFragment fragment) {
        return fragment.progressDialog;
    }

    static TextView getFirstNameWarning(SignUpFragment fragment) {
        return fragment.firstNameWarning;
    }

    static TextView getLastNameWarning(SignUpFragment fragment) {
        return fragment.lastNameWarning;
    }

    static TextView getPhoneWarning(SignUpFragment fragment) {
        return fragment.phoneWarning;
    }

    /**
     * true marks an error, following the flag convention above.
     */
    static void setFirstNameValid(SignUpFragment fragment, boolean firstNameValid) {
        fragment.firstNameValid = firstNameValid;
    }

    static void setLastNameValid(SignUpFragment fragment, boolean lastNameValid) {
        fragment.lastNameValid = lastNameValid;
    }

    /**
     * Sets the phone error flag to true, which keeps the form incomplete until the flag is cleared
     * again.
     */
    static void markPhoneValid(SignUpFragment fragment) {
        fragment.phoneValid = true;
    }

    static void setTcValid(SignUpFragment fragment, boolean tcValid) {
        fragment.tcValid = tcValid;
    }

    /**
     * Also restyles the next button, as isFormValid does.
     */
    static boolean checkFormValid(SignUpFragment fragment) {
        return fragment.isFormValid();
    }

    static int getTcLength(SignUpFragment fragment) {
        return fragment.tcLength;
    }

    static Button getNextButton(SignUpFragment fragment) {
        return fragment.nextButton;
    }

    static EditText getFirstNameField(SignUpFragment fragment) {
        return fragment.firstNameField;
    }

    static EditText getLastNameField(SignUpFragment fragment) {
        return fragment.lastNameField;
    }

    static EditText getPhoneField(SignUpFragment fragment) {
        return fragment.phoneField;
    }

    static EditText getTcField(SignUpFragment fragment) {
        return fragment.tcField;
    }

}
