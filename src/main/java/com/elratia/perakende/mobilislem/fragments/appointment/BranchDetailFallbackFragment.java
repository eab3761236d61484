/*
 * Shows one branch on an embedded Google map, with its title and address. onCreateView copies the
 * arguments into fields, and onViewCreated then injects dependencies, asks for the map
 * asynchronously and fills the texts and buttons from those fields. When the map arrives,
 * onMapReady turns on the my-location layer, moves the camera and adds the branch marker. The
 * action bar is hidden while the fragment is resumed and shown again when it stops.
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
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.rest.services.CustomerOperationsService;
import com.elratia.perakende.mobilislem.utils.LocationTracker;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import javax.inject.Inject;

import permissions.PermissionManager;

public class BranchDetailFallbackFragment extends BaseFragment implements OnMapReadyCallback
{
   public static final String FRAGMENT_TAG = "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG";
   /**
    * When both coordinates are still -1, the branch has no coordinates, and moveToBranchPoint
    * falls back to a wide default view.
    */
   public double longitude = -1;
   public double latitude = -1;
   private MyTextView tvAddress;
   private MyTextView tvbBranchTitle;
   private MyTextView tvTitle;
   private ImageView closeButton;
   private String mhmName;
   /**
    * A value of 2 selects the eim pin and title; any other value, including 0 when the argument is
    * missing, selects mhm.
    */
   private int branchTypeId;
   private GoogleMap mMap;
   private String address;
   private boolean fromList;
   private Button btnGoToGoogleMap;
   @Inject
   PermissionManager mPermissionManager;
   @Inject
   CustomerOperationsService mCustomerOperationsService;

   @Inject
   LocationTracker mLocationProvider;

   /**
    * Needs mMap, so it is called only from onMapReady; it moves the camera first and then adds a
    * single marker.
    */
   private void moveToBranchPoint(){
      LatLng latLng;
      float zoomLevel;
      // The default applies only when both values are -1; if just one is -1, the pair is treated
      // as a real position.
      if (latitude == -1 && longitude == -1){
         // Default camera position
         latLng = new LatLng(39.925533, 32.866287);
         zoomLevel = 5;
      }
      else{
         latLng = new LatLng(latitude, longitude);
         // Zoom 14 frames the branch closely, while the default view uses zoom 5 to show a wide
         // area.
         zoomLevel = 14;
         MarkerOptions selectedMarkerOptions = new MarkerOptions();
      }

      mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));

      LatLng latLng2 = new LatLng(latitude, longitude);
      BitmapDescriptor selectedMarkIcon;
      if(branchTypeId ==2){
         selectedMarkIcon = BitmapDescriptorFactory.fromResource(R.drawable.eim_pin);
      }
      else{
         selectedMarkIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_mhm_pin);
      }
      mMap.addMarker(new MarkerOptions().position(latLng2).icon(selectedMarkIcon).title(mhmName));
   }

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      View v = inflater.inflate(R.layout.appointment_view_map_layout, container, false);
      Bundle bundle = getArguments();
      if(bundle != null )
      {
         // Both strings must be present. Double.valueOf throws NumberFormatException on
         // non-numeric text, and that exception leaves onCreateView.
         if(!MobileAppUtils.isEmptyOrNullText(bundle.getString("Latitude")) && !MobileAppUtils.isEmptyOrNullText(bundle.getString("Longitude")))
         {
            latitude = Double.valueOf(bundle.getString("Latitude"));
            longitude = Double.valueOf(bundle.getString("Longitude"));
         }

         if(!MobileAppUtils.isEmptyOrNullText(bundle.getString("mhmName")) && bundle.getString("mhmName") != null)
         {
            mhmName = bundle.getString("mhmName");
         }

         if(!MobileAppUtils.isEmptyOrNullText(bundle.getString("address") ) )
         {
            address = bundle.getString("address");
         }
         // getInt gives 0 when the key is absent, and fromList defaults to false, which hides the
         // directions button.
         branchTypeId = bundle.getInt("branchTypeId");
         fromList = bundle.getBoolean("fromList", false);
      }

      return v;
   }

   @Override
   public void onMapReady(GoogleMap googleMap)
   {
      mMap = googleMap;
      try
      {
         // Without location permission this throws SecurityException. moveToBranchPoint sits in
         // the same try, so the camera move and the marker are then skipped and the error is only
         // logged.
         mMap.setMyLocationEnabled(true);
         moveToBranchPoint();

      }

      catch (SecurityException e)
      {
         Log.e("SecurityException",e.toString());
      }
   }

   @Override
   public void onResume()
   {
      super.onResume();
      // Assumes the host is an AppCompatActivity that has a support action bar; a null bar would
      // throw here.
      ActionBar actionBar= ((AppCompatActivity)getActivity()).getSupportActionBar();
      actionBar.hide();
   }

   @Override
   public void onStop()
   {
      super.onStop();
      ActionBar actionBar= ((AppCompatActivity)getActivity()).getSupportActionBar();
      // Shows the action bar again after onResume hid it.
      actionBar.show();
   }

   @Override
   public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);
      ((BaseActivity)getActivity()).getAppComponent().inject(this);
      // The layout must contain a SupportMapFragment with id map; onMapReady is called back later.
      SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
      mapFragment.getMapAsync(this);
      closeButton = view.findViewById(R.id.btnClose);
      tvTitle = view.findViewById(R.id.tvTitle);
      tvAddress = view.findViewById(R.id.tvAddress);
      tvAddress = view.findViewById(R.id.tvAddress);
      btnGoToGoogleMap = view.findViewById(R.id.btnGoToGoogleMap);
      // mhmName and address were set in onCreateView, which runs before this method; if they are
      // null, the views stay empty.
      tvTitle.setText(mhmName);
      tvAddress.setText(address);
      closeButton.setOnClickListener(new BackPressClickListener(this));
      tvbBranchTitle = view.findViewById(R.id.tvBranchTitle);
      tvbBranchTitle.setText(branchTypeId == 2?getActivity().getResources().getString(R.string.appointment_eim_title):getActivity().getResources().getString(R.string.appointment_mhm_title));
      // The button that opens the map app is shown only when the screen was opened from the list.
      if(!fromList){
         btnGoToGoogleMap.setVisibility(View.GONE);
      }
      else{
         btnGoToGoogleMap.setOnClickListener(new OpenMapClickListener(this));
      }
   }
}
