/*
 * Collects the personal data of a new digital-channel customer (name, surname, TC number, optional
 * e-mail, phone, job and birth date), validates each field and enables Next only when every
 * validity flag is true. Each validate method sets its flag, toggles the field's selected state
 * and warning text, then calls updateNextButton, so the button always reflects the latest flags.
 * Next sends a search request with the TC number and birth date, and onSearchResult reads the
 * error, musteri and uye flags of the response. The outcome is either a move to the upload step
 * with a filled create-customer model or a result dialog whose buttons lead to login, password
 * reset, contract approval or the call center. Job choices arrive through an EventBus event, so
 * the fragment is registered only between attach and detach.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.DialogDismissListener;
import com.elratia.perakende.mobilislem.fragments.ForgotPasswordFragment;
import com.elratia.perakende.mobilislem.fragments.LoginFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.common.DCContractApprovalFragment;
import com.elratia.perakende.mobilislem.nmodel.CreateDigitalCustomerRequestMode;
import com.elratia.perakende.mobilislem.rest.services.DigitalChannelsService;
import com.elratia.perakende.mobilislem.utils.IdentityNumberValidator;
import com.elratia.perakende.mobilislem.utils.ProfessionPickerFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Pattern;

import javax.inject.Inject;

import events.ProfessionSelectedEvent;
import search.DigitalCustomerSearchRequest;
import search.DigitalCustomerSearchResult;
import consent.OldCustomerConsent;
import phoneformat.PhoneNumberFormatWatcher;

/**
 * Views are bound by id from the inflated layout; the lint suppression covers the switch on R.id
 * values in onClick.
 */
@SuppressLint("NonConstantResourceId")
public class DCNewCustomerDataFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Each warning text is shown by the matching validate method while its field is invalid and
     * hidden once it passes.
     */
    @BindView(R.id.tv_name_warning)
    TextView tvNameWarning;
    @BindView(R.id.tv_surname_warning)
    TextView tvSurnameWarning;
    @BindView(R.id.tv_tc_number_warning)
    TextView tvTcNumberWarning;
    @BindView(R.id.tv_email_warning)
    TextView tvEmailWarning;
    @BindView(R.id.tv_phone_warning)
    TextView tvPhoneWarning;
    @BindView(R.id.tv_date_warning)
    TextView tvDateWarning;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_surname)
    EditText etSurname;
    @BindView(R.id.et_tc_number)
    EditText etTcNumber;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_date)
    EditText etDate;

    /**
     * These containers hold the help panels toggled by the info icons; closing one also restores
     * its icon.
     */
    @BindView(R.id.rl_name_info_container)
    RelativeLayout rlNameInfoContainer;
    @BindView(R.id.rl_surname_info_container)
    RelativeLayout rlSurnameInfoContainer;
    @BindView(R.id.rl_tc_number_info_container)
    RelativeLayout rlTcNumberInfoContainer;
    @BindView(R.id.rl_job_info_container)
    RelativeLayout rlJobInfoContainer;
    @BindView(R.id.iv_name_info)
    ImageView ivNameInfo;
    @BindView(R.id.iv_surname_info)
    ImageView ivSurnameInfo;
    @BindView(R.id.iv_tc_number_info)
    ImageView ivTcNumberInfo;
    @BindView(R.id.iv_job_info)
    ImageView ivJobInfo;
    @BindView(R.id.btn_name_info_close)
    Button btnNameInfoClose;
    @BindView(R.id.btn_surname_info_close)
    Button btnSurnameInfoClose;
    @BindView(R.id.btn_tc_number_info_close)
    Button btnTcNumberInfoClose;
    @BindView(R.id.btn_job_info_close)
    Button btnJobInfoClose;

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    /**
     * Supplied by the activity's app component inside onCreateView, so it must not be used before
     * the view is created.
     */
    @Inject
    DigitalChannelsService digitalChannelsService;

    /**
     * Filled with job codes in the same order as the job labels when the job field is clicked, and
     * handed to the profession picker together with them.
     */
    private ArrayList<String> jobCodes = new ArrayList<>();
    /**
     * Set from the chosen ProfessionSelectedEvent; stays empty when no job was picked and is sent
     * as the profession code.
     */
    private String jobCode = "";
    /**
     * Kept as yyyy-MM-dd by onDateSet and null until a date is picked; this is the value sent to
     * the search and create requests, not the dd/MM/yyyy text in the field.
     */
    private String birthDate;
    private boolean nameValid = false;
    private boolean surnameValid = false;
    private boolean tcNumberValid = false;
    /**
     * E-mail starts valid because the field is optional; only a non-empty, malformed address
     * clears this flag.
     */
    private boolean emailValid = true;
    private boolean phoneValid = false;
    private boolean dateValid = false;
    /**
     * Created lazily on the first setLoading call and reused afterwards.
     */
    private ProgressDialog progressDialog;
    public static final int DEFAULT_POSITION = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The app component injects the service right after inflation, before any listener set up
        // in onViewCreated can use it.
        View view = inflater.inflate(R.layout.fragment_d_c_new_customer_data, container, false);
        ((BaseActivity) requireActivity()).getAppComponent().inject(this);
        return view;

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration is paired with unregister in onDetach so profession events reach this
        // fragment only while it is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Subscribe
    public void onJobSelected(ProfessionSelectedEvent owserEvent) {
        etJob.setText(owserEvent.getJobName());
        jobCode = owserEvent.getJobCode();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Wires the info icons, close buttons, date and job fields and the Next and Cancel buttons
        // to onClick, then attaches per-field watchers and focus listeners.
        super.onViewCreated(view, savedInstanceState);

        btnNameInfoClose.setOnClickListener(this);
        btnSurnameInfoClose.setOnClickListener(this);
        btnTcNumberInfoClose.setOnClickListener(this);
        btnJobInfoClose.setOnClickListener(this);

        ivNameInfo.setOnClickListener(this);
        ivSurnameInfo.setOnClickListener(this);
        ivTcNumberInfo.setOnClickListener(this);
        ivJobInfo.setOnClickListener(this);

        etDate.setOnClickListener(this);
        etJob.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Every field moves on to the next one from the keyboard except the phone, the last one,
        // which finishes input.
        etName.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        etSurname.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        etTcNumber.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        etEmail.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        etPhone.setImeOptions(EditorInfo.IME_ACTION_DONE);

        etName.addTextChangedListener(new NameTextWatcher(this));
        etSurname.addTextChangedListener(new SurnameTextWatcher(this));
        etTcNumber.addTextChangedListener(new TcNumberTextWatcher(this));
        etEmail.addTextChangedListener(new EmailTextWatcher(this));
        etDate.addTextChangedListener(new DataTextWatcher(this));

        etName.setOnFocusChangeListener(new DataFocusListener(this, 0));
        etSurname.setOnFocusChangeListener(new DataFocusListener(this, 1));
        etTcNumber.setOnFocusChangeListener(new DataFocusListener(this, 2));
        etEmail.setOnFocusChangeListener(new DataFocusListener(this, 3));
        etDate.setOnFocusChangeListener(new DataFocusListener(this, 4));

        etTcNumber.setOnEditorActionListener(new DataEditorActionListener(this, 0));
        etPhone.setOnEditorActionListener(new DataEditorActionListener(this, 1));

        // The phone watcher reports the raw digits, which go to onPhoneChanged and become the
        // stored phone; the formatted text only stays in the field.
        etPhone.addTextChangedListener(new PhoneNumberFormatWatcher(etPhone, (digits, formatted, complete) -> onPhoneChanged(this, digits)));

        etPhone.setOnFocusChangeListener(new DataFocusListener(this, 5));

    }

    /**
     * A birth date counts as valid only when it has the 10 characters of yyyy-MM-dd, which
     * onDateSet always produces for a four-digit year; a null value, meaning nothing picked yet,
     * shows the warning.
     */
    private void validateDate() {
        if ((this.birthDate != null) && (this.birthDate.length() == 10)) {
            dateValid = true;
            tvDateWarning.setVisibility(View.GONE);
            etDate.setSelected(false);
        } else {
            dateValid = false;
            tvDateWarning.setVisibility(View.VISIBLE);
            etDate.setSelected(true);
        }
        updateNextButton();
    }

    /**
     * The name passes when the reported length is above 1, so at least two characters are needed;
     * the selected state is used to mark the field as faulty.
     */
    private void validateName() {
        if (android.support.v4.media.c_2.length(etName) > 1) {
            nameValid = true;
            etName.setSelected(false);
            tvNameWarning.setVisibility(View.GONE);
        } else {
            nameValid = false;
            etName.setSelected(true);
            tvNameWarning.setVisibility(View.VISIBLE);
        }
        updateNextButton();
    }

    /**
     * Holds the phone digits reported by the format watcher, not the formatted field text; login,
     * password reset and the create request all read this value.
     */
    private String phone = "";

    /**
     * Valid only for exactly 10 digits that start with "5", so "5" followed by nine digits passes
     * while ten digits starting with any other digit, or an empty value, show the warning.
     */
    private void validatePhone() {
        if ((phone.length() == 10) && Character.toString(phone.charAt(0)).equals("5")) {
            phoneValid = true;
            tvPhoneWarning.setVisibility(View.GONE);
            etPhone.setSelected(false);
        } else {
            phoneValid = false;
            tvPhoneWarning.setVisibility(View.VISIBLE);
            etPhone.setSelected(true);
        }
        updateNextButton();
    }

    /**
     * Same rule as the name: the reported length must be above 1.
     */
    private void validateSurname() {
        if (android.support.v4.media.c_2.length(etSurname) > 1) {
            surnameValid = true;
            etSurname.setSelected(false);
            tvSurnameWarning.setVisibility(View.GONE);
        } else {
            surnameValid = false;
            etSurname.setSelected(true);
            tvSurnameWarning.setVisibility(View.VISIBLE);
        }
        updateNextButton();
    }

    /**
     * The check itself belongs to IdentityNumberValidator; this method only mirrors its answer in
     * the flag, the field state and the warning.
     */
    private void validateTcNumber() {
        if (IdentityNumberValidator.isValid(etTcNumber.getText().toString())) {
            tcNumberValid = true;
            etTcNumber.setSelected(false);
            tvTcNumberWarning.setVisibility(View.GONE);
        } else {
            tcNumberValid = false;
            etTcNumber.setSelected(true);
            tvTcNumberWarning.setVisibility(View.VISIBLE);
        }
        updateNextButton();
    }

    /**
     * The dialog opens on today's date, but the allowed range runs from 120 years ago to 18 years
     * ago, so only a birth date of someone aged 18 to 120 can be picked. Both limits come from
     * clones so the base calendar keeps today's values.
     */
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        Calendar minCalendar = (Calendar) calendar.clone();
        minCalendar.add(Calendar.YEAR, -120);
        Calendar maxCalendar = (Calendar) calendar.clone();
        maxCalendar.add(Calendar.YEAR, -18);

        // The picked date comes back through DateSetListener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                new DateSetListener(this, 0), year, month, day);
        datePickerDialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
        datePickerDialog.show();
    }


    /**
     * With true it shows the shared non-cancelable dialog if it is not already on screen; with
     * false it dismisses it. Only the Next path here turns it on.
     */
    public final void setLoading(boolean isLoading) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(requireContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.progress_text));
        }
        if (isLoading) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Info icons toggle their help panel and swap the icon, info_icon while open and info_3x
        // while closed; the close buttons only hide the panel and restore info_3x.
        switch (view.getId()) {
            case R.id.iv_name_info:
                if (rlNameInfoContainer.getVisibility() == View.VISIBLE) {
                    rlNameInfoContainer.setVisibility(View.GONE);
                    ivNameInfo.setImageResource(R.drawable.info_3x);
                } else {
                    rlNameInfoContainer.setVisibility(View.VISIBLE);
                    ivNameInfo.setImageResource(R.drawable.info_icon);
                }
                break;
            case R.id.iv_surname_info:
                if (rlSurnameInfoContainer.getVisibility() == View.VISIBLE) {
                    rlSurnameInfoContainer.setVisibility(View.GONE);
                    ivSurnameInfo.setImageResource(R.drawable.info_3x);
                } else {
                    rlSurnameInfoContainer.setVisibility(View.VISIBLE);
                    ivSurnameInfo.setImageResource(R.drawable.info_icon);
                }
                break;
            case R.id.iv_tc_number_info:
                if (rlTcNumberInfoContainer.getVisibility() == View.VISIBLE) {
                    rlTcNumberInfoContainer.setVisibility(View.GONE);
                    ivTcNumberInfo.setImageResource(R.drawable.info_3x);
                } else {
                    rlTcNumberInfoContainer.setVisibility(View.VISIBLE);
                    ivTcNumberInfo.setImageResource(R.drawable.info_icon);
                }
                break;
            case R.id.iv_job_info:
                if (rlJobInfoContainer.getVisibility() == View.VISIBLE) {
                    rlJobInfoContainer.setVisibility(View.GONE);
                    ivJobInfo.setImageResource(R.drawable.info_3x);
                } else {
                    rlJobInfoContainer.setVisibility(View.VISIBLE);
                    ivJobInfo.setImageResource(R.drawable.info_icon);
                }
                break;
            case R.id.btn_name_info_close:
                rlNameInfoContainer.setVisibility(View.GONE);
                ivNameInfo.setImageResource(R.drawable.info_3x);
                break;
            case R.id.btn_surname_info_close:
                rlSurnameInfoContainer.setVisibility(View.GONE);
                ivSurnameInfo.setImageResource(R.drawable.info_3x);
                break;
            case R.id.btn_tc_number_info_close:
                rlTcNumberInfoContainer.setVisibility(View.GONE);
                ivTcNumberInfo.setImageResource(R.drawable.info_3x);
                break;
            case R.id.btn_job_info_close:
                rlJobInfoContainer.setVisibility(View.GONE);
                ivJobInfo.setImageResource(R.drawable.info_3x);
                break;
            case R.id.et_date:
                showDatePicker();
                break;
            // Six labels are paired by position with six codes, so the first label maps to "0010"
            // and the last to "0090"; both lists go to the picker, whose choice comes back as a
            // ProfessionSelectedEvent.
            case R.id.et_job:
                ArrayList<String> jobItems = new ArrayList<>();
                jobItems.add(getString(R.string.status_1));
                jobItems.add(getString(R.string.status_2));
                jobItems.add(getString(R.string.status_3));
                jobItems.add(getString(R.string.status_4));
                jobItems.add(getString(R.string.status_6));
                jobItems.add(getString(R.string.status_7));

                jobCodes.add("0010");
                jobCodes.add("0020");
                jobCodes.add("0030");
                jobCodes.add("0060");
                jobCodes.add("0080");
                jobCodes.add("0090");

                ProfessionPickerFragment professionPickerFragment = new ProfessionPickerFragment();
                professionPickerFragment.setItems(jobItems, jobCodes);
                professionPickerFragment.show(getChildFragmentManager(), "");
                break;
            // The loading dialog is shown before the search starts; the request carries the TC
            // number, an empty tax number and the yyyy-MM-dd birth date.
            case R.id.btn_next:
                setLoading(true);
                DigitalCustomerSearchRequest digitalCustomerSearchRequest = new DigitalCustomerSearchRequest();
                digitalCustomerSearchRequest.tcNumber = etTcNumber.getText().toString();
                digitalCustomerSearchRequest.taxNumber = "";
                digitalCustomerSearchRequest.birthDate = birthDate;

                digitalChannelsService.getSearch(digitalCustomerSearchRequest, new DataRequestCallback(this));
                break;
            // Cancel pops this fragment off the activity's stack.
            case R.id.btn_cancel:
                mActivity.popFragment(true);

                break;
        }
    }

    /**
     * Builds one dialog from a single layout and adjusts it by request type: 0 for a data mismatch
     * with the call-center block, 1 for the register-new button, 2 for forgot-password and login,
     * 4 for a mismatch showing the server's own message. Other values keep the layout's defaults.
     */
    private void showResultDialog(int requestType, String message) {

        final Dialog dialog = new Dialog(getContext());

        ImageView infoIcon = (ImageView) android.support.v4.media.a_2.layoutDialog(dialog,
                R.layout.item_digital_channels_old_customer_search, -1, -1, R.id.topIcon);
        TextView title = dialog.findViewById(R.id.title);
        TextView subTitle = dialog.findViewById(R.id.subTitle);
        ConstraintLayout layoutCallCenter = dialog.findViewById(R.id.layoutCallCenter);
        Button btnCallCenter = dialog.findViewById(R.id.btnCallCenter);
        Button btnRegisterNew = dialog.findViewById(R.id.btnRegisterNew);
        Button btnForgotPassword = dialog.findViewById(R.id.btnForgotPassword);
        Button btnLogin = dialog.findViewById(R.id.btnLogin);
        Button btnClose = dialog.findViewById(R.id.btnClose);

        if (requestType == 0) {
            infoIcon.setImageResource(R.drawable.dg_search_warning_icon);
            title.setText(getText(R.string.digital_channels_old_customer_search_not_match_title));
            subTitle.setText(getText(R.string.digital_channels_old_customer_search_case_1_text));
            layoutCallCenter.setVisibility(View.VISIBLE);
        }
        if (requestType == 1) {
            infoIcon.setImageResource(R.drawable.dg_search_success_icon);
            title.setText(getText(R.string.digital_channels_new_customer_search_case_1_title));
            subTitle.setText(getText(R.string.digital_channels_new_customer_search_case_1_text));
            btnRegisterNew.setVisibility(View.VISIBLE);
        }
        if (requestType == 2) {
            infoIcon.setImageResource(R.drawable.dg_search_success_icon);
            title.setText(getText(R.string.digital_channels_new_customer_search_case_2_title));
            subTitle.setText(getText(R.string.digital_channels_new_customer_search_case_2_text));
            btnForgotPassword.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.VISIBLE);
        }
        if (requestType == 4) {
            infoIcon.setImageResource(R.drawable.dg_search_warning_icon);
            title.setText(getText(R.string.digital_channels_old_customer_search_not_match_title));
            subTitle.setText(message);
            btnClose.setBackgroundResource(R.drawable.appointment_success_button_background);
            btnClose.setTextColor(getResources().getColor(R.color.color_white));
        }

        // Every action button gets a DataClickListener with its own index along with the dialog,
        // whatever the request type.
        btnCallCenter.setOnClickListener(new DataClickListener(this, dialog, 0));
        btnRegisterNew.setOnClickListener(new DataClickListener(this, dialog, 1));
        btnForgotPassword.setOnClickListener(new DataClickListener(this, dialog, 2));
        btnLogin.setOnClickListener(new DataClickListener(this, dialog, 3));

        btnClose.setOnClickListener(new DialogDismissListener(dialog, 2));


        // The transparent window background lets the layout's own shape show, and outside touches
        // cannot dismiss the dialog.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Update the clickability of next button
     */
    private void updateNextButton() {
        // All six flags must be true at once; a single false one, such as a phone not yet typed,
        // keeps Next disabled.
        btnNext.setEnabled(nameValid && surnameValid && tcNumberValid && phoneValid && emailValid && dateValid);
    }

    /**
     * Closes the dialog and opens password reset with login type 1, the stored phone digits and
     * the TC number as the account number.
     */
    public static void openForgotPassword(DCNewCustomerDataFragment fragment, Dialog dialog) {
        dialog.dismiss();
        Fragment forgotPasswordFragment = new ForgotPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("LoginType", 1);
        bundle.putString("Phone", fragment.phone);
        bundle.putString("AccountNo", fragment.etTcNumber.getText().toString());
        forgotPasswordFragment.setArguments(bundle);
        fragment.mActivity.navigateTo(forgotPasswordFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    /**
     * Closes the dialog and opens login with the stored phone digits and the TC number already
     * filled in.
     */
    public static void openLogin(DCNewCustomerDataFragment fragment, Dialog dialog) {
        dialog.dismiss();

        Fragment loginFragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Phone", fragment.phone);
        bundle.putString("TcNumber", fragment.etTcNumber.getText().toString());
        loginFragment.setArguments(bundle);
        fragment.mActivity.navigateTo(loginFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    /**
     * Closes the dialog and opens contract approval, using the same fragment tag as the other two
     * dialog routes.
     */
    public static void openContractApproval(DCNewCustomerDataFragment fragment, Dialog dialog) {
        dialog.dismiss();
        MainActivity activity = fragment.mActivity;
        OldCustomerConsent oldCustomer = new OldCustomerConsent();
        Fragment contractApprovalFragment = new DCContractApprovalFragment();
        Bundle bundle = new Bundle();
        // An empty OldCustomerConsent is passed because this path is for someone with no prior
        // customer data.
        bundle.putSerializable("oldCustomer", oldCustomer);
        contractApprovalFragment.setArguments(bundle);
        activity.navigateTo(contractApprovalFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    /**
     * The name is checked only when the field loses focus, not while typing.
     */
    public static void onNameFocusChanged(DCNewCustomerDataFragment fragment, boolean hasFocus) {
        if (!hasFocus) {
            fragment.validateName();
        }
    }

    public static void onSurnameFocusChanged(DCNewCustomerDataFragment fragment, boolean hasFocus) {
        if (!hasFocus) {
            fragment.validateSurname();
        }
    }

    public static void onTcNumberFocusChanged(DCNewCustomerDataFragment fragment, boolean hasFocus) {
        if (!hasFocus) {
            fragment.validateTcNumber();
        }
    }

    /**
     * Re-checks the stored birthDate when the date field loses focus; the field text itself is not
     * parsed.
     */
    public static void onDateFocusChanged(DCNewCustomerDataFragment fragment, boolean hasFocus) {
        if (!hasFocus) {
            fragment.validateDate();
        }
    }

    /**
     * Losing focus on an empty phone runs the full check, which shows the warning because the
     * length is 0.
     */
    public static void onPhoneFocusChanged(DCNewCustomerDataFragment fragment, boolean hasFocus) {
        if (!hasFocus) {
            fragment.validatePhone();
        }
    }

    /**
     * An empty e-mail is allowed; a non-empty one must match the e-mail address pattern.
     */
    public static void onEmailFocusChanged(DCNewCustomerDataFragment fragment, boolean hasFocus) {
        // Leaving the field empty changes neither the flag nor the warning, so the value from the
        // last non-empty check stays in place.
        if (!hasFocus) {
            if (android.support.v4.media.c_2.length(fragment.etEmail) != 0) {
                if (Pattern.matches(Patterns.EMAIL_ADDRESS.pattern(), fragment.etEmail.getText().toString())) {
                    fragment.emailValid = true;
                    fragment.etEmail.setSelected(false);
                    fragment.tvEmailWarning.setVisibility(View.GONE);
                } else {
                    fragment.emailValid = false;
                    fragment.etEmail.setSelected(true);
                    fragment.tvEmailWarning.setVisibility(View.VISIBLE);
                }
                fragment.updateNextButton();
            }
        }
    }

    /**
     * Stores the phone number reported by the phone format watcher and updates its validity.
     */
    public static void onPhoneChanged(DCNewCustomerDataFragment fragment, String phoneNumber) {
        // While fewer or more than 10 digits are present the flag is cleared silently, without a
        // warning, so the user is not flagged mid-typing; a full 10 digits run the complete check,
        // including the leading "5" rule.
        fragment.phone = phoneNumber;
        if (phoneNumber.length() == 10) {
            fragment.validatePhone();
        } else {
            fragment.phoneValid = false;
            fragment.updateNextButton();
        }
        // Clearing the number removes any warning shown earlier, although the flag stays false.
        if ((fragment.phone.length() == 0)) {
            fragment.etPhone.setSelected(false);
            fragment.tvPhoneWarning.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the picked date as yyyy-MM-dd and shows it as dd/MM/yyyy.
     */
    public static void onDateSet(DCNewCustomerDataFragment fragment, int year, int month, int dayOfMonth) {
        // Day and month get a leading zero below 10; month is incremented first because the picker
        // reports months from 0, so month 2 with day 5 yields "03" and "05". The stored value is
        // year-month-day and the shown text day/month/year.
        StringBuilder dayBuilder = new StringBuilder();
        if (dayOfMonth < 10) {
            dayBuilder.append("0").append(dayOfMonth);
        } else {
            dayBuilder.append(dayOfMonth).append("");
        }
        String dayStr = dayBuilder.toString();
        StringBuilder monthBuilder;
        String monthStr;
        StringBuilder ByrBuilder;
        String yearStr;
        if (month + 1 < 10) {
            monthBuilder = new StringBuilder();
            monthStr = monthBuilder.append("0").append((month + 1)).toString();
        } else {
            monthBuilder = new StringBuilder();
            monthStr = monthBuilder.append((month + 1)).append("").toString();
        }
        ByrBuilder = new StringBuilder();
        yearStr = ByrBuilder.append("").append(year).toString();
        fragment.birthDate = yearStr + "-" + monthStr + "-" + dayStr;
        fragment.etDate.setText(dayStr + "/" + monthStr + "/" + yearStr);
    }

    /**
     * The keyboard's Next action on the TC number opens the date picker directly. The result is
     * true while the TC number is invalid and false once it is valid.
     */
    public static boolean onTcNumberEditorAction(DCNewCustomerDataFragment fragment, int actionId) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            fragment.showDatePicker();
        }
        return !fragment.tcNumberValid;
    }

    /**
     * These helpers clear a validity flag without touching the warning or the Next button; callers
     * pair them with the revalidate or refresh helpers to update the screen.
     */
    static void resetNameValid(DCNewCustomerDataFragment fragment) {
        fragment.nameValid = false;
    }

    /**
     * Runs the full name check, which also refreshes the Next button.
     */
    static void revalidateName(DCNewCustomerDataFragment fragment) {
        fragment.validateName();
    }

    static void resetSurnameValid(DCNewCustomerDataFragment fragment) {
        fragment.surnameValid = false;
    }

    static void revalidateSurname(DCNewCustomerDataFragment fragment) {
        fragment.validateSurname();
    }

    static void resetTcNumberValid(DCNewCustomerDataFragment fragment) {
        fragment.tcNumberValid = false;
    }

    static void revalidateTcNumber(DCNewCustomerDataFragment fragment) {
        fragment.validateTcNumber();
    }

    static void resetDateValid(DCNewCustomerDataFragment fragment) {
        fragment.dateValid = false;
    }

    static void revalidateDate(DCNewCustomerDataFragment fragment) {
        fragment.validateDate();
    }

    /**
     * Marks the e-mail as valid again without any check or warning change.
     */
    static void setEmailValid(DCNewCustomerDataFragment fragment) {
        fragment.emailValid = true;
    }

    /**
     * Refreshes the Next button based on the current status of the form fields.
     */
    static void refreshNextButton(DCNewCustomerDataFragment fragment) {
        fragment.updateNextButton();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The response values are read by key and cast to Boolean and String; not error and not
     * musteri leads to the upload step, musteri with uye to the login dialog, musteri without uye
     * to the register dialog.
     */
    public final void onSearchResult(DigitalCustomerSearchResult response) {

        Boolean err = (Boolean) response.get("error");
        Boolean musteri = (Boolean) response.get("musteri");
        Boolean uye = (Boolean) response.get("uye");
        String message = (String) response.get("message");


        if (!err) {
            if (!musteri) {
                // The create model collects the form data: TC number, name, surname, yyyy-MM-dd
                // birth date, e-mail (possibly empty), phone digits and job code (empty if none
                // was picked).
                CreateDigitalCustomerRequestMode createDigitalCustomerRequestMode = new CreateDigitalCustomerRequestMode();
                createDigitalCustomerRequestMode.setTckn(etTcNumber.getText().toString());
                createDigitalCustomerRequestMode.setAd(etName.getText().toString());
                createDigitalCustomerRequestMode.setSoyad(etSurname.getText().toString());
                createDigitalCustomerRequestMode.setDogumTarih(birthDate);
                createDigitalCustomerRequestMode.setEmail(etEmail.getText().toString());
                createDigitalCustomerRequestMode.setGsmno(phone);
                createDigitalCustomerRequestMode.setMeslek(jobCode);

                Bundle bundle = new Bundle();
                // "phone" carries the formatted field text and "maskedPhone" the raw digits kept
                // in the phone field.
                bundle.putString("phone", etPhone.getText().toString());
                bundle.putString("maskedPhone", phone);
                bundle.putSerializable("reqModel", createDigitalCustomerRequestMode);

                Fragment fragment = new DCNewCustomerUploadFileFragment();
                fragment.setArguments(bundle);
                mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_UPLOAD_FILE_FRAGMENT_TAG",
                        true);

            } else {
                if (uye) {
                    showResultDialog(2, "");
                } else {
                    showResultDialog(1, "");
                }
            }
        } else {
            // Only an error message containing this identity-mismatch text is shown to the user as
            // it was sent; any other error, or a null message, gets the generic call-center
            // dialog.
            if (message != null && message.contains("kimlik bilgileriniz uyuşmamaktadır")) {
                showResultDialog(4, message);
            } else {
                showResultDialog(0, "");
            }


        }

    }

}
