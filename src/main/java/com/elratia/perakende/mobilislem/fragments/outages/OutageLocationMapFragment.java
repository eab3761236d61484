/*
 * Shows a map on which the user marks an outage location and then reports it. When the map is
 * ready, the fragment either starts location updates at once or, if location is unavailable, shows
 * a dialog. The dialog offers three choices: share location, pick an address on a form instead, or
 * close. Sharing location asks for the fine-location permission and checks device location
 * settings asynchronously. A granted permission re-runs that check, and an OK result from the
 * settings dialog starts updates. The first fix places a draggable marker, stores its coordinates
 * and reveals the report button; static accessors let this package's listener classes read and
 * change the coordinates and the map.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.rest.services.CustomerOperationsService;
import com.elratia.perakende.mobilislem.utils.HuaweiLocationProvider;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.MapsInitializer;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

import javax.inject.Inject;

public class OutageLocationMapFragment extends BaseFragment implements OnMapReadyCallback {
    /**
     * Set in onActivityCreated and null before then; location providers and the settings check are
     * built from it.
     */
    private FragmentActivity activity;
    MapView mapView;

    private HuaweiMap map;
    /**
     * Acts as a flag: once the first fix has placed it, onLocationFound ignores later fixes, so a
     * marker the user has dragged is not moved back and the camera is not reset.
     */
    private Marker marker;

    @Inject
    CustomerOperationsService customerOperationsService;
    /**
     * Marker coordinates, 0 until the first fix; this package's listeners change them through
     * setLatitude and setLongitude.
     */
    private double longitude = 0;
    private double latitude = 0;
    /**
     * Hidden in onCreateView and made visible only when the first fix places the marker, so a
     * report cannot start before coordinates exist.
     */
    private Button reportButton;

    public static final int defaultCode = 0;

    /**
     * Handles a location fix, but only while no marker exists. It stores the coordinates, clears
     * the map, zooms the camera to level 11 on the point, attaches the drag listener and adds a
     * draggable marker there. It requires map and reportButton to be set, so onCreateView and
     * onMapReady must already have run.
     */
    static void onLocationFound(OutageLocationMapFragment fragment, Location data) {
        if (fragment.marker == null) {
            fragment.longitude = data.getLongitude();
            fragment.latitude = data.getLatitude();

            fragment.map.clear(); //clear old markers

            // Camera and marker both use the fields just stored, so the saved coordinates match
            // the marker's starting position.
            LatLng newpos = new LatLng(fragment.latitude, fragment.longitude);
            fragment.map.animateCamera(CameraUpdateFactory.newLatLngZoom(newpos, 11f));

            fragment.map.setOnMarkerDragListener(new OutageMarkerDragListener(fragment));

            fragment.marker = fragment.map.addMarker(new MarkerOptions()
                    .position(new LatLng(fragment.latitude, fragment.longitude))
                    .draggable(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_small_yellow))
                    .title(""));


            fragment.reportButton.setVisibility(View.VISIBLE);
            fragment.reportButton.setOnClickListener(new OutageReportClickListener(fragment));

    }}


    /**
     * Builds the fallback dialog with three choices. Share location dismisses it, requests
     * ACCESS_FINE_LOCATION and starts the settings check through startLocationRequest. Choose
     * location opens an empty ReportOutageForCustomerAdress. Close dismisses it and pops this
     * fragment.
     */
    private void showLocationDialog() {

        final Dialog dialog = new Dialog(getActivity());

        dialog.setContentView(R.layout.custom_alert_dialog_ccc_selection);

        TextView alertText = (TextView) dialog.findViewById(R.id.txtAlertText);
        alertText.setTypeface(mActivity.regularTypeface);
        alertText.setText(R.string.outages_alert_report_location);

        final Button btnShareLocation =  (Button)dialog.findViewById(R.id.btnShareLocation);
        btnShareLocation.setTypeface(mActivity.semiboldTypeface);

        btnShareLocation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // Request code 100 is the case onRequestPermissionsResult handles; a grant there
                // re-runs the settings check.
                OutageLocationMapFragment.this.requestPermissions(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                100);

                startLocationRequest(OutageLocationMapFragment.this, getHostActivity(OutageLocationMapFragment.this));

            }
        });

        final Button btnChooseLocation =  (Button)dialog.findViewById(R.id.btnChooseLocation);
        btnChooseLocation.setTypeface(mActivity.semiboldTypeface);

        btnChooseLocation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();
                mActivity.navigateTo(new ReportOutageForCustomerAdress(),"com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG",true);
            }
        });


        Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
        btnClose.setTypeface(mActivity.semiboldTypeface);
        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();
                mActivity.popFragment(true);

            }
        });

        // The transparent window background lets the custom layout's own shape show. Taps outside
        // the dialog do not dismiss it.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Called when the fragment is first created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the Maps API key.
        MapsInitializer.setApiKey("YOUR_HUAWEI_MAPS_API_KEY");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v =  inflater.inflate(R.layout.fragment_report_outage_at_my_location_map_huawei, container, false);

        reportButton = v.findViewById(R.id.btnReport);
        reportButton.setVisibility(View.GONE);

        //gets the MapView from the XML layout and creates it
        mapView = (MapView)v.findViewById(R.id.map_huawei);
        // MapView needs each host lifecycle call forwarded to it. onCreate happens here; onStart
        // through onLowMemory below mirror the fragment's callbacks.
        mapView.onCreate(savedInstanceState);
        // The map arrives asynchronously in onMapReady, which is where location work begins.
        mapView.getMapAsync(this);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onMapReady, requestLocationUpdates and the permission handler build location objects
        // from this stored activity.
        activity = getActivity();
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onMapReady(HuaweiMap hMap) {
        map = hMap;
        MapsInitializer.initialize(getContext());

        if(MobileAppUtils.isLocationUnavailable(getActivity())){
            showLocationDialog();
        }else {
            HuaweiLocationProvider locationProvider = new HuaweiLocationProvider(activity);
            locationProvider.startLocationUpdates();
            locationProvider.listener = new LocationCallbackAdapter(this);
        }

    }


    /**
     * Static entry point so code outside the instance, such as the dialog's click handler, can
     * start the settings check.
     */
    static void startLocationRequest(OutageLocationMapFragment fragment, FragmentActivity activity) {
        fragment.checkLocationSettings(activity);
    }

    /**
     * Asks Google Play services whether the device settings can satisfy a high-accuracy request,
     * with updates every 10000 ms and never faster than 5000 ms. setAlwaysShow(true) asks for the
     * resolution dialog to be shown. The answer arrives asynchronously in a
     * LocationSettingsResultCallback built with this fragment.
     */
    private void checkLocationSettings(FragmentActivity activity) {
        GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();

        final LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());

        result.setResultCallback(new LocationSettingsResultCallback(this));
    }

    /**
     * Does the same three steps as the else branch of onMapReady, exposed statically for callbacks
     * in this package. Each call builds a new provider from the stored activity.
     */
    static void requestLocationUpdates(OutageLocationMapFragment fragment) {
        HuaweiLocationProvider locationProvider = new HuaweiLocationProvider(fragment.activity);
        locationProvider.startLocationUpdates();
        locationProvider.listener = new LocationCallbackAdapter(fragment);
    }


    /**
     * MainActivity hands the settings dialog's result (100) to this screen; once the user has
     * turned location on, updates start as after a successful settings check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            requestLocationUpdates(this);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only request code 100, used by the share-location button, is handled. A grant re-runs
        // the settings check; a denial is only logged, so the map stays without a marker.
        switch (requestCode) {
            case 100:
                // An empty grantResults, as Android delivers when the request is interrupted,
                // counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkLocationSettings(this.activity);
                } else {
                    Log.e("asdasd","sadasdasda");
                }
                break;
        }
    }

    // Accessors used by the listener classes of this package.
    static FragmentActivity getHostActivity(OutageLocationMapFragment fragment) {
        return fragment.activity;
    }

    static double getLatitude(OutageLocationMapFragment fragment) {
        return fragment.latitude;
    }

    static double getLongitude(OutageLocationMapFragment fragment) {
        return fragment.longitude;
    }

    static HuaweiMap getMap(OutageLocationMapFragment fragment) {
        return fragment.map;
    }

    static void setLatitude(OutageLocationMapFragment fragment, double latitude) {
        fragment.latitude = latitude;
    }

    static void setLongitude(OutageLocationMapFragment fragment, double longitude) {
        fragment.longitude = longitude;
    }
}
