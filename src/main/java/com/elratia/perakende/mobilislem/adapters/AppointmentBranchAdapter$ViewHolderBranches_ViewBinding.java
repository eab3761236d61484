/*
 * Connects the views of a branch row to the fields of AppointmentBranchAdapter.ViewHolderBranches
 * and clears them on unbind. Six views are looked up as required and three as optional, because
 * the adapter inflates one of two row layouts. Not every layout needs to carry the address button,
 * select button or multi-process checkbox. unbind nulls every field once, and a second call
 * throws.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;

public class AppointmentBranchAdapter$ViewHolderBranches_ViewBinding implements Unbinder {
    private AppointmentBranchAdapter.ViewHolderBranches target;

    @UiThread
    public AppointmentBranchAdapter$ViewHolderBranches_ViewBinding(AppointmentBranchAdapter.ViewHolderBranches viewHolderBranches, View view) {
        this.target = viewHolderBranches;
        viewHolderBranches.btnViewMap = Utils.findRequiredViewAsType(view, R.id.btnViewMap, "field 'btnViewMap'", Button.class);
        // An optional lookup leaves the field null when the id is absent. This is why the adapter
        // null-checks btnAddress, btnSelect and multiProcess before using them.
        viewHolderBranches.btnAddress = Utils.findOptionalViewAsType(view, R.id.btnAddress, "field 'btnAddress'", Button.class);
        viewHolderBranches.clBranch = Utils.findRequiredViewAsType(view, R.id.clBranch, "field 'clBranch'", ConstraintLayout.class);
        viewHolderBranches.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", MyTextView.class);
        viewHolderBranches.tvBranchTitle = Utils.findRequiredViewAsType(view, R.id.tvBranchTitle, "field 'tvBranchTitle'", MyTextView.class);
        viewHolderBranches.tvAddress = Utils.findRequiredViewAsType(view, R.id.tvAddress, "field 'tvAddress'", MyTextView.class);
        viewHolderBranches.infoIcon = Utils.findRequiredViewAsType(view, R.id.infoIcon, "field 'infoIcon'", ImageView.class);
        viewHolderBranches.btnSelect = Utils.findOptionalViewAsType(view, R.id.btnSelect, "field 'btnSelect'", Button.class);
        // The field name multiProcess differs from its view id cbMultiProcess; the quoted name
        // appears only in ButterKnife's error messages.
        viewHolderBranches.multiProcess = Utils.findOptionalViewAsType(view, R.id.cbMultiProcess, "field 'multiProcess'", CheckBox.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        AppointmentBranchAdapter.ViewHolderBranches viewHolderBranches = this.target;
        if (viewHolderBranches != null) {
            // Clearing target first makes a repeated unbind reach the IllegalStateException below.
            this.target = null;
            viewHolderBranches.btnViewMap = null;
            viewHolderBranches.btnAddress = null;
            viewHolderBranches.clBranch = null;
            viewHolderBranches.tvTitle = null;
            viewHolderBranches.tvBranchTitle = null;
            viewHolderBranches.tvAddress = null;
            viewHolderBranches.infoIcon = null;
            viewHolderBranches.btnSelect = null;
            viewHolderBranches.multiProcess = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
