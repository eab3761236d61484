/*
 * Shows a list of created appointments in a RecyclerView, one row_active_appointments row each.
 * onCreateViewHolder inflates a row and wraps it in a holder whose views ButterKnife binds.
 * onBindViewHolder then fills that holder from the model at the position, splits the API date
 * string into date and hour texts, and attaches update and cancel click listeners that carry the
 * model. The list passed in is held by reference, so its current size is what getItemCount
 * reports.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCreateFragment;
import com.elratia.perakende.mobilislem.model.CreatedAppointmentResponseModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ActiveAppointmentsAdapter extends RecyclerView.Adapter
{
    private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.YEAR_FIELD);

    /**
     * Parses the API timestamp, for example a value ending in T14:30:00. The same Date is then
     * formatted twice: dateFormat gives the day and hourFormat gives 14:30 for that example.
     */
    final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    final SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm");

    private ArrayList<CreatedAppointmentResponseModel> appointments;
    private AppointmentActionListener listener;

    public interface AppointmentActionListener {
        void openEditFragment(CreatedAppointmentResponseModel appointment, String appointmentAction);
    }
  /**
   * The fragment is stored as the AppointmentActionListener, so it must implement that interface
   * for this assignment to compile.
   */
  public ActiveAppointmentsAdapter(ArrayList<CreatedAppointmentResponseModel> appointments, AppointmentCreateFragment listener) {
        this.appointments = appointments;
        this.listener = listener;

    }

    @Override
    public final int getItemCount() {
        return this.appointments.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ViewHolderActiveAppointments viewHolder = (ViewHolderActiveAppointments) holder;
        final CreatedAppointmentResponseModel model = this.appointments.get(position);

        // If the string does not match the API pattern, the date and hour views keep their current
        // text and the remaining fields still bind.
        try {
            Date parsedDate = apiDateFormat.parse(model.getAppointmentDate());

            viewHolder.tvAppointmentDate.setText(dateFormat.format(parsedDate));
            viewHolder.tvAppointmentHour.setText(hourFormat.format(parsedDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        viewHolder.tvMhmTitle.setText(model.getMhm());
        viewHolder.tvMhmAddress.setText(model.getMhmAddress());
        viewHolder.tvAppointmentType.setText(model.getReason());

        // New listeners are built on every bind so that a recycled holder's buttons act on the
        // model now shown.
        viewHolder.btnUpdate.setOnClickListener(new AppointmentUpdateClickListener(this, model));
        viewHolder.btnCancel.setOnClickListener(new AppointmentCancelClickListener(this, model));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewgroup, int viewtype) {
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.row_active_appointments, viewgroup, false);
        viewgroup.getContext();
        return new ViewHolderActiveAppointments(view);
    }

    /**
     * Static accessor that lets other code in this package reach an adapter's private listener.
     */
    static AppointmentActionListener getListener(ActiveAppointmentsAdapter adapter) {
        return adapter.listener;
    }

    class ViewHolderActiveAppointments extends RecyclerView.ViewHolder {
        @BindView(R.id.btnUpdate)
        Button btnUpdate;
        @BindView(R.id.btnCancel)
        Button btnCancel;
        @BindView(R.id.tvMhmTitle)
        MyTextView tvMhmTitle;
        @BindView(R.id.tvMhmAddress)
        MyTextView tvMhmAddress;
        @BindView(R.id.tvAppointmentType)
        MyTextView tvAppointmentType;
        @BindView(R.id.tvAppointmentDate)
        MyTextView tvAppointmentDate;
        @BindView(R.id.tvAppointmentHour)
        MyTextView tvAppointmentHour;

        ViewHolderActiveAppointments(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
