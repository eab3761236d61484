/*
 * Read-only screen for the result of an application lookup. newInstance packs the company, date,
 * number, status and subject strings into the arguments bundle. onActivityCreated copies them into
 * fields and onto five text views, while onCreateView only inflates the layout.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;

import app.prefs.AppConstants;

public class ApplicationsNonLoggedInResultFragment extends BaseFragment {
    String companyName;
    String requestDate;
    String requestNumber;
    String requestStatus;
    String requestSubject;

    @BindView(R.id.tvApplicationDate)
    TextView tvApplicationDate;

    @BindView(R.id.tvApplicationNo)
    TextView tvApplicationNo;

    @BindView(R.id.tvApplicationStatus)
    TextView tvApplicationStatus;

    @BindView(R.id.tvApplicationSubject)
    TextView tvApplicationSubject;

    @BindView(R.id.tvCompany)
    TextView tvCompany;

    /**
     * The fourth parameter is stored under ApplicationStatus; ApplicationsNonLoggedInFragment
     * passes getRequestDetail there, so the status view shows the request detail text.
     */
    public static ApplicationsNonLoggedInResultFragment newInstance(String companyName, String requestDate, String requestNumber, String requestStatus, String requestSubject) {
        ApplicationsNonLoggedInResultFragment fragment = new ApplicationsNonLoggedInResultFragment();
        Bundle bundle = new Bundle();
        String sessionToken = AppConstants.sessionToken;
        bundle.putString("ApplicationDate", requestDate);
        bundle.putString("ApplicationStatus", requestStatus);
        bundle.putString("ApplicationNo", requestNumber);
        bundle.putString("ApplicationCompany", companyName);
        bundle.putString("ApplicationSubject", requestSubject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle arguments = getArguments();
        // Without arguments the fields stay null, and TextView.setText(null) then shows empty
        // text.
        if (arguments != null) {
            String sessionToken = AppConstants.sessionToken;
            this.companyName = arguments.getString("ApplicationCompany");
            this.requestDate = arguments.getString("ApplicationDate");
            this.requestNumber = arguments.getString("ApplicationNo");
            this.requestStatus = arguments.getString("ApplicationStatus");
            this.requestSubject = arguments.getString("ApplicationSubject");
        }

        // The text views are filled here, after the view exists, so the bound fields must already
        // be set when this runs.
        tvCompany.setText(this.companyName);
        tvApplicationSubject.setText(this.requestSubject);
        tvApplicationStatus.setText(this.requestStatus);
        tvApplicationDate.setText(this.requestDate);
        tvApplicationNo.setText(this.requestNumber);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflates without attaching to the container (attachToRoot is false), as a fragment's
        // view must be returned unattached.
        return layoutInflater.inflate(R.layout.fragment_applications_non_logged_in_result, viewGroup, false);
    }
}
