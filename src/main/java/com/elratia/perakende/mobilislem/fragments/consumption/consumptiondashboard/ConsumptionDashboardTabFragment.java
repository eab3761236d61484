/*
 * Hosts the consumption dashboard as a swipeable pager with a matching tab strip. The view is
 * inflated and its views bound in onCreateView. Afterwards, onActivityCreated configures the pager
 * and attaches an adapter built on the child fragment manager, and the tabs then take their titles
 * from that adapter. The adapter exposes two pages: instant consumption first, then monthly
 * consumption.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.google.android.material.tabs.TabLayout;

public class ConsumptionDashboardTabFragment extends BaseFragment {
    @BindView(R.id.tlDashboardTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPagerDashboard)
    ViewPager viewPagerDashboard;

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppComponent3)getActivity()).getAppComponent();
        // A limit of 4 is above the two pages, so both pages stay alive while the user switches
        // between them.
        viewPagerDashboard.setOffscreenPageLimit(4);
        viewPagerDashboard.setClipToPadding(false);
        // Leaves a 55 pixel gap between pages; with clip-to-padding off, neighbouring pages can
        // draw into the padding area.
        viewPagerDashboard.setPageMargin(55);
        viewPagerDashboard.setPadding(0, 0, 0, 0);
        // The child fragment manager keeps the page fragments owned by this fragment rather than
        // by the activity.
        viewPagerDashboard.setAdapter(new DashboardPagerAdapter(getChildFragmentManager()));
        // The tab strip takes its tabs and titles from the adapter, so it must be called after
        // setAdapter.
        mTabLayout.setupWithViewPager(viewPagerDashboard);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_consumption_dashboard_tab, container, false);
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    private final class DashboardPagerAdapter extends FragmentPagerAdapter {
        public DashboardPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final Fragment getItem(int position) {
            // Each page gets a new fragment with an empty arguments bundle. Because getCount is 2,
            // only positions 0 and 1 are requested, and the final branch returns the instant page.
            if (0 == position) {
                Fragment fragment = new InstantConsumptionFragment();
                Bundle args = new Bundle();
                fragment.setArguments(args);
                return fragment;
            } else if (1 == position) {
                Fragment fragment = new MonthlyConsumptionFragment();
                Bundle args = new Bundle();
                fragment.setArguments(args);
                return fragment;
            } else {
                Fragment fragment = new InstantConsumptionFragment();
                Bundle args = new Bundle();
                fragment.setArguments(args);
                return fragment;
            }
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // Titles follow the same order as getItem: 0 is instant and 1 is monthly.
            if (0 == position) {
                return getContext().getString(R.string.instant_consumption);
            }
            return 1 == position ? getContext().getString(R.string.monthly_consumption) : getContext().getString(R.string.instant_consumption);
        }

        @Override
        public final int getCount() {
            return 2;
        }
    }
}
