/*
 * Starts the cancellation of one appointment. It reads the group position and appointment id that
 * the adapter stored as tags on the cancel button and records the position in the adapter's shared
 * cancel handler. It then requests the CancelAppointment endpoint with the id as a query
 * parameter.
 */
package app.adapters;

import android.view.View;

import app.migration.ApiRequests;
import network.ServiceRequestTask;

import com.elratia.perakende.mobilislem.R;

final class CancelAppointmentClickListener implements View.OnClickListener {

    final AppointmentsExpandableAdapter adapter;

    CancelAppointmentClickListener(final AppointmentsExpandableAdapter theAdapter) {
        adapter = theAdapter;
    }

    @Override
    public final void onClick(final View v) {
        // Must be set before execute, since the handler reads it when the reply arrives.
        adapter.cancelHandler.position = Integer.parseInt(v.getTag(R.string.tag_key_3).toString());
        ServiceRequestTask task = new ServiceRequestTask(
                adapter.getContext(),
                adapter.cancelHandler
        );
        // The appointment id tag is appended to the query string via its toString form.
        String url = ApiRequests.buildApiUrl(
                adapter.getContext(),
                "appointments/v2/CancelAppointment?appointmentId=" + v.getTag(R.string.tag_key_1)
        );
        task.execute(url);
    }

}
