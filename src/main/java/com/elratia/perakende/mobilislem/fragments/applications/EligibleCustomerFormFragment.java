/*
 * An application form that collects a full name, a mobile phone number, a monthly amount and an
 * email. If a customer number is stored, the form is prefilled from AppDataStore. Listener classes
 * in the same package show and hide the warning labels through the accessors here. On apply, every
 * failed check adds a line to one error text. If no check fails, a JSON body is POSTed to
 * "customer/freeconsumer", and responseHandler either shows a completion dialog that leads to
 * MainMenuFragment or shows the server's error message.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.migration.ApiRequests;
import app.prefs.AppDataStore;
import network.ResponseCallback;
import network.ServiceRequestTask;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.elratia.perakende.mobilislem.utils.DecimalTextWatcher;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EligibleCustomerFormFragment extends BaseFragment implements View.OnClickListener {

    private EditText nameField;
    private EditText phoneField;
    private EditText totalField;
    private EditText emailField;
    private Button applyButton;
    private TextView phoneWarning;
    private TextView totalWarning;
    private TextView mailWarning;
    private FragmentActivity hostActivity;
    private AppDataStore customerSession;
    private LinearLayout loginForm;
    /**
     * Kept in a field so the dialog's own confirm listener can dismiss it.
     */
    private Dialog resultDialog = null;
    /**
     * Starts as a dp value and is replaced with pixels in onViewCreated.
     */
    private int paddingPx = 10;

    /**
     * message.obj is read as JSON text; an empty string does nothing. optString turns a numeric
     * statusCode into text, so both 200 and "200" count as success. A missing statusCode gives "",
     * which leads to the error branch. Parse failures are caught and printed.
     */
    ResponseCallback responseHandler = new ResponseCallback() {
        @Override
        public final void onResponse(Message message) {
            try {
                if (message.obj.toString().length() > 0) {
                    JSONObject response = new JSONObject(message.obj.toString());

                    if (response.optString("statusCode").equals("200")) {
                        View.OnClickListener confirmListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (resultDialog != null) {
                                    resultDialog.dismiss();
                                }

                                Fragment targetFragment = new MainMenuFragment();
                                mActivity.navigateTo(targetFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);

                            }
                        };
                        resultDialog = DialogUtils.createAlertDialog(getHostActivity(), getHostActivity().getResources().getString(R.string.application_completed_content), getString(R.string
                                        .action_close_uppercase),
                                null, confirmListener, null);
                        resultDialog.show();

                    } else {
                        // A missing errorMessage gives an empty message.
                        DialogUtils.showMessage(getHostActivity(), response.optString("errorMessage"), getString(R.string.action_ok));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Returns false for null; otherwise the whole text must match the platform email pattern.
     */
    boolean isEmailValid(CharSequence email) {
        if (email == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }

    /**
     * Dots are stripped before parsing, so "1.250" becomes "1250" and is valid. "." becomes empty
     * and is invalid, and "12,5" throws and returns false. Double.toString never returns "", so
     * the result amounts to "not empty and parseable as a double".
     */
    public static boolean isAmountValid(String a) {
        if (TextUtils.isEmpty(a)) {
            return false;
        } else {
            String tryAmount = a.replace(".", "");
            try {
                return !TextUtils.isEmpty(tryAmount) && !Double.valueOf(tryAmount).toString().equals("");
            } catch (NumberFormatException e) {
                return false;
            }
        }
    }

    @Override public final void onActivityCreated(@Nullable Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // hostActivity is captured here. Both the submission and the response handler use it, so
        // they depend on this having run.
        hostActivity = getActivity();
    }

    @Override
    public final void onClick(View view) {
        switch(view.getId()) {
            case R.id.btnApply:
                KeyboardUtils.hideKeyboard(getActivity());

                // Trimming comes before the space check, so "Ali " does not pass the
                // name-and-surname check.
                if (!TextUtils.isEmpty(nameField.getText())) {
                    nameField.setText(nameField.getText().toString().trim());
                }
                String errorString = "";
                // An empty name also fails the space check below, so both messages appear.
                if (nameField.getText().length() <= 0) {
                    errorString = errorString + getContext().getResources().getString(R.string.invalid_name) + "\n";
                }

                if (!nameField.getText().toString().contains(" ")) {
                    errorString = errorString + getContext().getResources().getString(R.string.invalid_name_surname) + "\n";
                }

                // The phone must be exactly 10 characters long and start with "5", as in
                // "5321234567". The other characters are not checked.
                if ((phoneField.getText().length() != 10) || (!(phoneField.getText().toString()).startsWith("5"))) {
                    errorString = errorString + getContext().getResources().getString(R.string.phone_no_validation_text) + "\n";
                }

                if (!isAmountValid(totalField.getText().toString())) {
                    errorString = errorString + getContext().getResources().getString(R.string.total_warning) + "\n";
                }

                String emailAddress = emailField.getText().toString();
                if (!isEmailValid(emailAddress)) {
                    errorString = errorString + getContext().getResources().getString(R.string.denial_error_email_bos) + "\n";
                }

                // All collected messages are shown together in one dialog.
                if (errorString.length() != 0) {
                    DialogUtils.showMessageDialog(getContext(), errorString, getResources().getString(R.string.action_ok), 3, false);
                } else {
                    AsyncTask task = new ServiceRequestTask(hostActivity, responseHandler);
                    // The arguments are passed in this order: URL, HTTP method, JSON body.
                    Object[] taskArgs = new Object[3];
                    taskArgs[0] = ApiRequests.buildApiUrl(hostActivity,"customer/freeconsumer");

                    taskArgs[1] = "POST";
                    String name = nameField.getText().toString();
                    String phone = phoneField.getText().toString();
                    // Dots are stripped the same way isAmountValid strips them, so the value sent
                    // matches the value that was validated.
                    String total = String.valueOf(totalField.getText().toString().replace(".", "").toString());
                    String mail = emailField.getText().toString();
                    JSONObject param = new JSONObject();
                    try {
                        param.put("FullName",name);
                        param.put("Phone",phone);
                        param.put("MonthlyAmount",total);
                        param.put("Email",mail);
                        // Note, CreateDate and MarketingAccess are always sent with fixed values.
                        param.put("Note","");
                        param.put("CreateDate","");
                        param.put("MarketingAccess",0);
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                    taskArgs[2] = param.toString();
                    task.execute(taskArgs);
                }


                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View formView = inflater.inflate(R.layout.fragment_eligible_customer_application_form, container,false);

        return formView;
    }

    @Override public final void onViewCreated(View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);

        // converts the padding from dp to pixels
        int basePadding = paddingPx;
        // For example, an xdpi of 320 gives 320 / 160 × 10 = 20 pixels.
        paddingPx = Math.round(getContext().getResources().getDisplayMetrics().xdpi / 160.0F * basePadding);

        // Created directly here; this fragment does not use injection.
        customerSession = new AppDataStore(getActivity());

        phoneWarning = (TextView)view.findViewById(R.id.txtPhoneWarning);
        totalWarning = (TextView)view.findViewById(R.id.txtTotalWarning);
        mailWarning = (TextView)view.findViewById(R.id.txtMailWarning);
        nameField = (EditText)view.findViewById(R.id.etName);
        nameField.addTextChangedListener(new EmptyTextWatcher());

        phoneField = (EditText)view.findViewById(R.id.etPhone);
        phoneField.addTextChangedListener(new PhoneTextWatcher(this));
        phoneField.setOnFocusChangeListener(new PhoneFocusListener(this));

        totalField = (EditText)view.findViewById(R.id.etTotal);
        totalField.addTextChangedListener(new DecimalTextWatcher(totalField));
        totalField.setOnFocusChangeListener(new TotalFocusListener(this));

        emailField = (EditText)view.findViewById(R.id.etMail);
        emailField.addTextChangedListener(new EmailTextWatcher(this));
        emailField.setOnFocusChangeListener(new EmailFocusListener(this));

        applyButton = (Button)view.findViewById(R.id.btnApply);
        applyButton.setTypeface(mActivity.semiboldTypeface);
        applyButton.setOnClickListener(this);
        applyButton.setEnabled(true);

        // Prefilling happens only when a customer number is stored. Missing name parts become
        // empty strings, and trim removes the leftover space, so a name with no surname has no
        // trailing blank.
        if (customerSession.getCustomerNumber() != null)
        {
            String custName = "";
            if (!MobileAppUtils.isEmptyOrNullText(customerSession.getCustomerName())) {
                custName = customerSession.getCustomerName();
            }

            String custSurname = "";
            if (!MobileAppUtils.isEmptyOrNullText(customerSession.getCustomerSurname())) {
                custSurname = customerSession.getCustomerSurname();
            }

            nameField.setText((custName + " " + custSurname).trim());

            if (!MobileAppUtils.isEmptyOrNullText(customerSession.getMobilePhoneNumber()))
                phoneField.setText(customerSession.getMobilePhoneNumber());

            if (!MobileAppUtils.isEmptyOrNullText(customerSession.getCustomerMail()))
                emailField.setText(customerSession.getCustomerMail());
        }

        loginForm = (LinearLayout)view.findViewById(R.id.layout_login_form);
        // Focus moves to the form container so that no input field starts focused.
        nameField.clearFocus();
        loginForm.requestFocus();

    }

    /**
     * These accessors are what PhoneFocusListener, PhoneTextWatcher, TotalFocusListener,
     * EmailFocusListener and EmailTextWatcher use to read the fields and toggle the warnings.
     */
    TextView getPhoneWarning() {
        return phoneWarning;
    }

    TextView getTotalWarning() {
        return totalWarning;
    }

    FragmentActivity getHostActivity() {
        return hostActivity;
    }

    Dialog getResultDialog() {
        return resultDialog;
    }

    public EditText getEmailField() {
        return emailField;
    }

    public EditText getPhoneField() {
        return phoneField;
    }

    public EditText getTotalField() {
        return totalField;
    }

    public int getPaddingPx() {
        return paddingPx;
    }

    public TextView getMailWarning() {
        return mailWarning;
    }

    void setResultDialog(Dialog resultDialog) {
        this.resultDialog = resultDialog;
    }
}
