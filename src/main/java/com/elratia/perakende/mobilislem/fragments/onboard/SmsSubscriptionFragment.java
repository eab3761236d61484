/*
 * Runs the SMS confirmation step of a subscription: it shows the stored phone number in digit
 * groups, asks AppointmentService to send a code, counts down while the code may be entered, and
 * submits the code inside completeModel to finish the subscription. kdvList, completeModel and
 * contractInfo come from the arguments Bundle and are forwarded to SubscriptionSummaryFragment
 * when completion succeeds. Clicks start requests whose two RequestCallback fields toggle the
 * buttons, the code field and the shared progress dialog, while TimeoutTimer calls back into
 * onTick2 and onFinished. onCreate and onCreateView must run before any click, since they build
 * the progress dialog and the timer.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import butterknife.BindView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.TimeoutTimer;
import com.elratia.perakende.mobilislem.utils.TypefaceSpan2;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class SmsSubscriptionFragment extends BaseFragment implements View.OnClickListener, TimeoutTimer.TimeoutListener {
    /**
     * Read from the arguments in onViewCreated and put back into a Bundle on success, so the
     * runtime list must be Serializable or the cast there throws ClassCastException.
     */
    public List<OnboardSerializableData> kdvList;

    public ContractInfo contractInfo;
    public CompleteModel completeModel;
    @BindView(R.id.textSmsConfirmationInfo)
    TextView smsConfirmationInfo;
    @BindView(R.id.textEnterConfirmationCode)
    TextView enterConfirmationCode;
    @BindView(R.id.buttonSendConfirmationCode)
    Button sendActivationSms;
    @BindView(R.id.buttonContinue)
    Button buttonContinue;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.textEstimatedTime)
    TextView estimatedTime;
    @BindView(R.id.etConfirmationCode)
    EditText confirmationCode;
    @Inject
    AppDataStore preferences;
    @Inject
    AppointmentService appointmentService;
    /**
     * A new timer is made for each view in onCreateView; it is started only by a successful SMS
     * send and cancelled on send error, on view setup and when it finishes.
     */
    TimeoutTimer countdownTimer;
    private ProgressDialog progressDialog;
    /**
     * Read and written only through the static accessors at the end of the class.
     */
    private String pendingSmsCode = "";
    /**
     * Goes true on a successful send and false when the countdown finishes; allowSmsSend can also
     * set it back to true.
     */
    private boolean smsSendAllowed = true;
    /**
     * Set by Cancel while the fragment is still added, so a late SMS success leaves the timer
     * stopped and the code field locked.
     */
    private boolean cancelRequested = false;
    /**
     * Callback for the send-SMS request; isActive reports whether the fragment is still added to
     * its activity.
     */
    private RequestCallback<ResponseModel<ResultModel<SendSmsResponseModel>>> smsCallback = new RequestCallback<ResponseModel<ResultModel<SendSmsResponseModel>>>() {
        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onRequestStart() {


        }

        @Override
        public void onResult(ResponseModel<ResultModel<SendSmsResponseModel>> result) {
            Log.e("fff", "SUCCESSSSS SMS");


            // A Cancel pressed while the request was in flight leaves the screen untouched.
            if (!cancelRequested) {
                //success here
                smsSendAllowed = true;
                // The code field is unlocked together with the timer start; onFinished locks it
                // again when time runs out, and the send button stays disabled until then.
                countdownTimer.start();
                getProgressDialog(SmsSubscriptionFragment.this).hide();
                confirmationCode.setEnabled(true);
                confirmationCode.setBackground(getResources().getDrawable(R.drawable.layer_list_edittext_background_bold_bordered));
                enterConfirmationCode.setTextColor(getResources().getColor(R.color.black));
                estimatedTime.setVisibility(View.VISIBLE);
            }


        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<SendSmsResponseModel>> result) {
            Log.e("fff", "ERRORRR SMS");
            // Stops any countdown left running from an earlier successful send.
            if (countdownTimer != null) countdownTimer.cancel();

            String errorMessage = "";
            if (!result.getErrorMessage().equals("")) {
                errorMessage = result.getErrorMessage();
            } else {

                errorMessage = result.getErrorMessage();
            }
            // Shows the server's error text in a message dialog with a close button.
            DialogUtils.showMessage(SmsSubscriptionFragment.this.getContext(), errorMessage, getString(R.string.action_close));
            getProgressDialog(SmsSubscriptionFragment.this).hide();
            // Restores the send button to its initial label and enabled look so a new request can
            // be made.
            sendActivationSms.setEnabled(true);
            sendActivationSms.setText(R.string.action_send_confirmation_code);
            sendActivationSms.setBackground(getResources().getDrawable(R.drawable.appointment_success_button_background));

        }

        @Override
        public void onError(Throwable t) {
            // A transport failure shows no message; it only hides the progress dialog and
            // re-enables sending.
            getProgressDialog(SmsSubscriptionFragment.this).hide();
            sendActivationSms.setEnabled(true);
            sendActivationSms.setText(R.string.action_send_confirmation_code);
            sendActivationSms.setBackground(getResources().getDrawable(R.drawable.appointment_success_button_background));
        }

        @Override
        public void onRequestFinish() {

        }
    };

    /**
     * Shows the message in a dialog whose OK button dismisses it; completeCallback uses it when a
     * failed completion response has no result body.
     */
    public void showErrorDialog(String message) {
        final Dialog dialog = new Dialog(getActivity());
        TextView text = (TextView) android.support.v4.media.a_2.layoutDialog(dialog, R.layout.subscription_error_dialog, -1, -1, R.id.txtAlert);
        text.setText(message);
        Button dialogButton = (Button) dialog.findViewById(R.id.buttonOk);
        dialogButton.setOnClickListener(new ErrorDialogDismissListener(dialog));
        // Half-transparent window background; outside taps are ignored, leaving OK or the back key
        // to close the dialog.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_half);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Callback for the completion request started by Continue: success moves to the summary
     * screen, while an error or a failure re-enables Continue.
     */
    private RequestCallback completeCallback = new RequestCallback() {
        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onRequestStart() {


        }

        @Override
        public void onResult(Object result) {
            Log.e("fff", "SUCCESSSSS");

            getProgressDialog(SmsSubscriptionFragment.this).hide();
            // Clears the selected state that the error path may have set on the code field.
            confirmationCode.setSelected(false);

            // Forwards all three arguments; completeModel now also carries the SMS code and sign
            // type set in onClick.
            Bundle bundle = new Bundle();
            bundle.putSerializable("completeModel", completeModel);
            bundle.putSerializable("contractInfo", contractInfo);
            bundle.putSerializable("kdvList", (Serializable) kdvList);


            Fragment fragment = new SubscriptionSummaryFragment();
            fragment.setArguments(bundle);
            SmsSubscriptionFragment.this.mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_SMSSUBSCRIPTION_COMPLETEFRAGMENT", true);
        }

        @Override
        public void onErrorResult(Object o) {
            ResponseModel result = (ResponseModel) o;
            Log.e("ggg", "ERRORRRR");
            String errorMessage = "";
            Log.e("ggg", "abonelik error");
            // Continue is re-enabled first so the user can correct the code and retry whatever the
            // error turns out to be.
            buttonContinue.setEnabled(true);
            buttonContinue.setBackground(getResources().getDrawable(R.drawable.appointment_success_button_background));
            getProgressDialog(SmsSubscriptionFragment.this).hide();
            ResultModel resultModel = (ResultModel) result.getResult();
            try {
                // A result body carries the server's explanation and goes to a plain message
                // dialog; otherwise the response-level error text goes to the custom error dialog
                // and the code field is marked selected.
                if (resultModel != null) {
                    errorMessage = resultModel.getMessage();
                    DialogUtils.showMessage(SmsSubscriptionFragment.this.getContext(), errorMessage, getString(R.string.action_close));
                    confirmationCode.setSelected(false);
                } else {
                    errorMessage = result.getErrorMessage();
                    if (!result.getErrorMessage().equals("")) {
                        errorMessage = result.getErrorMessage();
                    } else {

                        errorMessage = result.getErrorMessage();
                    }
                    showErrorDialog(errorMessage);
                    confirmationCode.setSelected(true);
                }

            } catch (Exception ex) {
                // Exceptions while showing the message are only logged, leaving the buttons
                // already restored above.
                Log.e("ggg", String.valueOf(ex.getMessage()));
            }

        }

        @Override
        public void onError(Throwable t) {
            // On transport failure only the progress dialog and Continue are restored; no message
            // is shown.
            getProgressDialog(SmsSubscriptionFragment.this).hide();
            buttonContinue.setEnabled(true);
            buttonContinue.setBackground(getResources().getDrawable(R.drawable.appointment_success_button_background));
        }

        @Override
        public void onRequestFinish() {

        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
        // The hosting activity must implement AppComponent3 or the cast above throws; injection
        // runs before the progress dialog is built, and that one dialog is shared by both
        // callbacks.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.progress_text));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sms_subscription, container, false);
        // Made per view, with this fragment receiving onTick2 and onFinished.
        countdownTimer = new TimeoutTimer(this);
        return view;
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must not be null; a missing key only leaves the field null, which the
        // success path and Continue use later.
        kdvList = (List<OnboardSerializableData>) SmsSubscriptionFragment.this.getArguments().getSerializable("kdvList");
        completeModel = (CompleteModel) SmsSubscriptionFragment.this.getArguments().getSerializable("completeModel");
        contractInfo = (ContractInfo) SmsSubscriptionFragment.this.getArguments().getSerializable("contractInfo");

        // Needs a phone number of at least ten characters or substring throws; the first six and
        // next four characters are grouped separately.
        String aboneNumara = preferences.getMobilePhoneNumber().toString().substring(0, 6);
        String smsDoğrulama = preferences.getMobilePhoneNumber().toString().substring(6, 10);


        // The \G lookbehind splits after every third character, and every second one in the next
        // line: for 1234567890, 123456 gives 123 and 456, and 7890 gives 78 and 90.
        String[] ayir = aboneNumara.split("(?<=\\G.{3})");
        String[] ayir2 = smsDoğrulama.split("(?<=\\G.{2})");
        String aboneNo = "";
        for (int i = 0; i < ayir.length; i++) {
            aboneNo += ayir[i] + " ";
        }

        String smsDogrulamaNo = "";
        for (int i = 0; i < ayir2.length; i++) {
            smsDogrulamaNo += ayir2[i] + " ";

        }

        // Each group keeps a trailing space, so the example yields "123 456 78 90 " including a
        // final space.
        String text = aboneNo + smsDogrulamaNo;


        final String str = getString(R.string.discharge_sms_confirmation_info, text);

        SpannableStringBuilder ssb = new SpannableStringBuilder(str);

        Typeface typeface = mActivity.boldTypeface;

        // Bolds the first text.length() characters of the formatted message with the activity's
        // bold typeface.
        ssb.setSpan(new TypefaceSpan2(typeface), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        smsConfirmationInfo.setText(ssb);
        sendActivationSms.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);
        buttonContinue.setOnClickListener(this);

        // Idle state: only sending is possible, and the code field, Continue and the countdown
        // label stay disabled, dimmed or hidden until an SMS is sent.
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

        // Cancels the timer so no countdown runs over the idle state just set.
        if (countdownTimer != null) countdownTimer.cancel();

        // Added after setText("") above, so that reset is not seen by the watcher.
        confirmationCode.addTextChangedListener(new ConfirmationCodeTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonSendConfirmationCode:
                // The button switches to its resend label and stays locked until the request fails
                // or the countdown ends; cancelRequested is cleared so this request's success
                // updates the screen.
                sendActivationSms.setText(R.string.action_send_confirmation_code_again);
                sendActivationSms.setBackground(getResources().getDrawable(R.drawable.appointment_point_disable_button));
                sendActivationSms.setEnabled(false);
                progressDialog.show();
                cancelRequested = false;
                appointmentService.sendSms_(smsCallback);
                break;
            case R.id.buttonCancel:
                // Pops this screen first; if the fragment is still added afterwards,
                // cancelRequested makes an in-flight SMS success skip its screen updates.
                mActivity.popFragment(true);
                progressDialog.hide();
                if (smsCallback.isActive())
                    cancelRequested = true;
                else
                    cancelRequested = false;
                break;

            case R.id.buttonContinue:

                // Spaces are stripped from the typed code, so 12 34 becomes 1234, before it is
                // stored in completeModel together with the fixed sign type.
                completeModel.setSmsCode(confirmationCode.getText().toString().replaceAll(" ", ""));
                getProgressDialog(this).show();
                // Continue stays locked until completeCallback reports an error result or a
                // failure.
                buttonContinue.setEnabled(false);
                buttonContinue.setBackground(getResources().getDrawable(R.drawable.appointment_point_disable_button));
                completeModel.setSignType("MES");
                appointmentService.completeSubscription(completeModel, completeCallback);
                break;
        }
    }

    @Override
    public void onTick2(long millisUntilFinished) {
        // Returns early once the fragment is gone, since getString and getResources need an
        // attached fragment.
        if (!isAdded() || isDetached()) return;
        // Milliseconds are truncated to whole seconds: 59999 shows as 59.
        int timeInSeconds = (int) (millisUntilFinished / 1000);
        String estimatedTimeStr = getString(R.string.discharge_sms_confirmation_estimated_time, String.valueOf(timeInSeconds));

        SpannableStringBuilder ssb = new SpannableStringBuilder(estimatedTimeStr);
        // set text color differently for time piece
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appointment_text_color)), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The two spans cover characters 0 to 11 and 12 to the end, so the formatted text must be
        // at least 12 characters long or setSpan throws.
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 12, estimatedTimeStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        estimatedTime.setText(ssb);
    }

    /**
     * On expiry the code can no longer be entered: sending is re-enabled under the resend label,
     * and the code field and Continue are cleared, locked and dimmed.
     */
    @Override
    public void onFinished() {
        if (!isAdded() || isDetached()) return;
        if (!isDetached())
            countdownTimer.cancel();
        // Stays false until a successful send or allowSmsSend sets it back to true.
        smsSendAllowed = false;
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
        confirmationCode.setSelected(false);

    }


    /**
     * Intercepts back with a confirm dialog: No only dismisses it, Yes pops three fragments and
     * then dismisses it, and true is returned whatever the choice.
     */
    @Override
    public boolean handleBackPressed() {
        final Dialog dialog = new Dialog(getActivity());
        Button buttonNo = (Button) android.support.v4.media.a_2.layoutDialog(dialog, R.layout.back_close_dialog, -1, -1, R.id.buttonNo);
        Button buttonYes = (Button) dialog.findViewById(R.id.buttonYes);
        buttonNo.setOnClickListener(new DialogDismissListener(dialog));
        buttonYes.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {
                SmsSubscriptionFragment.this.mActivity.popFragment(true);
                SmsSubscriptionFragment.this.mActivity.popFragment(true);
                SmsSubscriptionFragment.this.mActivity.popFragment(true);
                dialog.dismiss();
            }
        });
        dialog.getWindow().

                setBackgroundDrawableResource(R.color.transparent_half);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return true;
    }

    /**
     * Package-level static accessors expose private state; the anonymous callbacks above reach the
     * progress dialog through getProgressDialog.
     */
    static boolean isCancelRequested(SmsSubscriptionFragment fragment) {
        return fragment.cancelRequested;
    }

    static ProgressDialog getProgressDialog(SmsSubscriptionFragment fragment) {
        return fragment.progressDialog;
    }

    static String getPendingSmsCode(SmsSubscriptionFragment fragment) {
        return fragment.pendingSmsCode;
    }

    static boolean isSmsSendAllowed(SmsSubscriptionFragment fragment) {
        return fragment.smsSendAllowed;
    }

    static void setPendingSmsCode(SmsSubscriptionFragment fragment, String pendingSmsCode) {
        fragment.pendingSmsCode = pendingSmsCode;
    }

    /**
     * Sets the send flag back to true without a new SMS request.
     */
    static void allowSmsSend(SmsSubscriptionFragment fragment) {
        fragment.smsSendAllowed = true;
    }

}
