/*
 * Connects the installation dialog to its layout: it looks up the installation list view and
 * attaches the debounced select-button listener. Unbinding clears those references and the
 * listener.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class ChangeInstallationMenuDialog_ViewBinding implements Unbinder {
    private ChangeInstallationMenuDialog target;
    /**
     * Kept so unbind can detach the click listener from the button.
     */
    private View selectButton;

    @UiThread
    public ChangeInstallationMenuDialog_ViewBinding(ChangeInstallationMenuDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the view is missing or has the wrong type, and the
        // description string names the field in that error.
        target.lvInstallationList = Utils.findRequiredViewAsType(source, R.id.lvInstallationList, "field 'lvInstallationList'", ListView.class);
        selectButton = Utils.findRequiredView(source, R.id.btnSelectAndContinue, "method 'clickSelection'");
        selectButton.setOnClickListener(new SelectClickListener(target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        ChangeInstallationMenuDialog target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.lvInstallationList = null;
        selectButton.setOnClickListener(null);
        selectButton = null;
    }
}
