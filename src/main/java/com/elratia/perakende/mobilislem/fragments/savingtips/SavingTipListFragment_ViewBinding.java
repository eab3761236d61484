/*
 * Binds SavingTipListFragment's views: the constructor looks up the view pager, tab layout and
 * savings button in the inflated layout and attaches the click listener, and unbind reverses this.
 * Each lookup is required, so a layout without one of these ids makes the constructor throw.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class SavingTipListFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Kept so that unbind can clear the fragment's fields; it is null once unbound.
     */
    private SavingTipListFragment target;

    private View viewSavingButton;

    @UiThread
    public SavingTipListFragment_ViewBinding(final SavingTipListFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mViewPagerSaving = Utils.findRequiredViewAsType(source, R.id.viewPagerSavings, "field 'mViewPagerSaving'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tlSavingTabLayout, "field 'mTabLayout'", TabLayout.class);
        viewSavingButton = Utils.findRequiredView(source, R.id.btnSavingButton, "method 'clickSavingButton'");
        viewSavingButton.setOnClickListener(new SavingTipClickListener(target));
    }

    @Override
    public final void unbind() {
        SavingTipListFragment target = this.target;
        // Nulling target first makes a second unbind call fail with this exception instead of
        // touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPagerSaving = null;
        target.mTabLayout = null;

        // Detaching the listener drops its reference to the fragment.
        viewSavingButton.setOnClickListener(null);
        viewSavingButton = null;

        super.unbind();
    }

}
