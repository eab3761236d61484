/*
 * Shows an existing appointment and lets the user choose a new date and hour from the times
 * available for its branch and reason. When the appointment's fast-subscription rule flag is set,
 * it also loads a stored fast-subscription record that fills read-only labels and editable inputs.
 * Date, hour and tariff picks come back from dialogs as EventBus events, which update
 * selectedDate, selectedHour, updateRequest and the SAP values kept in appointmentHistory.
 * Continue either sends updateRequest when an hour was picked or builds a fast-subscription
 * request in submitUpdate, then opens the success screen. The static methods at the end give the
 * package's callback and listener classes access to private state and steps.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.AppointmentAvailableTimeModel;
import com.elratia.perakende.mobilislem.model.AppointmentCreateUpdateFastSubsriptionRequestModel;
import com.elratia.perakende.mobilislem.model.AppointmentFastSubscriptionModel;
import com.elratia.perakende.mobilislem.model.AppointmentHistoryFastSubscriptionResponseModel;
import com.elratia.perakende.mobilislem.model.AppointmentUpdateRequestModel;
import com.elratia.perakende.mobilislem.model.CreatedAppointmentResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import events.AppointmentSuccessCloseEvent;
import events.DateSelectedEvent;
import events.HourSelectedEvent;
import events.HourSelectedEvent2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for every view registered in onViewCreated; onClick first tests view
 * identity and then, for the same click, switches on the view id.
 */
public class AppointmentUpdateFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Parses the appointment date and each available-time date, and formats selectedDate for
     * submitUpdate, so both sides must use this exact pattern.
     */
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * Renders only hour and minute; a time of 14:05 becomes "14:05".
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Locale-dependent long date style used for the date shown in tvDate and tvAppointmentDate.
     */
    private final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG);
    /**
     * Stays true (installation number) until populateForm sets it; it is false only when the
     * record's isCounterSelected equals 1.
     */
    public boolean isInstallationSelected = true;
    /**
     * populateForm sets it to the inverse of the record's corporate-owner flag, and submitUpdate
     * inverts it back.
     */
    public boolean isIndividualOwner = true;
    /**
     * True means the customer is not the property owner; the tenant and owner buttons in onClick
     * keep it in step with the UI.
     */
    public boolean isTenant = true;
    /**
     * Sent by submitUpdate as the owner name only when isTenant is false.
     */
    public String ownerName = "";
    /**
     * Filled by the injection call at the start of onViewCreated, so it is null before that point.
     */
    @Inject
    AppointmentService appointmentService;
    @BindView(R.id.clOzelKN)
    MyTextView clOzelKN;
    @BindView(R.id.clSayac)
    MyTextView clSayac;
    @BindView(R.id.clTarifeInfo)
    MyTextView clTarifeInfo;
    @BindView(R.id.clGuveceTercih)
    MyTextView clGuveceTercih;
    @BindView(R.id.clPropertyInfo)
    MyTextView clPropertyInfo;
    @BindView(R.id.clTuzelName)
    MyTextView clTuzelName;
    @BindView(R.id.lay_tuzelKisiBilgiler)
    LinearLayout l_tuzelKisiB;
    @BindView(R.id.clPropertyOwner)
    MyTextView clPropertyOwner;
    @BindView(R.id.clOzelName)
    MyTextView clOzelName;
    @BindView(R.id.clTimeInfo)
    MyTextView clTimeInfo;
    @BindView(R.id.clTuzelKN)
    MyTextView clTuzelKN;
    @BindView(R.id.clAltTarifeInfo)
    MyTextView clAltTarifeInfo;
    @BindView(R.id.lay_ozelKisiBilgiler)
    LinearLayout l_ozelKisiB;
    @BindView(R.id.clDaskNo)
    MyTextView clDaskNo;
    @BindView(R.id.lay_mulkSahibi)
    LinearLayout l_mulkSahibi;
    @BindView(R.id.clTesisat)
    MyTextView clTesisat;
    @BindView(R.id.btnContinue)
    Button btnContinue;
    @BindView(R.id.btnClose)
    ImageView closeButton;
    @BindView(R.id.tvHour)
    MyTextView tvHour;
    @BindView(R.id.tvSayac)
    MyTextView tvSayac;
    @BindView(R.id.tvTesisat)
    MyTextView tvTesisat;
    @BindView(R.id.tvAppointmentDate)
    MyTextView tvAppointmentDate;
    @BindView(R.id.tvAppointmentHour)
    MyTextView tvAppointmentHour;
    @BindView(R.id.tvMhmAddress)
    MyTextView tvMhmAddress;
    @BindView(R.id.tvMhmTitle)
    MyTextView tvMhmTitle;
    @BindView(R.id.tvAppointmentType)
    MyTextView tvAppointmentType;
    @BindView(R.id.tvDate)
    MyTextView tvDate;
    @BindView(R.id.tvTuzelName)
    MyTextView tvTuzelName;
    @BindView(R.id.tvTuzelKN)
    MyTextView tvTuzelKN;
    @BindView(R.id.tvOzelName)
    MyTextView tvOzelName;
    @BindView(R.id.tvOzelKN)
    MyTextView tvOzelKN;
    @BindView(R.id.tvHourLayout)
    ConstraintLayout tvHourLayout;
    @BindView(R.id.tvDateTitle)
    MyTextView tvDateTitle;
    @BindView(R.id.tvHourTitle)
    MyTextView tvHourTitle;
    @BindView(R.id.imgCityArrow)
    ImageView imgCityArrow;
    @BindView(R.id.imgDistrictArrow)
    ImageView imgDistrictArrow;
    @BindView(R.id.tuzelradioButton2)
    RadioButton tuzelKisiRadioBtn;
    @BindView(R.id.kiraciButton)
    Button kiraciBtn;
    @BindView(R.id.tuzelUnvan)
    EditText tuzelKisiUnvan;
    @BindView(R.id.nameErorTv)
    TextView nameErrorTv;
    @BindView(R.id.ozelradioButton)
    RadioButton ozelKisiRadioBtn;
    @BindView(R.id.tcknErorTv)
    TextView tcknErrorTv;
    @BindView(R.id.ozelAdAndSoyEditText)
    EditText ozelKisiAdAndSoy;
    @BindView(R.id.unvanErorTv)
    TextView unvanErrorTv;
    @BindView(R.id.editTextTarifeInfo)
    EditText editTextTarifeInfo;
    @BindView(R.id.layoutFieldSayac)
    ConstraintLayout layoutFieldSayac;
    @BindView(R.id.textViewSayacValidation)
    TextView textViewSayacValidation;
    @BindView(R.id.tesisatNumberRadioButton)
    RadioButton tesisatNumberRadioButton;
    @BindView(R.id.mulksahibiButton)
    Button mulksahibiBtn;
    @BindView(R.id.sayacNumberRadioButton)
    RadioButton sayacNumberRadioButton;
    @BindView(R.id.editTextSayac)
    EditText editTextSayac;
    @BindView(R.id.numberType)
    RadioGroup numberType;
    @BindView(R.id.layoutProgress)
    ConstraintLayout progressLayout;
    @BindView(R.id.tuzel_TCKN_VKN)
    EditText tuzelKisiTc;
    @BindView(R.id.tcknvknErorTv)
    TextView tcknVknErrorTv;
    @BindView(R.id.ozelTcNo)
    EditText ozelKisiTc;
    @BindView(R.id.editTextTesisat)
    EditText editTextTesisat;
    @BindView(R.id.layoutFieldTesisat)
    ConstraintLayout layoutFieldTesisat;
    @BindView(R.id.textViewTesisatValidation)
    TextView textViewTesisatValidation;
    /**
     * Bound as a TextView and only given text, either the stored payment choice or the guarantee
     * hint.
     */
    @BindView(R.id.editTextGuarantee)
    TextView textViewPaymentChoose;
    @BindView(R.id.textViewDaskNumberValidation)
    TextView textViewDaskNumberValidation;
    @BindView(R.id.editTextAltTarifeInfo)
    EditText editTextAltTarifeInfo;
    @BindView(R.id.editTextTimeInfo)
    EditText editTextTimeInfo;
    @BindView(R.id.editTextDaskNumber)
    EditText editTextDaskNumber;
    @BindView(R.id.msType)
    RadioGroup msahibiType;
    /**
     * Starts as an empty list in onViewCreated; getAvailableTimes hands this same list to the
     * package's callback classes, and the date dialog and onDateSelected read it.
     */
    private ArrayList<AppointmentAvailableTimeModel> availableTimes;
    /**
     * Seeded from the original appointment date when fast-subscription rules pass, or set by
     * onDateSelected; showSuccessScreen and the Continue path format it, so it must be non-null
     * there.
     */
    private Date selectedDate;
    /**
     * Seeded together with selectedDate, then replaced by onHourSelected; showSuccessScreen
     * formats it for the hour argument.
     */
    private Date selectedHour;
    /**
     * Built only by onHourSelected, so it exists only when hourChanged is true, which is the only
     * case in which Continue sends it.
     */
    private AppointmentUpdateRequestModel updateRequest;
    /**
     * The available-time entry whose date matched the chosen date; it is passed to the hour dialog
     * and stays null until some date matches.
     */
    private AppointmentAvailableTimeModel selectedTimeModel;
    /**
     * Read from the "model" argument in onCreateView; onViewCreated and both bus handlers
     * dereference it.
     */
    CreatedAppointmentResponseModel appointment;
    @BindView(R.id.jetField)
    ConstraintLayout jetField;
    @BindView(R.id.jetFieldInput)
    ConstraintLayout jetInputField;
    /**
     * populateForm assigns this and the next two by matching their SAP value against the record,
     * and reads them only when that SAP value is non-empty.
     */
    AppointmentFastSubscriptionModel tariffParam;
    AppointmentFastSubscriptionModel minorTariffParam;
    AppointmentFastSubscriptionModel timeParam;
    /**
     * Holds each EditText that setFieldError currently flags; Continue can be enabled by
     * updateContinueButton only while it is empty.
     */
    private final HashSet invalidFields = new HashSet();
    private AppointmentHistoryFastSubscriptionResponseModel appointmentHistory;
    /**
     * Full parameter list from the stored record; the three pickers and the tariff event filter it
     * by type or by parent id.
     */
    private List<AppointmentFastSubscriptionModel> fsParameters;
    /**
     * Shared scratch list, cleared and refilled by each picker click and by the tariff event
     * before use.
     */
    private final ArrayList<AppointmentFastSubscriptionModel> filteredParams = new ArrayList<>();
    /**
     * Set false when a new date is being picked under fast-subscription rules and true again when
     * an hour arrives, so Continue stays off between the two picks.
     */
    private boolean canContinue = true;
    /**
     * Parent id used to filter the minor-tariff choices; minorTariffId plays the same role for
     * time-info choices.
     */
    private int tariffId;
    private int minorTariffId;

    /**
     * Set only by onHourSelected; Continue uses it to choose between updateAppointment and
     * submitUpdate.
     */
    private boolean hourChanged = false;

    /**
     * Builds an update ("U") fast-subscription request from the inputs and the record. The tariff,
     * minor-tariff and time SAP values come from appointmentHistory, which onBusEvent keeps
     * current, not from the text fields. Progress is shown when the request starts and hidden on
     * finish or error.
     */
    private void submitUpdate(String appointmentId, String appointmentTime) {

        AppointmentCreateUpdateFastSubsriptionRequestModel fastSubPostModel = new AppointmentCreateUpdateFastSubsriptionRequestModel();
        fastSubPostModel.setAppointmentId(appointmentId);

        //Sayac bilgisi
        fastSubPostModel.setInstallationNumber(editTextTesisat.getText().toString());
        fastSubPostModel.setCounterNumber(editTextSayac.getText().toString());
        // Dereferences appointmentHistory, so this needs populateForm to have run first.
        fastSubPostModel.setTariffParamSapValue(appointmentHistory.getTariffSapValue());

        fastSubPostModel.setMinorTariffGroupParamSapValue(appointmentHistory.getMinorTariffGroupSapValue());
        fastSubPostModel.setTimeInfoParamSapValue(appointmentHistory.getTimeInfoSapValue());

        // Tasinmaz Sahibi Bilgisi
        fastSubPostModel.setIsCustomerPropertyOwner(!isTenant);
        fastSubPostModel.setIsPropertyOwnerCorporate(!isIndividualOwner);

        // Tenant with an individual owner sends the name input, tenant with a corporate owner
        // sends the title input, and a customer who owns the property sends ownerName.
        if (isTenant) {
            if (isIndividualOwner) {
                fastSubPostModel.setProperyOwnerName(ozelKisiAdAndSoy.getText().toString());
            } else {
                fastSubPostModel.setProperyOwnerName(tuzelKisiUnvan.getText().toString());
            }
        } else {
            fastSubPostModel.setProperyOwnerName(ownerName);
        }


        fastSubPostModel.setDaskNumber(editTextDaskNumber.getText().toString());

        fastSubPostModel.setTransactionMode("U");
        // The customer's own citizen number comes from the record, and the customer tax number is
        // sent empty in every case.
        fastSubPostModel.setCustomerCitizenNumber(appointmentHistory.customerCitizenNumber);
        fastSubPostModel.setCustomerTaxNumber("");
        // Only one of citizen and tax number is filled; for example a tenant with a corporate
        // owner sends an empty citizen number and the tuzelKisiTc text as tax number, while an
        // owner-customer sends the customer's citizen number.
        if (isTenant) {
            if (isIndividualOwner) {
                fastSubPostModel.setOwnerCitizenNumber(ozelKisiTc.getText().toString());
                fastSubPostModel.setOwnerTaxNumber("");
            } else {
                fastSubPostModel.setOwnerCitizenNumber("");
                fastSubPostModel.setOwnerTaxNumber(tuzelKisiTc.getText().toString());
            }
        } else {
            fastSubPostModel.setOwnerCitizenNumber(appointmentHistory.customerCitizenNumber);
            fastSubPostModel.setOwnerTaxNumber("");
        }
        fastSubPostModel.setAppointmentDateTime(appointmentTime);

        appointmentService.createUpdateActivityFastSubscription(fastSubPostModel, new RequestCallback() {
            // Reports whether the fragment is still attached to its activity.
            @Override
            public boolean isActive() {
                return isAdded();
            }

            @Override
            public void onError(Throwable throwable) {
                hideProgress(AppointmentUpdateFragment.this);
                DialogUtils.showMessage(getContext(), getString(R.string.unexpected_error), getString(R.string.action_close));
            }

            // Casts the error payload to ResponseModel and shows its server message in a dialog.
            @Override
            public void onErrorResult(Object o) {
                ResponseModel model = (ResponseModel) o;
                hideProgress(AppointmentUpdateFragment.this);
                DialogUtils.showMessage(getContext(), model.getErrorMessage(), getString(R.string.action_close));
            }

            @Override
            public void onRequestFinish() {
                hideProgress(AppointmentUpdateFragment.this);
            }

            @Override
            public void onRequestStart() {
                progressLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResult(Object o) {
                ResponseModel model = (ResponseModel) o;
                showSuccessScreen(AppointmentUpdateFragment.this);

            }
        });
    }

    /**
     * Goes back once through the activity and then pushes the success fragment, whose arguments
     * carry the chosen date (long style), the hour as HH:mm and the appointment's reason, branch
     * name and address. Needs selectedDate, selectedHour and appointment to be non-null, because
     * all three are dereferenced here.
     */
    static void showSuccessScreen(AppointmentUpdateFragment fragment) {
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG);
        fragment.getActivity().onBackPressed();
        Fragment successFragment = new AppointmentSuccessUpdatedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", dateFormat.format(fragment.selectedDate));
        bundle.putString("hour", fragment.timeFormat.format(fragment.selectedHour));
        bundle.putString("appointmentType", fragment.appointment.getReason());
        bundle.putString("mhmName", fragment.appointment.getMhm());
        bundle.putString("mhmAddress", fragment.appointment.getMhmAddress());
        successFragment.setArguments(bundle);
        // mActivity is a field of BaseFragment, not declared in this class.
        fragment.mActivity.replaceFragment(successFragment);
    }

    /**
     * Flags or clears one input: the warning look plus membership in invalidFields, or the normal
     * look plus removal. Because invalidFields is a set, flagging the same field twice still
     * counts once, and a single clear removes it. Every call then recomputes the Continue button.
     */
    private void setFieldError(EditText editText, boolean show) {
        if (show) {
            editText.setTextColor(Color.parseColor("#FF4500"));
            editText.setBackground(getContext().getResources().getDrawable(R.drawable.edittext_border_warning));
            editText.setSelected(true);
            invalidFields.add(editText);
        } else {
            editText.setTextColor(Color.parseColor("#000000"));
            editText.setBackground(getContext().getResources().getDrawable(R.drawable.bg_coolgrey_stroke_rounded));
            editText.setSelected(false);
            invalidFields.remove(editText);
        }
        updateContinueButton();
    }

    /**
     * Gives the same warning look as setFieldError but leaves invalidFields and the Continue
     * button untouched; populateForm uses it to highlight empty stored values.
     */
    private void markFieldWarning(EditText editText) {
        editText.setTextColor(Color.parseColor("#FF4500"));
        editText.setBackground(getResources().getDrawable(R.drawable.edittext_border_warning));
        editText.setSelected(true);
    }

    /**
     * Warning variant with a grey-edged border, applied to fields that depend on a higher-level
     * tariff choice that is still empty.
     */
    private void markFieldWarningOutline(EditText editText) {
        editText.setTextColor(Color.parseColor("#FF4500"));
        editText.setBackground(getResources().getDrawable(R.drawable.edittext_border_warning_with_gray));
        editText.setSelected(true);
    }

    /**
     * Enables Continue only when no date change is waiting for an hour and no input is flagged.
     */
    private void updateContinueButton() {
        if (canContinue && invalidFields.size() == 0) {
            btnContinue.setEnabled(true);
            btnContinue.setBackgroundResource(R.drawable.appointment_cancel_button_background);
        } else {
            btnContinue.setEnabled(false);
            btnContinue.setBackgroundResource(R.drawable.appointment_point_disable_button);
        }
    }

    /**
     * Empties the four owner inputs and hides their error texts. The closing setFieldError(false)
     * calls remove them from invalidFields and then apply their own normal background over the
     * bold one set above.
     */
    public void clearOwnerFields() {
        ozelKisiAdAndSoy.setText("");
        ozelKisiTc.setText("");
        tuzelKisiUnvan.setText("");
        tuzelKisiTc.setText("");

        ozelKisiAdAndSoy.setBackground(getContext().getResources().getDrawable(R.drawable.edittext_border_bold));
        ozelKisiTc.setBackground(getContext().getResources().getDrawable(R.drawable.edittext_border_bold));
        tuzelKisiUnvan.setBackground(getContext().getResources().getDrawable(R.drawable.edittext_border_bold));
        tuzelKisiTc.setBackground(getContext().getResources().getDrawable(R.drawable.edittext_border_bold));

        nameErrorTv.setVisibility(View.GONE);
        tcknErrorTv.setVisibility(View.GONE);
        unvanErrorTv.setVisibility(View.GONE);
        tcknVknErrorTv.setVisibility(View.GONE);

        setFieldError(ozelKisiAdAndSoy, false);
        setFieldError(ozelKisiTc, false);
        setFieldError(tuzelKisiUnvan, false);
        setFieldError(tuzelKisiTc, false);
    }

    /**
     * Only an empty label gets the placeholder text in red; a label that already has a value is
     * left unchanged.
     */
    private void markMissingInfo(MyTextView customLabel) {
        if (customLabel.getText().toString().equals("")) {
            customLabel.setText("Eksik Bilgi");
            customLabel.setTextColor(getResources().getColor(R.color.color_red));
        }
    }

    /**
     * Sets the button state directly and ignores canContinue and invalidFields; a later
     * updateContinueButton call can override it.
     */
    private void setContinueEnabled(Boolean enabled) {
        if (enabled) {
            btnContinue.setEnabled(true);
            btnContinue.setBackgroundResource(R.drawable.appointment_cancel_button_background);
        } else {
            btnContinue.setEnabled(false);
            btnContinue.setBackgroundResource(R.drawable.appointment_point_disable_button);
        }
    }

    /**
     * Copies the stored fast-subscription record into the fragment: flags first, then the matched
     * parameters, then read-only labels, then editable inputs, then the owner section. For
     * example, a record with isCounterSelected equal to 1 gives isInstallationSelected false, so
     * the counter-number label and input are shown and the installation ones are hidden.
     */
    static void populateForm(AppointmentUpdateFragment fragment, AppointmentHistoryFastSubscriptionResponseModel appointmentHistory) {


        fragment.isTenant = !appointmentHistory.getCustomerPropertyOwner();
        fragment.isIndividualOwner = !appointmentHistory.getPropertyOwnerCorporate();
        fragment.isInstallationSelected = !appointmentHistory.isCounterSelected.equals(1);
        fragment.fsParameters = appointmentHistory.fsParameters;
        fragment.appointmentHistory = appointmentHistory;


        // Checks every parameter against all three SAP values; if several parameters share a
        // value, the last one wins.
        for (int i = 0; i < fragment.fsParameters.size(); i++) {
            if (fragment.fsParameters.get(i).getParamSAPValue().equals(appointmentHistory.getTariffSapValue())) {
                fragment.tariffParam = fragment.fsParameters.get(i);
            }
            if (fragment.fsParameters.get(i).getParamSAPValue().equals(appointmentHistory.getMinorTariffGroupSapValue())) {
                fragment.minorTariffParam = fragment.fsParameters.get(i);
            }
            if (fragment.fsParameters.get(i).getParamSAPValue().equals(appointmentHistory.getTimeInfoSapValue())) {
                fragment.timeParam = fragment.fsParameters.get(i);
            }
        }

        if (!fragment.isInstallationSelected) {
            fragment.clSayac.setText(appointmentHistory.getCounterNumber());
            fragment.clTesisat.setVisibility(View.GONE);
            fragment.tvTesisat.setVisibility(View.GONE);

            fragment.markMissingInfo(fragment.clSayac);
        } else {
            fragment.clTesisat.setText(appointmentHistory.getInstallationNumber());
            fragment.clSayac.setVisibility(View.GONE);
            fragment.tvSayac.setVisibility(View.GONE);

            fragment.markMissingInfo(fragment.clTesisat);
        }
        // tariffParam is read only when the record has a tariff SAP value, which relies on the
        // loop above having found a matching parameter.
        if (!appointmentHistory.getTariffSapValue().equals("")) {
            fragment.clTarifeInfo.setText(fragment.tariffParam.getParamText());
        }


        if (!appointmentHistory.getMinorTariffGroupSapValue().equals("")) {
            fragment.clAltTarifeInfo.setText(fragment.minorTariffParam.getParamText());
        }
        if (!appointmentHistory.getTimeInfoSapValue().equals("")) {
            fragment.clTimeInfo.setText(fragment.timeParam.getParamText());
        }

        if (!fragment.isTenant) {
            fragment.clPropertyInfo.setText("Mülk Sahibiyim");
        } else {
            fragment.clPropertyInfo.setText("Kiracıyım");
        }
        if (!fragment.isIndividualOwner) {
            fragment.clPropertyOwner.setText("Tüzel Kişi");
            fragment.clTuzelName.setText(appointmentHistory.getProperyOwnerName());
            fragment.clTuzelKN.setText(appointmentHistory.getOwnerTaxNumber());
            fragment.clOzelName.setVisibility(View.GONE);
            fragment.tvOzelName.setVisibility(View.GONE);
            fragment.clOzelKN.setVisibility(View.GONE);
            fragment.tvOzelKN.setVisibility(View.GONE);

            fragment.markMissingInfo(fragment.clTuzelName);
            fragment.markMissingInfo(fragment.clTuzelKN);
        } else {
            fragment.clPropertyOwner.setText("Özel Kişi");
            fragment.clOzelName.setText(appointmentHistory.getProperyOwnerName());
            fragment.clOzelKN.setText(appointmentHistory.getOwnerCitizenNumber());
            fragment.clTuzelName.setVisibility(View.GONE);
            fragment.tvTuzelName.setVisibility(View.GONE);
            fragment.clTuzelKN.setVisibility(View.GONE);
            fragment.tvTuzelKN.setVisibility(View.GONE);

            fragment.markMissingInfo(fragment.clOzelName);
            fragment.markMissingInfo(fragment.clOzelKN);
        }
        fragment.clDaskNo.setText(appointmentHistory.getDaskNumber());

        // An empty payment choice shows the guarantee hint instead.
        if (appointmentHistory.getPaymentChoice().equals("")) {
            fragment.clGuveceTercih.setText(fragment.getResources().getString(R.string.appointment_guarantee_field_hint));
        } else {
            fragment.clGuveceTercih.setText(appointmentHistory.getPaymentChoice());
        }


        fragment.markMissingInfo(fragment.clDaskNo);
        fragment.markMissingInfo(fragment.clTarifeInfo);
        fragment.markMissingInfo(fragment.clAltTarifeInfo);
        fragment.markMissingInfo(fragment.clTimeInfo);


        // Checks the radio button that matches the stored number type and either fills the input
        // or marks it as missing.
        if (fragment.isInstallationSelected) {
            fragment.tesisatNumberRadioButton.setChecked(true);
            if (appointmentHistory.getInstallationNumber().equals("")) {
                fragment.markFieldWarning(fragment.editTextTesisat);
            } else {
                fragment.editTextTesisat.setText(appointmentHistory.getInstallationNumber());
            }
        } else {
            fragment.sayacNumberRadioButton.setChecked(true);
            if (appointmentHistory.getCounterNumber().equals("")) {
                fragment.markFieldWarning(fragment.editTextSayac);
            } else {
                fragment.editTextSayac.setText(appointmentHistory.getCounterNumber());
            }
        }
        // Tariff, minor tariff and time info form a cascade. A missing tariff warns on it and
        // outlines both dependents. Otherwise the minor-tariff input is enabled and tariffId is
        // set for filtering, and the same rule is then applied one level down.
        if (appointmentHistory.getTariffSapValue().equals("")) {
            fragment.markFieldWarning(fragment.editTextTarifeInfo);
            fragment.markFieldWarningOutline(fragment.editTextAltTarifeInfo);
            fragment.markFieldWarningOutline(fragment.editTextTimeInfo);
        } else {
            fragment.editTextAltTarifeInfo.setEnabled(true);
            fragment.editTextAltTarifeInfo.setFocusable(true);
            fragment.editTextTarifeInfo.setText(fragment.tariffParam.getParamText());
            fragment.tariffId = fragment.tariffParam.getId();
            if (appointmentHistory.getMinorTariffGroupSapValue().equals("")) {
                fragment.markFieldWarning(fragment.editTextAltTarifeInfo);
                fragment.markFieldWarningOutline(fragment.editTextTimeInfo);
            } else {
                fragment.editTextTimeInfo.setEnabled(true);
                fragment.editTextTimeInfo.setFocusable(true);
                fragment.editTextAltTarifeInfo.setText(fragment.minorTariffParam.getParamText());
                fragment.minorTariffId = fragment.minorTariffParam.getId();

                if (appointmentHistory.getTimeInfoSapValue().equals("")) {
                    fragment.markFieldWarning(fragment.editTextTimeInfo);
                } else {
                    fragment.editTextTimeInfo.setText(fragment.timeParam.getParamText());
                }
            }
        }


        // performClick runs onClick's switch, which sets isTenant and the owner layout visibility,
        // so the listeners from onViewCreated must already be attached. The owner button also
        // clears the owner inputs.
        if (fragment.isTenant) {
            fragment.kiraciBtn.performClick();
            if (fragment.isIndividualOwner) {
                fragment.ozelKisiRadioBtn.setChecked(true);
                if (appointmentHistory.getProperyOwnerName().equals("")) {
                    fragment.markFieldWarning(fragment.ozelKisiAdAndSoy);
                } else {
                    fragment.ozelKisiAdAndSoy.setText(appointmentHistory.getProperyOwnerName());
                }

                if (appointmentHistory.getOwnerCitizenNumber().equals("")) {
                    fragment.markFieldWarning(fragment.ozelKisiTc);
                } else {
                    fragment.ozelKisiTc.setText(appointmentHistory.getOwnerCitizenNumber());
                }
            } else {
                fragment.tuzelKisiRadioBtn.setChecked(true);
                if (appointmentHistory.getProperyOwnerName().equals("")) {
                    fragment.markFieldWarning(fragment.tuzelKisiUnvan);
                } else {
                    fragment.tuzelKisiUnvan.setText(appointmentHistory.getProperyOwnerName());
                }

                if (appointmentHistory.getOwnerTaxNumber().equals("")) {
                    fragment.markFieldWarning(fragment.tuzelKisiTc);
                } else {
                    fragment.tuzelKisiTc.setText(appointmentHistory.getOwnerTaxNumber());
                }
            }
        } else {
            fragment.mulksahibiBtn.performClick();
        }

        if (appointmentHistory.getDaskNumber().equals("")) {
            fragment.markFieldWarning(fragment.editTextDaskNumber);
        } else {
            fragment.editTextDaskNumber.setText(appointmentHistory.getDaskNumber());
        }

        if (appointmentHistory.getPaymentChoice().equals("")) {
            fragment.textViewPaymentChoose.setText(fragment.getResources().getString(R.string.appointment_guarantee_field_hint));
        } else {
            fragment.textViewPaymentChoose.setText(appointmentHistory.getPaymentChoice());
        }
        fragment.jetField.setVisibility(View.VISIBLE);
        fragment.jetInputField.setVisibility(View.VISIBLE);

        // Continue starts disabled after loading, whatever the field state; picking an hour or a
        // later field check turns it on again.
        fragment.setContinueEnabled(false);
    }

    /**
     * Static so the request callback and the package's callback classes can hide the progress
     * overlay.
     */
    static void hideProgress(AppointmentUpdateFragment fragment) {
        fragment.progressLayout.setVisibility(View.GONE);
    }

    @Subscribe
    public void onBusEvent(HourSelectedEvent2 event) {
        if (event.getType() == 0) {
            filteredParams.clear();
            // Collects the children of the chosen tariff. With exactly one child it is
            // auto-selected as the minor tariff and the time input opens empty; with zero or
            // several, the minor tariff is cleared and the time input is locked.
            for (int i = 0; i < fsParameters.size(); i++) {
                if (fsParameters.get(i).getUpperId() == event.getId()) {
                    filteredParams.add(fsParameters.get(i));
                }
            }
            if (filteredParams.size() == 1) {
                editTextAltTarifeInfo.setText(filteredParams.get(0).getParamText());
                editTextTimeInfo.setEnabled(true);
                editTextTimeInfo.setFocusable(true);
                editTextTimeInfo.setText("");
                editTextTimeInfo.setBackground(getResources().getDrawable(R.drawable.bg_coolgrey_stroke_rounded));
                minorTariffId = filteredParams.get(0).getId();
                appointmentHistory.setMinorTariffGroupSapValue(filteredParams.get(0).getParamSAPValue());
            } else {
                editTextAltTarifeInfo.setText("");
                editTextTimeInfo.setEnabled(false);
                editTextTimeInfo.setFocusable(false);
                editTextTimeInfo.setText("");
                editTextTimeInfo.setBackground(getResources().getDrawable(R.drawable.bg_cool_gray_background));
                appointmentHistory.setMinorTariffGroupSapValue("");
            }
            editTextAltTarifeInfo.setEnabled(true);
            editTextAltTarifeInfo.setFocusable(true);
            editTextAltTarifeInfo.setBackground(getResources().getDrawable(R.drawable.bg_coolgrey_stroke_rounded));
            // On any tariff pick the time SAP value is cleared, because the earlier time choice
            // belonged to the old minor tariff.
            editTextTarifeInfo.setText(event.getText());
            tariffId = event.getId();
            appointmentHistory.setTimeInfoSapValue("");
            appointmentHistory.setTariffSapValue(event.getSapValue());

        } else if (event.getType() == 1) {
            // A new minor tariff reopens the time input empty and clears its SAP value, so the
            // user has to pick a time again.
            editTextTimeInfo.setEnabled(true);
            editTextTimeInfo.setFocusable(true);
            editTextTimeInfo.setText("");
            editTextTimeInfo.setBackground(getResources().getDrawable(R.drawable.bg_coolgrey_stroke_rounded));
            editTextAltTarifeInfo.setText(event.getText());
            minorTariffId = event.getId();
            appointmentHistory.setMinorTariffGroupSapValue(event.getSapValue());
            appointmentHistory.setTimeInfoSapValue("");
        } else if (event.getType() == 2) {
            editTextTimeInfo.setText(event.getText());
            appointmentHistory.setTimeInfoSapValue(event.getSapValue());

        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            // Posts the close event before popping this fragment.
            EventBus.getDefault().post(new AppointmentSuccessCloseEvent());
            getMainActivity().popFragment(true);
        } else if (v == tvDate || v == imgCityArrow) {
            // Picking a new date clears the hour. Under fast-subscription rules canContinue goes
            // false, so Continue stays off until onHourSelected restores it.
            tvHour.setText("");
            if (!appointment.getIsFastSubsRulesOk()) {
                setContinueEnabled(false);
            } else {
                tvHourLayout.setBackground(getResources().getDrawable(R.drawable.bg_coolgrey_stroke_rounded));
                canContinue = false;
                updateContinueButton();
            }

            AppointmentDateDialogFragment dialog = new AppointmentDateDialogFragment();
            Bundle args = new Bundle();
            // The date dialog receives the available-time list filled by the list request.
            args.putParcelableArrayList("TimeModel", availableTimes);
            dialog.setArguments(args);
            dialog.show(getActivity().getSupportFragmentManager(), "dateDialog");
        } else if (v == tvHour || v == imgDistrictArrow) {
            AppointmentHourDialogFragment dialog = new AppointmentHourDialogFragment();
            Bundle args = new Bundle();
            // Passes the entry matched in onDateSelected; tvHour and its arrow stay disabled until
            // a date is chosen, so this is normally non-null.
            args.putParcelable("TimeModel", selectedTimeModel);
            dialog.setArguments(args);
            dialog.show(getActivity().getSupportFragmentManager(), "hourDialog");
        } else if (v == btnContinue) {
            // After an hour pick only updateRequest is sent; otherwise the fast-subscription
            // request goes out with selectedDate, which is the original appointment time when
            // rules pass.
            if (hourChanged) {
                appointmentService.updateAppointment(updateRequest, new AppointmentUpdateSubmitCallback(this));
            } else {
                String date = dateTimeFormat.format(selectedDate);
                submitUpdate(appointment.getAppointmentId(), date);
            }
        }


        switch (v.getId()) {
            case R.id.kiraciButton:
                l_ozelKisiB.setVisibility(View.VISIBLE);
                l_mulkSahibi.setVisibility(View.VISIBLE);
                kiraciBtn.setTextColor(getContext().getResources().getColor(R.color.color_white));
                mulksahibiBtn.setTextColor(getContext().getResources().getColor(R.color.almost_black));
                // Highlights the tenant half of the two-part toggle and shows the owner details.
                kiraciBtn.setBackgroundResource(R.drawable.left_dolu);
                mulksahibiBtn.setBackgroundResource(R.drawable.right_bos);

                isTenant = true;
                break;
            case R.id.mulksahibiButton:
                mulksahibiBtn.setTextColor(getContext().getResources().getColor(R.color.color_white));
                kiraciBtn.setTextColor(getContext().getResources().getColor(R.color.almost_black));
                mulksahibiBtn.setBackgroundResource(R.drawable.right_dolu);
                kiraciBtn.setBackgroundResource(R.drawable.left_bos);

                isTenant = false;
                // Choosing owner resets the owner type to individual, hides every owner section
                // and clears the owner inputs.
                ozelKisiRadioBtn.setChecked(true);
                tuzelKisiRadioBtn.setChecked(false);
                l_mulkSahibi.setVisibility(View.GONE);
                l_ozelKisiB.setVisibility(View.GONE);
                l_tuzelKisiB.setVisibility(View.GONE);
                clearOwnerFields();
                break;

            case R.id.editTextTarifeInfo:
                filteredParams.clear();
                for (int i = 0; i < fsParameters.size(); i++) {
                    // Only parameters of type "ZZ_TARIFE" are offered as top-level tariffs.
                    if (fsParameters.get(i).getParamTypeName().equals("ZZ_TARIFE")) {
                        filteredParams.add(fsParameters.get(i));
                    }
                }
                AppointmentHourDialogFragment2 dialog = new AppointmentHourDialogFragment2();
                dialog.setDialogData(0, "Lütfen tarife bilgisi seçin.", filteredParams);
                dialog.show(getActivity().getSupportFragmentManager(), "dateDialog");
                break;

            case R.id.editTextAltTarifeInfo:
                filteredParams.clear();
                for (int i = 0; i < fsParameters.size(); i++) {
                    // Minor tariffs are the parameters whose upper id is the chosen tariff's id.
                    if (fsParameters.get(i).getUpperId() == tariffId) {
                        filteredParams.add(fsParameters.get(i));
                    }
                }
                AppointmentHourDialogFragment2 dialog2 = new AppointmentHourDialogFragment2();
                dialog2.setDialogData(1, "Lütfen alt tarife grubu seçin.", filteredParams);
                dialog2.show(getActivity().getSupportFragmentManager(), "dateDialog");
                break;

            case R.id.editTextTimeInfo:
                filteredParams.clear();
                for (int i = 0; i < fsParameters.size(); i++) {
                    // Time-info choices are the children of the chosen minor tariff.
                    if (fsParameters.get(i).getUpperId() == minorTariffId) {
                        filteredParams.add(fsParameters.get(i));
                    }
                }
                AppointmentHourDialogFragment2 dialog3 = new AppointmentHourDialogFragment2();
                dialog3.setDialogData(2, "Lütfen zaman bilgisi seçin.", filteredParams);
                dialog3.show(getActivity().getSupportFragmentManager(), "dateDialog");
                break;
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views and reads the appointment before registering on the bus. A stored sticky
        // HourSelectedEvent can be delivered during registration, and its handler needs both of
        // these.
        View v = inflater.inflate(R.layout.appointment_update_layout, container, false);
        ButterKnife.bind(this, v);
        Bundle bundle = getArguments();
        if (bundle != null) {
            appointment = (CreatedAppointmentResponseModel) bundle.getSerializable("model");
        }
        EventBus.getDefault().register(this);
        return v;
    }

    /**
     * Shows the chosen date only if it exactly matches an available-time date parsed with
     * dateTimeFormat. When several match, the last one becomes selectedTimeModel. An entry that
     * fails to parse is skipped, and the hour picker is enabled even when nothing matched.
     */
    @Subscribe
    public void onDateSelected(DateSelectedEvent event) {
        tvDateTitle.setText(getString(R.string.appointment_new_date_text));
        selectedDate = event.getDate();
        Date getDate;
        for (int i = 0; i < availableTimes.size(); i++) {
            AppointmentAvailableTimeModel model = availableTimes.get(i);
            try {
                getDate = dateTimeFormat.parse(model.getDate());
                if (getDate.compareTo(event.getDate()) == 0) {
                    tvDate.setText(dateFormat.format(selectedDate));
                    tvDate.setTextColor(getActivity().getResources().getColor(R.color.black));
                    selectedTimeModel = model;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        tvHour.setEnabled(true);
        imgDistrictArrow.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views are released, matching the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    /**
     * Sticky and main-thread, so an hour posted before this fragment registered is still applied.
     * Besides updating the UI and Continue, it marks hourChanged and builds the updateRequest that
     * Continue will send.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHourSelected(HourSelectedEvent event) {
        if (!appointment.getIsFastSubsRulesOk()) {
            setContinueEnabled(true);
        } else {
            canContinue = true;
            updateContinueButton();
        }
        tvHourTitle.setText(getString(R.string.appointment_new_hour_text));
        selectedHour = event.getHour();
        SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        hourChanged = true;
        tvHour.setText(hourFormat.format(selectedHour));
        tvHour.setTextColor(getActivity().getResources().getColor(R.color.black));

        updateRequest = new AppointmentUpdateRequestModel();
        updateRequest.setAppointmentId(appointment.getAppointmentId());
        updateRequest.setAppointmentType(appointment.getReasonId());
        updateRequest.setBranchId(String.valueOf(appointment.getBranchId()));
        // Both values come from selectedHour: the date part as yyyy-MM-dd and the time as HH:mm,
        // so 09:30 on the chosen day gives hour "09:30".
        updateRequest.setDateTime(dateFormat.format(selectedHour));
        updateRequest.setHour(hourFormat.format(selectedHour));
        updateRequest.setOperationCount(Integer.valueOf(appointment.getOperationCount()));

    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Injection has to come first, because the service calls further down need
        // appointmentService.
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);

        if (appointment.getIsFastSubsRulesOk()) {
            canContinue = true;
        }
        // Continue starts disabled, and the hour picker stays off until a date is chosen.
        setContinueEnabled(false);

        tvHour.setEnabled(false);
        imgDistrictArrow.setEnabled(false);

        // A fresh list for each view creation; the list request fills it through the callback.
        availableTimes = new ArrayList<>();
        appointmentService.getAvailableTimeList(appointment.getBranchId(), appointment.getReasonId(), new AppointmentUpdateListCallback(this));

        closeButton.setOnClickListener(this);
        tvDate.setOnClickListener(this);
        tvHour.setOnClickListener(this);
        imgCityArrow.setOnClickListener(this);
        imgDistrictArrow.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

        // Fast Subscription Updates
        kiraciBtn.setOnClickListener(this);
        mulksahibiBtn.setOnClickListener(this);
        editTextTarifeInfo.setOnClickListener(this);
        editTextAltTarifeInfo.setOnClickListener(this);
        editTextTimeInfo.setOnClickListener(this);

        msahibiType.setOnCheckedChangeListener(new OwnerTypeCheckListener(this));
        numberType.setOnCheckedChangeListener(new NumberTypeCheckListener(this));
        editTextTesisat.addTextChangedListener(new MeterNumberWatcher(this));
        ozelKisiAdAndSoy.addTextChangedListener(new NameWatcher(this));
        ozelKisiTc.addTextChangedListener(new IdentityNumberWatcher(this, view));
        tuzelKisiTc.addTextChangedListener(new TcknVknTextWatcher(this));
        editTextDaskNumber.addTextChangedListener(new DaskNumberTextWatcher(this));
        editTextTarifeInfo.addTextChangedListener(new TarifeInfoTextWatcher(this));
        editTextAltTarifeInfo.addTextChangedListener(new AltTarifeTextWatcher(this));
        editTextTimeInfo.addTextChangedListener(new AppointmentUpdateTimeWatcher(this));
        tvAppointmentType.setText(appointment.getReason());
        tvMhmAddress.setText(appointment.getMhmAddress());
        tvMhmTitle.setText(appointment.getMhm());
        try {
            // Shows the original appointment time, leaving it blank if the date string does not
            // parse.
            Date date = dateTimeFormat.parse(appointment.getAppointmentDate());
            tvAppointmentHour.setText(timeFormat.format(date));
            tvAppointmentDate.setText(dateFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Under fast-subscription rules the original time is preselected, so Continue without a
        // new hour submits the original time through submitUpdate.
        if (appointment.getIsFastSubsRulesOk()) {
            try {
                Date date = dateTimeFormat.parse(appointment.getAppointmentDate());
                selectedDate = date;
                selectedHour = date;
                if (date != null) {
                    tvDate.setText(dateFormat.format(date));
                    tvDate.setTextColor(getResources().getColor(R.color.black));
                    tvHour.setText(timeFormat.format(selectedDate));
                    tvHour.setTextColor(getResources().getColor(R.color.black));
                    tvHourLayout.setBackground(getResources().getDrawable(R.drawable.bg_cool_gray_background));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Only rule-passing appointments load the stored record whose callback fills the form;
        // otherwise the fast-subscription sections are hidden.
        if (appointment.getIsFastSubsRulesOk()) {
            appointmentService.getFastSubscriptionAppointment(appointment.getAppointmentId(), new AppointmentUpdateHistoryCallback(this));
        } else {
            jetField.setVisibility(View.GONE);
            jetInputField.setVisibility(View.GONE);
        }
    }

    // Accessors used by the callback and listener classes of this package.
    static SimpleDateFormat getDateTimeFormat(AppointmentUpdateFragment fragment) {
        return fragment.dateTimeFormat;
    }

    /**
     * Returns the fragment's own list object, so whatever the caller adds shows up in
     * availableTimes.
     */
    static ArrayList getAvailableTimes(AppointmentUpdateFragment fragment) {
        return fragment.availableTimes;
    }

    static Date getSelectedHour(AppointmentUpdateFragment fragment) {
        return fragment.selectedHour;
    }

    /**
     * Lets the package's callback classes run submitUpdate, for example after an hour update has
     * been sent.
     */
    static void sendFastSubscriptionUpdate(AppointmentUpdateFragment fragment, String appointmentId, String appointmentTime) {
        fragment.submitUpdate(appointmentId, appointmentTime);
    }

    /**
     * Lets the text watchers and check listeners flag or clear an input and so update the Continue
     * button.
     */
    static void applyFieldError(AppointmentUpdateFragment fragment, EditText editText, boolean show) {
        fragment.setFieldError(editText, show);
    }

}
