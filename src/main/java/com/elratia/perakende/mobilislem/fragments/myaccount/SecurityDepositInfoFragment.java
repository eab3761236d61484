/*
 * Shows a fragment's security deposit (guaranty) information by chaining two requests. After
 * injection in onActivityCreated, the account is fetched through AccountService. The guaranty list
 * from that result supplies account ids for a POST to the contract IBAN endpoint. That response's
 * key/value pairs become location models, and the adapter is built from both lists plus the OK
 * button. Loading, retry and info views are toggled at each stage, and any failure installs a
 * retry that restarts from the account request.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.adapters.SecurityDepositAdapter;
import app.migration.ApiRequests;
import app.network.RequestCallback;
import app.prefs.AppDataStore;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.TRGuarantyInfo;
import com.elratia.perakende.mobilislem.nmodel.TRLocationModel;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;

import network.ResponseCallback;
import network.ServiceRequestTask;

import org.json.JSONObject;

public class SecurityDepositInfoFragment extends BaseFragment implements View.OnClickListener {

    private ListView listView;
    @Inject
    Context context;
    @Inject
    AccountService accountService;
    private ArrayList<TRGuarantyInfo> guarantyInfoList;
    private HashMap<String, String> accounts;
    private ArrayList<TRLocationModel> locationModels;
    private SecurityDepositAdapter adapter;
    private Button okButton;
    private View layoutContainer;

    /**
     * An empty response body changes no view state, so the loading indicator stays up. Only
     * statusCode "200" fills the list. Other codes show the info view and the server's
     * errorMessage in a dialog. A JSON parse failure or cast failure falls to the catch and shows
     * the retry state.
     */
    ResponseCallback contractIbanCallback = new ResponseCallback() {
        @Override
        public void onResponse(Message msg) {
            try {
                if (msg.obj.toString().length() > 0) {
                    JSONObject jsonResponse = new JSONObject(msg.obj.toString());
                    if (jsonResponse.optString("statusCode").equals("200")) {
                        // The stored account date is cleared only while the fragment still has a
                        // context; otherwise this step is skipped and the list is still built.
                        if(getContext() != null) {
                            AppDataStore AppDataStore = new AppDataStore(getContext());
                            AppDataStore.clearAccountValidDate();
                        }
                        // The result field holds a JSON object encoded as a string, so it is
                        // parsed a second time here.
                        final JSONObject resultObject = new JSONObject(jsonResponse.optString("result"));

                        // Rebuilt on each successful response, so a retry replaces the earlier
                        // entries instead of appending to them.
                        locationModels = new ArrayList<>();
                        Iterator keys = resultObject.keys();
                        while (keys.hasNext()) {
                            String currentKey = (String) keys.next();
                            // Every value in the result object must be a string; any other type
                            // makes the cast throw, which the catch below turns into the error
                            // state before the adapter is set.
                            String currentValue = (String) resultObject.get(currentKey);
                            TRLocationModel trLocationModel = new TRLocationModel();
                            trLocationModel.setValue(currentValue);
                            trLocationModel.setKey(currentKey);
                            locationModels.add(trLocationModel);
                        }
                        // guarantyInfoList was set by myAccountCallback.onResult, which is the
                        // only caller of the request that leads here.
                        adapter = new SecurityDepositAdapter(getActivity(), guarantyInfoList,locationModels,okButton);
                        listView.setAdapter(adapter);

                        setInfoVisible(false);
                        setLoadingVisible(false);
                        layoutContainer.setVisibility(View.VISIBLE);

                    } else {
                        setInfoVisible(true);
                        setLoadingVisible(false);
                        DialogUtils.showMessage(context, jsonResponse.optString("errorMessage"), getString(R.string.action_ok));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                showError();
            }
        }
    };

    private RequestCallback<ResponseModel<AccountResultModel>> myAccountCallback = new RequestCallback<ResponseModel<AccountResultModel>>() {
        @Override
        public boolean isActive() {
            return isAdded();
        }

        // Hides the content and retry views while the account request runs, so a retry starts from
        // a blank loading state.
        @Override
        public void onRequestStart() {
            layoutContainer.setVisibility(View.GONE);
            setRetryVisible(false);
            setLoadingVisible(true);

        }

        @Override
        public void onResult(ResponseModel<AccountResultModel> result) {
            // Stored before the second request because requestContractIban reads it for the
            // account ids and the IBAN callback later passes it to the adapter.
            guarantyInfoList = result.getResult().getGuarantyInfoList();
            requestContractIban();
        }

        @Override
        public void onErrorResult(ResponseModel<AccountResultModel> errorResult) {
            showError();
        }

        @Override
        public void onError(Throwable error) {
            showError();
        }

        @Override
        public void onRequestFinish() {
        }
    };

    /**
     * The map removes duplicate account values before the body is built. For example, accounts A,
     * B, A give the body ['A','B'], in HashMap iteration order. An empty list gives []. A null
     * account is written as 'null' through String.valueOf.
     */
    private void requestContractIban() {
        accounts = new HashMap<>();

        for (int i = 0; i < guarantyInfoList.size(); i++) {
            accounts.put(guarantyInfoList.get(i).getAccount(), guarantyInfoList.get(i).getAccount());
        }
        ServiceRequestTask task = new ServiceRequestTask(context, contractIbanCallback, 0);

        String accountIds = "[";
        for (Object accountId : accounts.keySet()) {
            accountIds += "'" + String.valueOf(accountId) + "',";
        }
        // The trailing comma is trimmed only when at least one id was appended; with no ids the
        // string is just "[" and stays untouched.
        accountIds = accountIds.length() > 1 ? accountIds.substring(0, accountIds.length() - 1) : accountIds;
        accountIds += "]";

        task.execute(ApiRequests.buildApiUrl(context, "CustomerOperation/contractiban"), "POST", accountIds);
    }

    /**
     * Hides the OK button on back and returns false, so this method does not report the press as
     * handled.
     */
    @Override
    public boolean handleBackPressed() {
        okButton.setVisibility(View.GONE);
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_security_deposit_info, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView headerView = view.findViewById(R.id.txtHeader);
        headerView.setTypeface(mActivity.semiboldTypeface);
        okButton = view.findViewById(R.id.btnOK);
        okButton.setOnClickListener(this);
        layoutContainer = view.findViewById(R.id.layout_container);
        listView = view.findViewById(R.id.myList);


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getMainActivity().getAppComponent().inject(this);
        accountService.getMyAccount(myAccountCallback);
    }

    /**
     * Issues the same account request as onActivityCreated for a given fragment, which must
     * already have been injected.
     */
    static void fetchMyAccount(SecurityDepositInfoFragment fragment) {
        fragment.accountService.getMyAccount(fragment.myAccountCallback);
    }

    /**
     * Shared failure path for both requests: it shows retry, hides loading and content, and
     * installs a listener that restarts the whole chain.
     */
    private void showError() {
        setRetryVisible(true);
        setLoadingVisible(false);
        layoutContainer.setVisibility(View.GONE);
        setRetryListener(new TariffRetryClickListener());
    }

    /**
     * Only btnOK is handled; it hides the soft keyboard and then the button itself.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOK:
                KeyboardUtils.hideKeyboard(getActivity());
                okButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Retries from the account request rather than the IBAN request, so the guaranty list and the
     * IBAN data are both fetched again.
     */
    private class TariffRetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            accountService.getMyAccount(myAccountCallback);
        }
    }
}
