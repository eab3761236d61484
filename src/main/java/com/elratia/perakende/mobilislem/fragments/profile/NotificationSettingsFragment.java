/*
 * Settings screen with three switches for bill, outage and request push notifications of the
 * current account. After the view is bound and injected, it requests the stored flags through
 * NotificationSettingsCallback. Each switch click looks up the stored flag for that switch's push
 * code and sends the opposite flag to the service. On success the flags are requested again; on
 * any failure the switch is reset to the stored flag and a toast appears.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.GetPushAllowanceResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.UpdatePushAllowanceRequestModel;
import com.elratia.perakende.mobilislem.rest.services.NotificationService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.util.List;

import javax.inject.Inject;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

public class NotificationSettingsFragment extends BaseFragment implements View.OnClickListener {
    @Inject
    NotificationService notificationService;

    @Inject
    AppDataStore installationProvider;

    @BindView(R.id.sw_bill_notification)
    SwitchCompat swBillNotification;

    @BindView(R.id.sw_outage_notification)
    SwitchCompat swOutageNotification;

    @BindView(R.id.sw_request_notification)
    SwitchCompat swRequestNotification;

    private ProgressDialog progressDialog;

    /**
     * Stored flags per push type; may be null, which getNotificationValue reads as no flags.
     */
    List<GetPushAllowanceResponseModel> pushAllowances;

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity)this.getActivity()).getAppComponent().inject(this);
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        progressDialog = new ProgressDialog(this.getContext());
        progressDialog.setCancelable(false);
        // notificationService is injected in onViewCreated, which the fragment lifecycle runs
        // before this method.
        notificationService.getPushAllowance(new NotificationSettingsCallback(this));

        // Listeners are set after the dialog is built, so a click's callback finds it already
        // assigned.
        swBillNotification.setOnClickListener(this);
        swOutageNotification.setOnClickListener(this);
        swRequestNotification.setOnClickListener(this);
    }

    /**
     * Static helper used by the update callback to request the flags again with a fresh
     * NotificationSettingsCallback.
     */
    static void loadPushAllowances(NotificationSettingsFragment fragment) {
        fragment.notificationService.getPushAllowance(new NotificationSettingsCallback(fragment));
    }

    @Override
    public final void onClick(View view) {
        final SwitchCompat switchView = (SwitchCompat) view;
        // Push codes are Z06 for bill, Z04 for outage and Z05 for request; any other view maps to
        // an empty code, which matches no stored flag. The flag is read before the request so a
        // failure can restore it.
        final String previousValue = getNotificationValue(view == swBillNotification ? "Z06" : view == swOutageNotification ? "Z04" : view == swRequestNotification ? "Z05" : "");
        UpdatePushAllowanceRequestModel request = new UpdatePushAllowanceRequestModel();
        request.setInstallationNumber(installationProvider.getAccountNumber());
        request.setPushType(view == swBillNotification ? "Z06" : view == swOutageNotification ? "Z04" : view == swRequestNotification ? "Z05" : "");
        // Sends the opposite of the stored flag: a stored "X" sends "" to turn it off, and
        // anything else, including "", sends "X". For example, an outage flag of "x" sends ""
        // because the match ignores case.
        request.setIsSelected(previousValue.equalsIgnoreCase("X") ? "" : "X");

        notificationService.updatePushAllowance(request, new RequestCallback() {
            @Override
            public void onRequestStart() {
                getProgressDialog().setMessage("Ayarınız kaydediliyor...");
                getProgressDialog().show();
            }

            @Override
            public void onRequestFinish() {
                // Uses hide rather than dismiss, keeping the same dialog for later clicks.
                getProgressDialog().hide();
            }

            // Like DistrictLoadCallback, this reports active only while the fragment is attached.
            @Override
            public boolean isActive() {
                return isAdded();
            }

            @Override
            public void onError(Throwable error) {
                // Restores the switch to the last stored state, because the update failed.
                switchView.setChecked(previousValue.equalsIgnoreCase("X"));
                DialogUtils.showToast(getContext(), getString(R.string.an_error_occured));
            }

            @Override
            public void onResult(Object result) {
                ResponseModel responseModel = (ResponseModel) result;
                // The switch keeps its new position, and reloading updates the stored flags so the
                // next click compares against the saved value.
                loadPushAllowances(NotificationSettingsFragment.this);
            }

            @Override
            public void onErrorResult(Object result) {
                ResponseModel responseModel = (ResponseModel) result;
                // Same handling as onError, for a response the service marks as failed.
                switchView.setChecked(previousValue.equalsIgnoreCase("X"));
                DialogUtils.showToast(getContext(), getString(R.string.an_error_occured));
            }
        });
    }

    public static final int DEFAULT_FLAG = 0;

    ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    // Returns the stored selection flag for the given push type, or "" if none is stored
    private String getNotificationValue(String notificationType) {
        // Flags not loaded (the load failed) or a missing type yield "", which the next toggle
        // treats as not selected.
        if (pushAllowances == null) {
            return "";
        }
        for (GetPushAllowanceResponseModel item : pushAllowances) {
            // The first entry whose push type matches, ignoring case, wins.
            if (item.getPushType().equalsIgnoreCase(notificationType))
                return item.getIsSelected();
        }

        return "";
    }
}
