/*
 * Shows payment channels as markers on a Google map, with a detail card for the tapped marker.
 * onMapReady stores the map and asks for location permission. It then either draws the channels
 * passed under PPDATA and fits the camera to them, or moves to a default view. On a grant it
 * enables the my-location layer and reads the tracker position into latitude/longitude. It then
 * requests channels, and each result replaces myList and redraws the markers without moving the
 * camera. Each marker's snippet is its index in myList, which the marker click handler uses to
 * fill the card. EventBus location events are received between onResume and onStop.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRPaymentChannel;
import com.elratia.perakende.mobilislem.rest.services.CustomerOperationsService;
import com.elratia.perakende.mobilislem.utils.LocationTracker;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import app.network.RequestCallback;
import permissions.PermissionManager;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class PaymentPointsMapFragment extends BaseFragment implements OnMapReadyCallback {


    public static final String FRAGMENT_TAG = "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG";
    /**
     * Formats distances on the card. Turkish uses a comma decimal separator, so 2.36 km is shown
     * as "2,4  km".
     */
    public static final Locale TR = new Locale("tr");
    /**
     * latitude and longitude use -1 for "unknown". The camera code treats the position as known if
     * either one differs from -1. They are updated from the tracker, from the centre of the marker
     * bounds, and from location events.
     */
    public double longitude = -1;
    public double latitude = -1;
    /**
     * Argument key for a serialized ArrayList<TRPaymentChannel> that is drawn as soon as the map
     * is ready.
     */
    public static String PPDATA = "PPDATA";


    @Inject
    LocationTracker mLocationProvider;
    @Inject
    CustomerOperationsService mCustomerOperationsService;
    @Inject
    Context mContext;
    @Inject
    EventBus mBus;
    @Inject
    PermissionManager mPermissionManager;
    /**
     * The channels currently drawn. Marker snippets are indexes into this list, so it must match
     * the markers on the map.
     */
    private ArrayList<TRPaymentChannel> myList;
    /**
     * A card inflated once and attached to layoutInfo. It stays hidden until a marker is tapped.
     */
    private View infoWindow;
    private RelativeLayout layoutInfo;
    /**
     * The marker most recently enlarged. It is reset to the gray icon when another marker is
     * tapped, and is cleared when the map is cleared.
     */
    private Marker previousMarker;

    /**
     * Only a successful result changes state. Error results, failures and the start and finish
     * events are ignored.
     */
    private RequestCallback<ResponseModel<ResultModel<List<TRPaymentChannel>>>> mListener =
            new RequestCallback<ResponseModel<ResultModel<List<TRPaymentChannel>>>>() {

        @Override
        public void onRequestStart() {

        }

        @Override
        public void onResult(ResponseModel<ResultModel<List<TRPaymentChannel>>> o) {

            // Replaces myList. Marker snippets hold indexes into this list, so the earlier
            // markers are removed before the new ones are added.
            mMap.clear();
            previousMarker = null;
            myList = new ArrayList<>(o.getResult().getResultObject());
            addMarkersWithoutBounds();
        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<List<TRPaymentChannel>>> o) {


        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onRequestFinish() {

        }

        @Override
        public boolean isActive() {
            // Reports whether the fragment is still attached to its activity.
            return isAdded();
        }
    };


    /**
     * A tap on empty map area hides the detail card.
     */
    GoogleMap.OnMapClickListener mapClickListener = new GoogleMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng point) {
            infoWindow.setVisibility(View.GONE);
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exclusive_payment_points_select_from_map, container, false);
        layoutInfo = (RelativeLayout) view.findViewById(R.id.layoutInfo);
        // Inflated with no parent so that it can be attached to layoutInfo here. onStop detaches
        // it again and onResume reattaches it.
        infoWindow = inflater.inflate(R.layout.item_ccc_selection_list, null);
        layoutInfo.addView(infoWindow);
        infoWindow.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects a SupportMapFragment with id map in this layout. getMapAsync calls onMapReady
        // once the map is available.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity)getActivity()).getAppComponent().inject(this);

    }


    private GoogleMap mMap;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMapClickListener(mapClickListener);
        // On a grant, fetchPaymentChannels updates latitude/longitude from the tracker before
        // refreshCamera runs. The camera can therefore land on the user's last known position.
        mPermissionManager.requestLocationPermission(new PermissionManager.PermissionCallback() {
            @SuppressLint("MissingPermission")
            @Override
            public void onPermissionGranted() {
                mMap.setMyLocationEnabled(true);
                fetchPaymentChannels();
                refreshCamera();

            }

            @Override
            public void onPermissionDenied() {

            }
        });
        // This branch runs right after the permission request, whatever the answer. Passed
        // channels are drawn and the camera is fitted to them; otherwise the camera goes to the
        // default view.
        if (getArguments() != null) {
            myList = (ArrayList<TRPaymentChannel>) getArguments().getSerializable(PPDATA);

            addMarkers(true);
        } else {
            moveCameraToDefault();
        }

    }

    /**
     * Example: with latitude and longitude both -1, the camera goes to the fixed fallback point at
     * zoom 5. With a tracker fix of 41.0, 29.0, it goes to that point at zoom 11.
     */
    private void moveCameraToDefault() {
        LatLng defaultPosition = null;
        float zoomLevel = 5.0f;
        if(latitude != -1 || longitude !=-1)
        {
            defaultPosition = new LatLng(latitude, longitude);
            zoomLevel = 11;

        }else{
            defaultPosition = new LatLng(39.925533, 32.866287);
        }
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultPosition, zoomLevel));
    }

    /**
     * When GPS is off and there is no last known location, the user is asked to change location
     * settings. Channels are requested in either case. The stored coordinates change only when a
     * location is available.
     */
    private void fetchPaymentChannels() {

        Location location = mLocationProvider.getLocation();
        if(!mLocationProvider.isGpsEnabled() && location == null){
            mLocationProvider.requestLocationSettings(getActivity());
        }
        if(location != null){
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        mCustomerOperationsService.getPaymentChannels(mListener);
    }

    private void refreshCamera() {
        moveCameraToDefault();
    }

    /**
     * Draws markers but leaves the camera where it is, so a network result does not move the
     * user's current view.
     */
    private void addMarkersWithoutBounds() {
        addMarkers(false);
    }

    /**
     * Entries with an empty latitude or longitude get no marker, but they keep their index. For
     * example, the third list item gets snippet "2" even if the first item was skipped. With
     * camera set, the view is also fitted to the valid points.
     */
    private void addMarkers(boolean camera) {
        for (int i = 0; i < myList.size(); i++) {
            if (!TextUtils.isEmpty(myList.get(i).getLat()) && !TextUtils.isEmpty(myList.get(i).getLongt())) {
                LatLng pos = new LatLng(MobileAppUtils.parseDoubleSafe(myList.get(i).getLat()), MobileAppUtils.parseDoubleSafe(myList.get(i).getLongt()));
                mMap.addMarker(new MarkerOptions()
                        .position(pos)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_gray))
                        .snippet(String.valueOf(i))
                        .title(""));

                // The map keeps only one marker click listener, so each iteration replaces the
                // previous one. Every instance behaves the same.
                mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {

                        // Only one marker is enlarged at a time: the previous one goes back to
                        // gray and the tapped one gets the large icon.
                        if (previousMarker != null)
                            previousMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_gray));
                        marker.setIcon(null);
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_big));

                        previousMarker = marker;

                        infoWindow.setVisibility(View.VISIBLE);
                        // The card content is sized to the full display width.
                        Display display = getActivity().getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        LinearLayout layoutContent = (LinearLayout) infoWindow.findViewById(R.id.layoutContent);
                        layoutContent.setLayoutParams(new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT));

                        // Turns the snippet back into a list index. This is correct because
                        // onResult clears the map before it replaces myList.
                        TRPaymentChannel paymentChannel = myList.get(Integer.parseInt(marker.getSnippet().toString()));
                        ImageView markerSmall = (ImageView) infoWindow.findViewById(R.id.marker_small);
                        TextView txtIsmi = (TextView) infoWindow.findViewById(R.id.txtCCCName);
                        txtIsmi.setText(paymentChannel.getPointName());

                        TextView txtAdress = (TextView) infoWindow.findViewById(R.id.txtAdress);
                        txtAdress.setText(paymentChannel.getAddress() + " " + paymentChannel.getDistrictName() + " / " + paymentChannel.getCityName());

                        TextView txtDistance = (TextView) infoWindow.findViewById(R.id.txtDistance);

                        Location locationA = new Location("point A");

                        locationA.setLatitude(MobileAppUtils.parseDoubleSafe(paymentChannel.getLat()));
                        locationA.setLongitude(MobileAppUtils.parseDoubleSafe(paymentChannel.getLongt()));
                        float distance = 0;
                        Location mylocation = mLocationProvider.getLocation();
                        if (mylocation != null) {
                            // distanceTo returns metres. For example, 2360 m becomes 2.36 km.
                            double distanceKm = locationA.distanceTo(mylocation) / 1000;
                            distance = (float) distanceKm;
                        }


                        // The distance stays 0 when the tracker has no location. In that case the
                        // distance text and its icon are hidden.
                        if (distance > 0) {
                            txtDistance.setText(String.format(TR, "%.1f", distance) + "  km");
                            markerSmall.setVisibility(View.VISIBLE);
                            txtDistance.setVisibility(View.VISIBLE);

                        } else {
                            markerSmall.setVisibility(View.GONE);
                            txtDistance.setVisibility(View.GONE);
                        }

                        final Button btnAppointment = (Button) infoWindow.findViewById(R.id.btnAppointment);
                        btnAppointment.setText(getString(R.string.action_show_at_map));

                        // The coordinates are stored as view tags so the click handler reads them
                        // when the button is tapped.
                        btnAppointment.setTag(R.string.tag_key_1, paymentChannel.getLat());
                        btnAppointment.setTag(R.string.tag_key_2, paymentChannel.getLongt());

                        btnAppointment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Example: 41.0 and 29.0 give "geo:41.0,29.0?q=41.0%2C29.0&z=16".
                                // Uri.encode escapes the comma, and "&z=16" is appended after
                                // encoding so that the ampersand stays literal.
                                double latitude = MobileAppUtils.parseDoubleSafe(v.getTag(R.string.tag_key_1).toString());
                                double longitude = MobileAppUtils.parseDoubleSafe(v.getTag(R.string.tag_key_2).toString());
                                String uri = "geo:" + latitude + "," + longitude;
                                String coordinatesParam = latitude + "," + longitude;
                                String encodedParamms = Uri.encode(coordinatesParam);
                                encodedParamms = encodedParamms + "&z=16";

                                uri = uri + "?q=" + encodedParamms;

                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(uri));
                                // The intent starts only if some installed app can handle it.
                                // Otherwise the tap does nothing.
                                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                                    startActivity(intent);
                                }

                            }
                        });


                        // Returning false lets the map's default marker handling run as well,
                        // which centres the camera on the tapped marker.
                        return false;
                    }
                });


            }
        }

        // Fits the camera to all drawn points with 200 px padding and stores the bounds centre as
        // the known position. With no valid point, the camera falls back to the tracker position
        // or the fixed default, as moveCameraToDefault does.
        if (camera) {
            LatLngBounds.Builder supportBuilder = new LatLngBounds.Builder();
            boolean hasPoint = false;
            for (TRPaymentChannel tts : myList) {
                if (!TextUtils.isEmpty(tts.getLongt()) && !TextUtils.isEmpty(tts.getLat())) {
                    double longitude = MobileAppUtils.parseDoubleSafe(tts.getLongt());
                    double latitude = MobileAppUtils.parseDoubleSafe(tts.getLat());

                    supportBuilder.include(new LatLng(latitude, longitude));
                    hasPoint = true;
                }
            }
            if (hasPoint) {
                LatLngBounds boundSupport = supportBuilder.build();
                if (mMap != null) {
                    this.latitude = boundSupport.getCenter().latitude;;
                    this.longitude = boundSupport.getCenter().longitude;;
                    // newLatLngBounds without explicit dimensions requires the map view to have
                    // been laid out already.
                    CameraUpdate center = CameraUpdateFactory.newLatLngBounds(boundSupport, 200);
                    mMap.moveCamera(center);
                }
            } else {
                if(mLocationProvider != null){
                    Location location = mLocationProvider.getLocation();
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                }
                LatLng defaultPosition = null;
                float zoomLevel = 5.0f;
                if(latitude != -1 || longitude !=-1)
                {
                    defaultPosition = new LatLng(latitude, longitude);
                    zoomLevel = 11;
                }else{
                    defaultPosition = new LatLng(39.925533, 32.866287);
                }
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultPosition, zoomLevel));
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if(!mBus.isRegistered(this)){
            mBus.register(this);
        }

        if(layoutInfo != null) {
            // Reattaches the card that onStop removed and keeps it hidden.
            if (layoutInfo.getChildAt(0) == null) {
                layoutInfo.addView(infoWindow);
                infoWindow.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void onLocationUpdated(LocationTracker.LocationHolder locationHolder) {
        Location location = locationHolder.getLocation();
        this.longitude = location.getLongitude();
        this.latitude = location.getLatitude();
        if (mMap != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
            mMap.moveCamera(cameraUpdate);

            CameraUpdate cameraZoom = CameraUpdateFactory.zoomTo(11f);
            mMap.moveCamera(cameraZoom);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here means location events are not delivered while the fragment is
        // stopped.
        if(mBus.isRegistered(this)){
            mBus.unregister(this);
        }
        if(layoutInfo != null)
        {
            // Detaches the card so that onResume can add it again without finding it already
            // attached.
            layoutInfo.removeAllViews();
        }
    }
}
