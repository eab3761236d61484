/*
 * Provides static setters that place dependencies into package-visible fields of the
 * move-in/move-out fragments. Each method writes one field and does nothing else. It does not
 * check for null, and a second call overwrites the first. A field is set only when its method is
 * called, so the calls have to come before the fragment or its listeners read those fields.
 * Several field names differ from the method names; the field written is the one the code shows.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.content.Context;

import app.prefs.AppDataStore;

import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.DischargeService;
import com.elratia.perakende.mobilislem.rest.services.SecurityDepositService;

import org.greenrobot.eventbus.EventBus;

public final class FragmentMembersInjector {

    /**
     * DLSHomeFragment takes two injections: this context, and an AppDataStore through
     * injectHomeIndicator.
     */
    public static void injectHomeContext(final DLSHomeFragment fragment, final Context context) {
        fragment.appContext = context;
    }

    public static void injectWorkplaceContext(final DLSWorkplaceFragment fragment, final Context context) {
        fragment.context = context;
    }

    public static void injectDialogContext(final MovingProcessFragment fragment, final Context context) {
        fragment.context = context;
    }

    /**
     * The campaign detail fragment gets its AccountService here. Its AppDataStore arrives through
     * injectAccountIndicator.
     */
    public static void injectAccountService(final CampaignDetailFragment fragment, final AccountService accountService) {
        fragment.accountService = accountService;
    }

    /**
     * Four discharge fragments each receive the same DischargeService type through their own
     * setter.
     */
    public static void injectApplicationRequestService(final DischargeApplicationRequestFragment fragment, final DischargeService dischargeService) {
        fragment.dischargeService = dischargeService;
    }

    public static void injectInstallationsService(final DischargeInstallationsFragment fragment, final DischargeService dischargeService) {
        fragment.dischargeService = dischargeService;
    }

    /**
     * SurveySubmitClickListener calls completeCustomerSurvey on this field, so it must be set
     * before the survey is submitted.
     */
    public static void injectProcessCompletedService(final DischargeProcessCompletedFragment fragment, final DischargeService dischargeService) {
        fragment.dischargeService = dischargeService;
    }

    public static void injectSmsConfirmationService(final DischargeSmsConfirmationFragment fragment, final DischargeService dischargeService) {
        fragment.dischargeService = dischargeService;
    }

    public static void injectSecurityDepositService(final CalculateSecurityDepositFragment fragment, final SecurityDepositService securityDepositService) {
        fragment.securityDepositService = securityDepositService;
    }

    /**
     * ConfirmDischargeDateClickListener posts DateSelectedEvent2 on mBus, so the bus must be set
     * before the confirm button is pressed.
     */
    public static void injectEventBus(final DischargeDatePickerFragment fragment, final EventBus bus) {
        fragment.mBus = bus;
    }

    /**
     * The AppDataStore goes into a field whose name differs from fragment to fragment. Here it is
     * fragmentNavigator.
     */
    public static void injectDepositIndicator(final CalculateSecurityDepositFragment fragment, final AppDataStore appDataStore) {
        fragment.fragmentNavigator = appDataStore;
    }

    public static void injectHomeIndicator(final DLSHomeFragment fragment, final AppDataStore appDataStore) {
        fragment.fragmentNavigator = appDataStore;
    }

    public static void injectWorkplaceIndicator(final DLSWorkplaceFragment fragment, final AppDataStore appDataStore) {
        fragment.injectedDependency = appDataStore;
    }

    public static void injectAccountIndicator(final CampaignDetailFragment fragment, final AppDataStore appDataStore) {
        fragment.deviceInfo = appDataStore;
    }

    /**
     * SurveySubmitClickListener reads preferences to get the account result and to save the survey
     * date.
     */
    public static void injectProcessCompletedIndicator(final DischargeProcessCompletedFragment fragment, final AppDataStore appDataStore) {
        fragment.preferences = appDataStore;
    }

    public static void injectApplicationRequestIndicator(final DischargeApplicationRequestFragment fragment, final AppDataStore appDataStore) {
        fragment.appDataStore = appDataStore;
    }

    /**
     * For the SMS confirmation fragment, the AppDataStore lands in phoneProvider.
     */
    public static void injectSmsConfirmationIndicator(final DischargeSmsConfirmationFragment fragment, final AppDataStore appDataStore) {
        fragment.phoneProvider = appDataStore;
    }

    /**
     * For MovingProcessFragment, the AppDataStore lands in presenter.
     */
    public static void injectDialogIndicator(final MovingProcessFragment fragment, final AppDataStore appDataStore) {
        fragment.presenter = appDataStore;
    }
}
