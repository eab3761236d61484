/*
 * Confirms a login from another device with an SMS code. The user types the code, and the fragment
 * posts it to prelogin/setDeviceId together with the device id and the token from its arguments.
 * responseHandler then parses the JSON reply. On success it saves the login data, clears the
 * fragment stack and navigates to password change, to a flow picked by the Target argument, or to
 * installation selection. A resend link asks AccountService for a new code and restarts the
 * countdown, and resendCallback drives the progress dialog for that request.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCreateFragment;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeInstallationsFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.ChangePasswordFragment;
import com.elratia.perakende.mobilislem.model.CustomerInfoModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import javax.inject.Inject;

import app.migration.ApiRequests;
import app.network.RequestCallback;
import network.MessageHandlerCallback;
import network.PreLoginAsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json response parsed in this Fragment for Login
 * Required login data is saved on success
 * Authentication and navigation operations are managed in this Fragment
 */

public class OtherDeviceSMSConfirmationFragment extends BaseFragment {
    /**
     * Host activity captured in onActivityCreated; it serves as the context for the pre-login
     * task, URL building, the saved login data and every dialog the response handler opens.
     */
    private FragmentActivity activity;
    /**
     * Created from the injected context in onActivityCreated; only resendCallback shows and hides
     * it.
     */
    private ProgressDialog progressDialog;

    /**
     * Read from the TOKEN argument; it stays null when the fragment has no arguments and becomes
     * empty when the key is missing. It is sent with both resend requests and the confirmation
     * POST.
     */
    private String token;

    @Inject
    AccountService accountService;

    @Inject
    Context context;

    @BindView(R.id.etCode)
    EditText vSmsCode;

    @BindView(R.id.txtCountDownTimer)
    TextView vTimer;

    @BindView(R.id.tvResendCode)
    TextView vResendCode;

    @BindView(R.id.timer_layout)
    LinearLayout vTimerLayout;

    @BindView(R.id.btnLogin)
    Button vBtnLogin;

    /**
     * Empty public constructor so the framework can recreate the fragment; input arrives through
     * the arguments bundle.
     */
    public OtherDeviceSMSConfirmationFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager, not this call, adds the view to the
        // container.
        View contentView = inflater.inflate(R.layout.fragment_other_device_s_m_s_confirmation, container, false);
        // Fills the @BindView fields, which onActivityCreated uses right after.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Views are bound by now, but the injected fields are only filled by the component call
        // that follows.
        super.onActivityCreated(savedInstanceState);

        ((MainActivity) getActivity()).getAppComponent().injectOtherDeviceSmsConfirmation(this);

        activity = this.getActivity();

        // Without an arguments bundle the token is left null.
        if (getArguments() != null) {
            token = getArguments().getString("TOKEN", "");
        }

        // Needs the injected context, so it must come after the injection call.
        progressDialog = new ProgressDialog(context);

        // The login button starts disabled, and the watcher enables it once the code field has any
        // text.
        vSmsCode.addTextChangedListener(smsCodeWatcher);

        vBtnLogin.setEnabled(false);

        vResendCode.setOnClickListener(v -> resendSmsCode());

        vBtnLogin.setOnClickListener(v -> submitSmsCode());

        // Shows the countdown layout, hides the resend link and starts a fresh timer;
        // resendSmsCode repeats the same steps.
        vTimerLayout.setVisibility(View.VISIBLE);
        vResendCode.setVisibility(View.INVISIBLE);

        new OtherDeviceResendTimer(this).start();

    }

    /**
     * Requests a new code for the same token, then resets the countdown UI; resendCallback handles
     * the progress dialog for this request.
     */
    void resendSmsCode() {
        accountService.sendNewSmsCode(token, resendCallback);
        vTimerLayout.setVisibility(View.VISIBLE);
        vResendCode.setVisibility(View.INVISIBLE);
        new OtherDeviceResendTimer(this).start();
    }

    /*
     * TextWatcher for Login Button
     * */
    private TextWatcher smsCodeWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field rather than s, so any empty state disables the button; deleting the
            // last digit disables it again.
            vBtnLogin.setEnabled(!vSmsCode.getText().toString().isEmpty());
        }

        public void afterTextChanged(Editable s) {
        }
    };

    /*
     * Sends the device id, token and SMS code to prelogin/setDeviceId with a POST request
     * The response is handled by responseHandler
     * */

    void submitSmsCode() {
        KeyboardUtils.hideKeyboard(getActivity());

        // The task gets the activity, the handler that receives the reply and a true flag. It is
        // executed below with the URL, the method and the JSON body, in that order.
        AsyncTask<Object, String, String> preLoginTask = new PreLoginAsyncTask(activity, responseHandler, true);
        Object url = ApiRequests.buildApiUrl(activity, "prelogin/setDeviceId");
        String deviceId = MobileAppUtils.getAndroidId(getContext());
        String smsCode = vSmsCode.getText().toString();
        JSONObject postData = new JSONObject();
        try {
            postData.put("DeviceId", deviceId);
            postData.put("Token", token);
            postData.put("SMSCode", smsCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        preLoginTask.execute(url, "POST", postData.toString());
    }

    /**
     * An empty reply does nothing. The status is compared as the string 200, and the result key is
     * parsed as its own JSON object whose isSuccess flag picks login or error. Any exception,
     * including malformed JSON or a missing resultObject, is caught below and only printed, so the
     * screen stays as it was.
     */
    MessageHandlerCallback responseHandler = (message) -> {
        try {
            if (message.obj.toString().length() > 0) {

                JSONObject firstMobileJSONResponse = new JSONObject(message.obj.toString());
                String statusCode = firstMobileJSONResponse.optString("statusCode");
                if (statusCode.equals("200")) {
                    //Json Object that contains data in result key
                    JSONObject dataJson = new JSONObject(firstMobileJSONResponse.optString("result"));
                    if (dataJson.optBoolean("isSuccess")) {

                        Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));

                        // LoginWithData below receives the whole raw response string, not only the
                        // result object.
                        CustomerInfoModel customerInfo = new CustomerInfoModel(activity);

                        //Save received login data
                        customerInfo.LoginWithData(message.obj.toString());

                        //Clear Fragment Stack
                        mActivity.clearFragmentStack();

                        // mustChangePassword inside result.resultObject takes priority over any
                        // Target argument.
                        if (dataJson.optJSONObject("resultObject").optBoolean("mustChangePassword")) {
                            ChangePasswordFragment changePasswordFragment = ChangePasswordFragment.newInstance();
                            mActivity.navigateTo(changePasswordFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);

                        } else {
                            Bundle b = getArguments();
                            // A missing bundle, a missing Target or an unknown value all fall back
                            // to installation selection. For example, TAHLIYE adds the main menu
                            // and appointment creation, then navigates to discharge installations.
                            if (b != null && b.getString("Target") != null) {
                                if (b.getString("Target").equals("ABONELIK")) {
                                    mActivity.addFragment(new MainMenuFragment());

                                    mActivity.navigateTo(new SubscriptionProcessFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                                } else if (b.getString("Target").equals("TAHLIYE")) {
                                    mActivity.addFragment(new MainMenuFragment());
                                    mActivity.addFragment(new AppointmentCreateFragment());

                                    mActivity.navigateTo(new DischargeInstallationsFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                                } else {
                                    mActivity.navigateTo(InstallationSelectionFragment.newInstance(true), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                                }
                            } else {
                                mActivity.navigateTo(InstallationSelectionFragment.newInstance(true), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                            }

                        }
                    } else {
                        // This branch means status 200 but a failed result. The top-level
                        // errorMessage is shown, not one from the result object.
                        String errorMessage = firstMobileJSONResponse.optString("errorMessage");

                        // A message containing this fixed substring gets a dialog with a
                        // call-center action and a close button; any other message gets a plain
                        // dialog with OK.
                        if (errorMessage.contains("555 0 199")) {
                            DialogUtils.showCallDialog(activity, errorMessage, activity.getString(R.string.call_callcenter), OtherDeviceSMSConfirmationFragment.this.getString(R.string.action_close));

                        } else {
                            DialogUtils.showMessage(activity, firstMobileJSONResponse.optString("errorMessage"), OtherDeviceSMSConfirmationFragment.this.getString(R.string.action_ok));
                        }
                    }
                } else {
                    // Any status other than the string 200 shows the top-level errorMessage with
                    // OK.
                    DialogUtils.showMessage(activity, firstMobileJSONResponse.optString("errorMessage"), OtherDeviceSMSConfirmationFragment.this.getString(R.string.action_ok));

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /*
     * Callback for resending the SMS code
     *   */

    private RequestCallback<ResponseModel<ResultModel<Object>>> resendCallback =
            new RequestCallback() {
                // Ties the callback's liveness to whether the fragment is still added to its
                // activity.
                @Override
                public boolean isActive() {
                    return isAdded();
                }

                @Override
                public void onRequestStart() {
                    // Shown when the resend starts and hidden on an error result, an error or
                    // finish; onResult does not hide it itself.
                    progressDialog.setMessage(context.getString(R.string.sms_rerequest));
                    progressDialog.show();
                }

                @Override
                public void onResult(Object response) {
                    ResponseModel<ResultModel<Object>> responseModel = (ResponseModel<ResultModel<Object>>) response;
                }

                @Override
                public void onErrorResult(Object errorResponse) {
                    ResponseModel<ResultModel<Object>> responseModel = (ResponseModel<ResultModel<Object>>) errorResponse;
                    progressDialog.hide();
                }

                @Override
                public void onError(Throwable throwable) {
                    progressDialog.hide();
                }

                @Override
                public void onRequestFinish() {
                    progressDialog.hide();
                }
            };

}
