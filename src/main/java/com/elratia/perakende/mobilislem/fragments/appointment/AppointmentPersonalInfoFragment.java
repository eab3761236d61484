/*
 * Collects and checks an appointment customer's name, identity or passport number, phone and
 * e-mail, then passes them on inside the appointment model. Text watchers and listener helpers
 * push each field's text into this fragment through its static package-level setters and run its
 * validators. Each validator colours the field, shows or hides the error text, sets a validity
 * flag and restyles the continue button. A presenter is attached once the view exists, and an
 * account request can prefill the form. Pressing continue validates again, writes the values into
 * the model and moves to the next fragment, sometimes after a customer-check request.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.elratia.perakende.mobilislem.model.AppointmentIsElratiaCustomerRequestModel;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import app.network.RequestCallback;
import phoneformat.PhoneNumberFormatWatcher;
import app.prefs.AppDataStore;
import app.validation2.FieldValidator;

/**
 * Acts as the view for its presenter, as the click handler for the arrow and continue buttons, and
 * as the listener for the GPDR dialog's confirm and reject results.
 */
public class AppointmentPersonalInfoFragment extends BaseFragment implements View.OnClickListener, PersonalInfoViewContract, GpdrDialogFragment.DialogResultListener {

    @BindView(R.id.btnContinue)
    Button btnContinue;

    @BindView(R.id.imgDownArrow)
    ImageView downArrowButton;

    @BindView(R.id.cl_golgelik)
    ConstraintLayout clGolgelik;

    @BindView(R.id.cl_1)
    ConstraintLayout cl1;

    @BindView(R.id.cl_2)
    ConstraintLayout cl2;

    @BindView(R.id.cl_4)
    ConstraintLayout cl4;

    @BindView(R.id.editTextNameSurname)
    EditText etNameSurname;

    @BindView(R.id.editTextTckn)
    EditText etTckn;

    @BindView(R.id.editTextEposta)
    EditText etEposta;

    @BindView(R.id.textViewNameSurnameValidation)
    MyTextView textViewNameSurnameError;

    @BindView(R.id.textViewTcknValidation)
    MyTextView textViewTcknError;

    @BindView(R.id.textViewEpostaValidation)
    MyTextView textViewMailError;

    @BindView(R.id.editTextPhone)
    EditText etPhone;

    @BindView(R.id.textViewPhoneValidation)
    MyTextView textViewPhoneError;

    @BindView(R.id.appointment_personal_info_gpdr_group)
    Group gpdrGroup;

    @BindView(R.id.appointment_personal_info_gpdr_button)
    Button gpdrButton;

    @BindView(R.id.appointment_personal_info_scroll_view)
    View contentView;

    /**
     * The dialog gets the model's year, or -1 while no model has arrived. Setting this fragment as
     * target with request code 52 ties the dialog to this fragment.
     */
    public final void showGpdrDialog() {
        GpdrDialogFragment gpdrDialogFragment = GpdrDialogFragment.newInstance(null, null,
                appointmentModel != null ? appointmentModel.getYear() : -1, false);
        gpdrDialogFragment.setTargetFragment(this,52);
        gpdrDialogFragment.show(getMainActivity().getSupportFragmentManager(), "GPDR");
    }

    /**
     * These fields hold the latest text the watchers handed over through the static setters. The
     * validity flags are what updateContinueButton reads.
     */
    private String nameSurname;
    private String tckn;
    private boolean nameSurnameValid;
    private boolean tcknValid;
    private boolean phoneValid;
    private String phone;

    @BindView(R.id.layoutTcPassportSelection)
    ConstraintLayout layoutTcPassportSelection;

    @BindView(R.id.layoutTcNo)
    ConstraintLayout layoutTcNo;

    @BindView(R.id.layoutPasaportNo)
    ConstraintLayout layoutPasaportNo;


    @BindView(R.id.editTextPasaport)
    EditText editTextPasaport;

    @BindView(R.id.textViewPasaportValidation)
    MyTextView textViewPasaportError;

    @BindView(R.id.layoutProgress)
    ConstraintLayout progressLayout;

    @Inject
    AppDataStore sessionManager;

    private String passport;

    @Inject
    AccountService accountService;

    @Inject
    AppointmentService appointmentService;

    private PersonalInfoPresenterContract presenter;

    private String email;

    private FieldValidator emailValidator;

    @BindView(R.id.tvLocation)
    MyTextView tvLocation;

    @BindView(R.id.tv_reason)
    MyTextView tvReason;

    @BindView(R.id.tcRadioGroup)
    RadioGroup tcRadioGroup;

    @BindView(R.id.tvDateTime)
    MyTextView tvDateTime;

    private AppointmentModel appointmentModel;

    /**
     * Passport mode starts off: tcknSelected is true and passportValid false until the radio group
     * and the passport watcher change them.
     */
    private boolean passportValid = false;
    private boolean tcknSelected = true;
    /**
     * Dates arrive as day.month.year strings in the model and are shown in the device locale's
     * long date form.
     */
    final DateFormat displayDateFormat = SimpleDateFormat.getDateInstance(DateFormat.LONG);
    final SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd.MM.yyyy");

    /**
     * Drives the account prefill. While the request runs, the continue button is disabled and the
     * progress layout covers the form. Every end path goes through hideProgress.
     */
    private RequestCallback<ResponseModel<AccountResultModel>> accountCallback = new RequestCallback
            <ResponseModel<AccountResultModel>>() {
        @Override
        public void onRequestStart() {
            btnContinue.setEnabled(false);
            progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRequestFinish() {
            hideProgress(AppointmentPersonalInfoFragment.this);
        }

        @Override
        public boolean isActive() {
            // Reports whether the fragment is still attached, so work is not done on a detached
            // fragment.
            return isAdded();
        }

        @Override
        public void onResult(ResponseModel<AccountResultModel> response) {
            // Only a 200 status fills the form. Any other status in onResult leaves the fields as
            // they are. Setting each EditText's text fires the watchers added in onViewCreated, so
            // the prefilled values reach the validators just as typed ones do.
            if (response.getStatusCode() == 200) {
                etNameSurname.setText(response.getResult().getCustomer().getCustomerName() + " " + response.getResult().getCustomer().getCustomerSurname());
                // Uses the same pattern as validateNameSurname but without its space check. A full
                // name that matches gets a grey background.
                if (etNameSurname.getText().toString().trim().matches("[A-Za-z\u0131\u011f\u00fc\u015f \u00f6\u00e7\u0130\u011e\u00dc\u015e\u00d6\u00c7]{2,40}")) {
                    etNameSurname.setBackgroundColor(getResources().getColor(R.color.chart_grid_gray));
                }
                // Customer type "2" clears the identity field rather than filling it. Otherwise
                // the citizen number is filled in and greyed when isValidIdentityNumber accepts
                // it.
                if (response.getResult().getCustomer().getCustomerType().equalsIgnoreCase("2")) {
                    etTckn.setText("");
                } else {
                    etTckn.setText(response.getResult().getCustomer().getCitizenNumber());
                    if (MobileAppUtils.isValidIdentityNumber(etTckn.getText().toString())) {
                        etTckn.setBackgroundColor(getResources().getColor(R.color.chart_grid_gray));
                    }
                }
                // A null mail leaves whatever is already in the e-mail field.
                if (response.getResult().getCustomer().getMail() != null) {
                    etEposta.setText(response.getResult().getCustomer().getMail());
                }

                etPhone.setText(response.getResult().getCustomer().getMobilePhoneNumber());
            }
        }

        @Override
        public void onErrorResult(ResponseModel<AccountResultModel> response) {
            hideProgress(AppointmentPersonalInfoFragment.this);
            DialogUtils.showMessage(getContext(), response.getErrorMessage(), getString(R.string.action_close));
        }

        @Override
        public void onError(Throwable error) {
            hideProgress(AppointmentPersonalInfoFragment.this);
            DialogUtils.showMessage(getContext(), getActivity().getString(R.string.unexpected_error), getString(R.string.action_close));
        }
    };

    /**
     * Static so the callback and helper classes can undo the loading state. It re-enables continue
     * and hides the progress layout.
     */
    static void hideProgress(AppointmentPersonalInfoFragment personalInfoFragment) {
        personalInfoFragment.btnContinue.setEnabled(true);
        personalInfoFragment.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the identity-type choice and the GPDR group and shows the form before asking for the
     * account. The callback then fills the fields.
     */
    public final void loadAccount() {
        layoutTcPassportSelection.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        gpdrGroup.setVisibility(View.GONE);
        accountService.getMyAccount(accountCallback);
    }

    @Override
    public void onGpdrConfirmed() {
        MainActivity activity = getMainActivity();
        activity.clearFragmentStack();
        Bundle bundle = new Bundle();
        Fragment mainMenuFragment = new MainMenuFragment();
        bundle.putInt("ARGUMENTS", 1);
        mainMenuFragment.setArguments(bundle);
        activity.navigateTo(mainMenuFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    @Override
    public void onGpdrRejected() {
        contentView.setVisibility(View.VISIBLE);
        gpdrGroup.setVisibility(View.GONE);
    }

    //        更新按钮状态
    private void updateContinueButton() {
        // The button is styled off first and turned back on only when every required flag holds.
        // Because && binds tighter than ||, the identity part reads (tcknValid and tcknSelected)
        // or (passportValid and not tcknSelected). For example, in passport mode with a valid
        // passport, a stale true tcknValid cannot enable the button on its own.
        styleButton(btnContinue, false);
        if (nameSurnameValid && (tcknValid && tcknSelected || passportValid && !tcknSelected) &&
                phoneValid)
            styleButton(btnContinue, true);
    }

    /**
     * Restores the neutral grey rounded border and hides the message.
     */
    private void showValid(EditText editText, MyTextView valText) {
        editText.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_coolgrey_stroke_rounded));
        valText.setVisibility(View.GONE);
    }

    /**
     * Switches the field to the red-orange border and shows the given message under it.
     */
    private void showError(EditText editText, MyTextView valText, String message) {
        editText.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_redorange_stroke_rounded));
        valText.setText(message);
        valText.setVisibility(View.VISIBLE);
    }

    /**
     * Needs phone to hold exactly 10 characters, e.g. "1234567890". An empty value gets the
     * empty-field message and any other length the phone message. phone must have been set through
     * setPhone before this runs.
     */
    private boolean validatePhone() {
        boolean isValid = phone.length() == 10;
        if (isValid) {
            showValid(etPhone, textViewPhoneError);
            phoneValid = true;
            updateContinueButton();
        } else {
            etPhone.setEnabled(true);
            phoneValid = false;
            styleButton(btnContinue, false);
            if (phone.length() == 0) {
                showError(etPhone, textViewPhoneError, getString(R.string.appointment_empty_field_error));
            } else {
                showError(etPhone, textViewPhoneError, getString(R.string.appointment_phone_field_error));
            }
        }
        return isValid;
    }

    /**
     * In passport mode this returns true without touching the identity flag or view, so onClick's
     * combined check does not block. Otherwise the value needs 11 characters and must pass
     * isValidIdentityNumber. An empty value gets the empty-field message.
     */
    private boolean validateTckn() {
        if(!tcknSelected)
            return true;
        boolean isValid = tckn.length() == 11 && MobileAppUtils.isValidIdentityNumber(tckn);
        if (isValid) {
            showValid(etTckn, textViewTcknError);
            tcknValid = true;
            updateContinueButton();
        } else {
            etTckn.setEnabled(true);
            tcknValid = false;
            styleButton(btnContinue, false);
            if (tckn.length() == 0) {
                showError(etTckn, textViewTcknError, getString(R.string.appointment_empty_field_error));
            } else {
                showError(etTckn, textViewTcknError, getString(R.string.appointment_identity_field_error));
            }
        }

        return isValid;
    }

    @Override
    public void onClick(View v) {
        //底部箭头
        if (v == downArrowButton) {
            if (clGolgelik.getVisibility() == View.GONE) {
                downArrowButton.setImageResource(R.drawable.appointment_up_arrow_icon);
                cl2.setVisibility(View.VISIBLE);
                cl1.setVisibility(View.VISIBLE);
                cl4.setVisibility(View.VISIBLE);
                clGolgelik.setVisibility(View.VISIBLE);
            } else {
                downArrowButton.setImageResource(R.drawable.appointment_down_arrow_icon);
                cl2.setVisibility(View.GONE);
                cl1.setVisibility(View.GONE);
                cl4.setVisibility(View.GONE);
                clGolgelik.setVisibility(View.GONE);
            }
        } else if (v == btnContinue) {
            // Defaulting nameSurname to "" lets validateNameSurname trim it when the name watcher
            // has never run; an empty name then gets the empty-field message.
            boolean formValid = false;
            if (nameSurname == null)
                nameSurname = "";
            validateNameSurname(this);
            // Short-circuit order matters: when the identity check fails, validatePhone does not
            // run, so the phone field's message is not refreshed on this press.
            if (validateTckn() && validatePhone() && nameSurnameValid) {
                //email
                boolean emailValid;
                // A null email means the field was never edited, and it counts as valid. An empty
                // string is accepted too, so e-mail stays optional.
                if (email == null)
                    emailValid = true;
                else {
                    emailValid = MobileAppUtils.isValidEmailList(email) || email.equals("");

                    if (emailValid) {
                        showValid(etEposta, textViewMailError);
                        updateContinueButton();
                    } else {
                        etEposta.setEnabled(true);
                        styleButton(btnContinue, false);
                        if (email.length() == 0) {
                            showError(etEposta, textViewMailError, getString(R.string.appointment_empty_field_error));
                        } else {
                            showError(etEposta, textViewMailError, getString(R.string.appointment_email_field_error));
                        }
                    }
                }
                // formValid only becomes true after the identity, phone and name checks pass, and
                // then it follows the e-mail result.
                formValid = emailValid;
            }
            if (formValid) {
                Bundle bundle = new Bundle();
                // Each value goes into the model through the setter shown here. The name goes
                // through setPassportNo, the e-mail through setNote, the identity number through
                // setPaymentType and the phone through setBranchCode. Later fragments read these
                // same model fields.
                appointmentModel.setPassportNo(nameSurname);
                appointmentModel.setNote(email);
                appointmentModel.setPaymentType(tckn);
                appointmentModel.setBranchCode(phone);

                // The identity type is coded in the day field. In identity mode an 11-character
                // number (the only length validateTckn accepts) gives 1, and passport mode also
                // gives 1. tcknSelected goes into the agreed flag and the passport into the
                // account number.
                if (tcknSelected) {
                    if (tckn.length() == 10) {
                        appointmentModel.setDay(2);
                    } else if (tckn.length() == 11) {
                        appointmentModel.setDay(1);
                    }
                } else {
                    appointmentModel.setDay(1);
                }
                appointmentModel.setAgreed(tcknSelected);
                appointmentModel.setAccountNo(passport);
                bundle.putSerializable("AppointmentModel", appointmentModel);
                // When the model's month and hour are both 1 and no customer number is stored in
                // the session, the appointment service is asked about the identity number first.
                // AppointmentPersonalInfoCallback receives the bundle to continue. A stored
                // customer number goes straight to AppointmentJetInfoFragment, and every other
                // case goes to AppointmentApprovalFragment.
                if (appointmentModel.getMonth() == 1 && appointmentModel.getHour() == 1) {
                    if (sessionManager.getCustomerNumber() == null) {
                        AppointmentIsElratiaCustomerRequestModel requestModel = new AppointmentIsElratiaCustomerRequestModel();
                        requestModel.setTckn(tckn);
                        appointmentService.isElratiaCustomer(requestModel, new AppointmentPersonalInfoCallback(this, bundle));
                    } else {

                        Fragment contactFormSubmissionFragment = new AppointmentJetInfoFragment();
                        contactFormSubmissionFragment.setArguments(bundle);
                        mActivity.navigateTo(contactFormSubmissionFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                    }
                } else {
                    Fragment contactFormSubmissionFragment = new AppointmentApprovalFragment();
                    contactFormSubmissionFragment.setArguments(bundle);
                    mActivity.navigateTo(contactFormSubmissionFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);

                }
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds every @BindView field here. None of them may be used before this call.
        View view = inflater.inflate(R.layout.appointment_personal_info_layout, container, false);
        ButterKnife.bind(this, view);


        // Resize mode lets the window shrink around the keyboard so the lower fields and the
        // continue button stay reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        Bundle bundle = this.getArguments();
        // The presenter is created here but attached only in onViewCreated, after injection.
        presenter = new AppointmentPersonalInfoPresenter();

        if (bundle != null) {
            // The model comes in the arguments under "AppointmentModel". onViewCreated reads it
            // with no null check, so the fragment needs this argument.
            appointmentModel = (AppointmentModel) bundle.getSerializable("AppointmentModel");
        }


        return view;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        // Injection runs before the presenter is attached and asked to show the form, so
        // sessionManager and both services are set before that call.
        super.onViewCreated(rootView, savedInstanceState);

        ((BaseActivity)getActivity()).getAppComponent().inject(this);
        ((AppointmentPersonalInfoPresenter) presenter).attachView(this);
        ((AppointmentPersonalInfoPresenter) presenter).showFormOrFallback();

        // The summary shows the model's point code as location and its product code as reason.
        tvLocation.setText(appointmentModel.getPointCode());
        tvReason.setText(appointmentModel.getProductCode());

        try {
            // getCityName() is parsed as the dd.MM.yyyy date and getDistrictName() is appended
            // after a comma. If parsing fails, the trace is printed and tvDateTime keeps its
            // layout text.
            final Date date = inputDateFormat.parse(appointmentModel.getCityName());
            tvDateTime.setText(displayDateFormat.format(date) + ", " + appointmentModel.getDistrictName());
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        btnContinue.setOnClickListener(this);
        downArrowButton.setOnClickListener(this);
        tcRadioGroup.setOnCheckedChangeListener(new TcPassportRadioListener(this));
        etNameSurname.addTextChangedListener(new PersonalInfoTextWatcher(this));
        editTextPasaport.addTextChangedListener(new PassportTextWatcher(this));
        etTckn.addTextChangedListener(new PersonalInfoValidationTextWatcher(this));
        // emailValidator is created before emailWatcher is registered, because the watcher calls
        // checkPattern on it for every change.
        emailValidator = new FieldValidator(getContext(), 0);
        etEposta.addTextChangedListener(emailWatcher);
        // The phone watcher formats the field and reports through PersonalInfoSelectionListener,
        // which gets a reference to this fragment.
        PhoneNumberFormatWatcher phoneNumberFormatWatcher = new PhoneNumberFormatWatcher(etPhone, new PersonalInfoSelectionListener(this));
        etPhone.addTextChangedListener(phoneNumberFormatWatcher);



    }

    /**
     * Gives empty beforeTextChanged and onTextChanged bodies, so a subclass only has to write
     * afterTextChanged.
     */
    abstract class BaseTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }
    }

    private TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void afterTextChanged(Editable s) {

            email = s.toString();
            String emailVal = s.toString();
            String result = emailValidator.checkPattern(s.toString());

            if (result.equals("success") && (emailVal.length() - emailVal.lastIndexOf(".")) > 2) {
                showValid(etEposta, textViewMailError);
                updateContinueButton();
            } else {
                etEposta.setEnabled(true);
                styleButton(btnContinue, false);
                if (email.length() == 0) {
                    showValid(etEposta, textViewMailError);
                    updateContinueButton();
                } else {
                    showError(etEposta, textViewMailError, getString(R.string.appointment_email_field_error));
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * Trims nameSurname and stores the trimmed text back, so onClick later saves the trimmed name.
     * nameSurname must not be null here.
     */
    static void validateNameSurname(AppointmentPersonalInfoFragment personalInfoFragment) {

        personalInfoFragment.nameSurname = personalInfoFragment.nameSurname.trim();

        // Allows 2 to 40 characters from ASCII letters, a space and the extra letters given as
        // Unicode escapes. The name must also contain a space: "Ab" fails that check, while "Ab
        // Cd" passes both.
        boolean isValid = personalInfoFragment.nameSurname.matches("[A-Za-z\u0131\u011f\u00fc\u015f \u00f6\u00e7\u0130\u011e\u00dc\u015e\u00d6\u00c7]{2,40}");

        if (!personalInfoFragment.nameSurname.contains(" "))
            isValid = false;

        if (isValid) {
            personalInfoFragment.showValid(personalInfoFragment.etNameSurname, personalInfoFragment.textViewNameSurnameError);
            personalInfoFragment.nameSurnameValid = true;
            personalInfoFragment.updateContinueButton();
        } else {
            personalInfoFragment.etNameSurname.setEnabled(true);
            personalInfoFragment.nameSurnameValid = false;
            personalInfoFragment.styleButton(personalInfoFragment.btnContinue, false);
            if (personalInfoFragment.nameSurname.length() == 0) {
                personalInfoFragment.showError(personalInfoFragment.etNameSurname, personalInfoFragment.textViewNameSurnameError, personalInfoFragment.getString(R.string.appointment_empty_field_error));
            } else {
                personalInfoFragment.showError(personalInfoFragment.etNameSurname, personalInfoFragment.textViewNameSurnameError, personalInfoFragment.getString(R.string.appointment_name_surname_field_error));
            }
        }
    }

    /**
     * Runs only in passport mode; in identity mode nothing changes. The trimmed value needs more
     * than two characters: "AB1" passes and "AB" fails, and an empty value gets the empty-field
     * message.
     */
    static void validatePassport(AppointmentPersonalInfoFragment personalInfoFragment) {
        if (!personalInfoFragment.tcknSelected) {
            personalInfoFragment.passport = personalInfoFragment.passport.trim();

            if (personalInfoFragment.passport.length() > 2) {
                personalInfoFragment.showValid(personalInfoFragment.editTextPasaport, personalInfoFragment.textViewPasaportError);
                personalInfoFragment.passportValid = true;
                personalInfoFragment.updateContinueButton();
            } else {
                personalInfoFragment.passportValid = false;
                personalInfoFragment.styleButton(personalInfoFragment.btnContinue, false);
                if (personalInfoFragment.passport.length() == 0) {
                    personalInfoFragment.showError(personalInfoFragment.editTextPasaport, personalInfoFragment.textViewPasaportError, personalInfoFragment.getString(R.string.appointment_empty_field_error));
                } else {
                    personalInfoFragment.showError(personalInfoFragment.editTextPasaport, personalInfoFragment.textViewPasaportError, personalInfoFragment.getString(R.string.appointment_pasaport_field_error));
                }
            }
        }
    }

    /**
     * These static helpers give the watcher, listener and callback classes read and write access
     * to the fragment's private fields and methods.
     */
    static void setPassport(AppointmentPersonalInfoFragment personalInfoFragment, String passport) {
        personalInfoFragment.passport = passport;
    }

    /**
     * Clears only the flag. Callers must call refreshContinueButton themselves if the button
     * should reflect the change.
     */
    static void clearPassportValid(AppointmentPersonalInfoFragment personalInfoFragment) {
        personalInfoFragment.passportValid = false;
    }

    static void setNameSurname(AppointmentPersonalInfoFragment personalInfoFragment, String name) {
        personalInfoFragment.nameSurname = name;
    }

    static void setTcknSelected(AppointmentPersonalInfoFragment personalInfoFragment, boolean selected) {
        personalInfoFragment.tcknSelected = selected;
    }

    static void setEmail(AppointmentPersonalInfoFragment personalInfoFragment, String email) {
        personalInfoFragment.email = email;
    }

    static String getEmail(AppointmentPersonalInfoFragment personalInfoFragment) {
        return personalInfoFragment.email;
    }

    static FieldValidator getEmailValidator(AppointmentPersonalInfoFragment personalInfoFragment) {
        return personalInfoFragment.emailValidator;
    }

    static PersonalInfoPresenterContract getPresenter(AppointmentPersonalInfoFragment personalInfoFragment) {
        return personalInfoFragment.presenter;
    }

    /**
     * The boolean result of validateTckn is dropped here. Callers rely only on its effects on the
     * view, the flag and the button.
     */
    static void runTcknValidation(AppointmentPersonalInfoFragment personalInfoFragment) {
        personalInfoFragment.validateTckn();
    }

    static void runPhoneValidation(AppointmentPersonalInfoFragment personalInfoFragment) {
        personalInfoFragment.validatePhone();
    }

    static void markError(AppointmentPersonalInfoFragment personalInfoFragment, EditText editText, MyTextView valText, String message) {
        personalInfoFragment.showError(editText, valText, message);
    }

    static void markValid(AppointmentPersonalInfoFragment personalInfoFragment, EditText editText, MyTextView valText) {
        personalInfoFragment.showValid(editText, valText);
    }

    static void refreshContinueButton(AppointmentPersonalInfoFragment personalInfoFragment) {
        personalInfoFragment.updateContinueButton();
    }

    static void setTckn(AppointmentPersonalInfoFragment personalInfoFragment, String tckn) {
        personalInfoFragment.tckn = tckn;
    }

    /**
     * Like clearPassportValid, this clears the flag without restyling the button.
     */
    static void clearTcknValid(AppointmentPersonalInfoFragment personalInfoFragment) {
        personalInfoFragment.tcknValid = false;
    }

    /**
     * Stores the phone text that validatePhone measures. It must be called before that validation
     * runs.
     */
    static void setPhone(AppointmentPersonalInfoFragment personalInfoFragment, String phone) {
        personalInfoFragment.phone = phone;
    }
}
