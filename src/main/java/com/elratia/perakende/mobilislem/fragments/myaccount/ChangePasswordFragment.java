/*
 * Lets the user change the account password: it validates the old, new and confirmed values and
 * the chosen validity period, then posts SHA-256 hashes of them to the account/updatePassword
 * endpoint. The period arrives as a PeriodSelectedEvent on the default EventBus, which the
 * fragment joins in onAttach and leaves in onDetach. PasswordSaveClickListener runs the checks and
 * calls submitPasswordChange, whose reply goes to responseHandler. On success, a dialog with a
 * DialogDismissListener closes the flow and, when mustLogout is set, posts a logout event.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.app.Dialog;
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

import events.PeriodSelectedEvent;
import app.migration.ApiRequests;
import app.prefs.AppDataStore;
import network.ResponseCallback;
import network.ServiceRequestTask;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordFragment extends BaseFragment {

    @Inject
    AppDataStore userSession;


    /**
     * Read by PasswordSaveClickListener to skip the old-password comparison and by
     * DialogDismissListener to post LogoutUserEvent after success; stays false when the fragment
     * has no arguments.
     */
    boolean mustLogout = false;
    FragmentActivity activity;
    EditText oldPasswordField;
    EditText newPasswordField;
    private EditText newPasswordConfirmField;
    private EditText periodField;

    /**
     * Null until a PeriodSelectedEvent arrives; PasswordSaveClickListener refuses to submit while
     * it is null.
     */
    String selectedPeriod;
    Pattern passwordPattern;
    private boolean displayPopUp;

    /**
     * Set only on a 200 reply; DialogDismissListener action 0 dismisses this dialog through the
     * fragment reference.
     */
    DialogDismissListener dismissListener = null;
    Dialog dialog = null;

    public static final int DEFAULT_POSITION = 0;


    /**
     * Both flags are forced true, so fragments made here show the info dialog on start, skip the
     * old-password check and log out after a successful change.
     */
    public static ChangePasswordFragment newInstance() {

        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle args = new Bundle();
        args.putBoolean("MustLogout", true);
        args.putBoolean("DisplayPopUp", true);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The hosting activity must implement AppComponent3 for the injection below, otherwise the
        // cast throws ClassCastException; the injection fills userSession.
        super.onActivityCreated(savedInstanceState);

        ((AppComponent3)this.getActivity()).getAppComponent().inject(this);
        this.activity = getActivity();
        // displayPopUp is set only from the arguments in onCreate, which runs before this method.
        if(this.displayPopUp)
        {
            DialogUtils.showMessage(this.activity, this.activity.getString(R.string.change_password_dialog_text), this.activity.getString(R.string.action_close));
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here and unregistering in onDetach limits the subscription to the time the
        // fragment is attached, so onPeriodSelected only receives events in that window.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mustLogout = getArguments().getBoolean("MustLogout", false);
            displayPopUp = getArguments().getBoolean("DisplayPopUp", false);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onDetach() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Subscribe
    public void onPeriodSelected(PeriodSelectedEvent event) {
        // Only the raw period is kept for the request, while the field shows it with an " AY"
        // suffix; for example, a period of 3 displays as "3 AY".
        selectedPeriod = event.getPeriod();
        periodField.setText(event.getPeriod() + " AY");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        Button submitButton = (Button) view.findViewById(R.id.btnSave);
        submitButton.setOnClickListener(new PasswordSaveClickListener(this));

        view.findViewById(R.id.login_form).requestFocus();

        oldPasswordField = (EditText) view.findViewById(R.id.etOldPassword);
        newPasswordField = (EditText) view.findViewById(R.id.etPassword);
        newPasswordConfirmField = (EditText) view.findViewById(R.id.etPasswordConfirm);

        periodField = (EditText) view.findViewById(R.id.etPasswordPeriod);
        periodField.setOnClickListener(new PeriodPickerClickListener(this));

        // In (?x) mode the spaces and the trailing newline are ignored, so this accepts exactly
        // six digits unless the lookahead matches. It rejects a single repeated digit ("000000"),
        // six steps up with 9 wrapping to 0 ("123456", "789012") and six steps down ("654321");
        // "135790" passes.
        this.passwordPattern = Pattern.compile("(?x)" +
                "^" +
                "(?!" +
                "(\\d) \\1+ $" +                                    //Repetitive digits (e.g. [0,0,0,0,0,0,].
                "|(?:0(?=1)|1(?=2)|2(?=3)|3(?=4)|4(?=5)|5(?=6)|6(?=7)|7(?=8)|8(?=9)|9(?=0)){5} \\d $" + //Ascending sequences (e.g. [0,1,2,3,4,5].
                "|(?:0(?=9)|1(?=0)|2(?=1)|3(?=2)|4(?=3)|5(?=4)|6(?=5)|7(?=6)|8(?=7)|9(?=8)){5} \\d $" + //Descending sequences (e.g. [9,8,7,6,5,4].
                ")" +
                "\\d{6}" +
                "$\n");

    }

    /**
     * Compares the plain text of the two new-password fields exactly, case and whitespace
     * included.
     */
    public boolean passwordsMatch() {
        return newPasswordField.getText().toString().equals(newPasswordConfirmField.getText().toString());
    }



    final ResponseCallback responseHandler = new ResponseCallback() {
        @Override
        public void onResponse(Message msg) {

            try {
                // An empty body is ignored; any parse or other exception is only printed, so the
                // user sees nothing in that case.
                if (msg.obj.toString().length() > 0) {
                    JSONObject response = new JSONObject(msg.obj.toString());
                    // statusCode is read as a string; codes other than "200" and "500" show no
                    // message.
                    if(response.optString("statusCode").equals("200")) {

                        dismissListener = new DialogDismissListener(ChangePasswordFragment.this,0);
                        dialog = DialogUtils.createAlertDialog(activity, response.optString("result"), activity.getString(R.string.action_ok), null, dismissListener, null);
                        dialog.show();

                    }
                    else if (response.optString("statusCode").equals("500")){
                        try
                        {
                            // Shows the second dash-separated piece, e.g. "E1-Wrong password"
                            // gives "Wrong password"; with no dash the index throws and the catch
                            // shows the whole message.
                            DialogUtils.showMessage(activity, response.optString("errorMessage").split("-")[1], getString(R.string.action_ok));
                        }
                        catch(Exception e)
                        {
                            DialogUtils.showMessage(activity, response.optString("errorMessage"), getString(R.string.action_ok));
                        }

                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();

            }
        }
    };

    static void submitPasswordChange(ChangePasswordFragment fragment) {
        KeyboardUtils.hideKeyboard(fragment.getActivity());

        if (fragment.getContext() != null) {
            // The stored account-valid date is cleared before the request is sent, whatever its
            // outcome.
            new AppDataStore(fragment.getContext()).clearAccountValidDate();
        }

        ServiceRequestTask serviceRequestTask = new ServiceRequestTask(fragment.activity, fragment.responseHandler);

        String changePasswordUrl = ApiRequests.buildApiUrl(fragment.activity, "account/updatePassword");
        String authType = "POST";


        org.json.JSONObject jsonObject = new org.json.JSONObject();

        // Each value is hashed with SHA-256 over its UTF-8 bytes and sent as uppercase hex; the
        // confirmation is hashed separately so the server receives both.
        String currentPassword = new String(com.google.common.hash.Hashing.sha256().hashString(android.support.v4.media.c_2.text(fragment.oldPasswordField), StandardCharsets.UTF_8).toString().toUpperCase().trim());
        String newPassword = new String(com.google.common.hash.Hashing.sha256().hashString(android.support.v4.media.c_2.text(fragment.newPasswordField), StandardCharsets.UTF_8).toString().toUpperCase().trim());
        String newPasswordConfirmed = new String(com.google.common.hash.Hashing.sha256().hashString(android.support.v4.media.c_2.text(fragment.newPasswordConfirmField), StandardCharsets.UTF_8).toString().toUpperCase().trim());
        // Already checked non-null by PasswordSaveClickListener before that listener calls this
        // method.
        String passwordValidity = fragment.selectedPeriod;
        String deviceId = MobileAppUtils.getAndroidId(fragment.getContext());

        try {
            jsonObject.put("CurrentPassword", currentPassword);
            jsonObject.put("NewPassword", newPassword);
            jsonObject.put("NewPasswordAgain", newPasswordConfirmed);
            jsonObject.put("PasswordPeriod", passwordValidity);
            jsonObject.put("DeviceId", deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is handed to responseHandler, which was passed in when the task was built.
        serviceRequestTask.execute(changePasswordUrl, authType, jsonObject.toString());
    }




}
