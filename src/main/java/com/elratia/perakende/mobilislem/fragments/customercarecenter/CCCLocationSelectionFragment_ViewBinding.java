/*
 * A ButterKnife binding that finds the ViewPager in the inflated view and assigns it to the
 * fragment. On unbind it clears that field and then hands off to the base binding.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class CCCLocationSelectionFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CCCLocationSelectionFragment target;

    @UiThread
    public CCCLocationSelectionFragment_ViewBinding(CCCLocationSelectionFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no view with this id or the view is not a ViewPager, so a
        // layout change fails at bind time.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'mViewPager'",
                ViewPager.class);
    }

    @Override
    public void unbind() {
        CCCLocationSelectionFragment target = this.target;
        // Unbinding twice throws. target is nulled first so that a second call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;

        super.unbind();
    }
}
