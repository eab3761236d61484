/*
 * Binds the views of one discharge-installation row to the fields of its view holder and clears
 * them again. The constructor looks up each view by its id in the row's root view, and unbind()
 * later sets those same fields back to null. Calls must come in that order: construct once, then
 * unbind at most once.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

/**
 * Holds the view holder until unbind() runs; a null target marks the bindings as already cleared.
 */
public class DischargeInstallationsAdapter$DischargeInstallationsViewHolder_ViewBinding implements Unbinder {
    private DischargeInstallationsAdapter.DischargeInstallationsViewHolder target;

    /**
     * Each lookup is required, so a layout without one of these ids makes construction fail rather
     * than leave a field null.
     */
    @UiThread
    public DischargeInstallationsAdapter$DischargeInstallationsViewHolder_ViewBinding(DischargeInstallationsAdapter.DischargeInstallationsViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.installationNumber = Utils.findRequiredViewAsType(source, R.id.textInstallationNumber, "field 'installationNumber'", TextView.class);
        target.accountNumber = Utils.findRequiredViewAsType(source, R.id.textAccountNumber, "field 'accountNumber'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'address'", TextView.class);
        target.labelDebt = Utils.findRequiredViewAsType(source, R.id.labelDebt, "field 'labelDebt'", TextView.class);
        target.textDebt = Utils.findRequiredViewAsType(source, R.id.textDebt, "field 'textDebt'", TextView.class);
        // The guarantee label must exist in the layout, but no reference to it is kept, so
        // unbind() has nothing to clear for it.
        Utils.findRequiredViewAsType(source, R.id.labelGuarantee, "field 'labelGuarantee'", TextView.class);
        target.textGuarantee = Utils.findRequiredViewAsType(source, R.id.textGuarantee, "field 'textGuarantee'", TextView.class);
        target.startDischarge = Utils.findRequiredViewAsType(source, R.id.btnStartDischarge, "field 'startDischarge'", Button.class);
        target.pay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'pay'", Button.class);
        target.cantDischargeInfo = Utils.findRequiredViewAsType(source, R.id.cantDischargeInfoLayout, "field 'cantDischargeInfo'", LinearLayout.class);
        target.cantDischargeInfoText = Utils.findRequiredViewAsType(source, R.id.cantDischargeInfoText, "field 'cantDischargeInfoText'", TextView.class);
        target.getAppointment = Utils.findRequiredViewAsType(source, R.id.btnAppointment, "field 'getAppointment'", Button.class);
        target.buttons = Utils.findRequiredViewAsType(source, R.id.buttons, "field 'buttons'", ConstraintLayout.class);
        target.lastChargeInfo = Utils.findRequiredViewAsType(source, R.id.layoutLastChargeInfo, "field 'lastChargeInfo'", RelativeLayout.class);
    }

    /**
     * Clears the reference to the target first and then every field the constructor assigned, so
     * the holder no longer keeps views from the row.
     */
    @Override
    @CallSuper
    public final void unbind() {
        DischargeInstallationsAdapter.DischargeInstallationsViewHolder target = this.target;
        // A second unbind() call throws here instead of silently doing nothing, because the first
        // call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.installationNumber = null;
        target.accountNumber = null;
        target.address = null;
        target.labelDebt = null;
        target.textDebt = null;
        target.textGuarantee = null;
        target.startDischarge = null;
        target.pay = null;
        target.cantDischargeInfo = null;
        target.cantDischargeInfoText = null;
        target.getAppointment = null;
        target.buttons = null;
        target.lastChargeInfo = null;
    }
}
