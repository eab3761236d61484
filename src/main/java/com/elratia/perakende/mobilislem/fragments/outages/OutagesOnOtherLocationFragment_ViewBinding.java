/*
 * Binds the fragment's two spinners and its send button by id from the inflated view. Binding
 * fails if a view is missing or has another type. unbind clears the same fields and then runs the
 * base unbind.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class OutagesOnOtherLocationFragment_ViewBinding
extends BaseFragment_ViewBinding {
    private OutagesOnOtherLocationFragment target;

    @UiThread
    public OutagesOnOtherLocationFragment_ViewBinding(OutagesOnOtherLocationFragment target, View source) {
        super(target, source);
        this.target = target;
        target.mIlSpinner = Utils.findRequiredViewAsType(source, R.id.spinnerRegion, "field 'mIlSpinner'", Spinner.class);
        target.mIlceSpinner = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'mIlceSpinner'", Spinner.class);
        target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'mBtnSend'", Button.class);
    }

    @Override
    public final void unbind() {
        OutagesOnOtherLocationFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIlSpinner = null;
        target.mIlceSpinner = null;
        target.mBtnSend = null;
        super.unbind();
    }
}
