/*
 * The model arrives as a serialized argument in onCreateView. onViewCreated renders it into the
 * bound views, and onClick and sendFastSubscription read it again to build the network requests,
 * so it is the one piece of state shared by every step. The create request goes through
 * AppointmentService with an inline RequestCallback that shows the progress overlay and routes the
 * reply. If the model carries campaign data and any checked subscription field is set, a second
 * request follows with the new appointment's id and date. That second reply is handed to
 * ApprovalRequestCallback together with this fragment.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.network.RequestCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.AppointmentCreateRequestModel;
import com.elratia.perakende.mobilislem.model.AppointmentCreateResponseModel;
import com.elratia.perakende.mobilislem.model.AppointmentCreateUpdateFastSubsriptionRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.inject.Inject;

/**
 * Shows a summary of the AppointmentModel passed in the arguments, then creates the appointment
 * when the user approves. It may follow up with a fast-subscription request before opening the
 * success screen.
 */
public class AppointmentApprovalFragment extends BaseFragment implements View.OnClickListener{

    /**
     * This block holds the subscription detail rows. It is hidden when getCampaignAccepted() is
     * null.
     */
    @BindView(R.id.jetField)
    ConstraintLayout jetField;
    /**
     * The overlay is shown at request start and hidden by hideProgress on finish, on error and on
     * an error result.
     */
    @BindView(R.id.layoutProgress)
    ConstraintLayout progressLayout;

    @BindView(R.id.tvNameSurname)
    MyTextView tvNameSurname;
    @BindView(R.id.tv_reason)
    MyTextView tvReason;
    @BindView(R.id.tvLocation)
    MyTextView tvLocation;
    @BindView(R.id.tvDateHour)
    MyTextView tvDateHour;

    @BindView(R.id.imgDownArrow)
    ImageView downArrowButton;
    @BindView(R.id.tvSummaryNameSurname)
    MyTextView tvSummaryNameSurname;
    @BindView(R.id.tvSummaryReason)
    MyTextView tvSummaryReason;
    @BindView(R.id.tvSummaryProcessCount)
    MyTextView tvSummaryProcessCount;
    @BindView(R.id.tvSummaryCity)
    MyTextView tvSummaryCity;
    @BindView(R.id.tvSummaryDistrict)
    MyTextView tvSummaryDistrict;
    @BindView(R.id.tvSummaryMhm)
    MyTextView tvSummaryMhm;
    @BindView(R.id.tvSummaryDate)
    MyTextView tvSummaryDate;
    @BindView(R.id.tvSummaryHour)
    MyTextView tvSummaryHour;
    @BindView(R.id.tvSummaryTckn)
    MyTextView tvSummaryTckn;
    @BindView(R.id.tvSummaryEposta)
    MyTextView tvSummaryEposta;
    @BindView(R.id.tvSummaryPhone)
    MyTextView tvSummaryPhone;
    @BindView(R.id.btnApproval)
    Button btnApproval;

    /**
     * This is set from the arguments in onCreateView, and every later method dereferences it, so
     * the fragment must be created with an "AppointmentModel" argument.
     */
    private AppointmentModel appointmentModel;

    /**
     * This is injected in onViewCreated rather than at construction, so it stays null until the
     * view has been created.
     */
    @Inject
    AppointmentService appointmentService;

    /**
     * cl_1, cl_2, cl_3 and cl_golgelik are collapsed and expanded together by the down-arrow
     * toggle in onClick.
     */
    @BindView(R.id.cl_1)
    ConstraintLayout cl1;
    @BindView(R.id.cl_2)
    ConstraintLayout cl2;
    @BindView(R.id.cl_3)
    ConstraintLayout cl3;

    @BindView(R.id.clTesisat)
    MyTextView clTesisat;

    @BindView(R.id.tvTesisat)
    MyTextView tvTesisat;

    @BindView(R.id.clSayac)
    MyTextView clSayac;

    @BindView(R.id.tvSayac)
    MyTextView tvSayac;

    @BindView(R.id.clTuzelKN)
    MyTextView clTuzelKN;

    @BindView(R.id.tvTuzelKN)
    MyTextView tvTuzelKN;

    @BindView(R.id.clTuzelName)
    MyTextView clTuzelName;

    @BindView(R.id.tvTuzelName)
    MyTextView tvTuzelName;

    @BindView(R.id.clOzelKN)
    MyTextView clOzelKN;

    @BindView(R.id.tvOzelKN)
    MyTextView tvOzelKN;

    @BindView(R.id.clOzelName)
    MyTextView clOzelName;

    @BindView(R.id.tvOzelName)
    MyTextView tvOzelName;

    @BindView(R.id.cl_golgelik)
    ConstraintLayout clGolgelik;

    @BindView(R.id.clTarifeInfo)
    MyTextView clTarifeInfo;

    @BindView(R.id.clAltTarifeInfo)
    MyTextView clAltTarifeInfo;

    @BindView(R.id.clTimeInfo)
    MyTextView clTimeInfo;

    @BindView(R.id.clDaskNo)
    MyTextView clDaskNo;

    @BindView(R.id.clGuveceTercih)
    MyTextView clGuveceTercih;

    @BindView(R.id.textViewAnnouncementTitlse36)
    MyTextView textViewTcnoTitlse;




    /**
     * This formatter uses the default locale's long date style to show the date that
     * dayMonthYearFormat parses.
     */
    final java.text.DateFormat dateFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG);
    /**
     * This parses the date string held in the model's getCityName() value.
     */
    final SimpleDateFormat dayMonthYearFormat = new SimpleDateFormat("dd.MM.yyyy");

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appointment_approval_layout, container, false);
        // Binding must happen before any @BindView field is touched, and onViewCreated relies on
        // it having run.
        ButterKnife.bind(this, view);


        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key matches the one that openSuccessFragment writes for the next screen.
            appointmentModel = (AppointmentModel) bundle.getSerializable("AppointmentModel");
        }
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        ((BaseActivity) getActivity()).getAppComponent().inject(this);
        Activity activity = getMainActivity();

        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.isAcceptingText();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each summary view gets the same getter that onClick later sends for that field, for
        // example getPassportNo() for the name and getCityName() for the date, so the summary
        // matches the request.
        tvNameSurname.setText(appointmentModel.getPassportNo());
        tvReason.setText(appointmentModel.getProductCode());
        tvLocation.setText(appointmentModel.getPointCode());
        try {
            // getCityName() must be in dd.MM.yyyy form. It is reformatted in the long style and
            // joined to getDistrictName() after a comma. On ParseException the view keeps its
            // layout text.
            tvDateHour.setText(dateFormat.format(dayMonthYearFormat.parse(appointmentModel.getCityName())) + ", " + appointmentModel.getDistrictName());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvSummaryNameSurname.setText(appointmentModel.getPassportNo());
        tvSummaryReason.setText(appointmentModel.getProductCode());
        tvSummaryProcessCount.setText(String.valueOf(appointmentModel.getBranchType()));
        tvSummaryCity.setText(appointmentModel.getDate());
        tvSummaryDistrict.setText(appointmentModel.getTime());
        // A getMonth() of 2 labels the point code "(EİM)"; any other value, including 0, labels it
        // "(MHM)".
        if (appointmentModel.getMonth()==2){
            tvSummaryMhm.setText(appointmentModel.getPointCode() + " (EİM)");

        }else {
            tvSummaryMhm.setText(appointmentModel.getPointCode() + " (MHM)");

        }
        tvSummaryDate.setText(appointmentModel.getCityName());
        tvSummaryHour.setText(appointmentModel.getDistrictName());
        tvSummaryTckn.setText(appointmentModel.getPaymentType());
        tvSummaryEposta.setText(appointmentModel.getNote());
        tvSummaryPhone.setText(appointmentModel.getBranchCode());

        // When getAgreed() is false, the identity row switches to the passport title and the
        // getAccountNo() value, which is the same value onClick sends as the passport number.
        if (!appointmentModel.getAgreed()){
            textViewTcnoTitlse.setText(R.string.update_popup_pasaport_title);
            tvSummaryTckn.setText(appointmentModel.getAccountNo());

        }
        // A null getCampaignAccepted() hides the whole jetField block. Otherwise each row is
        // filled through valueOrDash, so blank values show as "-".
        if (appointmentModel.getCampaignAccepted()!=null){
            // getTcCitizen() picks which one of two rows stays: true keeps the clTesisat row with
            // getSecondName(), and false keeps the clSayac row with getTaxNo().
            if (appointmentModel.getTcCitizen()){
                clSayac.setVisibility(View.GONE);
                tvSayac.setVisibility(View.GONE);
                clTesisat.setText(valueOrDash(appointmentModel.getSecondName()));
            }else {
                clTesisat.setVisibility(View.GONE);
                tvTesisat.setVisibility(View.GONE);
                clSayac.setText(valueOrDash(appointmentModel.getTaxNo()));
            }
            // These owner rows follow the same three cases that sendFastSubscription uses for the
            // owner. With kvkk and contact allowed, the Ozel rows stay; with kvkk but no contact,
            // the Tuzel rows stay; with no kvkk, both sets are hidden.
            if (appointmentModel.getKvkkAccepted()){
                if (appointmentModel.getContactAllowed()){
                    clTuzelName.setVisibility(View.GONE);
                    tvTuzelName.setVisibility(View.GONE);
                    clTuzelKN.setVisibility(View.GONE);
                    tvTuzelKN.setVisibility(View.GONE);
                    clOzelName.setText(valueOrDash(appointmentModel.getLastName()));
                    clOzelKN.setText(valueOrDash(appointmentModel.getDescription()));
                }else {
                    clOzelName.setVisibility(View.GONE);
                    tvOzelName.setVisibility(View.GONE);
                    clOzelKN.setVisibility(View.GONE);
                    tvOzelKN.setVisibility(View.GONE);
                    clTuzelName.setText(valueOrDash(appointmentModel.getMobile()));
                    clTuzelKN.setText(valueOrDash(appointmentModel.getTcNo()));
                }

            }else {
                clOzelName.setVisibility(View.GONE);
                tvOzelName.setVisibility(View.GONE);
                clOzelKN.setVisibility(View.GONE);
                tvOzelKN.setVisibility(View.GONE);
                clTuzelName.setVisibility(View.GONE);
                tvTuzelName.setVisibility(View.GONE);
                clTuzelKN.setVisibility(View.GONE);
                tvTuzelKN.setVisibility(View.GONE);
            }
            clTarifeInfo.setText(valueOrDash(appointmentModel.getTitle()));
            clAltTarifeInfo.setText(valueOrDash(appointmentModel.getBranchName()));
            clTimeInfo.setText(valueOrDash(appointmentModel.getFirstName()));
            clDaskNo.setText(valueOrDash(appointmentModel.getPhone()));
            clGuveceTercih.setText(valueOrDash(appointmentModel.getEmail()));

        }else {
            jetField.setVisibility(View.GONE);

        }
        // Listeners are attached last, after the injection above, so appointmentService is set
        // before any click can send a request.
        downArrowButton.setOnClickListener(this);
        btnApproval.setOnClickListener(this);
    }
    /**
     * Returns "-" for null or empty input and the input itself otherwise, so a string of spaces is
     * returned unchanged.
     */
    public final String valueOrDash(String str){
        if (str==null||str.equals("")){
            return "-";
        }else{
            return str;
        }

    }
    @Override
    public void onClick(View view) {
        // The visibility of clGolgelik is the toggle state for all four sections and the arrow
        // icon, so these must stay shown or hidden together.
        if(view == downArrowButton){
            if(clGolgelik.getVisibility() == View.GONE){
                downArrowButton.setImageResource(R.drawable.appointment_up_arrow_icon);
                cl2.setVisibility(View.VISIBLE);
                cl1.setVisibility(View.VISIBLE);
                cl3.setVisibility(View.VISIBLE);
                clGolgelik.setVisibility(View.VISIBLE);
            }else{
                downArrowButton.setImageResource(R.drawable.appointment_down_arrow_icon);
                cl2.setVisibility(View.GONE);
                cl1.setVisibility(View.GONE);
                cl3.setVisibility(View.GONE);
                clGolgelik.setVisibility(View.GONE);
            }
        }else if(view == btnApproval){
            AppointmentCreateRequestModel appointmentRequest = new AppointmentCreateRequestModel();
            appointmentRequest.setOperationCount(String.valueOf(appointmentModel.getBranchType()));
            //Şube Kodu
            appointmentRequest.setBranchId(String.valueOf(appointmentModel.getMinute()));
            // The company name is always sent empty from this screen.
            appointmentRequest.setCompanyName("");
            //Tarih
            appointmentRequest.setDateTime(appointmentModel.getCityName());
            //Saat
            appointmentRequest.setHour(appointmentModel.getDistrictName());
            //E-posta
            appointmentRequest.setMail(appointmentModel.getNote());
            //Mhm
            appointmentRequest.setMhm(appointmentModel.getPointCode());
            //Mhm adress
            appointmentRequest.setMhmAddress(appointmentModel.getServiceName());
            //İsim, soyadı
            int index = appointmentModel.getPassportNo().lastIndexOf(' ');
            // The full name is split at the last space. For "AA BB CC" the name is "AA BB" and the
            // surname is "CC". A value with no space is sent whole as the name with an empty
            // surname.
            appointmentRequest.setName(index < 0 ? appointmentModel.getPassportNo() : appointmentModel.getPassportNo().substring(0, index));
            appointmentRequest.setSurname(index < 0 ? "" : appointmentModel.getPassportNo().substring(index + 1));
            //Randevu açıklaması
            appointmentRequest.setReason(appointmentModel.getProductCode());
            // The reason id, branch id, user type and operation count come from numeric getters
            // and are turned into strings with String.valueOf.
            appointmentRequest.setReasonId(String.valueOf(appointmentModel.getHour()));
            appointmentRequest.setTaxOrCountryId(appointmentModel.getPaymentType());

            appointmentRequest.setTelephone(appointmentModel.getBranchCode());
            appointmentRequest.setUserType(String.valueOf(appointmentModel.getDay()));

            // The passport number is set only when getAgreed() is false; otherwise the field keeps
            // the request model's default.
            if (!appointmentModel.getAgreed()){
                appointmentRequest.setPasaportNumber(appointmentModel.getAccountNo());

            }

            appointmentService.createAppointment(appointmentRequest, new RequestCallback() {
                @Override
                public boolean isActive() {
                    // Reports whether the fragment is still attached to its activity.
                    return isAdded();
                }

                @Override
                public void onRequestStart() {
                    progressLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResult(Object response) {
                    ResponseModel responseModel = (ResponseModel) response;
                    // Only status 200 counts as success; any other status shows the message from
                    // the ResultModel in a dialog. A 200 reply with a null result object opens no
                    // new screen.
                    if (responseModel.getStatusCode() == 200) {
                        ResultModel resultModel = (ResultModel) responseModel.getResult();
                        if (resultModel.getResultObject() != null) {
                            if (appointmentModel.getCampaignAccepted()!=null){
                                // The second request is skipped only when every one of these text
                                // fields is empty, getKvkkAccepted() is true and getTitle() is
                                // null. If any one of these checks fails, sendFastSubscription
                                // runs with the id and date from the create response.
                                if (appointmentModel.getTaxNo().equals("")&&appointmentModel.getSecondName().equals("")&&appointmentModel.getLastName().equals("")&&appointmentModel.getDescription().equals("")&&appointmentModel.getMobile().equals("")&&appointmentModel.getTcNo().equals("")&&appointmentModel.getPhone().equals("")&&appointmentModel.getKvkkAccepted()&&appointmentModel.getTitle()==null){
                                    openSuccessFragment();
                                }else {
                                    // The result object is cast to AppointmentCreateResponseModel
                                    // to read the new appointment's id and date.
                                    sendFastSubscription(((AppointmentCreateResponseModel)resultModel.getResultObject()).getId(), ((AppointmentCreateResponseModel)resultModel.getResultObject()).getAppointmentDate());
                                }
                            }else {
                                openSuccessFragment();
                            }

                        }
                    } else {
                        String message = ((ResultModel) responseModel.getResult()).getMessage();
                        DialogUtils.showMessage(getContext(), message, getString(R.string.action_ok));

                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // Failures with no server reply show a generic unexpected-error dialog with a
                    // close action.
                    hideProgress();
                    DialogUtils.showMessage(getContext(), (getActivity().getString(R.string.unexpected_error)), getString(R.string.action_close));
                }

                @Override
                public void onErrorResult(Object o) {
                    // An error reply shows the server's own error message instead of the generic
                    // text.
                    ResponseModel errorModel = (ResponseModel) o;
                    hideProgress();
                    DialogUtils.showMessage(getContext(), errorModel.getErrorMessage(), getString(R.string.action_close));
                }

                @Override
                public void onRequestFinish() {
                    hideProgress();
                }
            });
        }
    }
    /**
     * Builds the fast-subscription request for the appointment just created, reusing the model
     * values shown in the jetField block.
     */
    private void sendFastSubscription(int id, String appointmentDateTime) {
        AppointmentCreateUpdateFastSubsriptionRequestModel appointmentRequest = new AppointmentCreateUpdateFastSubsriptionRequestModel();
        appointmentRequest.setAppointmentId(String.valueOf(id));
        appointmentRequest.setInstallationNumber(appointmentModel.getSecondName());
        appointmentRequest.setCounterNumber(appointmentModel.getTaxNo());
        appointmentRequest.setTariffParamSapValue(appointmentModel.getMiddleName());
        appointmentRequest.setMinorTariffGroupParamSapValue(appointmentModel.getAddress());
        appointmentRequest.setTimeInfoParamSapValue(appointmentModel.getEmailConfirm());
        // Both flags are sent as negations. As a result, with getKvkkAccepted() false, the owner
        // name and owner citizen number below fall back to the customer's own values.
        appointmentRequest.setIsCustomerPropertyOwner(!appointmentModel.getKvkkAccepted());
        appointmentRequest.setIsPropertyOwnerCorporate(!appointmentModel.getContactAllowed());

        // The owner name follows the same three cases as the owner rows in onViewCreated:
        // getLastName(), getMobile(), or the customer's getPassportNo() when kvkk is false.
        if (appointmentModel.getKvkkAccepted()){
            if (appointmentModel.getContactAllowed()){
                appointmentRequest.setProperyOwnerName(appointmentModel.getLastName());
            }else {
                appointmentRequest.setProperyOwnerName(appointmentModel.getMobile());
            }
        }else {
            appointmentRequest.setProperyOwnerName(appointmentModel.getPassportNo());
        }
        appointmentRequest.setDaskNumber(appointmentModel.getPhone());
        // The transaction mode is fixed to "C" for this call.
        appointmentRequest.setTransactionMode("C");
        appointmentRequest.setCustomerCitizenNumber(appointmentModel.getPaymentType());
        // The customer tax number is always sent empty. Of the owner citizen number and owner tax
        // number below, exactly one is filled and the other is empty.
        appointmentRequest.setCustomerTaxNumber("");
        if (appointmentModel.getKvkkAccepted()){
            if (appointmentModel.getContactAllowed()){
                appointmentRequest.setOwnerCitizenNumber(appointmentModel.getDescription());
                appointmentRequest.setOwnerTaxNumber("");
            }else {
                appointmentRequest.setOwnerCitizenNumber("");
                appointmentRequest.setOwnerTaxNumber(appointmentModel.getTcNo());
            }
        }else {
            appointmentRequest.setOwnerCitizenNumber(appointmentModel.getPaymentType());
            appointmentRequest.setOwnerTaxNumber("");
        }


        // The date comes from the create response, not from the model.
        appointmentRequest.setAppointmentDateTime(appointmentDateTime);


        // The callback receives this fragment instance.
        appointmentService.createUpdateActivityFastSubscription(appointmentRequest, new ApprovalRequestCallback(this));
    }
    private void hideProgress() {
        // Called from both error callbacks and from onRequestFinish; it only hides the overlay.
        progressLayout.setVisibility(View.GONE);
    }

    private void openSuccessFragment() {
        Bundle approvalSuccess = new Bundle();

        // The same model object is passed on under the "AppointmentModel" key that this fragment
        // reads in onCreateView.
        approvalSuccess.putSerializable("AppointmentModel", appointmentModel);
        AppointmentSuccessFragment appointmentSuccessFragment = new AppointmentSuccessFragment();
        appointmentSuccessFragment.setArguments(approvalSuccess);
        mActivity.navigateTo(appointmentSuccessFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    // Accessors for the callback classes in this package
    static void hideProgress(AppointmentApprovalFragment fragment) {
        // Each accessor only delegates to the private method of the fragment it is given.
        fragment.hideProgress();
    }

    static void openSuccessFragment(AppointmentApprovalFragment fragment) {
        fragment.openSuccessFragment();
    }
}
