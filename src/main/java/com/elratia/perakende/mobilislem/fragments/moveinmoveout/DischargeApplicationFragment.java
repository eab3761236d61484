/*
 * Hosts the discharge steps in a ViewPager whose three tabs are built by hand, each with a label,
 * an icon and connector lines. The step shown at start gets a bold label and a filled icon. A tab
 * listener then switches typefaces and icons as the presenter methods move the pager to fixed
 * indexes 0, 1 and 2. showSmsValidationTab passes the pending request to the adapter by adding it
 * to this fragment's arguments bundle.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.adapters.DischargePagerAdapter;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.DischargeRequestModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Three-step discharge flow: request, SMS validation, completed. The user can neither swipe nor
 * tap between steps; the adapter receives this fragment as its DischargeRequestPresenter and
 * moves the pager through it.
 */
public class DischargeApplicationFragment extends BaseFragment implements DischargeRequestPresenter {
    private DischargePagerAdapter pagerAdapter;
    private ViewPager pager;
    private TabLayout tabLayout;

    /**
     * Index of the request step. The tab setup loop compares against it, and showRequestTab
     * selects the same position.
     */
    public static final int FIRST_TAB = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.discharge_application_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        tabLayout = view.findViewById(R.id.tab_layout);
        FragmentManager fragmentManager = getChildFragmentManager();
        getContext();
        // The child fragment manager makes the adapter's pages children of this fragment. The
        // arguments bundle given here is the one showSmsValidationTab later adds to and passes
        // again through setArguments.
        pagerAdapter = new DischargePagerAdapter(fragmentManager, getArguments(), this);
        pager = view.findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        pager.setClickable(false);
        // setupWithViewPager creates the tabs from the adapter. The loop below calls getTabAt for
        // indexes 0 to 2, so it needs this to have run and the adapter to report at least three
        // pages; otherwise getTabAt returns null.
        tabLayout.setupWithViewPager(pager);
        pager.setOnTouchListener(new TouchConsumeListener());
        // Disabling each touchable tab view stops taps from selecting a step, so selection changes
        // only when the pager moves.
        for (View tab : tabLayout.getTouchables()) {
            tab.setEnabled(false);
        }

        // These callbacks assume every tab has a custom view containing nav_label and nav_icon,
        // which the loop below sets for each of the three tabs.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                TextView tv = v.findViewById(R.id.nav_label);
                ImageView img = v.findViewById(R.id.nav_icon);
                tv.setTypeface(mActivity.boldTypeface);
                // The selected step gets the filled icon, while onTabUnselected only resets the
                // typeface. Going from step 0 to step 1 therefore leaves tab 0's icon filled.
                img.setImageResource(R.drawable.discharge_application_tab_icon_filled);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                TextView tv = v.findViewById(R.id.nav_label);
                ImageView img = v.findViewById(R.id.nav_icon);
                tv.setTypeface(mActivity.regularTypeface);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Builds one custom view for each of the three steps. The indexes match the ones used by
        // showRequestTab, showSmsValidationTab and showCompletedTab.
        for (int i = 0; i < 3; i++) {
            RelativeLayout v = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.discharge_app_tab, null);


            TextView tv = v.findViewById(R.id.nav_label);

            ImageView img = v.findViewById(R.id.nav_icon);


            // The first tab hides noPurposeLineLeft and the last tab hides noPurposeLine, while
            // the middle tab keeps both lines.
            if (i == FIRST_TAB) { // Initial Request
                tv.setText(R.string.discharge_create_request);
                tv.setTypeface(mActivity.boldTypeface);
                v.findViewById(R.id.noPurposeLineLeft).setVisibility(View.GONE);
                img.setImageResource(R.drawable.discharge_application_tab_icon_filled);
            } else if (i == 1) {
                tv.setText(R.string.discharge_sms_validation);
                tv.setTypeface(mActivity.regularTypeface);
                img.setImageResource(R.drawable.discharge_application_tab_icon);
            } else if (i == 2) {
                tv.setText(R.string.discharge_completed);
                tv.setTypeface(mActivity.regularTypeface);
                v.findViewById(R.id.noPurposeLine).setVisibility(View.GONE);
                img.setImageResource(R.drawable.discharge_application_tab_icon);
            }

            tabLayout.getTabAt(i).setCustomView(v);
        }
    }

    @Override
    public void showCompletedTab() {
        // Index 2 is the completed step, and passing true animates the move.
        pager.setCurrentItem(2, true);
        // The completed step can't be left by going back, so the main activity hides its back
        // button.
        getMainActivity().hideBackButton();
    }

    @Override
    public void showSmsValidationTab(DischargeRequestModel pendingRequest) {
        // getArguments returns this fragment's own bundle, so the pending request is stored in it
        // under "discharge". This requires the fragment to have been created with arguments;
        // otherwise b is null.
        Bundle b = getArguments();
        b.putSerializable("discharge", pendingRequest);
        // The updated bundle reaches the adapter before the pager moves to index 1.
        DischargePagerAdapter adp = (DischargePagerAdapter) pager.getAdapter();
        adp.setArguments(b);
        pager.setCurrentItem(1, true);
    }

    @Override
    public void showRequestTab() {
        // Moves back to index 0 and leaves any "discharge" entry in the arguments as it is.
        pager.setCurrentItem(0, true);
    }
}
