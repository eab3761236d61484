package com.elratia.perakende.mobilislem.constants;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.InstallationsWithDeviceInfoItem;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;

import app.prefs.AppDataStore;

/**
 * The logged-in user's session as the older screens read it, over the data that AppDataStore
 * keeps.
 */
public class SessionStore {

    private final AppDataStore dataStore;

    public SessionStore(Context context) {
        this.dataStore = new AppDataStore(context);
    }

    /**
     * The logged-in customer's number; null when nobody is logged in.
     */
    public String getUser() {
        return dataStore.getCustomerNumber();
    }

    public String getToken() {
        return dataStore.getWsToken();
    }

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
     * The smart device of the active installation; null when it has none.
     */
    public String getDeviceId() {
        InstallationsWithDeviceInfoItem installation = dataStore.getActiveInstallation();
        return installation.getDeviceId();
    }

    /**
     * The device id under which event times are stored; the same as getDeviceId.
     */
    public String getStoredId() {
        return getDeviceId();
    }
}
