/*
 * Shows the latest invoice for one contract: its amount, paid or unpaid state, due date and a
 * daily average consumption figure. newInstance packs the contract number, installation name and
 * consumption list into the arguments, and onViewCreated reads them before looking up views.
 * onActivityCreated then injects dependencies, fills a first daily average from the sorted list
 * and requests the last invoice. responseCallback parses the reply into lastInvoice, saves it in
 * the session store and overwrites the amount, status, due date and daily average views. onClick
 * sends buttons to other fragments; invoice detail needs lastInvoice to be loaded, and the info
 * icon opens an intro dialog through DialogLoadTask.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.InvoiceDetailFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PastInvoicesFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PayBillBillsFragment;
import com.elratia.perakende.mobilislem.model.LastInvoiceModel;
import com.elratia.perakende.mobilislem.nmodel.TRConsumptionModel;
import com.elratia.perakende.mobilislem.utils.DialogLoadTask;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.elratia.perakende.mobilislem.vo.LastInvoiceVo;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.migration.ApiRequests;
import app.prefs.AppDataStore;
import network.ResponseCallback;
import network.ServiceRequestTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONObject;

public class ConsumptionLastBillFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onClick and read later by dialogShowListener, so the dialog outlives the click that
     * created it.
     */
    private Dialog dialog;

    /**
     * Turkish formatting uses a comma as the decimal separator, and every split(",") below relies
     * on that to separate the whole part from the fraction.
     */
    public static final Locale TURKISH_LOCALE = new Locale("tr");

    @Inject
    ObjectMapper objectMapper;

    /**
     * Each number is shown in two views: the whole part, and the fraction with its leading comma.
     */
    private MyTextView dailyAverageMain;
    private MyTextView dailyAverageFraction;
    private MyTextView paidText;
    private MyTextView dueDateText;
    private FragmentActivity hostActivity;
    private String contractNo;
    private String installationName;
    /**
     * Null until a response with status code 200 arrives; until then the invoice detail button
     * does nothing.
     */
    private LastInvoiceVo lastInvoice;
    @Inject
    AppDataStore accountStore;
    private MyTextView invoiceAmountMain;
    private MyTextView invoiceAmountFraction;
    private ViewSwitcher invoiceInfoSwitcher;
    /**
     * Built in onViewCreated, apart from the injected accountStore; it supplies the account number
     * for invoice detail and stores the invoice JSON.
     */
    private AppDataStore session;
    /**
     * Stays null if the argument is missing; the sort in onActivityCreated then throws inside its
     * try block, so no invoice request is sent.
     */
    private ArrayList<TRConsumptionModel> consumptionList;
    @BindView(R.id.fragConsumptionLastBillInvoiceInfoButton)
    ImageView ivInfo;

    /**
     * The bundle keys must match the ones onViewCreated reads back.
     */
    public static ConsumptionLastBillFragment newInstance(String contractNo, String installation, ArrayList<TRConsumptionModel> consumptionList) {
        ConsumptionLastBillFragment newFragment = new ConsumptionLastBillFragment();

        Bundle extra = new Bundle();
        extra.putString("ContractNo", contractNo);
        extra.putString("InstallationName", installation);
        extra.putSerializable("AllConsumptionList", consumptionList);

        newFragment.setArguments(extra);

        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consumption_last_bill, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() is dereferenced without a null check, so the fragment is expected to be
        // created through newInstance.
        if (getArguments().containsKey("ContractNo")) {
            contractNo = getArguments().getString("ContractNo");
        }

        if (getArguments().containsKey("InstallationName")) {
            installationName = getArguments().getString("InstallationName");
        }

        if (getArguments().containsKey("AllConsumptionList")) {
            consumptionList = (ArrayList<TRConsumptionModel>) getArguments().getSerializable("AllConsumptionList");
        }

        session = new AppDataStore(getActivity());

        dailyAverageMain = (MyTextView) view.findViewById(R.id.txtDailyAverageMain);
        dailyAverageFraction = (MyTextView) view.findViewById(R.id.txtDailyAverageFraction);
        paidText = (MyTextView) view.findViewById(R.id.txtPaid);
        Button payBill = (Button) view.findViewById(R.id.txtPay);
        invoiceAmountMain = (MyTextView) view.findViewById(R.id.txtInvoiceAmountMain);
        invoiceAmountFraction = (MyTextView) view.findViewById(R.id.txtInvoiceAmountFraction);
        dueDateText = (MyTextView) view.findViewById(R.id.txtPaymentDueDate);
        TextView installationText = (TextView) view.findViewById(R.id.txtInstallationName);
        invoiceInfoSwitcher = (ViewSwitcher) view.findViewById(R.id.fragConsumptionLastBillInvoiceInfoLayout);
        Button invoiceDetail = (Button) view.findViewById(R.id.invoice_detail);
        Button oldInvoices = (Button) view.findViewById(R.id.fragConsumptionLastBillOldInvoicesButton);

        // The installation name is shown as passed, before any network data arrives.
        installationText.setText(installationName);

        // One listener, this fragment, serves all four views, and onClick tells them apart by id
        // or identity.
        invoiceDetail.setOnClickListener(this);
        oldInvoices.setOnClickListener(this);
        payBill.setOnClickListener(this);
        ivInfo.setOnClickListener(this);

    }

    /* (non-Javadoc)
     * @see com.elratia.perakende.mobilislem.fragments.BaseFragment#onActivityCreated(android.os.Bundle)
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // After the super call the host activity is cast to AppComponent3 to inject objectMapper
        // and accountStore; a host that does not implement it throws outside the try block below.
        super.onActivityCreated(savedInstanceState);

        ((AppComponent3) getActivity()).getAppComponent().inject(this);
        hostActivity = getActivity();
        // Any failure in the steps below, such as a null or empty list, is only logged, and the
        // invoice request after it is skipped.
        try {
            // The provisional average comes from whichever entry sorts first under
            // AscendingConsumptionComparator.
            Collections.sort(consumptionList, new AscendingConsumptionComparator());

            // For example 7.5 formats as "7,50" and splits into "7" and "50"; the views then show
            // "7" and ",50".
            String[] amount = String.format(TURKISH_LOCALE, "%.2f", consumptionList.get(0).getDailyAverageConsumption().floatValue()).split(",");

            dailyAverageMain.setText(amount[0]);
            dailyAverageFraction.setText("," + amount[1]);

            // The contract number is appended as a query value and the full URL is built by
            // ApiRequests; the reply arrives in responseCallback.
            String endPoint = "invoice/lastinvoice?accountNumber=" + contractNo;
            String url = ApiRequests.buildApiUrl(getActivity(), endPoint);
            new ServiceRequestTask(getActivity(), responseCallback, true).execute(url);
        } catch (Exception e) {
            Crashlytics.log(e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // Ids are tested in order and only the first match runs; the ivInfo identity check is
        // reached only when no id above matches.
        if (view.getId() == R.id.btnMainMenu) {
            mActivity.navigateTo(new MainMenuFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if (view.getId() == R.id.btnMyAccount) {
            mActivity.navigateTo(new MyAccountFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if (view.getId() == R.id.ivInfo) {
            mActivity.popFragment(true);
        } else if (view.getId() == R.id.txtPay) {
            mActivity.navigateTo(new PayBillBillsFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if (view.getId() == R.id.invoice_detail) {
            // Pressing before the invoice has loaded is ignored rather than opening detail with no
            // document number.
            if (lastInvoice == null) {
                return;
            }
            MainActivity activity = (MainActivity) getActivity();
            String account = session.getAccountNumber();
            String opbelDocumentNumber = lastInvoice.getObpelDocumentNumber();

            // A missing document number is sent as an empty string, so the detail fragment always
            // gets a non-null value.
            if (opbelDocumentNumber == null)
                opbelDocumentNumber = "";

            Fragment fragment = new InvoiceDetailFragment();

            Bundle extra = new Bundle();
            extra.putString("OPBEL_DOCUMENT_NUMBER", opbelDocumentNumber);
            extra.putString("ACCOUNT_NUMBER", account);


            fragment.setArguments(extra);

            activity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);

        } else if (view.getId() == R.id.fragConsumptionLastBillOldInvoicesButton) {

            MainActivity activity = (MainActivity) getActivity();
            activity.navigateTo(new PastInvoicesFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);

        } else if (view == ivInfo) {
            // Disabled until the dialog is shown to avoid opening it twice
            ivInfo.setEnabled(false);
            ivInfo.setClickable(false);

            // The dialog text is the account title from the injected store.
            String introMsg = accountStore.getAccountTitle();

            dialog = DialogUtils.createIntroDialog(mActivity, R.string.consumption_your_last_bill_text, introMsg, R.drawable.sample_first_graph);

            // The callback below shows the dialog and turns the icon back on.
            DialogLoadTask dialogShowTask = new DialogLoadTask(mActivity, dialog, dialogShowListener);
            dialogShowTask.execute();
        }
    }

    /**
     * Re-enables the icon even when dialog is null, so the button cannot stay disabled.
     */
    private DialogLoadTask.DialogCallback dialogShowListener = new DialogLoadTask.DialogCallback() {
        @Override
        public void show() {
            if (dialog != null) {
                dialog.show();
            }

            ivInfo.setEnabled(true);
            ivInfo.setClickable(true);
        }
    };

    /**
     * Runs when ServiceRequestTask returns; msg.obj holds the raw JSON reply.
     */
    ResponseCallback responseCallback = new ResponseCallback() {
        @Override
        public void onResponse(Message msg) {
            try {
                // An empty body is ignored with no message shown.
                if (msg.obj.toString().length() > 0) {
                    JSONObject jObj;
                    jObj = new JSONObject(msg.obj.toString());

                    // Views and resources are touched only while the fragment is attached;
                    // getResources and getString would fail on a detached fragment.
                    if (isAdded()) {
                        // statusCode is compared as a string; a missing field reads as an empty
                        // string and falls through to the error dialog.
                        if (jObj.optString("statusCode").equals("200")) {
                            LastInvoiceModel lastInvoiceModel = new LastInvoiceModel();
                            lastInvoice = lastInvoiceModel.GetData(msg.obj.toString());

                            // The parsed invoice is serialized with Jackson and saved, so other
                            // screens can read it from the session store.
                            session.saveLastInvoice(objectMapper.writeValueAsString(lastInvoice));

                            showInvoiceAmount(lastInvoice.getDebtAmount());

                            // Child 0 of the switcher goes with unpaid and child 1 with paid,
                            // matching the status colour and text.
                            if (lastInvoice.getStatus().contains("Unpaid")) {
                                invoiceInfoSwitcher.setDisplayedChild(0);
                                paidText.setTextColor(getResources().getColor(R.color.bill_consumption_unpaid_color));
                                paidText.setText(R.string.consumption_unpaid_text);
                            } else {
                                invoiceInfoSwitcher.setDisplayedChild(1);
                                paidText.setTextColor(getResources().getColor(R.color.bill_consumption_paid_color));
                                paidText.setText(R.string.consumption_paid_text);
                            }

                            // Converts the due date from yyyy-MM-dd to dd.MM.yyyy; a parse failure
                            // lands in the catch below and the due date and average keep their old
                            // text.
                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", TURKISH_LOCALE);
                            SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy", TURKISH_LOCALE);
                            Date date = sdf1.parse(lastInvoice.getInvoiceDueDate());
                            String endDateString = sdf2.format(date);

                            // Replaces the provisional average from onActivityCreated with the one
                            // for the invoice's month; when none matches it shows "0,00".
                            String[] dailyAverage = String.format(new Locale("tr"), "%.2f", findDailyAverage(lastInvoice).floatValue())
                                    .split(",");

                            dailyAverageMain.setText(dailyAverage[0]);
                            dailyAverageFraction.setText("," + dailyAverage[1]);
                            dueDateText.setText(endDateString);
                        } else {
                            // Non-200 replies show the server's errorMessage in an OK dialog.
                            DialogUtils.showMessage(hostActivity, jObj.optString("errorMessage"), getString(R.string.action_ok));
                        }
                    }

                }
            } catch (Exception e) {
                // Any failure, including JSON or parse errors or a formatted amount without a
                // comma, only prints a stack trace, and views set before it keep their new values.
                e.printStackTrace();
            }
        }
    };

    /**
     * Expects formatAmount to return text that contains a comma; without one, indexing [1] throws
     * into onResponse's catch.
     */
    private void showInvoiceAmount(Double debtAmount) {
        String[] invoiceAmount = MobileAppUtils.formatAmount(debtAmount).split(",");

        invoiceAmountMain.setText(invoiceAmount[0]);
        invoiceAmountFraction.setText("," + invoiceAmount[1]);
    }

    // Daily average of the consumption billed in the invoice's year and month, 0 if there is none
    private Double findDailyAverage(LastInvoiceVo lastInvoice) throws ParseException {
        // Uses the document date, not the due date; a ParseException reaches onResponse's catch.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr"));
        Date lastInvoiceDate = sdf1.parse(lastInvoice.getInvoiceDocDate());

        // The first matching entry in the list's sorted order wins, so duplicates for the same
        // month are never read.
        for (TRConsumptionModel consumption : consumptionList) {
            if (lastInvoiceDate.getYear() == consumption.getBillingDate().getYear() && lastInvoiceDate.getMonth() == consumption.getBillingMonth()) {
                return consumption.getDailyAverageConsumption();
            }
        }

        return 0.0;
    }
}
