/*
 * Handles geofence transition intents delivered by Play services through the PendingIntent that
 * GeofenceManager registers. onCreate builds a Dagger component to inject the EventService.
 * onHandleIntent runs on the IntentService worker thread: it logs and drops error events, and
 * otherwise sends each triggering geofence to the server through a blocking
 * checkDistanceNotification call built from the parts of its request id.
 */
package com.elratia.perakende.mobilislem.geofence;

import android.app.IntentService;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent2;
import com.elratia.perakende.mobilislem.dagger.ServiceModule;
import com.elratia.perakende.mobilislem.nmodel.CheckDistanceRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseDTO;
import com.elratia.perakende.mobilislem.rest.services.EventService;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;

public class GeofenceTransitionsIntentService extends IntentService {

    @Inject
    EventService eventService;

    public GeofenceTransitionsIntentService() {
        // The string names the worker thread that runs onHandleIntent.
        super("GeofenceTransitionsIS");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs here, before any intent is handled, so eventService is set by the time
        // onHandleIntent uses it.
        AppComponent2.builder()
                .setModule(new ServiceModule(this))
                .build().inject(this);
    }

    /**
     * Handles incoming intents.
     * @param intent sent by Location Services. This Intent is provided to Location
     *               Services (inside a PendingIntent) when addGeofences() is called.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // Known status codes map to their own string resources and any other code gets the generic
        // message; in every error case the event is only logged.
        if (geofencingEvent.hasError()) {
            Resources res = getResources();
            String errorMessage = "";
            int errorCode = geofencingEvent.getErrorCode();
            switch (errorCode) {
                case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                    errorMessage = res.getString(R.string.geofence_not_available);
                    break;
                case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                    errorMessage = res.getString(R.string.geofence_too_many_geofences);
                    break;
                case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                    errorMessage = res.getString(R.string.geofence_too_many_pending_intents);
                    break;
                default:
                    errorMessage = res.getString(R.string.unknown_geofence_error);
                    break;
            }
            Log.e("GeofenceTransitionsIS", errorMessage);
            return;
        }


        // Get the geofences that were triggered. A single event can trigger
        // multiple geofences.
        List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();

        /*
            Every time geofence id is generated from this format
            "partnerId-installationId-alarmId"
            For example geofence id is "1-2-4"
            That means partnerId is 1
            installationId is 2
            alarmId is 4
            "-" is delimiter character
         */
        for (int i = 0; i < triggeringGeofences.size(); i++) {
            Geofence geofence = triggeringGeofences.get(i);
            CheckDistanceRequestModel requestModel = new CheckDistanceRequestModel();
            String geofenceId = geofence.getRequestId();
            // Parts after the third are ignored, and an id with fewer than three parts throws
            // ArrayIndexOutOfBoundsException, which is not caught in this method.
            String[] splited = geofenceId.split("-");
            requestModel.setPartnerId(splited[0]);
            requestModel.setInstallationId(splited[1]);
            requestModel.setAlarmId(splited[2]);
            Call<ResponseDTO> call = eventService.checkDistanceNotification(requestModel);
            try {
                // execute blocks this worker thread, so requests go out one after another. The
                // response is not read, and an IOException is printed before the loop moves on to
                // the next geofence.
                call.execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
