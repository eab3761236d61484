/*
 * Shows one branch on a Huawei map together with its name, address and a type title, all read from
 * the fragment arguments. onCreateView creates the MapView, requests the map asynchronously and
 * parses the arguments into fields. onViewCreated injects dependencies and fills the text views,
 * and onMapReady centres the camera and adds a marker through updateMapLocation using those
 * fields. onStart, onResume, onPause, onStop, onLowMemory and onDestroy each forward to the
 * MapView, while onResume hides and onStop shows the activity's action bar.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.rest.services.CustomerOperationsService;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.MapsInitializer;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.BitmapDescriptor;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.MarkerOptions;

import javax.inject.Inject;

public class BranchMapDetailFragment extends BaseFragment
        implements OnMapReadyCallback {


    @Inject
    permissions.PermissionManager presenter;

    @Inject
    CustomerOperationsService customerOperationsService;

    MapView mapView;
    private HuaweiMap huaweiMap;
    /**
     * -1.0 in both coordinates means no location was supplied; both keep that value unless the
     * Latitude and Longitude arguments are both non-empty.
     */
    public double longitude = -1.0;
    public double latitude = -1.0;
    private String branchName;
    private String branchAddress;
    private int branchType;
    private boolean fromList;
    private MyTextView titleView;
    private MyTextView addressView;
    private ImageView closeButton;
    private Button mapButton;

    private void updateMapLocation() {
        LatLng latLng;
        float zoom;
        // The fallback applies only when both equal -1.0: it shows a fixed default centre at zoom
        // 5, while a real branch gets zoom 14. A latitude of -1.0 with any other longitude counts
        // as a real location.
        if (latitude == -1.0 && longitude == -1.0) {
            latLng = new LatLng(39.925533, 32.866287);
            zoom = 5;
        } else {
            latLng = new LatLng(latitude, longitude);
            zoom = 14;

            MarkerOptions optFrom = new MarkerOptions();
        }

        huaweiMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));

        // The marker uses the stored coordinates in both branches above, so when no location was
        // given it is placed at (-1.0, -1.0) and not at the fallback centre.
        LatLng markerLocation1 = new LatLng(latitude, longitude);
        BitmapDescriptor bitmapMarker;
        // Type 2 picks the eim pin; any other value, including 0 when the argument is missing,
        // picks the mhm pin.
        if (branchType == 2) {
            bitmapMarker = BitmapDescriptorFactory.fromResource(R.drawable.eim_pin);
        } else {
            bitmapMarker = BitmapDescriptorFactory.fromResource(R.drawable.map_mhm_pin);
        }

        MarkerOptions markerOptions = new MarkerOptions()
                .position(markerLocation1)
                .icon(bitmapMarker)
                .title(branchName);
        huaweiMap.addMarker(markerOptions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API key is set in onCreate, so it is in place before onCreateView creates the
        // MapView.
        MapsInitializer.setApiKey("YOUR_HUAWEI_MAPS_API_KEY");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appointment_view_map_layout_huawei, container, false);

        mapView = view.findViewById(R.id.map_huawei);
        // The MapView must get onCreate, with the saved state so it can restore itself, before the
        // map is requested.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        Bundle data = getArguments();
        if (data != null) {
            // Both strings have to be non-empty for either coordinate to be read; Double.valueOf
            // throws NumberFormatException on non-numeric text, and nothing here catches it.
            if (!MobileAppUtils.isEmptyOrNullText(data.getString("Latitude")) && !MobileAppUtils.isEmptyOrNullText(data.getString("Longitude"))) {
                latitude = Double.valueOf(data.getString("Latitude"));
                longitude = Double.valueOf(data.getString("Longitude"));
            }
            if (!MobileAppUtils.isEmptyOrNullText(data.getString("mhmName"))) {
                if (data.getString("mhmName") != null) {
                    branchName = data.getString("mhmName");
                }
            }
            if (!MobileAppUtils.isEmptyOrNullText(data.getString("address"))) {
                branchAddress = data.getString("address");
            }
            // getInt gives 0 for a missing branchTypeId, and getBoolean gives false for a missing
            // fromList, which hides the directions button.
            branchType = data.getInt("branchTypeId");
            fromList = data.getBoolean("fromList", false);
        }
        return view;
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
        huaweiMap = hMap;
        MapsInitializer.initialize(getContext());
        // setMyLocationEnabled throws SecurityException without location permission; because
        // updateMapLocation is in the same try, the camera move and the marker are skipped in that
        // case and only the log entry remains.
        try {
            huaweiMap.setMyLocationEnabled(true);
            updateMapLocation();
        } catch (SecurityException we) {
            Log.e("SecurityException", we.toString());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The action bar stays hidden while the map is on screen and comes back in onStop, so each
        // show pairs with the hide from the last onResume.
        activity.getSupportActionBar().hide();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().show();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final BaseActivity activity = (BaseActivity) getActivity();
        activity.getAppComponent().injectBranchMapDetail(this);

        closeButton = view.findViewById(R.id.btnClose);
        titleView = view.findViewById(R.id.tvTitle);
        addressView = view.findViewById(R.id.tvAddress);
        addressView = view.findViewById(R.id.tvAddress);
        mapButton = view.findViewById(R.id.btnGoToGoogleMap);
        titleView.setText(branchName);
        addressView.setText(branchAddress);
        closeButton.setOnClickListener(new BackPressClickListener2(this));

        MyTextView branchTitle = view.findViewById(R.id.tvBranchTitle);
        // Same rule as the pin in updateMapLocation: type 2 gets the eim title and every other
        // value the mhm title.
        String branchNode = branchType == 2 ? getActivity().getResources().getString(R.string.appointment_eim_title) : getActivity().getResources().getString(R.string.appointment_mhm_title);
        branchTitle.setText(branchNode);

        // The directions button exists only when the caller passed fromList true; otherwise it is
        // removed from the layout and gets no listener.
        if (!fromList) {
            mapButton.setVisibility(View.GONE);
        } else {
            mapButton.setOnClickListener(new MapDirectionsClickListener(this));
        }
    }
}
