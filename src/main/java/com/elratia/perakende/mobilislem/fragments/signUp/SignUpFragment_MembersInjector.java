/*
 * Static setters that store injected services and stores directly into fields of a SignUpFragment,
 * following Dagger's MembersInjector contract. Each one writes exactly one field. LoginPreferences
 * goes into resourceProvider and AppDataStore into configProvider, so these method names do not
 * match the fields they fill.
 */
package com.elratia.perakende.mobilislem.fragments.signUp;

import android.content.Context;

import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;

import app.prefs.AppDataStore;
import app.prefs.LoginPreferences;

import dagger.MembersInjector;

public abstract class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {

    public static void injectAppointmentService(SignUpFragment instance, AppointmentService appointmentService) {
        instance.appointmentService = appointmentService;
    }

    public static void injectAccountService(SignUpFragment instance, AccountService accountService) {
        instance.accountService = accountService;
    }

    public static void injectContext(SignUpFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectSessionStore(SignUpFragment instance, LoginPreferences preferences) {
        instance.resourceProvider = preferences;
    }

    public static void injectSessionManager(SignUpFragment instance, AppDataStore dataStore) {
        instance.configProvider = dataStore;
    }
}
