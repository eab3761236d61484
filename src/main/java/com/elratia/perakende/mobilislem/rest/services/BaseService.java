/*
 * Holds the API client, Context and AppDataStore a service receives once in its constructor, and
 * hands them out through getters. All three fields are final, so a service never switches to
 * another client or store.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;

import app.prefs.AppDataStore;

public class BaseService<T> {

    private final T mApi;
    private final Context mContext;
    private final AppDataStore mPref;


    public BaseService(T mApi, Context mContext, AppDataStore mPref) {
        this.mApi = mApi;
        this.mContext = mContext;
        this.mPref = mPref;
    }

    public T getApi() {
        return this.mApi;
    }

    public Context getContext() {
        return mContext;
    }

    public AppDataStore getMySharedPreferences() {
        return mPref;
    }
}
