/*
 * Shows a Google map, centres it on the device's position, and sends each outage address passed in
 * its arguments to a geocoder. onCreate reads the outage response from the arguments.
 * onActivityCreated injects the location tracker and geocoder, takes a last known position or asks
 * for location settings, then requests the map asynchronously. Once the map is ready, onMapReady
 * pairs outages with their addresses and starts one geocode request per pair. Between onStart and
 * onStop the fragment listens on the default EventBus for location updates.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.GetOutagesResponseModel;
import com.elratia.perakende.mobilislem.nmodel.TROutage;
import com.elratia.perakende.mobilislem.nmodel.TROutageAdress;
import com.elratia.perakende.mobilislem.utils.AddressGeocoder;
import com.elratia.perakende.mobilislem.utils.LocationTracker;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

public class OutagesSelectionFromMapFragment extends BaseFragment implements OnMapReadyCallback {
    public static final String FRAGMENT_TAG = "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG";
    /**
     * Argument key under which the caller puts a parcelable GetOutagesResponseModel; onCreate
     * reads it and onMapReady iterates it.
     */
    private static final String OUTAGES = "OUTAGES";
    private final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 100;
    @Inject
    LocationTracker mLocationProvider;
    @Inject
    AddressGeocoder mGeocoder;
    @BindView(R.id.layoutInfo)
    View infoWindow;
    @BindView(R.id.btnReport)
    Button mBtnReport;
    private ListView myList;
    /**
     * Last known coordinates; they stay 0.0 until the tracker or an EventBus update supplies a
     * location.
     */
    private double longitude;
    private double latitude;
    private Marker mMarker;
    private GetOutagesResponseModel mResponse;
    private Context ctx;
    /**
     * Null until onMapReady runs; onLocationUpdated skips camera moves while it is null.
     */
    private GoogleMap mMap;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) this.getActivity()).getAppComponent().injectOutagesSelectionFromMapFragment(this);
        ctx = getActivity();
        Location location = mLocationProvider.getLocation();
        // With no last known location the user is asked for location settings, and the coordinates
        // keep their previous values.
        if (location == null) {
            mLocationProvider.requestLocationSettings(this.getActivity());
        }
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }

        SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady; if the layout had no child fragment with id
        // map, fragment would be null and this call would throw.
        fragment.getMapAsync(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mResponse = getArguments().getParcelable(OUTAGES);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_outage_at_my_location_map, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe
    public void onLocationUpdated(LocationTracker.LocationHolder holder) {
        Location location = holder.getLocation();
        longitude = location.getLongitude();
        latitude = location.getLatitude();

        if (mMap != null) {

            CameraUpdate center =
                    CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(),
                            location.getLongitude()));
            mMap.moveCamera(center);

            CameraUpdate zoom = CameraUpdateFactory.zoomTo(11);
            mMap.animateCamera(zoom);
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {

            }
        });

        mResponse.getKesintiAdresleri();

        // An outage's addresses are those with its request number (talepNo), as OutagesViewModel
        // pairs them; an outage may have several, in any order.
        for (int i = 0; i < mResponse.getKesintiler().size(); i++) {

            TROutage tr = mResponse.getKesintiler().get(i);

            for (TROutageAdress addr : mResponse.getKesintiAdresleri()) {
                // TextUtils.equals also treats two null request numbers as equal, so an outage and
                // an address that both lack one are paired.
                if (!TextUtils.equals(tr.getTalepNo(), addr.getTalepNo())) {
                    continue;
                }

                String city = tr.getCityName();
                String state = tr.getCountyName();
                String district = addr.getCityPart();
                String town = addr.getTownshipName();
                String subTown = addr.getMunvillName();
                String street = addr.getStreet();


                // One geocode call per matched pair, so an outage with three addresses gives three
                // calls. The query joins the six parts with single spaces and ends with a space:
                // parts X, Y, Z, P, Q, R give "X Y Z P Q R ".
                mGeocoder.geocodeAddress(city + " " + state + " " + district + " " + town + " " + subTown + " " + street + " ",
                        new LocationAddressLogCallback());
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if an already registered subscriber registers again, hence the check;
        // onStop removes the registration so no events arrive while stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBtnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report button performs no action on this screen.
            }
        });

    }

}
