/*
 * Runs the SMS confirmation step of a discharge request: the user asks for a code, types it, and
 * submits the request with it. setupViews puts the screen back into its initial state. A
 * successful code send starts resendTimer and enables code entry. A TextWatcher spaces out the
 * typed characters and enables Continue only at the full length while canRequestCode is true. When
 * the countdown finishes, entry is disabled and canRequestCode becomes false. Continue fills the
 * DischargeRequestModel from the arguments and calls completeDischarge, and on success the static
 * host is asked to show the completed tab.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.AnlageDetailItem;
import com.elratia.perakende.mobilislem.nmodel.DischargeRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.DischargeService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;
import com.elratia.perakende.mobilislem.utils.TimeoutTimer;
import com.elratia.perakende.mobilislem.utils.TypefaceSpan2;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import javax.inject.Inject;

public class DischargeSmsConfirmationFragment extends BaseFragment implements View.OnClickListener, TimeoutTimer.TimeoutListener{

    @Inject
    AppDataStore phoneProvider;
    @Inject
    DischargeService dischargeService;
    /**
     * Static, so every instance shares the host from the most recent newInstance call. It is cast
     * to DischargeApplicationFragment on cancel and on success, so the host passed in must be that
     * class.
     */
    private static DischargeRequestPresenter callbacks;
    @BindView(R.id.textSmsConfirmationInfo)
    TextView smsConfirmationInfo;
    @BindView(R.id.textConfirmationWarning)
    TextView confirmationSmsWarning;
    @BindView(R.id.textEnterConfirmationCode)
    TextView enterConfirmationCode;
    @BindView(R.id.buttonSendConfirmationCode)
    Button sendActivationSms;
    @BindView(R.id.layoutProgress)
    ConstraintLayout progressBar;
    @BindView(R.id.etConfirmationCode)
    EditText confirmationCode;
    @BindView(R.id.textEstimatedTime)
    TextView estimatedTime;
    @BindView(R.id.buttonContinue)
    Button buttonContinue;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    TimeoutTimer resendTimer;
    private DischargeRequestModel dischargeRequest;
    /**
     * Holds the last formatted text so the watcher can ignore the change made by its own setText
     * call, which would otherwise re-enter the watcher indefinitely.
     */
    private String previousCode = "";
    /**
     * Gates the Continue button: it is set true when a code send succeeds and false when the
     * countdown ends, so an expired code can no longer be submitted.
     */
    private boolean canRequestCode = true;
    /**
     * When this is true, a send-code result that arrives later is ignored. Cancel sets it and the
     * send button clears it.
     */
    private boolean resending = false;
    AnlageDetailItem installation;
    
    public DischargeSmsConfirmationFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the host in the static field before the fragment exists. Args must carry
     * "installation" and "discharge", which setupViews and Continue read.
     */
    public static DischargeSmsConfirmationFragment newInstance(DischargeRequestPresenter dischargeHost, Bundle args) {
        callbacks = dischargeHost;
        DischargeSmsConfirmationFragment fragment = new DischargeSmsConfirmationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restores the pre-send state: the send button is enabled, the code field is cleared and
     * disabled, Continue is disabled, the countdown text is hidden, and any running timer is
     * cancelled. Both onViewCreated and Cancel call it.
     */
    private void setupViews() {

        installation = (AnlageDetailItem) getArguments().getSerializable("installation");
        String str = getString(R.string.discharge_sms_confirmation_info, phoneProvider.getMobilePhoneNumber());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        TypefaceSpan2 span2 = new TypefaceSpan2(mActivity.semiboldTypeface);
        // Styles characters from 0 up to the phone number's length, so the formatted info string
        // must begin with the number. A 10-character number styles characters 0 to 10.
        spannableStringBuilder.setSpan(span2, 0, phoneProvider.getMobilePhoneNumber().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        smsConfirmationInfo.setText(spannableStringBuilder);

        sendActivationSms.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);
        buttonContinue.setOnClickListener(this);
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
        if (resendTimer!=null)resendTimer.cancel();


        confirmationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editText = s.toString();
                StringBuilder result = new StringBuilder();
                // Text shorter than two characters is left untouched because it has no gap where a
                // space could go, and this includes the empty text set by the reset paths.
                if (editText.length() < 2) {
                    return;
                }

                // The setText call below fires this watcher again, and this check ends that nested
                // call.
                if (previousCode.equals(editText)){
                    return;

                }
                // show the code with a space between each character
                char[] code = editText.replace(" ","").toCharArray();

                // Spaces are stripped before rejoining, so formatting text that already has spaces
                // produces the same result.
                for(int i=0; i < code.length;i++) {
                    result.append(code[i]);
                    if(i != code.length-1) {
                        result.append(" ");
                    }
                }

                editText = result.toString();

                // Eleven characters means six code characters and five separators. For example,
                // typing 123456 produces "1 2 3 4 5 6", which has length 11 and enables Continue
                // if the countdown is still running.
                if (editText.length() == 11 && canRequestCode) {
                    buttonContinue.setEnabled(true);
                    buttonContinue.setBackground(getResources().getDrawable(R.drawable.appointment_success_button_background));
                } else {
                    buttonContinue.setEnabled(false);
                    buttonContinue.setBackground(getResources().getDrawable(R.drawable.appointment_point_disable_button));
                }

                // This must be assigned before setText, so that the nested watcher call sees equal
                // text and returns.
                previousCode = editText;

                confirmationCode.setText(editText);
                // Puts the cursor back at the end, because setText moves it to the start.
                confirmationCode.setSelection(editText.length());

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discharge_sms_confirmation, container, false);
        ButterKnife.bind(this, view);

        ((BaseActivity) getActivity()).getAppComponent().inject(this);


        // A new timer is created each time the view is created, and its tick and finish callbacks
        // come back to this fragment.
        resendTimer = new TimeoutTimer(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setupViews();
    }

    @Override
    public void onClick(View v) {
        int index = v.getId();
        switch (index) {
            // Disables the send button and shows progress until sendCodeCallback answers. Clearing
            // resending lets that answer update the screen.
            case R.id.buttonSendConfirmationCode:
                sendActivationSms.setText(R.string.action_send_confirmation_code_again);
                sendActivationSms.setBackground(getResources().getDrawable(R.drawable.appointment_point_disable_button));
                sendActivationSms.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                resending = false;
                dischargeService.sendActivationSms("1124", sendCodeCallback);
                break;
            // Switches the host back to the request tab and resets the screen. Because
            // sendCodeCallback.isActive() is isAdded(), resending becomes true whenever the
            // fragment is attached, and a send still in flight is then ignored when it answers.
            case R.id.buttonCancel:
                ((DischargeApplicationFragment) callbacks).showRequestTab();
                setupViews();
                progressBar.setVisibility(View.GONE);
                if (sendCodeCallback.isActive()) resending = true;
                    else resending = false;
                break;
            case R.id.buttonContinue:
                KeyboardUtils.hideKeyboard(getActivity());
                // The request model is read again from the "discharge" argument on each click.
                dischargeRequest = (DischargeRequestModel)getArguments().getSerializable("discharge");

                // only the part of the date before '&' is sent
                final String[] selected_date = dischargeRequest.getTahliyeTarihi().split("&");
                // Without an '&' in the date, split returns the whole string as index 0, so the
                // date is sent unchanged.
                dischargeRequest.setTahliyeTarihi(selected_date[0]);




                // The display spaces are removed so that only the bare code characters are sent.
                dischargeRequest.setSmsCode(confirmationCode.getText().toString().replaceAll(" ", ""));
                dischargeRequest.setAnlage(installation.getAnlage());
                dischargeRequest.setBuag(installation.getBuag());

                // The re-enabling happens in onError and onErrorResult below.
                progressBar.setVisibility(View.VISIBLE);
                // Disabled while the request runs. Only a failed request enables it again.
                buttonContinue.setEnabled(false);
                buttonContinue.setBackground(getResources().getDrawable(R.drawable.appointment_point_disable_button));

                dischargeService.completeDischarge(dischargeRequest, completeCallback);
                break;
        }
    }

    /**
     * isActive reports whether the fragment is still attached to its activity.
     */
    private RequestCallback completeCallback = new RequestCallback() {
        @Override
        public void onRequestStart() {

        }

        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onRequestFinish() {

        }

        // On success, the warning and the field's selected state are cleared before the host moves
        // to the completed tab.
        @Override
        public void onResult(Object result) {
            progressBar.setVisibility(View.GONE);
            confirmationSmsWarning.setVisibility(View.GONE);
            confirmationCode.setSelected(false);
            ((DischargeApplicationFragment)callbacks).showCompletedTab();
        }

        // A network-level failure re-enables Continue so the same code can be submitted again.
        @Override
        public void onError(Throwable error) {
            buttonContinue.setEnabled(true);
            buttonContinue.setBackground(getResources().getDrawable(R.drawable.appointment_success_button_background));
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onErrorResult(Object result) {
            buttonContinue.setEnabled(true);
            buttonContinue.setBackground(getResources().getDrawable(R.drawable.appointment_success_button_background));
            progressBar.setVisibility(View.GONE);
            // The error object is cast to ResponseModel and its payload to ResultModel. A server
            // message is shown in a dialog, and with no payload the inline warning is shown and
            // the code field is marked selected instead.
            ResultModel resultModel = (ResultModel) ((ResponseModel) result).getResult();
            if (resultModel != null) {
                String errorMessage = resultModel.getMessage();
                DialogUtils.showMessage(getContext(), errorMessage, getString(R.string.action_close));
                confirmationSmsWarning.setVisibility(View.GONE);
                confirmationCode.setSelected(false);
            } else {
                confirmationSmsWarning.setVisibility(View.VISIBLE);
                confirmationCode.setSelected(true);
            }
        }
    };

    /**
     * Handles the answer to the code-send request, which the send button starts.
     */
    private RequestCallback sendCodeCallback = new RequestCallback() {
        @Override
        public void onRequestStart() {

        }

        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onRequestFinish() {

        }

        @Override
        public void onResult(Object result) {
            // When a cancel has set resending, the result is dropped, so the reset screen keeps
            // code entry disabled and the countdown stopped.
            if (!resending) {
                canRequestCode = true;
                resendTimer.start();
                progressBar.setVisibility(View.GONE);
                confirmationCode.setEnabled(true);
                confirmationCode.setBackground(getResources().getDrawable(R.drawable.layer_list_edittext_background_bold_bordered));
                enterConfirmationCode.setTextColor(getResources().getColor(R.color.black));
                estimatedTime.setVisibility(View.VISIBLE);
            }
        }

        // Restores the send button to its first-time label so the user can try again.
        @Override
        public void onError(Throwable error) {
            progressBar.setVisibility(View.GONE);
            sendActivationSms.setEnabled(true);
            sendActivationSms.setText(R.string.action_send_confirmation_code);
            sendActivationSms.setBackground(getResources().getDrawable(R.drawable.appointment_success_button_background));
        }

        @Override
        public void onErrorResult(Object result) {
            // Cancels any countdown from an earlier successful send before showing the server's
            // error message.
            if (resendTimer!=null) { resendTimer.cancel();}
            String errorMessage = ((ResponseModel) result).getErrorMessage();
            DialogUtils.showMessage(getContext(), errorMessage, getString(R.string.action_close));
            progressBar.setVisibility(View.GONE);
            sendActivationSms.setEnabled(true);
            sendActivationSms.setText(R.string.action_send_confirmation_code);
            sendActivationSms.setBackground(getResources().getDrawable(R.drawable.appointment_success_button_background));
        }
    };

    /**
     * Called on each timer tick. The remaining milliseconds are converted to whole seconds with
     * integer division, so 59500 ms shows as 59. The check on isAdded and isDetached prevents
     * resource lookups after the fragment has left its activity.
     */
    @Override
    public void onTick2(long millis) {
        if (isAdded() && !isDetached()) {
            String txt = getString(R.string.discharge_sms_confirmation_estimated_time, String.valueOf((int) (millis / 1000)));
            SpannableStringBuilder spannable = new SpannableStringBuilder(txt);
            // The two colour spans cover characters 0 to 11 and 12 to the end, so the formatted
            // text must be at least 12 characters long or setSpan throws.
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appointment_text_color)), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 12, txt.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            estimatedTime.setText(spannable);
        }
    }

    /**
     * When the countdown expires, canRequestCode becomes false, so even a retyped code cannot
     * enable Continue until a new send succeeds. Clearing the field triggers the watcher, which
     * returns early for empty text.
     */
    @Override
    public void onFinished() {

        if (isAdded() && !isDetached()) {

            if (!isDetached()) resendTimer.cancel();

            canRequestCode = false;
            estimatedTime.setText("");
            sendActivationSms.setEnabled(true);
            buttonContinue.setEnabled(false);
            confirmationCode.setText("");
            confirmationCode.setEnabled(false);
            confirmationCode.setBackground(getResources().getDrawable(R.drawable.layer_list_edittext_background));
            sendActivationSms.setBackground(getResources().getDrawable(R.drawable.appointment_success_button_background));
            // The send button keeps the "again" label because a code has already been sent once.
            sendActivationSms.setText(getResources().getString(R.string.action_send_confirmation_code_again));
            buttonContinue.setBackground(getResources().getDrawable(R.drawable.appointment_point_disable_button));
            enterConfirmationCode.setTextColor(getResources().getColor(R.color.mystic));
            confirmationSmsWarning.setVisibility(View.GONE);
            confirmationCode.setSelected(false);
        }
    }


}
