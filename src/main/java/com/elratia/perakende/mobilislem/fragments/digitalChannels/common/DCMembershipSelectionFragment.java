/*
 * Lets the user choose between old-customer and new-customer flows. Both panels share one click
 * listener that dispatches on the view id. The old-customer choice creates a fresh
 * OldCustomerConsent and hands it to DCContractApprovalFragment under the "oldCustomer" key, which
 * that fragment reads in onCreate. The new-customer choice opens DCNewCustomerSliderFragment with
 * no arguments.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.DCNewCustomerSliderFragment;

import consent.OldCustomerConsent;

import java.util.Objects;

public class DCMembershipSelectionFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.layoutOldCustomer)
    ConstraintLayout layoutOldCustomer;

    @BindView(R.id.layoutNewCustomer)
    ConstraintLayout layoutNewCustomer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_membership_selection, container, false);
        FragmentActivity activity = getActivity();
        // Throws NullPointerException when the fragment is not attached to an activity, before the
        // activity is cast to BaseActivity.
        Objects.requireNonNull(activity);
        ((BaseActivity) activity).getAppComponent();
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both panels use this fragment's onClick, so each id must have a matching case there.
        layoutOldCustomer.setOnClickListener(this);
        layoutNewCustomer.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutOldCustomer: {
                // A new consent is created on every tap, so nothing from an earlier pass through
                // this screen is reused.
                OldCustomerConsent consent = new OldCustomerConsent();
                Fragment fragment = new DCContractApprovalFragment();
                Bundle bundle = new Bundle();
                // The key must be exactly "oldCustomer", because DCContractApprovalFragment casts
                // getSerializable("oldCustomer") to OldCustomerConsent.
                bundle.putSerializable("oldCustomer", consent);
                fragment.setArguments(bundle);
                mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                break;
            }
            case R.id.layoutNewCustomer: {
                // No bundle is passed here, unlike the old-customer path.
                mActivity.navigateTo(new DCNewCustomerSliderFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                break;
            }
        }
    }
}
