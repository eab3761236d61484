/*
 * Lets the user pick a city and a county for outages at a location other than their own. When the
 * activity is created, the fragment injects its service, builds one spinner callback at City level
 * and requests the cities. loadCounties switches that same callback to County level and requests
 * counties for the current cityId. The four static setters fill the private selection fields from
 * outside the instance. openOutagesSelection then hands those fields to OutagesSelectionFragment,
 * which fetches zone outages for them.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRLocationModel;
import com.elratia.perakende.mobilislem.rest.services.CustomerOperationsService;

import app.adapters.ContractClickListener;
import app.network.AddressLevelTask;

import java.util.List;

import javax.inject.Inject;

public class OutagesOnOtherLocationFragment
extends BaseFragment {
    @Inject
    CustomerOperationsService customerOperationsService;
    private String cityId;
    private String countyId;
    private String city;
    private String county;
    /**
     * A single callback serves both the city request and the county request. loadCounties changes
     * its level before each reuse.
     */
    private AddressLevelTask<ResponseModel<ResultModel<List<TRLocationModel>>>> countiesCallback;
    @BindView(R.id.btnSend)
    Button mBtnSend;
    @BindView(R.id.spinnerRegion)
    Spinner mIlSpinner;
    @BindView(R.id.spinnerState)
    Spinner mIlceSpinner;

    /**
     * Puts the four selections under the keys that OutagesSelectionFragment reads. OUTAGES is not
     * set, so that fragment takes its zone-outage path with these ids. Any value not yet set by a
     * setter goes as an empty string.
     */
    public static void openOutagesSelection(OutagesOnOtherLocationFragment fragment) {
        MainActivity activity = (MainActivity) fragment.getActivity();
        Fragment selectionFragment = new OutagesSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CITY_ID", fragment.cityId);
        bundle.putString("COUNTY_ID", fragment.countyId);
        bundle.putString("CITY", fragment.city);
        bundle.putString("COUNTY", fragment.county);
        selectionFragment.setArguments(bundle);
        activity.navigateTo(selectionFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    /**
     * Must run after onActivityCreated, because the callback and the injected service are null
     * before it. It uses whatever cityId holds at the time, so setCityId has to be called first
     * for the right counties.
     */
    static void loadCounties(OutagesOnOtherLocationFragment fragment) {
        fragment.countiesCallback.setLevel(AddressLevelTask.AddressLevel.County);
        fragment.customerOperationsService.getCounties(fragment.cityId, fragment.countiesCallback);
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppComponent3) this.getActivity()).getAppComponent().inject(this);
        // The callback starts at City level to match the getCities call that follows.
        this.countiesCallback = new OtherLocationSpinnerCallback(this, this.getActivity(), AddressLevelTask.AddressLevel.City);
        this.customerOperationsService.getCities(this.countiesCallback);
        // Each selection starts empty every time the activity is created, so openOutagesSelection
        // never puts a null into the bundle.
        this.cityId = "";
        this.countyId = "";
        this.city = "";
        this.county = "";
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_outages_on_other_location, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button starts disabled, and nothing in this class enables it.
        this.mBtnSend.setEnabled(false);
        this.mBtnSend.setOnClickListener(new ContractClickListener(this, 4));
    }

    /**
     * These static setters let other classes in the package write the private selection fields
     * that openOutagesSelection later reads.
     */
    static void setCityId(OutagesOnOtherLocationFragment outagesOnOtherLocationFragment, String string) {
        outagesOnOtherLocationFragment.cityId = string;
    }

    static void setCountyId(OutagesOnOtherLocationFragment outagesOnOtherLocationFragment, String string) {
        outagesOnOtherLocationFragment.countyId = string;
    }

    static void setCity(OutagesOnOtherLocationFragment outagesOnOtherLocationFragment, String string) {
        outagesOnOtherLocationFragment.city = string;
    }

    static void setCounty(OutagesOnOtherLocationFragment outagesOnOtherLocationFragment, String string) {
        outagesOnOtherLocationFragment.county = string;
    }
}
