/*
 * Runs the login screen: it checks the user number and phone fields, posts a pre-login check, then
 * posts a hashed-password login, and routes the user by the server's answers.
 * sendPreLoginValidation posts to prelogin/preLoginValidation and hands the reply to
 * preLoginCallback. On authorization 1 that callback calls sendLoginRequest, whose reply goes to
 * loginCallback, and non-200 login replies go to handleLoginError. Listener classes in the package
 * reach private state through the static accessors at the end, and updateLoginButton turns the
 * three validation flags into the button style. Views are bound in onViewCreated, before
 * onActivityCreated injects rememberMeStore and fills the fields.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCreateFragment;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeInstallationsFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.ChangePasswordFragment;
import com.elratia.perakende.mobilislem.model.CustomerInfoModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.IdentityNumberValidator;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.elratia.perakende.mobilislem.utils.StringHolder;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

import app.migration.ApiRequests;
import network.MessageHandlerCallback;
import network.PreLoginAsyncTask;
import org.json.JSONException;
import org.json.JSONObject;
import app.prefs.AppDataStore;
import app.prefs.LoginPreferences;

public class LoginFragment extends BaseFragment {
    private EditText etUserNo;
    private EditText etPhoneNo;
    private EditText etPassword;
    private CheckBox cbRememberMe;
    private TextInputLayout tilUserNo;

    /**
     * Required length of the user number. validateIdentificationInput compares against it, and
     * setTextMaxLength keeps it equal to the input filter; 11 holds until that method changes it.
     */
    private int maxLength = 11;
    /**
     * Starts at 10 and is scaled once in onActivityCreated by xdpi/160.
     */
    private int displayScale = 10;
    /**
     * One of 1, 2 or 3, matching tab1, tab2 and tab3. It picks the rule in
     * validateIdentificationInput and is stored with remembered credentials.
     */
    private int loginType = 1;
    /**
     * Holds the last dialog built by handleLoginError; listeners reach it through getAlertDialog.
     */
    private Dialog alertDialog = null;
    private TextView txtPhoneNoWarning;
    private TextView txtTcWarning;
    private RadioGroup radioGroupTab;
    private TextView labelUserNo;
    private Button btnLogin;
    // Each flag stays true while its field fails validation; login is possible only when all are false.
    private boolean tcValid = true;
    private boolean phoneValid = true;
    private boolean passwordValid = true;
    private FragmentActivity hostActivity;
    private View loginForm;
    /**
     * Injected in onActivityCreated and null before that, so nothing may read it earlier.
     */
    @Inject LoginPreferences rememberMeStore;
    private AppDataStore sessionHelper;
    /**
     * handleLoginError sets this to OLDCUTOMERLOGIN on a PASSWORDEXPIRED error when the arguments
     * carry that ROUTE; otherwise it stays empty.
     */
    String route = "";
    /**
     * Handles the pre-login reply, and an empty body does nothing. On statusCode 200 the parsed
     * result's customerNumber is kept in the static StringHolder.value, which the authorized
     * branch passes on to sendLoginRequest. Any exception is printed and no dialog appears; this
     * includes a missing isB2B key, which makes getBoolean throw, and a null message.obj.
     */
    MessageHandlerCallback preLoginCallback = new MessageHandlerCallback() {
        @Override
        public final void handleMessage(Message message) {
            try {
                if (message.obj.toString().length() > 0) {
                    JSONObject response = new JSONObject(message.obj.toString());
                    if (response.optString("statusCode").equals("200")) {
                        JSONObject result = new JSONObject(response.optString("result"));
                        StringHolder.value = result.optString("customerNumber");
                        int authorization = result.optInt("isAuthorized");
                        // isB2B is checked first, so a B2B customer only gets the warning dialog,
                        // whatever isAuthorized says.
                        if (result.getBoolean("isB2B")) {
                            FragmentActivity activity = LoginFragment.getHostActivity(LoginFragment.this);
                            DialogUtils.showMessageDialog(activity, LoginFragment.getHostActivity(LoginFragment.this).getResources().getString(R.string.warning_login), LoginFragment.getHostActivity(LoginFragment.this).getString(R.string.action_ok), 17, true);
                        } else if (authorization != 1) {
                            if (authorization != 2) {
                                if (authorization == 3) {
                                    LoginFragment.showCallCenterDialog(LoginFragment.this);
                                }
                            } else {
                                // The stack is cleared first. UnregisteredCustomerFragment then
                                // gets LoginType, TC_NUMBER and MOBILE_PHONE, and here the phone
                                // text is passed as typed, not trimmed and not stripped to digits.
                                LoginFragment.this.mActivity.clearFragmentStack();
                                int type = LoginFragment.getLoginType(LoginFragment.this);
                                String userNo = LoginFragment.getEtUserNo(LoginFragment.this).getText().toString().trim();
                                String phone = LoginFragment.getPhoneField(LoginFragment.this).getText().toString();
                                MainActivity mainActivity = LoginFragment.this.mActivity;
                                int i = UnregisteredCustomerFragment.UNSET_VALUE;
                                Bundle bundle = new Bundle();
                                bundle.putInt("LoginType", type);
                                bundle.putString("TC_NUMBER", userNo);
                                bundle.putString("MOBILE_PHONE", phone);
                                Fragment unregisteredCustomerFragment = new UnregisteredCustomerFragment();
                                unregisteredCustomerFragment.setArguments(bundle);
                                mainActivity.navigateTo(unregisteredCustomerFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                            }
                        } else {
                            LoginFragment loginFragment = LoginFragment.this;
                            // The phone is only trimmed here, not stripped to digits as in
                            // sendPreLoginValidation. The customer number is the one the server
                            // just returned, not the typed user number.
                            LoginFragment.sendLoginRequest(loginFragment, LoginFragment.getPhoneField(loginFragment).getText().toString().trim(), StringHolder.value);
                        }
                    } else {
                        String errorMessage = response.optString("errorMessage");
                        // An error text containing the fixed substring 444 4 372 gets a call
                        // dialog with a call-center button. The return keeps the plain message
                        // dialog below from showing as well.
                        if (errorMessage.contains("444 4 372")) {
                            FragmentActivity activity = LoginFragment.getHostActivity(LoginFragment.this);
                            DialogUtils.showCallDialog(activity, errorMessage, LoginFragment.getHostActivity(LoginFragment.this).getString(R.string.call_callcenter), LoginFragment.this.getString(R.string.action_close));
                            return;
                        }
                        FragmentActivity activity = LoginFragment.getHostActivity(LoginFragment.this);
                        DialogUtils.showMessage(activity, response.optString("errorMessage"), LoginFragment.this.getString(R.string.action_ok));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Handles the login reply. The button is re-enabled first, so it is usable again whatever the
     * outcome, including when an exception is caught below.
     */
    MessageHandlerCallback loginCallback = new MessageHandlerCallback() {
        @Override
        public final void handleMessage(Message message) {
            LoginFragment.getLoginButton(LoginFragment.this).setEnabled(true);
            try {
                if (message.obj.toString().length() > 0) {
                    JSONObject response = new JSONObject(message.obj.toString());
                    if (response.optString("statusCode").equals("200")) {
                        JSONObject result = new JSONObject(response.optString("result"));
                        // Remember-me is applied on every 200 reply, before isSuccess is checked.
                        // When the box is checked, the type, trimmed phone, trimmed user number
                        // and the status are stored; when it is not, the store is reset.
                        if (LoginFragment.getRememberMeCheckBox(LoginFragment.this).isChecked()) {
                            LoginFragment loginFragment = LoginFragment.this;
                            loginFragment.rememberMeStore.setLoginType(LoginFragment.getLoginType(loginFragment));
                            LoginFragment loginFragment2 = LoginFragment.this;
                            loginFragment2.rememberMeStore.setPhoneNumber(LoginFragment.getPhoneField(loginFragment2).getText().toString().trim());
                            LoginFragment loginFragment3 = LoginFragment.this;
                            loginFragment3.rememberMeStore.setUserNumber(LoginFragment.getEtUserNo(loginFragment3).getText().toString().trim());
                            LoginFragment loginFragment4 = LoginFragment.this;
                            loginFragment4.rememberMeStore.setRememberStatus(LoginFragment.getRememberMeCheckBox(loginFragment4).isChecked());
                        } else {
                            LoginFragment.this.rememberMeStore.reset();
                        }
                        // On success the Adjust event is tracked, the whole raw reply goes to
                        // CustomerInfoModel.LoginWithData, and the fragment stack is cleared
                        // before the next screen is chosen.
                        if (result.optBoolean("isSuccess")) {
                            Adjust.trackEvent(new AdjustEvent("ADJUST_LOGIN_EVENT_TOKEN"));
                            new CustomerInfoModel(LoginFragment.getHostActivity(LoginFragment.this)).LoginWithData(message.obj.toString());
                            LoginFragment.this.mActivity.clearFragmentStack();
                            // optJSONObject returns null when resultObject is absent, so this line
                            // then throws. The catch absorbs the exception after the stack has
                            // already been cleared.
                            if (result.optJSONObject("resultObject").optBoolean("mustChangePassword")) {
                                ChangePasswordFragment newInstance = ChangePasswordFragment.newInstance();
                                LoginFragment.this.mActivity.navigateTo(newInstance, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                            } else {
                                // Saves the password as typed, not the SHA-256 hash that was sent
                                // to the server.
                                LoginFragment.getSessionHelper(LoginFragment.this).savePassword(LoginFragment.getPasswordField(LoginFragment.this).getText().toString());
                                Bundle arguments = LoginFragment.this.getArguments();
                                // The Target argument picks the destination. ABONELIK adds
                                // MainMenuFragment and then shows SubscriptionProcessFragment.
                                // TAHLIYE adds MainMenuFragment and AppointmentCreateFragment, in
                                // that order, and then shows DischargeInstallationsFragment. Any
                                // other or missing value goes to
                                // InstallationSelectionFragment.newInstance(true).
                                if (!(arguments == null || arguments.getString("Target") == null)) {
                                    if (arguments.getString("Target").equals("ABONELIK")) {
                                        LoginFragment.this.mActivity.addFragment(new MainMenuFragment());
                                        LoginFragment.this.mActivity.navigateTo(new SubscriptionProcessFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                                    } else if (arguments.getString("Target").equals("TAHLIYE")) {
                                        LoginFragment.this.mActivity.addFragment(new MainMenuFragment());
                                        LoginFragment.this.mActivity.addFragment(new AppointmentCreateFragment());
                                        LoginFragment.this.mActivity.navigateTo(new DischargeInstallationsFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                                    } else {
                                        LoginFragment.this.mActivity.navigateTo(InstallationSelectionFragment.newInstance(true), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                                    }
                                } else {
                                    LoginFragment.this.mActivity.navigateTo(InstallationSelectionFragment.newInstance(true), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                                }
                            }
                        } else {
                            String errorMessage = response.optString("errorMessage");
                            if (errorMessage.contains("444 4 372")) {
                                FragmentActivity activity = LoginFragment.getHostActivity(LoginFragment.this);
                                DialogUtils.showCallDialog(activity, errorMessage, LoginFragment.getHostActivity(LoginFragment.this).getString(R.string.call_callcenter), LoginFragment.this.getString(R.string.action_close));
                                return;
                            }
                            FragmentActivity activity = LoginFragment.getHostActivity(LoginFragment.this);
                            DialogUtils.showMessage(activity, response.optString("errorMessage"), LoginFragment.this.getString(R.string.action_ok));
                        }
                    } else {
                        // A non-200 reply carries an errorCode inside result, and handleLoginError
                        // maps that code to a dialog.
                        LoginFragment.handleLoginError(LoginFragment.this, response);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Posts the typed user number and the phone to prelogin/preLoginValidation, and the reply goes
     * to preLoginCallback. The phone is stripped to digits first, so spaces, brackets or dashes
     * never reach the server. The three tabs differ only in the JSON key the user number is sent
     * under, and if no known tab is checked no request is made. A JSONException is printed and the
     * partly filled body is still sent.
     */
    static void sendPreLoginValidation(LoginFragment loginFragment) {
        KeyboardUtils.hideKeyboard(loginFragment.getActivity());
        String phone = loginFragment.etPhoneNo.getText().toString().trim().replaceAll("[^\\d]", "");
        if (loginFragment.radioGroupTab.getCheckedRadioButtonId() == R.id.tab1) {
            AsyncTask<Object, String, String> task = new PreLoginAsyncTask(loginFragment.hostActivity, loginFragment.preLoginCallback);
            Object[] params = new Object[3];
            params[0] = ApiRequests.buildApiUrl(loginFragment.hostActivity, "prelogin/preLoginValidation");
            params[1] = "POST";
            String userNo = android.support.v4.media.c_2.text(loginFragment.etUserNo);
            JSONObject body = new JSONObject();
            try {
                body.put("CustomerNumberOrCitizenNumber", userNo);
                body.put("Phone", phone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params[2] = body.toString();
            task.execute(params);
        } else if (loginFragment.radioGroupTab.getCheckedRadioButtonId() == R.id.tab2) {
            AsyncTask<Object, String, String> task = new PreLoginAsyncTask(loginFragment.hostActivity, loginFragment.preLoginCallback);
            Object[] params = new Object[3];
            params[0] = ApiRequests.buildApiUrl(loginFragment.hostActivity, "prelogin/preLoginValidation");
            params[1] = "POST";
            String userNo = android.support.v4.media.c_2.text(loginFragment.etUserNo);
            JSONObject body = new JSONObject();
            try {
                body.put("CustomerNumber", userNo);
                body.put("Phone", phone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params[2] = body.toString();
            task.execute(params);
        } else if (loginFragment.radioGroupTab.getCheckedRadioButtonId() == R.id.tab3) {
            AsyncTask<Object, String, String> task = new PreLoginAsyncTask(loginFragment.hostActivity, loginFragment.preLoginCallback);
            Object[] params = new Object[3];
            params[0] = ApiRequests.buildApiUrl(loginFragment.hostActivity, "prelogin/preLoginValidation");
            params[1] = "POST";
            String userNo = android.support.v4.media.c_2.text(loginFragment.etUserNo);
            JSONObject body = new JSONObject();
            try {
                body.put("CustomerNumberOrTaxNumber", userNo);
                body.put("Phone", phone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params[2] = body.toString();
            task.execute(params);
        }
    }

    /**
     * Reads result from the error reply and shows a dialog chosen by errorCode. BLOCKED,
     * PASSWORDEXPIRED and OTHER_DEVICE each build an alert with their own click listener and keep
     * it in alertDialog; any other code shows result's message. If result is not valid JSON it
     * stays null, so the next line throws a NullPointerException, which the loginCallback catch
     * prints.
     */
    static void handleLoginError(LoginFragment loginFragment, JSONObject response) {
        JSONObject result = null;
        try {
            result = new JSONObject(response.optString("result"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String errorCode = result.optString("errorCode");
        if (errorCode.equals("BLOCKED")) {
            ForgotPasswordNavigateListener forgotPasswordNavigateListener = new ForgotPasswordNavigateListener(loginFragment);
            Context context = loginFragment.hostActivity;
            // For BLOCKED the app's own wrong-password text is shown, not the server's message.
            loginFragment.alertDialog = DialogUtils.createAlertDialog(context, context.getString(R.string.error_wrong_password), loginFragment.hostActivity.getString(R.string.action_ok), null, forgotPasswordNavigateListener, null);
            loginFragment.alertDialog.show();
        } else if (errorCode.equals("PASSWORDEXPIRED")) {
            Bundle arguments = loginFragment.getArguments();
            // ROUTE must be present and equal to OLDCUTOMERLOGIN for route to be set; otherwise
            // route keeps its previous value.
            if (!(arguments == null || arguments.getString("ROUTE") == null || !arguments.getString("ROUTE").equals("OLDCUTOMERLOGIN"))) {
                loginFragment.route = "OLDCUTOMERLOGIN";
            }
            String message = result.optString("message");
            ForgotPasswordRouteListener forgotPasswordRouteListener = new ForgotPasswordRouteListener(loginFragment);
            Context context = loginFragment.hostActivity;
            loginFragment.alertDialog = DialogUtils.createAlertDialog(context, message, context.getString(R.string.action_continue), null, forgotPasswordRouteListener, null);
            loginFragment.alertDialog.show();
        } else if (errorCode.equals("OTHER_DEVICE")) {
            String message = result.optString("message");
            // This listener receives the whole result object, not only the message.
            OtherDeviceTokenClickListener otherDeviceTokenClickListener = new OtherDeviceTokenClickListener(loginFragment, result);
            Context context = loginFragment.hostActivity;
            loginFragment.alertDialog = DialogUtils.createAlertDialog(context, message, context.getString(R.string.action_ok), null, otherDeviceTokenClickListener, null);
            loginFragment.alertDialog.show();
        } else {
            String message = result.optString("message");
            if (message.contains("444 4 372")) {
                Context context = loginFragment.hostActivity;
                DialogUtils.showCallDialog(context, message, context.getString(R.string.call_callcenter), loginFragment.getString(R.string.action_close));
                return;
            }
            FragmentActivity activity = getHostActivity(loginFragment);
            DialogUtils.showMessage(activity, result.optString("message"), loginFragment.getString(R.string.action_ok));
        }
    }

    /**
     * Sets phoneValid from the phone text, where true means failing. It becomes false only when
     * the text starts with 5 and is exactly 10 characters long. For example, 5 followed by nine
     * digits gives false, while nine characters or a leading 0 give true. Non-empty text with
     * another first digit leaves the warning's visibility unchanged. The other paths hide the
     * warning with INVISIBLE (4), which keeps its space. The field's selected state is cleared on
     * every path.
     */
    static void updatePhoneWarning(LoginFragment loginFragment, String phone) {
        if (phone.length() > 0) {
            if (Character.toString(phone.charAt(0)).equals("5")) {
                if (phone.length() == 10) {
                    loginFragment.phoneValid = false;
                } else {
                    loginFragment.phoneValid = true;
                }
                loginFragment.txtPhoneNoWarning.setVisibility(4);
            } else {
                loginFragment.phoneValid = true;
            }
            loginFragment.etPhoneNo.setSelected(false);
            return;
        }
        loginFragment.phoneValid = true;
        loginFragment.txtPhoneNoWarning.setVisibility(4);
        loginFragment.etPhoneNo.setSelected(false);
    }

    /**
     * Checks the user number against the rule for loginType and returns true when it fails, the
     * same meaning tcValid has. Type 1 needs exactly maxLength characters and a pass from
     * IdentityNumberValidator.isValid. Types 2 and 3 need only the length, and each has its own
     * warning text. Example with maxLength 11: type 2 with ten characters shows the
     * customer-number text and returns true, while eleven characters hides the warning and returns
     * false. Any other type hides the warning but still returns true.
     */
    static boolean validateIdentificationInput(LoginFragment loginFragment, String userNo) {
        loginFragment.etUserNo.setTextColor(Color.parseColor("#3B906C"));
        int i = loginFragment.loginType;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    loginFragment.setTcWarningVisible(false);
                } else if (userNo.toString().length() == loginFragment.maxLength) {
                    loginFragment.setTcWarningVisible(false);
                    return false;
                } else {
                    loginFragment.txtTcWarning.setText(loginFragment.getResources().getString(R.string.user_no_tax_validation_text));
                    loginFragment.setTcWarningVisible(true);
                }
            } else if (userNo.toString().length() == loginFragment.maxLength) {
                loginFragment.setTcWarningVisible(false);
                return false;
            } else {
                loginFragment.txtTcWarning.setText(loginFragment.getResources().getString(R.string.user_no_customer_validation_text));
                loginFragment.setTcWarningVisible(true);
            }
        } else if (userNo.toString().length() != loginFragment.maxLength) {
            loginFragment.txtTcWarning.setText(loginFragment.getResources().getString(R.string.user_no_identification_validation_text));
            loginFragment.setTcWarningVisible(true);
        } else if (IdentityNumberValidator.isValid(userNo)) {
            loginFragment.setTcWarningVisible(false);
            return false;
        } else {
            loginFragment.txtTcWarning.setText(loginFragment.getResources().getString(R.string.warning_tc_verify));
            loginFragment.setTcWarningVisible(true);
        }
        return true;
    }

    /**
     * The button gets the grey background while any flag is true. It gets the yellow selector, and
     * the method returns true, only when all three flags are false. Only the background changes
     * here; setEnabled is never called.
     */
    static boolean updateLoginButton(LoginFragment loginFragment) {
        boolean enabled = false;
        if (loginFragment.tcValid || loginFragment.phoneValid || loginFragment.passwordValid) {
            loginFragment.btnLogin.setBackgroundDrawable(loginFragment.getResources().getDrawable(R.drawable.button_grey));
        } else {
            loginFragment.btnLogin.setBackgroundDrawable(loginFragment.getResources().getDrawable(R.drawable.selector_yellow_btn));
            enabled = true;
        }
        return enabled;
    }

    /**
     * Posts the customer number, phone, password hash and Android ID to prelogin/login, and the
     * reply goes to loginCallback. The password is hashed with Guava's SHA-256 over its UTF-8
     * bytes and sent as 64 uppercase hex characters.
     */
    static void sendLoginRequest(LoginFragment loginFragment, String phone, String customerNumber) {
        KeyboardUtils.hideKeyboard(loginFragment.getActivity());
        AsyncTask<Object, String, String> task = new PreLoginAsyncTask(loginFragment.hostActivity, loginFragment.loginCallback, false);
        Object[] params = new Object[3];
        params[0] = ApiRequests.buildApiUrl(loginFragment.hostActivity, "prelogin/login");
        params[1] = "POST";
        String passwordHash = Hashing.sha256().hashString(android.support.v4.media.c_2.text(loginFragment.etPassword), StandardCharsets.UTF_8).toString().toUpperCase();
        String androidId = MobileAppUtils.getAndroidId(loginFragment.hostActivity);
        JSONObject body = new JSONObject();
        try {
            body.put("CustomerNumber", customerNumber);
            body.put("Phone", phone);
            body.put("Password", passwordHash);
            body.put("DeviceId", androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params[2] = body.toString();
        task.execute(params);
    }

    /**
     * Used when pre-login returns isAuthorized 3.
     */
    static void showCallCenterDialog(LoginFragment loginFragment) {
        DialogUtils.showCallDialog(loginFragment.hostActivity, loginFragment.getString(R.string.warning_call_center), loginFragment.getString(R.string.call_callcenter), loginFragment.getString(R.string.action_close));
    }

    /**
     * Shows or hides the user-number warning and sets the field's color and selected state to
     * match. Visibility 0 is VISIBLE and 4 is INVISIBLE, so the hidden warning still takes up its
     * space.
     */
    private void setTcWarningVisible(boolean visible) {
        if (visible) {
            this.etUserNo.setTextColor(Color.parseColor("#FF4500"));
            this.etUserNo.setSelected(true);
            this.txtTcWarning.setVisibility(0);
            return;
        }
        this.etUserNo.setTextColor(Color.parseColor("#3B906C"));
        this.etUserNo.setSelected(false);
        this.txtTcWarning.setVisibility(4);
    }

    /**
     * Fills the user number and phone only when remember-me is on and the saved login type equals
     * the current one; otherwise all three fields are emptied. The password is never filled from
     * the store.
     */
    private void restoreSavedCredentials() {
        if (!this.rememberMeStore.getRememberStatus() || this.loginType != this.rememberMeStore.getLoginType()) {
            this.etUserNo.setText("");
            this.etPhoneNo.setText("");
            this.etPassword.setText("");
            return;
        }
        this.etUserNo.setText(this.rememberMeStore.getUserNumber());
        this.etPhoneNo.setText(this.rememberMeStore.getPhoneNumber());
    }

    /**
     * Change the length only through this method, so that maxLength and the length filter stay
     * equal; validateIdentificationInput compares against maxLength.
     */
    public final void setTextMaxLength(EditText editText, int length) {
        this.maxLength = length;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
        this.hostActivity = getActivity();
        // Example: an xdpi of 320 gives round(2 × 10) = 20, while an xdpi of 160 keeps 10.
        this.displayScale = Math.round((getContext().getResources().getDisplayMetrics().xdpi / 160.0f) * ((float) this.displayScale));
        this.sessionHelper = new AppDataStore(getActivity());
        restoreSavedCredentials();
        this.cbRememberMe.setChecked(this.rememberMeStore.getRememberStatus());
        if (this.rememberMeStore.getRememberStatus()) {
            int loginType2 = this.rememberMeStore.getLoginType();
            // A saved type of 1, 2 or 3 selects tab1, tab2 or tab3, and anything else selects
            // tab1. RadioGroup.check fires the listener set in onViewCreated when the selection
            // changes.
            this.radioGroupTab.check(loginType2 != 1 ? loginType2 != 2 ? loginType2 != 3 ? R.id.tab1 : R.id.tab3 : R.id.tab2 : R.id.tab1);
        }
        Bundle arguments = getArguments();
        // Both Phone and TcNumber must be present. Because this runs after
        // restoreSavedCredentials, these values replace any remembered ones.
        if (!(arguments == null || arguments.getString("Phone") == null || arguments.getString("TcNumber") == null)) {
            this.etUserNo.setText(arguments.getString("TcNumber"));
            this.etPhoneNo.setText(arguments.getString("Phone"));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_login, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.txtPhoneNoWarning = (TextView) view.findViewById(R.id.txtPhoneNoWarning);
        this.txtTcWarning = (TextView) view.findViewById(R.id.txtTcWarning);
        this.tilUserNo = (TextInputLayout) view.findViewById(R.id.tilUserNo);
        TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.tilPhoneNo);
        this.etPassword = (EditText) view.findViewById(R.id.etPassword);
        this.cbRememberMe = (CheckBox) view.findViewById(R.id.cbRememberMe);
        ((TextView) view.findViewById(R.id.txtNoPhone)).setOnClickListener(new ForgotPasswordClickListener3(this));
        this.etPassword.addTextChangedListener(new LoginPhoneWatcher(this));
        TextView textView = (TextView) view.findViewById(R.id.labelPromptTel);
        this.labelUserNo = (TextView) view.findViewById(R.id.labelUserNo);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.RadioGroupTab);
        this.radioGroupTab = radioGroup;
        radioGroup.setOnCheckedChangeListener(new LoginTabCheckedListener(this));
        this.etPhoneNo = (EditText) view.findViewById(R.id.etPhoneNo);
        this.etUserNo = (EditText) view.findViewById(R.id.etUserNo);
        this.etUserNo.addTextChangedListener(new LoginAccountWatcher(this));
        this.etUserNo.setOnFocusChangeListener(new LoginAccountFocusListener(this));
        this.etPhoneNo.setOnFocusChangeListener(new PhoneFieldFocusListener(this));
        this.etPhoneNo.setOnEditorActionListener(new LoginEditorActionListener(this));
        this.etPhoneNo.addTextChangedListener(new PhoneNumberMaskWatcher(this));
        this.btnLogin = (Button) view.findViewById(R.id.btnLogin);
        this.btnLogin.setEnabled(false);
        this.btnLogin.setOnClickListener(new LoginClickListener(this));
        this.loginForm = view.findViewById(R.id.login_form);
        // Focus moves to the form container, so the user-number field does not start focused.
        this.etUserNo.clearFocus();
        this.loginForm.requestFocus();
    }

    /**
     * Package-private static accessors; the listener classes in this package use them to read and
     * change this fragment's private state.
     */
    static EditText getEtUserNo(LoginFragment loginFragment) {
        return loginFragment.etUserNo;
    }

    static TextView getLabelUserNo(LoginFragment loginFragment) {
        return loginFragment.labelUserNo;
    }

    static int getLoginType(LoginFragment loginFragment) {
        return loginFragment.loginType;
    }

    static AppDataStore getSessionHelper(LoginFragment loginFragment) {
        return loginFragment.sessionHelper;
    }

    static TextInputLayout getTilUserNo(LoginFragment loginFragment) {
        return loginFragment.tilUserNo;
    }

    static TextView getTxtPhoneNoWarning(LoginFragment loginFragment) {
        return loginFragment.txtPhoneNoWarning;
    }

    static TextView getTxtTcWarning(LoginFragment loginFragment) {
        return loginFragment.txtTcWarning;
    }

    /**
     * Sets phoneValid to true, which means failing under the flag rule above.
     */
    static void resetPhoneValid(LoginFragment loginFragment) {
        loginFragment.phoneValid = true;
    }

    static void setTcValid(LoginFragment loginFragment, boolean valid) {
        loginFragment.tcValid = valid;
    }

    static void setLoginType(LoginFragment loginFragment, int type) {
        loginFragment.loginType = type;
    }

    static void reloadSavedCredentials(LoginFragment loginFragment) {
        loginFragment.restoreSavedCredentials();
    }

    static int getMaxLength(LoginFragment loginFragment) {
        return loginFragment.maxLength;
    }

    static void setPasswordValid(LoginFragment loginFragment, boolean valid) {
        loginFragment.passwordValid = valid;
    }

    static Button getLoginButton(LoginFragment loginFragment) {
        return loginFragment.btnLogin;
    }

    static CheckBox getRememberMeCheckBox(LoginFragment loginFragment) {
        return loginFragment.cbRememberMe;
    }

    static FragmentActivity getHostActivity(LoginFragment loginFragment) {
        return loginFragment.hostActivity;
    }

    static Dialog getAlertDialog(LoginFragment loginFragment) {
        return loginFragment.alertDialog;
    }

    static EditText getPasswordField(LoginFragment loginFragment) {
        return loginFragment.etPassword;
    }

    static EditText getPhoneField(LoginFragment loginFragment) {
        return loginFragment.etPhoneNo;
    }
}
