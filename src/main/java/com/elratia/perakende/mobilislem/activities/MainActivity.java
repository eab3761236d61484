/*
 * Hosts the app's screens as fragments in one container, R.id.main_fragment, and keeps its own
 * navigation history as a Stack of fragments under the key "Fragments". Every transaction here
 * disallows the fragment manager's back stack, so that Stack is the only history. navigateTo,
 * replaceFragment and addFragment push onto it and commit a transaction; popFragment and
 * handleBackPress walk it back, and configureToolbar restyles the shared toolbar for whichever
 * fragment becomes current. onCreate binds the toolbar views and creates the stack before the
 * first navigation, and logs the user out when the stored login date is more than 42 days old.
 * EventBus subscribers reset the stack for logout, forced password change, maintenance and menu
 * reset, while onActivityResult forwards results to fragments picked by their position in the
 * fragment manager's list.
 */
package com.elratia.perakende.mobilislem.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.startup.AppInitializer;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.ForgotPasswordFragment;
import com.elratia.perakende.mobilislem.fragments.Fragment_other_menu;
import com.elratia.perakende.mobilislem.fragments.LoginPasswordFragment;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.elratia.perakende.mobilislem.fragments.OtherDeviceSMSConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.SubscriptionProcessFragment;
import com.elratia.perakende.mobilislem.fragments.anket.edit.AnketEditFragment;
import com.elratia.perakende.mobilislem.fragments.anket.edit.AnketWizardFragment;
import com.elratia.perakende.mobilislem.fragments.anket.view.AnketViewFragment;
import com.elratia.perakende.mobilislem.fragments.applications.ApplicationsLoggedInFragment;
import com.elratia.perakende.mobilislem.fragments.applications.ApplicationsNonLoggedInFragment;
import com.elratia.perakende.mobilislem.fragments.applications.ApplicationsNonLoggedInResultFragment;
import com.elratia.perakende.mobilislem.fragments.applications.EligibleCustomerApplicationFragment;
import com.elratia.perakende.mobilislem.fragments.applications.EligibleCustomerFormFragment;
import com.elratia.perakende.mobilislem.fragments.applications.HotlineInfoFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentAddressFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentApprovalFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCalculateDepositFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCancelFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCountSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCreateFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentDetailsFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentEimInfoFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentJetInfoFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentPersonalInfoFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentPointFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSuccessFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSuccessUpdatedFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentUpdateFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentMapFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileApprovementsFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileRequestListFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileSelectTesisat;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionIntroFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.SelectInstallationControllerFragment;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.AppointmentDetailFragment;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.CCCLocationSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.CareCenterListFragment;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterFragment;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterMapFragment;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.DateTimeSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.common.DCContractApprovalFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.common.DCMembershipSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.common.DCSMSConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.DCNewCustomerDataFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.DCNewCustomerSliderFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.DCNewCustomerUploadFileFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer.DCOldCustomerDataFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer.DCOldCustomerSumaryFragment;
import com.elratia.perakende.mobilislem.fragments.faq.FaqFragment;
import com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerApproveFragment;
import com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerFragment;
import com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerRequestListFragment;
import com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerSuccessFragment;
import com.elratia.perakende.mobilislem.fragments.freeconsumer.ListFreeConsumerInstallationsFragment;
import com.elratia.perakende.mobilislem.fragments.SmsConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.MaintenanceFragment;
import com.elratia.perakende.mobilislem.fragments.identifyevent.IdentifyDistanceFragment;
import com.elratia.perakende.mobilislem.fragments.identifyevent.IdentifyEventFragment;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.LoginFragment;
import com.elratia.perakende.mobilislem.fragments.NewPasswordFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.CalculateSecurityDepositFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DaskApplicationFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeApplicationFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeInstallationsFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DlsSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.MovingProcessFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.AccountMeterInfoFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.AutoPaymentOptionsFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.ChangePasswordFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.ChangeTariffFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.ExplanationOfPreferencesFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.PasswordSecurityFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.SecurityDepositInfoFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.TariffInstallationsFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.CustomerApprovalsFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.OnboardCustomerData;
import com.elratia.perakende.mobilislem.fragments.onboard.OnboardInstallationNumber;
import com.elratia.perakende.mobilislem.fragments.onboard.SmsSubscriptionFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.SubscriptionSummaryFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.SubscriptionInfoFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutagesSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutageLocationMapFragment;
import com.elratia.perakende.mobilislem.fragments.outages.ReportOutageMapFragment;
import com.elratia.perakende.mobilislem.fragments.outages.ReportOutageMenuFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.ExclusivePaymentPointsFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.InvoiceDetailFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PartneredBanksFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PastInvoicesFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PayBillBillsFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentPointsSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentSurveyFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentTypesFragment;
import com.elratia.perakende.mobilislem.fragments.profile.NotificationSettingsFragment;
import com.elratia.perakende.mobilislem.fragments.profile.SettingsFragment;
import com.elratia.perakende.mobilislem.fragments.profile.UserProfileFragment;
import com.elratia.perakende.mobilislem.fragments.SettingMenuFragment;
import com.elratia.perakende.mobilislem.fragments.savingtips.SavingInitialFragment;
import com.elratia.perakende.mobilislem.fragments.savingtips.SavingResultFragment;
import com.elratia.perakende.mobilislem.fragments.savingtips.SavingTipListFragment;
import com.elratia.perakende.mobilislem.fragments.survey.SurveyFormFragment;
import com.elratia.perakende.mobilislem.fragments.UnregisteredCustomerFragment;
import com.elratia.perakende.mobilislem.geofence.GeofenceManager;
import com.elratia.perakende.mobilislem.nmodel.GetOutagesResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.rest.services.CommonService;
import com.elratia.perakende.mobilislem.rest.services.UpdateInfoService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.elratia.perakende.mobilislem.utils.WindowFocusListener;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.analytics.HitBuilders;
import com.obsalio.Obsalio;
import com.obsalio.ObsalioUser;
import com.obsalio.NMInitializer;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import about.AboutFragment;
import events.AuthenticationFailedEvent;
import events.BackPressedEvent;
import events.DownloadClickedEvent;
import events.LogoutAppEvent;
import events.LogoutUserEvent;
import events.LogoutWithoutRedirectEvent;
import events.MaintenanceEvent;
import events.MustChangePasswordEvent;
import events.UpdateAppointmentEvent;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.CampaignDetailFragment;
import app.campaigns.CampaignsListFragment;
import app.network.RequestCallback;
import app.prefs.AppConstants;
import app.prefs.AppDataStore;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements View.OnClickListener, BaseFragment.BackHandlerInterface {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Tag passed by replaceFragment, addFragment and every navigateTo call in this class, so
     * successive fragments share it over time; the history stack, not this tag, tells which screen
     * is current.
     */
    private static final String FRAGMENT_TAG = "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG";
    /**
     * Marker that replaceFragment stores in animationDirection so the next animated popFragment
     * plays the vertical reverse animation; any other value of that field means the horizontal
     * reverse.
     */
    private static final String ANIMATION_DOWN_TO_UP_DIRECTION = "downToUp";

    /**
     * Every logout subscriber below calls removeAllGeofences(null) on it after clearing
     * preferences.
     */
    @Inject
    GeofenceManager geofenceHelper;

    /**
     * Used here for the server logout in the event subscribers, the Obsalio hash request and the
     * deposit check in onCreate.
     */
    @Inject
    AccountService accountService;

    /**
     * Injected store that configureToolbar reads for the appointment type, the customer type and
     * the installations without a device; the separate preferences field below is created in
     * onCreate and serves login expiry, logout, tokens and the KVKK dialog check.
     */
    @Inject
    AppDataStore sessionPreferences;

    @Inject
    CommonService commonService;

    @Inject
    UpdateInfoService updateInfoService;

    @Inject
    ObjectMapper objectMapper;

    @Inject
    UnitPriceLoader unitPriceLoader;

    @Inject
    AppointmentService appointmentService;

    /**
     * Navigation history. Only the key "Fragments" is used, and its top entry is the screen meant
     * to be shown. navigateTo, replaceFragment and addFragment push; popFragment, popFragmentsTo
     * and clearFragmentStack shrink it. It is created in onCreate, so navigation before that point
     * would throw.
     */
    public HashMap<String, Stack<Fragment>> fragmentStacks;
    /**
     * Created in onCreate with this activity as context; onBackPress, logout and the login-age
     * check read and clear it.
     */
    private AppDataStore preferences;
    private ImageButton btnBack;
    private ImageButton btnInfo;
    private ImageButton btnLogout;
    private ImageButton btnProfile;
    private ImageButton btnDownload;
    private ImageButton btnAddDevice;
    /**
     * Public so other classes can reach it; configureToolbar hides it on each call and onClick
     * shows the share dialog only when the container holds a UserProfileFragment.
     */
    public ImageButton btnShare;
    /**
     * Last fragment passed to configureToolbar; onWindowFocusChanged forwards focus changes to it.
     * addFragment does not update it.
     */
    private Fragment currentFragment;
    private ImageView logoImage;
    private View toolbarLayout;
    private View viewLine;
    /**
     * Public header view; configureToolbar sets its text per screen and its visibility decides
     * whether trackScreen reports that text.
     */
    public TextView headerText;
    public Typeface mediumTypeface;
    public Typeface regularTypeface;
    public Typeface semiboldTypeface;
    public Typeface lightTypeface;
    public Typeface boldTypeface;
    /**
     * True until the first navigateTo or replaceFragment commit, which skips the slide animation
     * whatever the caller asked for.
     */
    private boolean firstFragment = true;
    /**
     * Set-only flag: setPendingUpdate turns it on, isPendingUpdate reads it, and no method here
     * turns it off.
     */
    private boolean pendingUpdate = false;
    /**
     * Same set-only pattern: setSkipBack turns it on and nothing here clears it for the lifetime
     * of this activity.
     */
    private boolean skipBack = false;
    private boolean dialogOpen = false;
    /**
     * Static weak reference to the most recently created MainActivity, set in onCreate;
     * popFragment commits through it and makes no transaction when it has been cleared or that
     * activity is finishing.
     */
    private static WeakReference<FragmentActivity> activityRef;

    /**
     * Empty, or ANIMATION_DOWN_TO_UP_DIRECTION after a replaceFragment commit; popFragment resets
     * it to empty once it has played the vertical reverse.
     */
    private String animationDirection = "";

    /**
     * ToolBar i konfigüre eder.
     */
    public final void configureToolbar(Fragment fragment) {
        // Picks the toolbar state by testing the fragment's class in a fixed instanceof chain
        // where the first match wins, so a branch for a subclass has to sit above any branch for
        // its superclass. Each branch sets only the views it names; views a branch leaves alone,
        // often viewLine and btnInfo and, in the short branches near the end, even the header and
        // logo, keep whatever the previous screen set. currentFragment is recorded first so
        // window-focus changes reach this fragment.
        currentFragment = fragment;
        // Add-device and share are reset to hidden on every call; only the UserProfileFragment
        // branch may show add-device again, and no branch shows share.
        btnAddDevice.setVisibility(View.GONE);
        btnShare.setVisibility(View.GONE);
        if (fragment instanceof LoginFragment) {
            // The login screen shows the logo instead of header text, so it is tracked here by a
            // fixed name and the header-based tracking at the end of this method does not fire for
            // it.
            trackScreen("Login");
            btnProfile.setVisibility(View.GONE);
            headerText.setVisibility(View.GONE);
            logoImage.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof DCMembershipSelectionFragment) {
            // The digital-channel sign-up screens below share one pattern: header text shown,
            // logo, profile, logout and download hidden, back shown; only the title string
            // differs.
            btnProfile.setVisibility(View.GONE);
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.sign_up_txt_header));
            logoImage.setVisibility(View.GONE);
            btnBack.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof DCContractApprovalFragment) {
            btnProfile.setVisibility(View.GONE);
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.confirmation_txt_header));
            logoImage.setVisibility(View.GONE);
            btnBack.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        }  else if (fragment instanceof DCNewCustomerSliderFragment) {
            btnProfile.setVisibility(View.GONE);
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.campaigns_info_text));
            logoImage.setVisibility(View.GONE);
            btnBack.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof DCOldCustomerDataFragment) {
            btnProfile.setVisibility(View.GONE);
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.sign_up_txt_header));
            logoImage.setVisibility(View.GONE);
            btnBack.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof DCNewCustomerDataFragment) {
            btnProfile.setVisibility(View.GONE);
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.digital_channels_new_customer_data_title));
            logoImage.setVisibility(View.GONE);
            btnBack.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof com.elratia.perakende.mobilislem.fragments.signUp.SignUpFragment) {
            btnProfile.setVisibility(View.GONE);
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.sign_up_txt_header));
            logoImage.setVisibility(View.GONE);
            btnBack.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof LoginPasswordFragment) {
            // Same logo-only layout as the login screen, tracked by its own fixed name.
            trackScreen("Login Şifre");
            headerText.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            logoImage.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof ApplicationsNonLoggedInResultFragment) {
            // Result screen for applications made without logging in; header instead of logo, back
            // shown.
            headerText.setVisibility(View.VISIBLE);
            btnProfile.setVisibility(View.GONE);
            logoImage.setVisibility(View.GONE);
            headerText.setText(getString(R.string.header_application_detail));
            btnBack.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof SubscriptionInfoFragment) {
            // The onboarding screens from here to OnboardCustomerData all reuse the onBoard_header
            // title and differ only in the back button.
            headerText.setVisibility(View.VISIBLE);
            btnProfile.setVisibility(View.GONE);
            logoImage.setVisibility(View.GONE);
            headerText.setText(getString(R.string.onBoard_header));
            btnBack.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof OnboardInstallationNumber) {
            headerText.setVisibility(View.VISIBLE);
            btnProfile.setVisibility(View.GONE);
            logoImage.setVisibility(View.GONE);
            headerText.setText(getString(R.string.onBoard_header));
            btnBack.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof SmsSubscriptionFragment) {
            headerText.setVisibility(View.VISIBLE);
            btnProfile.setVisibility(View.GONE);
            logoImage.setVisibility(View.GONE);
            headerText.setText(getString(R.string.onBoard_header));
            btnBack.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof SubscriptionSummaryFragment) {
            headerText.setVisibility(View.VISIBLE);
            btnProfile.setVisibility(View.GONE);
            logoImage.setVisibility(View.GONE);
            headerText.setText(getString(R.string.onBoard_header));
            // Back is hidden on the summary screen; system back from it is handled in
            // onBackPressed, which opens the main menu and removes seven history entries beneath
            // it.
            btnBack.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof CustomerApprovalsFragment) {
            headerText.setVisibility(View.VISIBLE);
            btnProfile.setVisibility(View.GONE);
            logoImage.setVisibility(View.GONE);
            headerText.setText(getString(R.string.onBoard_header));
            btnBack.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof OnboardCustomerData) {
            headerText.setVisibility(View.VISIBLE);
            btnProfile.setVisibility(View.GONE);
            logoImage.setVisibility(View.GONE);
            headerText.setText(getString(R.string.onBoard_header));
            btnBack.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof ForgotPasswordFragment) {
            // ForgotPassword sets logo and header itself, while the SMS, new-password and
            // unregistered-customer branches that follow set only the buttons, leaving header,
            // logo and line as the previous screen had them.
            btnBack.setVisibility(View.VISIBLE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
            logoImage.setVisibility(View.VISIBLE);
            headerText.setVisibility(View.GONE);
        } else if (fragment instanceof SmsConfirmationFragment) {
            btnBack.setVisibility(View.VISIBLE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof NewPasswordFragment) {
            btnBack.setVisibility(View.VISIBLE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof UnregisteredCustomerFragment) {
            btnBack.setVisibility(View.VISIBLE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof InstallationSelectionFragment) {
            // Tracked by fixed name because its header is hidden; back is set twice and ends up
            // visible since the later call wins.
            trackScreen("Tesisat Seçim");
            headerText.setVisibility(View.GONE);
            btnBack.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            logoImage.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnBack.setVisibility(View.VISIBLE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof SurveyFormFragment) {
            // The survey form shows only its header: back and every other toolbar button are
            // hidden, so leaving it depends on the screen itself or on system back.
            headerText.setText(R.string.header_survey_form);
            headerText.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            logoImage.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof MainMenuFragment) {
            // The main menu shows logo and line with no back button; it is tracked by fixed name
            // because the header is hidden.
            trackScreen("Menü");
            headerText.setVisibility(View.GONE);
            btnBack.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            logoImage.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof CustomerCareCenterFragment) {
            // Care-center screens show a title with back; viewLine and btnInfo are not touched in
            // this first branch, only in the detail branch after it.
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.main_menu_appointment));
            btnProfile.setVisibility(View.GONE);
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AppointmentDetailFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_customer_care_center));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof MyAccountFragment) {
            // The account screens down to AutoPaymentOptionsFragment all show header_my_account
            // with back and line, hiding logo, info, profile, logout and download.
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_my_account));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof TariffInstallationsFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_my_account));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AccountMeterInfoFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_my_account));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof SecurityDepositInfoFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_my_account));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AutoPaymentOptionsFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_my_account));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof ChangePasswordFragment) {
            headerText.setVisibility(View.VISIBLE);
            // Password and tariff changes get their own titles but the same button layout as the
            // account screens.
            headerText.setText(getString(R.string.header_change_password));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof ChangeTariffFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_change_tariff));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof EligibleCustomerApplicationFragment) {
            // This branch does not touch btnProfile, so its visibility stays as the previous
            // screen left it.
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_eligible_customer_application));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof HotlineInfoFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_positive_world));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AppointmentCreateFragment) {
            // Appointment flow: create has its own title, and the point, update, updated-success
            // and address branches after it all reuse appointment_point_title with back and line
            // shown.
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.appointment_create_title));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AppointmentPointFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.appointment_point_title));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AppointmentUpdateFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.appointment_point_title));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AppointmentSuccessUpdatedFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.appointment_point_title));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        }  else if (fragment instanceof AppointmentAddressFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.appointment_point_title));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AppointmentCancelFragment) {
            headerText.setVisibility(View.VISIBLE);
            // Cancel, personal-info and jet-info screens each get their own title with the same
            // appointment button layout.
            headerText.setText(getString(R.string.appointment_cancel_text));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AppointmentPersonalInfoFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.appointment_personal_info_text));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AppointmentJetInfoFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.appointment_jet_screen_title));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AppointmentSuccessFragment) {
            headerText.setVisibility(View.VISIBLE);
            // Title comes from the appointment type stored in sessionPreferences; when that is
            // empty the header keeps the previous screen's text, and that text is then what gets
            // tracked at the end.
            if (!TextUtils.isEmpty(sessionPreferences.getAppointmentType())) {
                headerText.setText(sessionPreferences.getAppointmentType());
            }
            // No back button on the appointment success screen.
            btnBack.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AppointmentApprovalFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.appointment_apporval_text));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AppointmentDetailsFragment) {
            headerText.setVisibility(View.VISIBLE);
            // Details, map, EIM info and deposit calculation all reuse appointment_details_text.
            headerText.setText(getString(R.string.appointment_details_text));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AppointmentMapFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.appointment_details_text));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AppointmentEimInfoFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.appointment_details_text));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AppointmentCalculateDepositFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.appointment_details_text));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof IdentifyEventFragment) {
            headerText.setVisibility(View.VISIBLE);
            // Event identification and its distance step each get their own header with the shared
            // appointment-style layout.
            headerText.setText(getString(R.string.header_identify_event));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof IdentifyDistanceFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_identify_distance));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof EligibleCustomerFormFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_eligible_customer_application));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            btnProfile.setVisibility(View.GONE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof MovingProcessFragment) {
            // Moving, deposit-calculation and DLS selection screens use their own titles with back
            // and line shown.
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_moving_process));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof CalculateSecurityDepositFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_calculate_security_deposit));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof DlsSelectionFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_dls));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof CampaignsListFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_campaigns_and_products));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof CampaignDetailFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.dask_application_text_update));
            btnBack.setVisibility(View.VISIBLE);
            btnProfile.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof PayBillBillsFragment) {
            // Bill payment and its survey share header_pay_bill.
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_pay_bill));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof PaymentSurveyFragment) {
            headerText.setVisibility(View.VISIBLE);
            btnProfile.setVisibility(View.GONE);
            headerText.setText(getString(R.string.header_pay_bill));
            btnBack.setVisibility(View.VISIBLE);
            btnInfo.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof PaymentTypesFragment) {
            headerText.setVisibility(View.VISIBLE);
            // The tag decides the title: "MAIN" gives the other-payment-points header, any other
            // tag the pay-bills header, and a null tag leaves the text unchanged.
            if (fragment.getTag() != null) {
                if (fragment.getTag().equals("MAIN")) {
                    headerText.setText(getString(R.string.header_other_payment_points));
                } else {
                    headerText.setText(getString(R.string.header_pay_bills));
                }
            }
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof ExclusivePaymentPointsFragment) {
            // These payment-point, bank and FAQ branches leave btnInfo and viewLine as they were.
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_exclusive_payment_points));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof PartneredBanksFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_partnered_banks));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof PaymentPointsSelectionFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_exclusive_payment_points));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof FaqFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_faq));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof DaskApplicationFragment) {
            // DASK application and the two application-list branches below set header, back, logo,
            // logout, profile and download only.
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_dask_application));
            btnProfile.setVisibility(View.GONE);
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof ApplicationsLoggedInFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_application_logged_in));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof ApplicationsNonLoggedInFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_application_non_logged_in));
            btnBack.setVisibility(View.VISIBLE);
            btnProfile.setVisibility(View.GONE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof OutagesSelectionFragment) {
            // Outage screens: the selection screen also shows the line and hides info, the report
            // menu does neither.
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_outages));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof ReportOutageMenuFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_report_outage));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
        } else if (fragment instanceof ConsumptionIntroFragment) {
            // Consumption intro is the only branch that shows btnInfo, which setupOutagesInfo
            // wires to the outages screen; the line is hidden and the screen is tracked by fixed
            // name.
            trackScreen("Tesisat Tüketim Detayları");
            headerText.setVisibility(View.GONE);
            btnBack.setVisibility(View.GONE);
            logoImage.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnInfo.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof MaintenanceFragment) {
            // Maintenance screen: logo and line only, with no back button, tracked by fixed name.
            trackScreen("Bakımdayız");
            headerText.setVisibility(View.GONE);
            btnBack.setVisibility(View.GONE);
            logoImage.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            btnProfile.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof PastInvoicesFragment) {
            // The screens down to Fragment_other_menu share one layout: header, line and back
            // shown, everything else hidden.
            headerText.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_past_invoices));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AboutFragment) {
            headerText.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.about_title));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof SettingMenuFragment) {
            headerText.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.general_profile_settings));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof PasswordSecurityFragment) {
            headerText.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.password_security_text1));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof ExplanationOfPreferencesFragment) {
            headerText.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.communication_preferences_text_subtitle));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof Fragment_other_menu) {
            headerText.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.main_menu_other2));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof InvoiceDetailFragment) {
            headerText.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_invoice_detail));
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            // Invoice detail is the only branch that shows the download button; onClick turns its
            // taps into a DownloadClickedEvent.
            btnDownload.setVisibility(View.VISIBLE);
        } else if (fragment instanceof SelectInstallationControllerFragment) {
            headerText.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_consumption_information));
            btnBack.setVisibility(View.VISIBLE);
            // The only branch that shows the profile button, next to back.
            btnProfile.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof SavingInitialFragment ||
                fragment instanceof SavingTipListFragment ||
                fragment instanceof SavingResultFragment) {
            // The three savings screens share header_savings.
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.header_savings));
            btnBack.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof UserProfileFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.user_profile_title));
            btnBack.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
            try {
                // Add-device is shown only when the stored list of installations without a device
                // is non-empty; any exception while reading it leaves the button hidden as reset
                // at the top of this method.
                if(sessionPreferences.getInstallationsWithoutDevice() != null && sessionPreferences.getInstallationsWithoutDevice().size() > 0) {
                    btnAddDevice.setVisibility(View.VISIBLE);
                }
            } catch (Exception e){}
        } else if (fragment instanceof NotificationSettingsFragment) {
            headerText.setVisibility(View.VISIBLE);
            // Notification settings, settings and sign-up screens share the same layout with their
            // own titles.
            headerText.setText(getString(R.string.title_notification_settings));
            btnBack.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof SettingsFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.title_settings));
            btnBack.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof com.elratia.perakende.mobilislem.fragments.signUp.SignUpFragment) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.txtSignUp));
            btnBack.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AnketViewFragment) {
            headerText.setVisibility(View.VISIBLE);
            // Customer type "M" (case-insensitive) picks the installation-info title, any other
            // type the merchant title; getCustomerType must not return null here.
            headerText.setText(getString((MobileAppUtils.getCustomerType(sessionPreferences).equalsIgnoreCase("M")) ? R.string.product_installation_info_title : R.string.product_installation_merchant_title));
            btnBack.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AnketEditFragment) {
            headerText.setVisibility(View.VISIBLE);

            // For type "M" the title follows the "TYPE" argument: 1 gives product info, 0 place
            // info, and any other value leaves the previous text. getArguments() must be set for
            // these customers since it is dereferenced without a check.
            if (MobileAppUtils.getCustomerType(sessionPreferences).equalsIgnoreCase("M")) {

                int type = fragment.getArguments().getInt("TYPE");
                if (type==1) {
                    headerText.setText(getString(R.string.product_info_title));
                } else if (type==0) {
                    headerText.setText(getString(R.string.place_info_title));
                }

            }
            else {
                headerText.setText(R.string.product_installation_merchant_title);
            }

            btnBack.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AnketWizardFragment) {
            headerText.setVisibility(View.VISIBLE);

            // Same title rule as the edit branch above, including the required "TYPE" argument for
            // customer type "M".
            if (MobileAppUtils.getCustomerType(sessionPreferences).equalsIgnoreCase("M")) {

                int type = fragment.getArguments().getInt("TYPE");
                if (type==1) {
                    headerText.setText(getString(R.string.product_info_title));
                } else if (type==0) {
                    headerText.setText(getString(R.string.place_info_title));
                }

            }
            else {
                headerText.setText(R.string.product_installation_merchant_title);
            }

            btnBack.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            btnInfo.setVisibility(View.GONE);
            btnProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else if (fragment instanceof AppointmentCountSelectionFragment) {
            // From here down most branches set only the header text and/or the back button, so
            // header visibility, logo and the other buttons stay as the previous screen left them.
            headerText.setText(getString(R.string.appointment_process_cpunt_title));
        } else if (fragment instanceof DischargeInstallationsFragment) {
            // Discharge installations additionally forces header visible and logo hidden; the
            // discharge application branch after it only sets text.
            headerText.setText(R.string.discharge_process);
            headerText.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
        } else if (fragment instanceof DischargeApplicationFragment) {
            headerText.setText(R.string.discharge_request);
        } else if (fragment instanceof FreeConsumerFragment) {
            btnBack.setVisibility(View.VISIBLE);
            // The bill-for-mobile and free-consumer branches below show back and set a title,
            // touching nothing else unless they also set logo and header visibility.
            headerText.setText(getString(R.string.free_consumer_start));
        } else if (fragment instanceof BillForMobileFragment) {
            btnBack.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.bill_for_mobile));
        } else if (fragment instanceof BillForMobileApprovementsFragment) {
            btnBack.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.acception));
        } else if (fragment instanceof BillForMobileRequestListFragment) {
            btnBack.setVisibility(View.VISIBLE);
            // Request-list screens explicitly show the header and hide the logo in addition to the
            // title.
            logoImage.setVisibility(View.GONE);
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.gecmis_okumalar));
        } else if (fragment instanceof BillForMobileSelectTesisat) {
            btnBack.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.read_sayac));
        } else if (fragment instanceof com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileBarcodeFragment) {
            // INVISIBLE instead of GONE hides the back button but keeps its space in the toolbar
            // layout.
            btnBack.setVisibility(View.INVISIBLE);
        } else if (fragment instanceof ListFreeConsumerInstallationsFragment) {
            btnBack.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.free_consumer_request));
        } else if (fragment instanceof FreeConsumerApproveFragment) {
            btnBack.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.free_consumer_approve));
        } else if (fragment instanceof FreeConsumerRequestListFragment) {
            btnBack.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.free_consumer_request_list));
        } else if (fragment instanceof FreeConsumerSuccessFragment) {
            // No back button on the free-consumer success screen; system back from it goes through
            // onBackPressed, which opens the main menu and removes five entries under it.
            btnBack.setVisibility(View.GONE);
            headerText.setText(getString(R.string.free_consumer_success));
        } else if (fragment instanceof OtherDeviceSMSConfirmationFragment) {
            // These last two branches only set the back button, showing it for the other-device
            // SMS step and hiding it for the old-customer summary.
            btnBack.setVisibility(View.VISIBLE);
        } else if (fragment instanceof DCOldCustomerSumaryFragment) {
            btnBack.setVisibility(View.GONE);
        }


        // Back is made clickable again after every configuration, whatever the branch chose for
        // its visibility.
        btnBack.setClickable(true);

        // Restores the default info icon on each call, so a red or blue icon from setupOutagesInfo
        // lasts only until the next toolbar change; setupOutagesInfo has to run after the screen's
        // configureToolbar call. The info button's click listener is not reset here.
        btnInfo.setImageResource(R.drawable.installation_info_btn);

        // Screens with a visible header are tracked under the header text. Every branch that calls
        // trackScreen with a fixed name also hides the header, so those screens are reported once.
        if (headerText.getVisibility() == View.VISIBLE) {
            trackScreen(headerText.getText().toString());
        } else {
            // SubscriptionProcessFragment has no branch in the chain and gets its header only
            // here, when the header is hidden at this point; if the previous screen left it
            // visible, the previous text stays and is tracked instead.
            if (fragment instanceof SubscriptionProcessFragment) {
                headerText.setVisibility(View.VISIBLE);
                headerText.setText(getString(R.string.abonelik_islemleri));
                btnBack.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callback for the server logout started by the logout subscribers. Results, errors and
     * exceptions are all ignored, so logging out locally never waits for or depends on the server.
     */
    private RequestCallback<ResponseModel<Boolean>> responseCallback = new RequestCallback<ResponseModel<Boolean>>() {
        /**
         * Aktivitenin yok olma bayrağını getirir. Yok olmadığında geri HTTP isteklerini dinler
         */
        @Override
        public boolean isActive() {
            return !MainActivity.this.isDestroyed();
        }

        /**
         * Request callback a HTTP isteği başladığında uygulanır
         */
        @Override
        public void onRequestStart() {

        }

        /**
         * Request callback a HTTP isteği içerşndezn bir başarılı sonuç işlendiğinde uygulanır
         */
        @Override
        public void onResult(ResponseModel<Boolean> result) {

        }

        /**
         * Request callback a HTTP isteği içerşndezn bir başarısız sonuç işlendiğinde uygulanır
         */
        @Override
        public void onErrorResult(ResponseModel<Boolean> errorResult) {

        }

        /**
         * Request callback a HTTP isteği içerişndezn bir istisna işlendiğinbde uygulanır
         */
        @Override
        public void onError(Throwable e) {

        }

        /**
         * Request callback a HTTP isteği sonlandığında uygulanır
         */
        @Override
        public void onRequestFinish() {

        }
    };

    /**
     * Shared back step for system back and the toolbar back button. It hides the keyboard, then
     * either shows the data-collection reminder dialog or lets the top fragment handle back; if
     * the fragment does not, it pops one history entry or, at the last entry, runs the platform's
     * default back behaviour.
     */
    private void handleBackPress() {
        // Hiding the soft keyboard is best effort: a failure is only printed, so back still
        // proceeds.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(toolbarLayout.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Needs a non-empty history: Stack.lastElement throws NoSuchElementException when empty,
        // and this runs before the null and size checks further down.
        String tagName = fragmentStacks.get("Fragments").lastElement().getClass().getName();

        // The match is by fully qualified class name, so moving or renaming either class stops
        // this dialog from appearing. It shows only while preferences reports the KVKK info button
        // as pressed.
        if ((tagName.equalsIgnoreCase("com.elratia.perakende.mobilislem.fragments.myaccount.ExplanationOfPreferencesFragment") ||
                tagName.equalsIgnoreCase("com.elratia.perakende.mobilislem.fragments.myaccount.AccountInfoFragment")) &&
                preferences.isKvkkInfoButtonPressed()) {

            // The dialog is built on the top fragment's context with the MyDialog style and the
            // shared custom alert layout.
            final Dialog dialog = new Dialog(fragmentStacks.get("Fragments").lastElement().getContext(), R.style.MyDialog);
            dialog.setContentView(R.layout.custom_alert_dialog);
            TextView txtHeader = (TextView) dialog.findViewById(R.id.txtAlertText);
            txtHeader.setText(getString(R.string.data_collection_info_warning));
            Button btnYes = (Button) dialog.findViewById(R.id.dialogButton1);
            final Button btnNo = (Button) dialog.findViewById(R.id.dialogButton2);
            btnYes.setText(getString(R.string.update_my_data_turn_back));
            btnNo.setText(getString(R.string.remind_later));
            btnNo.setVisibility(View.VISIBLE);
            // The first button only closes the dialog, leaving the user on the current screen.
            btnYes.setOnClickListener(new DialogDismissListener(dialog));
            // Remind-later closes the dialog and pushes a new main menu on top without clearing
            // the history, so the earlier screens remain below it.
            btnNo.setOnClickListener(view -> {
                dialog.dismiss();
                navigateTo(new MainMenuFragment(), FRAGMENT_TAG, true);
            });
            // Transparent window background lets the custom layout draw its own shape; tapping
            // outside does not close the dialog.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            if (fragmentStacks != null) {
                if (fragmentStacks.get("Fragments") != null) {
                    if (fragmentStacks.get("Fragments").size() > 0) {
                        if (fragmentStacks.get("Fragments").lastElement() != null) {
                            // The top fragment gets the first chance; a true return means it
                            // consumed back and nothing else happens. Every history entry must be
                            // a BaseFragment for this cast.
                            if (!((BaseFragment) fragmentStacks.get("Fragments").lastElement()).handleBackPressed()) {
                                // With one entry left there is nothing to pop, so the activity's
                                // default back runs; exceptions from it are reported to
                                // Crashlytics instead of crashing the app.
                                if (fragmentStacks.get("Fragments").size() == 1) {
                                    try {
                                        super.onBackPressed();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    // Otherwise drop the top entry and show the one below it with
                                    // the reverse animation.
                                    popFragment(true);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // Inflates options_menu; returning true asks the platform to display it.
        getMenuInflater().inflate(R.menu.options_menu, menu);
        return true;
    }

    /**
     * These direct overrides of the toolbar last only until the next configureToolbar call, whose
     * branch may set the button again for the new screen.
     */
    public final void hideProfileButton() {
        btnProfile.setVisibility(View.GONE);
    }

    public final void showProfileButton() {
        btnProfile.setVisibility(View.VISIBLE);
    }

    public final void hideBackButton() {
        btnBack.setVisibility(View.GONE);
    }

    /**
     * Forward navigation: the fragment is pushed first, then replaces whatever is in
     * main_fragment. The transaction stays off the fragment manager's back stack because the
     * history stack handles back, and commitAllowingStateLoss lets it run even after state has
     * been saved, at the cost of the change being lost if the activity is later restored.
     */
    public final void navigateTo(@NonNull Fragment fragment, @NonNull String tag, boolean animate) {
        fragmentStacks.get("Fragments").push(fragment);
        // animate matters only after the first commit; when true the new screen slides in from the
        // right and the old one out to the left.
        if (!firstFragment) {
            if (animate) {
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left).replace(R.id.main_fragment, fragment, tag).disallowAddToBackStack().commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment, tag).disallowAddToBackStack().commitAllowingStateLoss();
            }
        } else {
            //No animation for first fragment
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment, tag).disallowAddToBackStack().commitAllowingStateLoss();
            firstFragment = false;
        }

        // The toolbar is configured at once, before the asynchronous commit has attached the
        // fragment.
        configureToolbar(fragment);
    }

    /**
     * Like navigateTo but with a vertical slide and the fixed FRAGMENT_TAG. After the first commit
     * it records the down-to-up direction so the next animated popFragment plays the matching
     * reverse; on the first commit nothing is animated and no direction is recorded.
     */
    public final void replaceFragment(@NonNull Fragment fragment) {
        fragmentStacks.get("Fragments").push(fragment);
        if (!firstFragment) {
            animationDirection = ANIMATION_DOWN_TO_UP_DIRECTION;
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_down, R.anim.slide_out_up).replace(R.id.main_fragment, fragment, FRAGMENT_TAG).disallowAddToBackStack().commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment, FRAGMENT_TAG).disallowAddToBackStack().commitAllowingStateLoss();
            firstFragment = false;
        }
        configureToolbar(fragment);
    }

    /**
     * Pushes and adds the fragment over the current one instead of replacing it, so the earlier
     * fragment stays attached and the fragment manager's list then holds more than one entry. The
     * toolbar, currentFragment and firstFragment are left as they were.
     */
    public final void addFragment(@NonNull BaseFragment fragment) {
        fragmentStacks.get("Fragments").push(fragment);
        getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, fragment, FRAGMENT_TAG).disallowAddToBackStack().commitAllowingStateLoss();
    }

    @Override
    public final void onClick(final View v) {
        // Single handler for the toolbar buttons registered in onCreate; btnInfo also lands here
        // until setupOutagesInfo replaces its listener, and has no branch of its own.
        if (v.getId() == R.id.btnBack) {
            // Toolbar back forces portrait, then calls handleBackPress directly, which bypasses
            // the checks in onBackPressed (the pager page, the loading state and the
            // success-screen redirects).
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            handleBackPress();
            // Checked after the back step, so the flag is set when the screen now on top, the one
            // revealed or the same one if its fragment consumed back, is
            // DCNewCustomerDataFragment. The match is by fully qualified class name.
            if (fragmentStacks.get("Fragments").lastElement().getClass().getName().equalsIgnoreCase("com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.DCNewCustomerDataFragment")) {
                AppConstants.rememberFlag = true;
            }
        } else if (v.getId() == R.id.btnLogout) {
            // Logout from the toolbar: customer data is overwritten with zero and nulls, the ws
            // token, session id and terminal token are blanked and the popup count reset, then the
            // history is emptied so a fresh main menu becomes its only entry. No server logout
            // request is made on this path, unlike the logout event subscribers.
            String terminalToken = "";

            preferences.saveCustomerInfo(0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null);
            preferences.saveWsToken("");
            preferences.saveSessionId("");
            preferences.saveTerminalToken(terminalToken);
            preferences.savePopupCount(0);
            fragmentStacks.get("Fragments").clear();
            clearFragmentStack();
            navigateTo(new MainMenuFragment(), FRAGMENT_TAG, true);
        } else if (v.getId() == R.id.btnDownload) {
            // Broadcast on the EventBus; whatever subscribes to DownloadClickedEvent handles it.
            EventBus.getDefault().post(new DownloadClickedEvent());
        } else if (v.getId() == R.id.btnProfile) {
            // Opens the profile on top of the current history.
            navigateTo(new UserProfileFragment(), FRAGMENT_TAG, true);
        } else if (v.getId() == R.id.btnAddDevice) {
        } else if (v.getId() == R.id.btnShare) {
            // Looks at what actually sits in the container rather than the history top, and only a
            // UserProfileFragment gets the share dialog.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_fragment);
            if(fragment instanceof UserProfileFragment) {
                ((UserProfileFragment) fragment).showShareDialog();
            }
        }
    }

    /**
     * Only empties the history; the fragment manager is not touched, so callers follow it with
     * navigateTo to make the next screen the sole entry.
     */
    public final void clearFragmentStack() {
        fragmentStacks.get("Fragments").clear();
    }

    /**
     * Removes the fragmentCount entries just below the top and keeps the top. Each pass removes
     * index size - i, and because size and i both drop by one per pass, that index stays at
     * originalSize - fragmentCount - 1. Example: [A,B,C,D,E] with fragmentCount 2 removes index 2
     * twice, C then D, leaving [A,B,E]. Nothing happens unless the stack holds more than
     * fragmentCount entries, and the fragment manager is not touched.
     */
    public final void popFragmentsTo(int fragmentCount) {
        if (fragmentStacks != null) {
            if (fragmentStacks.get("Fragments") != null) {
                if (fragmentStacks.get("Fragments").size() > (fragmentCount)) {
                    Stack<Fragment> stack = fragmentStacks.get("Fragments");
                    for (int i = (fragmentCount + 1); i > 1; i--) {
                        stack.remove(stack.get(stack.size() - i));
                    }
                }
            }
        }
    }

    /**
     * Goes back one step: the entry below the top is read, the toolbar is configured for it, the
     * top is popped, and that stored instance is put back into main_fragment. Needs at least two
     * entries, because elementAt(size - 2) throws otherwise; handleBackPress calls it only when
     * the size is above one.
     */
    public final void popFragment(boolean animate) {
        Fragment fragment = fragmentStacks.get("Fragments").elementAt(fragmentStacks.get("Fragments").size() - 2);
        configureToolbar(fragment);
        // The history is popped whether or not the transaction below is made.
        fragmentStacks.get("Fragments").pop();
        // Commits through the static weak reference rather than this; if the reference is cleared
        // or that activity is finishing, no transaction is made.
        FragmentActivity activity = activityRef.get();
        if (activity != null) {
            if (!activity.isFinishing()) {
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                // With animate true, a recorded vertical push plays slide-in-up/slide-out-down
                // once and clears the marker, otherwise the horizontal reverse plays; with animate
                // false the forward right-to-left slide is used.
                if (animate) {
                    if (animationDirection.equals(ANIMATION_DOWN_TO_UP_DIRECTION)) {
                        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
                        animationDirection = "";
                    } else {
                        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                } else {
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                // Replaces without a tag and off the back stack; the fragment is the same instance
                // kept in the history, so its fields survive while its view is created again.
                transaction.replace(R.id.main_fragment, fragment);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // System back. Only the first fragment in the fragment manager's list is inspected,
        // screen-specific rules may return early, and otherwise control always reaches
        // handleBackPress at the end.
        if (getSupportFragmentManager().getFragments() != null) {
            // For DischargeApplicationFragment the fragment's root view must be a ViewPager; back
            // is ignored while it shows its third page, index 2.
            if (getSupportFragmentManager().getFragments().get(0) instanceof DischargeApplicationFragment) {
                Fragment pagerFragment = getSupportFragmentManager().getFragments().get(0);
                ViewPager viewPager = (ViewPager) pagerFragment.getView();
                if (viewPager.getCurrentItem() == 2) {
                    return;
                }
            }

            // Pops the fragment manager's back stack, then still runs the checks below and
            // handleBackPress.
            if (getSupportFragmentManager().getFragments().get(0) instanceof CustomerApprovalsFragment) {
                getSupportFragmentManager().popBackStack();
            }

            // From SubscriptionSummaryFragment a new main menu is pushed and the seven entries
            // under it are removed; there is no return, so handleBackPress then runs against the
            // new top entry.
            if (getSupportFragmentManager().getFragments().get(0) instanceof SubscriptionSummaryFragment) {
                navigateTo(new MainMenuFragment(), FRAGMENT_TAG, true);
                popFragmentsTo(7);
            }

            // Same pattern for FreeConsumerSuccessFragment, removing the five entries under the
            // new main menu.
            if (getSupportFragmentManager().getFragments().get(0) instanceof FreeConsumerSuccessFragment) {
                navigateTo(new MainMenuFragment(), FRAGMENT_TAG, true);
                popFragmentsTo(5);
            }

            // Leaving the upload screen by system back sets the remember flag, then continues to
            // the normal back step.
            if (getSupportFragmentManager().getFragments().get(0) instanceof DCNewCustomerUploadFileFragment) {
                AppConstants.rememberFlag = true;
            }

            // Back is ignored while the SMS confirmation fragment reports isLoading.
            if (getSupportFragmentManager().getFragments().get(0) instanceof DCSMSConfirmationFragment) {
                if(((DCSMSConfirmationFragment) getSupportFragmentManager().getFragments().get(0)).isLoading) return;
            }
        }

        handleBackPress();
    }

    private void trackScreen(String name) {
        // Sends a Google Analytics screen view: the application's tracker gets the screen name,
        // then a ScreenViewBuilder hit is sent under that name.
        MyApplication application = (MyApplication) getApplication();
        application.getTracker().setScreenName(name);
        application.getTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // Order matters: injection, view binding and EventBus registration come first, the static
        // reference and preferences are set before any navigation, the login-age check may clear
        // data before screens are chosen, and the views and history stack must exist before the
        // first navigateTo.
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields; the services, geofenceHelper and sessionPreferences are
        // unusable before this call.
        getAppComponent().injectMainActivity(this);
        ButterKnife.bind(this);
        // Subscribers in this class can be called from here on; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        AppInitializer.getInstance(MainActivity.this).initializeComponent(NMInitializer.class);
        // Points the static reference at this instance for popFragment.
        activityRef = new WeakReference<>(MainActivity.this);
        preferences = new AppDataStore(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Login expiry applies only when a customer number is stored.
        if (preferences.getCustomerNumber() != null) {
            String fromDate = preferences.getLoginControlDate();
            // The dd/MM/yyyy format parses to midnight of the stored day, while the current time
            // includes the time of day.
            DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            try {
                Date previousDate = format.parse(fromDate);
                Date newDate = Calendar.getInstance().getTime();
                long different = newDate.getTime() - previousDate.getTime();
                // The conversion truncates to whole days since midnight of the stored day.
                // Example: a stored date 43 days back gives 43 days plus today's hours, which
                // converts to 43 > 42, so the user is logged out; 42 days back gives 42 and only
                // refreshes the date.
                int differenceInDays = (int) java.util.concurrent.TimeUnit.DAYS.convert(different, java.util.concurrent.TimeUnit.MILLISECONDS);
                Log.e("timelog", "son giriş : " + previousDate.toString());
                Log.e("timelog", "guncel : " + newDate.toString());
                Log.e("timelog", "fark : " + differenceInDays);
                if (differenceInDays > 42) {
                    // The logout event is posted to the decor view's queue so it runs after
                    // onCreate finishes, and its false redirect flag sends the user to the main
                    // menu; preferences are cleared at once, before that event runs.
                    getWindow().getDecorView().post(() -> EventBus.getDefault().post(new LogoutUserEvent(false)));
                    preferences.clearAll();
                    Log.e("timelog", "ÇIKIŞ YAPILDI");
                } else {
                    // Any creation within the limit refreshes the stored date, so the 42 days
                    // count from the last time this activity was created with a customer number.
                    preferences.saveLoginControlDate(format.format(newDate));
                    Log.e("timelog", "Tarih güncellendi");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Typefaces are loaded once from assets and kept in public fields for other classes to
        // read.
        mediumTypeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/Hind-Medium.ttf");
        regularTypeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/Hind-Regular.ttf");
        semiboldTypeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/Hind-Semibold.ttf");
        boldTypeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/Hind-Bold.ttf");
        lightTypeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/Hind-Light.ttf");
        Typeface.createFromAsset(getResources().getAssets(), "fonts/AbakuTLSymSans-Regular.ttf");
        Toolbar toolbar = findViewById(R.id.toolbar);
        ToolTipRelativeLayout toolTipRelativeLayout = findViewById(R.id.tooltip_relative_layout);
        // The toolbar becomes the action bar with no home-as-up arrow and no content insets.
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);

        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        toolbarLayout = findViewById(R.id.toolbar_lay);
        // Every toolbar button sends clicks to onClick and starts hidden; configureToolbar decides
        // what each screen shows.
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        btnBack.setVisibility(View.GONE);

        btnInfo = findViewById(R.id.btnInfo2);
        btnInfo.setOnClickListener(this);
        btnInfo.setVisibility(View.GONE);

        btnLogout = findViewById(R.id.btnLogout);
        btnLogout.setOnClickListener(this);
        btnLogout.setVisibility(View.GONE);

        btnProfile = findViewById(R.id.btnProfile);
        btnProfile.setOnClickListener(this);
        btnProfile.setVisibility(View.GONE);

        btnDownload = findViewById(R.id.btnDownload);
        btnDownload.setOnClickListener(this);
        btnDownload.setVisibility(View.GONE);

        btnAddDevice = findViewById(R.id.btnAddDevice);
        btnAddDevice.setOnClickListener(this);
        btnAddDevice.setVisibility(View.GONE);

        btnShare = findViewById(R.id.btnShare);
        btnShare.setOnClickListener(this);
        btnShare.setVisibility(View.GONE);

        logoImage = findViewById(R.id.ivLogo);
        headerText = findViewById(R.id.txtHeader);
        // The header uses the semibold face, so it has to be loaded above.
        headerText.setTypeface(semiboldTypeface);
        viewLine = findViewById(R.id.viewLine);

        // Has to exist before the maintenance or main-menu navigation below, since navigateTo
        // pushes into it.
        fragmentStacks = new HashMap<>();
        fragmentStacks.put("Fragments", new Stack<>());

        // A launch with MAINTENANCE set shows only the maintenance screen and stops there: no main
        // menu, Obsalio registration or deposit check.
        if(getIntent().getBooleanExtra("MAINTENANCE", false)) {
            inMaintanence(new MaintenanceEvent());
            return;
        }

        // Only a fresh start opens the main menu. After recreation nothing is pushed, so the new
        // history stack starts empty while the fragment manager restores its own fragments.
        if (savedInstanceState == null) {
            navigateTo(new MainMenuFragment(), FRAGMENT_TAG, true);
        }

        // Does nothing when no ws token is stored.
        registerObsalioUser();

        // Deposit check runs only for a stored customer number; the response goes to
        // DepositCheckCallback, which is given this activity.
        if (preferences.getCustomerNumber() != null) {
            accountService.getHasDeposit(preferences.getCustomerNumber(), new DepositCheckCallback(MainActivity.this));
        }



    }

    @Override
    protected final int getLayoutId() {
        // Layout resource returned through the BaseActivity hook; onCreate looks up the toolbar,
        // buttons, header and line views in it.
        return R.layout.activity_main;
    }

    @Override
    protected final void onDestroy() {
        // Unregisters from the EventBus after the platform teardown, then requests a garbage
        // collection, which the runtime may ignore.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        System.gc();
    }

    @Subscribe
    public void updateAppointment(UpdateAppointmentEvent event) {
        // Opens date-time selection in update mode, passing the appointment as the serializable
        // "Update" argument, on top of the current history. It navigates on the posting thread, so
        // the event has to be posted from the main thread.
        Fragment fragment = new DateTimeSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Update", event.getAppointment());
        fragment.setArguments(bundle);
        navigateTo(fragment, FRAGMENT_TAG, true);
    }

    /**
     * Sets the Obsalio user id to the value the server returns, and only asks when a ws token is
     * stored. isActive always returns true, so the result is applied even after this activity is
     * destroyed.
     */
    public final void registerObsalioUser() {
        if (!TextUtils.isEmpty(preferences.getWsToken()))
            accountService.getObsalioHash(new RequestCallback<ResponseModel<ResultModel<String>>>() {
                @Override
                public boolean isActive() {
                    return true;
                }

                @Override
                public void onRequestStart() {

                }

                @Override
                public void onResult(ResponseModel<ResultModel<String>> result) {
                    ObsalioUser user = new ObsalioUser();
                    user.setUserId(result.getResult().getResultObject());
                    Obsalio.updateUser(user);
                }

                @Override
                public void onErrorResult(ResponseModel<ResultModel<String>> errorResult) {

                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onRequestFinish() {

                }
            });
        
    }

    @Subscribe
    public void authenticationFailed(AuthenticationFailedEvent event) {
        // Authentication failure is handled as a logout that redirects to the login screen.
        logoutUser(new LogoutUserEvent(true));
    }

    @Subscribe
    public void logoutApp(LogoutAppEvent event) {
        // Starts the server logout, wipes preferences, then on the UI thread empties the history,
        // shows the login screen and the terminal-token message, and removes all geofences. The
        // server response is ignored through responseCallback, and an exception in any step is
        // swallowed, which also skips the steps after it.
        try {
            accountService.logout(responseCallback);
            preferences.clearAll();
            // UI work is wrapped in runOnUiThread because EventBus's default mode delivers on the
            // poster's thread, which may not be the main one.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    clearFragmentStack();
                    navigateTo(new LoginFragment(), FRAGMENT_TAG, true);
                    DialogUtils.showMessage(MainActivity.this, getString(R.string.terminal_token_failed_message), getString(R.string.action_ok));
                }
            });
            geofenceHelper.removeAllGeofences(null);
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void logoutUser(LogoutUserEvent event) {
        // Same steps as logoutApp, except that the redirect flag chooses between the login screen
        // and the main menu, and the message is the general authentication-failure text in both
        // cases.
        try {
            accountService.logout(responseCallback);
            preferences.clearAll();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (event.isRedirectToLogin()) {
                        clearFragmentStack();
                        navigateTo(new LoginFragment(), FRAGMENT_TAG, true);
                    } else {
                        clearFragmentStack();
                        navigateTo(new MainMenuFragment(), FRAGMENT_TAG, true);
                    }
                    DialogUtils.showMessage(MainActivity.this, getString(R.string.general_authentication_failed), getString(R.string.action_ok));
                }
            });
            geofenceHelper.removeAllGeofences(null);
        } catch (Exception e) {
        }
    }


    @Subscribe
    public void mustChangePassword(MustChangePasswordEvent event) {
        // Replaces the whole history with a change-password screen whose "MustLogout" argument is
        // true; like the other direct navigations it needs the event posted from the main thread.
        clearFragmentStack();
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle args = new Bundle();
        args.putBoolean("MustLogout", true);
        fragment.setArguments(args);
        navigateTo(fragment, FRAGMENT_TAG, true);
    }

    @Subscribe
    public void logoutWithoutRedirecting(LogoutWithoutRedirectEvent event) {
        // Server logout, preference wipe and geofence removal with no navigation or message, so
        // the current screen stays; exceptions are swallowed.
        try {
            accountService.logout(responseCallback);
            preferences.clearAll();
            geofenceHelper.removeAllGeofences(null);
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void inMaintanence(MaintenanceEvent event) {
        // Makes the maintenance screen the only history entry; onCreate also calls this directly
        // when launched with the MAINTENANCE extra.
        clearFragmentStack();
        navigateTo(new MaintenanceFragment(), FRAGMENT_TAG, true);
    }

    public final void setupOutagesInfo(GetOutagesResponseModel outagesResponseModel, boolean isUrgent) {
        // Replaces the activity's onClick for btnInfo until replaced again; each click pushes a
        // new OutagesSelectionFragment carrying the captured response as the "OUTAGES" parcelable.
        // The button is shown only by the ConsumptionIntroFragment branch of configureToolbar.
        btnInfo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("OUTAGES", outagesResponseModel);
            Fragment fragment = new OutagesSelectionFragment();
            fragment.setArguments(bundle);
            navigateTo(fragment, FRAGMENT_TAG, true);
        });

        // Red icon when urgent, blue otherwise; configureToolbar puts the default icon back on its
        // next call.
        if (isUrgent) {
            btnInfo.setImageResource(R.drawable.installation_info_btn_red);
        } else {
            btnInfo.setImageResource(R.drawable.installation_info_btn_blue);
        }
    }

    @Subscribe
    public void resetToMenu(BackPressedEvent event) {
        // BackPressedEvent resets the history to a single fresh main menu.
        clearFragmentStack();
        navigateTo(new MainMenuFragment(), FRAGMENT_TAG, true);
    }

    @Override
    public void onHostReady() {

    }

    /**
     * Reports the set-only skipBack flag.
     */
    public final boolean isSkipBack() {
        return skipBack;
    }

    public final void setSkipBack() {
        skipBack = true;
    }

    /**
     * Set when a screen opens a dialog over itself (the "other" menu's survey); nothing reads it.
     */
    public final void setDialogOpen(boolean open) {
        dialogOpen = open;
    }

    public final void setPendingUpdate() {
        pendingUpdate = true;
    }

    public final boolean isPendingUpdate() {
        return pendingUpdate;
    }

    @Override
    protected final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Routes results to fragments chosen by position in the fragment manager's list, not by
        // the history stack, and casts them. Most branches assume a fixed type at index 0 or 1:
        // another fragment there throws ClassCastException and a shorter list throws
        // IndexOutOfBoundsException. The branches for 60 and 62 test resultCode instead of
        // requestCode and are reached only when no requestCode branch matched.
        if (requestCode == 1) {
            ((CareCenterListFragment) getSupportFragmentManager().getFragments().get(1)).onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 2) {
            ((ExclusivePaymentPointsFragment) getSupportFragmentManager().getFragments().get(0)).onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == CustomerCareCenterMapFragment.REQUEST_LOCATION) {
            ((CCCLocationSelectionFragment) getSupportFragmentManager().getFragments().get(0)).onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 4) {
            // Request code 4 checks the type before forwarding: a lone fragment is checked at
            // index 0, otherwise index 1, and any other fragment there drops the result.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments.size() == 1) {
                if (fragments.get(0) instanceof ReportOutageMapFragment) {
                    ((ReportOutageMapFragment) fragments.get(0)).onActivityResult(requestCode, resultCode, data);
                }
            } else {
                if (fragments.get(1) instanceof ReportOutageMapFragment) {
                    ((ReportOutageMapFragment) fragments.get(1)).onActivityResult(requestCode, resultCode, data);
                }
            }
        } else if (requestCode == 100) {
            // The Huawei outage map's location settings dialog; dropped unless that screen shows.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof OutageLocationMapFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        } else if (requestCode == IdentifyDistanceFragment.REQUEST_LOCATION) {
            ((IdentifyDistanceFragment) getSupportFragmentManager().getFragments().get(1)).onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 11) {
            ((InstallationSelectionFragment) getSupportFragmentManager().getFragments().get(0)).onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 49374) {
            ((com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileBarcodeFragment) getSupportFragmentManager().getFragments().get(0)).onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == 60) {
            ((BillForMobileSelectTesisat) getSupportFragmentManager().getFragments().get(0)).onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == 62) {
            ((BillForMobileSelectTesisat) getSupportFragmentManager().getFragments().get(0)).onActivityResult(requestCode, resultCode, data);
        } else {
            // Anything unmatched falls back to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onWindowFocusChanged(final boolean b) {
        // Forwards focus changes to currentFragment when it implements WindowFocusListener; a
        // fragment shown only through addFragment never receives them because addFragment does not
        // set currentFragment.
        super.onWindowFocusChanged(b);
        if (currentFragment instanceof WindowFocusListener) {
            WindowFocusListener windowFocusListener = (WindowFocusListener) currentFragment;
            windowFocusListener.onWindowFocusChanged(b);
        }
    }
}
