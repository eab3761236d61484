/*
 * Lets the user set a new password and sends it to the prelogin/newPassword endpoint. The phone
 * number comes in as a fragment argument, and the password period comes through EventBus while the
 * fragment is attached. submitNewPassword checks both text fields and the period, builds a JSON
 * body with the shared account number and the device id, and runs it on a PreLoginAsyncTask. The
 * task's reply goes to responseCallback, which navigates to InstallationSelectionFragment on
 * status "200" and otherwise shows the server's error message.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.migration.ApiRequests;
import events.PeriodSelectedEvent;
import network.MessageHandlerCallback;
import network.PreLoginAsyncTask;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragment;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.elratia.perakende.mobilislem.utils.StringHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class NewPasswordFragment extends BaseFragment {

    public static final int INITIAL_VALUE;

    private EditText passwordField;
    private EditText passwordConfirmField;

    /**
     * Sent as the request's "Number" field. It keeps the "" default only when the fragment has no
     * arguments; a bundle without "PhoneNo" makes getString return null.
     */
    private String phoneNumber = "";
    /**
     * Stays null until a PeriodSelectedEvent arrives; submitNewPassword sends nothing while it is
     * null.
     */
    private String periodCode;

    /**
     * Set in onActivityCreated and used for the request task, the API URL, the device id and every
     * validation dialog.
     */
    private FragmentActivity activity;

    /**
     * Receives the reply of the task started in submitNewPassword; msg.obj holds the response
     * body.
     */
    MessageHandlerCallback responseCallback = new MessageHandlerCallback() {

        @Override
        public final void handleMessage(Message msg) {
            try {
                // An empty body is ignored without any message. Bad JSON or a null obj ends in the
                // catch below, which only prints the stack trace.
                if (msg.obj.toString().length() > 0) {
                    JSONObject responseJson = new JSONObject(msg.obj.toString());
                    // optString gives "" for a missing key, so a reply without statusCode takes
                    // the error branch. A numeric 200 also matches, because optString returns its
                    // text form.
                    if (responseJson.optString("statusCode").equals("200")) {
                        mActivity.navigateTo(
                                InstallationSelectionFragment.newInstance(true)
                                , "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);

                    } else {
                        // The server's errorMessage is shown as it is; if the key is missing, the
                        // dialog text is empty.
                        DialogUtils.showMessage(getHostActivity(NewPasswordFragment.this), responseJson.optString("errorMessage"), NewPasswordFragment.this.getString(R.string.action_ok));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_password, container, false);

        if (getArguments() != null) {
            // When the bundle lacks "PhoneNo", getString returns null and replaces the "" default.
            phoneNumber = getArguments().getString("PhoneNo");
        }

        return view;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button loginButton = view.findViewById(R.id.btnLogin);
        loginButton.setOnClickListener(new DelegatingClickListener(this));

        View mainView = view.findViewById(R.id.login_form);
        mainView.requestFocus();

        passwordField = view.findViewById(R.id.etPassword);
        passwordConfirmField = view.findViewById(R.id.etPasswordConfirm);

        EditText passwordPeriodField = view.findViewById(R.id.etPasswordPeriod);
        // Taps on the period field go to LoginDialogClickListener; periodCode itself is set only
        // by onPeriodSelected.
        passwordPeriodField.setOnClickListener(new LoginDialogClickListener(this));

        // The password-rules notice is shown each time the view is created, before anything is
        // typed.
        DialogUtils.showMessage(getActivity(), getResources().getString(R.string.new_password_alert_text), getResources().getString(R.string.action_ok));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Registration runs from attach to detach, so period events can arrive before the view
        // exists. onDetach unregisters before calling super.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Subscribe
    public void onPeriodSelected(PeriodSelectedEvent event) {
        // The latest event wins; each new selection overwrites the previous one.
        this.periodCode = event.getPeriod();
    }

    /**
     * Gives static code in this package access to the private activity field; responseCallback
     * uses it for the error dialog.
     */
    static FragmentActivity getHostActivity(NewPasswordFragment fragment) {
        return fragment.activity;
    }

    static void submitNewPassword(NewPasswordFragment fragment) {
        // The keyboard is hidden first, whatever the outcome of the checks.
        KeyboardUtils.hideKeyboard(fragment.getActivity());

        // Checks run in a fixed order and stop at the first failure: both fields non-empty and
        // equal, length of at least 8, an uppercase letter, a lowercase letter, a digit, and
        // finally a chosen period. For example, "Abcdefg1" with a period set is sent. "abcdefg1"
        // fails the uppercase scan and gets new_password_info. "Abc1" fails the length test.
        if (fragment.passwordField.getText().length() > 0 && fragment.passwordConfirmField.getText().length() > 0) {
            if (fragment.passwordField.getText().toString().equals(fragment.passwordConfirmField.getText().toString())) {
                boolean hasCapitalLetter = false;
                boolean hasLowercase = false;
                boolean hasDigit = false;

                // "> 7" means at least 8 characters; shorter passwords get the new_password_info
                // dialog.
                if (fragment.passwordField.getText().length() > 7) {
                    // Each scan walks from the last character to the first and stops at the first
                    // match. Character.isUpperCase, isLowerCase and isDigit accept Unicode letters
                    // and digits, not only ASCII.
                    for (int i = fragment.passwordField.getText().toString().length() - 1; i >= 0; i--) {
                        if (Character.isUpperCase(fragment.passwordField.getText().toString().charAt(i))) {
                            hasCapitalLetter = true;
                            break;
                        }
                    }

                    if (hasCapitalLetter) {
                        for (int i = fragment.passwordField.getText().toString().length() - 1; i >= 0; i--) {
                            if (Character.isLowerCase(fragment.passwordField.getText().toString().charAt(i))) {
                                hasLowercase = true;
                                break;
                            }
                        }

                        if (hasLowercase) {
                            for (int i = fragment.passwordField.getText().toString().length() - 1; i >= 0; i--) {
                                if (Character.isDigit(fragment.passwordField.getText().toString().charAt(i))) {
                                    hasDigit = true;
                                    break;
                                }
                            }

                            if (hasDigit) {
                                // The period is checked only after the password passes, so
                                // period_empty is shown only for a valid password.
                                if (fragment.periodCode != null) {
                                    // The task gets responseCallback, so its reply is handled by
                                    // handleMessage above.
                                    PreLoginAsyncTask task = new PreLoginAsyncTask(fragment.activity, fragment.responseCallback);

                                    String newPasswordUrl = ApiRequests.buildApiUrl(fragment.activity, "prelogin/newPassword");
                                    String contractNo = fragment.phoneNumber;
                                    // The account number is read from the shared
                                    // StringHolder.value, the same holder the forgot-password
                                    // listeners read.
                                    String accountNo = StringHolder.value;
                                    String password = android.support.v4.media.c_2.text(fragment.passwordField);
                                    String passwordConfirm = android.support.v4.media.c_2.text(fragment.passwordConfirmField);
                                    String deviceId = MobileAppUtils.getAndroidId(fragment.activity);
                                    // On this path Token and SMSCode are sent as empty strings.
                                    String token = "";
                                    String smsCode = "";
                                    String periodCode = fragment.periodCode;

                                    JSONObject jsonObjSend = new JSONObject();
                                    try {
                                        jsonObjSend.put("Number", contractNo);
                                        jsonObjSend.put("CustomerNumber", accountNo);
                                        jsonObjSend.put("NewPassword", password);
                                        jsonObjSend.put("NewPasswordRepeat", passwordConfirm);
                                        jsonObjSend.put("SMSCode", smsCode);
                                        jsonObjSend.put("Token", token);
                                        jsonObjSend.put("DeviceId", deviceId);
                                        jsonObjSend.put("PasswordPeriod", periodCode);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // The arguments are the URL, the HTTP method and the JSON
                                    // body, in that order.
                                    task.execute(newPasswordUrl, "POST", jsonObjSend.toString());
                                } else {
                                    DialogUtils.showMessage(fragment.activity, fragment.getString(R.string.period_empty), fragment.getString(R.string.action_ok));
                                }
                            } else {
                                DialogUtils.showMessage(fragment.activity, fragment.getString(R.string.new_password_info), fragment.getString(R.string.action_ok));
                            }
                        } else {
                            DialogUtils.showMessage(fragment.activity, fragment.getString(R.string.new_password_info), fragment.getString(R.string.action_ok));
                        }
                    } else {
                        DialogUtils.showMessage(fragment.activity, fragment.getString(R.string.new_password_info), fragment.getString(R.string.action_ok));
                    }
                } else {
                    DialogUtils.showMessage(fragment.activity, fragment.getString(R.string.new_password_info), fragment.getString(R.string.action_ok));
                }
            } else {
                // A mismatch between the two fields shows the same new_password_confirmation_error
                // as an empty field.
                DialogUtils.showMessage(fragment.activity, fragment.getString(R.string.new_password_confirmation_error), fragment.getString(R.string.action_ok));
            }
        } else {
            DialogUtils.showMessage(fragment.activity, fragment.getString(R.string.new_password_confirmation_error), fragment.getString(R.string.action_ok));
        }
    }
}
