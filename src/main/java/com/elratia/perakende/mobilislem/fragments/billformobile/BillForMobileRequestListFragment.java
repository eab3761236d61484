/*
 * Shows the user's requests as a paged list. requestPage asks BillForMobileService for one page,
 * and requestCallback appends the results to the requests list, refreshes the adapter and updates
 * hasMore and loading. A RequestListScrollListener gets the fragment and layout manager on each
 * view creation. The requests list is a field, so it survives view recreation, and a rebuilt view
 * reuses it instead of reloading. The button navigates to the approvements screen.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.RequestCallback;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.adapters.BillForMobileRequestAdapter;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.rest.services.BillForMobileService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class BillForMobileRequestListFragment extends BaseFragment implements  View.OnClickListener{

    @BindView(R.id.rvInstallations)
    RecyclerView rvInstallations;

    @BindView(R.id.sayac_oku)
    Button sayac_oku;

    @BindView(R.id.layoutNoData)
    ConstraintLayout noData;

    @BindView(R.id.layoutProgress)
    ConstraintLayout progress;


    /**
     * Null means no page has been requested yet, while an empty list means loading happened and
     * returned nothing.
     */
    ArrayList requests;
    private BillForMobileRequestAdapter adapter;

    /**
     * Page numbering starts at 1, so the first request sends "1".
     */
    int page = 1;
    /**
     * Set by requestPage and cleared only after a successful result.
     */
    boolean loading = false;
    boolean hasMore = true;

    @Inject
    BillForMobileService billForMobileService;

    @Inject
    Context context;

    public BillForMobileRequestListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_for_mobile_request_list, container, false);
        // Binding must come before setLayoutManager, which uses the bound rvInstallations, and
        // injection must come before onViewCreated calls requestPage.
        ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);

        rvInstallations.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MyApplication myApplication = (MyApplication) mActivity.getApplication();
        sayac_oku.setOnClickListener(this);

        // On the first view creation the list is created and page 1 is fetched; when the view is
        // rebuilt the kept list is shown as is, with only the no-data view restored if it is
        // empty.
        if (requests == null){
            requests = new ArrayList<>();
            requestPage(page);
        }
        else{
            if (requests.size() == 0){
                noData.setVisibility(View.VISIBLE);
            }
        }

        // A new adapter is built over the same list each time the view is created.
        adapter = new BillForMobileRequestAdapter(getContext(),requests);
        rvInstallations.setAdapter(adapter);
        final LinearLayoutManager layoutManager = (LinearLayoutManager)rvInstallations.getLayoutManager();
        rvInstallations.addOnScrollListener(new RequestListScrollListener(this,layoutManager));
    }

    void requestPage(int page){
        loading = true;
        // The page number travels as a string, so page 3 is sent as "3".
        billForMobileService.orderList( String.valueOf(page),requestCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.sayac_oku:
                mActivity.navigateTo(new BillForMobileApprovementsFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                break;
        }
    }

    private RequestCallback requestCallback = new RequestCallback() {
        @Override
        public boolean isActive() { return isAdded(); }

        @Override
        public void onRequestStart() {
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRequestFinish() {
            progress.setVisibility(View.GONE);
        }

        @Override
        public void onResult(Object o) {
            ResponseModel responseModel = (ResponseModel) o;
            noData.setVisibility(View.GONE);
            // The result is appended, not substituted, so earlier pages stay in the list; a null
            // result would throw here.
            requests.addAll((Collection) responseModel.getResult());
            adapter.notifyDataSetChanged();
            // A page with fewer than 4 items is the last one
            if (((List) responseModel.getResult()).size() < 4) {
                hasMore = false;
            } else {
                hasMore = true;
            }
            loading = false;
        }

        @Override
        public void onError(Throwable t) {
            // Only the overlay is hidden, and the loaded items and flags are left as they were.
            progress.setVisibility(View.GONE);
        }

        @Override
        public void onErrorResult(Object error) {
            ResponseModel responseModel = (ResponseModel) error;
            noData.setVisibility(View.GONE);


            // The no-data view appears only when nothing has been loaded, so items from earlier
            // pages stay visible after a later error.
            if (requests.size() == 0){
                noData.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
            // A 404 is taken as the end of the pages.
            if (responseModel.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                hasMore = false;
            }
        }
    };
}
