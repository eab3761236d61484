/*
 * Shows customer care centers as markers on a Google map and lets the user open a detail panel for
 * one and go on to book. Once the map is ready, onMapReady asks for location permission, places
 * the camera and requests all centers. The result callback hands the list to showCentersOnMap,
 * which draws the markers and opens the panel for the center nearest the stored position. Between
 * onStart and onStop, tracker updates arrive over EventBus, update the stored coordinates and
 * recenter the map. The info panel is a separately inflated view that onStop detaches and onStart
 * reattaches to layoutInfo.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRCustomerCareCenter;
import com.elratia.perakende.mobilislem.rest.services.CustomerCareCenterService;
import com.elratia.perakende.mobilislem.utils.LocationTracker;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.network.RequestCallback;
import permissions.PermissionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomerCareCenterMapFragment extends BaseFragment implements OnMapReadyCallback {
    /**
     * Static, so one inflated layout outlives a single fragment instance; onCreateView detaches it
     * from any earlier parent before inflating again.
     */
    private static View view;
    public static int REQUEST_LOCATION = 3;
    private final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 100;
    private ListView myList;
    private int permission;
    private GoogleMap mMap;
    private View infoWindow;
    /**
     * Both coordinates start at -1 and keep that value until a location arrives; onMapReady treats
     * the pair (-1, -1) as no known position.
     */
    private double longitude = -1;
    private double latitude = -1;
    private RelativeLayout layoutInfo;
    /**
     * Centers from the last result, in server order; each marker's snippet is an index into this
     * list, so the list must not be reordered while its markers are shown.
     */
    private List<TRCustomerCareCenter> mPlaceList;

    @Inject
    CustomerCareCenterService mCCCService;

    @Inject
    LocationTracker mLocationProvider;

    @Inject
    PermissionManager mPermissionManager;

    @Inject
    Context ctx;

    /**
     * Receives the getAllCenters response. Only onResult acts, by drawing the list; start, finish
     * and both error paths do nothing.
     */
    private RequestCallback<ResponseModel<ResultModel<List<TRCustomerCareCenter>>>> mGetAllCentersListener = new RequestCallback<ResponseModel<ResultModel<List<TRCustomerCareCenter>>>>() {

        @Override
        public boolean isActive() {
            // Lets the request layer skip delivery once the fragment is no longer added to its
            // activity.
            return isAdded();
        }

        @Override
        public void onRequestStart() {

        }

        @Override
        public void onRequestFinish() {

        }

        @Override
        public void onError(Throwable throwable) {

        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<List<TRCustomerCareCenter>>> resultModelResponseModel) {

        }

        @Override
        public void onResult(ResponseModel<ResultModel<List<TRCustomerCareCenter>>> resultModelResponseModel) {
            // Unwraps ResponseModel, then ResultModel, to reach the list; the drawing that follows
            // uses mMap, which onMapReady sets before it sends this request.
            List<TRCustomerCareCenter> result = resultModelResponseModel.getResult().getResultObject();
            showCentersOnMap(result);
        }
    };

    public CustomerCareCenterMapFragment(){

    }

    public static final String FRAGMENT_TAG = "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG";

    /**
     * Replaces every marker with one per center that has both coordinates, then opens the panel
     * for the nearest one; onResume also calls this to redraw a stored list.
     */
    private void showCentersOnMap(List<TRCustomerCareCenter> centers) {
        mPlaceList = centers;
        mMap.clear();
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker)
            {
                // Returning false lets the map's default marker behaviour run as well as filling
                // the custom panel.
                showInfoWindow(marker);
                return false;
            }
        });

        // Adding new markers on the google map
        ArrayList<Marker> markers = new ArrayList<>();
        // Indexes by i rather than by a running count, so a skipped center leaves a gap: if
        // centers 0 and 2 are valid and 1 has no coordinates, the markers carry snippets "0" and
        // "2".
        for (int i = 0; i < mPlaceList.size(); i++) {
            TRCustomerCareCenter center = mPlaceList.get(i);
            if (!TextUtils.isEmpty(center.getLng()) && !TextUtils.isEmpty(center.getLat())) {
                // Adding new marker to the list
                LatLng position = new LatLng(MobileAppUtils.parseDoubleSafe(center.getLat()),MobileAppUtils.parseDoubleSafe(center.getLng()));
                // The snippet holds the list index as text and the title is left empty;
                // showInfoWindow parses the snippet back to find the center.
                markers.add(mMap.addMarker(new MarkerOptions()
                        .position(position)
                        .icon(BitmapDescriptorFactory

                                .fromResource(R.drawable.marker_small_yellow))
                        .snippet(String.valueOf(i))
                        .title("")));
            }
        }

        // Finding minimum marker
        float minDistance = Integer.MAX_VALUE;
        Marker myMarker = null;
        // Linear search measured from the stored latitude and longitude, which stay -1 until a
        // location is known; with no markers, myMarker stays null and no panel opens.
        for (Marker marker : markers) {
            Location myLocation = new Location("");
            myLocation.setLatitude(latitude);
            myLocation.setLongitude(longitude);
            Location markerLocation = new Location("");
            markerLocation.setLatitude(marker.getPosition().latitude);
            markerLocation.setLongitude(marker.getPosition().longitude);
            float distance = myLocation.distanceTo(markerLocation);

            if (minDistance > distance)
            {
                myMarker = marker;
                minDistance = distance;
            }
        }
        if (myMarker != null) {
            showInfoWindow(myMarker);
        }
    }

    /**
     * Fills the shared panel for the center behind the marker, wires the booking button and
     * animates the camera to the marker over 250 ms.
     */
    private void showInfoWindow(Marker marker) {
        infoWindow.setVisibility(View.VISIBLE);

        WindowManager windowManager = (WindowManager) getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        LinearLayout infoLayout = infoWindow.findViewById(R.id.layoutContent);

        // The content row is given the full display width in pixels, for example 1080 on a
        // 1080-pixel-wide screen, and its height wraps the content.
        RelativeLayout.LayoutParams parm = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        infoLayout.setLayoutParams(parm);

        // Parses the snippet written in showCentersOnMap, so this lookup holds only while
        // mPlaceList is the list the markers were built from.
        final TRCustomerCareCenter center = mPlaceList.get(Integer.parseInt(marker.getSnippet().toString()));
        TextView txtCenterName = (TextView) infoWindow.findViewById(R.id.txtCCCName);
        txtCenterName.setText(center.getName());

        TextView txtCenterAdress = (TextView) infoWindow.findViewById(R.id.txtAdress);
        // Line breaks in the address become spaces so it shows as a single run of text.
        txtCenterAdress.setText(center.getAddress().replace("\n"," ").replace("\r"," "));

        // When the tracker has a position, the center and that position are passed to
        // MobileAppUtils.setCenterDistance before getDistance is read below.
        if (mLocationProvider.getLocation() != null)
        {
            MobileAppUtils.setCenterDistance(center,mLocationProvider.getLocation());
        }

        final TextView txtDistance = (TextView) infoWindow.findViewById(R.id.txtDistance);
        ImageView imgMarker = (ImageView) infoWindow.findViewById(R.id.marker_small);

        // A distance of zero or less hides both the text and its icon. A positive value is rounded
        // half up to one decimal, so 12.36 is shown as "12.4 Km".
        if (center.getDistance() > 0)
        {
            txtDistance.setText(String.valueOf(new BigDecimal(center.getDistance()).setScale(1, RoundingMode.HALF_UP).doubleValue()) + " Km");
            imgMarker.setVisibility(View.VISIBLE);
            txtDistance.setVisibility(View.VISIBLE);
        }
        else
        {
            imgMarker.setVisibility(View.GONE);
            txtDistance.setVisibility(View.GONE);
        }

        Button btnBook = (Button) infoWindow.findViewById(R.id.btnAppointment);
        // Booking opens TransactionTypeFragment with the center's name under "Place", its raw
        // address under "Adress" and the center itself under "Detail".
        btnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new TransactionTypeFragment();
                Bundle args = new Bundle();
                args.putString("Place", center.getName());
                args.putString("Adress", center.getAddress());
                args.putSerializable("Detail", center);
                fragment.setArguments(args);
                mActivity.navigateTo(fragment,FRAGMENT_TAG, true);
            }
        });

        CameraUpdate center2 = CameraUpdateFactory.newLatLng(marker.getPosition());

        mMap.animateCamera(center2, 250, null);
    }

    /**
     * Injects the service, tracker, permission manager and context through the activity's
     * component; the map callbacks and lifecycle hooks below read these fields.
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity) getActivity()).getAppComponent().injectCustomerCareCenterMap(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any view still attached from an earlier instance is removed from its parent first. If
        // inflation then throws InflateException, the error is logged and the older view, or null,
        // is returned.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        try {
            view = inflater.inflate(R.layout.fragment_ccc_location_selection_from_map, container, false);
        } catch (InflateException e) {
            Log.e("Map Error", e.getMessage().toString());
        }
        return view;
    }

    @Subscribe
    public void onLocationUpdated(LocationTracker.LocationHolder obj) {

        Location loc = obj.getLocation();
        longitude = loc.getLongitude();
        latitude = loc.getLatitude();

        if (mMap != null)
        {
            CameraUpdate center = CameraUpdateFactory.newLatLng(new LatLng(loc.getLatitude(),loc.getLongitude()));
            mMap.moveCamera(center);
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(11);
            mMap.moveCamera(zoom);
        }
    }

    /**
     * Sets the map listeners and UI options, starts the permission flow and places the camera. It
     * then requests the center list, whose callback draws onto this map.
     */
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;

        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                // Tapping empty map closes the detail panel.
                infoWindow.setVisibility(View.GONE);
            }
        });
        mMap.getUiSettings().setAllGesturesEnabled(true);
        mMap.getUiSettings().setCompassEnabled(false);
        mMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false);

        mPermissionManager.requestPermission(new PermissionManager.PermissionCallback() {

            @Override
            @SuppressLint("MissingPermission")
            public void onGranted() {

                // After a grant, this turns on the map's my-location layer and stores any last
                // known location. With no location and GPS off, the tracker is asked to prompt for
                // location settings. Updates start in either case.
                mMap.setMyLocationEnabled(true);

                Location loc = mLocationProvider.getLocation();

                if (loc == null && !mLocationProvider.isGpsEnabled())
                {
                    mLocationProvider.requestLocationSettings(getActivity());
                }

                if (loc != null) {
                    longitude = loc.getLongitude();
                    latitude = loc.getLatitude();
                }
                mLocationProvider.startLocationUpdates();
            }

            @Override
            public void onDenied()
            {
            }
        });

        float zoom;
        LatLng location;

        // With no stored position the camera falls back to a fixed point at zoom 5; otherwise it
        // centers on the stored coordinates at zoom 11.
        if (latitude == -1 && longitude == -1)
        {
            location = new LatLng(39.925533, 32.866287);
            zoom = 5.0f;
        }
        else {
            location = new LatLng(latitude, longitude);
            zoom = 11.0f;
        }

        CameraUpdate center = CameraUpdateFactory.newLatLngZoom(location, zoom);
        mMap.moveCamera(center);

        mCCCService.getAllCenters(mGetAllCentersListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPlaceList is set only inside showCentersOnMap, once the map exists, so returning to
        // this fragment redraws the stored centers without a new request.
        if (mPlaceList != null)
        {
            showCentersOnMap(mPlaceList);
        }
    }

    public void onStart() {
        super.onStart();
        // Reattaches the panel that onStop removed, but only when the view has been built and the
        // panel has no parent.
        if (layoutInfo != null && infoWindow != null && infoWindow.getParent() == null) {
            layoutInfo.addView(infoWindow);
        }
        // The guard matters because EventBus throws if the same subscriber registers twice; onStop
        // undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mLocationProvider.startLocationUpdates();
    }

    public void onStop() {
        super.onStop();

        // Clears the info panel from layoutInfo. onStart re-adds it, or onViewCreated inflates and adds a new one.
        if (layoutInfo != null) {
            layoutInfo.removeAllViews();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Inflates the detail panel with no parent so it can be detached and reattached across stop
     * and start, adds it hidden, and asks the embedded map for its GoogleMap; onMapReady continues
     * from there.
     */
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutInfo = view.findViewById(R.id.layoutInfo);
        infoWindow = getActivity().getLayoutInflater().inflate(R.layout.item_ccc_selection_list, null);
        layoutInfo.addView(infoWindow);
        infoWindow.setVisibility(View.GONE);

        final SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }
}
