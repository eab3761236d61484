/*
 * Runs the SMS check step of a digital-channel customer sign-up. It sends an activation SMS,
 * counts down with a TimeoutTimer, checks the code the user enters and then creates the customer.
 * Control moves through a chain of callbacks: the send button calls customerSendActivationSms, and
 * on success the timer starts and the code field unlocks; the continue button calls
 * validateSmsCode, and a true result leads to createDigitalCustomer. For a new customer, creation
 * then starts two file uploads that share one callback, and the summary opens once both have
 * answered; an existing customer goes straight to the summary. The progress dialog, the cancelled
 * flag and the upload counters are state that all these callbacks share.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer.DCOldCustomerSumaryFragment;
import com.elratia.perakende.mobilislem.nmodel.CreateDigitalCustomerRequestMode;
import com.elratia.perakende.mobilislem.nmodel.CreateDigitalCustomerResponseModel;
import com.elratia.perakende.mobilislem.nmodel.DCSendSingleFileRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.SendFileBase64Model;
import com.elratia.perakende.mobilislem.rest.services.DischargeService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;
import com.elratia.perakende.mobilislem.utils.TimeoutTimer;
import com.elratia.perakende.mobilislem.utils.TypefaceSpan2;

import app.network.RequestCallback;

import javax.inject.Inject;

/**
 * Listens to its own buttons as the click handler and to its TimeoutTimer for ticks and expiry.
 */
public class DCSMSConfirmationFragment extends BaseFragment implements View.OnClickListener, TimeoutTimer.TimeoutListener {

    @BindView(R.id.textSmsConfirmationInfo)
    TextView smsConfirmationInfo;
    @BindView(R.id.buttonSendConfirmationCode)
    Button sendActivationSms;
    @BindView(R.id.buttonContinue)
    Button buttonContinue;
    @BindView(R.id.etConfirmationCode)
    EditText confirmationCode;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.textEstimatedTime)
    TextView estimatedTime;

    @BindView(R.id.textConfirmationWarning)
    TextView confirmationSmsWarning;
    @BindView(R.id.textEnterConfirmationCode)
    TextView enterConfirmationCode;

    @BindView(R.id.imageView3)
    ImageView stepProgressIv;

    /**
     * Filled by the onHostReady call in onCreateView, so no button may reach the service before
     * the view has been created.
     */
    @Inject
    DischargeService dischargeService;

    /**
     * Created in onViewCreated with this fragment as listener; it is only started by a successful
     * SMS send and is cancelled on send errors and on expiry.
     */
    TimeoutTimer countDownTimer;

    private String phoneNumber;
    private String maskedPhoneNumber;
    private ProgressDialog progressDialog;
    private CreateDigitalCustomerRequestMode createRequest;

    /**
     * Counts upload responses with status 200 during sendFiles; a final value of 2 means both
     * files arrived, which suppresses the missing-documents warning.
     */
    private int retryCount = 0;
    String lastSentCode = "";
    private SendFileBase64Model fileBase64Model;
    /**
     * Set true when an SMS is sent successfully and false when the countdown runs out.
     */
    boolean canResend = true;
    private CreateDigitalCustomerResponseModel customerResponse;
    /**
     * When true at the moment a send-SMS result arrives, that result is ignored, so a screen the
     * user has left is not updated.
     */
    private boolean cancelled = false;
    /**
     * Read from the arguments; it picks the step image, the flag sent with the SMS request and
     * whether files are uploaded after creation.
     */
    private boolean isOldCustomer = false;

    public boolean isLoading = false;

    /**
     * Despite its name, this flag marks that the first of the two upload responses has arrived;
     * sendFileCallback uses it to act only on the second one.
     */
    private boolean errorOccurred = false;


    /**
     * Handles the result of checking the entered code.
     */
    private final RequestCallback<ResponseModel> validateCallback = new RequestCallback<ResponseModel>() {
        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onRequestStart() {

        }

        @Override
        public void onRequestFinish() {

        }

        @Override
        public void onError(Throwable e) {
            showProgress(false);
        }

        @Override
        public void onResult(ResponseModel responseModel) {
            // A 200 status with a true result creates the customer. A 200 with a false result
            // clicks the send button in code, which resends the SMS through onClick and keeps the
            // progress dialog up. Any other status shows the server message and hides the progress
            // dialog.
            if (responseModel.getStatusCode() == 200) {
                if( (boolean) responseModel.getResult() == true ){
                    createCustomer();
                }
                else {
                    sendActivationSms.performClick();
                }
            } else {
                DialogUtils.showMessage(getContext(), responseModel.getErrorMessage(), getString(R.string.action_close));
                showProgress(false);
            }
        }

        @Override
        public void onErrorResult(ResponseModel responseModel) {
            showProgress(false);
            DialogUtils.showMessage(getContext(), responseModel.getErrorMessage(), getString(R.string.action_close));
        }
    };

    /**
     * Handles the activation SMS request; both failure paths undo the disabled, greyed send button
     * set in onClick so the user can try again.
     */
    private final RequestCallback sendSmsCallback = new RequestCallback() {

        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onRequestStart() {

        }

        @Override
        public void onRequestFinish() {

        }

        @Override
        public void onError(Throwable e) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            showProgress(false);
            sendActivationSms.setEnabled(true);
            sendActivationSms.setText(R.string.action_send_confirmation_code);
            sendActivationSms.setBackground(getResources().getDrawable(R.drawable.appointment_success_button_background));
        }

        @Override
        public void onResult(Object o) {
            // Starts the countdown and enables the code field only if the user has not pressed
            // cancel since the request went out.
            if (!cancelled) {
                canResend = true;
                countDownTimer.start();
                showProgress(false);
                confirmationCode.setEnabled(true);
                confirmationCode.setBackground(getResources().getDrawable(R.drawable.layer_list_edittext_background_bold_bordered));
                enterConfirmationCode.setTextColor(getResources().getColor(R.color.black));
                estimatedTime.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onErrorResult(Object o) {
            // The error payload is cast to ResponseModel, so this path expects the service to
            // deliver that type here.
            ResponseModel model = (ResponseModel) o;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            DialogUtils.showMessage(getContext(), model.getErrorMessage(), getString(R.string.action_close));
            showProgress(false);
            sendActivationSms.setEnabled(true);
            sendActivationSms.setText(R.string.action_send_confirmation_code);
            sendActivationSms.setBackground(getResources().getDrawable(R.drawable.appointment_success_button_background));
        }
    };



    /**
     * Handles customer creation; on success it stores the response, which the upload callback and
     * openSummary later pass to the summary screen.
     */
    private final RequestCallback<ResponseModel<CreateDigitalCustomerResponseModel>> createCustomerCallback = new RequestCallback() {

        @Override
        public boolean isActive() {
            return false;
        }

        @Override
        public void onRequestStart() {

        }

        @Override
        public void onRequestFinish() {
            showProgress(false);
        }

        @Override
        public void onError(Throwable e) {
            DialogUtils.showMessage(getContext(), "Bir hata oluştu", getString(R.string.action_close));
            showProgress(false);
        }

        @Override
        public void onResult(Object o) {
            ResponseModel<CreateDigitalCustomerResponseModel> responseModel = (ResponseModel<CreateDigitalCustomerResponseModel>) o;
            if (responseModel.getStatusCode() == 200) {
                // The response is enriched with values kept locally: the unmasked phone number
                // goes into the masked-number field, and the identity number comes from the
                // original request.
                customerResponse = responseModel.getResult();
                customerResponse.setMaskedPhoneNumber(phoneNumber);
                customerResponse.setTckn(createRequest.getTckn());

                // Only a new customer uploads the two files; an existing customer goes straight to
                // the summary.
                if (customerResponse.getSuccess()) {
                    if (!isOldCustomer)
                        sendFiles(customerResponse);
                    else {
                        openSummary(customerResponse);
                        showProgress(false);
                    }
                } else {
                    DialogUtils.showMessage(getContext(), customerResponse.getMessage(), getString(R.string.action_close));
                    showProgress(false);
                }

            } else{
                DialogUtils.showMessage(getContext(), responseModel.getErrorMessage(), getString(R.string.action_close));
                showProgress(false);
            }
        }

        @Override
        public void onErrorResult(Object o) {
            ResponseModel responseModel = (ResponseModel) o;
            showProgress(false);
            DialogUtils.showMessage(getContext(), responseModel.getErrorMessage(), getString(R.string.action_close));
        }
    };

    // Shared by both file uploads: the first response only sets the flag, the second one opens the summary
    private final RequestCallback<ResponseModel> sendFileCallback = new RequestCallback() {

        @Override
        public boolean isActive() {
            return false;
        }

        @Override
        public void onRequestStart() {

        }

        @Override
        public void onRequestFinish() {

        }

        // The first failure only flips the flag. If the other upload has already answered, the
        // summary opens with the missing-documents warning.
        @Override
        public void onError(Throwable e) {
            if (errorOccurred) {
                showProgress(false);
                showMissingDocumentsWarning();
                openSummary(customerResponse);
            } else {
                errorOccurred = true;
            }
        }

        @Override
        public void onResult(Object o) {
            ResponseModel responseModel = (ResponseModel) o;

            // Example: if both uploads return 200, the first response sets retryCount to 1 and
            // flips the flag; the second sets retryCount to 2, opens the summary and shows no
            // warning. If one returns another status, retryCount ends at 1, so the error message
            // and the warning both appear.
            if (responseModel.getStatusCode() == 200) {
                retryCount++;
            }
            if (errorOccurred) {
                showProgress(false);
                if(responseModel.getStatusCode() != 200) {
                    DialogUtils.showMessage(getContext(), responseModel.getErrorMessage(), getString(R.string.action_close));
                }
                if (retryCount != 2) {
                    showMissingDocumentsWarning();
                 }
                openSummary(customerResponse);
            } else {
                errorOccurred = true;
            }
        }

        @Override
        public void onErrorResult(Object o) {
            // As with the other paths, the first error response only marks arrival; the second
            // response reports the error and still opens the summary, because the customer record
            // already exists.
            ResponseModel responseModel = (ResponseModel) o;
            if (errorOccurred) {
                showProgress(false);
                DialogUtils.showMessage(getContext(), responseModel.getErrorMessage(), getString(R.string.action_close));
                openSummary(customerResponse);
            } else {
                errorOccurred = true;
            }
        }
    };

    /**
     * The argument keys written here must match those read in onCreate. officialNumber is shown to
     * the user, while maskedPhone is what the SMS and validation requests send.
     */
    public static DCSMSConfirmationFragment newInstance(String officialNumber, String maskedPhone, CreateDigitalCustomerRequestMode createRequest, Boolean isOldCustomer, SendFileBase64Model base64Model) {
        DCSMSConfirmationFragment fragment = new DCSMSConfirmationFragment();

        Bundle args = new Bundle();
        args.putString("phoneNumber", officialNumber);
        args.putString("maskedPhoneNumber", maskedPhone);
        args.putSerializable("createDigitalReqModel", createRequest);
        args.putBoolean("isOldCustomer", isOldCustomer);
        args.putParcelable("base64Model", base64Model);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            phoneNumber = getArguments().getString("phoneNumber");
            maskedPhoneNumber = getArguments().getString("maskedPhoneNumber");
            createRequest = (CreateDigitalCustomerRequestMode) getArguments().getSerializable("createDigitalReqModel");
            isOldCustomer = getArguments().getBoolean("isOldCustomer");
            // The file model is only assigned when present; sendFiles dereferences it, so a
            // new-customer flow needs it in the arguments.
            if (getArguments().getParcelable("base64Model") != null) {
                fileBase64Model = getArguments().getParcelable("base64Model");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_d_c_s_m_s_confirmation, container, false);
        ((BaseActivity) getActivity()).getAppComponent().onHostReady(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shows the step indicator that fits the flow: section 2 for existing customers, section 3
        // for new ones.
        if (isOldCustomer) {
            stepProgressIv.setBackgroundResource(R.drawable.dg_old_customer_section_2);
        } else {
            stepProgressIv.setBackgroundResource(R.drawable.dg_new_customer_section_3);
        }

        // The timer calls back into onTick2 and onFinished on this fragment.
        countDownTimer = new TimeoutTimer(this);

        // The unmasked phone number is put into the info text through the string resource's format
        // argument.
        String text = getString(R.string.discharge_sms_confirmation_info, phoneNumber);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

        // Değiştirilecek bölüm "phoneNumber" ile başlayan kısmın indeksi
        int start = 0;
        // The bold font span covers the first phoneNumber.length() characters, so it only fits the
        // number if the formatted text starts with it; a 10-digit number spans characters 0 to 9.
        int end = phoneNumber.length() ;

        TypefaceSpan2 robotoSlabTypefaceSpan = new TypefaceSpan2(MyApplication.Fonts.hindSemibold);

        // "phoneNumber" kısmını değiştir
        spannableStringBuilder.setSpan(robotoSlabTypefaceSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // TextView'de göster
        smsConfirmationInfo.setText(spannableStringBuilder);

        sendActivationSms.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);
        buttonContinue.setOnClickListener(this);

        // Sets the starting state: sending is allowed, while the code field and continue button
        // stay disabled until an SMS has been sent.
        sendActivationSms.setEnabled(true);
        sendActivationSms.setBackground(getResources().getDrawable(R.drawable.appointment_success_button_background));
        sendActivationSms.setText(getResources().getString(R.string.action_send_confirmation_code));
        confirmationCode.setEnabled(false);
        confirmationCode.setBackground(getResources().getDrawable(R.drawable.layer_list_edittext_background));

        buttonContinue.setEnabled(false);
        buttonContinue.setBackground(getResources().getDrawable(R.drawable.appointment_point_disable_button));

        confirmationCode.setText("");
        estimatedTime.setVisibility(View.INVISIBLE);
        enterConfirmationCode.setTextColor(getResources().getColor(R.color.mystic));

        // Cancels the fresh timer so no countdown runs before a send succeeds.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        confirmationCode.addTextChangedListener(new ConfirmationCodeWatcher(this));

    }



    @Override
    public void onClick(View view) {
        // Sending greys and disables the button and changes its label to "again" at once, so
        // repeated taps cannot start parallel requests. It also clears cancelled so a new result
        // is applied.
        if (view.getId() == R.id.buttonSendConfirmationCode) {
            showProgress(true);

            sendActivationSms.setText(R.string.action_send_confirmation_code_again);
            sendActivationSms.setBackground(getResources().getDrawable(R.drawable.appointment_point_disable_button));

            sendActivationSms.setEnabled(false);
            cancelled = false;

            if (isOldCustomer) {
                // The first argument is "1" for an existing customer and "0" for a new one; the
                // masked number is the one sent.
                dischargeService.customerSendActivationSms("1", maskedPhoneNumber, sendSmsCallback);
            } else {
                dischargeService.customerSendActivationSms("0", maskedPhoneNumber, sendSmsCallback);
            }
        } else if (view.getId() == R.id.buttonCancel) {
            showProgress(false);
            // isActive returns isAdded(), which is true while the fragment is still attached here,
            // so any SMS result still in flight is ignored once the fragment is popped.
            cancelled = sendSmsCallback.isActive();
            mActivity.popFragment(true);
        } else if (view.getId() == R.id.buttonContinue) {
            showProgress(true);
            // requireActivity and requireView throw if the fragment is detached; the catch keeps a
            // failure to hide the keyboard from stopping validation.
            try {
                InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(requireView().getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Spaces are removed from the code before it is sent, so a code typed with separators
            // still matches.
            String code = confirmationCode.getText().toString().replaceAll(" ", "");

            dischargeService.validateSmsCode(code, createRequest.getTckn(), maskedPhoneNumber, validateCallback);
        }
    }

    /**
     * Creates one non-cancelable dialog the first time it is needed and reuses it. isLoading
     * mirrors the last requested state, and show is skipped if the dialog is already visible.
     */
    public void showProgress(boolean showProgress) {
        isLoading = showProgress;

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(requireContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(this.getString(R.string.progress_text));
        }

        if (showProgress) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Runs when the countdown ends: the entered code is cleared and locked, continue is disabled,
     * and sending becomes possible again with the resend label.
     */
    @Override
    public void onFinished() {
        // The timer can fire after the fragment has left its activity; the guard avoids touching
        // views or resources then.
        if (isAdded() && !isDetached()) {
            countDownTimer.cancel();
            canResend = false;
            estimatedTime.setText("");
            sendActivationSms.setEnabled(true);
            buttonContinue.setEnabled(false);

            confirmationCode.setText("");
            confirmationCode.setEnabled(false);
            confirmationCode.setBackground(getResources().getDrawable(R.drawable.layer_list_edittext_background));

            sendActivationSms.setBackground(getResources().getDrawable(R.drawable.appointment_success_button_background));
            sendActivationSms.setText(getResources().getString(R.string.action_send_confirmation_code_again));
            buttonContinue.setBackground(getResources().getDrawable(R.drawable.appointment_point_disable_button));
            enterConfirmationCode.setTextColor(getResources().getColor(R.color.mystic));
            confirmationSmsWarning.setVisibility(View.GONE);

            confirmationCode.setSelected(false);
        }
    }

    @Override
    public void onTick2(long millisUntilFinished) {
        if (isAdded() && !isDetached()) {
            // Seconds are found by integer division, so 59999 ms shows as 59.
            String timeString = getString(R.string.discharge_sms_confirmation_estimated_time, String.valueOf((int) (millisUntilFinished / 1000)));
            SpannableStringBuilder spanString = new SpannableStringBuilder(timeString);
            // Fixed offsets colour characters 0 to 11 and 12 to the end; the formatted text must
            // be at least 12 characters long or setSpan throws.
            spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appointment_text_color)), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 12, timeString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            estimatedTime.setText(spanString);
        }
    }

    /**
     * Called only from validateCallback after the code is confirmed; the result goes to
     * createCustomerCallback.
     */
    private void createCustomer() {
        showProgress(true);
        dischargeService.createDigitalCustomer(createRequest, createCustomerCallback);
    }

    /**
     * Resets the arrival flag before firing both uploads, since both report to the same callback
     * and the summary waits for the second answer.
     */
    private void sendFiles(CreateDigitalCustomerResponseModel model) {
        errorOccurred = false;
        showProgress(true);
        DCSendSingleFileRequestModel sendIdenttityRequestModel = new DCSendSingleFileRequestModel(model.getAktivite(), fileBase64Model.getIdentityFile(), "kimlik");
        DCSendSingleFileRequestModel sendSignedPetitionFileModel = new DCSendSingleFileRequestModel(model.getAktivite(), fileBase64Model.getSignedPetitionFile(), "dilekce");

        dischargeService.sendSingleFile(sendIdenttityRequestModel, sendFileCallback);
        dischargeService.sendSingleFile(sendSignedPetitionFileModel, sendFileCallback);
    }

    /**
     * Clears the fragment stack before navigating, so back navigation cannot return to this
     * confirmation step after the customer has been created.
     */
    private void openSummary(CreateDigitalCustomerResponseModel customerResponse) {
        KeyboardUtils.hideKeyboard(getActivity());
        mActivity.clearFragmentStack();
        Fragment summaryFragment = new DCOldCustomerSumaryFragment();
        Bundle args = new Bundle();
        args.putSerializable("responseModel", customerResponse);
        args.putBoolean("isOldCustomer", isOldCustomer);
        summaryFragment.setArguments(args);
        mActivity.navigateTo(summaryFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_DCOldCustomerSumaryFragment_TAG", true);
    }

    /**
     * Shown when the record was created but not every document upload got a 200 response.
     */
    private void showMissingDocumentsWarning() {
        DialogUtils.showMessage(requireContext(), "Müşteri kaydınız başarıyla tamamlandı; ancak belgeleriniz yükleme sırasında oluşan bir bağlantı hatası sebebiyle tarafımıza ulaşamadı. Lütfen " + "documents@mail.example adresine dilekçe ve özçekim belgelerinizi gönderiniz.", getString(R.string.action_close));
    }
}
