/*
 * Loads the customer's account through AccountService and lists its account-and-contract entries
 * in a ListView. onViewCreated finds the views, then onActivityCreated injects dependencies and
 * starts the load with accountCallback, so layoutContainer and tariffList exist before any
 * callback runs. A successful result goes to showInstallations, which builds a ContractAdapter,
 * and either failure path goes to showLoadError.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.TRAccountAndContract;
import com.elratia.perakende.mobilislem.rest.services.AccountService;

import java.util.ArrayList;

import javax.inject.Inject;

import app.adapters.ContractAdapter;
import app.network.RequestCallback;

public class TariffInstallationsFragment extends BaseFragment implements View.OnClickListener {

    private ListView tariffList;
    /**
     * Last list handed to showInstallations; the same list also backs the ContractAdapter.
     */
    ArrayList<TRAccountAndContract> installations;

    @Inject
    AccountService accountService;

    private View layoutContainer;

    public final static int INITIAL_POSITION = 0;

    /**
     * Restarts the load with the same accountCallback, so the result again ends in
     * showInstallations or showLoadError.
     */
    static void reloadInstallations(TariffInstallationsFragment fragment) {
        fragment.accountService.getMyAccount(fragment.accountCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tariff_installations, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView txtHeader = view.findViewById(R.id.txtHeader);
        txtHeader.setTypeface(mActivity.semiboldTypeface);

        layoutContainer = view.findViewById(R.id.layout_container);

        tariffList = view.findViewById(R.id.myList);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection must come before accountService is used for the request on the next line.
        getMainActivity().getAppComponent().inject(this);
        accountService.getMyAccount(accountCallback);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Stores the list on the fragment and replaces the ListView adapter. The adapter's row
     * callback is a RecipeChangingDialogCallback that holds this fragment.
     */
    static void showInstallations(TariffInstallationsFragment fragment, ArrayList<TRAccountAndContract> installations) {
        fragment.installations = installations;
        final ContractAdapter adapter = new ContractAdapter(fragment.getActivity(), installations, new RecipeChangingDialogCallback(fragment));
        fragment.tariffList.setAdapter(adapter);
    }


    /**
     * On start it hides the list container and the retry control and shows loading. On success it
     * shows the container and the contract list from the result. Both failure paths use
     * showLoadError.
     */
    private RequestCallback<ResponseModel<AccountResultModel>> accountCallback = new RequestCallback<ResponseModel<AccountResultModel>>() {
        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onError(Throwable error) {
            showLoadError(TariffInstallationsFragment.this);
        }

        @Override
        public void onErrorResult(ResponseModel<AccountResultModel> error) {
            showLoadError(TariffInstallationsFragment.this);
        }

        @Override
        public void onRequestStart() {
            layoutContainer.setVisibility(View.GONE);
            setRetryVisible(false);
            setLoadingVisible(true);
        }

        @Override
        public void onRequestFinish() {
        }

        @Override
        public void onResult(ResponseModel<AccountResultModel> response) {
            setInfoVisible(false);
            layoutContainer.setVisibility(View.VISIBLE);
            showInstallations(TariffInstallationsFragment.this, response.getResult().getAccountAndContractList());
        }
    };

    /**
     * Shows retry, hides loading and the list, and wires retry to an
     * MyAccountRefreshListener for this fragment.
     */
    static void showLoadError(TariffInstallationsFragment fragment) {
        fragment.setRetryVisible(true);
        fragment.setLoadingVisible(false);
        fragment.layoutContainer.setVisibility(View.GONE);
        fragment.setRetryListener(new MyAccountRefreshListener(fragment));
    }

}
