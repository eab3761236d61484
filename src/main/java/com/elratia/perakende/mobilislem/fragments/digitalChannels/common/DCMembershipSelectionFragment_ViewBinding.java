/*
 * Connects DCMembershipSelectionFragment's two @BindView panel fields to the inflated layout when
 * constructed. unbind clears them again and allows only one call.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.common;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class DCMembershipSelectionFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DCMembershipSelectionFragment target;

    @UiThread
    public DCMembershipSelectionFragment_ViewBinding(DCMembershipSelectionFragment target, View source) {
        super(target, source);

        this.target = target;

        // Fails with an error naming the quoted field if the id is missing from the layout or is
        // not a ConstraintLayout.
        target.layoutOldCustomer = Utils.findRequiredViewAsType(source, R.id.layoutOldCustomer, "field 'layoutOldCustomer'", ConstraintLayout.class);
        target.layoutNewCustomer = Utils.findRequiredViewAsType(source, R.id.layoutNewCustomer, "field 'layoutNewCustomer'", ConstraintLayout.class);
    }


    @Override
    public void unbind() {
        DCMembershipSelectionFragment dcMembershipSelectionFragment = this.target;
        // A second unbind throws IllegalStateException.
        if (dcMembershipSelectionFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first so the check above catches repeated calls. Then the panel fields
        // are cleared before the base class unbinds.
        this.target = null;
        dcMembershipSelectionFragment.layoutOldCustomer = null;
        dcMembershipSelectionFragment.layoutNewCustomer = null;
        super.unbind();
    }
}
