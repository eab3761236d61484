/*
 * Fills fragment fields with their dependencies. Each static method takes one fragment and one
 * object (an AppointmentService, BillForMobileService, DischargeService, AccountService, EventBus,
 * Context, LoginPreferences or AppDataStore) and assigns it to one field. The target fields must
 * be reachable from this package for the assignments to compile. injectMembers is empty, so
 * calling it through MembersInjector sets nothing. Each static method has to be called separately,
 * before the fragment reads the field it fills.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.content.Context;

import app.prefs.AppDataStore;
import app.prefs.LoginPreferences;

import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.rest.services.BillForMobileService;
import com.elratia.perakende.mobilislem.rest.services.DischargeService;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

public final class FragmentInjector implements MembersInjector {
    public static void injectSubscriptionAppointmentService(SubscriptionProcessFragment fragment, AppointmentService appointmentService) {
        fragment.appointmentService = appointmentService;
    }

    public static void injectMainMenuBillService(MainMenuFragment fragment, BillForMobileService billForMobileService) {
        fragment.billForMobileService = billForMobileService;
    }

    /**
     * Fragment_other_menu has two Context fields: this method fills activeContext and
     * injectOtherMenuActivityContext fills appContext, so each needs its own call.
     */
    public static void injectOtherMenuContext(Fragment_other_menu fragment, Context context) {
        fragment.activeContext = context;
    }

    /**
     * MainMenuFragment gets five fields from this class (billForMobileService, context,
     * dischargeService, accountService and userSession), and each one stays unset until its method
     * is called.
     */
    public static void injectMainMenuContext(MainMenuFragment fragment, Context context) {
        fragment.context = context;
    }

    /**
     * The target here is a SettingMenuFragment.
     */
    public static void injectRatingContext(SettingMenuFragment fragment, Context context) {
        fragment.context = context;
    }

    public static void injectSubscriptionContext(SubscriptionProcessFragment fragment, Context context) {
        fragment.appContext = context;
    }

    public static void injectOtherMenuDischargeService(Fragment_other_menu fragment, DischargeService dischargeService) {
        fragment.dischargeService = dischargeService;
    }

    public static void injectMainMenuDischargeService(MainMenuFragment fragment, DischargeService dischargeService) {
        fragment.dischargeService = dischargeService;
    }

    public static void injectMainMenuAccountService(MainMenuFragment fragment, AccountService accountService) {
        fragment.accountService = accountService;
    }

    public static void injectOtherDeviceAccountService(OtherDeviceSMSConfirmationFragment fragment, AccountService accountService) {
        fragment.accountService = accountService;
    }

    /**
     * SMSConfirmationFragment is a different type from the SmsConfirmationFragment used by the
     * watcher and timer classes in this package, because Java names are case-sensitive.
     */
    public static void injectSmsConfirmationAccountService(SMSConfirmationFragment fragment, AccountService accountService) {
        fragment.accountService = accountService;
    }

    public static void injectHelperAccountService(UnregisteredCustomerFragment fragment, AccountService accountService) {
        fragment.accountService = accountService;
    }

    /**
     * Sets mBus, which SurveySubmitClickListener posts its PeriodSelectedEvent to, so this has to
     * run before that click is handled.
     */
    public static void injectEventBus(AppointmentHourDialogFragment fragment, EventBus eventBus) {
        fragment.mBus = eventBus;
    }

    public static void injectOtherMenuActivityContext(Fragment_other_menu fragment, Context context) {
        fragment.appContext = context;
    }

    public static void injectOtherDeviceContext(OtherDeviceSMSConfirmationFragment fragment, Context context) {
        fragment.context = context;
    }

    public static void injectSmsConfirmationContext(SMSConfirmationFragment fragment, Context context) {
        fragment.context = context;
    }

    public static void injectHelperContext(UnregisteredCustomerFragment fragment, Context context) {
        fragment.context = context;
    }

    /**
     * Stores into rememberMeStore; LoginPasswordFragment gets its LoginPreferences through the
     * next method, in a field named loginPrefs.
     */
    public static void injectSelectorListener(LoginFragment fragment, LoginPreferences sharedPref) {
        fragment.rememberMeStore = sharedPref;
    }

    public static void injectLoginPasswordListener(LoginPasswordFragment fragment, LoginPreferences preferences) {
        fragment.loginPrefs = preferences;
    }

    /**
     * AppDataStore goes into a differently named field on each fragment (sessionStore, repository,
     * session, userSession, preferenceStore, customerSession), so renaming one of those fields
     * means editing only its matching method here.
     */
    public static void injectSmsConfirmationListener(SMSConfirmationFragment fragment, AppDataStore appDataStore) {
        fragment.sessionStore = appDataStore;
    }

    public static void injectHelperListener(UnregisteredCustomerFragment fragment, AppDataStore appDataStore) {
        fragment.repository = appDataStore;
    }

    public static void injectOtherMenuListener(Fragment_other_menu fragment, AppDataStore appDataStore) {
        fragment.session = appDataStore;
    }

    public static void injectLoginPasswordCallback(LoginPasswordFragment fragment, AppDataStore appDataStore) {
        fragment.userSession = appDataStore;
    }

    public static void injectMainMenuListener(MainMenuFragment fragment, AppDataStore appDataStore) {
        fragment.userSession = appDataStore;
    }

    public static void injectRatingListener(SettingMenuFragment fragment, AppDataStore appDataStore) {
        fragment.preferenceStore = appDataStore;
    }

    public static void injectSubscriptionListener(SubscriptionProcessFragment fragment, AppDataStore appDataStore) {
        fragment.customerSession = appDataStore;
    }

    // Injection goes through the static methods above
    @Override
    public void injectMembers(Object instance) {
    }
}
