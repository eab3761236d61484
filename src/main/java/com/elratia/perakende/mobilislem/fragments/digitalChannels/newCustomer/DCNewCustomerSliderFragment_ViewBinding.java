/*
 * Finds each of the fragment's five annotated views in the inflated layout by id and stores it in
 * the matching field. Unbinding nulls those fields again. The parent binding handles the base
 * fragment's views in both steps.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class DCNewCustomerSliderFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Holds the bound fragment until unbind; null means the bindings are already cleared.
     */
    private DCNewCustomerSliderFragment target;

    @UiThread
    public DCNewCustomerSliderFragment_ViewBinding(DCNewCustomerSliderFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the id is missing or the view has another type, and the message names the
        // field.
        target.backBtn = Utils.findRequiredViewAsType(source,
                R.id.back, "field 'backBtn'", ImageButton.class);
        target.nextBtn = Utils.findRequiredViewAsType(source,
                R.id.next, "field 'nextBtn'", ImageButton.class);
        target.devamBtn = Utils.findRequiredViewAsType(source,
                R.id.devamBtn, "field 'devamBtn'", Button.class);
        target.viewPager = Utils.findRequiredViewAsType(source,
                R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.dots = Utils.findRequiredViewAsType(source,
                R.id.tabDots, "field 'dots'", TabLayout.class);
    }

    @Override
    public final void unbind() {
        DCNewCustomerSliderFragment target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.nextBtn = null;
        target.devamBtn = null;
        target.viewPager = null;
        target.dots = null;

        // The parent binding clears its own fields last, after this class has released its views.
        super.unbind();
    }
}
