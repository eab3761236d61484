/*
 * Lets the user choose a city and then a district of payment channels from two spinners.
 * onActivityCreated injects the service and requests all channels. The result is grouped into a
 * map from city to district to channels, and the sorted city names fill the region spinner.
 * loadDistricts fills the district spinner for one city, and getChannelsForDistrict returns one
 * district's channels. Static helpers give other package classes access to these methods and to
 * the district list, selected district and location button. The location button opens
 * CareCenterListFragment.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.CareCenterListFragment;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRPaymentChannel;
import com.elratia.perakende.mobilislem.rest.services.CustomerOperationsService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import app.adapters.ChoiceArrayAdapter;
import app.network.RequestCallback;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class PaymentPointsSelectionFragment extends BaseFragment implements View.OnClickListener {


    @Inject
    CustomerOperationsService customerOperationsService;
    private ProgressDialog progressDialog;

    private FragmentActivity fragmentActivity;
    private Spinner regionSpinner;
    private Spinner districtSpinner;
    private Button yourLocationButton;

    /**
     * Maps city name to district name to channels, keeping the order in which the channels
     * arrived. Null names can be keys but are left out of the spinner lists.
     */
    private HashMap<String, HashMap<String, List<TRPaymentChannel>>> channelsByCityAndDistrict = new HashMap<String, HashMap<String, List<TRPaymentChannel>>>();

    /**
     * Backs the district spinner. Index 0 is the prompt, so real districts start at index 1.
     */
    private ArrayList<String> districtNames = new ArrayList<>();

    /**
     * Empty until a caller stores a choice through setSelectedDistrict.
     */
    private String selectedDistrict = "";


    private RequestCallback<ResponseModel<ResultModel<List<TRPaymentChannel>>>> channelListener = new RequestCallback<ResponseModel<ResultModel<List<TRPaymentChannel>>>>() {

        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onRequestStart() {
            // One dialog is created and then reused for later requests.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
            }
            progressDialog.setMessage(getContext().getString(R.string.loading_str));

            progressDialog.show();
        }


        @Override
        public void onResult(ResponseModel<ResultModel<List<TRPaymentChannel>>> o) {

            // Rebuilds the grouping and the city spinner on every result. The dialog is dismissed
            // in onRequestFinish.
            List<TRPaymentChannel> list = o.getResult().getResultObject();
            groupChannels(list);

            ChoiceArrayAdapter dataAdapter = new ChoiceArrayAdapter(fragmentActivity, loadCityNames(), 0);
            regionSpinner.setAdapter(dataAdapter);
        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<List<TRPaymentChannel>>> o) {
            ResultModel<List<TRPaymentChannel>> res = o.getResult();
            // Shows the server's message with an OK button.
            DialogUtils.showMessage(getContext(), res.getMessage(), getContext().getResources().getString(R.string.action_ok));
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onError(Throwable e) {
            Crashlytics.log(e.getMessage());
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onRequestFinish() {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exclusive_payment_points_selection, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        regionSpinner = view.findViewById(R.id.spinnerRegion);
        districtSpinner = view.findViewById(R.id.spinnerState);

        regionSpinner.setOnItemSelectedListener(new PaymentSpinnerListener(this));
        districtSpinner.setOnItemSelectedListener(new PaymentItemSelectListener(this));


        yourLocationButton = (Button) view.findViewById(R.id.btnYourLocation);
        yourLocationButton.setOnClickListener(this);
        // Nothing in this class enables the button. getYourLocationButton exposes it to other
        // classes.
        yourLocationButton.setEnabled(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);
        fragmentActivity = getActivity();

        // Runs after inject because the service field is filled just above.
        customerOperationsService.getPaymentChannels(channelListener);


    }

    /**
     * The map is cleared first so that a repeated result does not add to stale data. Example:
     * channels (A,X), (A,Y), (A,X) give {A: {X: [first, third], Y: [second]}}. Putting the same
     * maps back into the map has no further effect.
     */
    private void groupChannels(List list) {
        channelsByCityAndDistrict.clear();
        for (Object tts : list) {
            TRPaymentChannel pcc = ((TRPaymentChannel) tts);
            HashMap<String, List<TRPaymentChannel>> districtMaps = channelsByCityAndDistrict.get(pcc.getCityName());
            List<TRPaymentChannel> channels = null;


            if (districtMaps != null) {
                channels = districtMaps.get(pcc.getDistrictName());
            }
            if (districtMaps == null) districtMaps = new HashMap<String, List<TRPaymentChannel>>();
            if (channels == null) {
                channels = new ArrayList<TRPaymentChannel>();
            }
            channels.add(pcc);
            districtMaps.put(pcc.getDistrictName(), channels);
            channelsByCityAndDistrict.put(pcc.getCityName(), districtMaps);
        }
    }

    /**
     * Collects the non-null city keys, sorts them, and places the choose-city prompt at index 0.
     */
    private ArrayList loadCityNames() {
        ArrayList districts = new ArrayList();
        Iterator<Map.Entry<String, HashMap<String, List<TRPaymentChannel>>>> i = channelsByCityAndDistrict.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry<String, HashMap<String, List<TRPaymentChannel>>> entry = i.next();
            String key = entry.getKey();
            if (key != null) districts.add(key);
        }

        Collator usCollator = Collator.getInstance(Locale.US);

        usCollator.setStrength(Collator.PRIMARY);

        if (usCollator.compare("Ç", "C") == 0 || usCollator.compare("I", "İ") == 0
                || usCollator.compare("Ö", "O") == 0 || usCollator.compare("Ş", "S") == 0
                || usCollator.compare("Ü", "U") == 0) System.out.println("Strings are equivalent");

        // At PRIMARY strength the collator ignores case and accents, so a name beginning with "Ç"
        // sorts among the C names.
        Collections.sort(districts, usCollator);

        districts.add(0, getResources().getString(R.string.prompt_choose_city));

        return districts;
    }

    /**
     * city must be a key in the map, or districtMap is null; the prompt entry is not a key.
     * Districts use plain String ordering, which is by character code and case-sensitive, unlike
     * the collated city list.
     */
    void loadDistricts(String city) {

        final FragmentActivity activity = fragmentActivity;

        districtNames.clear();

        HashMap<String, List<TRPaymentChannel>> districtMap = channelsByCityAndDistrict.get(city);
        Iterator<Map.Entry<String, List<TRPaymentChannel>>> i = districtMap.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry<String, List<TRPaymentChannel>> entry = i.next();
            String key = entry.getKey();
            if (key != null) districtNames.add(key);
        }
        Collections.sort(districtNames);
        districtNames.add(0, getResources().getString(R.string.prompt_choose_district));

        ChoiceArrayAdapter dataAdapter = new ChoiceArrayAdapter(activity, districtNames, 0);
        districtSpinner.setAdapter(dataAdapter);
    }

    /**
     * Returns a new list. It is empty when no district matches, for example when the district is
     * the prompt text. city must be a key in the map, as in loadDistricts.
     */
    ArrayList<TRPaymentChannel> getChannelsForDistrict(String city, String district) {
        ArrayList<TRPaymentChannel> channels = new ArrayList<TRPaymentChannel>();

        HashMap<String, List<TRPaymentChannel>> districtMap = channelsByCityAndDistrict.get(city);
        Iterator<Map.Entry<String, List<TRPaymentChannel>>> i = districtMap.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry<String, List<TRPaymentChannel>> entry = i.next();
            String key = entry.getKey();
            if (key != null && key.equals(district)) {
                channels.addAll(entry.getValue());
            }
        }


        return channels;

    }


    /**
     * The static helpers below give other classes in the package access to fields and methods of a
     * given instance.
     */
    static ArrayList<String> getDistrictNames(PaymentPointsSelectionFragment fragment) {
        return fragment.districtNames;
    }

    static Button getYourLocationButton(PaymentPointsSelectionFragment fragment) {
        return fragment.yourLocationButton;
    }

    static String getSelectedDistrict(PaymentPointsSelectionFragment fragment) {
        return fragment.selectedDistrict;
    }

    static void setSelectedDistrict(PaymentPointsSelectionFragment fragment, String selectedDistrict) {
        fragment.selectedDistrict = selectedDistrict;
    }

    static void loadDistricts(PaymentPointsSelectionFragment fragment, String city) {
        fragment.loadDistricts(city);
    }

    static ArrayList<TRPaymentChannel> getChannelsForDistrict(PaymentPointsSelectionFragment fragment, String city, String district) {
        return fragment.getChannelsForDistrict(city, district);
    }
    @Override
    public void onClick(View view) {
        // Opens CareCenterListFragment with a null StreetId argument.
        if (view.getId() == R.id.btnYourLocation) {
            Fragment fragment = new CareCenterListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("StreetId", null);
            fragment.setArguments(bundle);
            mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }
}
