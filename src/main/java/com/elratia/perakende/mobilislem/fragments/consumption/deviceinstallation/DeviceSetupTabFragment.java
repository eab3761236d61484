/*
 * Hosts a two-tab device setup screen. onCreateView inflates the layout and binds the views;
 * onActivityCreated then configures the ViewPager, gives it a child-fragment adapter and links the
 * TabLayout to it. The adapter builds a new-setup page at position 0 and a savings page at
 * position 1, and supplies matching titles from string resources.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.deviceinstallation;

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
import com.elratia.perakende.mobilislem.fragments.savingtips.SavingTabFragment;
import com.google.android.material.tabs.TabLayout;

public class DeviceSetupTabFragment extends BaseFragment {

    @BindView(R.id.tlDeviceTabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.viewPagerDevice)
    ViewPager viewPagerDevice;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.fragment_device_setup_tab, container, false);

        ButterKnife.bind(this, baseView);

        return baseView;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity must implement AppComponent3, or this cast throws ClassCastException.
        AppComponent3 activityComponent = (AppComponent3) getActivity();
        activityComponent.getAppComponent();

        // With only two pages, a limit of 4 keeps both pages alive when the other tab is selected.
        viewPagerDevice.setOffscreenPageLimit(4);
        viewPagerDevice.setClipToPadding(false);
        // The 55-pixel margin separates adjacent pages during a swipe.
        viewPagerDevice.setPageMargin(55);
        viewPagerDevice.setPadding(0, 0, 0, 0);
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // they follow its lifecycle.
        viewPagerDevice.setAdapter(new TabPagerAdapter(getChildFragmentManager()));

        // The tabs are created from the adapter's page count and page titles.
        mTabLayout.setupWithViewPager(viewPagerDevice);
    }

    private final class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            // Fixed at two, so the pager asks getItem and getPageTitle only for positions 0 and 1.
            return 2;
        }

        @Override
        public final Fragment getItem(int position) {
            Fragment fragment = null;

            switch (position) {
                case 0:
                    // The setup page gets an empty arguments bundle rather than none.
                    fragment = new DeviceNewSetupFragment();
                    fragment.setArguments(new Bundle());
                    break;
                case 1:
                    // Position 1 is passed through as the savings page index.
                    fragment = SavingTabFragment.newInstance(position);
                    break;
                // Unreached while getCount returns 2; it falls back to a savings page.
                default:
                    fragment = SavingTabFragment.newInstance(position);
                    break;
            }

            return fragment;
        }

        @Override
        public final CharSequence getPageTitle(int position) {

            String title = "";

            switch (position) {
                case 0:
                    // Each title reads getContext, so titles can only be built while the fragment
                    // is attached.
                    title = getContext().getString(R.string.device_new_setup);
                    break;
                case 1:
                    title = getContext().getString(R.string.device_update);
                    break;
                default:
                    title = getContext().getString(R.string.device_new_setup);
                    break;
            }

            return title;
        }
    }
}
