/*
 * Declares the Dagger component whose generated implementation fills the @Inject members of the
 * app's activities, fragments and one service, using bindings from ServiceModule. Each void method
 * with a single parameter is a members-injection method: a screen passes itself in, and Dagger
 * assigns its injected fields and calls its injected methods. Dagger matches these methods by
 * parameter type alone, so the differing names (inject, injectSmsConfirmation, onHostReady and the
 * rest) make no difference to behaviour. A caller must build the component and invoke the matching
 * method before it reads any injected field, which holds null until then.
 */
package com.elratia.perakende.mobilislem.dagger;

import com.elratia.perakende.mobilislem.activities.BillForMobileTakePhotoActivity;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.activities.UpdateInfoPopupActivity;
import com.elratia.perakende.mobilislem.fragments.Fragment_other_menu;
import com.elratia.perakende.mobilislem.fragments.LoginFragment;
import com.elratia.perakende.mobilislem.fragments.LoginPasswordFragment;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.elratia.perakende.mobilislem.fragments.OtherDeviceSMSConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.SMSConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.SettingMenuFragment;
import com.elratia.perakende.mobilislem.fragments.SubscriptionProcessFragment;
import com.elratia.perakende.mobilislem.fragments.UnregisteredCustomerFragment;
import com.elratia.perakende.mobilislem.fragments.anket.edit.AnketEditFragment;
import com.elratia.perakende.mobilislem.fragments.anket.edit.AnketWizardFragment;
import com.elratia.perakende.mobilislem.fragments.anket.view.AnketViewFragment;
import com.elratia.perakende.mobilislem.fragments.applications.ApplicationTypeChooserFragment;
import com.elratia.perakende.mobilislem.fragments.applications.ApplicationsNonLoggedInFragment;
import com.elratia.perakende.mobilislem.fragments.applications.DynamicApplicationFormFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentApprovalFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCalculateDepositFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCancelFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCreateFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentDateDialogFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentDetailsFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentHourDialogFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentHourDialogFragment2;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentJetInfoFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentMapFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentMapFragment2;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentPersonalInfoFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentPointFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentPointFragment_Huawei;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSuccessFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentUpdateFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.BranchDetailFallbackFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.BranchMapDetailFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.GpdrDialogFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileApprovementsFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileRequestListFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileSelectTesisat;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionCompareOldBillsFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionCompareWithOther;
import com.elratia.perakende.mobilislem.fragments.consumption.SmartDeviceApplicationFormFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.SmartDeviceApplicationInfo;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionIntroFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionLastBillFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionMonthlyFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.InstantConsumptionFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.MonthlyConsumptionFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.SelectInstallationControllerFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail.ConsumptionDetailFragment;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.AppointmentConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.CareCenterListFragment;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterMapFragment;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.LocationSelectionListFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.common.DCSMSConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.DCNewCustomerDataFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.ExampleImageActivity;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer.DCOldCustomerDataFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer.DCOldCustomerSumaryFragment;
import com.elratia.perakende.mobilislem.fragments.faq.FaqFragment;
import com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerApproveFragment;
import com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerRequestListFragment;
import com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerSuccessFragment;
import com.elratia.perakende.mobilislem.fragments.freeconsumer.ListFreeConsumerInstallationsFragment;
import com.elratia.perakende.mobilislem.fragments.identifyevent.IdentifyDistanceFragment;
import com.elratia.perakende.mobilislem.fragments.identifyevent.IdentifyEventFragment;
import com.elratia.perakende.mobilislem.fragments.smartsocket.SmartSocketSettingsFragment;
import com.elratia.perakende.mobilislem.fragments.smartsocket.SmartSocketWifiSettingsFragment;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.CalculateSecurityDepositFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.CampaignDetailFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DLSHomeFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DLSWorkplaceFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeApplicationRequestFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeDatePickerFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeInstallationsFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeProcessCompletedFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeSmsConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.MovingProcessFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.AccountInfoFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.AccountMeterInfoFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.AutoPaymentOptionsFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.ChangePasswordFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.ChangeTariffFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.ChangeTariffStep2Fragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.ChangeTariffStep3Fragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.CollectDataKvkkCompanyInfoFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.CollectDataKvkkFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.ExplanationOfPreferencesFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.PasswordSecurityFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.SecurityDepositInfoFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.TariffInstallationsFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.CustomerApprovalsFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.OnboardCustomerData;
import com.elratia.perakende.mobilislem.fragments.onboard.OnboardInstallationNumber;
import com.elratia.perakende.mobilislem.fragments.onboard.SmsSubscriptionFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.SubscriptionInfoFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.SubscriptionSummaryFragment;
import com.elratia.perakende.mobilislem.fragments.outages.MyOutagesFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutageLocationMapFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutagesOnOtherLocationFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutagesSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutagesSelectionFromListFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutagesSelectionFromMapFragment;
import com.elratia.perakende.mobilislem.fragments.outages.ReportOutageAdressFragment;
import com.elratia.perakende.mobilislem.fragments.outages.ReportOutageForCustomerAdress;
import com.elratia.perakende.mobilislem.fragments.outages.ReportOutageMapFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.EPPSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.InvoiceDetailFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PartneredBanksFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PastInvoicesFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PayBillBillsFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentChannelListFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentPointListFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentPointListFragment_Huawei;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentPointsListMapFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentPointsListMapFragment_Huawei;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentPointsMapFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentPointsSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentSurveyFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentTypesFragment;
import com.elratia.perakende.mobilislem.fragments.profile.NotificationSettingsFragment;
import com.elratia.perakende.mobilislem.fragments.profile.SettingsFragment;
import com.elratia.perakende.mobilislem.fragments.profile.UserProfileFragment;
import com.elratia.perakende.mobilislem.fragments.savingtips.SavingInitialFragment;
import com.elratia.perakende.mobilislem.fragments.savingtips.SavingResultFragment;
import com.elratia.perakende.mobilislem.fragments.savingtips.SavingTabFragment;
import com.elratia.perakende.mobilislem.fragments.savingtips.SavingTipListFragment;
import com.elratia.perakende.mobilislem.fragments.signUp.SignUpFragment;
import com.elratia.perakende.mobilislem.fragments.survey.SurveyFormFragment;
import com.elratia.perakende.mobilislem.geofence.GeofenceTransitionsIntentService;
import com.elratia.perakende.mobilislem.utils.ProfessionPickerFragment;

import dagger.Component;

@Component(modules = {ServiceModule.class})
public interface AppComponent {

    // Injects the members declared on MainActivity and its superclasses. Dagger works from the
    // declared parameter type and not the runtime class, so members declared only on a subclass of
    // MainActivity would be skipped.
    void injectMainActivity(MainActivity activity);

    // Java chooses among the overloads named inject at compile time, from the argument's static
    // type, so a fragment calling inject(this) reaches the method for its own class. If a class
    // has no entry, the call compiles only when a supertype's overload applies. In that case only
    // the supertype's members are filled, and the subclass's own @Inject fields stay null.
    void inject(LoginFragment fragment);

    void inject(LoginPasswordFragment fragment);

    void inject(SignUpFragment fragment);

    void inject(UnregisteredCustomerFragment fragment);

    // This method is named differently from the plain inject overloads but behaves exactly like
    // them. Renaming it would only mean updating its callers, because Dagger ignores the method
    // name.
    void injectSmsConfirmation(SMSConfirmationFragment fragment);

    // Each concrete class needs an entry of its own type for the members declared on that class to
    // be injected. Relying on a related type's entry would leave those members null.
    void injectOtherDeviceSmsConfirmation(OtherDeviceSMSConfirmationFragment fragment);

    void inject(MainMenuFragment fragment);

    void inject(ApplicationsNonLoggedInFragment fragment);

    void inject(DynamicApplicationFormFragment fragment);

    void inject(ApplicationTypeChooserFragment fragment);

    void inject(InstallationSelectionFragment fragment);

    void inject(ConsumptionDetailFragment fragment);

    void inject(SelectInstallationControllerFragment fragment);

    void inject(InstantConsumptionFragment fragment);

    void inject(MonthlyConsumptionFragment fragment);

    void inject(DCNewCustomerDataFragment fragment);

    // Despite its name, this is an ordinary members-injection method. Calling it injects the
    // fragment's members and does nothing more, so it says nothing about whether any host is
    // ready.
    void onHostReady(DCSMSConfirmationFragment fragment);

    void inject(DCOldCustomerDataFragment fragment);

    void inject(DCOldCustomerSumaryFragment fragment);

    void inject(AccountInfoFragment fragment);

    void injectAccountMeterInfoFragment(AccountMeterInfoFragment fragment);

    void inject(AutoPaymentOptionsFragment fragment);

    void injectCollectDataKvkkFragment(CollectDataKvkkFragment fragment);

    void inject(CollectDataKvkkCompanyInfoFragment fragment);

    void inject(SecurityDepositInfoFragment fragment);

    void inject(TariffInstallationsFragment fragment);

    void inject(ChangeTariffFragment fragment);

    void inject(ChangeTariffStep2Fragment fragment);

    void inject(ChangeTariffStep3Fragment fragment);

    // The order of methods in this interface has no effect. Dagger generates each method
    // independently, so they can be regrouped by feature freely.
    void injectCustomerCareCenterMap(CustomerCareCenterMapFragment fragment);

    void injectLocationSelectionList(LocationSelectionListFragment fragment);

    void inject(CareCenterListFragment fragment);

    void inject(AppointmentConfirmationFragment fragment);

    void inject(BillForMobileRequestListFragment fragment);

    void inject(BillForMobileFragment fragment);

    void inject(BillForMobileApprovementsFragment fragment);

    void injectBillForMobileSelectTesisat(BillForMobileSelectTesisat fragment);

    // The parameter is an activity even though it is named fragment. Dagger looks only at the
    // type, so injection works the same for activities, fragments and services.
    void inject(BillForMobileTakePhotoActivity fragment);

    void inject(EPPSelectionFragment fragment);

    void inject(PaymentPointsSelectionFragment fragment);

    void inject(PaymentPointsMapFragment fragment);

    // The _Huawei variant below has a method of its own. If that variant extended this class and
    // were passed here instead, only the members declared on this class would be set, and any
    // members it adds would stay null.
    void inject(PaymentPointsListMapFragment fragment);

    //HUAWEI
    void inject(PaymentPointsListMapFragment_Huawei fragment);

    void inject(PaymentPointListFragment fragment);

    //HUAWEI
    void inject(PaymentPointListFragment_Huawei fragment);

    void inject(PaymentChannelListFragment fragment);

    void inject(InvoiceDetailFragment fragment);

    void inject(SurveyFormFragment fragment);

    void inject(PastInvoicesFragment fragment);

    void injectPaymentTypesFragment(PaymentTypesFragment fragment);

    void injectPartneredBanksFragment(PartneredBanksFragment fragment);

    void inject(PayBillBillsFragment fragment);

    void inject(PaymentSurveyFragment fragment);

    void inject(ConsumptionLastBillFragment fragment);

    void inject(ConsumptionCompareOldBillsFragment fragment);

    void inject(SmartDeviceApplicationInfo fragment);

    void inject(SmartDeviceApplicationFormFragment fragment);

    void inject(ConsumptionCompareWithOther fragment);

    void inject(ConsumptionMonthlyFragment fragment);

    void inject(ConsumptionIntroFragment fragment);

    // AppointmentMapFragment and AppointmentMapFragment2 are distinct types, so each needs its own
    // method. The numeric suffix on the method names has no effect on Dagger.
    void injectAppointmentMapFragment(AppointmentMapFragment fragment);

    void inject(AppointmentPersonalInfoFragment fragment);

    void inject(GpdrDialogFragment fragment);

    void inject(AppointmentJetInfoFragment fragment);

    void inject(AppointmentDetailsFragment fragment);

    // This follows the same pairing as the payment point screens: the _Huawei appointment point
    // variant gets a separate method so that its own members are injected.
    void inject(AppointmentPointFragment fragment);

    //HUAWEI
    void inject(AppointmentPointFragment_Huawei fragment);

    void inject(AppointmentCreateFragment fragment);

    void inject(AppointmentCancelFragment fragment);

    void injectDateDialog(AppointmentDateDialogFragment fragment);

    // The type is written with its full package because a class with the same simple name is
    // imported from the appointment package for the next method. Both overloads can coexist
    // because Java treats them as different parameter types, and each injects only the members of
    // its own class and its supertypes.
    void inject(com.elratia.perakende.mobilislem.fragments.AppointmentHourDialogFragment fragment);

    // This resolves to the imported appointment-package class. A call from the fragments-package
    // class of the same simple name binds to the fully qualified overload above instead.
    void inject(AppointmentHourDialogFragment fragment);

    void inject(AppointmentHourDialogFragment2 fragment);

    void inject(AppointmentUpdateFragment fragment);

    void inject(AppointmentSuccessFragment fragment);

    void inject(AppointmentApprovalFragment fragment);

    void inject(AppointmentCalculateDepositFragment fragment);

    void injectAppointmentMapFragment2(AppointmentMapFragment2 fragment);

    // An object can be passed more than once. Dagger then assigns every injected field again, so
    // for unscoped bindings each field is replaced with a newly provided instance.
    void injectMyAccount(MyAccountFragment fragment);

    void inject(ChangePasswordFragment fragment);

    void injectPasswordSecurityFragment(PasswordSecurityFragment fragment);

    void inject(ProfessionPickerFragment fragment);

    void inject(SubscriptionProcessFragment fragment);

    // The parameter type lives in a fragments package but is named like an activity. Whatever its
    // base class is, injection fills only the @Inject members declared on it and its supertypes.
    void inject(ExampleImageActivity fragment);

    void injectFaqFragment(FaqFragment fragment);

    void inject(AnketWizardFragment fragment);

    void inject(AnketEditFragment fragment);

    void inject(AnketViewFragment fragment);

    void inject(CampaignDetailFragment campaignDetailFragment);

    void inject(DLSHomeFragment fragment);

    void inject(DLSWorkplaceFragment fragment);

    void inject(CalculateSecurityDepositFragment fragment);

    void inject(DischargeInstallationsFragment fragment);

    void inject(DischargeDatePickerFragment fragment);

    void inject(DischargeProcessCompletedFragment fragment);

    void inject(DischargeApplicationRequestFragment fragment);

    void inject(SubscriptionInfoFragment fragment);

    void inject(SubscriptionSummaryFragment fragment);

    void inject(CustomerApprovalsFragment fragment);

    void inject(OnboardInstallationNumber fragment);

    void inject(OnboardCustomerData fragment);

    void inject(DischargeSmsConfirmationFragment fragment);

    void injectExplanationOfPreferences(ExplanationOfPreferencesFragment fragment);

    void inject(SmsSubscriptionFragment fragment);

    void inject(SavingInitialFragment fragment);

    void inject(SavingResultFragment fragment);

    void injectSavingTabFragment(SavingTabFragment fragment);

    void injectSavingTipListFragment(SavingTipListFragment fragment);

    void inject(FreeConsumerRequestListFragment fragment);

    void inject(ListFreeConsumerInstallationsFragment fragment);

    void injectFreeConsumerApproveFragment(FreeConsumerApproveFragment fragment);

    void inject(UserProfileFragment fragment);

    void inject(NotificationSettingsFragment fragment);

    void inject(SettingsFragment fragment);

    void inject(MovingProcessFragment fragment);

    void inject(OutagesSelectionFragment fragment);

    void inject(OutagesOnOtherLocationFragment fragment);

    void inject(Fragment_other_menu fragment);

    void inject(SettingMenuFragment fragment);

    void inject(OutagesSelectionFromListFragment fragment);

    void injectOutagesSelectionFromMapFragment(OutagesSelectionFromMapFragment fragment);

    void inject(ReportOutageMapFragment fragment);

    void inject(ReportOutageAdressFragment fragment);

    void injectReportOutageForCustomerAdress(ReportOutageForCustomerAdress fragment);

    void inject(MyOutagesFragment fragment);

    void inject(OutageLocationMapFragment fragment);

    // Each activity listed here must call its entry itself. The generated component keeps no
    // reference to the object once the call returns.
    void inject(UpdateInfoPopupActivity activity);

    void inject(IdentifyEventFragment fragment);

    void inject(SmartSocketSettingsFragment fragment);

    void inject(SmartSocketWifiSettingsFragment fragment);

    void injectIdentifyDistanceFragment(IdentifyDistanceFragment fragment);

    // Dagger does not hook into the creation of Android objects, so the service has to call this
    // itself before it reads any injected field.
    void inject(GeofenceTransitionsIntentService service);

    void inject(BranchDetailFallbackFragment fragment);

    void injectBranchMapDetail(BranchMapDetailFragment fragment);

    // Adding a new screen means adding a method here with that screen's exact type. The component
    // is regenerated from this list, and a screen without an entry keeps its @Inject fields unset.
    void inject(FreeConsumerSuccessFragment fragment);
}
