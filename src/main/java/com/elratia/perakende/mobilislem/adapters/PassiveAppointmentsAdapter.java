/*
 * Lists appointment records in a RecyclerView, one row each with date and time, mhm and reason.
 * onBindViewHolder parses the record's date string with the API pattern, then prints it as a long
 * date followed by HH:mm. All three formats are made once per adapter and reused for every row.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.model.CreatedAppointmentResponseModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class PassiveAppointmentsAdapter extends RecyclerView.Adapter {

    /**
     * Parsing and printing both use the default time zone, so the wall-clock time is kept: a value
     * ending in T14:30:00 shows its time as 14:30.
     */
    final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private ArrayList<CreatedAppointmentResponseModel> appointments;
    private DateFormat dateFormat;

    public PassiveAppointmentsAdapter(ArrayList<CreatedAppointmentResponseModel> appointments) {
        this.appointments = appointments;
        // Long date style in the device's default locale.
        dateFormat = DateFormat.getDateInstance(DateFormat.LONG);
    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolderPassiveAppointments viewHolder = (ViewHolderPassiveAppointments) holder;

        CreatedAppointmentResponseModel model = appointments.get(position);

        // If the string does not match the pattern, the stack trace is printed and the time view
        // keeps whatever text it already had, while the other two fields are still set.
        try {
            Date appDate = apiDateFormat.parse(model.getAppointmentDate());
            viewHolder.tvAppointmentTime.setText(dateFormat.format(appDate) + " - " + timeFormat.format(appDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        viewHolder.tvMhmName.setText(model.getMhm());
        viewHolder.tvAppointmentType.setText(model.getReason());
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_passive_appointments, parent, false);
        return new ViewHolderPassiveAppointments(v);
    }


    /**
     * Holder whose fields ButterKnife fills in the constructor through the matching _ViewBinding
     * class.
     */
    class ViewHolderPassiveAppointments extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAppointmentTime)
        MyTextView tvAppointmentTime;
        @BindView(R.id.tvMhmName)
        MyTextView tvMhmName;
        @BindView(R.id.tvAppointmentType)
        MyTextView tvAppointmentType;

        ViewHolderPassiveAppointments(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
