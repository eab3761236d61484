/*
 * Connects the fragment's appointment button to its view on construction and clears that link on
 * unbind, passing the base fragment's bindings to BaseFragment_ViewBinding.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class DLSWorkplaceFragment_ViewBinding extends BaseFragment_ViewBinding {

    private DLSWorkplaceFragment fragment;

    @UiThread
    public DLSWorkplaceFragment_ViewBinding(DLSWorkplaceFragment target, View source) {
        super(target, source);
        this.fragment = target;

        // Throws if no view with this id exists in source or if it is not a Button; the string
        // names the field in that error.
        target.btnAppointment = Utils.findRequiredViewAsType(source, R.id.btnAppointment, "field 'btnAppointment'", Button.class);
    }

    @Override
    public final void unbind() {
        DLSWorkplaceFragment fragment = this.fragment;
        // A second unbind throws, because the first one nulled the stored fragment.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.fragment = null;
            fragment.btnAppointment = null;

            super.unbind();
        }
    }

}
