/*
 * Public static setters that write injected services, stores, contexts and ObjectMappers into
 * fragment fields. The fields are package-visible, so only code in this package can assign them
 * directly, and these methods let callers elsewhere do it. Each call is a plain assignment with no
 * null check, so whatever value is passed, null included, replaces the field.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.content.Context;

import app.prefs.AppDataStore;
import app.prefs.TariffSummaryStore;

import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.rest.services.GpdrService;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Field injection helpers for the fragments in the {@code fragments.myaccount} package.
 * Each method assigns one {@code @Inject} field of the given fragment.
 */
public final class FragmentFieldInjectors {

    /**
     * Sets the store whose getPassword PasswordSaveClickListener compares with the typed old
     * password.
     */
    public static void injectChangePasswordSession(ChangePasswordFragment fragment, AppDataStore userSession) {
        fragment.userSession = userSession;
    }

    /**
     * ChangeTariffStep3Fragment's ticketService field takes an AppDataStore, the same store type
     * the session setters pass.
     */
    public static void injectTicketService(ChangeTariffStep3Fragment fragment, AppDataStore ticketService) {
        fragment.ticketService = ticketService;
    }

    public static void injectExplanationSession(ExplanationOfPreferencesFragment fragment, AppDataStore userSession) {
        fragment.userSession = userSession;
    }

    public static void injectMyAccountSession(MyAccountFragment fragment, AppDataStore userSession) {
        fragment.userSession = userSession;
    }

    public static void injectMyAccountAppointmentService(MyAccountFragment fragment, AppointmentService appointmentService) {
        fragment.appointmentService = appointmentService;
    }

    /**
     * AccountInfoFragment receives its context through a field named appContext, while the other
     * fragments here use a field named context.
     */
    public static void injectContext(AccountInfoFragment fragment, Context context) {
        fragment.appContext = context;
    }

    public static void injectAutoPaymentContext(AutoPaymentOptionsFragment fragment, Context context) {
        fragment.context = context;
    }

    public static void injectExplanationContext(ExplanationOfPreferencesFragment fragment, Context context) {
        fragment.context = context;
    }

    public static void injectMyAccountContext(MyAccountFragment fragment, Context context) {
        fragment.context = context;
    }

    public static void injectPasswordSecurityContext(PasswordSecurityFragment fragment, Context context) {
        fragment.context = context;
    }

    public static void injectSecurityDepositContext(SecurityDepositInfoFragment fragment, Context context) {
        fragment.context = context;
    }

    public static void injectKvkkGpdrService(CollectDataKvkkCompanyInfoFragment fragment, GpdrService gpdrService) {
        fragment.gpdrService = gpdrService;
    }

    public static void injectAccountService(AccountInfoFragment fragment, AccountService accountService) {
        fragment.accountService = accountService;
    }

    /**
     * Sets the service AutoPaymentOptionsFragment calls getMyAccount on; it must be in place
     * before that fragment's onActivityCreated runs, or that call dereferences null.
     */
    public static void injectAutoPaymentAccountService(AutoPaymentOptionsFragment fragment, AccountService accountService) {
        fragment.accountService = accountService;
    }

    public static void injectKvkkAccountService(CollectDataKvkkCompanyInfoFragment fragment, AccountService accountService) {
        fragment.accountService = accountService;
    }

    public static void injectCollectDataKvkkAccountService(CollectDataKvkkFragment fragment, AccountService accountService) {
        fragment.accountService = accountService;
    }

    public static void injectMeterInfoAccountService(AccountMeterInfoFragment fragment, AccountService accountService) {
        fragment.accountService = accountService;
    }

    public static void injectExplanationAccountService(ExplanationOfPreferencesFragment fragment, AccountService accountService) {
        fragment.accountService = accountService;
    }

    public static void injectMyAccountService(MyAccountFragment fragment, AccountService accountService) {
        fragment.accountService = accountService;
    }

    public static void injectPasswordSecurityAccountService(PasswordSecurityFragment fragment, AccountService accountService) {
        fragment.accountService = accountService;
    }

    public static void injectSecurityDepositAccountService(SecurityDepositInfoFragment fragment, AccountService accountService) {
        fragment.accountService = accountService;
    }

    public static void injectMyAccountFragmentService(TariffInstallationsFragment fragment, AccountService accountService) {
        fragment.accountService = accountService;
    }

    /**
     * The same ObjectMapper type goes to three fragments through separate setters, one per class,
     * because each field belongs to a different type.
     */
    public static void injectObjectMapper(AccountInfoFragment fragment, ObjectMapper objectMapper) {
        fragment.objectMapper = objectMapper;
    }

    public static void injectChangeTariffObjectMapper(ChangeTariffFragment fragment, ObjectMapper objectMapper) {
        fragment.objectMapper = objectMapper;
    }

    public static void injectChangeTariffStep2ObjectMapper(ChangeTariffStep2Fragment fragment, ObjectMapper objectMapper) {
        fragment.objectMapper = objectMapper;
    }

    /**
     * AccountInfoFragment's store field is named session, while the other fragments use
     * userSession.
     */
    public static void injectAccountInfoSession(AccountInfoFragment fragment, AppDataStore session) {
        fragment.session = session;
    }

    public static void injectChangeTariffSession(ChangeTariffFragment fragment, AppDataStore userSession) {
        fragment.userSession = userSession;
    }

    public static void injectKvkkSession(CollectDataKvkkCompanyInfoFragment fragment, AppDataStore userSession) {
        fragment.userSession = userSession;
    }

    /**
     * ChangeTariffFragment and ChangeTariffStep2Fragment both take a TariffSummaryStore, under the
     * field names tariffCache and tariffService.
     */
    public static void injectChangeTariffGroup(ChangeTariffFragment fragment, TariffSummaryStore tariffCache) {
        fragment.tariffCache = tariffCache;
    }

    public static void injectChangeTariffStep2TariffService(ChangeTariffStep2Fragment fragment, TariffSummaryStore tariffService) {
        fragment.tariffService = tariffService;
    }
}
