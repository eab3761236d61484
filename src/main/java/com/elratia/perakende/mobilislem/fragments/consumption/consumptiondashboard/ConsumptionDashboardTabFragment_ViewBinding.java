/*
 * Binds the dashboard tab fragment's pager and tab layout from its inflated view, on top of the
 * bindings the base fragment's binding already makes. Unbinding clears them again.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class ConsumptionDashboardTabFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ConsumptionDashboardTabFragment target;

    @UiThread
    public ConsumptionDashboardTabFragment_ViewBinding(ConsumptionDashboardTabFragment target, View source) {
        // The base binding runs first, then this class fills in its own two views.
        super(target, source);
        this.target = target;
        target.viewPagerDashboard = Utils.findRequiredViewAsType(source, R.id.viewPagerDashboard, "field 'viewPagerDashboard'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tlDashboardTabLayout, "field 'mTabLayout'", TabLayout.class);
    }

    /**
     * Clears this class's fields first, then lets the base binding release its own bindings; a
     * second call throws.
     */
    @Override
    public final void unbind() {
        ConsumptionDashboardTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewPagerDashboard = null;
        target.mTabLayout = null;
        super.unbind();
    }
}
