/*
 * Screen that lists address-based outage report options and, when its list adapter asks, requests
 * the customer's address from the customer operations service. The fragment lifecycle runs
 * onViewCreated, which attaches the OutageReportAdapter to the ListView, before onActivityCreated,
 * which injects the service and builds the shared progress callback. The adapter calls back
 * through requestCustomerAdress, so that call relies on onActivityCreated having already run.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.GetCustomerAdress;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.CustomerOperationsService;

import javax.inject.Inject;

import app.adapters.OutageReportAdapter;
import app.network.ProgressCallback;

public class ReportOutageAdressFragment extends BaseFragment implements OutageReportAdapter.ReportListener {

    private ListView adressList;

    @Inject
    CustomerOperationsService customerOperationsService;

    /**
     * Built once in onActivityCreated and reused for every address request.
     */
    private ProgressCallback<ResponseModel<ResultModel<GetCustomerAdress>>> adressCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_outage_in_my_adress, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
        adressCallback = new CustomerAdressResultListener(this, getContext());
        adressCallback.setMessageRes(R.string.report_outage_in_my_adress_progress_text);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adressList = (ListView) view.findViewById(R.id.myList);
        // The fragment is passed as the adapter's ReportListener, which is how list actions reach
        // requestCustomerAdress.
        OutageReportAdapter adapter = new OutageReportAdapter(getActivity(), this);
        adressList.setAdapter(adapter);
    }

    @Override
    public void requestCustomerAdress() {
        // Uses the injected service and the prepared callback; both are null before
        // onActivityCreated.
        customerOperationsService.getCustomerAdress(adressCallback);
    }
}
