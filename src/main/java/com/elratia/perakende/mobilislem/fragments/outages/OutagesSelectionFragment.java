/*
 * Shows outages in a single-page ViewPager. The data comes from saved state, from a parcel passed
 * in the arguments, or from a network request whose callback stores the result and builds the
 * page. When the arguments carry city and county ids but no parcel, zone outages are requested for
 * those ids. With no arguments at all, the general outage list is requested. The pager adapter
 * reads the fragments array that setupViewPager fills, so no page exists until data is present.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.GetOutagesResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.OutagesService;

import app.network.RequestCallback;

import javax.inject.Inject;

public class OutagesSelectionFragment
extends BaseFragment {
    public static final int INITIAL_TAB = 0;
    @Inject
    OutagesService outagesService;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private Fragment[] fragments;
    private String cityId;
    private String countyId;
    private String city;
    private String county;
    private GetOutagesResponseModel outages;
    /**
     * The callback shows the loading view on start and hides it on finish, error or failure. A
     * successful result is stored and turned into the page. Both failure paths also show retry.
     */
    private RequestCallback<ResponseModel<ResultModel<GetOutagesResponseModel>>> outagesCallback = new RequestCallback<ResponseModel<ResultModel<GetOutagesResponseModel>>>(){

        @Override
        public void onRequestStart() {
            OutagesSelectionFragment.this.setLoadingVisible(true);
        }

        @Override
        public void onResult(ResponseModel<ResultModel<GetOutagesResponseModel>> response) {
            // The payload sits two levels deep: the response's result, then that result's object.
            OutagesSelectionFragment.setOutages(OutagesSelectionFragment.this, (GetOutagesResponseModel)((ResultModel)response.getResult()).getResultObject());
            OutagesSelectionFragment.showOutages(OutagesSelectionFragment.this);
        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<GetOutagesResponseModel>> errorResponse) {
            OutagesSelectionFragment.this.setLoadingVisible(false);
            OutagesSelectionFragment.this.setRetryVisible(true);
            // Retry always calls loadOutages, which uses getOutages without city or county ids,
            // whichever request first failed.
            OutagesSelectionFragment.this.setRetryListener(v -> OutagesSelectionFragment.loadOutages(OutagesSelectionFragment.this));
        }

        @Override
        public void onError(Throwable t) {
            OutagesSelectionFragment.this.setLoadingVisible(false);
            OutagesSelectionFragment.this.setRetryVisible(true);
            OutagesSelectionFragment.this.setRetryListener(v -> OutagesSelectionFragment.loadOutages(OutagesSelectionFragment.this));
        }

        @Override
        public void onRequestFinish() {
            OutagesSelectionFragment.this.setLoadingVisible(false);
        }

        @Override
        public boolean isActive() {
            return OutagesSelectionFragment.this.isAdded();
        }
    };

    /**
     * The fragment must be injected first, because outagesService is null before
     * onActivityCreated.
     */
    static void loadOutages(OutagesSelectionFragment fragment) {
        fragment.outagesService.getOutages(fragment.outagesCallback);
    }

    private void setupViewPager() {
        this.mViewPager.setVisibility(View.VISIBLE);
        // Exactly one page is created, so getCount returns 1 after this runs.
        this.fragments = new Fragment[1];
        OutagesSelectionFromListFragment fragment = new OutagesSelectionFromListFragment();
        GetOutagesResponseModel outages = this.outages;
        String cityName = this.city;
        String countyName = this.county;
        Bundle bundle = new Bundle();
        // The child fragment gets the outages together with the city and county names. Its
        // onCreate reads these three keys.
        bundle.putParcelable("OUTAGES", outages);
        bundle.putString("CITY", cityName);
        bundle.putString("COUNTY", countyName);
        fragment.setArguments(bundle);
        this.fragments[INITIAL_TAB] = fragment;
        this.getString(R.string.ccc_location_selection_from_list_header);
        this.mViewPager.setAdapter(new OutagesPagerAdapter(this.getChildFragmentManager()));
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity)this.getActivity()).getAppComponent().inject(this);
        // There are four paths. Saved state restores RESPONSE with no request. Arguments holding
        // OUTAGES use the parcel directly. Other arguments trigger a zone request. No arguments
        // trigger a general request. For example, openOutagesSelection sends ids but no OUTAGES,
        // so it takes the zone path.
        if (savedInstanceState == null) {
            if (this.getArguments() != null) {
                if (this.getArguments().getParcelable("OUTAGES") == null) {
                    this.cityId = this.getArguments().getString("CITY_ID", "");
                    this.countyId = this.getArguments().getString("COUNTY_ID", "");
                    this.city = this.getArguments().getString("CITY", "");
                    this.county = this.getArguments().getString("COUNTY", "");
                    // The two empty strings are passed as they stand, with only city and county
                    // narrowing the zone request.
                    this.outagesService.getZoneOutages(this.cityId, this.countyId, "", "", this.outagesCallback);
                } else {
                    this.outages = (GetOutagesResponseModel)this.getArguments().getParcelable("OUTAGES");
                    this.setupViewPager();
                }
            } else {
                this.outagesService.getOutages(this.outagesCallback);
            }
        } else {
            this.outages = (GetOutagesResponseModel)savedInstanceState.getParcelable("RESPONSE");
            this.setupViewPager();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_outages_selection, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves the latest result so a recreated fragment rebuilds its page without a new request.
        outState.putParcelable("RESPONSE", this.outages);
        super.onSaveInstanceState(outState);
    }

    static void setOutages(OutagesSelectionFragment outagesSelectionFragment, GetOutagesResponseModel getOutagesResponseModel) {
        outagesSelectionFragment.outages = getOutagesResponseModel;
    }

    static void showOutages(OutagesSelectionFragment outagesSelectionFragment) {
        outagesSelectionFragment.setupViewPager();
    }

    static Fragment[] getFragments(OutagesSelectionFragment outagesSelectionFragment) {
        return outagesSelectionFragment.fragments;
    }

    /**
     * Reads the outer fragments array on every call, so it only works after setupViewPager has set
     * it. Before that the array is null.
     */
    private final class OutagesPagerAdapter
    extends FragmentPagerAdapter {
        public OutagesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            return OutagesSelectionFragment.getFragments(OutagesSelectionFragment.this)[position];
        }

        @Override
        public final int getCount() {
            return OutagesSelectionFragment.getFragments(OutagesSelectionFragment.this).length;
        }
    }
}
