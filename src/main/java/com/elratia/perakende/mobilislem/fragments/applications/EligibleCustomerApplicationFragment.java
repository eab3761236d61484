/*
 * Shows the eligible-customer application screen and, when its apply button is tapped, moves the
 * host activity to EligibleCustomerFormFragment. The layout is inflated in onCreateView, and the
 * button is looked up, styled and wired in onViewCreated, so onClick can only fire after that
 * setup.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;

public class EligibleCustomerApplicationFragment extends BaseFragment implements View.OnClickListener {

    private Button applyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_eligible_customer_application, container, false);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyButton = (Button) view.findViewById(R.id.btnApply);
        // mActivity is read here, so the host activity reference from BaseFragment must already be
        // set when the view is created.
        applyButton.setTypeface(mActivity.semiboldTypeface);
        applyButton.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getActivity();
    }

    @Override
    public void onClick(View v) {

        // The fragment is its own listener, so the view id picks the action; only btnApply is
        // wired to it, and any other id does nothing.
        if (v.getId() == R.id.btnApply) {

            mActivity.navigateTo(new EligibleCustomerFormFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }
}
