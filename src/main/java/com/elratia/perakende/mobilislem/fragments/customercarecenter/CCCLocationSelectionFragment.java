/*
 * Shows two pages in a ViewPager, a list and a map for picking a customer care center, and keeps
 * currentFragment on the page that should receive activity results. onActivityCreated builds the
 * pages and titles, and the adapter serves them from the shared arrays. instantiateItem and
 * onPageSelected keep both the arrays and currentFragment in step with the instances the fragment
 * manager actually shows. The ACTIVE_TAB argument picks the starting page.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.content.Intent;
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
import com.elratia.perakende.mobilislem.fragments.BaseFragment;

public class CCCLocationSelectionFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.frame_container)
    ViewPager mViewPager;

    /**
     * Indexed by page position. instantiateItem replaces entries with the live instances, so the
     * array size must match getCount.
     */
    private BaseFragment[] fragments = new BaseFragment[2];
    private String[] titles = new String[2];

    private BaseFragment currentFragment;

    private int activeTab = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ccc_location_selection, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // Only 0 or 1 works here; any other value makes fragments[activeTab] below throw an
            // index exception.
            this.activeTab = getArguments().getInt("ACTIVE_TAB", 0);
        }

        // Fresh page instances are made each time this runs, but the adapter may still hand out
        // instances the child fragment manager already holds.
        fragments[0] = new LocationSelectionListFragment();
        fragments[1] = new CustomerCareCenterMapFragment();

        titles[0] = getString(R.string.ccc_location_selection_from_list_header);
        titles[1] = getString(R.string.ccc_location_selection_from_map_header);

        mViewPager.setAdapter(new LocationPagerAdapter(getChildFragmentManager()));
        mViewPager.addOnPageChangeListener(this);

        // currentFragment is set directly for the starting page rather than through a page-change
        // callback.
        mViewPager.setCurrentItem(activeTab);
        currentFragment = fragments[activeTab];
    }

    /**
     * Results are forwarded only to the page recorded as current. Until onActivityCreated has
     * run, currentFragment is null and nothing is forwarded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the view is torn down, so page changes stop reaching this
        // fragment once its ViewPager is gone.
        mViewPager.removeOnPageChangeListener(this);
        super.onDestroyView();
    }

    private final class LocationPagerAdapter extends FragmentPagerAdapter {
        public LocationPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return an instance the fragment manager kept, for example after
            // recreation, rather than the one from getItem. The array entry is replaced with that
            // instance, and currentFragment moves to it if it pointed at the old entry, so results
            // reach the shown instance.
            BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
            if (currentFragment == fragments[position]) {
                currentFragment = fragment;
            }
            fragments[position] = fragment;
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // Fixed at two to match both arrays. Raising it without growing them would make
            // getItem and getPageTitle index past the end.
            return 2;
        }
    }

    @Override public void onPageScrollStateChanged(int arg0) { }

    @Override public void onPageScrolled(int arg0, float arg1, int arg2) { }

    @Override
    public void onPageSelected(int val) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(val, true);

            // currentFragment is also set in onActivityCreated and instantiateItem.
            currentFragment = fragments[val];

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
