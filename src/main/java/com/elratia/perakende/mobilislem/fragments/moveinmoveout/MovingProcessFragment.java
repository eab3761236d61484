/*
 * Presents the moving-process menu: four rows each open a fragment through mActivity.navigateTo,
 * and an image starts MovingProcessVideoActivity. The fragment itself handles all five clicks,
 * which are registered in onViewCreated and told apart by view id. Injection runs in
 * onActivityCreated through MainActivity's app component, so the host must be a MainActivity, and
 * the injected fields stay null until then.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.activities.MovingProcessVideoActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCreateFragment;

import app.prefs.AppConstants;
import app.prefs.AppDataStore;

import javax.inject.Inject;

public class MovingProcessFragment extends BaseFragment implements View.OnClickListener{


    /**
     * Set by the inject call in onActivityCreated, like the AppDataStore field below.
     */
    @Inject
    Context context;

    @Inject
    AppDataStore presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_moving_process, container, false);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((MainActivity)getActivity()).getAppComponent().inject(this);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every view looked up here must exist in fragment_moving_process, or findViewById returns
        // null and setOnClickListener throws.
        RelativeLayout layoutDocumentList = view.findViewById(R.id.layoutDocumentList);
        layoutDocumentList.setOnClickListener(this);

        RelativeLayout layoutCalculate = view.findViewById(R.id.layoutCalculate);
        layoutCalculate.setOnClickListener(this);

        RelativeLayout layoutCustomerCare = view.findViewById(R.id.layoutCustomerCare);
        layoutCustomerCare.setOnClickListener(this);

        RelativeLayout layoutDaskApplication = view.findViewById(R.id.layoutDaskApplication);
        layoutDaskApplication.setOnClickListener(this);

        ImageView imgStartVideo = view.findViewById(R.id.imgStartVideo);
        imgStartVideo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Maps rows to screens: layoutCalculate to CalculateSecurityDepositFragment,
        // layoutDocumentList to RequiredDocumentationFragment, layoutCustomerCare to
        // AppointmentCreateFragment and layoutDaskApplication to CampaignDetailFragment. Ids
        // outside these five do nothing.
        if (view.getId() == R.id.layoutCalculate) {
            Fragment fragment = new CalculateSecurityDepositFragment();
            // All four branches pass the same tag string and true to navigateTo, so only the
            // fragment differs.
            mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }else if (view.getId() == R.id.layoutDocumentList) {
            Fragment fragment = new RequiredDocumentationFragment();
            mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }else if (view.getId() == R.id.layoutCustomerCare) {
            Fragment fragment = new AppointmentCreateFragment();
            mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }else if (view.getId() == R.id.layoutDaskApplication) {
            Fragment fragment = new CampaignDetailFragment();
            mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }else if (view.getId() == R.id.imgStartVideo)   {
            // Builds an explicit intent to the video screen, carrying "MovingParam" under the
            // extra key "VideoParameter".
            Intent mT = new Intent(getActivity(), MovingProcessVideoActivity.class);
            String token = AppConstants.sessionToken;
            mT.putExtra("VideoParameter", "MovingParam");
            startActivity(mT);
        }

    }

}
