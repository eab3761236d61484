/*
 * Shows the confirmation of a booked customer care appointment and offers three actions: close the
 * screen, add the appointment to the device calendar, and, for subscription bookings, open a
 * security deposit calculator. onCreateView copies the booking fields out of the arguments, and
 * onViewCreated binds them to the screen. onActivityCreated injects the service and session before
 * any click is handled. The calculator dialog is wired to helper listeners that reach back into
 * the fragment through the static getHostActivity and setDialogState accessors. The fragment is
 * also the RequestCallback for the deposit request: it shows and hides one shared progress dialog,
 * and it turns a successful reply into a total amount dialog whose text depends on dialogState.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.SecurityDepositResponseModel;
import com.elratia.perakende.mobilislem.rest.services.SecurityDepositService;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import app.network.RequestCallback;
import app.prefs.AppDataStore;
import events.BackPressedEvent;

import org.greenrobot.eventbus.EventBus;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class AppointmentConfirmationFragment extends BaseFragment implements View.OnClickListener, RequestCallback {

    public static final int DEFAULT_STATE = 0x00;

    @Inject
    SecurityDepositService securityDepositService;

    @Inject
    AppDataStore customerSession;

    /**
     * Booking fields copied from the arguments in onCreateView. The calendar action expects date
     * as dd.MM.yyyy and time as HH:mm.
     */
    private String place, phoneNo, mail, address, date, time, reason;
    /**
     * Created on the first onRequestStart and reused for later requests, so at most one loading
     * dialog exists per fragment.
     */
    private ProgressDialog progressDialog = null;

    private TextView confirmContentText;
    private TextView mhmText;
    private TextView addressText;
    private TextView dateText;
    private TextView timeText;
    private TextView transactionTypeText;
    private Button addToCalendarButton;
    private Button closeButton;
    private Button calculateButton;
    /**
     * Host activity cached in onActivityCreated; the calculator dialog and the result messages are
     * built on it.
     */
    private FragmentActivity activity;
    private boolean isSubscription;
    /**
     * Chooses the message in the deposit total dialog: 1 picks security_deposit_sum_alert_text_2,
     * and any other value picks text_3. It is written only through setDialogState.
     */
    private int dialogState = 0;

    @Override
    public boolean isActive() {
        // The fragment counts as active only while it is attached to its activity.
        return isAdded();
    }

    @Override
    public boolean handleBackPressed() {
        // Consumes the back press and leaves navigation to whatever listens for BackPressedEvent
        // on the default bus.
        EventBus.getDefault().post(new BackPressedEvent());
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
        this.activity = getActivity();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btnClose) {

            // Shows the update notice and then posts the same back event as handleBackPressed, so
            // the message stays on the host while this screen is left.
            DialogUtils.showMessage(mActivity, mActivity.getString(R.string.active_appointments_update_text), mActivity.getString(R.string.action_close));
            EventBus.getDefault().post(new BackPressedEvent());

        } else if (v.getId() == R.id.btnCalculate) {

            // Builds a fresh calculator dialog on each tap; nothing from an earlier dialog is
            // kept.
            final Dialog alert = new Dialog(this.activity);
            alert.setContentView(R.layout.custom_alert_dialog_calculation);
            TextView alertText = alert.findViewById(R.id.txtAlertText);

            EditText etNo = alert.findViewById(R.id.etNo);
            final Button btnContinue = alert.findViewById(R.id.btnContinue);
            final TextView warningText = alert.findViewById(R.id.txtWarningInstallation);

            // The watcher is attached before the prefill below, so it also sees the prefilled
            // installation number and not only what the user types.
            etNo.addTextChangedListener(new ContractNumberWatcher(this, warningText, etNo, btnContinue));
            // Prefills only when a session exists with a non-empty web service token and a known
            // installation number; otherwise the field starts empty.
            if(customerSession!=null && !MobileAppUtils.isNullOrEmpty(customerSession.getWsToken()) && customerSession.getInstallationNumber()!=null){
                etNo.setText(customerSession.getInstallationNumber());
            }
            ArrayList<String> spinnerArray = new ArrayList<>();

            // The first entry is a prompt, so the spinner's three real choices sit at positions 1
            // to 3.
            spinnerArray.add(getString(R.string.alert_calculate_prompt_2));
            spinnerArray.add(getString(R.string.alert_spinner_item_1));
            spinnerArray.add(getString(R.string.alert_spinner_item_2));
            spinnerArray.add(getString(R.string.alert_spinner_item_3));

            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_spinner_item, spinnerArray);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            final Spinner contractSpinner = alert.findViewById(R.id.spinnerContract);
            contractSpinner.setAdapter(spinnerAdapter);
            contractSpinner.requestFocus();

            // The continue listener gets the dialog, the number field and the spinner, so it reads
            // their values when tapped and not now.
            btnContinue.setOnClickListener(new DepositClickListener(this, alert, etNo, contractSpinner));

            final Button btnClose = alert.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(new CallCenterClickListener(this, alert));

            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alert.show();

        } else if (v.getId() == R.id.btnAddToCalendar) {
            try {

                Calendar begin = Calendar.getInstance();
                Calendar end = Calendar.getInstance();

                DateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr"));
                SimpleDateFormat calendarDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", new Locale("tr"));
                SimpleDateFormat sdfServiceDate = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr"));
                // The date is rewritten as yyyy-MM-dd and joined with the time, so a time of 14:30
                // gives a string ending in T14:30 that calendarDateFormat reads in one pass.
                String calendarDateString = sdfServiceDate.format(sdf.parse(date)) + "T" + time;

                Date startDate = calendarDateFormat.parse(calendarDateString);
                begin.setTimeInMillis(startDate.getTime());
                // The event lasts 30 minutes: 1000 * 60 * 30 = 1,800,000 ms added to the start,
                // well inside int range.
                end.setTimeInMillis(startDate.getTime() + 1000 * 60 * 30);

                // The title and the description are both formatted from the place name, and the
                // address is passed as the last argument.
                MobileAppUtils.addCalendarEvent(v.getContext(), begin, end, v.getContext().getString(R.string.mhm_title_format, place),
                        v.getContext().getString(R.string.mhm_description_format, place), address);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View root_view = inflater.inflate(R.layout.fragment_appointment_confirmation, container, false);

        // getArguments() must be non-null. The keys, including "Adress" and "IsAbonelik", must
        // match the ones the opening screen uses. Missing string keys give null, and IsAbonelik
        // defaults to false.
        place = getArguments().getString("Place");
        phoneNo = getArguments().getString("PhoneNo");
        address = getArguments().getString("Adress");
        mail = getArguments().getString("Mail");
        date = getArguments().getString("Date");
        time = getArguments().getString("Time");
        isSubscription = getArguments().getBoolean("IsAbonelik", false);
        reason = getArguments().getString("Reason");

        return root_view;
    }

    @Override
    public void onError(Throwable throwable) {

        // Logs the failure message to Crashlytics; the user sees no message here, and only the
        // loading dialog is closed.
        Crashlytics.log(throwable.getMessage());

        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onErrorResult(Object obj) {

        // The error object is cast to ResponseModel, and its error message is shown with an OK
        // button.
        ResponseModel result = (ResponseModel) obj;

        DialogUtils.showMessage(activity, result.getErrorMessage(), getString(R.string.action_ok));
    }

    @Override
    public void onRequestFinish() {

        // Closes the loading dialog when the request ends; the dialog object is kept for the next
        // onRequestStart.
        if (progressDialog != null)
            progressDialog.dismiss();

    }

    @Override
    public void onRequestStart() {

        if (progressDialog == null)
            progressDialog = new ProgressDialog(getContext());
        // The message and show are reapplied on every start, so a reused dialog appears again
        // after an earlier dismiss.
        progressDialog.setMessage(getContext().getString(R.string.loading_str));
        progressDialog.show();
    }

    @Override
    public void onResult(Object obj) {

        ResponseModel result = (ResponseModel) obj;

        // The result is read as a ResultModel; on success its result object is read as a
        // SecurityDepositResponseModel.
        if (((ResultModel) result.getResult()).isSuccess()) {

            double deposit = ((SecurityDepositResponseModel) ((ResultModel) result.getResult()).getResultObject()).getDepositAmount();
            double tax = ((SecurityDepositResponseModel) ((ResultModel) result.getResult()).getResultObject()).getTaxAmount();
            // Example: a deposit of 100.0 and a tax of 18.0 give 118.0, which is formatted through
            // text_amount.
            double total = deposit + tax;

            final Dialog alert = new Dialog(getActivity(), R.style.MyDialog);
            alert.setContentView(R.layout.custom_alert_security_deposit_sum);
            // Touches outside do not close the dialog; its close button is wired below.
            alert.setCanceledOnTouchOutside(false);

            MyTextView sumText = alert.findViewById(R.id.txtSum);
            sumText.setText(getResources().getString(R.string.text_amount, total));

            TextView messageText = (MyTextView) alert.findViewById(R.id.txtMessage);

            if (dialogState == 1)
                messageText.setText(R.string.security_deposit_sum_alert_text_2);
            else
                messageText.setText(R.string.security_deposit_sum_alert_text_3);

            final Button btnClose = alert.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(new DismissClickListener(alert));

            alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alert.show();

        } else {
            // A failed result shows the server's message instead of an amount.
            DialogUtils.showMessage(activity, ((ResultModel) result.getResult()).getMessage(), getString(R.string.action_ok));
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        TextView txtConfirm = view.findViewById(R.id.txtConfirm);
        txtConfirm.setTypeface(mActivity.boldTypeface);

        confirmContentText = view.findViewById(R.id.txtConfirmContent);
        confirmContentText.setTypeface(mActivity.mediumTypeface);

        TextView txtSubHeader = view.findViewById(R.id.txtSubHeader);
        txtSubHeader.setTypeface(mActivity.mediumTypeface);

        TextView txtMhmPrompt = view.findViewById(R.id.txtMhmPrompt);
        txtMhmPrompt.setTypeface(mActivity.mediumTypeface);

        mhmText = view.findViewById(R.id.txtMhm);
        mhmText.setTypeface(mActivity.mediumTypeface);

        TextView txtAdressPrompt = view.findViewById(R.id.txtAdressPrompt);
        txtAdressPrompt.setTypeface(mActivity.mediumTypeface);

        addressText = view.findViewById(R.id.txtAdress);
        addressText.setTypeface(mActivity.mediumTypeface);

        TextView txtDatePrompt = view.findViewById(R.id.txtDatePrompt);
        txtDatePrompt.setTypeface(mActivity.mediumTypeface);

        dateText = view.findViewById(R.id.txtDate);
        dateText.setTypeface(mActivity.mediumTypeface);

        TextView txtTimePrompt = view.findViewById(R.id.txtTimePrompt);
        txtTimePrompt.setTypeface(mActivity.mediumTypeface);

        timeText = view.findViewById(R.id.txtTime);
        timeText.setTypeface(mActivity.mediumTypeface);

        TextView txtTransactionTypePrompt = view.findViewById(R.id.txtTransactionTypePrompt);
        txtTransactionTypePrompt.setTypeface(mActivity.mediumTypeface);

        transactionTypeText = view.findViewById(R.id.txtTransactionType);
        transactionTypeText.setTypeface(mActivity.mediumTypeface);

        addToCalendarButton = view.findViewById(R.id.btnAddToCalendar);
        addToCalendarButton.setTypeface(mActivity.mediumTypeface);
        addToCalendarButton.setOnClickListener(this);

        closeButton = view.findViewById(R.id.btnClose);
        closeButton.setTypeface(mActivity.mediumTypeface);
        closeButton.setOnClickListener(this);

        calculateButton = view.findViewById(R.id.btnCalculate);
        calculateButton.setTypeface(mActivity.mediumTypeface);
        calculateButton.setOnClickListener(this);

        // The calculator button is shown only for subscription bookings; otherwise it keeps the
        // visibility set in the layout.
        if (isSubscription)
            calculateButton.setVisibility(View.VISIBLE);

        String confirmMessage;
        // An empty mail argument selects the SMS-only text, and any other value adds the e-mail
        // address. Both texts state the 30-minute lateness rule.
        if (mail.equalsIgnoreCase("")) {
            confirmMessage = "Randevu bilgileriniz " + phoneNo + " no'lu telefonunuza SMS ile gönderilecektir.\n\n Randevunuza 30 dakika gecikmeniz durumunda randevunuz iptal edilecektir.";
        } else {
            confirmMessage = "Randevu bilgileriniz " + phoneNo + " no'lu telefonunuza SMS ile ve " + mail + " adresinize e-posta ile gönderilecektir.\n\n Randevunuza 30 dakika gecikmeniz durumunda randevunuz iptal edilecektir.";
        }

        // Binds the values read in onCreateView, which runs before this method.
        confirmContentText.setText(confirmMessage);
        mhmText.setText(place);
        addressText.setText(address);
        dateText.setText(date);
        timeText.setText(time);
        transactionTypeText.setText(reason);
    }

    /**
     * These package-level accessors let the separate listener classes read the host activity and
     * set dialogState without exposing the fields.
     */
    static FragmentActivity getHostActivity(AppointmentConfirmationFragment fragment) {
        return fragment.activity;
    }

    static void setDialogState(AppointmentConfirmationFragment fragment, int state) {
        fragment.dialogState = state;
    }

    /**
     * A contract number has 10 digits and starts with "4", the rule of the deposit calculator.
     */
    boolean contractNumberIsValid(String contractNumber) {
        // The code checks only the length and the first character. For example, "4123456789"
        // passes, "5123456789" fails on its first character, and "412345678" fails on its length.
        return contractNumber.length() == 10 && contractNumber.startsWith("4");
    }
}
