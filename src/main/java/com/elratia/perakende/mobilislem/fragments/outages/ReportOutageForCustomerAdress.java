/*
 * Lets the user report an outage for an address picked through cascading spinners for city,
 * county, bucak, koy, township and street, plus apartment number, outage type and note. Each
 * spinner holds a LocationAdapter of TRLocationModel entries, and an entry with code -1 stands for
 * no choice. When created with a customer address, each spinner starts with that address's single
 * entry; otherwise each starts with a prompt and the city list is requested. The static reset
 * helpers hide the levels below a point, restore prompts and request that level's options through
 * one shared callback.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapters.LocationAdapter;
import app.network.AddressLevelTask;
import app.network.ProgressCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.GetCustomerAdress;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRLocationModel;
import com.elratia.perakende.mobilislem.rest.services.CustomerOperationsService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ReportOutageForCustomerAdress extends BaseFragment {

    public static final int NO_SELECTION = 0;
    @BindView(R.id.spinnerRegion)
    Spinner mSpinnerCity;
    @BindView(R.id.spinnerRegionLayout)
    View mSpinnerCityLayout;
    @BindView(R.id.spinnerState)
    Spinner mSpinnerCounty;
    @BindView(R.id.spinnerStateLayout)
    View mSpinnerCountyLayout;

    @BindView(R.id.spinnerBucak)
    Spinner mSpinnerBucak;
    @BindView(R.id.spinnerBucakLayout)
    View mSpinnerBucakLayout;

    @BindView(R.id.spinnerKoy)
    Spinner mSpinnerKoy;
    @BindView(R.id.spinnerKoyLayout)
    View mSpinnerKoyLayout;

    @BindView(R.id.spinnerTownship)
    Spinner mSpinnerTownShip;
    @BindView(R.id.spinnerTownshipLayout)
    View mSpinnerTownShipLayout;

    @BindView(R.id.spinnerStreet)
    Spinner mSpinnerStreet;
    @BindView(R.id.spinnerStreetLayout)
    View mSpinnerStreetLayout;

    @BindView(R.id.etApartmentNo)
    TextView mApartmentNo;

    @BindView(R.id.spinnerOutageType)
    Spinner mSpinnerOutageType;

    @BindView(R.id.etNote)
    TextView mNote;

    @BindView(R.id.btnReport)
    Button mButton;
    @Inject
    CustomerOperationsService customerService;
    /**
     * One callback object serves every address request; each loader sets its level just before
     * issuing the request.
     */
    private AddressLevelTask<ResponseModel<ResultModel<List<TRLocationModel>>>> locationCallback;

    /**
     * Stores the customer address as a Serializable under CUSTOMER_ADRESS; onActivityCreated reads
     * it back and prefills the spinners from it.
     */
    public static ReportOutageForCustomerAdress newInstance(GetCustomerAdress info) {
        ReportOutageForCustomerAdress fragment = new ReportOutageForCustomerAdress();

        Bundle bundle = new Bundle();
        bundle.putSerializable("CUSTOMER_ADRESS", info);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Null or empty codes and the prompt code -1 count as no choice: "-1" and "" give false, "34"
     * gives true.
     */
    private static boolean isValidSelection(@Nullable String code) {
        return !TextUtils.isEmpty(code) && !code.equalsIgnoreCase("-1");
    }

    /**
     * Clears bucak and everything under it: the bucak, koy, township and street layouts are
     * hidden, those spinners get prompts and the apartment number is emptied. Bucak options are
     * then requested for the current city and county.
     */
    static void resetToBucak(ReportOutageForCustomerAdress fragment) {

        fragment.mSpinnerStreetLayout.setVisibility(View.GONE);
        fragment.mSpinnerTownShipLayout.setVisibility(View.GONE);
        fragment.mSpinnerBucakLayout.setVisibility(View.GONE);
        fragment.mSpinnerKoyLayout.setVisibility(View.GONE);

        fragment.setPromptAdapter(fragment.mSpinnerBucak, R.string.prompt_choose_bucak);
        fragment.setPromptAdapter(fragment.mSpinnerKoy, R.string.prompt_choose_koy);
        fragment.setPromptAdapter(fragment.mSpinnerTownShip, R.string.prompt_choose_township);
        fragment.setPromptAdapter(fragment.mSpinnerStreet, R.string.prompt_choose_street);

        fragment.mApartmentNo.setText("");

        fragment.loadBucak();
    }

    /**
     * Works like resetToBucak one level lower: it keeps the bucak choice, clears koy, township and
     * street, and requests koys for the chosen city and bucak.
     */
    static void resetToKoy(ReportOutageForCustomerAdress fragment) {

        fragment.mSpinnerStreetLayout.setVisibility(View.GONE);
        fragment.mSpinnerTownShipLayout.setVisibility(View.GONE);
        fragment.mSpinnerKoyLayout.setVisibility(View.GONE);

        fragment.setPromptAdapter(fragment.mSpinnerKoy, R.string.prompt_choose_koy);
        fragment.setPromptAdapter(fragment.mSpinnerTownShip, R.string.prompt_choose_township);
        fragment.setPromptAdapter(fragment.mSpinnerStreet, R.string.prompt_choose_street);

        fragment.mApartmentNo.setText("");

        fragment.loadKoy();
    }

    /**
     * Unlike the reset helpers, the reload helpers request a level again without hiding layouts or
     * restoring prompts.
     */
    static void reloadCounties(ReportOutageForCustomerAdress fragment) {

        fragment.loadCounties();
    }

    static void reloadStreets(ReportOutageForCustomerAdress fragment) {

        fragment.loadStreets();
    }

    static void reloadTownships(ReportOutageForCustomerAdress fragment) {

        fragment.loadTownships();
    }

    /**
     * Clears county, township and street and requests counties for the selected city; the bucak
     * and koy spinners are left as they are.
     */
    static void resetToCounty(ReportOutageForCustomerAdress fragment) {

        fragment.mSpinnerStreetLayout.setVisibility(View.GONE);
        fragment.mSpinnerTownShipLayout.setVisibility(View.GONE);
        fragment.mSpinnerCountyLayout.setVisibility(View.GONE);

        fragment.setPromptAdapter(fragment.mSpinnerCounty, R.string.prompt_choose_district);
        fragment.setPromptAdapter(fragment.mSpinnerTownShip, R.string.prompt_choose_township);
        fragment.setPromptAdapter(fragment.mSpinnerStreet, R.string.prompt_choose_street);

        fragment.mApartmentNo.setText("");

        fragment.loadCounties();
    }

    /**
     * Narrowest reset: only the street level is cleared before streets are requested again with
     * city, county and township.
     */
    static void resetToStreet(ReportOutageForCustomerAdress fragment) {

        fragment.mSpinnerStreetLayout.setVisibility(View.GONE);

        fragment.setPromptAdapter(fragment.mSpinnerStreet, R.string.prompt_choose_street);
        fragment.mApartmentNo.setText("");
        fragment.loadStreets();
    }

    /**
     * Widest reset: city, county, township and street go back to prompts, and the city list is
     * requested directly with level City rather than through a load helper.
     */
    static void resetToCity(ReportOutageForCustomerAdress fragment) {
        fragment.mSpinnerCityLayout.setVisibility(View.GONE);
        fragment.mSpinnerStreetLayout.setVisibility(View.GONE);
        fragment.mSpinnerTownShipLayout.setVisibility(View.GONE);
        fragment.mSpinnerCountyLayout.setVisibility(View.GONE);

        fragment.setPromptAdapter(fragment.mSpinnerCity, R.string.prompt_choose_city);
        fragment.setPromptAdapter(fragment.mSpinnerCounty, R.string.prompt_choose_district);
        fragment.setPromptAdapter(fragment.mSpinnerTownShip, R.string.prompt_choose_township);
        fragment.setPromptAdapter(fragment.mSpinnerStreet, R.string.prompt_choose_street);

        fragment.mApartmentNo.setText("");
        fragment.locationCallback.setLevel(AddressLevelTask.AddressLevel.City);
        fragment.customerService.getCities(fragment.locationCallback);
    }

    /**
     * Clears township and street and requests townships with city, county and koy; bucak is not
     * sent.
     */
    static void resetToTownship(ReportOutageForCustomerAdress fragment) {
        fragment.mSpinnerStreetLayout.setVisibility(View.GONE);
        fragment.mSpinnerTownShipLayout.setVisibility(View.GONE);

        fragment.setPromptAdapter(fragment.mSpinnerTownShip,R.string.prompt_choose_township);
        fragment.setPromptAdapter(fragment.mSpinnerStreet,R.string.prompt_choose_street);

        fragment.mApartmentNo.setText("");
        fragment.loadTownships();
    }

    // Enables the report button only when every address level and the outage type are chosen.
    static void updateSubmitButton(ReportOutageForCustomerAdress fragment) {
        LocationAdapter adapter1 = (LocationAdapter) fragment.mSpinnerCity.getAdapter();
        String city = android.support.v4.media.c_2.selectedLocationKey(fragment.mSpinnerCity, adapter1);

        LocationAdapter adapter2 = (LocationAdapter) fragment.mSpinnerCounty.getAdapter();
        String county = android.support.v4.media.c_2.selectedLocationKey(fragment.mSpinnerCounty, adapter2);

        LocationAdapter adapter3 = (LocationAdapter) fragment.mSpinnerTownShip.getAdapter();
        String state = android.support.v4.media.c_2.selectedLocationKey(fragment.mSpinnerTownShip, adapter3);

        LocationAdapter adapter6 = (LocationAdapter) fragment.mSpinnerStreet.getAdapter();
        String street = android.support.v4.media.c_2.selectedLocationKey(fragment.mSpinnerStreet, adapter6);

        LocationAdapter adapter7 = (LocationAdapter) fragment.mSpinnerOutageType.getAdapter();
        String ticketCategory = android.support.v4.media.c_2.selectedLocationKey(fragment.mSpinnerOutageType, adapter7);

        // Bucak and koy are not part of this check, so they may still hold the -1 prompt. Example:
        // city 06, county 12, township 3, street 45 and outage type 2 enable the button, while a
        // -1 in any of these five keeps it disabled.
        boolean canSubmit = isValidSelection(city)
                && isValidSelection(county)
                && isValidSelection(state)
                && isValidSelection(street)
                && isValidSelection(ticketCategory);

        if (canSubmit) {
            fragment.mButton.setEnabled(true);
            // A new listener is attached on every enabling pass. When the button is disabled the
            // old listener stays, but a disabled button does not react to clicks.
            fragment.mButton.setOnClickListener(new CreateTicketClickListener(fragment));

        } else {
            fragment.mButton.setEnabled(false);
        }
    }

    /**
     * Requests bucak options for the city and county values got via selectedLocationKey, setting
     * level Bucak on the shared callback first.
     */
    public void loadBucak() {
        LocationAdapter adapter1 = (LocationAdapter) mSpinnerCity.getAdapter();
        String city = android.support.v4.media.c_2.selectedLocationKey(mSpinnerCity, adapter1);

        LocationAdapter adapter2 = (LocationAdapter) mSpinnerCounty.getAdapter();
        String county = android.support.v4.media.c_2.selectedLocationKey(mSpinnerCounty, adapter2);

        locationCallback.setLevel(AddressLevelTask.AddressLevel.Bucak);
        customerService.getBucak(city, county, locationCallback);
    }

    /**
     * Koy options depend only on city and bucak; the county spinner is not read.
     */
    public void loadKoy() {
        LocationAdapter adapter1 = (LocationAdapter) mSpinnerCity.getAdapter();
        String city = android.support.v4.media.c_2.selectedLocationKey(mSpinnerCity, adapter1);

        LocationAdapter adapter3 = (LocationAdapter) mSpinnerBucak.getAdapter();
        String bucak = android.support.v4.media.c_2.selectedLocationKey(mSpinnerBucak, adapter3);


        locationCallback.setLevel(AddressLevelTask.AddressLevel.Koy);
        customerService.getKoy(city, bucak, locationCallback);
    }

    private void loadCounties() {
        LocationAdapter adapter = (LocationAdapter) mSpinnerCity.getAdapter();
        String selectedCity = android.support.v4.media.c_2.selectedLocationKey(mSpinnerCity, adapter);
        locationCallback.setLevel(AddressLevelTask.AddressLevel.County);
        customerService.getCounties(selectedCity, locationCallback);
    }

    private void loadTownships() {
        LocationAdapter adapter1 = (LocationAdapter) mSpinnerCity.getAdapter();
        String city = android.support.v4.media.c_2.selectedLocationKey(mSpinnerCity, adapter1);

        LocationAdapter adapter2 = (LocationAdapter) mSpinnerCounty.getAdapter();
        String county = android.support.v4.media.c_2.selectedLocationKey(mSpinnerCounty, adapter2);

        LocationAdapter adapter4 = (LocationAdapter) mSpinnerKoy.getAdapter();
        String koy = android.support.v4.media.c_2.selectedLocationKey(mSpinnerKoy, adapter4);

        locationCallback.setLevel(AddressLevelTask.AddressLevel.Township);
        customerService.getTownships(city, county, koy, locationCallback);
    }

    /**
     * Street requests take the city, county and township values. Each loader reads the spinner
     * selections at call time, so those spinners must already hold their choices.
     */
    private void loadStreets() {
        LocationAdapter adapter1 = (LocationAdapter) mSpinnerCity.getAdapter();
        String city = android.support.v4.media.c_2.selectedLocationKey(mSpinnerCity, adapter1);
        LocationAdapter adapter2 = (LocationAdapter) mSpinnerCounty.getAdapter();
        String county = android.support.v4.media.c_2.selectedLocationKey(mSpinnerCounty, adapter2);
        LocationAdapter adapter3 = (LocationAdapter) mSpinnerTownShip.getAdapter();
        String state = android.support.v4.media.c_2.selectedLocationKey(mSpinnerTownShip, adapter3);
        locationCallback.setLevel(AddressLevelTask.AddressLevel.Street);
        customerService.getStreets(city, county, state, locationCallback);
    }

    /**
     * Wraps one location in a new single-item list, so each spinner built here offers exactly one
     * entry until its adapter is replaced.
     */
    private LocationAdapter createLocationAdapter(TRLocationModel location) {
        ArrayList<TRLocationModel> locationArrayList = new ArrayList<>();
        locationArrayList.add(location);

        return new LocationAdapter(getContext(), locationArrayList);
    }

    private void setPromptAdapter(Spinner spinner, @StringRes int prompt) {
        // Code -1 marks the entry as a prompt, which isValidSelection rejects; the shown text
        // comes from the given string resource.
        TRLocationModel promptLocation = new TRLocationModel("-1", getString(prompt));
        spinner.setAdapter(createLocationAdapter(promptLocation));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dependencies are injected before customerService is used below; the views were already
        // bound in onCreateView.
        mActivity.getAppComponent().injectReportOutageForCustomerAdress(this);

        AddressLevelTask.AddressLevel addressLevel;

        // The assignment inside the call keeps City in addressLevel for the prompt branch below.
        locationCallback = new LocationSpinnerCallback(this, getActivity(), addressLevel = AddressLevelTask.AddressLevel.City);

        // The button stays disabled until updateSubmitButton finds all required values valid.
        mButton.setEnabled(false);
        if (getArguments() != null) {
            // The arguments are expected to come from newInstance, which puts the CUSTOMER_ADRESS
            // entry.
            final GetCustomerAdress customerInfo = (GetCustomerAdress) getArguments().getSerializable("CUSTOMER_ADRESS");

            // Each spinner gets the customer's own code and name as its only entry, so no address
            // list is fetched in this branch; a customer code of -1 or empty would still count as
            // unchosen.
            mSpinnerCity.setAdapter(createLocationAdapter(new TRLocationModel(customerInfo.getIlKodu(), customerInfo.getIlAdi())));
            mSpinnerCounty.setAdapter(createLocationAdapter(new TRLocationModel(customerInfo.getIlceKodu(), customerInfo.getIlceAdi())));
            mSpinnerBucak.setAdapter(createLocationAdapter(new TRLocationModel(customerInfo.getBucakKodu(), customerInfo.getBucakAdi())));
            mSpinnerKoy.setAdapter(createLocationAdapter(new TRLocationModel(customerInfo.getKoyKodu(), customerInfo.getKoyAdi())));
            mSpinnerTownShip.setAdapter(createLocationAdapter(new TRLocationModel(customerInfo.getMahalleKodu(), customerInfo.getMahalleAdi())));
            mSpinnerStreet.setAdapter(createLocationAdapter(new TRLocationModel(customerInfo.getSokakKodu(), customerInfo.getSokakAdi())));
            mApartmentNo.setText(customerInfo.getDisKapiNo());

            // Click listeners on the level layouts, each given this fragment, are attached only in
            // this branch.
            mSpinnerCityLayout.setOnClickListener(new AddressSearchClickListener(this));
            mSpinnerCountyLayout.setOnClickListener(new AddressClearClickListener(this));
            mSpinnerTownShipLayout.setOnClickListener(new AddressSubmitClickListener(this));
            mSpinnerBucakLayout.setOnClickListener(new AddressOutageClickListener(this));
            mSpinnerKoyLayout.setOnClickListener(new AddressOutageReportClickListener(this));
            mSpinnerStreetLayout.setOnClickListener(new CustomerAddressOutageClickListener(this));

            // Outage types arrive as a string-to-string map; this request shows progress, while
            // the one in the other branch does not.
            ProgressCallback<ResponseModel<HashMap<String, String>>> ticketCategoriesCallback = new OutageTypeCallback(this, getContext());
            ticketCategoriesCallback.setProgressEnabled(true);
            customerService.getTicketCategories(ticketCategoriesCallback);

        } else {
            // Without arguments every spinner, including the outage type, starts with a -1 prompt
            // entry.
            mSpinnerCity.setAdapter(createLocationAdapter(new TRLocationModel("-1", getString(R.string.prompt_choose_city))));
            mSpinnerCounty.setAdapter(createLocationAdapter(new TRLocationModel("-1", getString(R.string.prompt_choose_district))));
            mSpinnerBucak.setAdapter(createLocationAdapter(new TRLocationModel("-1", getString(R.string.prompt_choose_bucak))));
            mSpinnerKoy.setAdapter(createLocationAdapter(new TRLocationModel("-1", getString(R.string.prompt_choose_koy))));
            mSpinnerTownShip.setAdapter(createLocationAdapter(new TRLocationModel("-1", getString(R.string.prompt_choose_township))));
            mSpinnerStreet.setAdapter(createLocationAdapter(new TRLocationModel("-1", getString(R.string.prompt_choose_street))));
            mSpinnerOutageType.setAdapter(createLocationAdapter(new TRLocationModel("-1", getString(R.string.prompt_outage_type))));

            locationCallback.setLevel(addressLevel);
            // Only the city list is requested here; lower levels are loaded by the load and reset
            // helpers.
            customerService.getCities(locationCallback);
            ProgressCallback<ResponseModel<HashMap<String, String>>> ticketCategoriesCallback = new OutageTypeCallback(this, getContext());
            ticketCategoriesCallback.setProgressEnabled(false);
            customerService.getTicketCategories(ticketCategoriesCallback);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_outage_for_another_address, container, false);
        // Binds every @BindView field; onActivityCreated and the static helpers use these views,
        // so they must run after this.
        ButterKnife.bind(this, view);
        return view;
    }

}
