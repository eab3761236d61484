/*
 * Lets the customer pick a contract and, in the background, registers location geofences for
 * installations that have smart meters. When the activity is created, the fragment injects its
 * services and then starts four requests: the account, the installations, the contract list and a
 * deposit check. The account and installation responses are stored in fields, and geofence work
 * starts only once both are present. Each matching installation then gets its own preference
 * request, whose response is turned into a list of geofences. The contract response decides, by
 * the number of contracts and the argument flags, whether to store one contract and navigate away
 * or to show the list.
 */
package com.elratia.perakende.mobilislem.fragments.installationselection;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionIntroFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.KvkkLogRequestModel;
import com.elratia.perakende.mobilislem.geofence.GeofenceManager;
import com.elratia.perakende.mobilislem.geofence.GeofenceRealmModel;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.DistanceNotificationsItem;
import com.elratia.perakende.mobilislem.nmodel.InstallationsWithDeviceInfoItem;
import com.elratia.perakende.mobilislem.nmodel.NotificationPreferencesGeofenceResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.SmartDeviceInfo;
import com.elratia.perakende.mobilislem.nmodel.TRAccountAndContract;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.rest.services.EventService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.elratia.perakende.mobilislem.utils.ReferrerStateManager;

import app.adapters.InstallationSelectionAdapter2;
import app.network.RequestCallback;
import app.prefs.AppDataStore;
import app.prefs.SavingPreferenceStore;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The fragment is also the click listener for its OK button, which onClick tells apart by view id.
 */
public class InstallationSelectionFragment extends BaseFragment implements View.OnClickListener {

    public static final int DEFAULT_CODE = 0;

    // ArrayList of installations for contract
    private ArrayList<TRAccountAndContract> contracts = new ArrayList<>();
    private ListView installationList;
    private Button okButton;

    /**
     * Used for the popup dialog, the list adapter and the error dialog; CallDepositClickListener
     * also reads it and requests permission only when it is an Activity.
     */
    @Inject
    Context context;
    @Inject
    AppDataStore sessionManager;
    @Inject
    AccountService accountService;
    @Inject
    EventService eventService;
    @Inject
    GeofenceManager geofenceManager;
    @Inject
    AppointmentService appointmentService;
    @Inject
    SavingPreferenceStore appSettings;

    /**
     * These two fields stay null until their responses arrive; updateGeofences treats null as not
     * loaded yet and returns early.
     */
    private ResponseModel<ResultModel<SmartDeviceInfo>> smartDeviceInfoResponse = null;
    private ResponseModel<AccountResultModel> accountResponse = null;

    public InstallationSelectionFragment() {
    }

    /**
     * Only the IsFromLogin flag is set here; the IS_FROM_KVKK_INFO and IsFromSms flags read later
     * default to false unless the caller adds them to the arguments.
     */
    public static InstallationSelectionFragment newInstance(boolean isFromLogin) {

        Bundle args = new Bundle();

        args.putBoolean("IsFromLogin", isFromLogin);

        InstallationSelectionFragment fragment = new InstallationSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Get the view
        View installationSelectionView = inflater.inflate(
                R.layout.fragment_installation_selection, container, false);
        ButterKnife.bind(InstallationSelectionFragment.this, installationSelectionView);

        return installationSelectionView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Get list view
        installationList = (ListView) view.findViewById(R.id.listInstallions);
        // The views are assigned here, before onActivityCreated starts any request, so the request
        // callbacks can always use them.
        installationList.setOnItemClickListener(new ContractItemClickListener(InstallationSelectionFragment.this));

        // Get the ok button
        okButton = (Button) view.findViewById(R.id.btnOK);
        okButton.setOnClickListener(this);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Injection must happen before loadAccountData, because every service and store used by
        // the requests is an injected field that is null until then.
        super.onActivityCreated(savedInstanceState);

        ((AppComponent3) getActivity()).getAppComponent().inject(this);

        // Pan the window when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Load data
        loadAccountData();

        // This request runs independently of the three in loadAccountData and is not repeated by
        // the retry action.
        accountService.getHasDeposit(sessionManager.getCustomerNumber(), new HasDepositCallback(InstallationSelectionFragment.this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only the OK button changes here; the method returns false in every case.
     */
    @Override
    public boolean handleBackPressed() {
        if (okButton != null)
            okButton.setVisibility(Button.GONE);

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any activity result re-runs the geofence update, whatever its request or result code; it
        // still does nothing until both the account and the installation responses have been
        // stored.
        updateGeofences();
    }

    // Load the contract info
    private void loadAccountData() {

        // The account and installation requests can finish in either order; each one stores its
        // response and then calls onDataLoaded, so whichever arrives second triggers the geofence
        // work.
        accountService.getMyAccount(new RequestCallback<ResponseModel<AccountResultModel>>() {
            @Override
            public boolean isActive() {
                return true;
            }

            @Override
            public void onRequestStart() {
            }

            @Override
            public void onRequestFinish() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onResult(ResponseModel<AccountResultModel> model) {

                accountResponse = model;

                ArrayList<TRAccountAndContract> contractArray = model.getResult().getAccountAndContractList();
                if (contractArray != null && contractArray.size() > 1
                        && getArguments() != null && !getArguments().getBoolean("IS_FROM_KVKK_INFO")) {
                }

                // On the first of the two responses this call returns at once, because the other
                // field is still null.
                onDataLoaded();
            }

            @Override
            public void onErrorResult(ResponseModel<AccountResultModel> model) {

            }
        });

        accountService.getInstallations(new RequestCallback<ResponseModel<ResultModel<SmartDeviceInfo>>>() {
            @Override
            public boolean isActive() {
                return true;
            }

            @Override
            public void onRequestStart() {
            }

            @Override
            public void onRequestFinish() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onResult(ResponseModel<ResultModel<SmartDeviceInfo>> model) {

                // Error results from this request leave the field null, so geofences are never set
                // up in that session unless the data is loaded again.
                smartDeviceInfoResponse = model;

                onDataLoaded();
            }

            @Override
            public void onErrorResult(ResponseModel<ResultModel<SmartDeviceInfo>> model) {

            }
        });

        // Retrieve related contracts and show
        getMainActivity().hideBackButton();
        // The contracts request drives the visible state through showLoading, showList and
        // showRetry in its callback.
        accountService.contracts(contractsCallback);
    }

    private void onDataLoaded() {
        updateGeofences();
    }

    private void updateGeofences() {

        // Both responses are needed because meters come from the installations response and
        // coordinates come from the account response.
        if (accountResponse == null || smartDeviceInfoResponse == null) {
            return;
        }

        // With no smart-meter installations, no geofence request is sent at all.
        if (smartDeviceInfoResponse.getResult().getResultObject().getInstallationsWithDeviceInfo().size() == 0) {
            return;
        }

        eventService.getNotificationPreferencesForGeofence("", "", geofenceCallback, 0, 0);

        List<InstallationsWithDeviceInfoItem> smartMeters =
                smartDeviceInfoResponse.getResult().getResultObject().getInstallationsWithDeviceInfo();

        ArrayList<TRAccountAndContract> accounts =
                accountResponse.getResult().getAccountAndContractList();

        // Each meter is compared with each account, so the work is meters times accounts
        // comparisons; the break after a successful request moves on to the next meter.
        for (InstallationsWithDeviceInfoItem smartMeter : smartMeters) {
            for (TRAccountAndContract account : accounts) {
                // The installation numbers are compared without regard to case.
                if (smartMeter.getInstallationNumber().equalsIgnoreCase(account.getInstallanNumber())) {

                    String latString = account.getLatitude();
                    String lngString = account.getLongitude();

                    if (latString != null && lngString != null
                            && !latString.equalsIgnoreCase("") && !lngString.equalsIgnoreCase("")) {
                        // A comma decimal separator is changed to a dot before parsing; for
                        // example, "41,0082" becomes "41.0082" and parses to 41.0082. A value that
                        // is still not numeric makes Double.parseDouble throw a
                        // NumberFormatException.
                        eventService.getNotificationPreferencesForGeofence(account.getCustomerNumber(),
                                smartMeter.getInstallationNumber(),
                                geofenceCallback,
                                Double.parseDouble(latString.replace(",", ".")),
                                Double.parseDouble(lngString.replace(",", ".")));
                        // Only the first matching account is used for each meter
                        break;
                    } else return;
                }
            }
        }
    }

    /**
     * All preference requests share this one callback. Each response carries a single
     * installation's location and distance alarms, and the geofences built from it are passed to
     * the manager on their own.
     */
    private RequestCallback<ResponseModel<ResultModel<NotificationPreferencesGeofenceResponseModel>>> geofenceCallback = new RequestCallback<ResponseModel<ResultModel<NotificationPreferencesGeofenceResponseModel>>>() {

        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public void onRequestStart() {
        }

        @Override
        public void onRequestFinish() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onResult(ResponseModel<ResultModel<NotificationPreferencesGeofenceResponseModel>> responseModel) {

            // The result object and its distance list are used without null checks, so an empty
            // response must still contain an empty list.
            List<DistanceNotificationsItem> distances = responseModel.getResult().getResultObject().getDistanceNotifications();

            NotificationPreferencesGeofenceResponseModel info = responseModel.getResult().getResultObject();

            ArrayList<GeofenceRealmModel> updatedGeofences = new ArrayList<>();

            for (DistanceNotificationsItem distance : distances) {

                // Only alarms with status "A" become geofences; the others are left out of the
                // list handed to the manager.
                if (distance.getStatus().equalsIgnoreCase("A")) {

                    GeofenceRealmModel geofence = new GeofenceRealmModel();

                    // The label is the radius with a metre unit; for example, a distance of 500
                    // gives "500 m".
                    String text = String.valueOf(distance.getDistance()) + " m";

                    // The id joins the customer, installation and alarm numbers with dashes; for
                    // example, customer 123, installation 456 and alarm 7 give "123-456-7". This
                    // keeps ids unique across installations and alarms of the same customer.
                    geofence.setId(sessionManager.getCustomerNumber() + "-" + info.getInstallationNumber() + "-" + distance.getAlarmId());
                    geofence.setName(text);
                    geofence.setRadius(distance.getDistance());
                    geofence.setLatitude(info.getLat());
                    geofence.setLongitude(info.getLng());

                    updatedGeofences.add(geofence);
                }
            }

            // When location is unavailable, the list is only saved through saveGeofences;
            // otherwise it is handed to updateGeofences.
            if (MobileAppUtils.isLocationUnavailable(getActivity())) {
                geofenceManager.saveGeofences(updatedGeofences);
            } else {
                geofenceManager.updateGeofences(updatedGeofences);
            }
        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<NotificationPreferencesGeofenceResponseModel>> responseModel) {
        }
    };

    // Contracts
    private RequestCallback<ResponseModel<List<TRAccountAndContract>>> contractsCallback = new RequestCallback<ResponseModel<List<TRAccountAndContract>>>() {
        // Unlike the other callbacks here, this one reports active only while the fragment is
        // added to its activity.
        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onRequestStart() {
            showLoading();
        }

        @Override
        public void onRequestFinish() {
            showList();
        }

        @Override
        public void onError(Throwable e) {

            // A network failure marks the user as having no contract before the retry view is
            // shown.
            sessionManager.setUserContract(false);

            showRetry();
        }

        @Override
        public void onResult(ResponseModel<List<TRAccountAndContract>> model) {

            // The response list is copied into a new ArrayList, so the adapter and getContracts
            // work on this fragment's own list.
            contracts = new ArrayList<>(model.getResult());

            sessionManager.setUserContract(true);

            // With one contract, for example, it is stored and may be navigated to directly; with
            // zero, the user goes to the main menu; with two or more, the first is stored as the
            // default and the list is shown.
            if (contracts.size() == 1) {

                // Save the only contract for user
                selectContract(contracts.get(0));

                refreshState(false);

                // Check if user is coming after kvkk acceptance,
                // then direct user to main manu.
                if (getArguments() != null) {

                    // The flags are checked in order, so IS_FROM_KVKK_INFO wins over IsFromLogin,
                    // and IsFromLogin wins over IsFromSms; when none is set, the single contract
                    // is still shown as a list.
                    if (getArguments().getBoolean("IS_FROM_KVKK_INFO", false)) {
                        navigateToMainMenu(contracts.get(0));
                    } else if (getArguments().getBoolean("IsFromLogin", false)) {
                        navigateToConsumption(contracts.get(0));
                    } else if (getArguments().getBoolean("IsFromSms", false)) {
                        navigateToMainMenu(contracts.get(0));
                    } else {
                        // Show list of contracts
                        InstallationSelectionAdapter2 adapter = new InstallationSelectionAdapter2(
                                context,
                                contracts,
                                okButton,
                                accountService);

                        installationList.setAdapter(adapter);
                    }

                }

            } else if (contracts.size() == 0) {
                // With no contracts, nothing is stored and the main menu opens without a
                // selection.
                navigateToMainMenu(null);
            } else {

                // The first contract is stored before the user chooses, so a saved selection
                // exists even if the user leaves without picking.
                selectContract(contracts.get(0));

                // Show list of contracts
                InstallationSelectionAdapter2 adapter = new InstallationSelectionAdapter2(
                        context,
                        contracts,
                        okButton,
                        accountService);

                installationList.setAdapter(adapter);

                refreshState(true);

            }
        }


        @Override
        public void onErrorResult(ResponseModel<List<TRAccountAndContract>> model) {

            showRetry();

            // The server's error message is shown in a dialog with a single OK action, next to the
            // retry view.
            DialogUtils.showMessage(context, model.getErrorMessage(), getString(R.string.action_ok));
        }
    };

    /**
     * A null argument skips storing, which keeps the previously saved selection.
     */
    private void navigateToMainMenu(TRAccountAndContract contractAndAccountResultModel) {

        if (contractAndAccountResultModel != null) {
            // Save selected contract info to app db
            storeContract(contractAndAccountResultModel);
        }

        // Navigate to main menu
        MainMenuFragment mainMenuFragment = new MainMenuFragment();

        mActivity.navigateTo(mainMenuFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);

    }
    @Override
    public void onClick(View v) {

        // Only the OK button is handled; clicks from any other view that has this listener do
        // nothing.
        switch (v.getId()) {
            case R.id.btnOK:

                ReferrerStateManager.refresh(getActivity());

                okButton.setVisibility(Button.GONE);

                break;
        }

    }

    private void refreshState(boolean shouldShowOkButton) {
    }


    // Store the selected contract
    private void storeContract(TRAccountAndContract model) {
        // The customer number comes from the session store, while every other value comes from the
        // contract; the debt value is turned into text with String.valueOf.
        sessionManager.saveAccountSelection(sessionManager.getCustomerNumber(), model.getContractAccountNumber(),
                String.valueOf(model.getDept()), model.getProvider(),
                model.getAccountTitle(), model.getAddress(), model.getIlAdi(), model.getAccountNumber(), model.getInvoiceType(),
                model.getContractNumber(), model.getInstallanNumber(), model.getAccountType(), model.getContractCompantyName(), model.getMahalleAdi());
    }

    // Select a contract from list
    private void selectContract(TRAccountAndContract model) {
        storeContract(model);
    }

    // Navigate to consumption screen
    public void navigateToConsumption(TRAccountAndContract model) {

        // Save selected contract info to app db
        storeContract(model);

        // Navigate to consumption intro
        Fragment consumptionIntroFragment = new ConsumptionIntroFragment();

        // Set the passed data
        Bundle args = new Bundle();
        // The contract number passed on is the account number, and the installation name is the
        // account title.
        args.putString("ContractNo", model.getAccountNumber());
        args.putString("InstallationName", model.getAccountTitle());
        // The fragment's arguments must be set before this method is called, or getArguments()
        // returns null and this line throws.
        args.putBoolean("IS_FROM_LOGIN", getArguments().getBoolean("IsFromLogin", false));

        args.putString("UserCustomerNo", sessionManager.getCustomerNumber());
        args.putString("UserCustomerType", sessionManager.getCustomerType());

        consumptionIntroFragment.setArguments(args);

        mActivity.navigateTo(consumptionIntroFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    // Hide views and show
    public void showList() {
        // Called when the contract request finishes, even after an error; after a failure the
        // retry view has already hidden the list, and the list view only becomes visible again
        // here.
        setInfoVisible(false);
        installationList.setVisibility(View.VISIBLE);
    }

    public void showRetry() {

        setRetryVisible(true);
        setLoadingVisible(false);
        installationList.setVisibility(View.GONE);

        // Retry repeats the account, installation and contract requests, but not the deposit
        // check.
        setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAccountData();
            }
        });

    }

    public void showLoading() {
        installationList.setVisibility(View.GONE);
        setRetryVisible(false);
        setLoadingVisible(true);
    }

    /**
     * Returns the fragment's live list rather than a copy, so changes made by a caller are visible
     * to the fragment.
     */
    static ArrayList<TRAccountAndContract> getContracts(InstallationSelectionFragment fragment) {
        return fragment.contracts;
    }

    // Log the deposit popup interaction
    void logKvkkInsert() {
        // The log is sent without waiting for its outcome, since EmptyResponseCallback ignores
        // every response and error.
        KvkkLogRequestModel model = new KvkkLogRequestModel();
        model.setMenuName("GB Alaca\u011f\u0131");
        model.setTckVkn("");
        appointmentService.insertKvkkLog(model, new EmptyResponseCallback());
    }

    /**
     * Show Deposit Popup
     */
    void showDepositPopup() {
        // A new dialog is built on each call, so a second positive deposit response would show a
        // second popup.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.item_security_deposit);
        // The window is stretched to the full screen, and the three buttons must exist in the
        // layout or the listener calls below throw.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button buttonNumber = (Button) dialog.findViewById(R.id.buttonNumber);
        Button buttonClose = (Button) dialog.findViewById(R.id.buttonClose);
        Button buttonReturnSet = (Button) dialog.findViewById(R.id.buttonReturnSet);

        buttonReturnSet.setOnClickListener(new DepositInfoClickListener(InstallationSelectionFragment.this, dialog));
        buttonNumber.setOnClickListener(new CallDepositClickListener(InstallationSelectionFragment.this, dialog));
        buttonClose.setOnClickListener(new CloseDepositClickListener(InstallationSelectionFragment.this, dialog));

        // The transparent window background lets the layout's own background show as the popup's
        // shape.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Touches outside the popup do not close it; the back key can still cancel it, because
        // only outside touches are turned off.
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
    }
}
