/*
 * Connects DCContractApprovalFragment's @BindView fields to views in the inflated layout. The
 * constructor fills the five fields by id, and unbind clears them so the fragment holds no view
 * references after its view is gone.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.common;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class DCContractApprovalFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DCContractApprovalFragment target;

    @UiThread
    public DCContractApprovalFragment_ViewBinding(DCContractApprovalFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing from the
        // layout or the view is not of the given class.
        target.checkboxKvkk = Utils.findRequiredViewAsType(source, R.id.checkboxKvkk, "field 'checkboxKvkk'", CheckBox.class);
        target.checkboxOnline = Utils.findRequiredViewAsType(source, R.id.checkboxOnline, "field 'checkboxOnline'", CheckBox.class);
        target.textviewKvkk = Utils.findRequiredViewAsType(source, R.id.textviewKvkk, "field 'textviewKvkk'", TextView.class);
        target.textviewOnline = Utils.findRequiredViewAsType(source, R.id.textviewOnline, "field 'textviewOnline'", TextView.class);
        target.buttonApprove = Utils.findRequiredViewAsType(source, R.id.buttonApprove, "field 'buttonApprove'", Button.class);
    }


    @Override
    public void unbind() {
        DCContractApprovalFragment dcContractApprovalFragment = this.target;
        if (dcContractApprovalFragment == null) {
            // A second unbind throws instead of clearing the fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind call hits the check above.
        this.target = null;
        dcContractApprovalFragment.checkboxKvkk = null;
        dcContractApprovalFragment.checkboxOnline = null;
        dcContractApprovalFragment.textviewKvkk = null;
        dcContractApprovalFragment.textviewOnline = null;
        dcContractApprovalFragment.buttonApprove = null;
        // The base class's bindings are released after this class's own fields.
        super.unbind();
    }
}
