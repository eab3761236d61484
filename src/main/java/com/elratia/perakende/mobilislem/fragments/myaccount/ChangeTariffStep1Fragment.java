/*
 * Runs the SMS confirmation step of a tariff change. The send button asks the server for an
 * activation SMS and starts a TimeoutTimer, and the continue button posts the typed code for
 * validation. While the countdown runs, a codeSent flag and a disabled send button stop a second
 * SMS from being requested, and onFinished restores the button. Both requests are
 * ServiceRequestTask calls whose replies arrive in the two ResponseCallback fields. When the code
 * is accepted, the timer is cancelled and the ContractType and TimeType arguments this fragment
 * received are passed unchanged to ChangeTariffStep2Fragment.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;
import com.elratia.perakende.mobilislem.utils.TimeoutTimer;

import app.migration.ApiRequests;
import network.ResponseCallback;
import network.ServiceRequestTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Allows the user to enter the confirmation code
 */
public class ChangeTariffStep1Fragment extends BaseFragment implements View.OnClickListener, TimeoutTimer.TimeoutListener {
    private Button sendCodeButton;
    private Button continueButton;
    private EditText confirmationCodeInput;
    /**
     * True from the moment an SMS is requested until the timer finishes, and send clicks are
     * ignored while it is true.
     */
    private boolean codeSent;
    /**
     * Copied from the arguments only so that they can be forwarded to the next step along with
     * timeType.
     */
    private String contractType;
    private String timeType;
    TextView timerText;
    TimeoutTimer timer;
    /**
     * Assigned in onActivityCreated and used by every request and dialog here, so it is null
     * before that callback.
     */
    private FragmentActivity activity;

    public ChangeTariffStep1Fragment() {
        this.codeSent = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_change_tariff_step1, container, false);
        // getArguments() must be non-null, so a fragment created without arguments fails on this
        // line.
        contractType = getArguments().getString("ContractType");
        timeType = getArguments().getString("TimeType");
        // The timer reports back through onTick2 and onFinished on this fragment.
        timer = new TimeoutTimer(this);
        return v;
    }

    /**
     * Static accessor that lets code in this package reach the continue button of a given fragment
     * instance.
     */
    static Button getContinueButton(ChangeTariffStep1Fragment fragment) {
        return fragment.continueButton;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        timerText = view.findViewById(R.id.txtChangeTariffTime);
        ((TextView) view.findViewById(R.id.txtStart)).setTypeface(mActivity.semiboldTypeface);
        ((TextView) view.findViewById(R.id.txtPageNumber)).setTypeface(mActivity.semiboldTypeface);
        ((TextView) view.findViewById(R.id.txtFirst)).setTypeface(mActivity.regularTypeface);
        ((TextView) view.findViewById(R.id.txtSecond)).setTypeface(mActivity.regularTypeface);

        sendCodeButton = view.findViewById(R.id.btnSendConfirmationCode);
        sendCodeButton.setTypeface(mActivity.semiboldTypeface);
        sendCodeButton.setOnClickListener(this);

        confirmationCodeInput = view.findViewById(R.id.etConfirmationCode);
        confirmationCodeInput.addTextChangedListener(new SaveButtonTextWatcher(this));

        continueButton = view.findViewById(R.id.btnContinue);
        continueButton.setTypeface(mActivity.semiboldTypeface);
        continueButton.setOnClickListener(this);
        // Continue starts disabled, so the validation request cannot be sent as soon as the screen
        // opens.
        continueButton.setEnabled(false);

        confirmationCodeInput.clearFocus();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btnContinue) {
            KeyboardUtils.hideKeyboard(getActivity());
            // The typed code travels in the query string and the body is an empty JSON object, and
            // the reply goes to validateCodeResponseHandler.
            new ServiceRequestTask(activity, validateCodeResponseHandler).execute(
                    ApiRequests.buildApiUrl(activity, "sms/validateSmsCode?smsCode=" + android.support.v4.media.c_2.text(confirmationCodeInput)),
                    "POST", new JSONObject().toString()
            );
        } else if (v.getId() == R.id.btnSendConfirmationCode) {
            // Blocks a second SMS while a countdown is running; onFinished clears the flag.
            if (!codeSent) {
                timer.start();

                // Switches the send button to its disabled retry look, and onFinished restores the
                // original look and text.
                timerText.setVisibility(View.VISIBLE);
                sendCodeButton.setEnabled(false);
                sendCodeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_yellow_border_btn));
                sendCodeButton.setTextColor(getResources().getColor(R.color.primaryYellow_text));
                sendCodeButton.setText(getResources().getString(R.string.retry_send_code_text));

                // The flag and the locked button are set before the request goes out, so a quick
                // second tap cannot request another SMS.
                codeSent = true;

                JSONObject jsonObject = new JSONObject();
                try {
                    // JSONObject.put throws only for a null key or a non-finite number, and
                    // neither can occur here. The campaignId also appears in the query string with
                    // the same value.
                    jsonObject.put("campaignId", "14");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new ServiceRequestTask(activity, sendCodeResponseHandler).execute(
                        ApiRequests.buildApiUrl(activity, "sms/sendActivationSms?campaignId=14"),
                        "POST", jsonObject.toString()
                );
            }
        }
    }

    /**
     * Reports failures only: a statusCode other than "200" shows errorMessage in a dialog, and
     * success leaves the countdown running. optString turns a numeric 200 into "200" as well,
     * while a missing statusCode gives an empty string and so counts as a failure. An empty body
     * is ignored, and a body that is not JSON is caught and only printed.
     */
    ResponseCallback sendCodeResponseHandler = new ResponseCallback() {
        @Override
        public void onResponse(Message msg) {
            try {
                if (msg.obj.toString().length() > 0) {
                    JSONObject responseJson = new JSONObject(msg.obj.toString());
                    if (!responseJson.optString("statusCode").equals("200"))
                        DialogUtils.showMessage(activity, responseJson.optString("errorMessage"), getString(R.string.action_ok));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * On statusCode "200" it builds the second step with the same two arguments and navigates to
     * it. Any other status shows errorMessage and leaves the user here to correct the code. Empty
     * bodies are ignored and parse errors are only printed.
     */
    ResponseCallback validateCodeResponseHandler = new ResponseCallback() {
        @Override
        public void onResponse(Message msg) {
            try {
                if (msg.obj.toString().length() > 0) {
                    JSONObject responseJson = new JSONObject(msg.obj.toString());
                    if (responseJson.optString("statusCode").equals("200")) {
                        Fragment changeTariffStep2Fragment = new ChangeTariffStep2Fragment();
                        Bundle args = new Bundle();
                        args.putString("ContractType", contractType);
                        args.putString("TimeType", timeType);
                        changeTariffStep2Fragment.setArguments(args);
                        // Stops the countdown so that it does not keep running after the user
                        // moves on.
                        if (timer != null)
                            timer.cancel();
                        mActivity.navigateTo(changeTariffStep2Fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                    } else
                        DialogUtils.showMessage(activity, responseJson.optString("errorMessage"), getString(R.string.action_ok));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onTick2(long seconds) {
        // Views are touched only while the fragment is attached, because the timer can still tick
        // after the fragment leaves.
        if (isAdded() && !isDetached()) {
            // The value is divided by 1000, so it is treated as milliseconds. For example, 45999
            // becomes 45 through integer division.
            int s = (int) (seconds / 1000);
            sendCodeButton.getText().toString();
            timerText.setText(getResources().getString(R.string.change_tariff_timeelapsed, String.valueOf(s)));
        }
    }

    @Override
    public void onFinished() {
        // Returns the send button to its initial state and clears codeSent, so a new SMS can be
        // requested.
        if (isAdded() && !isDetached()) {
            timerText.setText("");
            timerText.setVisibility(View.GONE);
            sendCodeButton.setEnabled(true);
            codeSent = false;
            if (!isDetached())
                timer.cancel();
            sendCodeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_yellow_btn));
            sendCodeButton.setTextColor(getResources().getColor(R.color.color_white));
            sendCodeButton.setText(getResources().getString(R.string.action_send_confirmation_code));
        }
    }
}
