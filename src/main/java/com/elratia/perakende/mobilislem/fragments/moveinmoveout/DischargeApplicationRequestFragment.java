/*
 * Drives a discharge request screen for one installation read from the fragment arguments. It
 * shows customer and installation details, then waits for a date from the date picker dialog,
 * which arrives as a DateSelectedEvent2 on EventBus. That event reveals the guarantee refund step,
 * where the user picks IBAN or PTT refund and enters an IBAN. An entered IBAN is checked by
 * DischargeService and then saved through a dialog. Choosing a known IBAN shows an email field
 * whose validity gates the continue button, which opens a summary dialog. Listener classes receive
 * this fragment and reach its state through the package-private static helpers at the end;
 * `dialog` holds whichever dialog was opened last.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.network.RequestCallback;
import events.DateSelectedEvent2;
import app.prefs.AppDataStore;
import app.validation2.FieldValidator;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.adapters.DischargeIbanListAdapter;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.AnlageDetailItem;
import com.elratia.perakende.mobilislem.model.IbanModel;
import com.elratia.perakende.mobilislem.nmodel.DischargeRequestModel;
import com.elratia.perakende.mobilislem.nmodel.IbanRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.DischargeService;
import com.elratia.perakende.mobilislem.utils.IbanMaskWatcher;
import com.elratia.perakende.mobilislem.utils.MarkerInterface;
import com.elratia.perakende.mobilislem.utils.TypefaceSpan2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Handles clicks for every bound button itself and receives IBAN picks from
 * DischargeIbanListAdapter as its IbanSelectListener.
 */
public class DischargeApplicationRequestFragment extends BaseFragment implements View.OnClickListener, MarkerInterface, DischargeIbanListAdapter.IbanSelectListener {

    @BindView(R.id.radioGroupPayment)
    RadioGroup radioGroupPayment;

    @BindView(R.id.radioButtonIban)
    RadioButton radioButtonIban;

    @BindView(R.id.radioButtonPtt)
    RadioButton radioButtonPtt;

    @BindView(R.id.labelNameSurname)
    TextView nameSurname;

    @BindView(R.id.textState)
    TextView state;

    @BindView(R.id.textInstallationNumber)
    TextView installationNumber;

    @BindView(R.id.textAccountNumber)
    TextView accountNumber;

    @BindView(R.id.textGSM)
    TextView gsm;

    @BindView(R.id.textAddress)
    TextView address;

    @BindView(R.id.textPower)
    TextView power;

    @BindView(R.id.textGuarantee)
    TextView guarantee;

    @BindView(R.id.selectDischargeDate)
    TextView date;

    //start: elements for second step
    @BindView(R.id.btnAddIBAN)
    Button addIban;

    @BindView(R.id.selectIBAN)
    Button selectIban;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.infoIcon)
    ImageView infoIcon;

    @BindView(R.id.layoutProgress)
    ConstraintLayout progress;

    @BindView(R.id.btnClose)
    Button hideInfoLayout;

    @BindView(R.id.guaranteeInfoLayout)
    LinearLayout guaranteeInfo;

    @BindView(R.id.thePartWhere2DaysOfMyLifeRuined)
    ImageView paddle;

    @BindView(R.id.ibanPrefix)
    TextView ibanPrefix;

    @BindView(R.id.labelIBAN)
    TextView labelIban;

    @BindView(R.id.etIbanNo)
    EditText iban;

    @BindView(R.id.cardViewGuaranteeCost)
    CardView cvGuaranteeCost;

    @BindView(R.id.infoGuaranteeCost)
    TextView infoGuaranteeCost;

    @BindView(R.id.llDischargeDoc)
    LinearLayout dischargeDoc;

    @BindView(R.id.dischargeDocInfo)
    TextView dischargeDocInfo;

    @BindView(R.id.etEmail)
    EditText email;

    @BindView(R.id.txtEmailWarning)
    TextView emailWarning;
    /**
     * Created only in setupDocumentInfo, right before emailWatcher is attached, so the watcher
     * never runs while this is still null.
     */
    private FieldValidator validator;

    @BindView(R.id.txtIbanWarning)
    TextView ibanWarning;

    @BindView(R.id.textGuaranteeStep2)
    TextView textGuarantee;

    @BindView(R.id.buttonContinue)
    Button buttonContinue;
    //end

    //start: elements for an installation with more than one ibans associated
    private RecyclerView ibanRecycler;
    /**
     * Rebuilt on each tap of the select-IBAN button, with a fresh copy of the installation's IBAN
     * list.
     */
    private DischargeIbanListAdapter ibanListAdapter;
    /**
     * Shared by the IBAN list, cancel, summary and save dialogs; each new dialog replaces the
     * reference, and listeners reach the current one through getCurrentDialog.
     */
    private Dialog dialog;
    /**
     * Set only in onIbanSelected, so it stays null until the user taps an entry in the IBAN list
     * dialog.
     */
    private String selectedIbanNumber;
    /**
     * Starts as "" and resetIban sets it back to "", so showSaveDialog can call equals on it
     * without a null check.
     */
    private String selectedIbanName = "";
    //end

    private static DischargeRequestPresenter host;

    /**
     * Read from the "installation" argument in onViewCreated; every later method dereferences it
     * without a null check.
     */
    private AnlageDetailItem installation;

    @BindView(R.id.buttonCancel)
    Button cancel;

    /**
     * Both dates stay null until the first DateSelectedEvent2; buildRequest and the summary dialog
     * read them.
     */
    private String isoDate;
    private String displayDate;


    @Inject
    DischargeService dischargeService;

    @Inject
    AppDataStore appDataStore;

    /**
     * host is static, so every instance shares the host passed to the most recent newInstance
     * call. getPresenter() hands it to the listener classes.
     */
    public static DischargeApplicationRequestFragment newInstance(DischargeRequestPresenter host, Bundle data) {
        // Assigned before the instance exists and shared across instances, so a later newInstance
        // call replaces the presenter seen by earlier fragments too.
        DischargeApplicationRequestFragment.host = host;
        DischargeApplicationRequestFragment applicationRequestFragment = new DischargeApplicationRequestFragment();
        // The Bundle must carry a Serializable AnlageDetailItem under "installation", because
        // onViewCreated casts it and uses it right away.
        applicationRequestFragment.setArguments(data);
        return applicationRequestFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.discharge_application_request_layout, container, false);
        // Views are bound and the dagger injection runs before onViewCreated, which reads both the
        // views and appDataStore.
        ButterKnife.bind(this, v);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);
        // Registration here is paired with the unregister in onDestroyView, so date events reach
        // the fragment only while its view exists.
        EventBus.getDefault().register(this); //register eventbus
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        //first: receive installation from bundle
        installation = (AnlageDetailItem) getArguments().getSerializable("installation");

        // Builds the greeting from the stored name and surname joined by one space.
        String pre = getString(R.string.discharge_name_surname, appDataStore.getCustomerName() + " " + appDataStore.getCustomerSurname());
        SpannableStringBuilder sb = new SpannableStringBuilder(pre);
        TypefaceSpan2 typefaceSpan2 = new TypefaceSpan2(mActivity.mediumTypeface);
        // Bolds the text from index 5 up to, but not including, the last character; 18 is the
        // numeric value of Spanned.SPAN_INCLUSIVE_INCLUSIVE.
        sb.setSpan(typefaceSpan2, 5, pre.length() - 1, 18);
        nameSurname.setText(sb);
        nameSurname.setTextColor(getResources().getColor(R.color.almost_black));

        state.setText(installation.getIlce());
        installationNumber.setText(installation.getAnlage());
        accountNumber.setText(installation.getBuag());
        gsm.setText(appDataStore.getMobilePhoneNumber());
        address.setText(installation.getAdres());
        power.setText(getString(R.string.power_format, String.valueOf(installation.getSozguc())));
        // The deposit is printed with a comma decimal separator, so 12.5 becomes "12,5" before it
        // goes into unit_format.
        guarantee.setText(getString(R.string.unit_format, String.valueOf(installation.getSecdep()).replace(".", ",")));
        ((MyApplication) mActivity.getApplication()).sendMenuEvent(getString(R.string.discharge_request));


        date.setOnClickListener(this);
        addIban.setOnClickListener(this);
        selectIban.setOnClickListener(this);
        infoIcon.setOnClickListener(this);
        cancel.setOnClickListener(this);
        hideInfoLayout.setOnClickListener(this);
        buttonContinue.setOnClickListener(this);

        // Payment type changes are handled by a separate listener that receives this fragment.
        radioGroupPayment.setOnCheckedChangeListener(new PaymentTypeCheckListener(this));

    }

    //to learn which date is selected and show it in the ui
    @Subscribe
    public void onDateSelected(final DateSelectedEvent2 d) {
        // The displayed date uses the device's default locale in LONG style, while the
        // Turkish-locale Calendar only carries the chosen day.
        DateFormat dateFormatter = DateFormat.getDateInstance(DateFormat.LONG);
        Locale l = new Locale("tr", "TR");
        // The ISO and dotted formats use fixed patterns so the values sent in the request do not
        // depend on the device locale.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance(l);
        // 2 is Calendar.MONDAY.
        c.setFirstDayOfWeek(2);
        c.setTime(d.getDay().getDate());
        date.setText(dateFormatter.format(c.getTime()));
        date.setTextColor(getActivity().getResources().getColor(R.color.black));

        // Stored for buildRequest, which joins it with displayDate.
        isoDate = df.format(c.getTime());

        // The guarantee cost card stays hidden until a date has been picked.
        cvGuaranteeCost.setVisibility(View.VISIBLE);

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        displayDate = dateFormat.format(c.getTime());
        String day;
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so subtracting 2 maps Monday to 0 and
        // Saturday to 5, and Sunday gives -1, which is sent to index 6; Wednesday (4) gives index
        // 2. days_array is therefore expected to list Monday first and hold seven entries.
        if (c.get(Calendar.DAY_OF_WEEK) - 2 == -1) {
            day = getResources().getStringArray(R.array.days_array)[6];
        } else {
            day = getResources().getStringArray(R.array.days_array)[c.get(Calendar.DAY_OF_WEEK) - 2];
        }

        SpannableStringBuilder sb = new SpannableStringBuilder(getString(R.string.guarantee_payback_info, displayDate, day));
        // The bold ranges are found by searching the formatted text, so the resource must contain
        // the date, the day name and both literal phrases; indexOf returns -1 for a missing one.
        int dateStart = sb.toString().indexOf(displayDate);
        int dayIndex = sb.toString().indexOf(day);
        int dayEnd = dayIndex + day.length();
        int mahsupIndex = sb.toString().indexOf("mahsuplaşma");
        int xDayIndex = sb.toString().indexOf("5 iş günü");
        // 9 is the length of the literal "5 iş günü", just as 11 below is the length of
        // "mahsuplaşma".
        int xDayEnd = xDayIndex + 9;
        sb.setSpan(new TypefaceSpan2(mActivity.boldTypeface), dateStart, dayEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sb.setSpan(new TypefaceSpan2(mActivity.boldTypeface), mahsupIndex, mahsupIndex + 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sb.setSpan(new TypefaceSpan2(mActivity.boldTypeface), xDayIndex, xDayEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        infoGuaranteeCost.setText(sb);
        String gt =  getString(R.string.unit_format, String.valueOf(installation.getSecdep()).replace(".", ","));
        textGuarantee.setText(gt);

        //add iban watcher and check whether installation has any iban associated
        int[] pattern = {2, 4, 4, 4, 4, 4, 2};
        iban.addTextChangedListener(new IbanMaskWatcher(pattern, iban, this));
        // The list button becomes active only when the installation carries at least one IBAN,
        // which is what lets the selectIBAN click copy getIbans() without a null check.
        if (this.installation.getIbans() != null && this.installation.getIbans().size() > 0) {
            selectIban.setEnabled(true);
            selectIban.setTextColor(getResources().getColor(R.color.button_color_orange2));
        }

        //scroll to bottom
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 500L);

    }

    @Override
    public void onDestroyView() {
        // Unregisters before the superclass tears the view down, matching the register in
        // onCreateView.
        EventBus.getDefault().unregister(this); //unregister eventbus
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectDischargeDate:
                // The picked date does not come back through a return value; it arrives later in
                // onDateSelected through EventBus.
                DischargeDatePickerFragment dischargeDatePickerFragment = new DischargeDatePickerFragment();
                dischargeDatePickerFragment.show(getActivity().getSupportFragmentManager(), "dateDialog");
                break;
            case R.id.infoIcon:
                // Both payment types open the info panel in the same way, hiding all IBAN inputs;
                // if neither radio button is checked, nothing changes.
                if (radioButtonIban.isChecked()) {
                    paddle.setVisibility(View.VISIBLE);
                    guaranteeInfo.setVisibility(View.VISIBLE);
                    infoIcon.setImageResource(R.drawable.info_icon);
                    labelIban.setVisibility(View.GONE);
                    iban.setVisibility(View.GONE);
                    ibanPrefix.setVisibility(View.GONE);
                    addIban.setVisibility(View.GONE);
                    selectIban.setVisibility(View.GONE);
                } else if (radioButtonPtt.isChecked()) {
                    paddle.setVisibility(View.VISIBLE);
                    guaranteeInfo.setVisibility(View.VISIBLE);
                    infoIcon.setImageResource(R.drawable.info_icon);
                    labelIban.setVisibility(View.GONE);
                    iban.setVisibility(View.GONE);
                    ibanPrefix.setVisibility(View.GONE);
                    addIban.setVisibility(View.GONE);
                    selectIban.setVisibility(View.GONE);
                }
                break;
            case R.id.btnClose:
                // Closing the panel restores the IBAN inputs only for IBAN refund; for PTT they
                // stay hidden, because that path needs no account number.
                if (radioButtonIban.isChecked()) {
                    paddle.setVisibility(View.GONE);
                    guaranteeInfo.setVisibility(View.GONE);
                    infoIcon.setImageResource(R.drawable.info_3x);
                    labelIban.setVisibility(View.VISIBLE);
                    ibanPrefix.setVisibility(View.VISIBLE);
                    iban.setVisibility(View.VISIBLE);
                    addIban.setVisibility(View.VISIBLE);
                    selectIban.setVisibility(View.VISIBLE);
                } else if (radioButtonPtt.isChecked()) {
                    paddle.setVisibility(View.GONE);
                    guaranteeInfo.setVisibility(View.GONE);
                    infoIcon.setImageResource(R.drawable.info_3x);
                    labelIban.setVisibility(View.GONE);
                    ibanPrefix.setVisibility(View.GONE);
                    iban.setVisibility(View.GONE);
                    addIban.setVisibility(View.GONE);
                    selectIban.setVisibility(View.GONE);
                }
                break;
            case R.id.btnAddIBAN:
                progress.setVisibility(View.VISIBLE);
                IbanRequestModel ibanRequestModel = new IbanRequestModel();
                // Whitespace from the mask is stripped and no "TR" is added here, unlike the IBAN
                // comparison and the request body; the result arrives in requestCallback.
                ibanRequestModel.setIbanNo(String.valueOf(iban.getText()).replaceAll("\\s", ""));
                dischargeService.checkIsValidIban(ibanRequestModel, requestCallback);
                break;
            case R.id.selectIBAN:
                dialog = new Dialog(getContext(), R.style.MyDialog);
                dialog.setContentView(R.layout.discharge_iban_list_dialog);
                dialog.setCancelable(false);


                List<IbanModel> ibanList = new ArrayList<>();
                // The adapter gets a copy, so changes to the dialog list do not touch the
                // installation's own list.
                ibanList.addAll(installation.getIbans());

                // The typed IBAN, stripped of spaces, is passed to the adapter along with the
                // list.
                ibanListAdapter = new DischargeIbanListAdapter(ibanList, this, String.valueOf(iban.getText()).replaceAll("\\s", ""));
                ibanRecycler = dialog.findViewById(R.id.rvIbans);
                ibanRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                ibanRecycler.setAdapter(ibanListAdapter);

                Button buttonContinueDialog = dialog.findViewById(R.id.buttonContinue);
                Button buttonCloseDialog = dialog.findViewById(R.id.buttonClose);

                buttonCloseDialog.setOnClickListener(new CloseDialogListener(this));
                // The continue button's listener later reads the choice stored by onIbanSelected
                // through getSelectedIbanNumber.
                buttonContinueDialog.setOnClickListener(new IbanSelectClickListener(this));
                dialog.show();
                break;
            case R.id.buttonCancel:
                dialog = new Dialog(getContext(), R.style.MyDialog);
                dialog.setContentView(R.layout.discharge_back_dialog_layout);
                dialog.setCancelable(false);

                Button buttonDialogContinue = dialog.findViewById(R.id.buttonContinue);
                Button buttonDialogClose = dialog.findViewById(R.id.buttonClose);

                // In this back dialog the continue button and the close button use listeners that
                // differ from those of the other dialogs.
                buttonDialogContinue.setOnClickListener(new HideDialogBackListener(this));
                buttonDialogClose.setOnClickListener(new DismissRequestDialogListener(this));
                dialog.show();
                break;
            case R.id.buttonContinue:
                dialog = new Dialog(getContext(), R.style.MyDialog);
                dialog.setContentView(R.layout.discharge_summary_dialog_layout);
                dialog.setCancelable(false);
                TextView processSummaryText = dialog.findViewById(R.id.processSummaryText);

                String name = appDataStore.getCustomerName() + " " + appDataStore.getCustomerSurname();
                String address = installation.getAdres();
                String anlage = installation.getAnlage();
                String buag = installation.getBuag();
                // The summary is formatted from name, address, installation number, account number
                // and displayDate, in that order.
                String dischargeData = getString(R.string.process_summary_text, name, address, anlage, buag, displayDate);
                // The bold ranges are computed from fixed offsets between the inserted values, so
                // they line up only while process_summary_text keeps its exact wording; each
                // offset adds the length of the value before it, and 9, 22, 28, 40, 79 and 72 are
                // character counts of the text between them.
                int adresStart = name.length() + 9;
                try {
                    SpannableStringBuilder dischargeSumStyle = new SpannableStringBuilder(dischargeData);
                    dischargeSumStyle.setSpan(new TypefaceSpan2(mActivity.boldTypeface), adresStart, adresStart + address.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    int anlageStart = adresStart + address.length() + 22;
                    dischargeSumStyle.setSpan(new TypefaceSpan2(mActivity.boldTypeface), anlageStart, anlageStart + anlage.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    int buagStart = anlageStart + anlage.length() + 28;
                    dischargeSumStyle.setSpan(new TypefaceSpan2(mActivity.boldTypeface), buagStart, buagStart + buag.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    int dateStart = buagStart + buag.length() + 40;
                    dischargeSumStyle.setSpan(new TypefaceSpan2(mActivity.boldTypeface), dateStart, dateStart + displayDate.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // The last bold range is a fixed 72-character run starting 79 characters after
                    // the date start, not tied to any inserted value.
                    int energyStart = dateStart + 79;
                    dischargeSumStyle.setSpan(new TypefaceSpan2(mActivity.boldTypeface), energyStart, energyStart + 72,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    processSummaryText.setText(dischargeSumStyle);

                } catch (IndexOutOfBoundsException ibex) {
                    processSummaryText.setText(dischargeData);
                }

                Button buttonDialogContinue2 = dialog.findViewById(R.id.buttonContinue);
                Button buttonDialogClose2 = dialog.findViewById(R.id.buttonClose);

                // Submitting is left to DischargeSubmitClickListener, which can call buildRequest
                // and reach the presenter through getPresenter.
                buttonDialogContinue2.setOnClickListener(new DischargeSubmitClickListener(this));
                buttonDialogClose2.setOnClickListener(new HideDialogListener(this));
                dialog.show();

                break;
            default:
                break;
        }
    }

    @Override
    public void onIbanSelected(IbanModel ibanModel, int position) {
        try {
            // Checks only the tapped row's radio button and unchecks the rest; getChildAt returns
            // only rows that have views, so the loop may throw.
            for (int j = 0; j < installation.getIbans().size(); j++) {
                RadioButton mRadioButton = ibanRecycler.getChildAt(j).findViewById(R.id.radioButton);
                if (j == position) {
                    mRadioButton.setChecked(true);
                } else {
                    mRadioButton.setChecked(false);
                }
            }
        } catch (Exception e) {
        } finally {
            selectedIbanNumber = ibanModel.getIbanNumber();
            selectedIbanName = ibanModel.getAccountName();
            if (dialog != null) {
                // dialog is the IBAN list dialog here, because this callback comes from its
                // adapter.
                Button btnContinue = dialog.findViewById(R.id.buttonContinue);
                btnContinue.setEnabled(true);
                btnContinue.setTextColor(getResources().getColorStateList(R.color.color_white));
                btnContinue.setBackground(getResources().getDrawable(R.drawable.appointment_success_button_background));
            }
        }
    }

    /**
     * Called once the entered IBAN can be submitted. It enables the add button.
     * installation.getIbans() may be null, in which case there is nothing to match.
     */
    public void checkIbanMatch() {
        // The add button is enabled before any matching, so a new IBAN can be submitted even when
        // it matches none of the installation's IBANs.
        addIban.setEnabled(true);
        addIban.setTextColor(getResources().getColorStateList(R.color.golden_white_button_text));
        addIban.setBackground(getResources().getDrawable(R.drawable.gold_border_no_shadow_btn));

        if (installation.getIbans() == null) {
            return;
        }
        for (IbanModel m : installation.getIbans()) {
            // The EditText holds the IBAN without its country code, so "TR" is put in front and
            // spaces are removed before comparing, ignoring case, with each stored number. Each
            // match sets the account name and shows the document section again.
            if (m.getIbanNumber().equalsIgnoreCase("TR" + String.valueOf(iban.getText()).replaceAll("\\s", ""))) {
                selectedIbanName = m.getAccountName();
                setupDocumentInfo();
            }
        }
    }

    /**
     * Undoes what checkIbanMatch and an earlier 400 warning set: it hides the document section,
     * greys out the add button and clears the chosen account name.
     */
    public void resetIban() {
        dischargeDoc.setVisibility(View.GONE);
        addIban.setEnabled(false);
        addIban.setTextColor(getResources().getColor(R.color.regent_gray));
        addIban.setBackground(getResources().getDrawable(R.drawable.selector_gray_border_btn));
        // The warning is cleared only when the field is flagged as selected, which is how
        // showIbanWarningVisible marks an IBAN the server rejected.
        if (iban.isSelected()) {
            ibanWarning.setVisibility(View.GONE);
            iban.setSelected(false);
        }
        selectedIbanName = "";
    }

    private void setupDocumentInfo() {
        String docInfoText = getString(R.string.discharge_doc_info);
        SpannableStringBuilder sb = new SpannableStringBuilder(docInfoText);
        // Bolds fixed character ranges 97–108 and 132–164 of discharge_doc_info, so they depend on
        // that resource text staying as it is.
        sb.setSpan(new TypefaceSpan2(mActivity.boldTypeface), 97, 108, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sb.setSpan(new TypefaceSpan2(mActivity.boldTypeface), 132, 132 + 32, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        dischargeDocInfo.setText(sb);
        dischargeDoc.setVisibility(View.VISIBLE);

        // Built before the watcher is attached, because emailWatcher calls validator.checkPattern
        // on each change.
        validator = new FieldValidator(getContext(), 0);
        // Each call adds this same watcher again, so the email is checked on every change after
        // the first call.
        email.addTextChangedListener(emailWatcher);

        String m = appDataStore.getCustomerMail();
        if (m != null) {
            // Setting the stored email fires emailWatcher right away, so the continue button
            // reflects whether the saved address is valid.
            email.setText(m);
        }

        //scroll to bottom
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 500L);

    }

    static DischargeRequestModel buildRequest(DischargeApplicationRequestFragment f) {
        DischargeRequestModel d = new DischargeRequestModel();
        // Takes the fragment as a parameter so the listener classes can build the request without
        // direct field access.
        d.setEmail(f.email.getText().toString().trim());

        // PTT refund sends the literal name "PTT" and an empty IBAN. Otherwise it sends the chosen
        // account name and the typed IBAN with "TR" in front and spaces removed.
        if (f.radioButtonPtt.isChecked()) {
            d.setIbanName("PTT");
            d.setIban("");
        } else {
            d.setIbanName(f.selectedIbanName);
            d.setIban("TR" + String.valueOf(f.iban.getText()).replaceAll("\\s", ""));
        }

        d.setSozlesme(f.installation.getContract());
        // Both date forms travel in one field, separated by "&", as yyyy-MM-dd&dd.MM.yyyy; without
        // a picked date the value is "null&null".
        d.setTahliyeTarihi(f.isoDate + "&" + f.displayDate);

        return d;
    }

    static void hideKeyboard(DischargeApplicationRequestFragment f, EditText editText) {
        InputMethodManager imm = (InputMethodManager) f.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS lets the keyboard stay up if the user opened it explicitly; focus is
        // cleared after that so the field does not keep the cursor.
        imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        editText.clearFocus();
    }

    static void showIbanWarningVisible(DischargeApplicationRequestFragment f, boolean isShow) {
        if (isShow) {
            // The selected state on the field and the warning visibility always change together,
            // and resetIban relies on that pairing.
            f.iban.setSelected(true);
            f.ibanWarning.setVisibility(View.VISIBLE);
        } else {
            f.ibanWarning.setVisibility(View.GONE);
            f.iban.setSelected(false);
        }
    }

    static void showSaveDialog(DischargeApplicationRequestFragment f) {
        // Replaces the shared dialog reference, so getCurrentDialog then returns this save dialog.
        f.dialog = new Dialog(f.getContext(), R.style.MyDialog);
        f.dialog.setContentView(R.layout.discharge_iban_save_dialog);
        f.dialog.setCancelable(false);

        EditText editText = f.dialog.findViewById(R.id.etIbanNoInDialog);
        EditText ibanName = f.dialog.findViewById(R.id.etIbanName);
        Button buttonContinue = f.dialog.findViewById(R.id.buttonContinue);
        Button buttonAddIbanClose = f.dialog.findViewById(R.id.buttonClose);

        // Pre-fills the account name only when an existing IBAN was matched; otherwise the user
        // types it.
        if (!f.selectedIbanName.equals("")) {
            ibanName.setText(f.selectedIbanName);
        }

        buttonContinue.setOnClickListener(new SubmitIbanListener(f, ibanName, editText));
        buttonAddIbanClose.setOnClickListener(new IbanInputListener(f, editText));

        // Copies the main field's IBAN text into the dialog field.
        editText.setText(f.iban.getText());
        f.dialog.show();
    }

    private RequestCallback requestCallback = new RequestCallback() {
        @Override
        public void onRequestStart() {
        }

        @Override
        public boolean isActive() {
            // Reports whether the fragment is still attached to its activity.
            return isAdded();
        }

        @Override
        public void onRequestFinish() {

        }

        @Override
        public void onResult(Object result) {
            // Both callbacks assume the payload is a ResponseModel wrapping a ResultModel and cast
            // without checks.
            ResponseModel m = (ResponseModel) result;
            progress.setVisibility(View.GONE);
            ResultModel r = (ResultModel) m.getResult();
            // A failed result that still arrives here only hides the progress view and shows
            // nothing more.
            if (r.isSuccess()) {
                showIbanWarningVisible(DischargeApplicationRequestFragment.this, false);
                showSaveDialog(DischargeApplicationRequestFragment.this);

            }
        }

        @Override
        public void onErrorResult(Object errorResult) {
            ResponseModel m = (ResponseModel) errorResult;
            progress.setVisibility(View.GONE);
            ResultModel resultModel = (ResultModel) m.getResult();
            if (!resultModel.isSuccess()) {
                // Only a 400 response shows the server's message under the IBAN field; other error
                // codes just hide the progress view.
                if (m.getStatusCode() == 400) {
                    showIbanWarningVisible(DischargeApplicationRequestFragment.this, true);
                    ibanWarning.setText(resultModel.getMessage());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Transport failures only hide the spinner and leave the IBAN state unchanged.
            progress.setVisibility(View.GONE);

        }
    };

    private TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String sm = s.toString();
            if (validator.checkPattern(s.toString()).equals("success") && sm.length() - sm.lastIndexOf(".") > 2) {
                // A valid address clears the field's error state, hides the warning and enables
                // the continue button; the else branch reverses all four.
                email.setSelected(false);
                emailWarning.setVisibility(View.GONE);
                emailWarning.setSelected(true);
                buttonContinue.setBackground(getResources().getDrawable(R.drawable.appointment_success_button_background));
                buttonContinue.setEnabled(true);
            } else {
                email.setSelected(true);
                emailWarning.setVisibility(View.VISIBLE);
                emailWarning.setSelected(false);
                buttonContinue.setEnabled(false);
                buttonContinue.setBackground(getResources().getDrawable(R.drawable.appointment_point_disable_button));
            }
        }
    };

    //accessors used by the dialog and radio group listeners
    static DischargeRequestPresenter getPresenter() {
        // Returns the presenter stored by the most recent newInstance call, whichever fragment
        // asks.
        return host;
    }

    static Dialog getCurrentDialog(DischargeApplicationRequestFragment f) {
        return f.dialog;
    }

    static FieldValidator getValidator(DischargeApplicationRequestFragment f) {
        return f.validator;
    }

    /**
     * Null until an entry has been tapped in the IBAN list dialog.
     */
    static String getSelectedIbanNumber(DischargeApplicationRequestFragment f) {
        return f.selectedIbanNumber;
    }

    static void setSelectedIbanName(DischargeApplicationRequestFragment f, String name) {
        f.selectedIbanName = name;
    }

    static void showDocumentInfo(DischargeApplicationRequestFragment f) {
        // Gives listener classes access to the private setup, which shows the document section and
        // pre-fills the email.
        f.setupDocumentInfo();
    }

}
