/*
 * Screen that shows the selected branch and lets the user set a number before continuing.
 * onCreateView inflates the layout, binds its views, and reads the branch, appointment model and
 * list of counts from the fragment arguments. It then fills the text views and attaches one
 * listener per button, each holding this fragment. The listeners read the model and the count
 * bounds through the static accessors below.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.BranchResponseModel;

import java.util.ArrayList;

public class AppointmentCountSelectionFragment extends BaseFragment {

    @BindView(R.id.tvTitle)
    TextView title;
    @BindView(R.id.tvBranchTitle)
    TextView branchTitle;
    @BindView(R.id.tvAddress)
    TextView address;
    @BindView(R.id.etAppointmentCount)
    EditText count;
    @BindView(R.id.btnDecCount)
    Button btnDec;
    @BindView(R.id.btnIncCount)
    Button btnInc;
    @BindView(R.id.btnContinue)
    Button btnContinue;
    /**
     * Appointment data passed in by the caller; it is exposed to the listeners, not changed here.
     */
    private AppointmentModel appointmentModel;
    private BranchResponseModel selectedBranch;
    private int maxProcessCount;
    /**
     * Raw list of count values from the arguments; its entries are parsed from their string form.
     */
    private ArrayList maxProcessCounts;
    private int initialCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container; the fragment manager
        // attaches it.
        View view = inflater.inflate(R.layout.appointment_count_selection, container, false);
        ButterKnife.bind(this, view);
        Bundle data = getArguments();

        styleButton(btnContinue, true);

        // Without arguments no fields are filled and no listeners are attached, so the buttons do
        // nothing.
        if (data != null) {
            // These argument keys must match the ones the calling screen uses to put the values in
            // the Bundle.
            selectedBranch = (BranchResponseModel) data.getSerializable("SelectedBranchModel");
            appointmentModel = (AppointmentModel) data.getSerializable("AppointmentModel");
            maxProcessCounts = (ArrayList) data.getSerializable("maxProcessCountArray");
            // The upper bound is the last entry; for a list [5, 1, 3], maxProcessCount is 3.
            maxProcessCount = Integer.valueOf(maxProcessCounts.get(maxProcessCounts.size() - 1).toString());
            // The start value is the entry at index 1, so the list needs at least two entries; for
            // [5, 1, 3], initialCount is 1.
            initialCount = Integer.valueOf(maxProcessCounts.get(1).toString());
            title.setText(selectedBranch.getDistrictName());
            // Branch type id 2 picks the eim title string, and any other id picks the mhm title.
            branchTitle.setText(selectedBranch.getBranchTypeId().intValue() == 2 ? getContext().getString(R.string.appointment_eim_title) : getContext().getString(R.string.appointment_mhm_title));
            address.setText(selectedBranch.getAddress());
            count.setText(String.valueOf(initialCount));

            btnDec.setOnClickListener(new CountDecrementClickListener(this));
            btnInc.setOnClickListener(new CountIncrementListener(this));
            btnContinue.setOnClickListener(new CountConfirmListener(this));
        }
        return view;
    }

    // Accessors used by the click listener classes in this package
    static AppointmentModel getAppointmentModel(AppointmentCountSelectionFragment fragment) {
        return fragment.appointmentModel;
    }

    static int getMaxProcessCount(AppointmentCountSelectionFragment fragment) {
        return fragment.maxProcessCount;
    }

    static int getInitialCount(AppointmentCountSelectionFragment fragment) {
        return fragment.initialCount;
    }
}
