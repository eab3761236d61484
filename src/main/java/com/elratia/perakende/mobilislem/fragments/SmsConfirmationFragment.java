/*
 * Runs a password-reset screen where the user types an SMS code, a new six-digit password twice
 * and a password period, then posts them to prelogin/NewPassword. When the view is created, a
 * countdown starts and the retry link is disabled; the submit button stays disabled while the
 * retry link is enabled. The period comes in as a PeriodSelectedEvent on the EventBus, which is
 * registered from attach to detach. On a successful response, a dialog is shown whose OK button
 * logs in with the raw response, stores the password and routes by the ROUTE argument.
 * Package-level static accessors at the end expose private state to other classes that are handed
 * this fragment.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.SubscriptionInfoFragment;
import com.elratia.perakende.mobilislem.model.CustomerInfoModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import app.migration.ApiRequests;
import events.PeriodSelectedEvent;
import network.MessageHandlerCallback;
import network.PreLoginAsyncTask;
import app.prefs.AppDataStore;

public class SmsConfirmationFragment extends BaseFragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Compiled in onViewCreated and read only by submitNewPassword, so a submit before the view
     * exists would find it null.
     */
    private Pattern passwordPattern;
    private CountDownTimer countDownTimer;
    private Button submitButton;
    private EditText codeInput;
    private EditText passwordInput;
    private EditText passwordConfirmInput;
    private TextView countdownText;
    private TextView retryText;
    private View downTimerView;
    /**
     * The raw value from the last PeriodSelectedEvent, sent as PasswordPeriod; it stays null until
     * an event arrives, which submitNewPassword checks for.
     */
    private String period;

    private EditText periodInput;
    private String customerNo;
    private String route;
    private String phoneNo;
    /**
     * Taken from the "Token" argument and sent unchanged in the new-password request body.
     */
    private String token;

    private FragmentActivity hostActivity;
    /**
     * Kept so the OK listener of the success dialog can dismiss the same dialog it belongs to.
     */
    private Dialog currentDialog;
    private AppDataStore sessionManager;

    /**
     * Toggles the retry link and the countdown view together: INVISIBLE, not GONE, keeps the
     * timer's layout space when retry opens. It ends by refreshing the submit button, so enabling
     * retry also disables submit.
     */
    private void setRetryEnabled(Boolean enabled) {
        retryText.setEnabled(enabled);
        retryText.setClickable(enabled);
        if (enabled) {
            downTimerView.setVisibility(View.INVISIBLE);
            retryText.setTextColor(getResources().getColor(R.color.primaryYellow_text_2));
        } else {
            downTimerView.setVisibility(View.VISIBLE);
            retryText.setTextColor(getResources().getColor(R.color.color_fading_text));
        }
        updateSubmitButton();
    }

    /**
     * Runs the checks in a fixed order, and the first failure shows its message and stops: code
     * not blank, both passwords non-empty and equal, at least six characters, pattern match,
     * period chosen. For example "123456" typed twice passes the length check but fails the
     * pattern and shows the repeated/sequential message.
     */
    public void submitNewPassword() {
        KeyboardUtils.hideKeyboard(getActivity());

        if (codeInput.getText().toString().trim().length() > 0) {
            if (passwordInput.getText().length() > 0 && passwordConfirmInput.getText().length() > 0 && passwordInput.getText().toString().equals(passwordConfirmInput.getText().toString())) {
                if (passwordInput.length() > 5) {
                    if (passwordPattern.matcher(passwordInput.getText().toString()).matches()) {
                        if (period != null) {
                            // The task gets URL, HTTP method and JSON body as three positional
                            // params, and it reports back through newPasswordHandler.
                            AsyncTask<Object, String, String> task = new PreLoginAsyncTask(hostActivity, newPasswordHandler);
                            Object[] params = new Object[3];
                            params[0] = ApiRequests.buildApiUrl(hostActivity, "prelogin/NewPassword");
                            params[1] = "POST";
                            String smsCode = codeInput.getText().toString();
                            String deviceId = MobileAppUtils.getAndroidId(getContext());
                            // passwords are sent as upper-case hex hashes
                            String newPasswordHash = Hashing.sha256().hashString(passwordInput.getText().toString(), StandardCharsets.UTF_8).toString().toUpperCase().trim();
                            String newPasswordRepeatHash = Hashing.sha256().hashString(passwordConfirmInput.getText().toString(), StandardCharsets.UTF_8).toString().toUpperCase().trim();
                            JSONObject requestBody = new JSONObject();
                            try {
                                requestBody.put("SMSCode", smsCode);
                                requestBody.put("Token", token);
                                requestBody.put("NewPassword", newPasswordHash);
                                requestBody.put("NewPasswordRepeat", newPasswordRepeatHash);
                                requestBody.put("PasswordPeriod", period);
                                requestBody.put("DeviceId", deviceId);
                            } catch (JSONException ex) {
                                // On a JSONException the stack trace is printed and the request is
                                // still sent with whatever fields were already put.
                                ex.printStackTrace();
                            }
                            params[2] = requestBody.toString();
                            task.execute(params);
                        } else {
                            DialogUtils.showMessage(hostActivity, getString(R.string.period_empty), getString(R.string.action_ok));
                        }
                    } else {
                        DialogUtils.showMessage(hostActivity, getString(R.string.new_password_info_repeated_sequential), getString(R.string.action_ok));
                    }
                } else {
                    DialogUtils.showMessage(hostActivity, getString(R.string.new_password_info_update), getString(R.string.action_ok));
                }
            } else {
                DialogUtils.showMessage(hostActivity, getString(R.string.new_password_confirmation_error), getString(R.string.action_ok));
            }
        } else {
            DialogUtils.showMessage(hostActivity, getString(R.string.new_password_code_empty), getString(R.string.action_ok));
        }
    }

    /**
     * Each length test (> 5) needs at least six characters, while submitNewPassword itself only
     * needs a non-blank code. The empty-string test on periodInput keeps the button off until a
     * period has been shown.
     */
    public void updateSubmitButton() {
        submitButton.setEnabled(
                codeInput.length() > 5 &&
                        passwordInput.length() > 5 &&
                        passwordConfirmInput.length() > 5 &&
                        !retryText.isEnabled() &&
                        !periodInput.getText().toString().equals(""));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // hostActivity is set here and used by the validation dialogs, the async task and both
        // response handlers, so those need this callback to have run first.
        hostActivity = getActivity();
        sessionManager = new AppDataStore(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering from attach to detach lets onPeriodSelected receive events published while
        // another screen (such as the period picker) is in front.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_login_sms_confirmation, container, false);
        // getArguments() must be non-null and carry these keys. In this class customerNo and
        // phoneNo are read only through their static accessors.
        customerNo = getArguments().getString("MusteriNo");
        phoneNo = getArguments().getString("PhoneNo");
        token = getArguments().getString("Token");
        getArguments().getString("From");
        route = getArguments().getString("ROUTE");
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView already cancels the timer. Cancelling a CountDownTimer that is already
        // cancelled does nothing, so this second call is harmless.
        countDownTimer.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown once the views it belongs with are torn down.
        countDownTimer.cancel();
    }

    @Subscribe
    public void onPeriodSelected(PeriodSelectedEvent periodSelectedEvent) {
        // The raw period goes into the request, while the field shows it with an " AY" suffix. For
        // example a period "3" is sent as "3" and displayed as "3 AY".
        period = periodSelectedEvent.getPeriod();
        periodInput.setText(periodSelectedEvent.getPeriod() + " AY");
        updateSubmitButton();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        submitButton = view.findViewById(R.id.btnLogin);
        codeInput = view.findViewById(R.id.etCode);
        passwordInput = view.findViewById(R.id.etPassword);
        passwordConfirmInput = view.findViewById(R.id.etPasswordConfirm);
        countdownText = view.findViewById(R.id.txtCountDownTimer);
        downTimerView = view.findViewById(R.id.viewDownTimer);
        retryText = view.findViewById(R.id.txtRetry);
        periodInput = view.findViewById(R.id.etPasswordPeriod);
        submitButton.setOnClickListener(new OwnerActionClickListener(this));
        periodInput.setOnClickListener(new OpenHourDialogListener(this));
        passwordConfirmInput.addTextChangedListener(new FieldTextWatcher(this));
        passwordInput.addTextChangedListener(new ResendTextWatcher(this));
        codeInput.addTextChangedListener(new ConfirmCodeTextWatcher(this));
        // The timer is started before setRetryEnabled(false), so the screen opens in its counting
        // state with retry locked.
        countDownTimer = new ResendCountdownTimer(SmsConfirmationFragment.this).start();
        downTimerView.setVisibility(View.VISIBLE);
        // This also calls updateSubmitButton, so every view it touches must be bound above this
        // line.
        setRetryEnabled(false);
        retryText.setOnClickListener(new ForgotPasswordSubmitListener(this));
        view.findViewById(R.id.login_form);
        // six digits, neither all the same nor an ascending or descending run
        passwordPattern = Pattern.compile("" +
                "(?x)" +
                "^(?!" +
                "(\\d) \\1+ $|" +
                "(?:0(?=1)|1(?=2)|2(?=3)|3(?=4)|4(?=5)|5(?=6)|6(?=7)|7(?=8)|8(?=9)|9(?=0)){5} \\d $|" +
                "(?:0(?=9)|1(?=0)|2(?=1)|3(?=2)|4(?=3)|5(?=4)|6(?=5)|7(?=6)|8(?=7)|9(?=8)){5} \\d $" +
                ")\\d{6}$\n");
        // Sets the initial button state from the freshly bound, still empty fields, which leaves
        // the button disabled.
        updateSubmitButton();
    }

    /**
     * Parses the response as JSON and compares statusCode as the string "200". The "result" field
     * is a nested JSON string that must be parsed a second time, and the outcome is decided by its
     * isSuccess flag. An empty body does nothing, and any parse error is only printed.
     */
    MessageHandlerCallback newPasswordHandler = new MessageHandlerCallback() {
        @Override
        public void handleMessage(final Message message) {
            try {
                if (message.obj.toString().length() > 0) {
                    JSONObject serviceCallResult = new JSONObject(message.obj.toString());

                    if (serviceCallResult.optString("statusCode").equals("200")) {
                        JSONObject result = new JSONObject(serviceCallResult.optString("result"));

                        if (result.optBoolean("isSuccess")) {
                            // The reset succeeded, so the resend countdown no longer matters.
                            countDownTimer.cancel();
                            View.OnClickListener okListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (currentDialog != null)
                                        currentDialog.dismiss();

                                    // Logs in with the whole raw response, not the nested result,
                                    // then stores the typed password text.
                                    new CustomerInfoModel(hostActivity).LoginWithData(message.obj.toString());
                                    sessionManager.savePassword(passwordInput.getText().toString());
                                    // The stack is cleared first so the routed screens become the
                                    // new root.
                                    mActivity.clearFragmentStack();
                                    // For this route, MainMenuFragment becomes the base, and
                                    // SubscriptionProcessFragment and then
                                    // SubscriptionInfoFragment are pushed above it. Going back
                                    // from the info screen therefore reaches the process screen
                                    // and then the menu.
                                    if (route.equals("OLDCUTOMERLOGIN")) {
                                        mActivity.addFragment(new MainMenuFragment());
                                        mActivity.navigateTo(new SubscriptionProcessFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                                        mActivity.navigateTo(new SubscriptionInfoFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                                    } else {
                                        mActivity.navigateTo(InstallationSelectionFragment.newInstance(true), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                                    }
                                }
                            };
                            currentDialog = DialogUtils.createAlertDialog(hostActivity, hostActivity.getString(R.string.forgot_password_alert_text), hostActivity.getString(R.string.action_ok), null, okListener, null);
                            currentDialog.show();
                        } else {
                            DialogUtils.showMessage(hostActivity, result.optString("errorMessage"), getString(R.string.action_ok));
                        }

                    } else {
                        DialogUtils.showMessage(hostActivity, serviceCallResult.optString("errorMessage"), getString(R.string.action_ok));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Handles the SMS resend reply. The countdown restarts first, so an empty body leaves the
     * timer running with retry still locked. A non-200 status or a parse failure reopens retry and
     * cancels the timer.
     */
    MessageHandlerCallback smsCheckHandler = new MessageHandlerCallback() {
        @Override
        public void handleMessage(Message message) {
            try {
                countDownTimer.start();
                if (message.obj.toString().length() > 0) {
                    JSONObject serviceCallResult = new JSONObject(message.obj.toString());

                    if (serviceCallResult.optString("statusCode").equals("200")) {
                        // The new code was accepted, so retry stays locked while the restarted
                        // countdown runs.
                        setRetryEnabled(false);
                    } else {
                        setRetryEnabled(true);
                        countDownTimer.cancel();
                        DialogUtils.showMessage(hostActivity, serviceCallResult.optString("errorMessage"), getString(R.string.action_ok));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                setRetryEnabled(true);
                countDownTimer.cancel();
            }
        }
    };

    /**
     * The static accessors below take the fragment explicitly, which lets other classes in this
     * package read or change its private fields.
     */
    static CountDownTimer getCountDownTimer(SmsConfirmationFragment fragment) {
        return fragment.countDownTimer;
    }

    static TextView getCountdownText(SmsConfirmationFragment fragment) {
        return fragment.countdownText;
    }

    static TextView getRetryText(SmsConfirmationFragment fragment) {
        return fragment.retryText;
    }

    static View getDownTimerView(SmsConfirmationFragment fragment) {
        return fragment.downTimerView;
    }

    static void setCurrentDialog(SmsConfirmationFragment fragment, Dialog dialog) {
        fragment.currentDialog = dialog;
    }

    /**
     * Goes through setRetryEnabled rather than touching retryText, so the countdown view and the
     * submit button are updated along with the link.
     */
    static void updateRetryState(SmsConfirmationFragment fragment, Boolean enabled) {
        fragment.setRetryEnabled(enabled);
    }

    static String getCustomerNo(SmsConfirmationFragment fragment) {
        return fragment.customerNo;
    }

    static String getPhoneNo(SmsConfirmationFragment fragment) {
        return fragment.phoneNo;
    }

    static String getRoute(SmsConfirmationFragment fragment) {
        return fragment.route;
    }

    static FragmentActivity getHostActivity(SmsConfirmationFragment fragment) {
        return fragment.hostActivity;
    }

    static Dialog getCurrentDialog(SmsConfirmationFragment fragment) {
        return fragment.currentDialog;
    }

    static EditText getPasswordInput(SmsConfirmationFragment fragment) {
        return fragment.passwordInput;
    }

    static AppDataStore getSessionManager(SmsConfirmationFragment fragment) {
        return fragment.sessionManager;
    }
}
