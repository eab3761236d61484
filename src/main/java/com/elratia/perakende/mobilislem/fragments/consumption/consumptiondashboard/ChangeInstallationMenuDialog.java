/*
 * Dialog that lists the user's installations and lets them pick which one is active. The list
 * comes from the app data store and is shown through a selection adapter. On confirmation, the
 * chosen installation's number, name and full item are saved to the store, and an
 * InstallationChangedEvent is posted on the event bus so other screens can react. The dialog
 * closes after the button tap whether or not an item was picked.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.InstallationsWithDeviceInfoItem;
import com.elratia.perakende.mobilislem.fragments.LayoutDialog;

import app.adapters.InstallationSelectionAdapter;
import events.InstallationChangedEvent;
import app.prefs.AppDataStore;

import java.util.List;

public class ChangeInstallationMenuDialog extends LayoutDialog {
    @BindView(R.id.lvInstallationList)
    ListView lvInstallationList;
    /**
     * Bus on which the installation change event is posted.
     */
    private org.greenrobot.eventbus.EventBus eventBus;
    /**
     * Store that supplies the installation list and keeps the active installation.
     */
    private final AppDataStore installationManager;
    InstallationSelectionAdapter adapter;

    /**
     * lvInstallationList is used right after super(context) returns, so the view must already be
     * bound by then.
     */
    public ChangeInstallationMenuDialog(@NonNull Context context, org.greenrobot.eventbus.EventBus eventBus, AppDataStore installationManager) {
        super(context);
        this.installationManager = installationManager;
        this.eventBus = eventBus;
        List<InstallationsWithDeviceInfoItem> mList = installationManager.getInstallationsWithDevice();
        adapter = new InstallationSelectionAdapter(getContext(), mList, installationManager);
        lvInstallationList.setAdapter(adapter);
    }

    @OnClick(R.id.btnSelectAndContinue)
    void clickSelection(View v) {
        if (adapter.getSelectedItem() != null) {
            installationManager.saveActiveInstallationNumber(adapter.getSelectedItem().getInstallationNumber());
            installationManager.saveActiveInstallationName(adapter.getSelectedItem().getName());
            installationManager.saveActiveInstallation(adapter.getSelectedItem());
            eventBus.post(new InstallationChangedEvent(adapter.getSelectedItem()));
        }
        dismiss();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_installation_dialog;
    }
}
