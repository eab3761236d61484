/*
 * Fills the view fields of AppointmentCreateFragment from its inflated layout and clears them
 * again afterwards. The constructor looks up each of the eleven views by id and expected class;
 * when a view is missing or of another class, the lookup fails with the quoted field name. unbind
 * sets the same eleven fields back to null, can succeed only once per binding, and then lets the
 * superclass release its own fields.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class AppointmentCreateFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Holds the fragment being bound; null after unbind, which is how a second unbind is detected.
     */
    private AppointmentCreateFragment target;

    @UiThread
    public AppointmentCreateFragment_ViewBinding(AppointmentCreateFragment target, View source) {
        super(target, source);
        this.target = target;

        target.appointmentHistoryLayout = Utils.findRequiredViewAsType(source, R.id.appointment_history_layout, "field 'appointmentHistoryLayout'", ConstraintLayout.class);
        target.appointmentCreateLayout = Utils.findRequiredViewAsType(source, R.id.appointment_create_layout, "field 'appointmentCreateLayout'", ConstraintLayout.class);
        target.appointmentCreateButton = Utils.findRequiredViewAsType(source, R.id.btnAppointmentCreate, "field 'appointmentCreateButton'", Button.class);
        target.appointmentHistoryButton = Utils.findRequiredViewAsType(source, R.id.btnAppointmentHistory, "field 'appointmentHistoryButton'", Button.class);
        target.recyclerViewAppointmentType = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recyclerViewAppointmentType'", RecyclerView.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progressLayout'", ConstraintLayout.class);
        target.clButtons = Utils.findRequiredViewAsType(source, R.id.clButtons, "field 'clButtons'", ConstraintLayout.class);
        target.rvActiveAppointment = Utils.findRequiredViewAsType(source, R.id.rvActiveAppointment, "field 'rvActiveAppointment'", RecyclerView.class);
        target.rvPassiveAppointment = Utils.findRequiredViewAsType(source, R.id.rvPassiveAppointment, "field 'rvPassiveAppointment'", RecyclerView.class);
        target.tvPassiveText = Utils.findRequiredViewAsType(source, R.id.tvPassiveText, "field 'tvPassiveText'", MyTextView.class);
        target.tvActiveText = Utils.findRequiredViewAsType(source, R.id.tvActiveText, "field 'tvActiveText'", MyTextView.class);
    }

    @Override
    public void unbind() {
        AppointmentCreateFragment target = this.target;
        // A second unbind throws instead of quietly running again, because the first one has
        // already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appointmentHistoryLayout = null;
        target.appointmentCreateLayout = null;
        target.appointmentCreateButton = null;
        target.appointmentHistoryButton = null;
        target.recyclerViewAppointmentType = null;
        target.progressLayout = null;
        target.clButtons = null;
        target.rvActiveAppointment = null;
        target.rvPassiveAppointment = null;
        target.tvPassiveText = null;
        target.tvActiveText = null;

        // Superclass fields are released only after this class's own fields are cleared.
        super.unbind();
    }
}
