/*
 * Both calls read the maps key from the app's manifest meta-data at request time, run on the io
 * scheduler and deliver callbacks on the main thread. Search sends a fixed country filter with the
 * query, while the details call sends only the place id and the key. Results pass to the listener
 * unchanged.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.elratia.perakende.mobilislem.nmodel.LocationByIdResultModel;
import com.elratia.perakende.mobilislem.nmodel.LocationSearchModel;
import com.elratia.perakende.mobilislem.rest.api.LocationApi;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import subscriber.ResponseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Place search and place details for the map screens, in Turkey. The maps key is read from
 * the manifest entry com.google.android.geo.API_KEY.
 */
public class LocationService extends BaseService<LocationApi> {

    public LocationService(LocationApi mApi, Context mContext, AppDataStore mPref) {
        super(mApi, mContext, mPref);
    }

    /**
     * Reads the key anew from PackageManager on every request. It returns null when the manifest
     * has no meta-data bundle or the package lookup fails, and the request is then made with that
     * null.
     */
    private String getApiKey() {
        try {
            ApplicationInfo info = getContext().getPackageManager().getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getString("com.google.android.geo.API_KEY") : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void getLocations(String query, final RequestCallback<LocationSearchModel> listener) {
        // The third argument is the same for every search, so callers cannot widen the search to
        // other countries from here.
        getApi().getLocations(query, getApiKey(), "country:tr")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<LocationSearchModel>(listener) {
                    @Override
                    public void onResult(LocationSearchModel result) {
                        listener.onResult(result);
                    }

                    @Override
                    public void onErrorResult(LocationSearchModel result) {
                        listener.onErrorResult(result);
                    }
                });
    }

    public void getLocationById(String placeId, final RequestCallback<LocationByIdResultModel> listener) {
        // No country filter is sent here; the place id alone selects the result.
        getApi().getLocationById(placeId, getApiKey())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<LocationByIdResultModel>(listener) {
                    @Override
                    public void onResult(LocationByIdResultModel result) {
                        listener.onResult(result);
                    }

                    @Override
                    public void onErrorResult(LocationByIdResultModel result) {
                        listener.onErrorResult(result);
                    }
                });
    }
}
