/*
 * Collects an existing customer's name, surname, identity number, birth date and mobile number.
 * Each field is checked as the user edits or leaves it, and the next button is enabled only when
 * all five validity flags are true. Pressing next sends the identity number, the digit-only phone
 * and the yyyy-MM-dd birth date to DigitalChannelsService while a progress dialog shows.
 * handleSearchResult turns a search result into either navigation to SMS confirmation or a
 * full-screen dialog whose buttons depend on the case. Many helpers are static and take the
 * fragment as an argument instead of using this, so code holding a fragment reference can drive
 * validation and navigation.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.ForgotPasswordFragment;
import com.elratia.perakende.mobilislem.fragments.LoginFragment;
import com.elratia.perakende.mobilislem.fragments.DialogDismissListener;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.common.DCSMSConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.DCNewCustomerSliderFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.DateSetListener;
import com.elratia.perakende.mobilislem.nmodel.CreateDigitalCustomerRequestMode;
import com.elratia.perakende.mobilislem.rest.services.DigitalChannelsService;
import com.elratia.perakende.mobilislem.utils.IdentityNumberValidator;
import com.elratia.perakende.mobilislem.utils.TypefaceSpan2;

import java.util.Calendar;
import java.util.Objects;

import javax.inject.Inject;

import phoneformat.PhoneNumberFormatWatcher;
import search.DigitalCustomerSearchRequest;
import search.DigitalCustomerSearchResult;

@SuppressLint("NonConstantResourceId")
public class DCOldCustomerDataFragment extends BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Filled by the app component in onCreateView; the search call in onClick depends on that
     * injection having run.
     */
    @Inject
    DigitalChannelsService digitalChannelsService;

    /**
     * These view fields are assigned by DCOldCustomerDataFragment_ViewBinding, which throws if an
     * id is missing, and they are set back to null on unbind.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_surname)
    EditText etSurname;
    @BindView(R.id.et_tc_number)
    EditText etTcNumber;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_tc_number_info_close)
    Button btnTcNumberInfoClose;
    @BindView(R.id.tv_name_warning)
    TextView tvNameWarning;
    @BindView(R.id.tv_surname_warning)
    TextView tvSurnameWarning;
    @BindView(R.id.tv_tc_number_warning)
    TextView tvTcNumberWarning;
    @BindView(R.id.tv_phone_warning)
    TextView tvPhoneWarning;
    @BindView(R.id.tv_tc_number_info)
    TextView tvTcNumberInfo;
    @BindView(R.id.rl_tc_number_info_container)
    RelativeLayout rlTcNumberInfoContainer;
    @BindView(R.id.iv_tc_number_info)
    ImageView ivTcNumberInfo;
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.tv_date_warning)
    TextView tvDateWarning;

    /**
     * Created lazily by showProgress and then reused, so each fragment instance has at most one
     * progress dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * One flag per input. updateNextButton ANDs all five, so a single false flag keeps next
     * disabled. All start false, so the button enables only after every field has passed its check
     * at least once.
     */
    private boolean isTcNumberValid = false;
    private boolean isPhoneValid = false;
    private boolean isNameValid = false;
    private boolean isSurnameValid = false;
    private boolean isDateValid = false;

    /**
     * The phone digits without formatting, as passed from the formatter callback. It starts empty
     * rather than null, so length checks work before any typing.
     */
    private String phone = "";
    /**
     * Null until a date is picked in the dialog. setDate then sets it to yyyy-MM-dd, and it is
     * sent unchanged in both the search request and the create request.
     */
    private String birthDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_d_c_old_customer_data, container, false);
        FragmentActivity activity = getActivity();
        // Throws NullPointerException if the fragment is not attached, before the cast to
        // BaseActivity and the injection that onClick relies on.
        Objects.requireNonNull(activity);
        ((BaseActivity) activity).getAppComponent().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnNext.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnTcNumberInfoClose.setOnClickListener(this);
        ivTcNumberInfo.setOnClickListener(this);
        etDate.setOnClickListener(this);

        // Name, surname and identity number offer a next action and phone offers done. The
        // identity number's next action is intercepted to open the date picker (see
        // onTcNumberEditorAction).
        etName.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        etSurname.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        etTcNumber.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        etPhone.setImeOptions(EditorInfo.IME_ACTION_DONE);

        SpannableString spannableString = new SpannableString(getString(R.string.digital_channels_old_customer_data_tc_info_popup));
        // Applies the semibold typeface to characters 133 through 161 of the info text, since the
        // end index is exclusive. These indices are tied to the string resource and must change
        // together with it.
        spannableString.setSpan(new TypefaceSpan2(MyApplication.Fonts.hindSemibold), 133, 162, 0);
        tvTcNumberInfo.setText(spannableString);
        // LinkMovementMethod makes clickable spans in the text respond to taps, and the
        // transparent highlight colour hides the tap highlight.
        tvTcNumberInfo.setMovementMethod(LinkMovementMethod.getInstance());
        tvTcNumberInfo.setHighlightColor(Color.TRANSPARENT);

        etName.addTextChangedListener(new NameTextWatcher(this));
        etSurname.addTextChangedListener(new SurnameTextWatcher(this));
        etTcNumber.addTextChangedListener(new TcNumberTextWatcher(this));
        etDate.addTextChangedListener(new ShortTextWatcher(this));

        // The index argument tells the shared listener class which field it is attached to.
        etName.setOnFocusChangeListener(new DataFocusChangeListener(this, 0));
        etSurname.setOnFocusChangeListener(new DataFocusChangeListener(this, 1));
        etTcNumber.setOnFocusChangeListener(new DataFocusChangeListener(this, 2));

        etTcNumber.setOnEditorActionListener(new DataEditorActionListener(this, 0));
        etPhone.setOnEditorActionListener(new DataEditorActionListener(this, 1));

        // The formatter reports the phone number without its formatting characters
        etPhone.addTextChangedListener(new PhoneNumberFormatWatcher(etPhone,
                (phoneNumber, formatted, complete) -> onPhoneNumberChanged(this, phoneNumber)));
        etPhone.setOnFocusChangeListener(new DataFocusChangeListener(this, 3));
    }

    public final void updateNextButton() {
        // Called at the end of every validator, so the button always reflects the latest flags.
        btnNext.setEnabled(isTcNumberValid && isPhoneValid &&
                isNameValid && isSurnameValid && isDateValid);
    }

    private void validateTcNumber() {
        // Validity comes from IdentityNumberValidator. The selected state and the warning move
        // together: both are on when invalid and both off when valid.
        if (IdentityNumberValidator.isValid(etTcNumber.getText().toString())) {
            isTcNumberValid = true;
            etTcNumber.setSelected(false);
            tvTcNumberWarning.setVisibility(View.GONE);
        } else {
            isTcNumberValid = false;
            etTcNumber.setSelected(true);
            tvTcNumberWarning.setVisibility(View.VISIBLE);
        }
        updateNextButton();
    }

    private void validatePhone() {
        // Valid means exactly ten characters with a leading 5. For example, "5001112233" passes,
        // while "05001112233" (11 characters) and "4001112233" fail.
        if (phone.length() == 10 && Character.toString(phone.charAt(0)).equals("5")) {
            isPhoneValid = true;
            tvPhoneWarning.setVisibility(View.GONE);
            etPhone.setSelected(false);
        } else {
            isPhoneValid = false;
            tvPhoneWarning.setVisibility(View.VISIBLE);
            etPhone.setSelected(true);
        }
        updateNextButton();
    }

    private void validateName() {
        // Needs at least two characters; an empty field or a one-letter name shows the warning.
        if (etName.length() > 1) {
            isNameValid = true;
            etName.setSelected(false);
            tvNameWarning.setVisibility(View.GONE);
        } else {
            isNameValid = false;
            etName.setSelected(true);
            tvNameWarning.setVisibility(View.VISIBLE);
        }
        updateNextButton();
    }

    private void validateSurname() {
        // Same rule as the name: two or more characters.
        if (etSurname.length() > 1) {
            tvSurnameWarning.setVisibility(View.GONE);
            isSurnameValid = true;
            etSurname.setSelected(false);
        } else {
            tvSurnameWarning.setVisibility(View.VISIBLE);
            isSurnameValid = false;
            etSurname.setSelected(true);
        }
        updateNextButton();
    }

    static void validateDate(DCOldCustomerDataFragment fragment) {
        // Any text of two or more characters counts. The dd/MM/yyyy text written by setDate is ten
        // characters, so it always satisfies this.
        if (fragment.etDate.length() > 1) {
            fragment.tvDateWarning.setVisibility(View.GONE);
            fragment.isDateValid = true;
            fragment.etDate.setSelected(false);
        } else {
            fragment.tvDateWarning.setVisibility(View.VISIBLE);
            fragment.isDateValid = false;
            fragment.etDate.setSelected(true);
        }
        fragment.updateNextButton();
    }

    private void showDatePicker() {
        // The picker opens on today's date but allows only dates from 120 years ago up to 18 years
        // ago. Both limits are computed on clones, so the base calendar is left unchanged.
        final Calendar calendar = Calendar.getInstance();

        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DATE);

        Calendar minYear = (Calendar) calendar.clone();
        minYear.add(Calendar.YEAR, -120);

        Calendar maxYear = (Calendar) calendar.clone();
        maxYear.add(Calendar.YEAR, -18);

        DatePickerDialog dialog = new DatePickerDialog(this.getContext(), new DateSetListener(this, 1), year, month, day);
        dialog.getDatePicker().setMinDate(minYear.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(maxYear.getTimeInMillis());
        dialog.show();
    }

    // Stores the date as yyyy-MM-dd for the request and shows it as dd/MM/yyyy
    public static void setDate(DCOldCustomerDataFragment fragment, final int year, final int month, final int day) {
        StringBuilder birthDay = new StringBuilder();
        // Day and month are zero-padded to two digits. Calendar months are zero-based, so one is
        // added to the month before padding.
        if (day < 10)
            birthDay.append("0").append(day);
        else
            birthDay.append(day).append("");

        StringBuilder birthMonth;
        int pureMonth = month + 1;
        if (pureMonth < 10)
            birthMonth = new StringBuilder().append("0").append(pureMonth);
        else
            birthMonth = new StringBuilder().append(pureMonth).append("");

        String birthYear = year + "";

        // For example, year 1990, month 0 and day 5 give birthDate "1990-01-05" and field text
        // "05/01/1990".
        StringBuilder sb = new StringBuilder();
        sb.append(birthYear)
                .append("-")
                .append(birthMonth)
                .append("-")
                .append(birthDay);
        fragment.birthDate = sb.toString();

        // Setting the text fires the text watcher attached to etDate in onViewCreated, just as
        // typing would.
        fragment.etDate.setText(new StringBuilder()
                .append(birthDay)
                .append("/")
                .append(birthMonth)
                .append("/")
                .append(birthYear)
                .toString());
    }

    public static void openNewCustomerSlider(DCOldCustomerDataFragment fragment, Dialog dialog) {
        // Dismisses the validation dialog before navigating, using the same tag as every other
        // navigation in this fragment.
        dialog.dismiss();
        fragment.mActivity.navigateTo(new DCNewCustomerSliderFragment(),
                "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    public static void onPhoneNumberChanged(DCOldCustomerDataFragment fragment, String phone) {
        // Stores the digits first so later checks and the request use them. A partial number, such
        // as "500", marks the phone invalid without showing a warning. At ten digits validatePhone
        // runs and may warn, and clearing the field hides any warning and selected state.
        fragment.phone = phone;
        if (phone.length() == 10) {
            fragment.validatePhone();
        } else {
            fragment.isPhoneValid = false;
            fragment.updateNextButton();
        }
        if (fragment.phone.length() == 0) {
            fragment.etPhone.setSelected(false);
            fragment.tvPhoneWarning.setVisibility(View.GONE);
        }
    }

    // Either continues to SMS confirmation or explains why the customer can not go on
    static void handleSearchResult(DCOldCustomerDataFragment fragment, DigitalCustomerSearchResult response) {
        // The response is read as a map: "error", "musteri", "gsm" and "uye" are cast to Boolean
        // and "message" to String.
        Boolean error = (Boolean) response.get("error");
        Boolean isCustomer = (Boolean) response.get("musteri");
        Boolean isGsmMatched = (Boolean) response.get("gsm");
        Boolean isMember = (Boolean) response.get("uye");
        String message = (String) response.get("message");
        // When there is no error: a non-customer gets code 1, a customer whose phone does not
        // match gets code 2, and an existing member gets code 3. Only a customer with a matching
        // phone who is not yet a member proceeds. On error, a message containing the phrase below
        // gets code 4 with that message shown; any other error gets code 0.
        if (!error) {
            if (isCustomer) {
                if (isGsmMatched) {
                    if (!isMember) {
                        // Builds the create request from the form fields and birthDate, with the
                        // email and meslek fields sent as empty strings.
                        CreateDigitalCustomerRequestMode mode = new CreateDigitalCustomerRequestMode();
                        mode.setTckn(fragment.etTcNumber.getText().toString());
                        mode.setAd(fragment.etName.getText().toString());
                        mode.setSoyad(fragment.etSurname.getText().toString());
                        mode.setDogumTarih(fragment.birthDate);
                        mode.setEmail("");
                        mode.setGsmno(fragment.phone);
                        mode.setMeslek("");
                        // Passes the formatted text from etPhone and the digit-only phone
                        // separately, followed by the request object.
                        fragment.mActivity.navigateTo(DCSMSConfirmationFragment.newInstance(fragment.etPhone.getText().toString(),
                                fragment.phone, mode, Boolean.TRUE, null),
                                "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                    } else {
                        fragment.showValidationDialog(3, "");
                    }
                } else {
                    fragment.showValidationDialog(2, "");
                }
            } else {
                fragment.showValidationDialog(1, "");
            }
        } else if (message != null && message.contains("kimlik bilgileriniz uyu\u015fmamaktad\u0131r")) {
            fragment.showValidationDialog(4, message);
        } else {
            fragment.showValidationDialog(0, "");
        }
    }

    public static void onTcNumberFocusChanged(DCOldCustomerDataFragment fragment, boolean hasFocus) {
        // Runs validation only when focus is lost, so the warning appears when the user leaves the
        // field rather than while typing.
        if (!hasFocus) {
            fragment.validateTcNumber();
        }
    }

    public static void openLogin(DCOldCustomerDataFragment fragment, Dialog dialog) {
        dialog.dismiss();
        Fragment loginFragment = new LoginFragment();
        Bundle bundle = new Bundle();
        // Passes the digit-only phone and the identity number to LoginFragment under the keys
        // "Phone" and "TcNumber".
        bundle.putString("Phone", fragment.phone);
        bundle.putString("TcNumber", fragment.etTcNumber.getText().toString());
        loginFragment.setArguments(bundle);
        fragment.mActivity.navigateTo(loginFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    public static void openForgotPassword(DCOldCustomerDataFragment fragment, Dialog dialog) {
        dialog.dismiss();
        Fragment forgotPasswordFragment = new ForgotPasswordFragment();
        Bundle bundle = new Bundle();
        // ForgotPasswordFragment receives login type 1, with the identity number under the key
        // "AccountNo".
        bundle.putInt("LoginType", 1);
        bundle.putString("Phone", fragment.phone);
        bundle.putString("AccountNo", fragment.etTcNumber.getText().toString());
        forgotPasswordFragment.setArguments(bundle);
        fragment.mActivity.navigateTo(forgotPasswordFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    public static void onPhoneFocusChanged(DCOldCustomerDataFragment fragment, boolean hasFocus) {
        if (!hasFocus) {
            fragment.validatePhone();
        }
    }

    public static boolean onTcNumberEditorAction(DCOldCustomerDataFragment fragment, int actionId) {
        // The date picker opens on the next action whether or not the identity number is valid.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            fragment.showDatePicker();
        }
        // Returning true consumes the action. With an invalid identity number, default handling
        // such as moving focus on is blocked; with a valid one the method returns false and
        // default handling continues.
        return !fragment.isTcNumberValid;
    }

    public static void onNameFocusChanged(DCOldCustomerDataFragment fragment, boolean hasFocus) {
        if (!hasFocus) {
            fragment.validateName();
        }
    }

    public static void onSurnameFocusChanged(DCOldCustomerDataFragment fragment, boolean hasFocus) {
        if (!hasFocus) {
            fragment.validateSurname();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            // The progress dialog is shown before the request is sent. Next is clickable only when
            // updateNextButton has enabled it, so the request uses input that passed every check.
            showProgress(true);
            DigitalCustomerSearchRequest request = new DigitalCustomerSearchRequest();
            request.tcNumber = etTcNumber.getText().toString();
            request.phone = phone;
            request.birthDate = birthDate;

            digitalChannelsService.getSearch(request, new DataRequestCallback(this));
        }

        // The id checks are separate if statements; a clicked view matches at most one of them.
        if (v.getId() == R.id.btn_cancel) {
            mActivity.popFragment(true);
        }
        if (v.getId() == R.id.iv_tc_number_info) {
            // Toggles the info panel and swaps the icon to match, while the close button always
            // hides the panel and restores info_3x.
            if (rlTcNumberInfoContainer.getVisibility() == View.VISIBLE) {
                rlTcNumberInfoContainer.setVisibility(View.GONE);
                ivTcNumberInfo.setImageResource(R.drawable.info_3x);
            } else {
                rlTcNumberInfoContainer.setVisibility(View.VISIBLE);
                ivTcNumberInfo.setImageResource(R.drawable.info_icon);
            }
        }
        if (v.getId() == R.id.btn_tc_number_info_close) {
            rlTcNumberInfoContainer.setVisibility(View.GONE);
            ivTcNumberInfo.setImageResource(R.drawable.info_3x);
        }
        if (v.getId() == R.id.et_date) {
            showDatePicker();
        }
    }


    public final void showProgress(boolean show) {
        // Built on first use and not cancellable by the user. It is not shown again if already
        // showing, so repeated calls do not stack, and showProgress(false) dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(requireContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.progress_text));
        }
        if (show) {
            if (!progressDialog.isShowing())
                progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Codes 0 and 2 show the call-centre layout, and code 1 shows the register button. Code 3 uses
     * the success icon with forgot-password and login buttons, and code 4 shows the server message
     * and restyles the close button. Any other code leaves the layout's defaults.
     */
    private void showValidationDialog(int code, String message) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.item_digital_channels_old_customer_search);
        // The dialog fills the screen, its background is transparent, and touching outside it does
        // not cancel it.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView topIcon = (ImageView) dialog.getWindow().findViewById(R.id.topIcon);
        TextView titleTextView = (TextView) dialog.getWindow().findViewById(R.id.title);
        TextView subTitleTextView = (TextView) dialog.getWindow().findViewById(R.id.subTitle);
        ConstraintLayout layoutCallCenter = (ConstraintLayout) dialog.getWindow().findViewById(R.id.layoutCallCenter);
        Button btnCallCenter = (Button) dialog.getWindow().findViewById(R.id.btnCallCenter);
        Button btnRegister = (Button) dialog.getWindow().findViewById(R.id.btnRegister);
        Button btnForgotPassword = (Button) dialog.getWindow().findViewById(R.id.btnForgotPassword);
        Button btnLogin = (Button) dialog.getWindow().findViewById(R.id.btnLogin);
        Button btnClose = (Button) dialog.getWindow().findViewById(R.id.btnClose);

        if (code == 0) {
            topIcon.setImageResource(R.drawable.dg_search_warning_icon);
            titleTextView.setText(getText(R.string.digital_channels_old_customer_search_not_match_title));
            subTitleTextView.setText(getText(R.string.digital_channels_old_customer_search_case_1_text));

            layoutCallCenter.setVisibility(View.VISIBLE);
        }
        if (code == 1) {
            topIcon.setImageResource(R.drawable.dg_search_warning_icon);
            titleTextView.setText(getText(R.string.digital_channels_old_customer_search_not_match_title));
            subTitleTextView.setText(getText(R.string.digital_channels_old_customer_search_case_3_text));

            btnRegister.setVisibility(View.VISIBLE);
        }
        if (code == 2) {
            topIcon.setImageResource(R.drawable.dg_search_warning_icon);
            titleTextView.setText(getText(R.string.digital_channels_old_customer_search_not_match_title));
            subTitleTextView.setText(getText(R.string.digital_channels_old_customer_search_case_2_text));

            layoutCallCenter.setVisibility(View.VISIBLE);
        }
        if (code == 3) {
            topIcon.setImageResource(R.drawable.dg_search_success_icon);
            titleTextView.setText(getText(R.string.digital_channels_old_customer_search_already_customer_title));
            subTitleTextView.setText(getText(R.string.digital_channels_old_customer_search_case_4_text));

            btnForgotPassword.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.VISIBLE);
        }
        if (code == 4) {
            topIcon.setImageResource(R.drawable.dg_search_warning_icon);
            titleTextView.setText(getText(R.string.digital_channels_old_customer_search_not_match_title));
            subTitleTextView.setText(message);

            btnClose.setBackgroundResource(R.drawable.appointment_success_button_background);
            btnClose.setTextColor(getResources().getColor(R.color.color_white));
        }

        // Listeners are attached to every action button whatever the code; the index tells
        // DialogActionListener which button it serves.
        btnCallCenter.setOnClickListener(new DialogActionListener(this, dialog, 0));
        btnRegister.setOnClickListener(new DialogActionListener(this, dialog, 1));
        btnForgotPassword.setOnClickListener(new DialogActionListener(this, dialog, 2));
        btnLogin.setOnClickListener(new DialogActionListener(this, dialog, 3));
        btnClose.setOnClickListener(new DialogDismissListener(dialog, 3));

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The invalidate helpers below only clear a flag, without refreshing the button or warning, so
     * updateNextButton must run afterwards for the change to show.
     */
    static void invalidateDate(DCOldCustomerDataFragment fragment) {
        fragment.isDateValid = false;
    }

    static void invalidateSurname(DCOldCustomerDataFragment fragment) {
        fragment.isSurnameValid = false;
    }

    static void invalidateName(DCOldCustomerDataFragment fragment) {
        fragment.isNameValid = false;
    }

    static void invalidateTcNumber(DCOldCustomerDataFragment fragment) {
        fragment.isTcNumberValid = false;
    }

    /**
     * Static wrappers that let outside callers reach the private validators, each of which also
     * refreshes the next button.
     */
    static void runSurnameValidation(DCOldCustomerDataFragment fragment) {
        fragment.validateSurname();
    }

    static void runNameValidation(DCOldCustomerDataFragment fragment) {
        fragment.validateName();
    }

    static void runTcNumberValidation(DCOldCustomerDataFragment fragment) {
        fragment.validateTcNumber();
    }
}
