/*
 * Runs the password step of login: it takes the customer number, phone, account number and login
 * type passed in as arguments and posts them with the typed password to the prelogin/login
 * endpoint. A click listener calls sendLoginRequest, which starts a PreLoginAsyncTask whose reply
 * comes back to responseHandler. The handler re-enables the login button, saves or clears
 * remembered login details according to the checkbox, and then either shows an error or opens the
 * next screen. Replies whose status is not 200 go to handleLoginError. Arguments are read in
 * onCreateView, while the injected preferences are only available after onActivityCreated.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.migration.ApiRequests;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.ChangePasswordFragment;
import com.elratia.perakende.mobilislem.model.CustomerInfoModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;

import javax.inject.Inject;

import network.MessageHandlerCallback;
import network.PreLoginAsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.LoginPreferences;
import app.prefs.AppDataStore;

/**
 * Sifre Gir
 *
 */
public class LoginPasswordFragment extends BaseFragment {

    /**
     * Filled by the generated view binding in onCreateView; after a 200 reply its state decides
     * whether login details are saved or reset.
     */
    @BindView(R.id.cbRememberMe)
    AppCompatCheckBox cbRememberMe;

    /**
     * Injected in onActivityCreated, so it is null before that; it holds the remembered login
     * type, phone, account number and remember flag.
     */
    @Inject
    LoginPreferences loginPrefs;
    @Inject
    AppDataStore userSession;
    private EditText passwordField;
    private Button loginButton;
    private FragmentActivity activity;
    /**
     * Copied from the arguments in onCreateView; customerNo and phone go into the request body,
     * and phone and accountNo go into remembered preferences.
     */
    private String phone, accountNo, customerNo;
    /**
     * Bundle.getInt returns 0 when the "LoginType" key is missing, so 0 is also the value in that
     * case.
     */
    private int loginType = 0;
    /**
     * Holds the blocked-account alert built in handleLoginError; it stays null until that case
     * occurs.
     */
    private Dialog loadingDialog = null;

    /**
     * Expects msg.obj to be the raw response body as a JSON string.
     */
    MessageHandlerCallback responseHandler = new MessageHandlerCallback() {
        @Override
        public void handleMessage(Message msg) {
            // Re-enabled before any parsing, so the button is usable again whatever the outcome,
            // even if parsing later throws.
            getLoginButton().setEnabled(true);
            try {
                // An empty response string is ignored with no message to the user.
                if (msg.obj.toString().length() > 0) {
                    JSONObject resultObj = new JSONObject(msg.obj.toString());
                    // statusCode is compared as a string, and "result" is itself a JSON string
                    // that is parsed a second time to read isSuccess.
                    if (resultObj.optString("statusCode").equals("200")) {
                        JSONObject resultFinalObject = null;
                        resultFinalObject = new JSONObject(resultObj.optString("result"));
                        // The remember-me choice is applied before isSuccess is checked, so a 200
                        // reply that reports a failed login still saves or resets preferences.
                        if (cbRememberMe.isChecked()) {
                            loginPrefs.setLoginType(loginType);
                            loginPrefs.setPhoneNumber(phone);
                            loginPrefs.setUserNumber(accountNo);
                            loginPrefs.setRememberStatus(cbRememberMe.isChecked());
                        } else {
                            loginPrefs.reset();
                        }
                        if (!resultFinalObject.optBoolean("isSuccess")) {
                            String errorMessage = resultObj.optString("errorMessage");
                            // Messages containing this literal get a dialog offering a call action
                            // instead of a plain message box.
                            if (errorMessage.contains("444 4 372")) {
                                DialogUtils.showCallDialog(getHostActivity(), errorMessage, getHostActivity().getString(R.string.call_callcenter), getString(R.string.action_close));
                            } else {
                                DialogUtils.showMessage(getHostActivity(), resultObj.optString("errorMessage"), getString(R.string.action_ok));
                            }
                        } else {
                            Adjust.trackEvent(new AdjustEvent("vdsic1"));
                            JSONObject resultInner = resultFinalObject.optJSONObject("resultObject");
                            // CustomerInfoModel receives the whole raw response, not only
                            // resultObject.
                            new CustomerInfoModel(getHostActivity()).LoginWithData(msg.obj.toString());
                            // The back stack is cleared so that the login screens do not stay
                            // beneath the next screen.
                            mActivity.clearFragmentStack();

                            // When mustChangePassword is true, the user is sent to password change
                            // and the typed password is not stored.
                            boolean isDefaultPassword = resultInner.optBoolean("mustChangePassword");

                            if (isDefaultPassword) {
                                ChangePasswordFragment changePasswordFragment = ChangePasswordFragment.newInstance();
                                mActivity.navigateTo(changePasswordFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                            } else {
                                // The password is read from the field when the reply arrives, not
                                // when the request was sent.
                                userSession.savePassword(getPasswordField().getText().toString());
                                mActivity.navigateTo(InstallationSelectionFragment.newInstance(true), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                            }
                        }

                    } else {
                        // Any status other than "200" goes here. A JSON or null error in the
                        // success path is caught below and only printed.
                        handleLoginError(resultObj);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shows the error for a non-200 login reply, using the fields inside the nested "result" JSON
     * string.
     */
    private void handleLoginError(JSONObject resultObj) {

        JSONObject resultFinalObject = null;

        try {
            resultFinalObject = new JSONObject(resultObj.optString("result"));
        } catch (JSONException e) {
            e.printStackTrace();
            // If "result" cannot be parsed, an empty object is used, so the BLOCKED check fails
            // and the message falls back to the top-level errorMessage.
            resultFinalObject = new JSONObject();
        }

        // A blocked account gets an alert whose listener leads to the forgot-password flow. The
        // dialog is kept in loadingDialog.
        if (resultFinalObject.optString("errorCode").equals("BLOCKED")) {
            ForgotPasswordClickListener forgotPasswordListener = new ForgotPasswordClickListener(this);

            loadingDialog = DialogUtils.createAlertDialog(activity, activity.getString(R.string.error_wrong_password), activity.getString(R.string.action_ok), null, forgotPasswordListener, null);

            loadingDialog.show();

        } else {
            // "message" from the result is preferred. For example, result {"message":"X"} shows X,
            // while an empty result shows the top-level errorMessage.
            String errorMessage = resultFinalObject.optString("message", resultObj.optString("errorMessage"));
            if (errorMessage.contains("444 4 372")) {
                DialogUtils.showCallDialog(activity, errorMessage, activity.getString(R.string.call_callcenter), getString(R.string.action_close));
            } else {
                DialogUtils.showMessage(activity, errorMessage, getString(R.string.action_ok));
            }
        }

    }

    /**
     * Called once the host activity has been created.
     *
     * @param savedInstanceState Frgament'ın restore edebilmek için gerekli bütün verileri içeren nesne
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);

        // Cached for the async callbacks and dialogs; sendLoginRequest and handleLoginError depend
        // on it being set.
        activity = getActivity();
        // This needs the injection above to have run first.
        cbRememberMe.setChecked(loginPrefs.getRememberStatus());
    }

    /**
     * Called when the fragment is first created
     *
     * @param savedInstanceState Frgament'ın restore edebilmek için gerekli bütün verileri içeren nesne
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Darwing UI, binding elements and their set up
     *
     * @param inflater           View'ları bağlayan nesne
     * @param container          Standart container
     * @param savedInstanceState Frgament'ın restore edebilmek için gerekli bütün verileri içeren nesne
     * @return Fragment'ın görünüm ve verilerini içeren bağlantı
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_password, container, false);
        // Binds cbRememberMe through LoginPasswordFragment_ViewBinding.
        ButterKnife.bind(this, view);

        /* Get phone which is sent by last fragment */
        Bundle bundle = getArguments();
        // getArguments() must not be null here, because the values are read without a check.
        phone = bundle.getString("Phone");
        accountNo = bundle.getString("AccountNo");
        customerNo = bundle.getString("CustomerNo");
        loginType = bundle.getInt("LoginType");

        return view;
    }

    /**
     * Called immediately after onCreateView is completed
     *
     * @param view               Fragment'ın içinde yer alan painter nesnesi
     * @param savedInstanceState Frgament'ın restore edebilmek için gerekli bütün verileri içeren nesne
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loginButton = (Button) view.findViewById(R.id.btnLogin);
        loginButton.setEnabled(true);
        // The listener gets this fragment and reaches its state through the package-private
        // accessors below.
        loginButton.setOnClickListener(new LoginPasswordSubmitListener(this));

        passwordField = (EditText) view.findViewById(R.id.etPassword);

        TextView txtNoPhone = (TextView) view.findViewById(R.id.txtNoPhone);
        // Taps on this text are handled by ForgotPasswordClickListener4, which also receives this
        // fragment.
        txtNoPhone.setOnClickListener(new ForgotPasswordClickListener4(this));

        view.findViewById(R.id.login_form);
    }

    /**
     * Static and driven by the instance passed in, so onActivityCreated and onViewCreated must
     * both have run, or activity and passwordField are still null.
     */
    static void sendLoginRequest(LoginPasswordFragment instance) {
        KeyboardUtils.hideKeyboard(instance.getActivity());

        AsyncTask<Object, String, String> postLoginAsyncTask =
                new PreLoginAsyncTask(instance.activity, instance.responseHandler);
        JSONObject jsonParam = null;
        jsonParam = new JSONObject();
        try {
            // The body has the form {"CustomerNumber":…, "Phone":…, "Password":…}; the account
            // number and login type are not sent.
            jsonParam.put("CustomerNumber", instance.customerNo);
            jsonParam.put("Phone", instance.phone);
            jsonParam.put("Password", instance.passwordField.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The task receives three arguments in order: the full endpoint URL, the HTTP method, and
        // the JSON body string.
        postLoginAsyncTask.execute(ApiRequests.buildApiUrl(instance.activity, "prelogin/login"), "POST", jsonParam.toString());
    }

    /**
     * Package-private accessors for the listener classes in this package that receive this
     * fragment.
     */
    EditText getPasswordField() {
        return passwordField;
    }

    Button getLoginButton() {
        return loginButton;
    }

    FragmentActivity getHostActivity() {
        return activity;
    }

    Dialog getLoadingDialog() {
        return loadingDialog;
    }

    String getAccountNo() {
        return accountNo;
    }

    int getLoginType() {
        return loginType;
    }

    String getPhone() {
        return phone;
    }
}
