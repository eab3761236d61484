/*
 * Lets the user set and save a distance alarm for one installation, either a new one or an
 * existing one passed in. When the activity is created, the fragment injects its services,
 * attaches the seek bar listeners, fills the bars from the saved alarm if there is one, requests
 * the map and checks the location settings. The map callback draws the installation and the two
 * circles. The package-level static getters give the listeners those circles. Saving builds a
 * request from the bars and the session, and the shared callback shows progress, closes the screen
 * on success or shows an alert.
 */
package com.elratia.perakende.mobilislem.fragments.identifyevent;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.DistanceNotificationRequestModel;
import com.elratia.perakende.mobilislem.nmodel.DistanceNotificationsItem;
import com.elratia.perakende.mobilislem.nmodel.EventNotificationResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.EventService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import javax.inject.Inject;

/**
 * Creates or edits a distance alarm: the consumption-increase ratio to be warned about once the
 * user is farther from the installation than the chosen distance. The map shows the installation
 * (arguments "LAT" and "LNG") with the distance as a circle round it. With an "item" argument it
 * edits that alarm; without one it sends alarm id "0".
 */
public class IdentifyDistanceFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Request code of the location settings dialog; MainActivity hands its result back here.
     */
    public static final int REQUEST_LOCATION = 5;

    /**
     * Created in onViewCreated, so it is null before the view exists; the save handler reads the
     * customer and active installation numbers from it.
     */
    AppDataStore session;

    @BindView(R.id.seekbar_distance)
    SeekBar seekbarDistance;

    @BindView(R.id.seekbar_ratio)
    SeekBar seekBarRatio;

    @BindView(R.id.txt_ratio_title)
    TextView txtRatioTitle;

    @BindView(R.id.txt_distance)
    TextView txtDistance;

    /**
     * Filled only by the injection in onActivityCreated, so it is null until then.
     */
    @Inject
    EventService eventService;

    /**
     * The filled area and the outline of the distance round the installation; null until the map
     * is ready.
     */
    private Circle circle;
    private Circle radiusCircle;

    /**
     * Built once in onCreate and reused for every save, so the callback must not run before
     * onCreate.
     */
    private ProgressDialog progressDialog;

    /**
     * A successful save closes this screen through a back press.
     */
    private RequestCallback<ResponseModel<ResultModel<EventNotificationResponseModel>>> callback = new RequestCallback<ResponseModel<ResultModel<EventNotificationResponseModel>>>() {
        @Override
        public boolean isActive() {
            // Reports whether the fragment is still attached; the handlers below call getActivity
            // and getString, which need an attached fragment.
            return isAdded();
        }

        @Override
        public void onResult(ResponseModel<ResultModel<EventNotificationResponseModel>> responseModel) {
            getActivity().onBackPressed();
        }

        @Override
        public void onError(Throwable throwable) {
            DialogUtils.showAlert(getContext(), getString(R.string.unexpected_error));
        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<EventNotificationResponseModel>> responseModel) {
            // The server's own error text is shown, unlike onError, which shows a fixed message.
            DialogUtils.showAlert(getContext(), responseModel.getErrorMessage());
        }

        @Override
        public void onRequestStart() {
            progressDialog.setMessage("Alarmınız kaydediliyor...");
            progressDialog.show();
        }

        @Override
        public void onRequestFinish() {
            // hide keeps the dialog object, so a later save can show it again.
            progressDialog.hide();
        }
    };

    /**
     * The seek bar listeners live in this package and reach the circles through these getters;
     * both return null until onMapReady has run.
     */
    static Circle getCircle(IdentifyDistanceFragment fragment) {
        return fragment.circle;
    }

    static Circle getRadiusCircle(IdentifyDistanceFragment fragment) {
        return fragment.radiusCircle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so the user cannot dismiss it while a save is running.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identify_distance, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        session = new AppDataStore(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Injection comes first because eventService is only set here; the listeners and later
        // taps may rely on it.
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity) getActivity()).getAppComponent().injectIdentifyDistanceFragment(this);

        seekbarDistance.setOnSeekBarChangeListener(new DistanceRadiusListener(this));
        seekBarRatio.setOnSeekBarChangeListener(new DistanceRatioListener(this));

        // The arguments bundle is required: if it is null, this line throws.
        DistanceNotificationsItem item = getArguments().getParcelable("item");
        if (item != null) {
            // The inverses of the listeners' +100 m and +20 %.
            seekbarDistance.setProgress(item.getDistance() - 100);
            // For example, a stored alarm of 350 m and 45 % sets the distance bar to 250 and the
            // ratio bar to 25.
            seekBarRatio.setProgress(item.getConsIncreaseRatio() - 20);
        }

        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        // Runs each time the activity is created, so a recreated screen asks again.
        checkLocationSettings();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Bundle.getDouble returns 0.0 for a missing key, so without "LAT" and "LNG" the marker
        // sits at 0,0.
        LatLng installation = new LatLng(getArguments().getDouble("LAT"), getArguments().getDouble("LNG"));
        googleMap.addMarker(new MarkerOptions().position(installation));
        // The radius is in metres and uses the same +100 as the save. Bar progress 50 draws 150 m.
        // This circle has a translucent fill (alpha 60 of 255) and no outline.
        circle = googleMap.addCircle(new CircleOptions().center(installation).radius(seekbarDistance.getProgress() + 100)
                .fillColor(Color.argb(60, 0, 150, 136)).strokeWidth(0f));
        // A second circle of the same radius gives the opaque 4-pixel outline with no fill.
        radiusCircle = googleMap.addCircle(new CircleOptions().center(installation).radius(seekbarDistance.getProgress() + 100)
                .strokeColor(Color.rgb(0, 150, 136)).strokeWidth(4f));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(installation, 14f));
    }

    /**
     * A distance alarm needs the phone's location; where it is off, the system is asked to show
     * its dialog for turning it on.
     */
    private void checkLocationSettings() {
        LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY))
                .build();
        // Only a failure is handled; when the settings already satisfy the request, nothing
        // happens. The listener is bound to the activity.
        LocationServices.getSettingsClient(getActivity()).checkLocationSettings(request)
                .addOnFailureListener(getActivity(), new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failure that cannot be resolved by a dialog is dropped without any
                        // message.
                        if (e instanceof ResolvableApiException) {
                            // The resolution is started on the activity, so its result arrives in
                            // the activity's onActivityResult, not here directly.
                            try {
                                ((ResolvableApiException) e).startResolutionForResult(getActivity(), REQUEST_LOCATION);
                            } catch (IntentSender.SendIntentException ignored) {
                                // the dialog can't be shown; the alarm is still saved
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling or declining the dialog only shows a warning; the screen stays open and the
        // alarm can still be saved.
        if (requestCode == REQUEST_LOCATION && resultCode != Activity.RESULT_OK) {
            DialogUtils.showAlert(getContext(), "Mesafe alarmlarınızın çalışması için konum servisinizin açık olması gerekir.");
        }
    }

    @OnClick(R.id.btn_save)
    public void onBtnSaveClicked() {
        // Every field is taken from the current screen state at tap time, not from what was
        // loaded.
        DistanceNotificationRequestModel requestModel = new DistanceNotificationRequestModel();
        // "0" stands for a new alarm; an edited alarm keeps its id.
        requestModel.setAlarmId("0");
        DistanceNotificationsItem item = getArguments().getParcelable("item");
        if (item != null) {
            // Editing reuses the stored alarm's numeric id, sent as text.
            requestModel.setAlarmId(String.valueOf(item.getAlarmId()));
        }
        // Partner and installation come from the session stored on the device, not from the
        // fragment's arguments.
        requestModel.setPartnerId(session.getCustomerNumber());
        requestModel.setInstallationId(session.getActiveInstallationNumber());
        // The alarm is named after its distance, as the label shows it, e.g. "150 m".
        requestModel.setAlarmName(txtDistance.getText().toString());
        // Bar progress 0 saves 100 m and 20 %. Each step of a bar adds one metre or one percent.
        requestModel.setDistance(seekbarDistance.getProgress() + 100);
        requestModel.setConsIncreaseRatio(seekBarRatio.getProgress() + 20);
        // The status is always sent as "A", whether the alarm is new or edited.
        requestModel.setStatus("A");
        // The request goes out through the shared callback, which shows the progress dialog and on
        // success pops this screen with a back press.
        eventService.setDistanceNotification(requestModel, callback);
    }
}
