/*
 * Collects tariff, sub-tariff, time, installation, meter and owner details for an appointment,
 * then passes the appointment model on to an approval screen. The model arrives serialized in the
 * fragment arguments. onViewCreated fills the summary labels, wires every listener and finally
 * requests the subscription list. That list feeds three selection dialogs, and each pick returns
 * as an HourSelectedEvent2 on the EventBus, which onBusEvent writes into the model before enabling
 * the next dependent field. A shared set of flagged fields decides through highlightField whether
 * the continue button is enabled.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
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
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.AppointmentFastSubscriptionModel;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import events.HourSelectedEvent2;

/**
 * One onClick switch handles every view that onViewCreated registers with this fragment as its
 * click listener.
 */
public class AppointmentJetInfoFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.layoutProgress)
    ConstraintLayout progressLayout;
    @BindView(R.id.mulksahibiButton)
    Button mulksahibiBtn;
    @BindView(R.id.kiraciButton)
    Button kiraciBtn;
    @BindView(R.id.lay_mulkSahibi)
    LinearLayout l_mulkSahibi;
    @BindView(R.id.lay_ozelKisiBilgiler)
    LinearLayout l_ozelKisiB;
    @BindView(R.id.lay_tuzelKisiBilgiler)
    LinearLayout l_tuzelKisiB;
    @BindView(R.id.ozelradioButton)
    RadioButton ozelKisiRadioBtn;
    @BindView(R.id.tuzelradioButton2)
    RadioButton tuzelKisiRadioBtn;
    @BindView(R.id.layoutFieldTesisat)
    ConstraintLayout layoutFieldTesisat;
    @BindView(R.id.layoutFieldSayac)
    ConstraintLayout layoutFieldSayac;
    @BindView(R.id.msType)
    RadioGroup msahibiType;
    @BindView(R.id.numberType)
    RadioGroup numberType;
    @BindView(R.id.tv_reason)
    MyTextView tvReason;
    @BindView(R.id.tvLocation)
    MyTextView tvLocation;
    @BindView(R.id.tvNameSurname)
    MyTextView tvNameSurname;
    @BindView(R.id.tvDateTime)
    MyTextView tvDateTime;
    @BindView(R.id.editTextTesisat)
    EditText editTextTesisat;
    @BindView(R.id.editTextSayac)
    EditText editTextSayac;
    @BindView(R.id.ozelAdAndSoyEditText)
    EditText ozelKisiAdAndSoy;
    @BindView(R.id.ozelTcNo)
    EditText ozelKisiTc;
    @BindView(R.id.editTextAltTarifeInfo)
    EditText editTextAltTarifeInfo;
    @BindView(R.id.editTextTarifeInfo)
    EditText editTextTarifeInfo;
    @BindView(R.id.editTextTimeInfo)
    EditText editTextTimeInfo;
    @BindView(R.id.editTextDaskNumber)
    EditText editTextDaskNumber;
    @BindView(R.id.tuzelUnvan)
    EditText tuzelKisiUnvan;
    @BindView(R.id.tuzel_TCKN_VKN)
    EditText tuzelKisiTc;
    @BindView(R.id.imgDownArrow)
    ImageView downArrowButton;
    @BindView(R.id.cl_golgelik)
    ConstraintLayout clGolgelik;
    @BindView(R.id.cl_1)
    ConstraintLayout cl1;
    @BindView(R.id.cl_2)
    ConstraintLayout cl2;
    @BindView(R.id.cl_3)
    ConstraintLayout cl3;
    @BindView(R.id.nameErorTv)
    TextView nameErrorTv;
    @BindView(R.id.tcknErorTv)
    TextView tcknErrorTv;
    @BindView(R.id.unvanErorTv)
    TextView unvanErrorTv;
    @BindView(R.id.tcknvknErorTv)
    TextView tcknVknErrorTv;
    @BindView(R.id.btnContinue)
    Button nextSection;
    @BindView(R.id.textViewTesisatValidation)
    TextView textViewTesisatValidation;
    @BindView(R.id.textViewSayacValidation)
    TextView textViewSayacValidation;
    @BindView(R.id.textViewDaskNumberValidation)
    TextView textViewDaskNumberValidation;
    @Inject
    AppointmentService appointmentService;
    /**
     * Within this class only the tenant/owner buttons write isTenant, and isPersonalOwner is only
     * read. All four flags are copied into the model in onViewCreated and again on continue.
     */
    public boolean termsAccepted = true;
    public boolean privacyAccepted = true;
    public boolean isPersonalOwner = true;
    public boolean isTenant = true;
    /**
     * Set only from the fragment arguments in onCreateView. onViewCreated uses it without a null
     * check, so the arguments must carry it.
     */
    private AppointmentModel appointmentModel;
    /**
     * Stays empty until the service callback stores the list through setSubscriptionModels.
     * Entries form three levels: tariffs have the param type name ZZ_TARIFE, sub-tariffs point to
     * a tariff id through upperId, and time entries point to a sub-tariff id the same way.
     */
    private List<AppointmentFastSubscriptionModel> subscriptionModels = new ArrayList<>();
    /**
     * Reused buffer, cleared and refilled before each dialog is shown and again in onBusEvent for
     * a tariff pick.
     */
    private final ArrayList<AppointmentFastSubscriptionModel> filteredSubscriptions = new ArrayList<>();
    /**
     * Id of the picked tariff; the sub-tariff dialog lists entries whose upperId equals it. It
     * stays 0 until a pick arrives.
     */
    private int selectedUpperId;
    /**
     * Id of the picked sub-tariff, chosen by hand or filled in automatically in onBusEvent; the
     * time dialog filters on it.
     */
    private int selectedSubId;
    /**
     * EditTexts currently flagged as invalid. Because it is a set, flagging one field twice counts
     * once, so a single clearing call removes it again.
     */
    private final HashSet invalidFields = new HashSet<>();

    /**
     * Marks or clears one field's error styling and adds or removes it in invalidFields, then
     * recomputes the continue button from the size of the set. For example, with the name and TCKN
     * fields both flagged, clearing only the name leaves one entry and the button stays disabled.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void highlightField(EditText editText, boolean hasError) {
        if (hasError) {
            editText.setTextColor(Color.parseColor("#FF4500"));
            editText.setBackground(androidx.databinding.adapters.a_2.warningFieldBackground(getContext()));
            editText.setSelected(true);
            invalidFields.add(editText);
        } else {
            editText.setTextColor(Color.parseColor("#000000"));
            editText.setBackground(androidx.fragment.app.e_2.normalFramedFieldBackground(getContext()));
            editText.setSelected(false);
            invalidFields.remove(editText);
        }

        // Continue is enabled only while no field is marked invalid
        if (invalidFields.size() == 0) {
            nextSection.setEnabled(true);
            nextSection.setBackgroundResource(R.drawable.appointment_success_button_background);
        } else {
            nextSection.setEnabled(false);
            nextSection.setBackgroundResource(R.drawable.appointment_point_disable_button);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Registration is paired with unregister in onDetach; greenrobot EventBus throws if the
        // same subscriber is registered twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void onClick(View view) {
        // Each case either opens a selection dialog, submits the form, switches the owner/tenant
        // mode or expands the detail block.
        switch (view.getId()) {
            case R.id.editTextTimeInfo:
                // The time dialog lists only entries whose upperId equals selectedSubId. For
                // example, with selectedSubId 7 it shows just the children of sub-tariff 7.
                AppointmentHourDialogFragment2 appointmentHourDialogFragment4 = new AppointmentHourDialogFragment2();
                filteredSubscriptions.clear();
                for (int i = 0; i < subscriptionModels.size(); i++) {
                    if (subscriptionModels.get(i).getUpperId().intValue() == selectedSubId) {
                        filteredSubscriptions.add(subscriptionModels.get(i));
                    }
                }
                // Selection type 2 is the value that onBusEvent handles as a time pick.
                appointmentHourDialogFragment4.setDialogData(2, "Lütfen zaman bilgisi seçin.", filteredSubscriptions);
                appointmentHourDialogFragment4.show(getActivity().getSupportFragmentManager(), "dateDialog");
                break;
            case R.id.btnContinue:
                // Each input goes into the model through the setter shown, whatever that setter is
                // named; for example the meter text is stored through setTaxNo. Any reader of the
                // model must use this same mapping.
                appointmentModel.setSecondName(editTextTesisat.getText().toString());
                appointmentModel.setTaxNo(editTextSayac.getText().toString());
                appointmentModel.setLastName(ozelKisiAdAndSoy.getText().toString());
                appointmentModel.setDescription(ozelKisiTc.getText().toString());
                appointmentModel.setMobile(tuzelKisiUnvan.getText().toString());
                appointmentModel.setTcNo(tuzelKisiTc.getText().toString());
                appointmentModel.setPhone(editTextDaskNumber.getText().toString());
                // The email slot gets a fixed string resource, not user input.
                appointmentModel.setEmail(getResources().getString(R.string.appointment_guarantee_field_hint));
                appointmentModel.setCampaignAccepted(termsAccepted);
                appointmentModel.setTcCitizen(privacyAccepted);
                appointmentModel.setContactAllowed(isPersonalOwner);
                appointmentModel.setKvkkAccepted(isTenant);

                Bundle bundle = new Bundle();
                // Same key that onCreateView reads, so the next screen can read the model in the
                // same way; the model must be Serializable.
                bundle.putSerializable("AppointmentModel", appointmentModel);
                Fragment fragment = new AppointmentApprovalFragment();
                fragment.setArguments(bundle);
                mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                break;
            case R.id.editTextAltTarifeInfo:
                AppointmentHourDialogFragment2 appointmentHourDialogFragment3 = new AppointmentHourDialogFragment2();
                filteredSubscriptions.clear();
                for (int i = 0; i < subscriptionModels.size(); i++) {
                    // The sub-tariff dialog lists the children of the tariff chosen last, found by
                    // comparing upperId with selectedUpperId.
                    if (subscriptionModels.get(i).getUpperId().intValue() == selectedUpperId) {
                        filteredSubscriptions.add(subscriptionModels.get(i));
                    }
                }
                appointmentHourDialogFragment3.setDialogData(1, "Lütfen alt tarife grubu seçin.", filteredSubscriptions);
                appointmentHourDialogFragment3.show(getActivity().getSupportFragmentManager(), "dateDialog");
                break;
            case R.id.editTextTarifeInfo:
                AppointmentHourDialogFragment2 appointmentHourDialogFragment = new AppointmentHourDialogFragment2();
                filteredSubscriptions.clear();
                for (int j = 0; j < subscriptionModels.size(); j++) {
                    // Top-level tariffs are picked out by param type name rather than by upperId.
                    if (subscriptionModels.get(j).getParamTypeName().equals("ZZ_TARIFE")) {
                        filteredSubscriptions.add(subscriptionModels.get(j));
                    }
                }
                // Selection type 0 matches the tariff branch of onBusEvent.
                appointmentHourDialogFragment.setDialogData(0, "Lütfen tarife bilgisi seçin.", filteredSubscriptions);
                appointmentHourDialogFragment.show(getActivity().getSupportFragmentManager(), "dateDialog");
                break;
            case R.id.mulksahibiButton:
                // Runs only when switching from tenant to owner. A second tap on the owner button
                // reaches the else branch and does nothing.
                if (isTenant) {
                    isTenant = false;
                    // Resets the radio choice to a personal owner, so a later switch back to
                    // tenant opens the personal section.
                    ozelKisiRadioBtn.setChecked(true);
                    tuzelKisiRadioBtn.setChecked(false);
                    l_mulkSahibi.setVisibility(View.GONE);
                    l_ozelKisiB.setVisibility(View.GONE);
                    l_tuzelKisiB.setVisibility(View.GONE);
                    // Clearing also drops these fields from invalidFields. A field that was
                    // flagged while hidden would otherwise keep the continue button disabled.
                    clearOwnerFields();

                    mulksahibiBtn.setTextColor(androidx.core.widget.b_2.selectedToggleTextColor(this.getContext()));
                    kiraciBtn.setTextColor(androidx.core.view.accessibility.a_2.unselectedToggleTextColor(this.getContext()));
                    mulksahibiBtn.setBackgroundResource(R.drawable.right_dolu);
                    kiraciBtn.setBackgroundResource(R.drawable.left_bos);
                    break;
                } else break;
            case R.id.kiraciButton:
                // Switching back only shows the container and the personal section. The corporate
                // section stays hidden, matching the radio reset done when switching to owner.
                if (!isTenant) {
                    isTenant = true;
                    l_ozelKisiB.setVisibility(View.VISIBLE);
                    l_mulkSahibi.setVisibility(View.VISIBLE);

                    kiraciBtn.setTextColor(androidx.core.widget.b_2.selectedToggleTextColor(this.getContext()));
                    mulksahibiBtn.setTextColor(androidx.core.view.accessibility.a_2.unselectedToggleTextColor(this.getContext()));
                    kiraciBtn.setBackgroundResource(R.drawable.left_dolu);
                    mulksahibiBtn.setBackgroundResource(R.drawable.right_bos);
                    break;
                } else break;
            case R.id.imgDownArrow:
                // Uses clGolgelik's visibility as the single toggle state for all four blocks and
                // the arrow icon.
                if (clGolgelik.getVisibility() == View.GONE) {
                    downArrowButton.setImageResource(R.drawable.appointment_up_arrow_icon);
                    cl2.setVisibility(View.VISIBLE);
                    cl1.setVisibility(View.VISIBLE);
                    cl3.setVisibility(View.VISIBLE);
                    clGolgelik.setVisibility(View.VISIBLE);
                } else {
                    downArrowButton.setImageResource(R.drawable.appointment_down_arrow_icon);
                    cl2.setVisibility(View.GONE);
                    cl1.setVisibility(View.GONE);
                    cl3.setVisibility(View.GONE);
                    clGolgelik.setVisibility(View.GONE);
                }
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_appointment_jet_info, container, false);
        // Binding must come before any access to the @BindView fields, which are null until then.
        ButterKnife.bind(this, view);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            appointmentModel = (AppointmentModel) bundle.getSerializable("AppointmentModel");
        }
        return view;
    }

    @Override
    public final void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) this.getActivity()).getAppComponent().inject(this);
        // Summary labels are filled from values stored in the model by earlier steps.
        tvNameSurname.setText(appointmentModel.getPassportNo());
        tvLocation.setText(appointmentModel.getPointCode());
        tvReason.setText(appointmentModel.getProductCode());
        try {
            // The stored date text must match the day.month.year input pattern. It is reformatted
            // in the default locale's long style, followed by a comma and the value from
            // getDistrictName.
            Date date = inputDateFormat.parse(appointmentModel.getCityName());
            String formattedDate = displayDateFormat.format(date);
            tvDateTime.setText(formattedDate + ", " + appointmentModel.getDistrictName());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        kiraciBtn.setOnClickListener(this);
        mulksahibiBtn.setOnClickListener(this);
        downArrowButton.setOnClickListener(this);
        editTextTarifeInfo.setOnClickListener(this);
        editTextAltTarifeInfo.setOnClickListener(this);
        editTextTimeInfo.setOnClickListener(this);
        nextSection.setOnClickListener(this);

        // The layout follows the flags. With their initial values this shows the tenant mode with
        // the personal-owner section.
        if (isTenant) {
            kiraciBtn.setTextColor(androidx.core.widget.b_2.selectedToggleTextColor(getContext())); // Set active color
            kiraciBtn.setBackgroundResource(R.drawable.left_dolu);
            l_mulkSahibi.setVisibility(View.VISIBLE);
            if (isPersonalOwner) {
                l_ozelKisiB.setVisibility(View.VISIBLE);
                l_tuzelKisiB.setVisibility(View.GONE);
            } else {
                l_ozelKisiB.setVisibility(View.GONE);
                l_tuzelKisiB.setVisibility(View.VISIBLE);
            }
        } else {
            mulksahibiBtn.setTextColor(androidx.core.widget.b_2.selectedToggleTextColor(getContext())); // Set active color
            mulksahibiBtn.setBackgroundResource(R.drawable.right_dolu);
            l_ozelKisiB.setVisibility(View.GONE);
            l_tuzelKisiB.setVisibility(View.GONE);
            l_mulkSahibi.setVisibility(View.GONE);
        }
        // These mirror the flags into the model now; the continue handler writes them again with
        // the values current at that point.
        appointmentModel.setCampaignAccepted(termsAccepted);
        appointmentModel.setTcCitizen(privacyAccepted);
        appointmentModel.setContactAllowed(isPersonalOwner);
        appointmentModel.setKvkkAccepted(isTenant);

        // The sub-tariff field becomes usable only once the model holds a tariff title, which
        // onBusEvent sets on a tariff pick.
        if (appointmentModel.getTitle() != null) {
            editTextAltTarifeInfo.setEnabled(true);
            editTextAltTarifeInfo.setFocusable(true);
            editTextAltTarifeInfo.setBackground(getResources().getDrawable(R.drawable.bg_coolgrey_stroke_rounded));
        } else {
            editTextAltTarifeInfo.setEnabled(false);
            editTextAltTarifeInfo.setFocusable(false);
            editTextAltTarifeInfo.setBackground(getResources().getDrawable(R.drawable.bg_cool_gray_background));
            // The next block re-evaluates the time field from getBranchName alone, so its final
            // state depends only on that value.
            editTextTimeInfo.setEnabled(false);
            editTextTimeInfo.setFocusable(false);
            editTextTimeInfo.setBackground(getResources().getDrawable(R.drawable.bg_cool_gray_background));
        }
        if (appointmentModel.getBranchName() != null) {
            editTextTimeInfo.setEnabled(true);
            editTextTimeInfo.setFocusable(true);
            editTextTimeInfo.setBackground(getResources().getDrawable(R.drawable.bg_coolgrey_stroke_rounded));
        } else {
            editTextTimeInfo.setEnabled(false);
            editTextTimeInfo.setFocusable(false);
            editTextTimeInfo.setBackground(getResources().getDrawable(R.drawable.bg_cool_gray_background));
        }
        // Each listener and watcher receives this fragment, through which the static accessors at
        // the end of the class can reach its private state.
        msahibiType.setOnCheckedChangeListener(new CustomerTypeCheckListener(this));
        numberType.setOnCheckedChangeListener(new MeterTypeCheckListener(this));

        editTextTesisat.addTextChangedListener(new TesisatTextWatcher(this));
        editTextTesisat.setOnFocusChangeListener(new BlankFocusListener());
        editTextSayac.setOnFocusChangeListener(new EmptyFocusListener());
        ozelKisiAdAndSoy.addTextChangedListener(new NameTextWatcher(this));
        ozelKisiAdAndSoy.setOnFocusChangeListener(new BlankFocusListenerApi21());
        ozelKisiTc.addTextChangedListener(new JetInfoTcknWatcher(this, view));
        ozelKisiTc.setOnFocusChangeListener(new EmptyFocusChangeListener());
        tuzelKisiUnvan.setOnFocusChangeListener(new EmptyFocusListener());
        tuzelKisiTc.addTextChangedListener(new TaxIdWatcher(this));
        tuzelKisiTc.setOnFocusChangeListener(new BlankFocusListenerApi21());
        editTextDaskNumber.addTextChangedListener(new DaskNumberWatcher(this));
        editTextDaskNumber.setOnFocusChangeListener(new EmptyFocusListener());
        // Called last, after every view is wired. The callback stores the list through
        // setSubscriptionModels. The dialog clicks in onClick read that list, which stays empty
        // until the callback fills it.
        appointmentService.getFastSubscription(new JetInfoResultCallback(this));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void clearOwnerFields() {
        ozelKisiAdAndSoy.setText("");
        ozelKisiTc.setText("");
        tuzelKisiUnvan.setText("");
        tuzelKisiTc.setText("");

        // Reset UI
        ozelKisiAdAndSoy.setBackground(androidx.fragment.app.e_2.normalFieldBackground(getContext()));
        ozelKisiTc.setBackground(androidx.fragment.app.e_2.normalFieldBackground(getContext()));
        tuzelKisiUnvan.setBackground(androidx.fragment.app.e_2.normalFieldBackground(getContext()));
        tuzelKisiTc.setBackground(androidx.fragment.app.e_2.normalFieldBackground(getContext()));

        nameErrorTv.setVisibility(View.GONE);
        tcknErrorTv.setVisibility(View.GONE);
        unvanErrorTv.setVisibility(View.GONE);
        tcknVknErrorTv.setVisibility(View.GONE);

        // Runs last so that each field leaves invalidFields and the continue button is recomputed
        // from the emptied state.
        highlightField(ozelKisiAdAndSoy, false);
        highlightField(ozelKisiTc, false);
        highlightField(tuzelKisiUnvan, false);
        highlightField(tuzelKisiTc, false);
    }

    @Subscribe
    public void onBusEvent(HourSelectedEvent2 e) {
        // Finds the sub-tariffs under the picked tariff. If the list has not arrived yet, nothing
        // matches and the else branch runs.
        if (e.getSelectionType() == 0) {
            filteredSubscriptions.clear();
            for (int i = 0; i < subscriptionModels.size(); i++) {
                if (subscriptionModels.get(i).getUpperId().intValue() == e.getId()) {
                    filteredSubscriptions.add(subscriptionModels.get(i));
                }
            }
            // Exactly one child is filled in automatically and its id becomes selectedSubId. For
            // example, a tariff with id 3 and one entry whose upperId is 3 fills the sub-tariff
            // and enables time; with two such entries the user must pick, and time stays disabled.
            if (filteredSubscriptions.size() == 1) {
                editTextAltTarifeInfo.setText(filteredSubscriptions.get(0).getParamText());
                appointmentModel.setBranchName(filteredSubscriptions.get(0).getParamText());
                appointmentModel.setAddress(filteredSubscriptions.get(0).getParamSAPValue());

                editTextTimeInfo.setEnabled(true);
                editTextTimeInfo.setFocusable(true);
                editTextTimeInfo.setText("");
                editTextTimeInfo.setBackground(getResources().getDrawable(R.drawable.bg_coolgrey_stroke_rounded));
                selectedSubId = filteredSubscriptions.get(0).getId();
            } else {
                editTextAltTarifeInfo.setText("");
                appointmentModel.setBranchName(null);
                editTextTimeInfo.setEnabled(false);
                editTextTimeInfo.setFocusable(false);
                editTextTimeInfo.setText("");
                editTextTimeInfo.setBackground(getResources().getDrawable(R.drawable.bg_cool_gray_background));
            }
            // The sub-tariff field is enabled in every case once a tariff has been chosen.
            editTextAltTarifeInfo.setEnabled(true);
            editTextAltTarifeInfo.setFocusable(true);
            editTextAltTarifeInfo.setBackground(getResources().getDrawable(R.drawable.bg_coolgrey_stroke_rounded));
            editTextTarifeInfo.setText(e.getText());
            appointmentModel.setTitle(e.getText());
            appointmentModel.setMiddleName(e.getSapValue());
            // Clears any earlier time pick, since time entries depend on the sub-tariff.
            appointmentModel.setFirstName(null);
            // Stored after filtering so the next sub-tariff dialog lists the children of this
            // tariff.
            selectedUpperId = e.getId();
        } else if (e.getSelectionType() == 1) {
            // A new sub-tariff empties the time field and clears the stored time in the model, but
            // leaves the field open for a fresh choice.
            editTextTimeInfo.setEnabled(true);
            editTextTimeInfo.setFocusable(true);
            editTextTimeInfo.setText("");
            editTextTimeInfo.setBackground(getResources().getDrawable(R.drawable.bg_coolgrey_stroke_rounded));
            editTextAltTarifeInfo.setText(e.getText());
            appointmentModel.setBranchName(e.getText());
            appointmentModel.setAddress(e.getSapValue());
            appointmentModel.setFirstName(null);
            // The time dialog filters on this id, so it lists only the times under this
            // sub-tariff.
            selectedSubId = e.getId();
        } else if (e.getSelectionType() == 2) {
            // A time pick is the last level; it only stores the text and its SAP value.
            editTextTimeInfo.setText(e.getText());
            appointmentModel.setFirstName(e.getText());
            appointmentModel.setEmailConfirm(e.getSapValue());
        }
    }

    // Accessors used by the listener and callback classes of this package
    static void setSubscriptionModels(AppointmentJetInfoFragment fragment, List models) {
        fragment.subscriptionModels = models;
    }

    /**
     * Gives package classes access to the private highlightField, so they share the same
     * invalidFields bookkeeping.
     */
    static void applyFieldHighlight(AppointmentJetInfoFragment fragment, EditText editText, boolean hasError) {
        fragment.highlightField(editText, hasError);
    }

    /**
     * Instance field initializers run at construction, so both formats are ready in onViewCreated
     * even though they are declared last.
     */
    final DateFormat displayDateFormat = DateFormat.getDateInstance(DateFormat.LONG);
    /**
     * SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next month
     * instead of failing the parse.
     */
    final SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd.MM.yyyy");
}
