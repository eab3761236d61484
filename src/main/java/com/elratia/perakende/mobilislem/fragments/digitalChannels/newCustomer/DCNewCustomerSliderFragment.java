/*
 * Shows new-customer information slides in a ViewPager with a dot indicator, plus back, next and
 * continue buttons. Views are filled into the annotated fields by the companion binding class.
 * Every button and page change goes to listener objects that receive this fragment. The static
 * helper opens the contract approval screen and hands it a new consent object.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.common.DCContractApprovalFragment;
import com.google.android.material.tabs.TabLayout;
import consent.NewCustomerConsent;
import adapters.SliderPagerAdapter;

public class DCNewCustomerSliderFragment extends BaseFragment {

    /**
     * Reads mActivity from the given fragment, so that fragment must be attached and have its
     * activity set. A freshly built, empty consent is serialized into the arguments under
     * "newCustomer", where the approval fragment reads it.
     */
    public static void openContractApproval(DCNewCustomerSliderFragment dcNewCustomerSliderFragment) {
        MainActivity mainActivity = dcNewCustomerSliderFragment.mActivity;
        NewCustomerConsent newCustomerConsent = new NewCustomerConsent();
        Fragment dcContractApprovalFragment = new DCContractApprovalFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("newCustomer", newCustomerConsent);
        dcContractApprovalFragment.setArguments(bundle);
        mainActivity.navigateTo(dcContractApprovalFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    @BindView(R.id.back)
    ImageButton backBtn;

    @BindView(R.id.next)
    ImageButton nextBtn;

    @BindView(R.id.devamBtn)
    Button devamBtn;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tabDots)
    TabLayout dots;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_new_customer_notification, container, false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Continue starts disabled and is shown with the mystic colour as its background.
        devamBtn.setEnabled(false);
        devamBtn.setBackgroundResource(R.color.mystic);

        // The pager opens on page 0, so back is hidden, and INVISIBLE keeps its layout space.
        backBtn.setVisibility(View.INVISIBLE);
        // fails fast if the fragment is not attached to a context
        requireContext();
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        viewPager.setAdapter(new SliderPagerAdapter(getChildFragmentManager()));
        // Passing true makes the dots refresh when the adapter's data changes.
        dots.setupWithViewPager(viewPager, true);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new SliderPageChangeListener(this));
        // The codes 0, 1 and 2 let one listener class tell back, next and continue apart.
        backBtn.setOnClickListener(new SliderClickListener(this, 0));
        nextBtn.setOnClickListener(new SliderClickListener(this, 1));
        devamBtn.setOnClickListener(new SliderClickListener(this, 2));
    }

}
