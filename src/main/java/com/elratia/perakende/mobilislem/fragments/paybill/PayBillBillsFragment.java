/*
 * Shows an account's open bills in a list and starts payment for the bill the user picks. After
 * the activity is created, it logs an analytics event and requests the bills, using the AccountNo
 * argument or, when there are no arguments, the stored account number. messageHandler parses the
 * JSON reply, fills the list and sets the header count. A pick goes through
 * PayBillSelectionListener, which stores the bill and calls invoiceService.checkPaymentLimit with
 * paymentLimitCallback; a successful check opens PaymentTypesFragment with that bill.
 * onViewCreated runs before onActivityCreated, so the views and the injected service exist before
 * the reply or any pick arrives.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.adapters.PayBillsAdapter;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.PayBillListModel;
import com.elratia.perakende.mobilislem.model.PaymentLimit;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.rest.services.InvoiceService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.vo.PayBillVo;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;

import javax.inject.Inject;

import app.migration.ApiRequests;
import app.network.RequestCallback;
import app.prefs.AppDataStore;
import network.ResponseCallback;
import network.ServiceRequestTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayBillBillsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Cached in onActivityCreated and used as the context for the request task and for the error
     * dialogs in messageHandler.
     */
    private FragmentActivity activity;
    private MyTextView unpaidBillsText;
    private ListView listView;
    /**
     * Built from the openItemList array of each successful reply; every reply replaces it rather
     * than merging.
     */
    private ArrayList<PayBillVo> payBillList;
    private PayBillsAdapter adapter;
    /**
     * Filled by injection in onViewCreated. PayBillSelectionListener reads this field directly to
     * run the limit check.
     */
    @Inject
    InvoiceService invoiceService;
    private AppDataStore userPreferences;
    /**
     * Written by PayBillSelectionListener before each limit check and read when the check
     * succeeds; it always holds the most recent pick, including null.
     */
    private PayBillVo selectedBill;
    /**
     * Created lazily by the first limit check and reused for every later one.
     */
    private ProgressDialog progressDialog = null;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        this.activity= getActivity();
        ((MyApplication) getActivity().getApplication()).getTracker()
                .send(new HitBuilders.EventBuilder().setAction("Fatura \u00d6deme Sayfas\u0131na Gelindi").setCategory("Fatura \u00d6deme T\u0131klanmas\u0131").build());
        userPreferences = new AppDataStore(getActivity());
        // The stored account number is read only when there is no argument bundle at all; a bundle
        // without AccountNo gives null here.
        String param = "";
        if (getArguments() != null) {
            param = getArguments().getString("AccountNo");
        } else {
            param = userPreferences.getAccountNumber();
        }
        // The reply is delivered to messageHandler, which needs listView and unpaidBillsText that
        // onViewCreated has already set.
        ServiceRequestTask serviceRequestTask = new ServiceRequestTask(activity, messageHandler, true);
        serviceRequestTask.execute(ApiRequests.buildApiUrl(activity,"payment/CreditCard?accountNumber=" + param));
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_bill_bills, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);
        // The header is inflated without a parent and added to the list before messageHandler sets
        // any adapter.
        View header = getActivity().getLayoutInflater().inflate(R.layout.layout_pay_bill_bills_header, null);
        unpaidBillsText = (MyTextView) header.findViewById(R.id.txtHeader);
        listView = (ListView) view.findViewById(R.id.myList);
        listView.addHeaderView(header);
    }

    ResponseCallback messageHandler = new ResponseCallback() {
        @Override
        public void onResponse(Message message) {
            try {
                // An empty reply is ignored. Any JSON or other exception in this block is only
                // printed, leaving the list and header as they were.
                if (message.obj.toString().length() > 0) {
                    JSONObject jsonRoot = new JSONObject(message.obj.toString());
                    // optString turns a numeric statusCode into text and a missing one into an
                    // empty string, so both 200 and "200" match here.
                    if (jsonRoot.optString("statusCode").equals("200")) {
                        JSONObject jsonObject = jsonRoot.getJSONObject("result");
                        JSONArray openItemList = jsonObject.getJSONArray("openItemList");

                        PayBillListModel model = new PayBillListModel();
                        payBillList = model.GetPayBillInfo(openItemList);
                        adapter = new PayBillsAdapter(getActivity(), payBillList);
                        // A new selection listener is attached with every adapter, so picks always
                        // reach this fragment's limit check.
                        adapter.setListener(new PayBillSelectionListener(PayBillBillsFragment.this));
                        listView.setAdapter(adapter);

                        // Items whose isWaitingToSaveSap() is true still appear in the list but
                        // are left out of the count. For example, three items with one such item
                        // give 2.
                        int billNumber = 0;
                        for (PayBillVo item: payBillList) {
                            if (!item.isWaitingToSaveSap()) {
                                billNumber++;
                            }
                        }
                        String unpaidBillsMessage;
                        if (billNumber == 0) {
                            unpaidBillsText.setText(getString(R.string.no_unpaid_bills_text));
                        } else {
                            unpaidBillsMessage = getString(R.string.unpaid_bills_text);
                            // The %1$s placeholder is replaced as literal text instead of through
                            // String.format, so any other format specifiers in the resource stay
                            // in the output as written.
                            unpaidBillsMessage = unpaidBillsMessage.replace("%1$s", String.valueOf(billNumber));
                            unpaidBillsText.setText(unpaidBillsMessage);
                        }
                    } else {
                        DialogUtils.showMessage(activity, jsonRoot.optString("errorMessage"), getString(R.string.action_ok));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles the reply to checkPaymentLimit and drives the shared progress dialog. isActive
     * reports whether the fragment is still added.
     */
    private RequestCallback<ResponseModel<PaymentLimit>> paymentLimitCallback
            = new RequestCallback<ResponseModel<PaymentLimit>>() {

        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onRequestStart() {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
            }
            progressDialog.setMessage(getContext().getString(R.string.loading_str));
            progressDialog.show();
        }

        @Override
        public void onRequestFinish() {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onResult(ResponseModel<PaymentLimit> responseModel) {
            // A null result shows the response's error message, while a non-null result whose
            // getSuccess is false shows the limit's own message.
            if (responseModel.getResult() != null) {
                try {
                    PaymentLimit paymentLimit = responseModel.getResult();
                    if (paymentLimit.getSuccess()) {
                        // When no bill is stored, a successful check does nothing. Otherwise the
                        // bill goes to PaymentTypesFragment as the serializable infoModel
                        // argument.
                        if (selectedBill!=null){
                            Fragment selectedFragment = new PaymentTypesFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("infoModel", selectedBill);
                            selectedFragment.setArguments(bundle);
                            ((MainActivity) requireContext()).navigateTo(selectedFragment,
                                    "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                        }
                    } else {
                        DialogUtils.showMessage(getContext(), paymentLimit.getErrorMessage(), getResources().getString(R.string.action_ok));
                    }
                } catch (Exception e) {
                    // Any exception here, including a context that is not a MainActivity, is shown
                    // with the exception message appended.
                    e.printStackTrace();
                    DialogUtils.showMessage(getContext(),
                            getResources().getString(R.string.unexpected_error) + " " + e.getMessage(), getResources().getString(R.string.action_ok));
                }
            } else {
                DialogUtils.showMessage(getContext(), responseModel.getErrorMessage(), getResources().getString(R.string.action_ok));
            }
        }

        @Override
        public void onErrorResult(ResponseModel<PaymentLimit> responseModel) {
            // Every error result gets the same generic message, whatever the response holds.
            DialogUtils.showMessage(getContext(), getResources().getString(R.string.unexpected_error), getResources().getString(R.string.action_ok));
        }

        @Override
        public void onError(Throwable e) {
            // Only the dialog is dismissed; a thrown error produces no message.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    };

    /**
     * These static accessors let PayBillSelectionListener reach the private selection and
     * callback.
     */
    static void setSelectedBill(PayBillBillsFragment fragment, PayBillVo selectedBill) {
        fragment.selectedBill = selectedBill;
    }

    static PayBillVo getSelectedBill(PayBillBillsFragment fragment) {
        return fragment.selectedBill;
    }

    static RequestCallback getPaymentLimitCallback(PayBillBillsFragment fragment) {
        return fragment.paymentLimitCallback;
    }


}
