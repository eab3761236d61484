/*
 * Wires the seven views of an active-appointment row into the fields of
 * ActiveAppointmentsAdapter.ViewHolderActiveAppointments, and later clears them. The constructor
 * looks up each view id in the inflated row and assigns it to the matching holder field. unbind
 * drops the holder reference and nulls the same fields. The constructor must run before unbind,
 * and unbind may be called only once per binding.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;

public class ActiveAppointmentsAdapter$ViewHolderActiveAppointments_ViewBinding implements Unbinder {
    private ActiveAppointmentsAdapter.ViewHolderActiveAppointments target;

    @UiThread
    public ActiveAppointmentsAdapter$ViewHolderActiveAppointments_ViewBinding(ActiveAppointmentsAdapter.ViewHolderActiveAppointments viewHolderActiveAppointments, View view) {
        this.target = viewHolderActiveAppointments;
        // Every lookup here is required: ButterKnife throws if the row lacks the id or the view is
        // not the requested type, so the row layout must contain all seven ids.
        viewHolderActiveAppointments.btnUpdate = Utils.findRequiredViewAsType(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
        viewHolderActiveAppointments.btnCancel = Utils.findRequiredViewAsType(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        viewHolderActiveAppointments.tvMhmTitle = Utils.findRequiredViewAsType(view, R.id.tvMhmTitle, "field 'tvMhmTitle'", MyTextView.class);
        viewHolderActiveAppointments.tvMhmAddress = Utils.findRequiredViewAsType(view, R.id.tvMhmAddress, "field 'tvMhmAddress'", MyTextView.class);
        viewHolderActiveAppointments.tvAppointmentType = Utils.findRequiredViewAsType(view, R.id.tvAppointmentType, "field 'tvAppointmentType'", MyTextView.class);
        viewHolderActiveAppointments.tvAppointmentDate = Utils.findRequiredViewAsType(view, R.id.tvAppointmentDate, "field 'tvAppointmentDate'", MyTextView.class);
        viewHolderActiveAppointments.tvAppointmentHour = Utils.findRequiredViewAsType(view, R.id.tvAppointmentHour, "field 'tvAppointmentHour'", MyTextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        ActiveAppointmentsAdapter.ViewHolderActiveAppointments viewHolderActiveAppointments = this.target;
        if (viewHolderActiveAppointments != null) {
            // Clearing target first makes a second unbind fall through to the exception below
            // instead of nulling the fields again.
            this.target = null;
            viewHolderActiveAppointments.btnUpdate = null;
            viewHolderActiveAppointments.btnCancel = null;
            viewHolderActiveAppointments.tvMhmTitle = null;
            viewHolderActiveAppointments.tvMhmAddress = null;
            viewHolderActiveAppointments.tvAppointmentType = null;
            viewHolderActiveAppointments.tvAppointmentDate = null;
            viewHolderActiveAppointments.tvAppointmentHour = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
