/*
 * Binds the fragment's ViewPager by id from the inflated view and fails if it is missing or of
 * another type. unbind clears that field and then runs the base unbind.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class OutagesSelectionFragment_ViewBinding
extends BaseFragment_ViewBinding {
    private OutagesSelectionFragment target;

    @UiThread
    public OutagesSelectionFragment_ViewBinding(OutagesSelectionFragment target, View source) {
        super(target, source);
        this.target = target;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public final void unbind() {
        OutagesSelectionFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mViewPager = null;
        super.unbind();
    }
}
