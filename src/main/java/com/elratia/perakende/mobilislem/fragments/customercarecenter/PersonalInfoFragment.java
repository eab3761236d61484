/*
 * Collects a customer's name, identity or tax number, phone and e-mail for a customer care center
 * appointment, then submits either a create or an update request. Android calls onCreateView, then
 * onViewCreated, then onActivityCreated. onCreateView reads the appointment context from the
 * arguments, and an "Update" argument switches into update mode, which carries an
 * AppointmentDetailVo. onViewCreated binds the views and attaches listeners. onActivityCreated
 * then picks userType, checks the matching tab and prefills the fields. onClick validates the form
 * and runs a ServiceRequestTask, whose responseListener either opens
 * AppointmentConfirmationFragment or shows the server's error; package listener classes reach the
 * fields through the static accessors at the end.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.media.c_2;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.migration.ApiRequests;
import app.prefs.AppDataStore;
import network.ServiceRequestTask;
import network.ResponseCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRCustomerCareCenter;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.IdentityNumberValidator;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.elratia.perakende.mobilislem.vo.AppointmentDetailVo;
import com.elratia.perakende.mobilislem.vo.CustomerVo;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * place, type, address, date and time come from the arguments unchanged and are forwarded in
     * the confirmation fragment's arguments after a successful request.
     */
    private String place;
    private int type ;
    private String date;
    private String address;
    private String time;

    private boolean isSubscription;
    private TextView phoneWarning;
    private TextView mailWarning;
    private EditText firstNameEdit;
    private EditText lastNameEdit;
    private EditText userNoEdit;
    private EditText phoneEdit;
    private EditText mailEdit;
    private RadioGroup tabGroup;
    /**
     * 1 means personal and 2 means corporate: 1 checks tabPersonal and validates the user number
     * with IdentityNumberValidator, while 2 checks tabCorporate and requires exactly 10
     * characters. The default of 1 holds until onActivityCreated decides.
     */
    private int userType = 1;
    private int reasonId;
    private String reason;
    private int branchId;
    /**
     * Starts at 11 and is read and written only through getSelectedTab and setSelectedTab.
     */
    private int selectedTab = 11;
    private AppDataStore dataStore;
    /**
     * Non-null only in update mode, set in onCreateView from the "Update" argument; every
     * create-or-update branch in this class tests it.
     */
    private AppointmentDetailVo appointmentDetail;
    private CustomerVo customerVo;
    private TextView tcWarning;
    private FragmentActivity activity;
    private TextInputLayout userNoLayout;
    /**
     * In update mode every field is copied from customerVo. Otherwise nothing is filled when the
     * stored id is 0. Name and surname are set only when the stored values are non-empty, while
     * phone and citizen number are set unconditionally. A stored account result can then override
     * the user number according to userType. This runs both from onActivityCreated and from
     * refreshFields, so it must be re-runnable after userType changes.
     */
    private void populateFields() {


        if (appointmentDetail != null) {
            firstNameEdit.setText(customerVo.getCustomerName());
            lastNameEdit.setText(customerVo.getCustomerSurname());
            phoneEdit.setText(customerVo.getPhoneNumber());
            mailEdit.setText(customerVo.getMail());
            userNoEdit.setText(customerVo.getId());
        } else {
            if(dataStore.getId()==0){
                return;
            }
            else {
                if(!MobileAppUtils.isEmptyOrNullText(dataStore.getCustomerSurname()))
                lastNameEdit.setText(dataStore.getCustomerSurname());
                if(!MobileAppUtils.isEmptyOrNullText(dataStore.getCustomerName()))
                firstNameEdit.setText(dataStore.getCustomerName());
                phoneEdit.setText(dataStore.getMobilePhoneNumber());
                userNoEdit.setText(dataStore.getCitizenNumber());
            }
            // Reached only when the stored id is non-zero; the account result's values win over
            // the stored citizen number set just above.
            if (dataStore.getAccountResult() != null) {
                AccountResultModel accountResultModel = (AccountResultModel) dataStore.getAccountResult().getResult();
                // With userType 2 and a non-empty tax number, the tax number fills the user
                // number, and the two customer titles replace first and last name. If the number
                // matching userType is empty, for example userType 2 with no tax number, the user
                // number is cleared to "".
                if (userType == 1 && !TextUtils.isEmpty(accountResultModel.getCustomer().getCitizenNumber()))
                    userNoEdit.setText(accountResultModel.getCustomer().getCitizenNumber());
                else if (userType == 2 && !TextUtils.isEmpty(accountResultModel.getCustomer().getTaxNumber())) {
                    userNoEdit.setText(accountResultModel.getCustomer().getTaxNumber());
                    firstNameEdit.setText(((AccountResultModel) dataStore.getAccountResult().getResult()).getCustomer().getCustomerTitle1());
                    lastNameEdit.setText(((AccountResultModel) dataStore.getAccountResult().getResult()).getCustomer().getCustomerTitle2());
                } else
                    userNoEdit.setText("");
                // An empty account e-mail leaves the mail field as it was rather than clearing it.
                if (!TextUtils.isEmpty(accountResultModel.getCustomer().getMail())) {
                    mailEdit.setText(accountResultModel.getCustomer().getMail());
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.activity = getActivity();
        dataStore = new AppDataStore(getActivity());


        if (appointmentDetail == null) {
            // A stored customer type equal to "Corporate" in any letter case gives 2; an empty,
            // null or other value gives 1.
            if (!MobileAppUtils.isEmptyOrNullText(dataStore.getCustomerType()) && dataStore.getCustomerType().equalsIgnoreCase("Corporate"))
                userType = 2;
            else
                userType = 1;
        } else {
            // workType is expected to hold the numeric userType as text; a non-numeric value makes
            // parseInt throw NumberFormatException.
            userType = Integer.parseInt(appointmentDetail.getCustomer().getWorkType());
        }
        // Checking a tab may fire the checked-change listener attached in onViewCreated before
        // populateFields runs below.
        if (userType == 1) {
            tabGroup.check(R.id.tabPersonal);
        } else
            tabGroup.check(R.id.tabCorporate);
        // Prefilling comes last because populateFields chooses between citizen and tax number by
        // the userType decided above.
        populateFields();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_personal_info, container, false);


        // Requires non-null arguments. In update mode reasonId and branchId are parsed from the
        // detail's strings; otherwise they are read as ints and default to 0 when absent.
        if (getArguments().containsKey("Update")) {
            appointmentDetail = (AppointmentDetailVo) getArguments().getSerializable("Update");
            reasonId = Integer.parseInt(appointmentDetail.getReasonId());
            this.reason = appointmentDetail.getReason();
            this.branchId = Integer.parseInt(appointmentDetail.getBranchId());
            type = getArguments().getInt("Type");
            place = getArguments().getString("Place");
            address = getArguments().getString("Adress");
            date = getArguments().getString("Date");
            time = getArguments().getString("Time");
            customerVo = appointmentDetail.getCustomer();
        } else {
            reasonId = getArguments().getInt("ReasonId");
            this.reason = getArguments().getString("Reason");
            this.branchId = getArguments().getInt("BranchId");
            type = getArguments().getInt("Type");
            place = getArguments().getString("Place");
            address = getArguments().getString("Adress");
            date = getArguments().getString("Date");
            time = getArguments().getString("Time");
            TRCustomerCareCenter trCustomerCareCenter = (TRCustomerCareCenter) getArguments().getSerializable("Detail");
        }
        // Read in both modes, false when absent, and passed on to the confirmation fragment.
        isSubscription = getArguments().getBoolean("IsAbonelik", false);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MyTextView txtPlaceName = (MyTextView) view.findViewById(R.id.txtPlaceName);
        txtPlaceName.setText(getString(R.string.ccc_customer_care_center, place));
        firstNameEdit = (EditText) view.findViewById(R.id.etFirstName);
        lastNameEdit = (EditText) view.findViewById(R.id.etLastName);
        userNoEdit = (EditText) view.findViewById(R.id.etUserNo);
        // Each listener receives the fragment itself and works through the static accessors below.
        userNoEdit.setOnFocusChangeListener(new ApprovalCallback(this));
        phoneEdit = (EditText) view.findViewById(R.id.etPhoneNo);
        mailEdit = (EditText) view.findViewById(R.id.etEmail);
        phoneWarning = (TextView) view.findViewById(R.id.txtPhoneNoWarning);
        mailWarning = (TextView) view.findViewById(R.id.txtMailWarning);
        tcWarning = (TextView) view.findViewById(R.id.txtTcWarning);
        userNoLayout = (TextInputLayout) view.findViewById(R.id.tilUserNo);


        Button btnComplete = (Button) view.findViewById(R.id.btnComplete);
        btnComplete.setOnClickListener(this);

        tabGroup = (RadioGroup) view.findViewById(R.id.RadioGroupTab);
        tabGroup.setOnCheckedChangeListener(new ApproveClickListener(this));
        phoneEdit.addTextChangedListener(new EnableButtonOnLoadListener(this));
        mailEdit.addTextChangedListener(new EmailWatcher(this));

        // In update mode every input and tab is disabled. The update request sends only UpdateId,
        // Type, Hour and DateTime, so customer data here is display-only.
        if (appointmentDetail != null) {
            firstNameEdit.setEnabled(false);
            lastNameEdit.setEnabled(false);
            mailEdit.setEnabled(false);
            phoneEdit.setEnabled(false);
            userNoEdit.setEnabled(false);
            for (int i=0;i<tabGroup.getChildCount();i++){
                View radioButton = tabGroup.getChildAt(i);
                radioButton.setEnabled(false);
            }
        }
    }


    /**
     * An empty response does nothing. A statusCode equal to the string "200" opens the
     * confirmation screen with the trimmed phone and mail taken from the fields at response time.
     * Any other status shows errorMessage. Any exception, including malformed JSON, is printed and
     * otherwise ignored, so the user sees no message.
     */
    ResponseCallback responseListener = new ResponseCallback() {
        @Override
        public void onResponse(Message msg) {
            try {
                String response = msg.obj.toString();
                if (response.length() > 0) {
                    JSONObject json = new JSONObject(msg.obj.toString());
                    if (json.optString("statusCode").equals("200")) {
                        AppointmentConfirmationFragment appointmentConfimationFragment = new AppointmentConfirmationFragment();
                        Bundle args = new Bundle();
                        args.putInt("Type", type);
                        args.putString("Place", place);
                        args.putString("PhoneNo", phoneEdit.getText().toString().trim());
                        args.putString("Mail", mailEdit.getText().toString().trim());
                        args.putString("Adress", address);
                        args.putString("Date", date);
                        args.putString("Time", time);
                        args.putBoolean("IsAbonelik", isSubscription);
                        args.putString("Reason",reason);
                        appointmentConfimationFragment.setArguments(args);
                        // The final true argument goes to mActivity.navigateTo together with the
                        // fixed tag string.
                        mActivity.navigateTo(appointmentConfimationFragment,
                                "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                    } else {
                        DialogUtils.showMessage(activity, json.optString("errorMessage"), getString(R.string.action_ok));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    };

    @Override
    public void onClick(View view) {
        // Validation makes two passes over the same checks: the first only decides isValid, and
        // the second, run on failure, collects the labels of the offending fields.
        if (view.getId() == R.id.btnComplete) {
            KeyboardUtils.hideKeyboard(getActivity());
            boolean isValid = true;
            if (firstNameEdit.getText().length() == 0) {
                isValid = false;
            }
            if (lastNameEdit.getText().length() == 0) {
                isValid = false;
            }

            if (userType == 1 && !IdentityNumberValidator.isValid(userNoEdit.getText().toString())) {
                isValid = false;
            }
            // Only the length is checked for corporate numbers: "1234567890" passes and
            // "123456789" fails.
            if (userType == 2 && userNoEdit.getText().length() != 10) {
                isValid = false;
            }
            // A visible phone or mail warning counts as invalid; those warnings are shown or
            // hidden by the text watchers attached in onViewCreated.
            if (phoneEdit.getText().length() == 0 || phoneWarning.getVisibility() == View.VISIBLE) {
                isValid = false;
            }
            // An empty mail field does not by itself fail validation; only a visible mail warning
            // does.
            if (mailWarning.getVisibility() == View.VISIBLE) {
                isValid = false;
            }
            if (!isValid) {
                String invalidFields = "";
                if (firstNameEdit.getText().length() == 0) {
                    invalidFields = invalidFields + getResources().getString(R.string.prompt_first_name) + ", ";
                }
                if (lastNameEdit.getText().length() == 0) {
                    invalidFields = invalidFields + getResources().getString(R.string.prompt_last_name) + ", ";
                }
                if (userType == 1 && !IdentityNumberValidator.isValid(userNoEdit.getText().toString())) {
                    invalidFields = invalidFields + getResources().getString(R.string.prompt_tckimlik) + ", ";
                }
                if (userType == 2 && userNoEdit.length() != 10) {
                    invalidFields = invalidFields + getResources().getString(R.string.prompt_mhm_vergi_no) + ", ";
                }
                if (phoneEdit.getText().length() == 0 || phoneWarning.getVisibility() == View.VISIBLE) {
                    invalidFields = invalidFields + getResources().getString(R.string.prompt_mobile_phone) + ", ";
                }
                // This labeling pass also names mail when the field is empty, though an empty mail
                // alone never reaches it.
                if (mailEdit.getText().length() == 0 || mailWarning.getVisibility() == View.VISIBLE) {
                    invalidFields = invalidFields + getResources().getString(R.string.prompt_mail) + ", ";
                }
                // Drops the trailing ", ": "First name, Mobile phone, " becomes "First name,
                // Mobile phone". A string of length 2 or less is kept as it is.
                invalidFields = (invalidFields.length() > 2) ? invalidFields.substring(0, invalidFields.length() - 2) : invalidFields;
                DialogUtils.showMessage(getActivity(),getString(R.string.validation_text_with_param,invalidFields), getResources().getString(R.string.action_ok));
            } else {
                // One task serves both branches and is executed with the URL, the method "POST"
                // and the JSON body as text.
                AsyncTask<Object, String, String> task = new ServiceRequestTask(activity,responseListener);
                if(appointmentDetail!=null){
                    String url;
                    // URL building is serialized with any other code that locks on
                    // ApiRequests.class.
                    synchronized (ApiRequests.class) {
                        url = ApiRequests.buildApiUrl(activity, "appointments/v2/UpdateAppointment");
                    }
                    // The appointment id is stored as text on the detail and must parse as an int,
                    // or NumberFormatException is thrown before the request is sent.
                    int appointmentId = Integer.parseInt(appointmentDetail.getAppointmentId());
                    JSONObject updateData = new JSONObject();
                    try {
                        updateData.put("UpdateId", appointmentId);
                        // The "Type" key carries reasonId, not the type field from the arguments.
                        updateData.put("Type", reasonId);
                        updateData.put("Hour", time);
                        updateData.put("DateTime", date);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A JSONException while building the body is only printed, so the request
                    // still goes out with whatever keys were put before it.
                    task.execute(url, "POST", updateData.toString());
                }
                else{
                    String url;
                    synchronized (ApiRequests.class) {
                        url = ApiRequests.buildApiUrl(activity, "appointments/v2/CreateAppointment");
                    }
                    String firstName = c_2.text(firstNameEdit);
                    String lastName = c_2.text(lastNameEdit);
                    String phone = c_2.text(phoneEdit);
                    String mail = c_2.text(mailEdit);
                    String userNo = c_2.text(userNoEdit);
                    JSONObject appointmentData = new JSONObject();
                    try {
                        // Id, IpAdress, CaptchaText and CompanyName are sent empty and UpdateId as
                        // 0, because this branch creates a new appointment.
                        appointmentData.put("Id", "");
                        appointmentData.put("UpdateId", 0);
                        appointmentData.put("Reason", reason);
                        appointmentData.put("ReasonId", reasonId);
                        appointmentData.put("Mhm", place);
                        appointmentData.put("MhmAddress", address);
                        appointmentData.put("Hour", time);
                        appointmentData.put("DateTime", date);
                        appointmentData.put("Name", firstName);
                        appointmentData.put("Surname", lastName);
                        appointmentData.put("Telephone", phone);
                        appointmentData.put("Mail", mail);
                        appointmentData.put("TaxOrCountryId", userNo);
                        appointmentData.put("IpAdress", "");
                        // UserType sends 1 or 2 as chosen by the tab, and TaxOrCountryId holds the
                        // matching citizen or tax number.
                        appointmentData.put("UserType", userType);
                        appointmentData.put("CaptchaText", "");
                        appointmentData.put("CompanyName", "");
                        appointmentData.put("BranchId", branchId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    task.execute(url, "POST", appointmentData.toString());
                }
            }
        }


    }

    // Accessors used by the listener classes of this package.

    static EditText getMailEdit(PersonalInfoFragment fragment) {
        return fragment.mailEdit;
    }

    static EditText getPhoneEdit(PersonalInfoFragment fragment) {
        return fragment.phoneEdit;
    }

    static EditText getUserNoEdit(PersonalInfoFragment fragment) {
        return fragment.userNoEdit;
    }

    static boolean getIsSubscription(PersonalInfoFragment fragment) {
        return fragment.isSubscription;
    }

    static String getReason(PersonalInfoFragment fragment) {
        return fragment.reason;
    }

    static TextInputLayout getUserNoLayout(PersonalInfoFragment fragment) {
        return fragment.userNoLayout;
    }

    static String getTime(PersonalInfoFragment fragment) {
        return fragment.time;
    }

    static TextView getMailWarning(PersonalInfoFragment fragment) {
        return fragment.mailWarning;
    }

    static TextView getPhoneWarning(PersonalInfoFragment fragment) {
        return fragment.phoneWarning;
    }

    static TextView getTcWarning(PersonalInfoFragment fragment) {
        return fragment.tcWarning;
    }

    /**
     * Only stores the value; nothing in this class reacts to the change.
     */
    static void setSelectedTab(PersonalInfoFragment fragment, int selectedTab) {
        fragment.selectedTab = selectedTab;
    }

    /**
     * Changing userType alone does not refill the form; a caller must follow with refreshFields to
     * prefill the matching user number.
     */
    static void setUserType(PersonalInfoFragment fragment, int userType) {
        fragment.userType = userType;
    }

    static void refreshFields(PersonalInfoFragment fragment) {
        // Reruns the prefill with the current userType, overwriting the fields it sets.
        fragment.populateFields();
    }

    static String getAddress(PersonalInfoFragment fragment) {
        return fragment.address;
    }

    static String getPlace(PersonalInfoFragment fragment) {
        return fragment.place;
    }

    static int getType(PersonalInfoFragment fragment) {
        return fragment.type;
    }

    static int getSelectedTab(PersonalInfoFragment fragment) {
        return fragment.selectedTab;
    }

    static int getUserType(PersonalInfoFragment fragment) {
        return fragment.userType;
    }

    static FragmentActivity getFragmentActivity(PersonalInfoFragment fragment) {
        return fragment.activity;
    }

    static String getDate(PersonalInfoFragment fragment) {
        return fragment.date;
    }

}
