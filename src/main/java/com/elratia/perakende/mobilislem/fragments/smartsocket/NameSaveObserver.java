/*
 * Tracks a device rename sent through broadlinkService.updateDeviceName. onStart shows the new
 * name at once, disables the name field and shows the progress dialog. onResult either keeps the
 * name on the fragment's device, the fragment arguments and the stored Realm record, or puts the
 * old name back. onFinished and onFailure enable the field again and redraw.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import androidx.lifecycle.LifecycleOwner;
import android.util.Log;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.result.controller.BLUpdateDeviceResult;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.broadlink.model.RealmBLDNADevice;
import com.elratia.perakende.mobilislem.utils.LifecycleSubscriber;
import com.elratia.perakende.mobilislem.utils.RealmHelper;

final class NameSaveObserver extends LifecycleSubscriber {

    private String name;

    private SmartSocketSettingsFragment fragment;

    NameSaveObserver(SmartSocketSettingsFragment fragment, LifecycleOwner lifecycleOwner, String name) {
        super(lifecycleOwner);
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public final void onResult(Object o) {
        BLUpdateDeviceResult result = (BLUpdateDeviceResult) o;
        // On success the new name goes to three places: the model, the live device and the
        // arguments copy.
        if (result.succeed()) {
            //cihaz adını değiştir
            fragment.models.get(0).setDeviceName(name);
            fragment.device.setName(name);
            // The arguments copy is updated because onResume rebuilds the models from
            // CURRENT_DEVICE. Without this, the next resume would show the old name again.
            BLDNADevice device = fragment.getArguments().getParcelable("CURRENT_DEVICE");
            device.setName(name);
            fragment.getArguments().putParcelable("CURRENT_DEVICE", device);
        } else {
            // Undoes the new name that onStart showed, using the name the device still has.
            fragment.models.get(0).setDeviceName(fragment.device.getName());
        }
        // The stored record is written on both outcomes: with the new name on success, with the
        // device's current name on failure. If no record has this did, nothing is stored.
        RealmBLDNADevice realmBLDNADevice = (RealmBLDNADevice) RealmHelper.getInstance().queryAll(RealmBLDNADevice.class).where()
                .equalTo("did", fragment.device.getDid()).findFirst();
        if (realmBLDNADevice != null) {
            // Realm allows changes to a managed object only inside a write transaction, so the
            // setter is wrapped between begin and commit.
            RealmHelper.getInstance().getRealm().beginTransaction();
            realmBLDNADevice.setName(result.succeed() ? name : fragment.device.getName());
            RealmHelper.getInstance().getRealm().commitTransaction();
        }
        fragment.progressDialog.hide();
        if (result.succeed()) {
            fragment.showToast(fragment.getString(R.string.device_name_saved));
        } else {
            fragment.showToast("Cihazın ismi kaydedilirken bir hata oluştu.");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The name field stays disabled while the request runs, so a second rename cannot start
        // before this one is answered.
        fragment.models.get(0).setChangeAlarmNameEnabled(false);
        // Shows the requested name before the device answers. onResult or onFailure replaces it if
        // the rename fails.
        fragment.models.get(0).setDeviceName(name);
        fragment.progressDialog.show();
        fragment.refreshAdapter();
    }

    @Override
    public final void onFinished() {
        // Runs after onResult, so the field is enabled again whether the rename succeeded or not.
        fragment.models.get(0).setChangeAlarmNameEnabled(true);
        fragment.refreshAdapter();
    }

    @Override
    public final void onFailure(Throwable e) {
        Log.e("SmartSocketSettings", e.getMessage(), e);
        fragment.models.get(0).setChangeAlarmNameEnabled(true);
        // An error also reverts the name shown in onStart to the device's current name.
        fragment.models.get(0).setDeviceName(fragment.device.getName());
        fragment.refreshAdapter();
        fragment.progressDialog.hide();
        fragment.showToast("Cihazın ismi kaydedilirken bir hata oluştu.");
    }
}
