/*
 * Menu fragment offering four outage options. onViewCreated sets this fragment as the click
 * listener of four layouts. onClick maps each view id to a new destination fragment, opened
 * through mActivity with the same tag: the user's reports, the address flow, a location map, or
 * the customer-address report. The location option opens OutageLocationMapFragment when
 * HuaweiServicesUtils.isHuaweiServicesAvailable returns true, and ReportOutageMapFragment
 * otherwise.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.utils.HuaweiServicesUtils;

/**
 *
 *		Rapor verecebimiz kesintiyi seçtirmek için menüyü yaptığımız fragment.
*/

public class ReportOutageMenuFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching; the container only supplies layout parameters.
        return inflater.inflate(R.layout.fragment_report_outage, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The lookups are used unchecked, so the layout must contain all four ids, or
        // setOnClickListener throws NullPointerException.
        RelativeLayout mRelativeLayoutReports = view.findViewById(R.id.layoutMyReports);
        RelativeLayout mRelativeLayoutAddress = view.findViewById(R.id.layoutInMyAddress);
        RelativeLayout mRelativeAtMyLocation = view.findViewById(R.id.layoutAtMyLocation);
        RelativeLayout mRelativeLayoutAnotherAddress = view.findViewById(R.id.layoutInAnotherAddress);

        mRelativeLayoutReports.setOnClickListener( this );
        mRelativeLayoutAddress.setOnClickListener( this );
        mRelativeAtMyLocation.setOnClickListener( this );
        mRelativeLayoutAnotherAddress.setOnClickListener( this );
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getActivity();
    }

    //////////// Handlers

    @Override
    public void onClick(View view) {
        // A view id that matches none of the four branches does nothing. Each matching branch
        // creates a fresh fragment instance.
        if ( view.getId() == R.id.layoutMyReports ) {
            mActivity.navigateTo(new MyOutagesFragment(),
                    "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if ( view.getId() == R.id.layoutInMyAddress ) {
            mActivity.navigateTo(new ReportOutageAdressFragment(),
                    "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if ( view.getId() == R.id.layoutAtMyLocation ) {
            // Service availability is checked on each click rather than at view creation, so the
            // map choice is made at tap time.
            if(HuaweiServicesUtils.isHuaweiServicesAvailable(getContext())) {
                mActivity.navigateTo(new OutageLocationMapFragment(),
                        "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            }else {
                mActivity.navigateTo(new ReportOutageMapFragment(),
                        "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            }

        } else if ( view.getId() == R.id.layoutInAnotherAddress ) {
            mActivity.navigateTo(new ReportOutageForCustomerAdress(),
                    "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }

}
