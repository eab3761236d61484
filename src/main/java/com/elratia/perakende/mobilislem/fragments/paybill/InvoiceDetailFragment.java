/*
 * Shows one invoice, named by the document and account numbers in the fragment arguments. onCreate
 * reads those numbers, onCreateView binds the views, and onActivityCreated injects dependencies
 * and then requests the details. The request's callback switches between loading, retry and
 * content, and passes the result to populateInvoiceDetails, which sums charges by id and fills the
 * views. The kept result lets a DownloadClickedEvent, received over EventBus only while the
 * fragment is resumed, offer an e-mailed receipt or a PDF view. Static package-level helpers give
 * listener classes in this package the numbers, the PDF callback and the fetch and e-mail actions.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.network.ProgressCallback;
import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountFragment;
import com.elratia.perakende.mobilislem.nmodel.ChargesCollection;
import com.elratia.perakende.mobilislem.nmodel.InvoiceCollectionItem;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.SubCharge;
import com.elratia.perakende.mobilislem.nmodel.TRInvoiceDetailResult;
import com.elratia.perakende.mobilislem.nmodel.UsageItem;
import com.elratia.perakende.mobilislem.rest.services.InvoiceService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import events.DownloadClickedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permissions.PermissionManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class InvoiceDetailFragment extends BaseFragment {


    @Inject
    PermissionManager injectorComponent;

    /**
     * Built in onActivityCreated, so it is null until then; other classes in the package read it
     * through getPdfCallback.
     */
    private ProgressCallback<File> pdfCallback;

    /**
     * Locale passed to String.format for the total price row; being static, it is shared by all
     * instances.
     */
    public static final Locale turkishLocale = new Locale("tr");
    
    @BindView(R.id.layout_container)
    LinearLayout vLayoutContainer;

    /**
     * Injected context used for the e-mail dialog's strings and result messages; it is null until
     * onActivityCreated runs the injection.
     */
    @Inject
    Context context;

    /**
     * Both formats are static, so every instance of this fragment shares them; this one parses the
     * payment date as the API sends it, with year, month and day joined by hyphens.
     */
    private static SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Output pattern for the payment date shown on paid invoices: day, month and four-digit year
     * separated by dots.
     */
    private static SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd.MM.yyyy");

    @Inject
    InvoiceService invoiceService;

    /**
     * Set in onCreate from the arguments; both numbers are sent with the details request and with
     * the e-mail receipt request.
     */
    private String documentNumber;

    private String accountNumber;

    /**
     * Null until the first successful response; onDownloadClicked ignores events while it is null.
     */
    private TRInvoiceDetailResult invoiceDetail;

    @BindView(R.id.invoice_detail_amount_small_value)
    MyTextView tvInvoiceAmountSmall;

    @BindView(R.id.invoice_prices_other_value)
    MyTextView tvInvoiceOtherValue;

    @BindView(R.id.invoice_detail_amount_small_container)
    LinearLayout llInvoiceDetailSmallContainer;

    @BindView(R.id.invoice_amount_base)
    MyTextView vInvoiceAmountBase;

    @BindView(R.id.invoice_amount_fractional)
    MyTextView vInvoiceAmountFractional;

    @BindView(R.id.invoice_detail_amount_text)
    MyTextView vInvoiceAmountText;

    @BindView(R.id.invoice_payment_day_value)
    MyTextView vInvoicePaymentDayValue;

    @BindView(R.id.invoice_payment_day)
    MyTextView vInvoicePaymentDay;

    @BindView(R.id.invoice_day_value)
    MyTextView vInvoiceDayValue;
    @BindView(R.id.invoice_period_value)
    MyTextView vInvoicePeriodValue;
    @BindView(R.id.invoice_serial_number_value)
    MyTextView vInvoiceSerialNumberValue;
    @BindView(R.id.invoice_first_read_date_value)
    MyTextView vInvoiceFirstReadDateValue;
    @BindView(R.id.invoice_last_read_date_value)
    MyTextView vInvoiceLastReadDateValue;
    @BindView(R.id.invoice_last_payment_date_value)
    MyTextView vInvoiceLastPaymentDayValue;
    @BindView(R.id.invoice_total_consumption_value)
    MyTextView vInvoiceTotalCunsumptionValue;
    @BindView(R.id.invoice_daily_avarage_consumption_value)
    MyTextView vInvoiceDailyAvarageCunsumptionValue;
    @BindView(R.id.invoice_past_period_daily_avarage_consumption_value)
    MyTextView vInvoicePastPeriodDailyAvarageCunsumptionValue;
    @BindView(R.id.invoice_prices_consumption_value)
    MyTextView vInvoicePricesConsumptionValue;
    @BindView(R.id.invoice_prices_system_usage_value)
    MyTextView vInvoicePricesSystemUsageValue;
    @BindView(R.id.invoice_prices_muhtelif_mahsup)
    MyTextView vInvoicePricesMuhtelifMansup;
    @BindView(R.id.invoice_prices_muhtelif_mahsup_value)
    MyTextView vInvoicePricesMuhtelifMansupValue;
    @BindView(R.id.invoice_prices_damga_vergisi)
    MyTextView vInvoicePricesDamgaVergisi;
    @BindView(R.id.invoice_prices_damga_vergisi_value)
    MyTextView vInvoicePricesDamgaVergisiValue;
    @BindView(R.id.invoice_prices_taxes_value)
    MyTextView vInvoicePricesTaxesValue;
    @BindView(R.id.invoice_prices_bill_amount_value)
    MyTextView vInvoicePricesBillAmountValue;
    @BindView(R.id.invoice_prices_rounding)
    MyTextView vInvoicePricesRounding;
    @BindView(R.id.invoice_prices_rounding_value)
    MyTextView vInvoicePricesRoundingValue;
    @BindView(R.id.invoice_prices_total_price_value)
    MyTextView vInvoicePricesTotalPriceValue;
    @BindView(R.id.invoice_prices_total_price)
    MyTextView vInvoicePricesTotalPrice;

    @BindView(R.id.invoice_prices_system_usage)
    MyTextView vInvoicePricesSystemUsage;

    @BindView(R.id.btnPay)
    Button vBtnPay;

    @BindView(R.id.btnMyAccount)
    Button vBtnMyAccount;

    /**
     * Handles the details request; isActive mirrors isAdded(), so it turns false once the fragment
     * is detached from its activity.
     */
    private RequestCallback<ResponseModel<TRInvoiceDetailResult>> invoiceCallback = new RequestCallback<ResponseModel<TRInvoiceDetailResult>>() {
        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onRequestStart() {
            // Hides the content and info views before showing the loader, so nothing stale stays
            // on screen while the request runs.
            vLayoutContainer.setVisibility(View.GONE);
            setInfoVisible(false);
            setLoadingVisible(true);
        }

        @Override
        public void onRequestFinish() {
            setLoadingVisible(false);
        }

        @Override
        public void onErrorResult(ResponseModel responseModel) {
            // An error response and a thrown error take the same three steps: show the retry view,
            // hide the loader, and install a retry listener built with this fragment.
            setRetryVisible(true);
            setLoadingVisible(false);
            setRetryListener(new InvoiceDetailClickListener(InvoiceDetailFragment.this));
        }

        @Override
        public void onError(Throwable t) {
            setRetryVisible(true);
            setLoadingVisible(false);
            setRetryListener(new InvoiceDetailClickListener(InvoiceDetailFragment.this));
        }

        @Override
        public void onResult(ResponseModel<TRInvoiceDetailResult> response) {
            // Fills the views first and only then reveals the container that onRequestStart hid.
            populateInvoiceDetails(response.getResult());
            vLayoutContainer.setVisibility(View.VISIBLE);
        }
    };

    /**
     * These static helpers take the fragment as an argument so that other classes in this package
     * can reach its private fields and methods; this one repeats the details request with the same
     * numbers and callback.
     */
    static void fetchInvoiceDetails(InvoiceDetailFragment fragment) {
        fragment.invoiceService.getInvoiceDetails(fragment.accountNumber, fragment.documentNumber, fragment.invoiceCallback);
    }

    static void openReceiptEmailDialog(InvoiceDetailFragment fragment) {
        fragment.showReceiptEmailDialog();
    }

    static String getAccountNumber(InvoiceDetailFragment fragment) {
        return fragment.accountNumber;
    }

    /**
     * Returns null if called before onActivityCreated has built the callback.
     */
    static ProgressCallback<File> getPdfCallback(InvoiceDetailFragment fragment) {
        return fragment.pdfCallback;
    }

    static String getDocumentNumber(InvoiceDetailFragment fragment) {
        return fragment.documentNumber;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come first: invoiceService and context stay null until inject runs, so
        // the request below depends on this order. The cast expects the host activity to be a
        // BaseActivity.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.getAppComponent().inject(this);

        // Requests the details for the numbers read in onCreate; the outcome arrives in
        // invoiceCallback.
        invoiceService.getInvoiceDetails(accountNumber, documentNumber, invoiceCallback);

        // Receives the downloaded PDF file and opens it in an external viewer through an
        // ACTION_VIEW intent.
        pdfCallback = new ProgressCallback<File>(getContext()) {
            @Override
            public boolean isActive() {
                return isAdded();
            }

            @Override
            public void onResult(File returnedFile) {
                // Context held by the callback itself
                Context context = getContext();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Exposes the file through a FileProvider whose authority is the app's package
                // name plus ".android.fileprovider"; it must match a provider declared by the app,
                // or getUriForFile throws IllegalArgumentException.
                Uri uriForFile = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".android.fileprovider", returnedFile);
                intent.setDataAndType(uriForFile, "application/pdf");
                // setFlags replaces every flag, so it has to come before addFlags or the read
                // grant would be lost; NO_HISTORY keeps the viewer off the back stack, and the
                // grant lets the receiving app open the content URI.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing key falls back to an empty string rather than null; getArguments() is
        // dereferenced directly, so the fragment must be created with an arguments bundle.
        documentNumber = getArguments().getString("OPBEL_DOCUMENT_NUMBER", "");
        accountNumber = getArguments().getString("ACCOUNT_NUMBER", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_invoice_detail, container, false);
        // Binding here makes every @BindView field usable from onViewCreated onward, including
        // inside invoiceCallback.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * EventBus delivers this only between onResume and onPause; it does nothing until details have
     * loaded, because the dialog reads the debt status from invoiceDetail.
     */
    @Subscribe
    public void onDownloadClicked(DownloadClickedEvent downloadClickedEvent) {
        if (invoiceDetail == null) {
            return;
        }
        Dialog d = new Dialog(getActivity());
        d.setCanceledOnTouchOutside(false);
        d.setContentView(R.layout.custom_alert_dialog_invoice_download);

        Button btnTahsilatMakbuzu = (Button) d.findViewById(R.id.btnTahsilatMakbuzu);

        // The collection receipt button appears only when the debt status equals "Paid", ignoring
        // case; any other status hides it.
        if (invoiceDetail.getDebtItem().getStatus().equalsIgnoreCase("Paid")) {
            btnTahsilatMakbuzu.setVisibility(View.VISIBLE);
        } else {
            btnTahsilatMakbuzu.setVisibility(View.GONE);
        }

        btnTahsilatMakbuzu.setTypeface(mActivity.semiboldTypeface);
        btnTahsilatMakbuzu.setOnClickListener(new InvoiceConfirmClickListener(this, d));

        Button btnShowAsPdf = (Button) d.findViewById(R.id.btnShowAsPdf);
        btnShowAsPdf.setTypeface(mActivity.semiboldTypeface);
        btnShowAsPdf.setOnClickListener(new InvoicePdfDownloadClickListener(this, d));

        Button btnClose = (Button) d.findViewById(R.id.btnClose);
        btnClose.setTypeface(mActivity.semiboldTypeface);
        btnClose.setOnClickListener(new DismissDialogClickListener(d));

        // The transparent window background replaces the default dialog background, so only the
        // custom layout is drawn.
        d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        d.show();
    }

    @Override
    public void onPause() {
        // Unregisters on pause and registers again on resume; both calls check isRegistered first,
        // because EventBus throws if the same subscriber registers twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Continue starts disabled and grey, and it stays that way until the field holds a valid
     * e-mail list. A click sends the receipt request and closes the dialog at once, without
     * waiting for the reply.
     */
    private void showReceiptEmailDialog() {
        final Dialog d = new Dialog(getActivity());
        d.setContentView(R.layout.custom_alert_dialog_tahsilat_makbuz);
        d.setCanceledOnTouchOutside(false);

        final EditText etMail = (EditText) d.findViewById(R.id.etMail);
        final Button btnContinue = (Button) d.findViewById(R.id.btnContinue);
        btnContinue.setEnabled(false);

        btnContinue.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_grey));
        etMail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-validates the whole field on every edit and switches the button's enabled
                // state, its drawable and the error label together, so the three never disagree.
                if (MobileAppUtils.isValidEmailList(etMail.getText().toString())) {
                    btnContinue.setEnabled(true);
                    d.findViewById(R.id.etMailError).setVisibility(View.GONE);
                    btnContinue.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_yellow_btn));
                } else {
                    btnContinue.setEnabled(false);
                    btnContinue.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_grey));
                    d.findViewById(R.id.etMailError).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnContinue.setTypeface(mActivity.semiboldTypeface);
        btnContinue.setText(context.getString(R.string.invoice_tahsilat_makbuzu_gonder));

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the address again at click time instead of relying only on the button's
                // enabled state.
                if (MobileAppUtils.isValidEmailList(etMail.getText().toString())) {
                    d.findViewById(R.id.etMailError).setVisibility(View.GONE);

                    ProgressCallback<ResponseModel<Boolean>> callbackk = new ProgressCallback<ResponseModel<Boolean>>(context) {
                        @Override
                        public boolean isActive() {
                            return true;
                        }

                        @Override
                        public void onResult(ResponseModel<Boolean> response) {
                            // The reply decides between two messages: the sent message when the
                            // result is true, and the not-sent message otherwise.
                            if (response.getResult()) {
                                DialogUtils.showMessage(context, context.getString(R.string.invoice_tahsilat_makbuzu_gonderildi), context.getString(R.string.action_close));
                            } else {
                                DialogUtils.showMessage(context, context.getString(R.string.invoice_tahsilat_makbuzu_gonderilemedi), context.getString(R.string.action_close));
                            }
                        }
                    };
                    callbackk.setMessageRes(R.string.invoice_tahsilat_makbuzu_gonderiliyor);
                    invoiceService.sendEmailForEReciept(accountNumber, documentNumber, etMail.getText().toString(), callbackk);
                    // The dialog closes right after the request is sent; the outcome arrives later
                    // through callbackk and is shown with the injected context.
                    d.dismiss();
                } else {
                    d.findViewById(R.id.etMailError).setVisibility(View.VISIBLE);
                }
            }
        });

        Button btnClose = (Button) d.findViewById(R.id.btnClose);
        btnClose.setTypeface(mActivity.semiboldTypeface);
        btnClose.setOnClickListener(new DismissClickListener(d));

        d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        d.show();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Navigates to MyAccountFragment; the cast expects the host activity to be a MainActivity.
        vBtnMyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity activity = (MainActivity) getActivity();
                activity.navigateTo(new MyAccountFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            }
        });
    }

    /**
     * Stores the result for onDownloadClicked and scans the charges into local amounts. It then
     * fills the views along one of two branches, chosen by the debt status, before filling the
     * fields common to both.
     */
    private void populateInvoiceDetails(TRInvoiceDetailResult invoiceDetails) {
        invoiceDetail = invoiceDetails;

        // Each amount stays 0 when its charge id is absent, so a missing charge is shown as a zero
        // amount.
        double totalBillAmount = 0;
        double usageAmount = 0;
        double systemUsageAmount = 0;
        double taxAmount = 0;
        double otherAmount = 0;
        double toBePaid = 0;
        double muhtelifMansupAmount = 0;
        double roundingAmount = 0;

        List<ChargesCollection> chargesCollection = invoiceDetails.getInvoiceServiceResult().getChargesCollection();
        // Ids are compared ignoring case. If an id repeats, the last entry wins for every amount
        // except rounding, which adds up across all the sub-charges it matches.
        for (ChargesCollection currentCharge : chargesCollection) {
            if (currentCharge.getId().equalsIgnoreCase("B1")) {
                usageAmount = currentCharge.getValue();
            }

            if (currentCharge.getId().equalsIgnoreCase("B2")) {
                systemUsageAmount = currentCharge.getValue();
            }

            if (currentCharge.getId().equalsIgnoreCase("B3")) {
                otherAmount = currentCharge.getValue();
            }
            if (currentCharge.getId().equalsIgnoreCase("B4")) {
                taxAmount = currentCharge.getValue();
            }

            if (currentCharge.getId().equalsIgnoreCase("C6")) {
                toBePaid = currentCharge.getValue();
            }

            // B5 supplies the bill total and carries sub-charges: B5A sets muhtelifMansupAmount,
            // and B5B and B5C add into rounding. For example, B5B at 0.03 and B5C at -0.01 give a
            // roundingAmount of 0.02.
            if (currentCharge.getId().equalsIgnoreCase("B5")) {
                totalBillAmount = currentCharge.getValue();
                List<SubCharge> subCharges = currentCharge.getSubCharges();
                for (SubCharge currentSubCharge : subCharges) {
                    if (currentSubCharge.getId().equalsIgnoreCase("B5C") || currentSubCharge.getId().equalsIgnoreCase("B5B")) {
                        roundingAmount += currentSubCharge.getValue();
                    }
                    if (currentSubCharge.getId().equalsIgnoreCase("B5A")) {
                        muhtelifMansupAmount = currentSubCharge.getValue();
                    }
                }
            }
        }

        // The DamgaVergisi rows are hidden on both branches; the muhtelif rows are hidden here and
        // shown again only for unpaid invoices.
        vInvoicePricesDamgaVergisi.setVisibility(View.GONE);
        vInvoicePricesDamgaVergisiValue.setVisibility(View.GONE);
        vInvoicePricesMuhtelifMansup.setVisibility(View.GONE);
        vInvoicePricesMuhtelifMansupValue.setVisibility(View.GONE);

        // Paid branch: the large amount shows the B5 total and the payment date is filled in,
        // while the pay button, the total price, the small amount and the rounding rows are
        // hidden.
        if (invoiceDetails.getDebtItem().getStatus().equalsIgnoreCase("Paid")) {
            vBtnPay.setVisibility(View.GONE);

            vInvoicePricesTotalPrice.setVisibility(View.GONE);
            vInvoicePricesTotalPriceValue.setVisibility(View.GONE);

            // Reformats the payment date from the API pattern to the display pattern; when parsing
            // fails, the raw text is shown as it came.
            try {
                Date date = apiDateFormat.parse(invoiceDetails.getDebtItem().getPaymentDate());
                String formattedDate = displayDateFormat.format(date);
                vInvoicePaymentDayValue.setText(formattedDate);
            } catch (ParseException e) {
                vInvoicePaymentDayValue.setText(invoiceDetails.getDebtItem().getPaymentDate());
                e.printStackTrace();
            }


            String formattedAmount = MobileAppUtils.formatAmount(totalBillAmount);
            // Splits the formatted total at its comma into a whole part and a fractional part; for
            // example, "125,40" shows "125" and ",40". This needs the formatted text to contain a
            // comma for splitted[1] to exist.
            String[] splitted = formattedAmount.split(",");
            vInvoiceAmountBase.setText(splitted[0]);
            vInvoiceAmountFractional.setText("," + splitted[1]);


            llInvoiceDetailSmallContainer.setVisibility(View.GONE);
            vInvoicePricesRoundingValue.setVisibility(View.GONE);
            vInvoicePricesRounding.setVisibility(View.GONE);
        } else {
            // Unpaid branch: the large amount shows C6 (toBePaid) and the small amount shows the
            // B5 total; the payment date is hidden and the muhtelif rows are shown.
            vInvoiceAmountText.setText(R.string.invoice_detail_amount_tobe_paid);
            vInvoicePaymentDayValue.setVisibility(View.GONE);
            vInvoicePaymentDay.setVisibility(View.GONE);
            vInvoicePricesMuhtelifMansup.setVisibility(View.VISIBLE);
            vInvoicePricesMuhtelifMansupValue.setVisibility(View.VISIBLE);

            vInvoicePricesMuhtelifMansupValue.setText(MobileAppUtils.formatAmount(muhtelifMansupAmount) + " TL");

            String formattedAmount = MobileAppUtils.formatAmount(toBePaid);
            String[] splitted = formattedAmount.split(",");
            vInvoiceAmountBase.setText(splitted[0]);
            vInvoiceAmountFractional.setText("," + splitted[1]);
            // The total price row reuses the same formatted C6 text, followed by " TL".
            vInvoicePricesTotalPriceValue.setText(String.format(turkishLocale, "%s TL", formattedAmount));

            // The pay button gets a listener only on this branch, with the invoice's own account
            // (also when the list of all accounts, "-1", opened it). On the paid branch it is hidden
            // instead.
            vBtnPay.setOnClickListener(new InvoiceOpenFragmentClickListener(this, invoiceDetails.getContractAccountNumber()));

            tvInvoiceAmountSmall.setText(MobileAppUtils.formatAmount(totalBillAmount)+" TL");
        }

        // These values come straight from the service result as strings and are shown without
        // reformatting.
        vInvoicePeriodValue.setText(invoiceDetails.getInvoiceServiceResult().getGeneralInformation().getInvoicePeriod());
        vInvoiceDayValue.setText(invoiceDetails.getInvoiceServiceResult().getInvoice().getInvoiceDate());
        vInvoicePeriodValue.setText(invoiceDetails.getInvoiceServiceResult().getGeneralInformation().getInvoicePeriod());
        vInvoiceSerialNumberValue.setText(invoiceDetails.getInvoiceServiceResult().getInvoice().getInvoiceNumber());
        vInvoiceFirstReadDateValue.setText(invoiceDetails.getInvoiceServiceResult().getInvoice().getFirstReadinDate());
        vInvoiceLastReadDateValue.setText(invoiceDetails.getInvoiceServiceResult().getInvoice().getLastReadingDate());
        vInvoiceLastPaymentDayValue.setText(invoiceDetails.getInvoiceServiceResult().getInvoice().getDueDate());

        List<UsageItem> usageCollection = invoiceDetails.getInvoiceServiceResult().getUsageCollection();
        // Only the first usage item is shown, and an empty list blanks all three consumption
        // fields. The monthly total arrives as a string and goes through parseDoubleSafe, while
        // the two daily averages go to formatAmount directly.
        if (usageCollection.size() > 0) {
            UsageItem firstUsageItem = usageCollection.get(0);
            vInvoiceTotalCunsumptionValue.setText(MobileAppUtils.formatAmount(MobileAppUtils.parseDoubleSafe(firstUsageItem.getValueOfThisMonth())) + " kWh");
            vInvoiceDailyAvarageCunsumptionValue.setText(MobileAppUtils.formatAmount(firstUsageItem.getValueOfConsumptionThisMonth()) + " kWh");
            vInvoicePastPeriodDailyAvarageCunsumptionValue.setText(MobileAppUtils.formatAmount(firstUsageItem.getValueOfConsumptionLastMonth()) + " kWh");
        } else {
            vInvoiceTotalCunsumptionValue.setText("");
            vInvoiceDailyAvarageCunsumptionValue.setText("");
            vInvoicePastPeriodDailyAvarageCunsumptionValue.setText("");
        }

        // The invoice counts as REGULE if any reading item's usage text equals "REGULE" exactly;
        // unlike the charge ids, this comparison is case-sensitive.
        boolean isReguleInvoice = false;
        List<InvoiceCollectionItem> readingCollection = invoiceDetails.getInvoiceServiceResult().getReadingCollection();
        for (InvoiceCollectionItem invoiceCollectionItem : readingCollection) {
            if (invoiceCollectionItem.getUsageText().equals("REGULE")) {
                isReguleInvoice = true;
                break;
            }
        }

        if (!isReguleInvoice) {
            vInvoicePricesConsumptionValue.setText(MobileAppUtils.formatAmount(usageAmount) + " TL");
            vInvoicePricesSystemUsageValue.setText(MobileAppUtils.formatAmount(systemUsageAmount) + " TL");
        } else {
            // Regulated invoices show consumption and system usage as one amount
            vInvoicePricesSystemUsage.setVisibility(View.GONE);
            vInvoicePricesSystemUsageValue.setVisibility(View.GONE);
            // With B1 at 100 and B2 at 20, the consumption row shows the formatted 120 followed by
            // TL.
            vInvoicePricesConsumptionValue.setText(MobileAppUtils.formatAmount(usageAmount + systemUsageAmount) + "TL");
        }
        // The tax, other, bill total and rounding values are filled on both branches; on a paid
        // invoice the rounding text is still set even though its row is hidden.
        vInvoicePricesTaxesValue.setText(MobileAppUtils.formatAmount(taxAmount) + " TL");

        tvInvoiceOtherValue.setText(MobileAppUtils.formatAmount(otherAmount)+" TL");

        vInvoicePricesBillAmountValue.setText(MobileAppUtils.formatAmount(totalBillAmount) + " TL");
        vInvoicePricesRoundingValue.setText(MobileAppUtils.formatAmount(roundingAmount) + " TL");
    }
}
