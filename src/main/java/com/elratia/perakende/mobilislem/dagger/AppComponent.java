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
import com.elratia.perakende.mobilislem.fragments.appointment.GpdrDialogFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileApprovementsFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileRequestListFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileSelectTesisat;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionCompareOldBillsFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionCompareWithOther;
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
import com.elratia.perakende.mobilislem.fragments.freeconsumer.ListFreeConsumerInstallationsFragment;
import com.elratia.perakende.mobilislem.fragments.identifyevent.IdentifyDistanceFragment;
import com.elratia.perakende.mobilislem.fragments.identifyevent.IdentifyEventFragment;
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

    // Each method here is a members-injection method. It fills the @Inject fields and methods of
    // the instance passed in, but only when the caller invokes it, so the activity or fragment
    // must call it before reading those fields. Dagger works from the declared parameter type. A
    // subclass passed in gets only the members declared in that type and its supertypes, and its
    // own @Inject fields stay null. So every class that declares injected members needs a method
    // typed to it.
    void injectMainActivity(MainActivity activity);

    void injectLoginFragment(LoginFragment fragment);

    void injectLoginPasswordFragment(LoginPasswordFragment fragment);

    void injectSignUpFragment(SignUpFragment fragment);

    void injectUnregisteredCustomerFragment(UnregisteredCustomerFragment fragment);

    void injectSMSConfirmationFragment(SMSConfirmationFragment fragment);

    void injectOtherDeviceSMSConfirmationFragment(OtherDeviceSMSConfirmationFragment fragment);

    void injectMainMenuFragment(MainMenuFragment fragment);

    void injectApplicationsNonLoggedInFragment(ApplicationsNonLoggedInFragment fragment);

    void injectDynamicApplicationFormFragment(DynamicApplicationFormFragment fragment);

    void injectApplicationTypeChooserFragment(ApplicationTypeChooserFragment fragment);

    void injectInstallationSelectionFragment(InstallationSelectionFragment fragment);

    void injectConsumptionDetailFragment(ConsumptionDetailFragment fragment);

    void injectSelectInstallationControllerFragment(SelectInstallationControllerFragment fragment);

    void injectInstantConsumptionFragment(InstantConsumptionFragment fragment);

    void injectMonthlyConsumptionFragment(MonthlyConsumptionFragment fragment);

    void injectDCNewCustomerDataFragment(DCNewCustomerDataFragment fragment);

    void injectDCSMSConfirmationFragment(DCSMSConfirmationFragment fragment);

    void injectDCOldCustomerDataFragment(DCOldCustomerDataFragment fragment);

    void injectDCOldCustomerSumaryFragment(DCOldCustomerSumaryFragment fragment);

    void injectAccountInfoFragment(AccountInfoFragment fragment);

    void injectAccountMeterInfoFragment(AccountMeterInfoFragment fragment);

    void injectAutoPaymentOptionsFragment(AutoPaymentOptionsFragment fragment);

    void injectCollectDataKvkkFragment(CollectDataKvkkFragment fragment);

    void injectCollectDataKvkkCompanyInfoFragment(CollectDataKvkkCompanyInfoFragment fragment);

    void injectSecurityDepositInfoFragment(SecurityDepositInfoFragment fragment);

    void injectTariffInstallationsFragment(TariffInstallationsFragment fragment);

    void injectChangeTariffFragment(ChangeTariffFragment fragment);

    void injectChangeTariffStep2Fragment(ChangeTariffStep2Fragment fragment);

    void injectChangeTariffStep3Fragment(ChangeTariffStep3Fragment fragment);

    void injectCustomerCareCenterMapFragment(CustomerCareCenterMapFragment fragment);

    void injectLocationSelectionListFragment(LocationSelectionListFragment fragment);

    void injectCareCenterListFragment(CareCenterListFragment fragment);

    void injectAppointmentConfirmationFragment(AppointmentConfirmationFragment fragment);

    void injectBillForMobileRequestListFragment(BillForMobileRequestListFragment fragment);

    void injectBillForMobileFragment(BillForMobileFragment fragment);

    void injectBillForMobileApprovementsFragment(BillForMobileApprovementsFragment fragment);

    void injectBillForMobileSelectTesisat(BillForMobileSelectTesisat fragment);

    // The parameter is named fragment, but the type is an activity. Only the type matters to
    // Dagger, so the activity must call this itself.
    void injectBillForMobileTakePhotoActivity(BillForMobileTakePhotoActivity fragment);

    void injectEPPSelectionFragment(EPPSelectionFragment fragment);

    void injectPaymentPointsSelectionFragment(PaymentPointsSelectionFragment fragment);

    void injectPaymentPointsMapFragment(PaymentPointsMapFragment fragment);

    void injectPaymentPointsListMapFragment(PaymentPointsListMapFragment fragment);

    //HUAWEI
    void injectPaymentPointsListMapFragment_Huawei(PaymentPointsListMapFragment_Huawei fragment);

    void injectPaymentPointListFragment(PaymentPointListFragment fragment);

    //HUAWEI
    void injectPaymentPointListFragment_Huawei(PaymentPointListFragment_Huawei fragment);

    void injectPaymentChannelListFragment(PaymentChannelListFragment fragment);

    void injectInvoiceDetailFragment(InvoiceDetailFragment fragment);

    void injectSurveyFormFragment(SurveyFormFragment fragment);

    void injectPastInvoicesFragment(PastInvoicesFragment fragment);

    void injectPaymentTypesFragment(PaymentTypesFragment fragment);

    void injectPartneredBanksFragment(PartneredBanksFragment fragment);

    void injectPayBillBillsFragment(PayBillBillsFragment fragment);

    void injectPaymentSurveyFragment(PaymentSurveyFragment fragment);

    void injectConsumptionLastBillFragment(ConsumptionLastBillFragment fragment);

    void injectConsumptionCompareOldBillsFragment(ConsumptionCompareOldBillsFragment fragment);

    void injectConsumptionCompareWithOther(ConsumptionCompareWithOther fragment);

    void injectConsumptionMonthlyFragment(ConsumptionMonthlyFragment fragment);

    void injectConsumptionIntroFragment(ConsumptionIntroFragment fragment);

    void injectAppointmentMapFragment(AppointmentMapFragment fragment);

    void injectAppointmentPersonalInfoFragment(AppointmentPersonalInfoFragment fragment);

    void injectGpdrDialogFragment(GpdrDialogFragment fragment);

    void injectAppointmentJetInfoFragment(AppointmentJetInfoFragment fragment);

    void injectAppointmentDetailsFragment(AppointmentDetailsFragment fragment);

    // The _Huawei counterparts in this file are separate types with their own methods. Routing one
    // through the non-Huawei overload would leave any @Inject fields it declares itself unset.
    void injectAppointmentPointFragment(AppointmentPointFragment fragment);

    //HUAWEI
    void injectAppointmentPointFragment_Huawei(AppointmentPointFragment_Huawei fragment);

    void injectAppointmentCreateFragment(AppointmentCreateFragment fragment);

    void injectAppointmentCancelFragment(AppointmentCancelFragment fragment);

    void injectAppointmentDateDialogFragment(AppointmentDateDialogFragment fragment);

    // This type is fully qualified because the appointment package's AppointmentHourDialogFragment
    // is imported under the same simple name. The two overloads are picked by the argument's
    // compile-time type. Passing the wrong one compiles only if the types are related, and then
    // leaves fields unset.
    void injectAppointmentHourDialogFragment(com.elratia.perakende.mobilislem.fragments.AppointmentHourDialogFragment fragment);

    // This overload takes the imported appointment-package class, not the one above.
    void injectAppointmentHourDialogFragment(AppointmentHourDialogFragment fragment);

    // AppointmentHourDialogFragment2 is a distinct class and gets its own method, for the same
    // reason as the overloads above.
    void injectAppointmentHourDialogFragment2(AppointmentHourDialogFragment2 fragment);

    void injectAppointmentUpdateFragment(AppointmentUpdateFragment fragment);

    void injectAppointmentSuccessFragment(AppointmentSuccessFragment fragment);

    void injectAppointmentApprovalFragment(AppointmentApprovalFragment fragment);

    void injectAppointmentCalculateDepositFragment(AppointmentCalculateDepositFragment fragment);

    void injectAppointmentMapFragment2(AppointmentMapFragment2 fragment);

    void injectMyAccountFragment(MyAccountFragment fragment);

    void injectChangePasswordFragment(ChangePasswordFragment fragment);

    void injectPasswordSecurityFragment(PasswordSecurityFragment fragment);

    // This fragment sits in the utils package, but it is still injected only through this method.
    void injectProfessionPickerFragment(ProfessionPickerFragment fragment);

    void injectSubscriptionProcessFragment(SubscriptionProcessFragment fragment);

    // ExampleImageActivity is an activity despite its package and the parameter name, so it must
    // invoke this itself.
    void injectExampleImageActivity(ExampleImageActivity fragment);

    void injectFaqFragment(FaqFragment fragment);

    void injectAnketWizardFragment(AnketWizardFragment fragment);

    void injectAnketEditFragment(AnketEditFragment fragment);

    void injectAnketViewFragment(AnketViewFragment fragment);

    void injectCampaignDetailFragment(CampaignDetailFragment campaignDetailFragment);

    void injectDLSHomeFragment(DLSHomeFragment fragment);

    void injectDLSWorkplaceFragment(DLSWorkplaceFragment fragment);

    void injectCalculateSecurityDepositFragment(CalculateSecurityDepositFragment fragment);

    void injectDischargeInstallationsFragment(DischargeInstallationsFragment fragment);

    void injectDischargeDatePickerFragment(DischargeDatePickerFragment fragment);

    void injectDischargeProcessCompletedFragment(DischargeProcessCompletedFragment fragment);

    void injectDischargeApplicationRequestFragment(DischargeApplicationRequestFragment fragment);

    void injectSubscriptionInfoFragment(SubscriptionInfoFragment fragment);

    void injectSubscriptionSummaryFragment(SubscriptionSummaryFragment fragment);

    void injectCustomerApprovalsFragment(CustomerApprovalsFragment fragment);

    void injectOnboardInstallationNumber(OnboardInstallationNumber fragment);

    void injectOnboardCustomerData(OnboardCustomerData fragment);

    void injectDischargeSmsConfirmationFragment(DischargeSmsConfirmationFragment fragment);

    void injectExplanationOfPreferencesFragment(ExplanationOfPreferencesFragment fragment);

    void injectSmsSubscriptionFragment(SmsSubscriptionFragment fragment);

    void injectSavingInitialFragment(SavingInitialFragment fragment);

    void injectSavingResultFragment(SavingResultFragment fragment);

    void injectSavingTabFragment(SavingTabFragment fragment);

    void injectSavingTipListFragment(SavingTipListFragment fragment);

    void injectFreeConsumerRequestListFragment(FreeConsumerRequestListFragment fragment);

    void injectListFreeConsumerInstallationsFragment(ListFreeConsumerInstallationsFragment fragment);

    void injectFreeConsumerApproveFragment(FreeConsumerApproveFragment fragment);

    void injectUserProfileFragment(UserProfileFragment fragment);

    void injectNotificationSettingsFragment(NotificationSettingsFragment fragment);

    void injectSettingsFragment(SettingsFragment fragment);

    void injectMovingProcessFragment(MovingProcessFragment fragment);

    void injectOutagesSelectionFragment(OutagesSelectionFragment fragment);

    void injectOutagesOnOtherLocationFragment(OutagesOnOtherLocationFragment fragment);

    void injectFragment_other_menu(Fragment_other_menu fragment);

    void injectSettingMenuFragment(SettingMenuFragment fragment);

    void injectOutagesSelectionFromListFragment(OutagesSelectionFromListFragment fragment);

    void injectOutagesSelectionFromMapFragment(OutagesSelectionFromMapFragment fragment);

    void injectReportOutageMapFragment(ReportOutageMapFragment fragment);

    void injectReportOutageAdressFragment(ReportOutageAdressFragment fragment);

    void injectReportOutageForCustomerAdress(ReportOutageForCustomerAdress fragment);

    void injectMyOutagesFragment(MyOutagesFragment fragment);

    void injectOutageLocationMapFragment(OutageLocationMapFragment fragment);

    // Activities are created by the platform, not by Dagger, so this runs only when the activity
    // calls it.
    void injectUpdateInfoPopupActivity(UpdateInfoPopupActivity activity);

    void injectIdentifyEventFragment(IdentifyEventFragment fragment);

    void injectIdentifyDistanceFragment(IdentifyDistanceFragment fragment);

    // The service is created by the platform, not by Dagger. It must call this before handling any
    // intent, or its injected fields are still null.
    void injectGeofenceTransitionsIntentService(GeofenceTransitionsIntentService service);
}
