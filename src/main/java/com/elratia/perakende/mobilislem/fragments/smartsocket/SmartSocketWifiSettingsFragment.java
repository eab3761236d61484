/*
 * Walks the user through putting a smart plug on Wi-Fi. On start it looks at the device manager's
 * known devices and Wi-Fi status and picks one of three paths: pair a device it already has, show
 * the SSID and password form, or scan for devices first. Pairing is a chain in which each step
 * starts from the previous step's handleNext: pairDevice, then updateDeviceName, then a firmware
 * version check, then a power status query. The connect button sends the typed credentials to
 * configureDevice. The outcome is shown in a dialog, and closing that dialog decides where the
 * user goes next.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.result.controller.BLDeviceConfigResult;
import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionResult;
import cn.com.broadlink.sdk.result.controller.BLUpdateDeviceResult;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.broadlink.BroadlinkDeviceManager;
import com.elratia.perakende.mobilislem.broadlink.BroadlinkCommands.PowerCommand;
import com.elratia.perakende.mobilislem.broadlink.exception.WifiNotConnectedException;
import com.elratia.perakende.mobilislem.broadlink.model.WifiCredentials;
import com.elratia.perakende.mobilislem.constants.ServerConfig;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.LifecycleSubscriber;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class SmartSocketWifiSettingsFragment extends BaseFragment {

    @BindView(R.id.ssid_field)
    EditText mSsid;
    @BindView(R.id.password_field)
    EditText mPassword;
    @BindView(R.id.btn_connect)
    Button btnConnect;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    /**
     * Injected in onActivityCreated, so it is still null while onCreateView runs.
     */
    @Inject
    BroadlinkDeviceManager deviceManager;
    /**
     * These two containers take turns: discovery's onStart shows the search view, and
     * fillCurrentSsid shows the form.
     */
    @BindView(R.id.wifi_settings)
    View mViewWifiSettings;
    @BindView(R.id.search_devices)
    View mViewSearchDevice;

    /**
     * Only the configureDevice subscription is kept here. Pairing and discovery subscriptions are
     * not stored, so cancelSubscription does not touch them.
     */
    private Subscription subscription;
    /**
     * Holds the last map emitted by discovery; handleCompleted reads its size to tell whether the
     * scan found anything.
     */
    public ConcurrentHashMap<String, BLDNADevice> devices;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smart_socket_wifi_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before the first use of deviceManager just below.
        getMainActivity().getAppComponent().inject(this);

        final int wifiStatus = deviceManager.getWifiStatus();
        // With at least one device and status 0, the first device is paired directly. With devices
        // and a positive status, the form is shown. Every other case falls through to a scan,
        // including devices with a negative status.
        if (deviceManager.getDevices().size() > 0 && wifiStatus == 0) {
            // Takes whichever device the map enumerates first; with several devices, which one is
            // paired does not follow insertion order.
            BLDNADevice device = deviceManager.getDevices().elements().nextElement();
            deviceManager.getScanParams();
            deviceManager.pairDevice(device)
                    .subscribe(new LifecycleSubscriber<Object>(this) {
                        @Override
                        public void handleNext(Object o) {
                            // The rename starts only after pairing emits; a pairing error skips it
                            // and shows a failed result.
                            deviceManager.updateDeviceName(device.getDid(), getString(R.string.smart_plug))
                                    .subscribe(new LifecycleSubscriber<BLUpdateDeviceResult>(SmartSocketWifiSettingsFragment.this) {
                                        @Override
                                        public void handleNext(BLUpdateDeviceResult bleResult) {
                                            // Update outdated firmware
                                            BLFirmwareVersionResult firmwareVersionResult = BLLet.Controller.queryFirmwareVersion(device.getDid());
                                            if (firmwareVersionResult.succeed()) {
                                                try {
                                                    // The version string is parsed as an integer. For
                                                    // example, "10015" starts updateFirmware and "10016"
                                                    // does not. A non-numeric string throws inside the
                                                    // try, so the update is skipped.
                                                    if (Integer.valueOf(firmwareVersionResult.getVersion()) < 10016) {
                                                        BLLet.Controller.updateFirmware(device.getDid(), ServerConfig.url("http://42.159.227.78/WIFI_SPMINI_CC-10016-UPDATE-403.bin"));
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }

                                            // The power status query runs on its own single-thread
                                            // executor. Its emitted value is ignored, and both
                                            // completion and error lead to the same navigation.
                                            PowerCommand.GET_POWER_STATUS.execute(device.getDid(), (String) null)
                                                    .subscribeOn(Schedulers.from(Executors.newSingleThreadExecutor()))
                                                    .subscribe(new LifecycleSubscriber<Object>(SmartSocketWifiSettingsFragment.this) {
                                                        @Override
                                                        public void handleNext(Object o) {

                                                        }

                                                        @Override
                                                        public void handleCompleted() {
                                                            // Gives the local device object the same name used
                                                            // in the rename, adds its settings fragment, then
                                                            // calls popFragmentsTo(1).
                                                            device.setName(getString(R.string.smart_plug));
                                                            ((MainActivity) getActivity())
                                                                    .addFragment(SmartSocketSettingsFragment.newInstance(device));
                                                            getMainActivity().popFragmentsTo(1);
                                                        }

                                                        @Override
                                                        public void handleError(Throwable e) {
                                                            // Same navigation as completion, so a failed status
                                                            // query does not leave the user on this screen.
                                                            device.setName(getString(R.string.smart_plug));
                                                            ((MainActivity) getActivity())
                                                                    .addFragment(SmartSocketSettingsFragment.newInstance(device));
                                                            getMainActivity().popFragmentsTo(1);
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void handleCompleted() {
                                        }

                                        @Override
                                        public void handleError(Throwable e) {
                                            // A failed rename is reported with no device, so
                                            // closing the dialog does not navigate.
                                            showConnectionResult(null, false);
                                        }
                                    });
                        }

                        @Override
                        public void handleCompleted() {
                        }

                        @Override
                        public void handleError(Throwable e) {
                            showConnectionResult(null, false);
                        }
                    });

        } else if (deviceManager.getDevices().size() > 0 && wifiStatus > 0) {
            fillCurrentSsid();
        } else {
            // Only the case with no devices and a positive status resets the manager before
            // scanning.
            if (deviceManager.getDevices().size() == 0 && wifiStatus > 0) {
                deviceManager.reset();
            }

            deviceManager.discoverDevices(deviceManager.getScanParams(), true)
                    .subscribe(new LifecycleSubscriber<ConcurrentHashMap<String, BLDNADevice>>(this) {
                        @Override
                        public void onStart() {
                            super.onStart();
                            mViewWifiSettings.setVisibility(View.GONE);
                            mViewSearchDevice.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void handleNext(ConcurrentHashMap<String, BLDNADevice> devices) {
                            // Each emission replaces the stored map, so only the last one counts.
                            SmartSocketWifiSettingsFragment.this.devices = devices;
                        }

                        @Override
                        public void handleCompleted() {
                            // An empty scan result still checks the manager's own device list,
                            // which may already hold a device. A non-empty scan result goes
                            // straight to the form.
                            if (SmartSocketWifiSettingsFragment.this.devices.size() == 0) {
                                final ConcurrentHashMap<String, BLDNADevice> devices = deviceManager.getDevices();
                                if (devices.size() > 0) {
                                    final BLDNADevice device = devices.elements().nextElement();
                                    deviceManager.getScanParams();
                                    deviceManager.pairDevice(device)
                                            .subscribe(new LifecycleSubscriber<Object>(SmartSocketWifiSettingsFragment.this) {
                                                @Override
                                                public void handleNext(Object o) {
                                                    deviceManager.updateDeviceName(device.getDid(), getString(R.string.smart_plug))
                                                            .subscribe(new LifecycleSubscriber<BLUpdateDeviceResult>(SmartSocketWifiSettingsFragment.this) {
                                                                @Override
                                                                public void handleNext(BLUpdateDeviceResult bleResult) {
                                                                    // Unlike the direct path, this path reports the
                                                                    // rename result as the connection outcome and does
                                                                    // not query the power status.
                                                                    boolean isSuccessfullyConnected = bleResult.succeed();

                                                                    // Update outdated firmware
                                                                    BLFirmwareVersionResult firmwareVersionResult = BLLet.Controller.queryFirmwareVersion(device.getDid());
                                                                    if (firmwareVersionResult.succeed()) {
                                                                        try {
                                                                            if (Integer.valueOf(firmwareVersionResult.getVersion()) < 10016) {

                                                                                BLLet.Controller.updateFirmware(device.getDid(), ServerConfig.url("http://42.159.227.78/WIFI_SPMINI_CC-10016-UPDATE-403.bin"));


                                                                            }
                                                                        } catch (Exception e) {
                                                                        }
                                                                    }

                                                                    // device is null here, so closing a success dialog
                                                                    // goes back instead of opening the settings screen.
                                                                    showConnectionResult(null, isSuccessfullyConnected);
                                                                }

                                                                @Override
                                                                public void handleCompleted() {
                                                                }

                                                                @Override
                                                                public void handleError(Throwable e) {
                                                                    showConnectionResult(null, false);
                                                                }
                                                            });
                                                }

                                                @Override
                                                public void handleCompleted() {
                                                }

                                                @Override
                                                public void handleError(Throwable e) {
                                                    showConnectionResult(null, false);
                                                }
                                            });
                                } else {
                                    // Neither the scan nor the manager has a device, so the user
                                    // falls back to entering Wi-Fi details by hand.
                                    fillCurrentSsid();
                                }
                            } else {
                                fillCurrentSsid();
                            }
                        }

                        @Override
                        public void handleError(Throwable e) {
                            // A scan error shows the form and a failure dialog together.
                            fillCurrentSsid();
                            showConnectionResult(null, false);
                        }
                    });
        }
        // Runs on every path, right after the pairing or discovery call is subscribed to.
        DialogUtils.showMessageDialog(getContext(), getString(R.string.smart_plug_information_popup), "Onayla", Gravity.CENTER, false);
    }

    /**
     * Copies the phone's current Wi-Fi name into the SSID field and then shows the form. An
     * exception while reading the connection leaves the SSID empty. If Wi-Fi is not connected or
     * the SSID is empty, the field keeps whatever it held. The form is shown in every case.
     */
    final void fillCurrentSsid() {
        String ssid = "";
        try {
            WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            String winfo = "" + info.toString();
            ssid = "" + info.getSSID().toString();
            // The SSID is stripped of surrounding double quotes unless the full connection info
            // already contains the quoted form. For example, "Office" in quotes becomes Office.
            if (!winfo.contains(ssid) && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ssid = "";
        }

        if (BroadlinkDeviceManager.isWifiConnected(getContext()) && !TextUtils.isEmpty(ssid)) {
            mSsid.setText(ssid);
        }
        mViewWifiSettings.setVisibility(View.VISIBLE);
        mViewSearchDevice.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_connect)
    public void onConnectClicked(View view) {
        String ssid = mSsid.getText().toString();
        String password = mPassword.getText().toString();
        // The SSID is checked first, so at most one field is flagged per click; an empty error
        // string marks the field without any message text.
        if (TextUtils.isEmpty(ssid)) {
            mSsid.setError("");
        } else if (TextUtils.isEmpty(password)) {
            mPassword.setError("");
        } else {
            // false puts the screen in its busy state: progress bar shown, inputs and button
            // disabled until a result arrives.
            setLoading(false);
            // Any earlier configure attempt is cancelled so that only one result reaches the UI.
            cancelSubscription();
            subscription = deviceManager.configureDevice(new WifiCredentials(ssid, password))
                    .subscribe(new LifecycleSubscriber<BLDeviceConfigResult>(this) {
                        @Override
                        public void handleNext(BLDeviceConfigResult bleResult) {
                            // After success the form stays disabled; because device is null,
                            // closing the dialog goes back one screen.
                            if (bleResult.succeed()) {
                                showConnectionResult(null, true);
                            } else {
                                // A failed result tells the user to reset the device and
                                // re-enables the form for another try.
                                DialogUtils.showAlert(getContext(), "Hata", "Lütfen cihazınızın fonksiyon düğmesine 6 sn basılı tutarak resetleyip cihazınızı kurmayı tekrar deneyiniz.");
                                setLoading(true);
                            }
                        }

                        @Override
                        public void handleCompleted() {
                        }

                        @Override
                        public void handleError(Throwable e) {
                            // WifiNotConnectedException gets its own message about joining the
                            // device's network; any other error gets the reset message.
                            if (e instanceof WifiNotConnectedException) {
                                DialogUtils.showAlert(getContext(), "Hata", "Lütfen cihazınızın bağlı bulunduğu wifi ağına bağlanın.");
                            } else {
                                DialogUtils.showAlert(getContext(), "Hata", "Lütfen cihazınızın fonksiyon düğmesine 6 sn basılı tutarak resetleyip cihazınızı kurmayı tekrar deneyiniz.");
                            }
                            setLoading(true);
                        }
                    });
        }
    }

    /**
     * Builds a full-width result dialog; navigation happens on dismiss, however the dialog is
     * closed. With a device, it opens that device's settings screen and pops to 1. Without a
     * device, success goes back one screen and failure stays here.
     */
    final void showConnectionResult(final BLDNADevice device, boolean isSuccess) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_connection);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView imgStatus = (ImageView) dialog.findViewById(R.id.img_status);
        imgStatus.setImageResource(isSuccess ? R.drawable.conn_success : R.drawable.conn_error);

        TextView txtStatus = (TextView) dialog.findViewById(R.id.txt_status);
        txtStatus.setText(isSuccess ? "Bağlantı Başarılı" : "Bağlantı Başarısız");

        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_close);
        // The close button only dismisses, which triggers the dismiss listener below.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (device != null) {
                    ((MainActivity) getActivity())
                            .addFragment(SmartSocketSettingsFragment.newInstance(device));
                    getMainActivity().popFragmentsTo(1);
                } else if (isSuccess) {
                    getMainActivity().onBackPressed();
                }
            }
        });
        dialog.show();
    }

    /**
     * true is the idle form: progress bar INVISIBLE (it keeps its space) and all inputs enabled.
     * false is the reverse.
     */
    final void setLoading(final boolean normalState) {
        if (normalState) {
            mProgressBar.setVisibility(View.INVISIBLE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        mSsid.setEnabled(normalState);
        mPassword.setEnabled(normalState);
        btnConnect.setEnabled(normalState);
    }

    private void cancelSubscription() {
        // The guard makes the call harmless when nothing was ever subscribed or the subscription
        // has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen drops any pending configure result and restores the idle form, so the
        // fields are editable on return.
        cancelSubscription();
        setLoading(true);
    }
}
