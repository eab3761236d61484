/*
 * Lets the user pick an appointment type and browse their own appointments on one screen, with two
 * tabs switched by appointmentCreateButton and appointmentHistoryButton. onActivityCreated fetches
 * the type list and AppointmentTypesAdapter shows it. A tapped type comes back to
 * onAppointmentTypesLoaded, which either opens point selection at once or shows a warning dialog
 * whose two buttons lead back to onClick. When the session has a token, onViewCreated requests the
 * account, and accountListener stores customerNumber and customerName; loadCreatedAppointments
 * then uses customerNumber to split the user's appointments into active and passive lists. The
 * history tab, the account reply and a sticky AppointmentSuccessCloseEvent all trigger that load,
 * which does nothing while customerNumber is still null.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.adapters.ActiveAppointmentsAdapter;
import com.elratia.perakende.mobilislem.adapters.AppointmentTypesAdapter;
import com.elratia.perakende.mobilislem.adapters.PassiveAppointmentsAdapter;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.LoginFragment;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.AppointmentTypesCallback;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeInstallationsFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.SubscriptionInfoFragment;
import com.elratia.perakende.mobilislem.model.AppointmentTypesResponseModel;
import com.elratia.perakende.mobilislem.model.CreatedAppointmentResponseModel;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.HuaweiServicesUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import events.AppointmentSuccessCloseEvent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as click listener for both tabs and both dialog buttons, as the type adapter's callback
 * and as the active-appointment adapter's action listener, so every user action lands in a method
 * of this one object.
 */
public class AppointmentCreateFragment extends BaseFragment implements View.OnClickListener, AppointmentTypesCallback, ActiveAppointmentsAdapter.AppointmentActionListener {

    @BindView(R.id.appointment_history_layout)
    ConstraintLayout appointmentHistoryLayout;
    @BindView(R.id.appointment_create_layout)
    ConstraintLayout appointmentCreateLayout;
    @BindView(R.id.btnAppointmentCreate)
    Button appointmentCreateButton;
    @BindView(R.id.btnAppointmentHistory)
    Button appointmentHistoryButton;
    @BindView(R.id.recylerView)
    RecyclerView recyclerViewAppointmentType;
    @BindView(R.id.layoutProgress)
    ConstraintLayout progressLayout;
    @BindView(R.id.clButtons)
    ConstraintLayout clButtons;
    @BindView(R.id.rvActiveAppointment)
    RecyclerView rvActiveAppointment;
    @BindView(R.id.rvPassiveAppointment)
    RecyclerView rvPassiveAppointment;
    @BindView(R.id.tvPassiveText)
    MyTextView tvPassiveText;
    @BindView(R.id.tvActiveText)
    MyTextView tvActiveText;
    /**
     * Holds the point-selection fragment most recently handed to the activity; each
     * openPointFragment call replaces it.
     */
    private BaseFragment pointFragment;
    /**
     * Built by onAppointmentTypesLoaded and passed on to the point-selection screen; it stays null
     * until a type is chosen.
     */
    private AppointmentModel appointmentModel = null;
    /**
     * Warning dialog last shown by onAppointmentTypesLoaded; onClick hides it before acting on
     * either of its buttons.
     */
    private Dialog dialog;
    /**
     * Set only for keys 1 and 4 and never cleared, so the dialogButton1 branch routes by the
     * latest of those two choices.
     */
    public String appointmentType = "";
    /**
     * True when the session holds a customer number; computed once in onViewCreated and used to
     * choose between the direct flow and LoginFragment.
     */
    private boolean loggedIn;
    /**
     * Tax or citizen number taken from the account reply; null until accountListener succeeds, and
     * both the history load and the cancel screen depend on it.
     */
    String customerNumber;
    String customerName;
    private ArrayList<CreatedAppointmentResponseModel> activeAppointments;
    private ArrayList<CreatedAppointmentResponseModel> passiveAppointments;
    /**
     * Filled by the inject call in onViewCreated, so it is null before that method runs.
     */
    @Inject
    AppDataStore userSession;
    @Inject
    AccountService accountService;
    @Inject
    AppointmentService appointmentService;

    /**
     * Fragments are recreated through this public no-argument constructor, so it must stay.
     */
    public AppointmentCreateFragment() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        appointmentService.getAppointmentTypes(new RequestCallback() {
            @Override
            public boolean isActive() {
                // Returns isAdded(), so a reply that arrives after the fragment is detached can be
                // recognised as no longer wanted.
                return isAdded();
            }

            @Override
            public void onError(Throwable error) {
                hideProgress();
                DialogUtils.showMessage(getContext(), getActivity().getString(R.string.unexpected_error), getString(R.string.action_close));
            }

            @Override
            public void onErrorResult(Object object) {
                ResponseModel<AccountResultModel> errorResponse = (ResponseModel<AccountResultModel>) object;
                hideProgress();
                // A TerminalTokenFailed error shows no dialog, only the log line below; every
                // other message is shown to the user.
                if (!errorResponse.getErrorMessage().equals("TerminalTokenFailed"))
                    DialogUtils.showMessage(getContext(), errorResponse.getErrorMessage(), getString(R.string.action_close));
                Log.e("bbb", "y: " + errorResponse.getErrorMessage());
            }

            @Override
            public void onRequestFinish() {
                hideProgress();
            }

            @Override
            public void onRequestStart() {
                progressLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResult(Object object) {
                ResponseModel<ResultModel<List<AppointmentTypesResponseModel>>> appointmentTypes = (ResponseModel<ResultModel<List<AppointmentTypesResponseModel>>>) object;
                // Any status other than 200 shows the server's message and leaves the type list
                // without an adapter.
                if (appointmentTypes.getStatusCode() != 200) {
                    DialogUtils.showMessage(getContext(), appointmentTypes.getResult().getMessage(), getString(R.string.action_ok));
                } else {
                    // The adapter gets this fragment as its AppointmentTypesCallback, so a tapped
                    // type arrives at onAppointmentTypesLoaded.
                    AppointmentTypesAdapter appointmentTypesAdapter = new AppointmentTypesAdapter(appointmentTypes.getResult().getResultObject(), getContext(), mActivity.semiboldTypeface, AppointmentCreateFragment.this);
                    recyclerViewAppointmentType.setAdapter(appointmentTypesAdapter);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appointment_create_layout, container, false);
        // Binding right after inflation makes every @BindView field usable from onViewCreated on.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs on the main thread. Because the subscription is sticky, an event posted while the
     * fragment was not registered is delivered as soon as onStart registers it; the handler then
     * switches to the history tab and reloads.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHourSelected(AppointmentSuccessCloseEvent event) {
        // Without a token there is no history to show, so the event is only discarded.
        if (userSession == null || MobileAppUtils.isNullOrEmpty(userSession.getWsToken())) {
            // Removing all sticky events, not just this type, keeps the same event from being
            // replayed at the next registration.
            EventBus.getDefault().removeAllStickyEvents();
            return;
        }
        appointmentHistoryLayout.setVisibility(View.VISIBLE);
        appointmentCreateLayout.setVisibility(View.GONE);
        appointmentCreateButton.setBackgroundResource(R.drawable.appointment_button_background_blank_left);
        appointmentHistoryButton.setBackgroundResource(R.drawable.appointment_button_background_filled_right);
        loadCreatedAppointments();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);
        appointmentCreateButton.setTypeface(mActivity.semiboldTypeface);
        appointmentHistoryButton.setTypeface(mActivity.semiboldTypeface);
        // Read once here, so a login made later on another screen does not change this fragment's
        // routing.
        loggedIn = userSession.getCustomerNumber() != null;
        // With no token the tabs are hidden and no account request is sent, so customerNumber
        // stays null and the history can never load.
        if (userSession == null || MobileAppUtils.isNullOrEmpty(userSession.getWsToken())) {
            clButtons.setVisibility(View.GONE);
        } else {
            clButtons.setVisibility(View.VISIBLE);
            accountService.getMyAccount(accountListener);
            rvActiveAppointment.setLayoutManager(new LinearLayoutManager(getContext()));
            rvPassiveAppointment.setLayoutManager(new LinearLayoutManager(getContext()));
            // Both lists opt out of nested scrolling, so they do not take part in scrolling with
            // an enclosing scroll container.
            rvPassiveAppointment.setNestedScrollingEnabled(false);
            rvActiveAppointment.setNestedScrollingEnabled(false);
        }
        // Set whether or not a token exists, because the type list is shown to guests too.
        recyclerViewAppointmentType.setLayoutManager(new LinearLayoutManager(getContext()));
        appointmentCreateButton.setOnClickListener(this);
        appointmentHistoryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tabs are matched by view identity and the dialog buttons by id, since the dialog
        // buttons live in the dialog's own layout and have no bound field.
        if (v == appointmentCreateButton) {
            appointmentHistoryLayout.setVisibility(View.GONE);
            appointmentCreateLayout.setVisibility(View.VISIBLE);
            appointmentCreateButton.setBackgroundResource(R.drawable.appointment_button_background_filled_left);
            appointmentHistoryButton.setBackgroundResource(R.drawable.appointment_button_background_blank_right);
        } else if (v == appointmentHistoryButton) {
            appointmentHistoryLayout.setVisibility(View.VISIBLE);
            appointmentCreateLayout.setVisibility(View.GONE);
            appointmentCreateButton.setBackgroundResource(R.drawable.appointment_button_background_blank_left);
            appointmentHistoryButton.setBackgroundResource(R.drawable.appointment_button_background_filled_right);
            loadCreatedAppointments();
        } else if (v.getId() == R.id.dialogButton1) {
            dialog.hide();
            // The two checks are independent, but at most one matches because appointmentType
            // holds a single value.
            if(appointmentType.equals("Tahliye")) {
                if (loggedIn) {
                    mActivity.navigateTo(new DischargeInstallationsFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                } else {
                    Fragment fragment = new LoginFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("Target", "TAHLIYE");
                    fragment.setArguments(arguments);
                    mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                }
            }
            if(appointmentType.equals("Abonelik")) {
                if(loggedIn) {
                    mActivity.navigateTo(new SubscriptionInfoFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                } else {
                    Fragment fragment = new LoginFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("Target", "ABONELIK");
                    fragment.setArguments(arguments);
                    mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                }
            }
        } else if (v.getId() == R.id.dialogButton2) {
            dialog.hide();
            openPointFragment();
        }
    }

    @Override
    public void onAppointmentTypesLoaded(AppointmentTypesResponseModel appointmentTypesResponseModel) {
        appointmentModel = new AppointmentModel();
        // The type's key is stored as the hour and its value as the product code; this is the form
        // the point screen receives them in.
        appointmentModel.setHour(appointmentTypesResponseModel.getKey());
        appointmentModel.setProductCode(appointmentTypesResponseModel.getValue());
        if (appointmentTypesResponseModel.getKey() == 1) {
            appointmentType = "Abonelik";
            userSession.saveAppointmentType("Abonelik Başvurusu");
            if(loggedIn) {
                SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.appointment_abonelik));
                // Both dialog buttons use this fragment as listener, so either press ends up in
                // onClick.
                dialog = DialogUtils.createWarningDialog(getContext(), text, getString(R.string.appointment_abonelik_baslat), getString(R.string.appointment_continue_randevu), this, this);
                dialog.show();
            } else {
                SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.appointment_abonelik_withlogin));
                dialog = DialogUtils.createWarningDialog(getContext(), text, getString(R.string.action_login_in), getString(R.string.appointment_continue_randevu), this, this);
                dialog.show();
            }
        } else if (appointmentTypesResponseModel.getKey() == 2) {
            userSession.saveAppointmentType("Dilekçe ve Başvuru");
            openPointFragment();
        } else if (appointmentTypesResponseModel.getKey() == 4) {
            appointmentType = "Tahliye";
            userSession.saveAppointmentType("Tahliye Başvuru");
            if(loggedIn) {
                // A logged-in user without contracts goes straight to point selection and sees no
                // dialog.
                if(MobileAppUtils.hasContracts(userSession)) {
                    SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.appointment_tahliye));
                    dialog = DialogUtils.createWarningDialog(getContext(), text, getString(R.string.appointment_tahliye_baslat), getString(R.string.appointment_continue_randevu), this, this);
                    dialog.show();
                } else {
                    openPointFragment();
                }
            } else {
                SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.appointment_tahliye_withlogin));
                dialog = DialogUtils.createWarningDialog(getContext(), text, getString(R.string.action_login_in), getString(R.string.appointment_continue_randevu), this, this);
                dialog.show();
            }
        } else if (appointmentTypesResponseModel.getKey() == 5) {
            userSession.saveAppointmentType("Nakil/Taşınma Başvurusu");
            openPointFragment();
        } else {
            openPointFragment();
        }
    }

    public void openPointFragment() {
        // Picks the Huawei variant of the point screen when Huawei services are available on the
        // device, else the default one; both get appointmentModel under the AppointmentModel key
        // and are pushed with the same tag and flag.
        if (HuaweiServicesUtils.isHuaweiServicesAvailable(getContext())) {
            Bundle arguments = new Bundle();
            pointFragment = new AppointmentPointFragment_Huawei();
            arguments.putSerializable("AppointmentModel", appointmentModel);
            pointFragment.setArguments(arguments);
            mActivity.navigateTo(pointFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else {
            Bundle arguments = new Bundle();
            pointFragment = new AppointmentPointFragment();
            arguments.putSerializable("AppointmentModel", appointmentModel);
            pointFragment.setArguments(arguments);
            mActivity.navigateTo(pointFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }

    /**
     * Callback for the account request sent from onViewCreated; on success it fills the two
     * customer fields that the history and the edit screens need.
     */
    private RequestCallback<ResponseModel<AccountResultModel>> accountListener = new RequestCallback() {
        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onError(Throwable error) {
            hideProgress();
            DialogUtils.showMessage(getContext(), getActivity().getString(R.string.unexpected_error), getString(R.string.action_close));
        }

        @Override
        public void onErrorResult(Object object) {
            ResponseModel<AccountResultModel> errorResponse = (ResponseModel<AccountResultModel>) object;
            hideProgress();
            if (!errorResponse.getErrorMessage().equals("TerminalTokenFailed"))
                DialogUtils.showMessage(getContext(), errorResponse.getErrorMessage(), getString(R.string.action_close));
            Log.e("bbb", "x: " + errorResponse.getErrorMessage());
        }

        @Override
        public void onRequestFinish() {
            hideProgress();
        }

        @Override
        public void onRequestStart() {
            progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResult(Object object) {
            ResponseModel<AccountResultModel> accountResponse = (ResponseModel<AccountResultModel>) object;
            if (accountResponse.getStatusCode() == 200) {
                // Customer type 2, compared ignoring case, uses the tax number and any other type
                // uses the citizen number; either becomes the key for loading appointments.
                if(accountResponse.getResult().getCustomer().getCustomerType().equalsIgnoreCase("2")) {
                    customerNumber = accountResponse.getResult().getCustomer().getTaxNumber();
                } else {
                    customerNumber = accountResponse.getResult().getCustomer().getCitizenNumber();
                }
                customerName = accountResponse.getResult().getCustomer().getFullName();
                // If the history tab is already showing, the load it asked for returned early for
                // lack of a customer number, so it is repeated now.
                if (appointmentHistoryLayout.getVisibility() == View.VISIBLE)
                    loadCreatedAppointments();
            }
        }
    };

    private void loadCreatedAppointments() {
        // Until the account reply sets customerNumber this is a no-op; after that, each call sends
        // a fresh request for appointments with status Created.
        if (customerNumber == null)
            return;
        appointmentService.getCreatedAppointments(customerNumber, "Created", new RequestCallback() {
            @Override
            public boolean isActive() {
                return isAdded();
            }

            @Override
            public void onError(Throwable error) {
                hideProgress();
                DialogUtils.showMessage(getContext(), getActivity().getString(R.string.unexpected_error), getString(R.string.action_close));
            }

            @Override
            public void onErrorResult(Object object) {
                ResponseModel<ResultModel<List<CreatedAppointmentResponseModel>>> errorResponse = (ResponseModel<ResultModel<List<CreatedAppointmentResponseModel>>>) object;
                hideProgress();
                DialogUtils.showMessage(getContext(), errorResponse.getErrorMessage(), getString(R.string.action_close));
            }

            @Override
            public void onRequestFinish() {
                hideProgress();
            }

            @Override
            public void onRequestStart() {
                progressLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResult(Object object) {
                ResponseModel<ResultModel<List<CreatedAppointmentResponseModel>>> createdAppointments = (ResponseModel<ResultModel<List<CreatedAppointmentResponseModel>>>) object;
                hideProgress();
                if (createdAppointments.getStatusCode() == 200) {
                    // Fresh lists on each answer, so two loads in flight (the history tab and the account's
                    // refresh) do not pile up entries.
                    activeAppointments = new ArrayList<>();
                    passiveAppointments = new ArrayList<>();
                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    // Appointments after now are active, those before now are passive
                    for(CreatedAppointmentResponseModel model : createdAppointments.getResult().getResultObject()) {
                        try {
                            Date appointmentDate = simpleDateFormat.parse(model.getAppointmentDate());
                            // Formatting now and parsing it back drops the milliseconds, so both
                            // sides are compared in whole seconds; an appointment in the current
                            // second lands in neither list.
                            Date date = simpleDateFormat.parse(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
                            if(appointmentDate.compareTo(date) > 0) {
                                activeAppointments.add(model);
                            } else if (appointmentDate.compareTo(date) < 0) {
                                passiveAppointments.add(model);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Each list either gets an adapter or, when empty, is hidden and its text view
                    // shown in its place.
                    if(activeAppointments.size() > 0) {
                        rvActiveAppointment.setVisibility(View.VISIBLE);
                        tvActiveText.setVisibility(View.GONE);
                        // This fragment is passed as the action listener, so update and cancel
                        // taps reach openEditFragment.
                        ActiveAppointmentsAdapter activeAppointmentsAdapter = new ActiveAppointmentsAdapter(activeAppointments, AppointmentCreateFragment.this);
                        rvActiveAppointment.setAdapter(activeAppointmentsAdapter);
                    } else {
                        rvActiveAppointment.setVisibility(View.GONE);
                        tvActiveText.setVisibility(View.VISIBLE);
                    }
                    if(passiveAppointments.size() > 0) {
                        rvPassiveAppointment.setVisibility(View.VISIBLE);
                        tvPassiveText.setVisibility(View.GONE);
                        PassiveAppointmentsAdapter passiveAppointmentsAdapter = new PassiveAppointmentsAdapter(passiveAppointments);
                        rvPassiveAppointment.setAdapter(passiveAppointmentsAdapter);
                    } else {
                        rvPassiveAppointment.setVisibility(View.GONE);
                        tvPassiveText.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A status other than 200 shows the server's message and leaves both lists as
                    // they were.
                    DialogUtils.showMessage(getContext(), createdAppointments.getResult().getMessage(), getString(R.string.action_ok));
                }
            }
        });
    }

    /**
     * Called from the error paths and from onRequestFinish alike, so it may run twice for one
     * request; hiding a view that is already gone changes nothing.
     */
    private void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void openEditFragment(CreatedAppointmentResponseModel appointment, String appointmentAction) {
        Bundle arguments = new Bundle();
        if(appointmentAction.equals("update")) {
            AppointmentUpdateFragment appointmentUpdateFragment = new AppointmentUpdateFragment();
            appointmentUpdateFragment.ownerName = this.customerName;
            arguments.putSerializable("model", appointment);
            appointmentUpdateFragment.setArguments(arguments);
            mActivity.replaceFragment(appointmentUpdateFragment);
        } else if(appointmentAction.equals("cancel")) {
            AppointmentCancelFragment appointmentCancelFragment = new AppointmentCancelFragment();
            appointmentCancelFragment.appointmentNumber = customerNumber;
            arguments.putSerializable("model", appointment);
            appointmentCancelFragment.setArguments(arguments);
            mActivity.replaceFragment(appointmentCancelFragment);
        }
    }

    @Override
    public void onPause() {
        // Unregistering stops event delivery from the pause on; a sticky event posted meanwhile
        // waits for the next registration.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard matters because EventBus throws when a subscriber that is already registered
        // registers again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }
}
