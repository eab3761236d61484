/*
 * Shows an appointment location's address, name and optional directions, all passed in as fragment
 * arguments. onCreateView reads the arguments into fields, and onViewCreated copies them into text
 * views. The action bar is hidden while the fragment is resumed and shown again on stop. The close
 * icon pops the fragment through the main activity.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;

public class AppointmentAddressFragment extends BaseFragment {
    private String address;
    private String mhmName;
    /**
     * Starts as null, so with no arguments or no "directions" key the directions title and text
     * are hidden in onViewCreated.
     */
    private String directions = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.appointment_adress_description_layout, container, false);


        // Arguments are read here, before onViewCreated, which relies on these fields; without
        // arguments all three stay null and the views get null text.
        Bundle bundle = getArguments();
        if (bundle != null) {
            address = bundle.getString("Address");
            mhmName = bundle.getString("mhmName");
            directions = bundle.getString("directions");
        }
        return view;
    }

    @Override
    public void onResume() {

        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    @Override
    public void onStop() {

        // Restores the action bar that onResume hid, so screens shown after this one get it back.
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Find by View ID
        ImageView buttonClose = view.findViewById(R.id.btnClose);
        MyTextView tvAdress = view.findViewById(R.id.tvAdress);
        MyTextView tvMhmName = view.findViewById(R.id.tvMhmName);
        MyTextView tvDirections = view.findViewById(R.id.tvDirections);
        MyTextView tvDirectionsTitle = view.findViewById(R.id.tvDirectionsTitle);


        //Set TextViews
        tvAdress.setText(address);
        buttonClose.setOnClickListener(new CloseClickListener(this));
        tvMhmName.setText(mhmName);
        tvDirections.setText(directions);

        // Only null hides the section; an empty string still shows the title above an empty text.
        if (directions == null) {
            tvDirectionsTitle.setVisibility(View.GONE);
            tvDirections.setVisibility(View.GONE);
        }

    }
}
