/*
 * Drives the onboarding screen where the user picks a subscription type and deposit group, enters
 * a DASK number, chooses tenant or owner with the person or company details, and picks a guarantee
 * payment option. onViewCreated reads the arguments and saved preferences, restores the earlier
 * choices when the screen is shown again, and wires small listener classes of this package that
 * reach the private state through the static accessors. The pickers store their index through
 * value-change listeners, and their confirm buttons trigger fetchSubscriptionType. When an account
 * lookup succeeds, resultCallback fills completeModel and requests the contract PDF.
 * openCustomerApprovals hands all of this state to the approvals screen.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.OnBoardApprovalsPDFRequestModel;
import com.elratia.perakende.mobilislem.model.OnBoardApprovalsPDFResponseModel;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 */


public class OnboardCustomerData extends BaseFragment implements View.OnClickListener, OnboardCallbacks {
    /*Custom classes and interfaces*/
    public ContractInfo contractInfo;
    /**
     * Forwarded under the key "pdf" by openCustomerApprovals. Nothing in this class assigns it.
     */
    public OnBoardApprovalsPDFResponseModel pdf;
    SharedPreferences preferences;
    /**
     * Added to the outgoing bundle only when it is non-null.
     */
    public SavedData savedData;
    @Inject
    AppDataStore customerInfo;
    @Inject
    AccountService accountService;
    /* End of Custom classes and interfaces*/


    String installationNo = null;
    /**
     * Set to true by the picker confirm listeners once a choice has been confirmed.
     */
    boolean selectionMade = false;
    private boolean daskAvailable = false;
    /**
     * Read only in the restore branch for subscription index 1, as depositOptions[depositIndex].
     * It must then be non-null and longer than depositIndex. Nothing in this class assigns it.
     */
    String[] depositOptions;
    private boolean daskEnabled = false;
    /**
     * 0 selects the residential branch and 1 the commercial branch in restore and
     * fillCompleteModel. Any other value matches neither branch.
     */
    private int subscriptionIndex = 0;
    /**
     * Values 0 to 3 select commercialStatus, commercialStatus1, commercialStatus2 or
     * commercialStatus3.
     */
    private int depositIndex = 0;
    /**
     * Default type and status codes passed to fetchSubscriptionType for subscription index 0.
     */
    String meskenType = "0008";
    String meskenStatus = "7B";
    /**
     * Type code paired with one of the commercialStatus fields for subscription index 1.
     */
    String ticarethaneType = "0003";
    /**
     * Code and status pairs loaded from the preference keys "ticaret"/"status" through
     * "ticaret3"/"status3" in onViewCreated. Any pair may be null.
     */
    String commercialCode = null;
    String commercialStatus = null;
    String commercialCode1 = null;
    String commercialStatus1 = null;
    String commercialCode2 = null;
    String commercialStatus2 = null;
    String commercialCode3 = null;
    String commercialStatus3 = null;
    /**
     * At most one of these two owner toggles is true, because onClick clears the other flag
     * whenever one is toggled.
     */
    public boolean kiraciSelected = false;
    public boolean mulksahibiSelected = false;
    /**
     * clearPersonalFields sets all five flags back to true. updateNextButton keeps the continue
     * button disabled while any flag of the group it checks is true.
     */
    public boolean isNameOK = true;
    public boolean isSurnameOK = true;
    public boolean isTcknOK = true;
    public boolean isUnvanOK = true;
    public boolean isTcknvknOK = true;
    /**
     * Chooses between the personal and the company field set, both when restoring the view and in
     * fillCompleteModel.
     */
    public boolean ozelKisiAktif = true;
    /**
     * Chooses the security deposit code in fillCompleteModel. If both are true, the second
     * assignment (the installment code) wins.
     */
    public boolean nakdiTeminat = false;
    public boolean taksiTeminat = false;
    public boolean pdfGonderildiMi = true;
    /**
     * Both lists are replaced by the values in the fragment arguments in onViewCreated, and
     * forwarded again in openCustomerApprovals.
     */
    public List<OnboardSerializableData> kdvList = new ArrayList<>();
    public List<OnboardSerializableData> signatureList = new ArrayList<>();
    /**
     * When false, onViewCreated restores the picker labels, the DASK state and the guarantee texts
     * from the fields instead of showing the initial state.
     */
    public  boolean isFirstLaunch = true;
    boolean isRestored=false;


    /*Initializations*/
    @BindView(R.id.txtCustomerNo)
    @Nullable
    TextView textCustomerNo;
    @BindView(R.id.textInstallationNumber)
    @Nullable
    TextView textInstalNo;
    @BindView(R.id.textAddress)
    @Nullable
    TextView textAddress;
    @BindView(R.id.daskEditText)
    @Nullable
    EditText daskFrame;
    @BindView(R.id.nameErorTv)
    TextView nameErrorTv;
    @BindView(R.id.surnameErorTv)
    TextView surnameErrorTv;
    @BindView(R.id.tcknErorTv)
    TextView tcknErrorTv;
    @BindView(R.id.unvanErorTv)
    TextView unvanErrorTv;
    @BindView(R.id.tcknvknErorTv)
    TextView tcknVknErrorTv;
    @BindView(R.id.daskText)
    @Nullable
    TextView daskText;
    @BindView(R.id.layoutbox1)
    @Nullable
    LinearLayout layoutbox1;
    @BindView(R.id.dask1layout)
    @Nullable
    LinearLayout dask1layout;
    @BindView(R.id.groupText)
    @Nullable
    TextView groupText;
    @BindView(R.id.groupText2)
    @Nullable
    TextView groupText2;
    @BindView(R.id.btnImage)
    @Nullable
    ImageView daskImage;
    @BindView(R.id.btnClose)
    @Nullable
    Button btnClose;
    @BindView(R.id.infoBoxLayout)
    @Nullable
    LinearLayout daskInfo;
    @BindView(R.id.selectBox1)
    @Nullable
    FrameLayout selectBox1;
    @BindView(R.id.selectBox2)
    @Nullable
    FrameLayout selectBox2;
    /**
     * Built in onCreateView and not cancelable. It is shown when a request starts, and hidden on
     * an error, on a rejected result or in openCustomerApprovals.
     */
    private ProgressDialog progressDialog;
    /**
     * Looked up in onViewCreated. It is used to scroll to the ownership card after the tenant
     * toggle changes.
     */
    ScrollView scrollView;
    @Inject
    AppointmentService appointmentService;
    @BindView(R.id.kiraciButton)
    Button kiraciBtn;
    @BindView(R.id.mulksahibiButton)
    Button mulksahibiBtn;
    @BindView(R.id.ozelradioButton)
    RadioButton ozelKisiRadioBtn;
    @BindView(R.id.tuzelradioButton2)
    RadioButton tuzelKisiRadioBtn;
    @BindView(R.id.ozelAdEdt)
    EditText ozelKisiAd;
    @BindView(R.id.ozelSoyAdEdt)
    EditText ozelKisiSoyAd;
    @BindView(R.id.ozelTcNo)
    EditText ozelKisiTc;
    @BindView(R.id.tuzelUnvan)
    EditText tuzelKisiUnvan;
    @BindView(R.id.tuzel_TCKN_VKN)
    EditText tuzelKisiTc;
    @BindView(R.id.costType)
    RadioGroup mCostType;
    @BindView(R.id.msType)
    RadioGroup msahibiType;
    @BindView(R.id.buttonContinue)
    Button nextSection;
    @BindView(R.id.cardMulkiyet)
    LinearLayout cardMulkiyet;
    @BindView(R.id.lay_ozelKisiBilgiler)
    LinearLayout l_ozelKisiB;
    @BindView(R.id.lay_tuzelKisiBilgiler)
    LinearLayout l_tuzelKisiB;
    @BindView(R.id.guarantee_InfoLayout)
    LinearLayout guaranteeCost_InfoLayout;
    @BindView(R.id.radioGuaranteeCash)
    RadioButton radioGuaranteeCash;
    @BindView(R.id.radioGuaranteeInstallment)
    RadioButton radioGuaranteeInstallment;
    @BindView(R.id.lay_mulkSahibi)
    LinearLayout l_mulkSahibi;
    @BindView(R.id.infoIcon)
    ImageView guaranteeCostInfoIcon;
    @BindView(R.id.thePartWhere2DaysOfMyLifeRuined)
    ImageView guaranteeCostInfoIconTriangle;
    @BindView(R.id.btnGuaranteeInfoClose)
    Button GuaranteeInfoCloseBtn;
    @BindView(R.id.mainCustomerInfoLayout)
    LinearLayout mainCustomerInfoLayout;
    @BindView(R.id.guaranteeCostLayout)
    LinearLayout guaranteeCostLayout;
    @BindView(R.id.textGuaranteeDesc)
    TextView textGuaranteeDesc;
    @BindView(R.id.textGuaranteeStep2)
    TextView guaranteeCostTv;
    /*End of Initializations*/

    /*Lifecycle methods*/
    @Inject
    Context context;
    String label;

    public OnboardCustomerData() {
        // Required empty public constructor

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // inject needs the hosting activity to implement AppComponent3; any other host makes the
        // cast throw ClassCastException. The context is assigned after inject, so the activity
        // replaces the injected value.
        super.onCreate(savedInstanceState);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
        context = getActivity();
        ((MyApplication) getActivity().getApplication()).sendSubscriptionEvent("Abonelik İşlemleri Ekranı");
    }

    @Override
    public final @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_installation_customer_info, container, false);

        // The dialog is made non-cancelable, so it cannot be dismissed by the user while a request
        // is running.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.progress_text));

        // Clears focus from the window's view tree as the screen opens.
        getActivity().getWindow().getDecorView().clearFocus();

        return view;

    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity();
        // Expects arguments carrying "contractInfo", "kdvList" and "signatureList". A missing list
        // key leaves the field null instead of the initial empty list, because the unchecked casts
        // accept null.
        this.contractInfo = (ContractInfo) getArguments().getSerializable("contractInfo");
        kdvList = (List<OnboardSerializableData>) getArguments().getSerializable("kdvList");
        signatureList = (List<OnboardSerializableData>) getArguments().getSerializable("signatureList");
        textGuaranteeDesc.setText(Html.fromHtml(getString(R.string.guarantee_cost_description)));
        kiraciBtn.setOnClickListener(this);
        mulksahibiBtn.setOnClickListener(this);
        // Both sections start disabled. The ownership card is re-enabled below when a DASK number
        // is present, and the guarantee section when the owner toggle is restored.
        OnboardCustomerData.setLayoutEnabled(cardMulkiyet, false);
        OnboardCustomerData.setLayoutEnabled(guaranteeCostLayout, false);
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        preferences.edit();
        String address = preferences.getString("address", null);
        installationNo = preferences.getString("anlagno", null);
        final String instNo = installationNo;

        // Preferences are read only while both the first and second codes are unset, so values
        // already held by this instance survive the view being recreated.
        if (commercialCode == null && commercialCode1 == null) {
            commercialCode = preferences.getString("ticaret", null);
            commercialStatus = preferences.getString("status", null);
            commercialCode1 = preferences.getString("ticaret1", null);
            commercialStatus1 = preferences.getString("status1", null);
            commercialCode2 = preferences.getString("ticaret2", null);
            commercialStatus2 = preferences.getString("status2", null);
            commercialCode3 = preferences.getString("ticaret3", null);
            commercialStatus3 = preferences.getString("status3", null);
        }
        // Restores the labels for the subscription index kept on this instance, turns the DASK
        // field back on and shows the stored guarantee cost text.
        if (!isFirstLaunch) { //Hem geri döndüğümüzde hem de yukarıdaki ekrandaki değişikliği algılamamızı sağlayan değişken.
            isRestored=true;
            if (subscriptionIndex == 0) {

                groupText.setText(getString(R.string.alert_spinner_item_1));
                selectBox2.setVisibility(View.GONE);
                groupText.setTextColor(Color.parseColor("#000000"));
                daskFrame.setEnabled(true);
                daskText.setAlpha(1f);
                dask1layout.setAlpha(1f);
                layoutbox1.setAlpha(1f);
                daskEnabled = true;
                radioGuaranteeInstallment.setText(R.string.guarantee_cost_installment_description_mesken);

            } else if (subscriptionIndex == 1) {
                selectBox2.setVisibility(View.VISIBLE);
                groupText.setText(getString(R.string.alert_spinner_item_2));
                groupText.setTextColor(Color.parseColor("#000000"));
                groupText2.setTextColor(Color.parseColor("#000000"));
                groupText2.setText(depositOptions[depositIndex]);
                daskFrame.setEnabled(true);
                daskText.setAlpha(1f);
                dask1layout.setAlpha(1f);
                layoutbox1.setAlpha(1f);
                daskEnabled = true;
                radioGuaranteeInstallment.setText(R.string.guarantee_cost_installment_description_ticarethane);

            }
            guaranteeCostTv.setText(guaranteeCostText);
            guaranteeCostTv.setVisibility(View.VISIBLE);
            radioGuaranteeCash.setText(R.string.guarantee_cost_cash_description);
        }


        // Restores the owner toggle. For a tenant, updateNextButton is called with 0 for personal
        // or 1 for company, matching the visible field set.
        if (kiraciSelected) {
            kiraciBtn.setTextColor(androidx.core.widget.b_2.selectedToggleTextColor(getContext()));
            kiraciBtn.setBackgroundResource(R.drawable.left_dolu);
            l_mulkSahibi.setVisibility(View.VISIBLE);
            if (ozelKisiAktif) {
                l_ozelKisiB.setVisibility(View.VISIBLE);
                l_tuzelKisiB.setVisibility(View.GONE);
                updateNextButton(0);
            } else {
                updateNextButton(1);
                l_tuzelKisiB.setVisibility(View.VISIBLE);
                l_ozelKisiB.setVisibility(View.GONE);
            }
        } else if (mulksahibiSelected) {
            mulksahibiBtn.setTextColor(androidx.core.widget.b_2.selectedToggleTextColor(getContext()));
            mulksahibiBtn.setBackgroundResource(R.drawable.right_dolu);
            guaranteeCostLayout.setAlpha(1f);
            OnboardCustomerData.setLayoutEnabled(guaranteeCostLayout, true);
            // For an owner, continue is re-enabled only if a guarantee option was already chosen,
            // either through the flags or through a checked radio button.
            if (nakdiTeminat || taksiTeminat || radioGuaranteeCash.isChecked() || radioGuaranteeInstallment.isChecked()) {
                nextSection.setBackground(androidx.fragment.app.e_2.enabledButtonBackground(getContext()));
                nextSection.setEnabled(true);
            }
        }
        // A non-empty DASK number is what unlocks the ownership card.
        if (!daskFrame.getText().toString().equals("")) {
            cardMulkiyet.setAlpha(1f);
            OnboardCustomerData.setLayoutEnabled(cardMulkiyet, true);
        }
/*click kontrolleri*/
        scrollView = (ScrollView) view.findViewById(R.id.scrollTop);
        // Replaces the injected store with a new one built on the current context.
        customerInfo = new AppDataStore(getContext());
        daskImage.setOnClickListener(new DaskInfoClickListener(this));
        daskFrame.setOnFocusChangeListener(new DaskFieldFocusListener(this));
        daskFrame.setOnEditorActionListener(new DaskEditorActionListener(this));
        daskFrame.addTextChangedListener(new MulkiyetTextWatcher(this));
        LinearLayout layoutLogin = view.findViewById(R.id.layout_login_form);
        layoutLogin.setOnClickListener(new DaskFrameClearFocusListener(this));
        btnClose.setOnClickListener(new DaskInfoCloseListener(this));
        textInstalNo.setText(instNo);
        textAddress.setText(address);
        // Display name fallback order: uppercased name and surname, else customer number, else id.
        if(customerInfo.getCustomerName()!=null) {
            textCustomerNo.setText(customerInfo.getCustomerName().toUpperCase() + " " + customerInfo.getCustomerSurname().toUpperCase());
        }else if(customerInfo.getCustomerNumber()!=null){
            textCustomerNo.setText(customerInfo.getCustomerNumber());
        }else{
            textCustomerNo.setText(customerInfo.getId());
        }
/*button binding*/
        ArrayList<String> depositList = new ArrayList<>();
        depositList.add(getResources().getString(R.string.deposite_spinner2));

        depositList.add(commercialCode);
        if (commercialCode1 != null) {
            depositList.add(commercialCode1);
        }
        if (commercialCode2 != null) {
            depositList.add(commercialCode2);
        }
        if (commercialCode3 != null) {
            depositList.add(commercialCode3);
        }
        // Each listener receives this fragment and works on its fields and the static accessors.
        selectBox1.setOnClickListener(new AlertSpinnerClickListener(this));
        selectBox2.setOnClickListener(new GuaranteeSubmitClickListener(this));
        msahibiType.setOnCheckedChangeListener(new CustomerTypeChangeListener(this));
        mCostType.setOnCheckedChangeListener(new GuaranteeTypeChangeListener(this));
        ozelKisiAd.setOnFocusChangeListener(new CustomerNameFocusListener(this));
        ozelKisiSoyAd.setOnFocusChangeListener(new CustomerSurnameFocusListener(this));
        ozelKisiTc.setOnFocusChangeListener(new PersonalTcknFocusListener(this));
        tuzelKisiUnvan.setOnFocusChangeListener(new CompanyTitleFocusListener(this));
        tuzelKisiTc.setOnFocusChangeListener(new CompanyTaxIdFocusListener(this));
        guaranteeCostInfoIcon.setOnClickListener(new GuaranteeCostInfoClickListener(this));
        GuaranteeInfoCloseBtn.setOnClickListener(new GuaranteeInfoClickListener(this));
        nextSection.setOnClickListener(new MyAccountClickListener(this));
        mainCustomerInfoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardHideLayoutListener(this));
    }



    /*End of Lifecycle methods*/

/*Butonlara tiklanma durumları*/
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public final void onClick(View v) {
        // The two toggles act as a pair: turning one on clears the other's flag, and tapping a
        // selected toggle again turns it off.
        switch (v.getId()) {
            case R.id.kiraciButton: {
                // Toggling tenant off hides the personal fields and wipes the owner panel.
                // Toggling it on shows the personal fields and the owner panel.
                kiraciSelected = !kiraciSelected;
                mulksahibiSelected = false;
                if (!kiraciSelected) {
                    l_ozelKisiB.setVisibility(View.GONE);
                    kiraciBtn.setTextColor(androidx.core.view.accessibility.a_2.unselectedToggleTextColor(getContext()));
                    mulksahibiBtn.setTextColor(androidx.core.view.accessibility.a_2.unselectedToggleTextColor(getContext()));
                    kiraciBtn.setBackgroundResource(R.drawable.left_bos);
                    mulksahibiBtn.setBackgroundResource(R.drawable.right_bos);
                    resetOwnerLayout();
                } else {
                    l_ozelKisiB.setVisibility(View.VISIBLE);
                    l_mulkSahibi.setVisibility(View.VISIBLE);
                    kiraciBtn.setTextColor(androidx.core.widget.b_2.selectedToggleTextColor(getContext()));
                    mulksahibiBtn.setTextColor(androidx.core.view.accessibility.a_2.unselectedToggleTextColor(getContext()));
                    kiraciBtn.setBackgroundResource(R.drawable.left_dolu);
                    mulksahibiBtn.setBackgroundResource(R.drawable.right_bos);
                }
                // The scroll is posted so that it runs after the pending layout pass, when
                // cardMulkiyet.getTop() reflects the panels just shown.
                this.scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, cardMulkiyet.getTop()); // Scroll to the ownership card
                    }
                });
                // Checks the personal-field flags in both cases.
                updateNextButton(0);
                break;
            }
            case R.id.mulksahibiButton: {
                // The owner panel is always reset here, because the tenant flag was just cleared.
                mulksahibiSelected = !mulksahibiSelected;
                kiraciSelected = false;
                resetOwnerLayout();
                // Deselecting owner dims and disables the guarantee section and the continue
                // button. Selecting owner enables the section, and enables continue only if a
                // guarantee radio button is already checked.
                if (!mulksahibiSelected) {
                    mulksahibiBtn.setTextColor(androidx.core.view.accessibility.a_2.unselectedToggleTextColor(getContext()));
                    kiraciBtn.setTextColor(androidx.core.view.accessibility.a_2.unselectedToggleTextColor(getContext()));
                    mulksahibiBtn.setBackgroundResource(R.drawable.right_bos);
                    kiraciBtn.setBackgroundResource(R.drawable.left_bos);
                    OnboardCustomerData.setLayoutEnabled(guaranteeCostLayout, false);
                    guaranteeCostLayout.setAlpha(0.45f);
                    nextSection.setBackground(androidx.databinding.adapters.a_2.disabledButtonBackground(getContext()));
                    nextSection.setEnabled(false);
                } else {
                    mulksahibiBtn.setTextColor(androidx.core.widget.b_2.selectedToggleTextColor(getContext()));
                    kiraciBtn.setTextColor(androidx.core.view.accessibility.a_2.unselectedToggleTextColor(getContext()));
                    mulksahibiBtn.setBackgroundResource(R.drawable.right_dolu);
                    kiraciBtn.setBackgroundResource(R.drawable.left_bos);
                    guaranteeCostLayout.setAlpha(1f);
                    OnboardCustomerData.setLayoutEnabled(guaranteeCostLayout, true);
                    if (radioGuaranteeCash.isChecked() || radioGuaranteeInstallment.isChecked()) {
                        nextSection.setBackground(androidx.fragment.app.e_2.enabledButtonBackground(getContext()));
                        nextSection.setEnabled(true);
                    }
                }
                break;
            }
        }
    }

    /**
     * Called by both picker confirm listeners. It wipes the owner panel and returns both toggles
     * to the unselected look. Because clearPersonalFields has just set every flag to true, the
     * final updateNextButton(0) disables continue and the guarantee section.
     */
    @RequiresApi(api = 21)
    public final void resetSelection() {
        resetOwnerLayout();
        kiraciBtn.setTextColor(getActivity().getApplication().getResources().getColor(R.color.almost_black));
        mulksahibiBtn.setTextColor(getActivity().getApplication().getResources().getColor(R.color.almost_black));
        kiraciBtn.setBackgroundResource(R.drawable.left_bos);
        mulksahibiBtn.setBackgroundResource(R.drawable.right_bos);
        kiraciSelected = false;
        mulksahibiSelected = false;
        updateNextButton(0);
    }
    /*End of Butonlara tiklanma durumları*/

    /*Kutucuklara tiklanma durumları*/

    @RequiresApi(api = 21)
    public final void resetOwnerLayout() {
        // Puts the personal radio button back as the default, hides all three owner panels and
        // clears their inputs.
        ozelKisiRadioBtn.setChecked(true);
        tuzelKisiRadioBtn.setChecked(false);
        l_mulkSahibi.setVisibility(View.GONE);
        l_ozelKisiB.setVisibility(View.GONE);
        l_tuzelKisiB.setVisibility(View.GONE);
        clearPersonalFields();
    }

    /**
     * Empties the five inputs, restores their normal look, hides the error texts with INVISIBLE so
     * they keep their space, and resets the validation flags to true.
     */
    @RequiresApi(api = 21)
    public final void clearPersonalFields() {
        ozelKisiAd.setText("");
        ozelKisiSoyAd.setText("");
        ozelKisiTc.setText("");
        tuzelKisiUnvan.setText("");
        tuzelKisiTc.setText("");
        ozelKisiAd.setBackground(androidx.fragment.app.e_2.normalFieldBackground(getContext()));
        ozelKisiSoyAd.setBackground(androidx.fragment.app.e_2.normalFieldBackground(getContext()));
        ozelKisiTc.setBackground(androidx.fragment.app.e_2.normalFieldBackground(getContext()));
        tuzelKisiUnvan.setBackground(androidx.fragment.app.e_2.normalFieldBackground(getContext()));
        tuzelKisiTc.setBackground(androidx.fragment.app.e_2.normalFieldBackground(getContext()));
        nameErrorTv.setVisibility(View.INVISIBLE);
        surnameErrorTv.setVisibility(View.INVISIBLE);
        tcknErrorTv.setVisibility(View.INVISIBLE);
        unvanErrorTv.setVisibility(View.INVISIBLE);
        tcknVknErrorTv.setVisibility(View.INVISIBLE);

        isNameOK = true;
        isSurnameOK = true;
        isTcknOK = true;
        isUnvanOK = true;
        isTcknvknOK = true;
        highlightField(ozelKisiAd,false);
        highlightField(ozelKisiSoyAd, false);
        highlightField(ozelKisiTc,false);
        highlightField(tuzelKisiUnvan,false);
        highlightField(tuzelKisiTc, false);
    }

    /**
     * Filled by fillCompleteModel and forwarded to the approvals screen under "completeModel".
     */
    public CompleteModel completeModel = new CompleteModel();

    public final void fillCompleteModel() {
        // The person and company fields are blanked first, so values from an earlier call do not
        // remain on the reused model when the current owner choice does not set them.
        this.completeModel.setBussinesName("");
        this.completeModel.setBussinesVkn("");
        this.completeModel.setPersonType("");
        this.completeModel.setPersonalName("");
        this.completeModel.setPersonalLastName("");
        this.completeModel.setPersonalTckn("");
        completeModel.setAnglageNumber(preferences.getString("anlagno", null));
        if (subscriptionIndex == 0) {
            this.completeModel.setSubscriptionType("0008");
            this.completeModel.setSubscriptionText("Mesken");
            this.completeModel.setSubscriptionStatus("7B");
            // If neither deposit flag is true, the security deposit is not set in this call and
            // any earlier value stays.
            if (nakdiTeminat) {
                this.completeModel.setSecurityDeposit("Z3");
            }
            if (taksiTeminat) {
                this.completeModel.setSecurityDeposit("Z5");
            }
        } else if (subscriptionIndex == 1) {
            if (nakdiTeminat) {
                this.completeModel.setSecurityDeposit("Z3");
            }
            if (taksiTeminat) {
                this.completeModel.setSecurityDeposit("Z1");
            }
            this.completeModel.setSubscriptionType("0003");
            this.completeModel.setSubscriptionText("KamuveÖzelHiz.Sekt.ileDiğ");
            // The deposit index picks which loaded status becomes the subscription status. A
            // depositIndex outside 0 to 3 leaves the earlier status in place.
            if (depositIndex == 0) {
                this.completeModel.setSubscriptionStatus(commercialStatus);

            } else if (depositIndex == 1) {
                this.completeModel.setSubscriptionStatus(commercialStatus1);

            } else if (depositIndex == 2) {
                this.completeModel.setSubscriptionStatus(commercialStatus2);

            } else if (depositIndex == 3) {
                this.completeModel.setSubscriptionStatus(commercialStatus3);

            }
        }
        this.completeModel.setDaskNo(daskFrame.getText().toString());

        // Tenant gives owner level "K" and person type "O" or "T" with the matching fields. Owner
        // gives "E". With neither toggle on, the owner level is not set in this call.
        if (kiraciSelected) {
            this.completeModel.setOwnerLevel("K");

            if (ozelKisiAktif) {
                this.completeModel.setPersonType("O");
                this.completeModel.setPersonalName(ozelKisiAd.getText().toString());
                this.completeModel.setPersonalLastName(ozelKisiSoyAd.getText().toString());
                this.completeModel.setPersonalTckn(ozelKisiTc.getText().toString());
            } else {
                this.completeModel.setPersonType("T");
                this.completeModel.setBussinesName(tuzelKisiUnvan.getText().toString());
                this.completeModel.setBussinesVkn(tuzelKisiTc.getText().toString());
            }
        } else if (mulksahibiSelected) {
            this.completeModel.setOwnerLevel("E");
        }
    }

    /*Accessors used by the listener classes of this package*/
    static void setDaskAvailable(OnboardCustomerData onboardCustomerData, boolean daskAvailable) {
        onboardCustomerData.daskAvailable = daskAvailable;
    }

    /**
     * Used by the subscription picker's value-change listener.
     */
    static void setSubscriptionIndex(OnboardCustomerData onboardCustomerData, int subscriptionIndex) {
        onboardCustomerData.subscriptionIndex = subscriptionIndex;
    }

    /**
     * Used by the deposit picker's value-change listener.
     */
    static void setDepositIndex(OnboardCustomerData onboardCustomerData, int depositIndex) {
        onboardCustomerData.depositIndex = depositIndex;
    }

    /**
     * A marked field gets orange-red text, the warning background and the selected state. An
     * unmarked field gets black text, the normal background and is not selected.
     */
    @RequiresApi(api = 21)
    private void highlightField(EditText theEdittext, boolean isMarked) {
        if (isMarked) {
            theEdittext.setTextColor(Color.parseColor("#FF4500"));
            theEdittext.setBackground(androidx.databinding.adapters.a_2.warningFieldBackground(getContext()));
            theEdittext.setSelected(true);
        } else {
            theEdittext.setTextColor(Color.parseColor("#000000"));
            theEdittext.setBackground(androidx.fragment.app.e_2.normalFieldBackground(getContext()));
            theEdittext.setSelected(false);
        }
    }

    /**
     * Walks the view tree recursively, because setEnabled on a ViewGroup does not reach its
     * children on its own.
     */
    private static void setLayoutEnabled(View view, boolean isEnabled) {
        view.setEnabled(isEnabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                View with = viewGroup.getChildAt(index);
                setLayoutEnabled(with, isEnabled);
            }
        }
    }

    /*End of Kutucuklara tiklanma durumları*/

    /*Subscription dropdown durumlari*/

    public final void showSubscriptionPicker(final String[] subscriptionList) {
        // The index is reset to 0 before showing, so confirming without moving the wheel selects
        // the first entry.
        subscriptionIndex = 0;
        final Dialog dialog = new Dialog(context);
        final TextView textView = (TextView) dialog.findViewById(R.id.groupText);
        final NumberPicker numberPicker = (NumberPicker) android.support.v4.media.a_2.layoutDialog(dialog,
                R.layout.fragment_bottom_sheet, -1, -1, R.id.numberPicker1);
        final Button button = (Button) dialog.findViewById(R.id.btnClose);

        numberPicker.setMinValue(0);
        // The list must not be empty: a length of 0 gives a max value of -1, which NumberPicker
        // rejects with an exception.
        numberPicker.setMaxValue(subscriptionList.length - 1);
        numberPicker.setDisplayedValues(subscriptionList);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setWrapSelectorWheel(true);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public final void onValueChange(NumberPicker picker, int fromValue, int toValue) {
                OnboardCustomerData.setSubscriptionIndex(OnboardCustomerData.this, toValue);
            }
        });
        // Cancelling, for example with the back button, falls back to the residential label, index
        // 0 and a hidden deposit box, and fetches with the default type and status. Outside
        // touches cannot cancel, because of setCanceledOnTouchOutside(false) below.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()

        {


            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                groupText.setText(getResources().getString(R.string.appointment_calculate_items_mesken));
                OnboardCustomerData.setSubscriptionIndex(OnboardCustomerData.this, 0);
                selectBox2.setVisibility(View.GONE);
                OnboardCustomerData.fetchSubscriptionType(OnboardCustomerData.this, meskenType, meskenStatus);

            }
        });

        // The confirm button's listener reads the index that the value-change listener stored.
        button.setOnClickListener(new MainCostClickListener(dialog, this,subscriptionList));


        dialog.getWindow().
                setBackgroundDrawableResource(R.color.transparent_half);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();

    }

    /*End of Subscription dropdown durumlari*/

    /*Deposit dropdown durumlari*/

    public final void showDepositPicker(final String[] depositList) {
        // The index and the deposit label are reset before showing. A dialog closed without
        // confirming therefore leaves the grey placeholder label and index 0.
        depositIndex = 0;
        final Dialog dialog = new Dialog(context);
        final NumberPicker depositPicker = (NumberPicker) android.support.v4.media.a_2.layoutDialog(dialog,
                R.layout.fragment_bottom_sheet2, -1, -1, R.id.numberPicker1);
        final Button closeBtn2 = (Button) dialog.findViewById(R.id.btnClose);
        depositPicker.setMinValue(0);
        // As with the subscription picker, an empty list would give an invalid max value of -1.
        depositPicker.setMaxValue(depositList.length - 1);
        depositPicker.setDisplayedValues(depositList);
        this.groupText2.setText(getResources().getString(R.string.deposite_spinner2));
        this.groupText2.setTextColor(Color.parseColor("#a9b3bb"));
        depositPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        depositPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public final void onValueChange(NumberPicker picker, int fromValue, int toValue) {
                OnboardCustomerData.setDepositIndex(OnboardCustomerData.this, toValue);
            }
        });
        closeBtn2.setOnClickListener(new DepositClickListener(dialog, this, depositList));
        dialog.getWindow().
                setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /*End of Deposit dropdown durumlari*/

    static void showAlertDialog(OnboardCustomerData onboardCustomerData, String title, String buttonText) {
        // Builds a one-button dialog with the given title and button text. Its button dismisses
        // the dialog.
        Dialog dialog = new Dialog(onboardCustomerData.context);
        Button button = (Button) android.support.v4.media.a_2.layoutDialog(dialog,
                R.layout.installation_alert_dialoge3, -1, -1, R.id.buttonStart);
        button.setText(buttonText);
        ((TextView) dialog.findViewById(R.id.txtAlertTitle)).setText(title);
        button.setOnClickListener(new DialogDismissClickListener2(dialog));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /*Fetch Procedures*/
    static void fetchSubscriptionType(OnboardCustomerData onboardCustomerData, String subscriptionType, String depositType) {
        // Sends the installation number together with the type and status codes.
        // GuaranteeCostCallback receives the fragment and the subscription type to handle the
        // reply.
        String anlagNo = onboardCustomerData.installationNo;
        onboardCustomerData.appointmentService.getSubscriptionType(anlagNo, subscriptionType, depositType, new GuaranteeCostCallback(onboardCustomerData,subscriptionType));
    }

    /**
     * Callback for the account lookup. On success it turns the screen's state into a contract PDF
     * request.
     */
    private final RequestCallback<ResponseModel<AccountResultModel>> resultCallback = new RequestCallback<ResponseModel<AccountResultModel>>() {

        @Override
        public final boolean isActive() {
            // Reports whether the fragment is still attached to an activity.
            return OnboardCustomerData.this.isAdded();
        }

        @Override
        public final void onRequestStart() {
            OnboardCustomerData.getProgressDialog(OnboardCustomerData.this).show();
        }

        @Override
        public final void onError(final Throwable results2) {
            OnboardCustomerData.getProgressDialog(OnboardCustomerData.this).hide();

            DialogUtils.showMessage(getContext(), getActivity().getString(R.string.unexpected_error), getString(R.string.action_close));
        }

        @Override
        public final void onErrorResult(final ResponseModel<AccountResultModel> results) {
            // A rejected result only hides the progress dialog, without a message.
            OnboardCustomerData.getProgressDialog(OnboardCustomerData.this).hide();
        }

        @Override
        public final void onRequestFinish() {
        }

        @Override
        public final void onResult(final ResponseModel<AccountResultModel> results) {
            // Continues only when the status code is 200 and the customer type is not "2",
            // compared case-insensitively. Otherwise the progress dialog is hidden.
            if (results.getStatusCode() == 200 && !results.getResult().getCustomer().getCustomerType().equalsIgnoreCase("2")) {

                // completeModel must be filled first, because every request field below is read
                // from it.
                OnboardCustomerData.this.fillCompleteModel();
                OnboardCustomerData fragment = OnboardCustomerData.this;
                String citizenNumber = results.getResult().getCustomer().getCitizenNumber();
                OnBoardApprovalsPDFRequestModel requestModel = new OnBoardApprovalsPDFRequestModel();
                requestModel.anglage = fragment.completeModel.getAnglageNumber();
                requestModel.ownerLevel = fragment.completeModel.getOwnerLevel();
                requestModel.daskNo = fragment.completeModel.getDaskNo();
                requestModel.contractGroup = fragment.completeModel.getSubscriptionStatus();

                // An owner uses the citizen number from the response. A personal tenant uses the
                // entered number. A company tenant sets only the tax number and leaves the
                // identity number unset.
                if (fragment.completeModel.getOwnerLevel().equals("E")) {
                    requestModel.identityNumber = citizenNumber;
                    requestModel.taxNumber = "";
                } else if (fragment.completeModel.getOwnerLevel().equals("K")) {
                    if (fragment.completeModel.getPersonType().equals("O")) {
                        requestModel.identityNumber = fragment.completeModel.getPersonalTckn();
                        requestModel.taxNumber = "";
                    } else if (fragment.completeModel.getPersonType().equals("T")) {
                        requestModel.taxNumber = fragment.completeModel.getBussinesVkn();
                    }
                }
                requestModel.refundChoice = fragment.completeModel.getSecurityDeposit();
                requestModel.tariff = fragment.completeModel.getSubscriptionType();

                // The progress dialog stays shown on this path, and openCustomerApprovals is where
                // it gets hidden.
                fragment.appointmentService.getPssContractForm(requestModel, new ApprovalsPdfCallback(fragment));

            } else {
                OnboardCustomerData.getProgressDialog(OnboardCustomerData.this).hide();
            }
        }

    };


    /*End of Fetch Procedures*/

    /*Ust gayri nakdi teminat maliyeti*/
    public String guaranteeCostText = "";


    /**
     * An argument of 0 checks the personal flags; any other value checks the company flags. If any
     * checked flag is true, continue and the guarantee section are disabled. Otherwise the section
     * is enabled, and continue only if a guarantee radio button is checked. Example: right after
     * clearPersonalFields all flags are true, so continue is disabled. With all three personal
     * flags false and the cash option checked, continue is enabled. With no option checked,
     * continue keeps whatever state it had.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void updateNextButton(int selectedRadioId) {
        if (selectedRadioId == 0) {
            if (isNameOK || isSurnameOK || isTcknOK) {
                nextSection.setBackground(androidx.databinding.adapters.a_2.disabledButtonBackground(getContext()));
                nextSection.setEnabled(false);
                guaranteeCostLayout.setAlpha(0.45f);
                OnboardCustomerData.setLayoutEnabled(guaranteeCostLayout, false);
            } else {
                guaranteeCostLayout.setAlpha(1f);
                OnboardCustomerData.setLayoutEnabled(guaranteeCostLayout, true);
                if (radioGuaranteeCash.isChecked() || radioGuaranteeInstallment.isChecked()) {
                    nextSection.setBackground(androidx.fragment.app.e_2.enabledButtonBackground(getContext()));
                    nextSection.setEnabled(true);
                }
            }

        } else {
            if (isUnvanOK || isTcknvknOK) {
                guaranteeCostLayout.setAlpha(0.45f);
                OnboardCustomerData.setLayoutEnabled(guaranteeCostLayout, false);
                nextSection.setBackground(androidx.databinding.adapters.a_2.disabledButtonBackground(getContext()));
                nextSection.setEnabled(false);
            } else {
                guaranteeCostLayout.setAlpha(1f);
                OnboardCustomerData.setLayoutEnabled(guaranteeCostLayout, true);
                if (radioGuaranteeCash.isChecked() || radioGuaranteeInstallment.isChecked()) {
                    nextSection.setBackground(androidx.fragment.app.e_2.enabledButtonBackground(getContext()));
                    nextSection.setEnabled(true);
                }
            }
        }
    }


    /*End of Ust gayri nakdi teminat maliyeti*/
    /*Transaction with a button click*/
    public final void openCustomerApprovals() {
        // Collects the contract info, the filled model, the PDF reply, the two lists and the saved
        // address into one bundle for the approvals screen.
        Bundle bundle = new Bundle();
        bundle.putSerializable("contractInfo", contractInfo);
        bundle.putSerializable("completeModel", completeModel);
        bundle.putSerializable("pdf", pdf);
        if (savedData != null) {
            bundle.putSerializable("savedData", savedData);
        }
        // The lists are cast to Serializable. A list type that is not Serializable would make the
        // cast throw ClassCastException.
        bundle.putSerializable("kdvList", (Serializable) kdvList);
        bundle.putSerializable("signatureList", (Serializable) signatureList);
        bundle.putCharSequence("s_address", preferences.getString("address", null));
        final CustomerApprovalsFragment customerApprovalsFragment = new CustomerApprovalsFragment();
        customerApprovalsFragment.setArguments(bundle);
        // The approvals screen gets this fragment as its OnboardCallbacks.
        customerApprovalsFragment.setCallback(this);
        mActivity.navigateTo(customerApprovalsFragment, "com.elratia.perakende.mobilislem.DEBUG_CUSTOMERAPPROVALS", true);
        progressDialog.hide();
    }


    @Override
    public final boolean handleBackPressed() {
        // Asks for confirmation before leaving. Returning true tells the caller the back press is
        // handled here, so nothing else reacts to it.
        final Dialog dialog = new Dialog(getActivity());
        final Button buttonNo = (Button) android.support.v4.media.a_2.layoutDialog(dialog,
                R.layout.back_close_dialog, -1, -1, R.id.buttonNo);
        final Button buttonYes = (Button) dialog.findViewById(R.id.buttonYes);
        buttonNo.setOnClickListener(new DismissClickListener(dialog));
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View imageView) {
                // The fragment is popped before the dialog is dismissed.
                mActivity.popFragment(true);
                dialog.dismiss();
            }
        });
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_half);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return true;
    }

    /**
     * The static methods below give the package's listener classes access to private members and
     * fields without widening their visibility.
     */
    static void markField(OnboardCustomerData onboardCustomerData, EditText editText, boolean isMarked) {
        onboardCustomerData.highlightField(editText, isMarked);
    }

    static void setLinearLayoutEnabled(LinearLayout layout, boolean isEnabled) {
        setLayoutEnabled(layout, isEnabled);
    }

    static boolean isDaskEnabled(OnboardCustomerData onboardCustomerData) {
        return onboardCustomerData.daskEnabled;
    }

    static boolean isDaskAvailable(OnboardCustomerData onboardCustomerData) {
        return onboardCustomerData.daskAvailable;
    }

    static RequestCallback<ResponseModel<AccountResultModel>> getResultCallback(OnboardCustomerData onboardCustomerData) {
        return onboardCustomerData.resultCallback;
    }

    static ProgressDialog getProgressDialog(OnboardCustomerData onboardCustomerData) {
        return onboardCustomerData.progressDialog;
    }

    static int getSubscriptionIndex(OnboardCustomerData onboardCustomerData) {
        return onboardCustomerData.subscriptionIndex;
    }

    static int getDepositIndex(OnboardCustomerData onboardCustomerData) {
        return onboardCustomerData.depositIndex;
    }

    static void setDaskEnabled(OnboardCustomerData onboardCustomerData, boolean daskEnabled) {
        onboardCustomerData.daskEnabled = daskEnabled;
    }


}
