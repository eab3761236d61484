/*
 * Holds static setters that each copy one dependency into a field of an onboarding fragment: an
 * appointment, discharge or account service, a Context or an AppDataStore. The instance method
 * injectMembers does nothing, so a field is filled only when a caller invokes the matching static
 * method with the target and the value. Each setter is a single assignment with no null check, so
 * passing null stores null and a second call overwrites the first.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.content.Context;

import app.prefs.AppDataStore;

import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.rest.services.DischargeService;

import dagger.MembersInjector;

public final class OnboardMembersInjector implements MembersInjector {
    /**
     * Empty: it satisfies the MembersInjector contract without touching the instance, so calling
     * it sets none of the fields below.
     */
    @Override
    public void injectMembers(Object instance) {
    }

    /**
     * AppointmentService goes to five different fragment types, each into a field named
     * appointmentService.
     */
    public static void injectCustomerApprovalsAppointmentService(CustomerApprovalsFragment customerApprovalsFragment, AppointmentService appointmentService) {
        customerApprovalsFragment.appointmentService = appointmentService;
    }

    public static void injectCustomerDataAppointmentService(OnboardCustomerData onboardCustomerData, AppointmentService appointmentService) {
        onboardCustomerData.appointmentService = appointmentService;
    }

    public static void injectInstallationNumberAppointmentService(OnboardInstallationNumber onboardInstallationNumber, AppointmentService appointmentService) {
        onboardInstallationNumber.appointmentService = appointmentService;
    }

    public static void injectSubscriptionInfoAppointmentService(SubscriptionInfoFragment subscriptionInfoFragment, AppointmentService appointmentService) {
        subscriptionInfoFragment.appointmentService = appointmentService;
    }

    public static void injectSmsSubscriptionAppointmentService(SmsSubscriptionFragment smsSubscriptionFragment, AppointmentService appointmentService) {
        smsSubscriptionFragment.appointmentService = appointmentService;
    }

    /**
     * Only SubscriptionSummaryFragment receives the DischargeService, and only OnboardCustomerData
     * receives the AccountService.
     */
    public static void injectSubscriptionSummaryDischargeService(SubscriptionSummaryFragment subscriptionSummaryFragment, DischargeService dischargeService) {
        subscriptionSummaryFragment.dischargeService = dischargeService;
    }

    public static void injectCustomerDataAccountService(OnboardCustomerData onboardCustomerData, AccountService accountService) {
        onboardCustomerData.accountService = accountService;
    }

    /**
     * The Context setters cover five targets; SmsSubscriptionFragment is the one
     * appointment-service target with no Context setter here.
     */
    public static void injectCustomerApprovalsContext(CustomerApprovalsFragment customerApprovalsFragment, Context context) {
        customerApprovalsFragment.context = context;
    }

    public static void injectCustomerDataContext(OnboardCustomerData onboardCustomerData, Context context) {
        onboardCustomerData.context = context;
    }

    public static void injectInstallationNumberContext(OnboardInstallationNumber onboardInstallationNumber, Context context) {
        onboardInstallationNumber.context = context;
    }

    public static void injectSubscriptionInfoContext(SubscriptionInfoFragment subscriptionInfoFragment, Context context) {
        subscriptionInfoFragment.context = context;
    }

    public static void injectSubscriptionSummaryContext(SubscriptionSummaryFragment subscriptionSummaryFragment, Context context) {
        subscriptionSummaryFragment.context = context;
    }

    /**
     * The same AppDataStore type lands in fields with different names per fragment:
     * customerSession, preferences or customerInfo. SurveyDialogOpenListener reads the one set by
     * injectSubscriptionSummaryPreferences.
     */
    public static void injectCustomerApprovalsCustomerSession(CustomerApprovalsFragment customerApprovalsFragment, AppDataStore appDataStore) {
        customerApprovalsFragment.customerSession = appDataStore;
    }

    public static void injectSmsSubscriptionPreferences(SmsSubscriptionFragment smsSubscriptionFragment, AppDataStore appDataStore) {
        smsSubscriptionFragment.preferences = appDataStore;
    }

    public static void injectCustomerDataCustomerInfo(OnboardCustomerData onboardCustomerData, AppDataStore appDataStore) {
        onboardCustomerData.customerInfo = appDataStore;
    }

    public static void injectSubscriptionSummaryPreferences(SubscriptionSummaryFragment subscriptionSummaryFragment, AppDataStore appDataStore) {
        subscriptionSummaryFragment.preferences = appDataStore;
    }
}
