/*
 * Shows a two-page pager where a payment point can be chosen from a list or from a map.
 * onActivityCreated builds both pages, their titles and the adapter. onAnimationStart and
 * onAnimationEnd then show and hide the loading indicator, and the adapter is attached only in
 * onAnimationEnd. onCreateView must have bound mViewPager before that happens.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;

import javax.inject.Inject;

public class EPPSelectionFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Parallel to titles by index: 0 is the list page and 1 is the map page. The adapter reads
     * both arrays by position, so they must keep the same length and order.
     */
    private Fragment[] fragments;
    private CharSequence[] titles;

    @BindView(R.id.frame_container)
    ViewPager mViewPager;
    @Inject
    Context context;

    private SelectionPagerAdapter adapter;

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Inject dependencies through the hosting activity's component
        ((BaseActivity) getActivity()).getAppComponent().inject(this);
        // The two pages are created once here and the adapter hands back these same instances.
        Fragment listFragment = new PaymentChannelListFragment();
        Fragment mapFragment = new PaymentPointsMapFragment();

        // Both pages get this fragment's own arguments, so they start from the same input.
        listFragment.setArguments(getArguments());
        mapFragment.setArguments(getArguments());
        titles = new CharSequence[]{getString(R.string.ccc_location_selection_from_list_header), getString(R.string.ccc_location_selection_from_map_header)};
        fragments = new Fragment[]{listFragment, mapFragment};
        // The child fragment manager nests the pages inside this fragment rather than the
        // activity.
        adapter = new SelectionPagerAdapter(getChildFragmentManager());

    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        setLoadingVisible(true);
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        setLoadingVisible(false);
        // The adapter is set only once the animation ends, so the pager stays empty until then.
        mViewPager.setAdapter(adapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_epp_selection, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onClick(View v)
    {

    }

    private final class SelectionPagerAdapter extends FragmentStatePagerAdapter
    {
        public SelectionPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position)
        {
            // Returns the prebuilt instance for the position instead of creating a new one, e.g. 1
            // gives the map page.
            return fragments[position];
        }

        @Override
        public final int getCount()
        {
            return fragments.length;
        }

        @Override
        public final CharSequence getPageTitle(int position)
        {
            return titles[position];
        }
    }
}
