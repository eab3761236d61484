/*
 * Lets the user report an outage at their own position on a Google map. If location is unavailable
 * when the screen starts, a dialog offers three choices: share the location, go to
 * ReportOutageForCustomerAdress, or close. Otherwise the best cached fix is read and network
 * updates are registered. Sharing checks the fine-location permission and then the system location
 * settings before fixes are read again. The first update after the map is ready places a draggable
 * marker and shows the report button. The latitude and longitude fields hold the marker position:
 * drags update them, and the button sends them to the address lookup, whose reply
 * MyLocationAdressCallback handles.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.GetCustomerAdress;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.CustomerOperationsService;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import javax.inject.Inject;

import app.network.ProgressCallback;

public class ReportOutageMapFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Activity saved in onActivityCreated; the dialog's share button and the permission result use
     * it for the permission check and the settings request.
     */
    private Context ctx;

    private ListView myList;

    /**
     * Null until onMapReady; location updates that come earlier are ignored by the listener.
     */
    private GoogleMap map;

    private Button reportButton;

    @Inject
    CustomerOperationsService customerOperationsService;

    /**
     * Set only by requestLastKnownLocation; onStart and onStop treat null as updates never having
     * been requested.
     */
    LocationManager locationManager;

    /**
     * Null until the first usable update; once set, the listener ignores further updates and
     * onStart stops registering.
     */
    private Marker marker;

    /**
     * Both stay 0 until a fix is read; the first update and every finished drag overwrite them,
     * and the report button sends whatever they hold.
     */
    private double longitude = 0;
    private double latitude = 0;
    /**
     * Request code for the location-settings resolution dialog, matched in onActivityResult.
     */
    public static final int REQUEST_LOCATION = 4;

    /**
     * Back-stack tag passed to navigateTo when leaving this screen, both here and from
     * MyLocationAdressCallback.
     */
    public static final String FRAGMENT_TAG = "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG";

    protected final static int REQUEST_CHECK_SETTINGS = 4;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_report_outage_at_my_location_map, container, false);
        reportButton = rootView.findViewById(R.id.btnReport);
        // Hidden until the listener has placed the marker, so no lookup can be sent with the 0, 0
        // defaults.
        reportButton.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ctx = getActivity();
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
        // Without location the user is asked first; otherwise cached fixes are read straight away.
        if (MobileAppUtils.isLocationUnavailable(getActivity())) {
            showLocationDialog();
        } else {
            requestLastKnownLocation();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map is a child fragment of this layout and arrives later in onMapReady, so map can
        // still be null when the first location update comes in.
        SupportMapFragment mapFragmant = ((SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map));
        mapFragmant.getMapAsync(this);

    }

    /**
     * Picks the most accurate cached fix among the enabled providers and skips providers with
     * none. getAccuracy is a radius in metres, so smaller is better. Example: gps at 20 is taken
     * first; network's 500 is not below 20, so gps stays. Network updates are then registered with
     * zero minimum time and distance, so every change reaches the listener.
     */
    private void requestLastKnownLocation() {

        Location bestLocation = null;
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        // Updates are registered whether or not a cached fix exists; cached coordinates only fill
        // the fields until the first update replaces them.
        if (bestLocation == null) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, mLocationListener);
        }

        if (bestLocation != null) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, mLocationListener);

            longitude = bestLocation.getLongitude();
            latitude = bestLocation.getLatitude();
        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only stores the map; the marker waits for the next location update.
        this.map = googleMap;
    }

    /**
     * Shown when location is unavailable. Share runs the permission and settings checks, the
     * second button opens ReportOutageForCustomerAdress instead, and close pops this screen.
     */
    private void showLocationDialog() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.custom_alert_dialog_ccc_selection);

        TextView subTitle = dialog.findViewById(R.id.txtAlertText);
        subTitle.setTypeface(mActivity.regularTypeface);
        subTitle.setText(R.string.outages_alert_report_location);

        Button btnChooseCurrentAdress = dialog.findViewById(R.id.btnShareLocation);
        btnChooseCurrentAdress.setTypeface(mActivity.semiboldTypeface);
        btnChooseCurrentAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // With permission granted the settings check runs at once; otherwise the system
                // prompt answers in onRequestPermissionsResult under code 100.
                permission = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION);
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    setupLocationSettings(ctx);
                } else {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                }

            }
        });

        Button chooseLocationOnClick = dialog.findViewById(R.id.btnChooseLocation);
        chooseLocationOnClick.setTypeface(mActivity.semiboldTypeface);
        chooseLocationOnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mActivity.navigateTo(new ReportOutageForCustomerAdress(), FRAGMENT_TAG, true);
            }
        });

        Button close = dialog.findViewById(R.id.btnClose);
        close.setTypeface(mActivity.semiboldTypeface);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Close pops this fragment as well as dismissing the dialog.
                mActivity.popFragment(true);
            }
        });

        // The transparent window background leaves only the custom layout drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Only the first update after the map is ready is used. Once the marker exists, later updates return early, so they
     * never move a marker the user may have dragged.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            if (marker != null || map == null) {
                return;
            } else {
                longitude = location.getLongitude();
                latitude = location.getLatitude();

                // Removes anything drawn earlier before the marker is added.
                map.clear();
                LatLng sydney = new LatLng(latitude, longitude);
                // First placement uses zoom 11; the drag handlers afterwards keep whatever zoom
                // the user has set.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, 11));
                // Keeps the camera on the marker during a drag and, when the drag ends, writes its
                // position into the fields the report button reads.
                map.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
                    @Override
                    public void onMarkerDrag(Marker marker) {
                        LatLng sydney = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);

                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, map.getCameraPosition().zoom));
                    }

                    @Override
                    public void onMarkerDragEnd(Marker marker) {
                        latitude = marker.getPosition().latitude;
                        longitude = marker.getPosition().longitude;
                        LatLng sydney = new LatLng(latitude, longitude);

                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, map.getCameraPosition().zoom));
                    }

                    @Override
                    public void onMarkerDragStart(Marker marker) {
                    }
                });
                // Assigning marker is what makes later updates return early.
                marker = map.addMarker(new MarkerOptions().position(sydney).draggable(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_small_yellow))
                        .title(""));
                reportButton.setVisibility(View.VISIBLE);
                reportButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fields are read at click time, so the last finished drag decides which
                        // coordinates are sent.
                        ProgressCallback<ResponseModel<ResultModel<GetCustomerAdress>>> callback = new MyLocationAdressCallback(ReportOutageMapFragment.this, getContext());
                        callback.setMessageRes(R.string.report_outage_in_my_adress_progress_text);
                        customerOperationsService.getCustomerAdressByCoordinates(latitude, longitude, callback);
                    }
                });

            }
        }

        // Left empty; only onLocationChanged drives this screen.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {


        }
    };

    /**
     * Last checkSelfPermission result, written by the share button.
     */
    private int permission;
    /**
     * Same value as the request code the share button passes to requestPermissions.
     */
    private final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 100;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_CONTACTS: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setupLocationSettings(ctx);
                } else {
                    // A refusal is only logged; the screen stays without a marker.
                    Log.e("asdasd", "sadasdasda");
                }
                return;
            }
        }
    }

    /**
     * Asks Play services whether the device settings meet a high-accuracy request. The 10 s and 5
     * s intervals only shape this check, and no updates are requested through this client. The
     * client is connected just before the check and is not kept afterwards.
     */
    private void setupLocationSettings(Context context) {
        GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .build();

        mGoogleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // Marks location as required to continue, which affects how the settings dialog is
        // presented.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();

                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        Log.i("TAG", "All location settings are satisfied.");
                        // Settings are satisfied, so cached fixes are read and network updates
                        // registered.
                        requestLastKnownLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        Log.i("TAG", "Location settings are not satisfied. Show the user a dialog to " +
                                "upgrade location settings ");
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(getActivity(), REQUEST_LOCATION);
                        } catch (IntentSender.SendIntentException e) {
                            // If the resolution cannot be started, nothing happens apart from the
                            // log line.
                            Log.i("TAG", "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are inadequate, and cannot be fixed here. Dialog not created.
                        Log.i("TAG", "Location settings are inadequate, and cannot be fixed here. Dialog " +
                                "not created.");
                        // Settings that cannot be fixed here leave the screen without any location
                        // request.
                        break;
                }
            }
        });
    }

    /**
     * MainActivity hands the settings dialog's result (REQUEST_LOCATION) to this screen; once the
     * user has turned location on, cached fixes are read as after a successful settings check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled dialog or a different request code changes nothing.
        if (requestCode == REQUEST_LOCATION && resultCode == Activity.RESULT_OK) {
            requestLastKnownLocation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers only if requestLastKnownLocation has already set locationManager and no marker
        // has been placed yet.
        if (locationManager != null && marker == null) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, mLocationListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (locationManager != null) {
            // Stops updates while the screen is not visible; onStart registers again if they are
            // still needed.
            locationManager.removeUpdates(mLocationListener);
        }
    }

}
