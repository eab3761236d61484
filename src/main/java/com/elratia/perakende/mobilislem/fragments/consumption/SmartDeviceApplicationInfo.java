/*
 * Shows an intro screen for applying for a smart device and decides whether the user should skip
 * past it. Once the activity exists, the fragment injects its services and, unless told not to,
 * asks the account service for the user's installations. If any installation already has device
 * info, it moves on to the installation selection screen. Otherwise it reveals the layout
 * container holding the setup and apply buttons. On failure it shows a retry control that repeats
 * the same request; the one callback field drives the container, loading and retry views for the
 * first load and every retry.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.constants.SessionStore;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.SelectInstallationControllerFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.deviceinstallation.DeviceSetupTabFragment;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.SmartDeviceInfo;
import app.network.RequestCallback;
import com.elratia.perakende.mobilislem.rest.services.AccountService;

import javax.inject.Inject;

public class SmartDeviceApplicationInfo extends BaseFragment {

    @Inject
    SessionStore session;

    @BindView(R.id.btnDeviceSetup)
    View btnDeviceSetup;

    @BindView(R.id.btnApply)
    View btnApply;

    @BindView(R.id.layout_container)
    View mLayoutContainer;

    @Inject
    AccountService smartDeviceService;

    /**
     * Stores the flag under "CHECK_ACCOUNT_INFO"; passing false keeps onActivityCreated from
     * requesting installations.
     */
    public static SmartDeviceApplicationInfo newInstance(boolean checkAccountInfo) {
        Bundle args = new Bundle();
        args.putBoolean("CHECK_ACCOUNT_INFO", checkAccountInfo);
        SmartDeviceApplicationInfo fragment = new SmartDeviceApplicationInfo();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android needs a public no-argument constructor to recreate the fragment, which is why
     * arguments go through the Bundle rather than constructor parameters.
     */
    public SmartDeviceApplicationInfo() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_smart_device_info, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).getAppComponent().inject(this);

        // Defaults to true, so a fragment built without arguments, or whose bundle lacks the key,
        // still loads.
        boolean checkAccountInfo = true;
        if (getArguments() != null) {
            checkAccountInfo = getArguments().getBoolean("CHECK_ACCOUNT_INFO", true);
        }
        // With no account info in the session no request is sent, and the container keeps whatever
        // visibility the layout gives it.
        if (session.getAccountInfo() != null && checkAccountInfo) {
            loadSmartDeviceInfo();
        }
    }

    void loadSmartDeviceInfo() {
        smartDeviceService.getInstallations(loadCallback);
    }

    /**
     * isActive reports whether the fragment is still added, so the request layer can tell if the
     * views this callback touches are still attached.
     */
    private RequestCallback<ResponseModel<ResultModel<SmartDeviceInfo>>> loadCallback = new RequestCallback<ResponseModel<ResultModel<SmartDeviceInfo>>>() {
        @Override
        public void onRequestStart() {


            // The content is hidden and only the loading indicator shown while the request runs,
            // including after a retry tap.
            mLayoutContainer.setVisibility(View.GONE);
            setRetryVisible(false);
            setLoadingVisible(true);
        }

        @Override
        public void onRequestFinish() {

        }

        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onResult(ResponseModel<ResultModel<SmartDeviceInfo>> result) {
            setInfoVisible(false);
            // Installations that already have a device go straight to the installation selection
            if (result.getResult().getResultObject().getInstallationsWithDeviceInfo().size() > 0) {
                mActivity.navigateTo(SelectInstallationControllerFragment.newInstance(0),
                        "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);

            } else {
                mLayoutContainer.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<SmartDeviceInfo>> result) {
            // Replaces the loading indicator with the retry view; its listener calls
            // loadSmartDeviceInfo, which runs onRequestStart again and hides the retry view.
            setRetryVisible(true);
            setLoadingVisible(false);
            mLayoutContainer.setVisibility(View.GONE);
            setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadSmartDeviceInfo();
                }
            });
        }

        @Override
        public void onError(Throwable e) {
            // Same recovery as onErrorResult, for a thrown error rather than an error response.
            setRetryVisible(true);
            setLoadingVisible(false);
            mLayoutContainer.setVisibility(View.GONE);
            setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadSmartDeviceInfo();
                }
            });
        }
    };

    @OnClick(R.id.btnDeviceSetup)
    public void clickDeviceSetup() {
        mActivity.navigateTo(new DeviceSetupTabFragment(), DeviceSetupTabFragment.class.getName(), true);
    }

    @OnClick(R.id.btnApply)
    public void clickApply() {
        mActivity.navigateTo(new SmartDeviceApplicationFormFragment(), SmartDeviceApplicationFormFragment.className, true);
    }

}
