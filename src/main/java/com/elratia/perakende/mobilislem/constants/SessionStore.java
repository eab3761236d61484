/*
 * Read-only view of the logged-in user's session for older screens. Every getter reads through to
 * its AppDataStore at call time, so values saved after construction are seen.
 */
package com.elratia.perakende.mobilislem.constants;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;

import app.prefs.AppDataStore;

/**
 * The logged-in user's session as the older screens read it, over the data that AppDataStore
 * keeps.
 */
public class SessionStore {

    private final AppDataStore dataStore;

    public SessionStore(Context context) {
        // A new AppDataStore over the given context, not the one the Dagger component shares
        // between screens.
        this.dataStore = new AppDataStore(context);
    }

    /**
     * The logged-in customer's number; null when nobody is logged in.
     */
    public String getUser() {
        return dataStore.getCustomerNumber();
    }

    /**
     * The web-service token, the same value MyApplication's HTTP client sends as a bearer header.
     */
    public String getToken() {
        return dataStore.getWsToken();
    }

    /**
     * getAccountResponse and getAccountInfo return the same stored account result.
     */
    public ResponseModel<AccountResultModel> getAccountResponse() {
        return dataStore.getAccountResult();
    }

    public ResponseModel<AccountResultModel> getAccountInfo() {
        return dataStore.getAccountResult();
    }

    public String getFirstName() {
        return dataStore.getCustomerName();
    }

    public String getLastName() {
        return dataStore.getCustomerSurname();
    }

    public String getEmail() {
        return dataStore.getCustomerMail();
    }

    public String getPhone() {
        return dataStore.getMobilePhoneNumber();
    }

    /**
     * The id this user's event times are stored under: the partner (customer) number, which
     * EventTimesModel keys its rows by.
     */
    public String getDeviceId() {
        return dataStore.getCustomerNumber();
    }

    /**
     * The same id as getDeviceId, under the name the event time list reads it.
     */
    public String getStoredId() {
        return dataStore.getCustomerNumber();
    }
}
