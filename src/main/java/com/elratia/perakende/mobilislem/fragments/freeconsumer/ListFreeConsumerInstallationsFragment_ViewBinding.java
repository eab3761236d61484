/*
 * Butter Knife view binding for the installations fragment. The constructor finds each required
 * view in the inflated layout and stores it in the fragment's matching field. unbind nulls those
 * fields, so the fragment keeps no references to a destroyed view. Each lookup throws if the id is
 * missing from the layout or has a different view type, and the error message names the field.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class ListFreeConsumerInstallationsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ListFreeConsumerInstallationsFragment target;

    @UiThread
    public ListFreeConsumerInstallationsFragment_ViewBinding(ListFreeConsumerInstallationsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.rvInstallations = Utils.findRequiredViewAsType(source, R.id.rvInstallations, "field 'rvInstallations'", RecyclerView.class);
        target.filterInstallations = Utils.findRequiredViewAsType(source, R.id.filterInstallations, "field 'filterInstallations'", EditText.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progress'", ConstraintLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'noData'", ConstraintLayout.class);
        target.layoutNoDataFiltered = Utils.findRequiredViewAsType(source, R.id.layoutNoDataFiltered, "field 'layoutNoDataFiltered'", ConstraintLayout.class);
        // This lookup still fails when the layout lacks layoutInstallations, though its result is
        // stored in no field.
        Utils.findRequiredViewAsType(source, R.id.layoutInstallations, "field 'layoutInstallations'", RelativeLayout.class);
        target.globalcheckboxInstallation = Utils.findRequiredViewAsType(source, R.id.globalcheckboxInstallation, "field 'globalcheckboxInstallation'", CheckBox.class);
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
    }

    @Override
    public void unbind() {
        ListFreeConsumerInstallationsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a second unbind hits the check above
        // and throws.
        this.target = null;

        target.rvInstallations = null;
        target.filterInstallations = null;
        target.progress = null;
        target.noData = null;
        target.layoutNoDataFiltered = null;
        target.globalcheckboxInstallation = null;
        target.btnContinue = null;
        target.btnClose = null;

        // The parent binding is released last, after this class's own fields.
        super.unbind();
    }
}
