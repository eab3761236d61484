/*
 * Shows a read-only confirmation of an updated appointment. onCreateView inflates the layout,
 * binds the annotated views and copies five strings out of the fragment arguments into fields.
 * onViewCreated, which runs after it, writes those fields into the text views and attaches the two
 * close listeners. The action bar is hidden from onResume until onStop, so it stays hidden only
 * while the fragment is in front.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;

public class AppointmentSuccessUpdatedFragment extends BaseFragment
{
    /**
     * Filled only from the arguments; when no arguments were set they stay null, and the matching
     * text views then get null text.
     */
    private String date, hour, appointmentType, mhmName, mhmAddress;
    @BindView(R.id.btnOkey)      Button btnOkey;
    @BindView(R.id.imgClose)     ImageView imgClose;
    @BindView(R.id.tvMhmTitle)   MyTextView tvMhmTitle;
    @BindView(R.id.tvMhmAddress) MyTextView tvMhmAddress;
    @BindView(R.id.tvAppointmentType)          MyTextView tvAppointmentType;
    @BindView(R.id.tvAppointmentDate)          MyTextView tvAppointmentDate;
    @BindView(R.id.tvAppointmentHour)          MyTextView tvAppointmentHour;

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.appointment_updated_layout, container,false);
        // Fills the @BindView fields above through the matching _ViewBinding class; they are null
        // until this call, so it must come before onViewCreated uses them.
        ButterKnife.bind(this,view);

        Bundle args = getArguments();

        // A key missing from the bundle also leaves its field null, since getString returns null
        // for absent keys.
        if(args != null)
        {
            date = args.getString("date");
            hour = args.getString("hour");
            appointmentType = args.getString("appointmentType");
            mhmName = args.getString("mhmName");
            mhmAddress = args.getString("mhmAddress");

        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    /**
     * Shows the action bar hidden in onResume; both casts expect the host to be an
     * AppCompatActivity.
     */
    @Override
    public void onStop() {
        super.onStop();

        ((AppCompatActivity) getActivity()).getSupportActionBar().show();

    }

    @Override
    public void onViewCreated( View view,  @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity)getActivity()).getAppComponent();

        tvAppointmentDate.setText(date);
        tvAppointmentType.setText(appointmentType);
        tvAppointmentHour.setText(hour);

        tvMhmAddress.setText(mhmAddress);
        tvMhmTitle.setText(mhmName);


        // The close icon and the OK button use two different listener classes, each given this
        // fragment.
        imgClose.setOnClickListener(new SuccessUpdatedClickListener(this));
        btnOkey.setOnClickListener(new AppointmentSuccessCloseListener(this));
    }
}
