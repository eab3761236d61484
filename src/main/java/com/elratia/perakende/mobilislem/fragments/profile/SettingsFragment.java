/*
 * Shows a settings screen that lists the user's distance alarms and activity (time-window) alarms
 * for the active installation, and lets the user add, edit, toggle or delete them. Loading starts
 * in onViewCreated: dependencies are injected and the session is built, then
 * getNotificationPreferences runs with loadListener. On success, loadListener fills both
 * RecyclerViews, stores the counts that cap each list at three, and hands the distance items to
 * GeofenceManager. Toggles and deletes come back from the adapters through
 * NotificationItemListener and send a request model with a new status. One progressDialog and one
 * confirmDialog field are shared by every request and every confirmation.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.activities.WifiActivity;
import com.elratia.perakende.mobilislem.adapters.EventAdapter;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.identifyevent.IdentifyDistanceFragment;
import com.elratia.perakende.mobilislem.fragments.identifyevent.IdentifyEventFragment;
import com.elratia.perakende.mobilislem.geofence.GeofenceManager;
import com.elratia.perakende.mobilislem.model.EventTimesModel;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ActivityNotificationsItem;
import com.elratia.perakende.mobilislem.nmodel.DistanceNotificationRequestModel;
import com.elratia.perakende.mobilislem.nmodel.DistanceNotificationsItem;
import com.elratia.perakende.mobilislem.nmodel.EventNotificationRequestModel;
import com.elratia.perakende.mobilislem.nmodel.EventNotificationResponseModel;
import com.elratia.perakende.mobilislem.nmodel.NotificationPreferencesResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRAccountAndContract;
import com.elratia.perakende.mobilislem.rest.services.EventService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.RealmHelper;

import chartmarker.ChartMarker;


import java.util.List;

import javax.inject.Inject;

/**
 * The fragment passes itself to both EventAdapter instances, so row switches, row taps and delete
 * taps from the adapters arrive in the listener methods below.
 */
public class SettingsFragment extends BaseFragment implements NotificationItemListener {

    /**
     * These views are null until ButterKnife.bind runs in onCreateView, so no click handler or
     * callback may touch them before the view exists.
     */
    @BindView(R.id.recyclerview_distance) RecyclerView recyclerViewDistance;
    @BindView(R.id.recyclerview_event) RecyclerView recyclerViewEvent;
    @BindView(R.id.btn_edit_event) Button btnEditEvent;
    @BindView(R.id.btn_edit_distance) Button btnEditDistance;

    /**
     * Both services are injected in onViewCreated, not at construction, so they are null during
     * onCreate and onCreateView.
     */
    @Inject EventService eventService;
    @Inject GeofenceManager geofenceHelper;
    /**
     * Created in onCreate and shared by the load, switch and delete callbacks; each callback sets
     * its own message before showing the dialog.
     */
    private ProgressDialog progressDialog;

    /**
     * Built in onViewCreated; supplies the customer number and active installation number for
     * every request and for the account lookups.
     */
    AppDataStore session;

    /**
     * Both counts are overwritten by each successful load. They start at 0, so before any load the
     * add buttons pass their below-three checks.
     */
    int distanceCount = 0;
    int eventCount = 0;

    /**
     * Starts WifiActivity from the host activity, with slide-up transition animations.
     */
    @OnClick(R.id.btn_wifi_settings)
    public void onWifiSettingsClicked() {
        Intent i = new Intent();
        i.setClass(mActivity, WifiActivity.class);
        mActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        mActivity.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getContext());
        // Not cancelable, so the user cannot dismiss it by tapping outside while a request is
        // running.
        progressDialog.setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binds the @BindView fields and the @OnClick handlers to the inflated layout.
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    /**
     * Holds the most recent delete confirmation; the Yes and No handlers dismiss through this
     * field, so each new dialog replaces the reference to the previous one.
     */
    private Dialog confirmDialog;

    /**
     * The No handler, shared by the event and distance delete dialogs.
     */
    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            confirmDialog.dismiss();
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((BaseActivity)getActivity()).getAppComponent().inject(this);

        session = new AppDataStore(getContext());

        // First load of preferences; the response is handled in loadListener, which also creates
        // the adapters that the edit buttons depend on.
        eventService.getNotificationPreferences(session.getCustomerNumber(), session.getActiveInstallationNumber(), loadListener);
    }

    /**
     * Has no effect until a load has set the distance adapter, because getAdapter returns null
     * before that.
     */
    @OnClick(R.id.btn_edit_distance)
    public void onBtnEditDistanceClicked(View view) {
        EventAdapter distanceAdapter = (EventAdapter) recyclerViewDistance.getAdapter();
        if (distanceAdapter != null) distanceAdapter.toggleDeleteMode();
    }

    @OnClick(R.id.btn_edit_event)
    public void onBtnEditEventClicked(View view) {
        EventAdapter eventAdapter = (EventAdapter) recyclerViewEvent.getAdapter();
        if (eventAdapter != null) eventAdapter.toggleDeleteMode();
    }

    @OnClick(R.id.btn_identify_distance)
    public void onIdentifyDistanceClicked() {
        // With three or more distance alarms (distanceCount 3), a toast is shown instead. With
        // two, the create screen opens; passing null means a new alarm, not an edit.
        if (distanceCount < 3)
            openIdentifyDistance(null);
        else
            Toast.makeText(getContext(), R.string.max_three_distance_notifications, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.btn_identify_event)
    public void onIdentifyEventClicked() {
        if (eventCount < 3) {
            // Seeds the stored event-times record with every day off and a 00:00–00:15 window.
            // IdentifyEventFragment is opened without an "item" argument, which keeps it in create
            // mode.
            RealmHelper.getInstance().addEventTimes(new EventTimesModel(session.getCustomerNumber(), false, false, false, false, false, false, false, "00:00", "00:15"));
            mActivity.navigateTo(new IdentifyEventFragment(), "IdentifyEventFragment", true);
        } else
            Toast.makeText(getContext(), R.string.max_three_event_notifications, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared by the initial load and by every reload after a switch or a delete, so it must cope
     * both with adapters that are missing and with adapters that already exist.
     */
    private RequestCallback<ResponseModel<ResultModel<NotificationPreferencesResponseModel>>> loadListener = new RequestCallback<ResponseModel<ResultModel<NotificationPreferencesResponseModel>>>() {
        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public void onRequestStart() {
            progressDialog.setMessage("Alarmlarınız alınıyor...");
            progressDialog.show();
        }

        @Override
        public void onResult(ResponseModel<ResultModel<NotificationPreferencesResponseModel>> result) {
            // Assumes the response, its result and both lists are non-null; a null anywhere in
            // this chain would throw here.
            distanceCount = result.getResult().getResultObject().getDistanceNotifications().size();
            eventCount = result.getResult().getResultObject().getActivityNotifications().size();

            List<ActivityNotificationsItem> items = result.getResult().getResultObject().getActivityNotifications();
            // The edit (delete-mode) button is shown only when there is at least one activity
            // alarm.
            btnEditEvent.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);

            // The first load creates the adapter. Later reloads reuse it, swap in the new list and
            // notify it, so the RecyclerView keeps the same adapter instance.
            if (recyclerViewEvent.getAdapter() == null) {
                recyclerViewEvent.setAdapter(new EventAdapter(items, getContext(), SettingsFragment.this));
            } else {
                EventAdapter eventAdapter = (EventAdapter) recyclerViewEvent.getAdapter();
                eventAdapter.setActivityNotifications(items);
                eventAdapter.notifyDataSetChanged();
            }

            // A fresh LinearLayoutManager is set on every load, replacing the previous one.
            recyclerViewEvent.setLayoutManager(new LinearLayoutManager(getContext()));

            List<DistanceNotificationsItem> distanceItems = result.getResult().getResultObject().getDistanceNotifications();
            btnEditDistance.setVisibility(distanceItems.size() > 0 ? View.VISIBLE : View.GONE);
            if (recyclerViewDistance.getAdapter() == null) {
                new AppDataStore(getContext());
                // The four-argument EventAdapter overload is the one used for the distance list;
                // the three-argument overload above is used for activity items.
                recyclerViewDistance.setAdapter(new EventAdapter(distanceItems, getContext(), SettingsFragment.this, 0));
            } else {
                EventAdapter eventAdapter = (EventAdapter) recyclerViewDistance.getAdapter();
                eventAdapter.setDistanceNotifications(distanceItems);
                eventAdapter.notifyDataSetChanged();
            }
            recyclerViewDistance.setLayoutManager(new LinearLayoutManager(getContext()));


            // Looks for the contract whose installation number matches the active installation,
            // ignoring case. If no contract matches, aptAccount stays null and null is passed on.
            List<TRAccountAndContract> contracts = ((AccountResultModel) session.getAccountResult().getResult()).getAccountAndContractList();
            TRAccountAndContract aptAccount = null;
            for (TRAccountAndContract tr : contracts) {
                if (tr.getInstallanNumber().equalsIgnoreCase(session.getActiveInstallationNumber())) {
                    aptAccount = tr;
                    break;
                }
            }

            // Removes every registered geofence. The callback receives this load's distance items
            // and the matched account, so its follow-up work uses the latest server list.
            geofenceHelper.removeAllGeofences(new GeofenceCreationCallback(SettingsFragment.this, distanceItems, aptAccount));
        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<NotificationPreferencesResponseModel>> responseModel) {
            // On failure the counts and lists keep the values from the previous successful load.
            Toast.makeText(getContext(), "Alarmlarınız alınamadı.", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(Throwable t) {
            Toast.makeText(getContext(), "Alarmlarınız alınamadı.", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onRequestFinish() {
            // hide() keeps the same dialog instance, so the next request can show it again.
            progressDialog.hide();
        }
    };

    /**
     * Used by both the event switch and the distance switch. Every outcome triggers a reload, so
     * the switches are redrawn from server state whether or not the change succeeded.
     */
    private RequestCallback<ResponseModel<ResultModel<EventNotificationResponseModel>>> switchListener = new RequestCallback<ResponseModel<ResultModel<EventNotificationResponseModel>>>() {
        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public void onRequestStart() {
            progressDialog.setMessage("Alarmınızın durumu değiştiriliyor...");
            progressDialog.show();
        }

        @Override
        public void onResult(ResponseModel<ResultModel<EventNotificationResponseModel>> result) {
            eventService.getNotificationPreferences(session.getCustomerNumber(), session.getActiveInstallationNumber(), loadListener);
        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<EventNotificationResponseModel>> responseModel) {
            Toast.makeText(getContext(), "Alarmınızın durumu değiştirilemedi.", Toast.LENGTH_SHORT).show();
            eventService.getNotificationPreferences(session.getCustomerNumber(), session.getActiveInstallationNumber(), loadListener);
        }

        @Override
        public void onError(Throwable t) {
            Toast.makeText(getContext(), "Alarmınızın durumu değiştirilemedi.", Toast.LENGTH_SHORT).show();
            eventService.getNotificationPreferences(session.getCustomerNumber(), session.getActiveInstallationNumber(), loadListener);
        }

        @Override
        public void onRequestFinish() {
            progressDialog.hide();
        }
    };

    /**
     * Used by both the event delete and the distance delete. Only a successful response reloads
     * the lists and leaves delete mode.
     */
    private RequestCallback<ResponseModel<ResultModel<EventNotificationResponseModel>>> deleteListener = new RequestCallback<ResponseModel<ResultModel<EventNotificationResponseModel>>>() {
        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public void onRequestStart() {
            progressDialog.setMessage("Alarmınız siliniyor...");
            progressDialog.show();
        }

        @Override
        public void onResult(ResponseModel<ResultModel<EventNotificationResponseModel>> result) {
            // Delete mode is turned off on both adapters, not just on the list the item came from.
            eventService.getNotificationPreferences(session.getCustomerNumber(), session.getActiveInstallationNumber(), loadListener);

            EventAdapter eventAdapter = (EventAdapter) recyclerViewEvent.getAdapter();
            EventAdapter distanceAdapter = (EventAdapter) recyclerViewDistance.getAdapter();

            if (eventAdapter != null) eventAdapter.exitDeleteMode();
            if (distanceAdapter != null) distanceAdapter.exitDeleteMode();
        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<EventNotificationResponseModel>> responseModel) {

        }

        @Override
        public void onError(Throwable t) {

        }

        @Override
        public void onRequestFinish() {
            progressDialog.hide();
        }
    };

    /**
     * Rebuilds the request from the item, changing only the status, and sends it through
     * switchListener.
     */
    @Override
    public void onEventSwitchCheckedChanged(final ActivityNotificationsItem item) {
        EventNotificationRequestModel eventModel = new EventNotificationRequestModel();
        eventModel.setPartnerId(session.getCustomerNumber());
        eventModel.setAlarmId(String.valueOf(item.getAlarmId()));
        eventModel.setBeginTime(item.getBeginTime());
        eventModel.setEndTime(item.getEndTime());
        // The status is flipped: "A" in any case (for example "a") becomes "P", and any other
        // value becomes "A".
        eventModel.setStatus(item.getStatus().equalsIgnoreCase("A") ? "P" : "A");
        eventModel.setConsIncreaseRatio(item.getConsIncreaseRatio());
        eventModel.setAlarmName(item.getAlarmName());
        eventModel.setDays(item.getDays());
        eventService.setActivityNotification(eventModel, switchListener);
    }

    @Override
    public void onEventClicked(ActivityNotificationsItem item) {
        // Realm is initialised here before getInstance is used.
        RealmHelper.init(getContext());
        // Each day flag becomes true only when its value is exactly 1; 0 or any other number
        // becomes false. The item's own begin and end times replace the default window.
        RealmHelper.getInstance().addEventTimes(new EventTimesModel(session.getCustomerNumber(), item.getDays().getMonday() == 1, item.getDays().getTuesday() == 1, item.getDays().getWednesday() == 1, item.getDays().getThursday() == 1, item.getDays().getFriday() == 1, item.getDays().getSaturday() == 1, item.getDays().getSunday() == 1, item.getBeginTime(), item.getEndTime()));
        Fragment fragment = new IdentifyEventFragment();
        Bundle bundle = new Bundle();
        // Passing the item as "item" is what separates editing an existing alarm from the create
        // path in onIdentifyEventClicked.
        bundle.putParcelable("item", item);
        fragment.setArguments(bundle);
        mActivity.navigateTo(fragment, "IdentifyEventFragment", true);
    }

    @Override
    public void onEventDeleteClicked(final ActivityNotificationsItem item) {
        // The Yes handler sends a delete request, then dismisses the dialog. The item is captured
        // as final so the anonymous handler can read it.
        confirmDialog = DialogUtils.createAlertDialog(getContext(), "Alarmı silmek istiyor musunuz?", "Evet", "Hayır", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventNotificationRequestModel eventModel = new EventNotificationRequestModel();
                eventModel.setPartnerId(session.getCustomerNumber());
                eventModel.setAlarmId(String.valueOf(item.getAlarmId()));
                eventModel.setBeginTime(item.getBeginTime());
                eventModel.setEndTime(item.getEndTime());
                // Status "D" marks the alarm for deletion. Unlike the switch request, this one
                // also carries the installation id.
                eventModel.setStatus("D");
                eventModel.setConsIncreaseRatio(item.getConsIncreaseRatio());
                eventModel.setAlarmName(item.getAlarmName());
                eventModel.setInstallationId(session.getActiveInstallationNumber());
                eventModel.setDays(item.getDays());
                eventService.setActivityNotification(eventModel, deleteListener);
                confirmDialog.dismiss();
            }
        }, dismissListener);

        confirmDialog.show();
    }

    @Override
    public void onDistanceDeleteClicked(final DistanceNotificationsItem item) {
        // Same confirmation flow as the event delete, but it builds a distance request and sends
        // it with setDistanceNotification.
        confirmDialog = DialogUtils.createAlertDialog(getContext(), "Alarmı silmek istiyor musunuz?", "Evet", "Hayır", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DistanceNotificationRequestModel requestModel = new DistanceNotificationRequestModel();
                requestModel.setPartnerId(session.getCustomerNumber());
                requestModel.setInstallationId(session.getActiveInstallationNumber());
                requestModel.setAlarmId(String.valueOf(item.getAlarmId()));
                requestModel.setAlarmName(item.getAlarmName());
                requestModel.setConsIncreaseRatio(item.getConsIncreaseRatio());
                requestModel.setStatus("D");
                requestModel.setDistance(item.getDistance());
                eventService.setDistanceNotification(requestModel, deleteListener);
                confirmDialog.dismiss();
            }
        },dismissListener);
        confirmDialog.show();

    }

    /**
     * Editing an existing distance alarm skips the three-alarm limit that applies only when adding
     * one.
     */
    @Override
    public void onDistanceClicked(DistanceNotificationsItem item) {
        openIdentifyDistance(item);
    }

    /**
     * Builds the request from the item with the status flipped in the same way as for event
     * switches ("A" becomes "P", anything else becomes "A"), and keeps the item's distance and
     * ratio.
     */
    @Override
    public void onDistanceSwitchCheckedChanged(DistanceNotificationsItem item) {
        DistanceNotificationRequestModel distModel = new DistanceNotificationRequestModel();
        distModel.setPartnerId(session.getCustomerNumber());
        distModel.setInstallationId(session.getActiveInstallationNumber());
        distModel.setAlarmId(String.valueOf(item.getAlarmId()));
        distModel.setAlarmName(item.getAlarmName());
        distModel.setConsIncreaseRatio(item.getConsIncreaseRatio());
        distModel.setStatus(item.getStatus().equalsIgnoreCase("A") ? "P" : "A");
        distModel.setDistance(item.getDistance());
        eventService.setDistanceNotification(distModel, switchListener);
    }

    /**
     * Shows a tooltip marker anchored to the tapped button and aligned to its end side, over a
     * transparent overlay.
     */
    @OnClick(R.id.btn_event_info)
    public void onBtnEtkinlikInfoClicked(View view) {
        View markerView = LayoutInflater.from(getContext()).inflate(R.layout.partial_info_markerview_right_no_title, null);
        ChartMarker.ChartMarkerBuilder markerBuilder = new ChartMarker.ChartMarkerBuilder(getContext());
        markerBuilder.anchorView(view);
        markerBuilder.backgroundColor(ResourcesCompat.getColor(getResources(), R.color.chart_marker_bg, null));
        markerBuilder.gravity(Gravity.END);
        markerBuilder.transparentOverlay();
        markerBuilder.animated();
        markerBuilder.text(R.string.distance_alarm_info);
        markerBuilder.contentView(markerView);
        markerBuilder.showArrow();
        markerBuilder.build().show();
    }

    /**
     * Builds the same tooltip as the event info button; only the order of the animated and
     * transparentOverlay calls differs.
     */
    @OnClick(R.id.btn_distance_info)
    public void onBtnEditDistanceInfoClicked(View view) {
        View markerView = LayoutInflater.from(getContext()).inflate(R.layout.partial_info_markerview_right_no_title, null);
        ChartMarker.ChartMarkerBuilder markerBuilder = new ChartMarker.ChartMarkerBuilder(getContext());
        markerBuilder.anchorView(view);
        markerBuilder.backgroundColor(ResourcesCompat.getColor(getResources(), R.color.chart_marker_bg, null));
        markerBuilder.gravity(Gravity.END);
        markerBuilder.animated();
        markerBuilder.transparentOverlay();
        markerBuilder.text(R.string.distance_alarm_info);
        markerBuilder.contentView(markerView);
        markerBuilder.showArrow();
        markerBuilder.build().show();
    }

    /**
     * Needs the active installation's coordinates before opening the distance screen. A null item
     * opens it in create mode; a non-null item is also passed as "item" so the screen edits that
     * alarm.
     */
    private void openIdentifyDistance(DistanceNotificationsItem item) {
        TRAccountAndContract aptAccount = null;

        // The same case-insensitive installation match as in loadListener; the first matching
        // contract wins.
        List<TRAccountAndContract> contracts = ((AccountResultModel) session.getAccountResult().getResult()).getAccountAndContractList();
        for (TRAccountAndContract tr : contracts) {
            if (tr.getInstallanNumber().equalsIgnoreCase(session.getActiveInstallationNumber())) {
                aptAccount = tr;
                break;
            }
        }

        if (aptAccount != null) {
            if (!TextUtils.isEmpty(aptAccount.getLatitude()) && !TextUtils.isEmpty(aptAccount.getLongitude())) {
                // A comma decimal separator is turned into a dot before parsing, for example
                // "41,0082" becomes 41.0082. Any other text that is not a number makes
                // Double.valueOf throw NumberFormatException.
                Double latitude = Double.valueOf(aptAccount.getLatitude().replace(",", "."));
                Double longitude = Double.valueOf(aptAccount.getLongitude().replace(",", "."));

                if (item == null) {
                    Fragment fragment = new IdentifyDistanceFragment();
                    Bundle bundle = new Bundle();
                    bundle.putDouble("LAT", latitude);
                    bundle.putDouble("LNG", longitude);
                    fragment.setArguments(bundle);
                    mActivity.navigateTo(fragment, "IdentifyDistanceFragment", true);
                } else {
                    Fragment fragment = new IdentifyDistanceFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("item", item);
                    bundle.putDouble("LAT", latitude);
                    bundle.putDouble("LNG", longitude);
                    fragment.setArguments(bundle);
                    mActivity.navigateTo(fragment, "IdentifyDistanceFragment", true);
                }
            } else {
                // Reached when the matched account has an empty latitude or longitude.
                DialogUtils.showCallDialog(getContext(), "Değerli müşterimiz, tesisatınıza ait konum verileri alınamadı. Lütfen 555 0 123 numaralı çağrı merkezimizle iletişime geçerek konum bilgilerinizi güncelleyin.", "ACME'YI ARA", "KAPAT");
            }
        } else {
            // Reached when no contract matches the active installation number.
            DialogUtils.showCallDialog(getContext(), "Değerli müşterimiz, tesisatınıza ait konum verileri alınamadı. Lütfen 555 0 123 numaralı çağrı merkezimizle iletişime geçerek konum bilgilerinizi güncelleyin.", "ACME'YI ARA", "KAPAT");
        }
    }
}
