/*
 * Shows a user's past invoices for one account, chosen from a spinner. Accounts come from the
 * cached AppDataStore result when there is one, otherwise from AccountService. applyAccounts puts
 * a placeholder first, fills the spinner and preselects the stored account, and each selection
 * runs loadPastInvoices, which asks InvoiceService for the debt list through the shared
 * invoiceRequest callback. That callback switches between the list, loading and info views and
 * then installs a PastInvoicesListAdapter, whose rows format dates, show paid or unpaid state, and
 * open InvoiceDetailFragment or a message when tapped. onCreateView must run before
 * onActivityCreated, because applyAccounts writes into accountSpinner.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.DeptItem;
import com.elratia.perakende.mobilislem.nmodel.PastInvoicesResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.TRAccountAndContract;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.InvoiceService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import app.adapters.SpinnerAdapter;
import app.network.ProgressCallback;
import app.network.RequestCallback;
import app.prefs.AppDataStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class PastInvoicesFragment extends BaseFragment implements PaymentCallback {
    @Inject
    InvoiceService invoiceService;
    @Inject
    AccountService accountService;
    /**
     * accountCache supplies both the cached account list and the stored account number used to
     * preselect the spinner.
     */
    @Inject
    AppDataStore accountCache;
    private Spinner accountSpinner;
    public static final int DEFAULT_VALUE = 0;

    public static final Locale TURKISH = new Locale("tr");
    private ListView listView;
    /**
     * Holds the callback of the account request started in onActivityCreated; it is created only
     * when no cached accounts exist.
     */
    private ProgressCallback<ResponseModel<AccountResultModel>>  accountRequest;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);

        // The injection call just above fills invoiceService, accountService and accountCache, so
        // these fields are usable only from this point on.
        ResponseModel<AccountResultModel> cachedAccounts = accountCache.getAccountResult();

        // Without a cached result the accounts are fetched, and applyAccounts runs later from
        // onResult; with a cached result the spinner is filled at once.
        if(cachedAccounts == null) {
            accountRequest = new ProgressCallback<ResponseModel<AccountResultModel>>(getContext()){
                @Override
                public boolean isActive() {
                    // Ties the callback's active state to whether the fragment is still added.
                    return PastInvoicesFragment.this.isAdded();
                }

                @Override
                public void onResult(ResponseModel<AccountResultModel> result) {
                    // Passes the service's own list, into which applyAccounts inserts the
                    // placeholder.
                    applyAccounts(result.getResult().getAccountAndContractList());
                }
            };
            accountRequest.setMessageRes(R.string.past_invoice_getting_accounts);
            accountService.getMyAccount(accountRequest);
        } else {
            applyAccounts(cachedAccounts.getResult().getAccountAndContractList());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_past_invoices, container, false);
        listView = (ListView) fragment.findViewById(R.id.list);
        accountSpinner = (Spinner) fragment.findViewById(R.id.spinnerContractAccount);
        // The listener is in place before applyAccounts sets the adapter and selection in
        // onActivityCreated, so the first selection is not missed.
        accountSpinner.setOnItemSelectedListener(accountSelectionListener);
        return fragment;
    }

    /**
     * Every selection reloads invoices for the chosen account, including the selection made by
     * setSelection in applyAccounts.
     */
    private AdapterView.OnItemSelectedListener accountSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The cast holds because accountSpinner only ever receives an AccountSpinnerAdapter,
            // in applyAccounts.
            AccountSpinnerAdapter adapter = (AccountSpinnerAdapter) parent.getAdapter();
            TRAccountAndContract account = adapter.getItem(position);
            loadPastInvoices(account.getAccountNumber());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * One callback instance serves every invoice request, and each onResult replaces the list
     * adapter, so the response that arrives last is the one shown.
     */
    private RequestCallback<ResponseModel<PastInvoicesResultModel>> invoiceRequest = new RequestCallback<ResponseModel<PastInvoicesResultModel>>() {
        @Override
        public boolean isActive() {
            return PastInvoicesFragment.this.isAdded();
        }

        @Override
        public void onRequestStart() {
            // Because the list is hidden at the start, after an error it stays hidden and only the
            // info view shows.
            listView.setVisibility(View.GONE);
            setLoadingVisible(true);
        }

        @Override
        public void onRequestFinish() {
            // Only the loading indicator is reset here; the result and error handlers set the list
            // and info visibility.
            setLoadingVisible(false);
        }

        @Override
        public void onError(Throwable error) {
            // onError gets a Throwable and onErrorResult gets a response model, but both end in
            // the same info view and a retry listener built on this fragment.
            setInfoVisible(true);
            setRetryListener(new PastInvoiceAccountClickListener(PastInvoicesFragment.this));
        }

        @Override
        public void onErrorResult(ResponseModel<PastInvoicesResultModel> result) {
            setInfoVisible(true);
            setRetryListener(new PastInvoiceAccountClickListener(PastInvoicesFragment.this));
        }

        @Override
        public void onResult(ResponseModel<PastInvoicesResultModel> result) {
            // Shows the list that onRequestStart hid and swaps in an adapter built over the new
            // debt items.
            listView.setVisibility(View.VISIBLE);
            List<DeptItem> items = result.getResult().getDebtList().getItems();
            listView.setAdapter(new PastInvoicesListAdapter(items, PastInvoicesFragment.this.getContext(), PastInvoicesFragment.this));
        }
    };

    /**
     * When isEmptyOrNullText reports the number as empty, no service call is made, so no loading
     * state appears either.
     */
    private void loadPastInvoices(String accountNumber)
    {
        if(!MobileAppUtils.isEmptyOrNullText(accountNumber)){
            invoiceService.getPastInvoices(accountNumber, invoiceRequest);
        }
    }

    /**
     * Changes the given list in place: the placeholder goes in at index 0, every real account
     * moves down one place, and spinner positions match list indices.
     */
    private void applyAccounts(ArrayList<TRAccountAndContract> accountList)
    {
        // Placeholder entry shown at the top of the account list
        TRAccountAndContract allAccounts = new TRAccountAndContract();
        allAccounts.setAccountTitle(getString(R.string.past_invoice_account_number));
        allAccounts.setAccountNumber("-1");
        accountList.add(0, allAccounts);

        AccountSpinnerAdapter adapter = new AccountSpinnerAdapter(getContext(), accountList);
        accountSpinner.setAdapter(adapter);

        // Preselects the stored account by a case-insensitive match. The loop does not stop at a
        // hit, so if several accounts match, the last one wins. A null stored number matches
        // nothing, which leaves the spinner on its default first item, the placeholder.
        String currentAccount = accountCache.getAccountNumber();
        for(int i = 0; i < accountList.size(); i++) {
            if(accountList.get(i).getAccountNumber().equalsIgnoreCase(currentAccount)) {
                accountSpinner.setSelection(i);
            }
        }
    }

    /**
     * Package-level static entry points let other classes in this package reload invoices or read
     * the spinner without access to the private members.
     */
    static void loadPastInvoices(PastInvoicesFragment fragment, String accountNumber) {
        fragment.loadPastInvoices(accountNumber);
    }

    static Spinner getAccountSpinner(PastInvoicesFragment fragment) {
        return fragment.accountSpinner;
    }

    /**
     * Spinner entries show each account's title; for the placeholder that is the string resource
     * set in applyAccounts.
     */
    final class AccountSpinnerAdapter extends SpinnerAdapter<TRAccountAndContract> {
        public AccountSpinnerAdapter(Context context, List<TRAccountAndContract> items) {
            super(context, items);
        }

        @Override
        protected String getItemText(int position) {
            return getItem(position).getAccountTitle();
        }
    }

    /**
     * A non-static inner class, so row click handlers can read the fragment's accountSpinner and
     * activity directly.
     */
    final class PastInvoicesListAdapter extends BaseAdapter {
        private final LayoutInflater inflater;

        /**
         * Caches the four text views of a row so recycled rows skip the id lookups;
         * ButterKnife.bind resolves the matching generated _ViewBinding class.
         */
        class ViewHolder {
            @BindView(R.id.invoice_date)
            MyTextView mInvoiceDate;
            @BindView(R.id.due_date)
            MyTextView mDueDate;
            @BindView(R.id.payment_status)
            MyTextView mPaymentStatus;
            @BindView(R.id.invoice_amount)
            MyTextView mInvoiceAmount;

            public ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }

        private List<DeptItem> items;
        /**
         * Typed as PaymentCallback, but cast back to PastInvoicesFragment when a row's message
         * dialog needs a Context.
         */
        private PaymentCallback fragment;
        private final Context context;
        /**
         * isoDateFormat parses the service's year-month-day text and displayDateFormat writes it
         * back as day.month.year; this adapter owns both, and only getView uses them, on the UI
         * thread.
         */
        private final SimpleDateFormat isoDateFormat;
        private final SimpleDateFormat displayDateFormat;

        public PastInvoicesListAdapter(List<DeptItem> items, Context context, PastInvoicesFragment fragment) {
            this.items = items;
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.fragment = fragment;
            isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            displayDateFormat = new SimpleDateFormat("dd.MM.yyyy");
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DeptItem item = items.get(position);
            ViewHolder holder;

            // A fresh row is inflated and given a holder stored as its tag, while a recycled row
            // reuses that holder. Every field below is therefore set on both the paid and the
            // unpaid path, so no stale text stays on the row.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_past_invoice, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A date that does not parse as yyyy-MM-dd is shown as received instead of failing the
            // row.
            try
            {
                Date invoiceDocDate = isoDateFormat.parse(item.getInvoiceDocDate());
                holder.mInvoiceDate.setText(displayDateFormat.format(invoiceDocDate));
            }
            catch (ParseException ex)
            {
                holder.mInvoiceDate.setText(item.getInvoiceDocDate());
            }

            // The check ignores case, so any capitalisation of Paid counts as paid; every other
            // status text is shown as unpaid.
            if(item.getStatus().equalsIgnoreCase("Paid")) {
                try
                {
                    Date dueDate = isoDateFormat.parse(item.getInvoiceDueDate());
                    holder.mDueDate.setText(displayDateFormat.format(dueDate));
                }
                catch (ParseException ex)
                {
                    holder.mDueDate.setText(item.getPaymentDate());
                }

                // Paid rows show the payment channel in the faded colour and the paid amount.
                holder.mPaymentStatus.setText(item.getPaymentchannel());
                holder.mPaymentStatus.setTextColor(context.getResources().getColor(R.color.color_fading_text));
                holder.mInvoiceAmount.setText(MobileAppUtils.formatAmount(item.getPaidAmount().doubleValue()));

            }
            else
            {
                try
                {
                    Date dueDate = isoDateFormat.parse(item.getInvoiceDueDate());
                    holder.mDueDate.setText(displayDateFormat.format(dueDate));
                }
                catch (ParseException ex)
                {
                    holder.mDueDate.setText(item.getInvoiceDueDate());
                }

                // Unpaid rows show the not-paid text in red and the outstanding debt amount. The
                // text colour is set in both branches because a recycled view may come from the
                // other kind of row.
                holder.mPaymentStatus.setTextColor(context.getResources().getColor(R.color.color_red));
                holder.mPaymentStatus.setText(context.getResources().getString(R.string.past_invoice_not_paid));
                holder.mInvoiceAmount.setText(MobileAppUtils.formatAmount(item.getDebtAmount().doubleValue()));
            }

            // A new listener is set on every bind and replaces the previous item's listener, so
            // the captured final item is always the row's current one.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The account comes from the spinner's selection at click time, not from the
                    // account the list was loaded for.
                    AccountSpinnerAdapter adapter = (AccountSpinnerAdapter) accountSpinner.getAdapter();
                    String accountNumber = adapter.getItem(accountSpinner.getSelectedItemPosition()).getAccountNumber();

                    // The detail view opens only when both the document number and the account
                    // number are present; otherwise a dialog names the item's debt type in
                    // lowercase.
                    if(!MobileAppUtils.isEmptyOrNullText(item.getObpelDocumentNumber()) && !MobileAppUtils.isEmptyOrNullText(accountNumber)) {
                        MainActivity activity = (MainActivity) PastInvoicesFragment.this.getActivity();
                        String documentNumber = item.getObpelDocumentNumber();
                        Fragment detailFragment = new InvoiceDetailFragment();
                        Bundle args = new Bundle();
                        // InvoiceDetailFragment receives the document number and the account
                        // number under these two keys.
                        args.putString("OPBEL_DOCUMENT_NUMBER", documentNumber == null ? "" : documentNumber);
                        args.putString("ACCOUNT_NUMBER", accountNumber);
                        detailFragment.setArguments(args);
                        activity.navigateTo(detailFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                    } else {
                        DialogUtils.showMessage(((PastInvoicesFragment) fragment).getContext(), "Bu bir " + item.getDebtType().toLowerCase() + " ödemesidir.", "Tamam");
                    }

                }
            });

            return convertView;
        }
    }
}
