/*
 * Lists the customer's own outage reports. The view is first shown with an empty adapter. Once the
 * activity exists, the fragment injects its dependencies and asks the service for the reports. The
 * single myOutagesCallback drives the loading, retry and info states from BaseFragment and
 * replaces the adapter with the results sorted newest first. Errors show a retry control whose
 * RetryClickListener calls loadMyOutages, which repeats the same request.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.adapters.OutageMyReportsListAdapter;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.InquiryDetailViewModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.rest.services.CustomerOperationsService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MyOutagesFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    @Inject
    Context context;
    @Inject
    CustomerOperationsService customerOperationsService;
    private StickyListHeadersListView listView;

    /**
     * Static entry used by RetryClickListener; it reuses the fragment's one callback, so a retry
     * goes through the same loading and result handling as the first load.
     */
    static void loadMyOutages(MyOutagesFragment fragment) {
        fragment.customerOperationsService.getMyOutages(fragment.myOutagesCallback);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_outages_my_reports, container, false);
        return parent;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).getAppComponent().inject(this);
        customerOperationsService.getMyOutages(myOutagesCallback);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (StickyListHeadersListView) view.findViewById(R.id.myList);
        // An empty adapter is set first so the list is usable before any result arrives;
        // onViewCreated runs before onActivityCreated, so listView is set by the time the callback
        // first touches it.
        OutageMyReportsListAdapter adapter = new OutageMyReportsListAdapter(getActivity(), new ArrayList<InquiryDetailViewModel>());
        listView.setAdapter(adapter);
    }

    /**
     * Created along with the fragment and reused for every request; as a raw RequestCallback,
     * results arrive as Object and are cast.
     */
    private RequestCallback<ResponseModel<List<InquiryDetailViewModel>>> myOutagesCallback = new RequestCallback() {
        @Override
        public void onErrorResult(Object o) {
            ResponseModel<List<InquiryDetailViewModel>> e = (ResponseModel<List<InquiryDetailViewModel>>) o;
            setLoadingVisible(false);
            setRetryVisible(true);
            setRetryListener(new RetryClickListener(MyOutagesFragment.this));
        }

        @Override
        public boolean isActive() {
            // The callback counts as active only while the fragment is added to its activity.
            return isAdded();
        }

        @Override
        public void onRequestStart() {
            setRetryVisible(false);
            setLoadingVisible(true);
            // The list stays hidden from here until a non-empty result makes it visible again.
            listView.setVisibility(View.GONE);
        }

        @Override
        public void onRequestFinish() {
            setLoadingVisible(false);
        }

        @Override
        public void onError(Throwable t) {
            setLoadingVisible(false);
            setRetryVisible(true);
            setRetryListener(new RetryClickListener(MyOutagesFragment.this));
        }

        @Override
        public void onResult(Object o) {
            ResponseModel<List<InquiryDetailViewModel>> response = (ResponseModel<List<InquiryDetailViewModel>>) o;
            setLoadingVisible(false);
            List<InquiryDetailViewModel> _result = response.getResult();
            // An empty result leaves the list hidden and instead shows the no-outages text, with
            // the retry listener cleared.
            if (_result.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                // Sorted in place with RequestDateComparator, latest request first, and then a new
                // adapter is built over that same list.
                Collections.sort(_result, new RequestDateComparator());
                // Uses the injected context, while the empty adapter in onViewCreated was built
                // with getActivity().
                OutageMyReportsListAdapter adapter = new OutageMyReportsListAdapter(context, _result);
                listView.setAdapter(adapter);
            } else {
                setRetryListener(null);
                setInfoText(getString(R.string.outages_no_my_outage));
                setRetryVisible(true);
            }
        }
    };
}
