/*
 * Shows an appointment's reason, Mhm title and address, date and hour, and lets the user either
 * confirm cancelling it or back out. The appointment arrives as the serializable model argument
 * read in onCreateView, and onViewCreated uses it to fill the views. Confirming shows the progress
 * overlay and asks AppointmentService to cancel by appointment id, passing this fragment to
 * CancelAppointmentCallback. Both buttons share one tap timestamp, so a tap on either button
 * within a second of the previous tap is ignored.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.CreatedAppointmentResponseModel;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class AppointmentCancelFragment extends BaseFragment
{

    /**
     * Parses the appointment's date string, such as a value ending in T14:05:30; hourFormat then
     * shows that time as 14:05 in 24-hour form.
     */
    final SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    final SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm");
    @BindView(R.id.btnCancelFromCancelFragment)
    ImageView btnCancel;
    @BindView(R.id.btnOkey)
    Button btnOkey;
    @BindView(R.id.tvAppointmentType)
    MyTextView tvAppointmentType;
    @BindView(R.id.tvAppointmentDate)
    MyTextView tvAppointmentDate;
    @BindView(R.id.tvAppointmentHour)
    MyTextView tvAppointmentHour;
    @BindView(R.id.tvMhmAddress)
    MyTextView tvMhmAddress;
    @BindView(R.id.tvMhmTitle)
    MyTextView tvMhmTitle;
    @BindView(R.id.layoutProgress)
    ConstraintLayout progressLayout;
    CreatedAppointmentResponseModel appointment;
    String appointmentNumber;
    /**
     * Formats only the date part, in the device's default locale.
     */
    private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.YEAR_FIELD);
    @Inject
    AppointmentService appointmentService;
    /**
     * Time of the last tap on either button, taken from elapsedRealtime. It starts at 0 and that
     * clock counts from boot, so the first tap on the screen is accepted.
     */
    private long lastClickTime;

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.appointment_cancel_layout, container, false);

        ButterKnife.bind(this, view);

        Bundle bundle = this.getArguments();
        if(bundle != null)
        {
            // onViewCreated reads appointment without a null check, so the fragment must be
            // created with a model argument.
            appointment = (CreatedAppointmentResponseModel) bundle.getSerializable("model");
        }

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity)getActivity()).getAppComponent().inject(this);

        btnCancel.setOnClickListener(new CancelButtonClickListener());
        btnOkey.setOnClickListener(new ConfirmButtonClickListener());

        tvAppointmentType.setText(appointment.getReason());
        tvMhmAddress.setText(appointment.getMhmAddress());
        tvMhmTitle.setText(appointment.getMhm());

        // If the date string does not match the pattern, the stack trace is printed and the date
        // and hour views keep their layout text. The reason, title and address are already set by
        // then.
        try
        {
            Date date = this.isoDateTimeFormat.parse(appointment.getAppointmentDate());
            tvAppointmentHour.setText(this.hourFormat.format(date));
            tvAppointmentDate.setText(dateFormat.format(date));
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
    }

    private class CancelButtonClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if(!isDoubleClick())
            {
                KeyboardUtils.hideKeyboard(getActivity());
                getActivity().onBackPressed();
            }
        }
    }

    private class ConfirmButtonClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            if(!isDoubleClick())
            {
                KeyboardUtils.hideKeyboard(getActivity());
                // The overlay is shown before the request starts; no method of this class hides it
                // again.
                progressLayout.setVisibility(View.VISIBLE);

                appointmentService.cancelAppointment(appointment.getAppointmentId(), new CancelAppointmentCallback(AppointmentCancelFragment.this));
            }
        }
    }

    /**
     * True when this tap follows the previous accepted one within a second.
     */
    private boolean isDoubleClick()
    {
        long now = SystemClock.elapsedRealtime();
        // Every call updates the timestamp, including rejected taps. With taps 600 ms apart, the
        // first passes and each later one is rejected, because it is compared with the tap just
        // before it, not with the last accepted one.
        boolean doubleClick = now - lastClickTime < 1000;
        lastClickTime = now;
        return doubleClick;
    }
}
