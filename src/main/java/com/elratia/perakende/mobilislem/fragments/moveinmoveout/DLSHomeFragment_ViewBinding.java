/*
 * Generated ButterKnife binding that fills DLSHomeFragment's btnAppointment from the source view
 * and clears it again in unbind, which may run once.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class DLSHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DLSHomeFragment target;

    @UiThread
    public DLSHomeFragment_ViewBinding(DLSHomeFragment target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the source view has no Button with this id.
        target.btnAppointment = Utils.findRequiredViewAsType(source, R.id.btnAppointment, "field 'btnAppointment'", Button.class);
    }

    @Override
    public void unbind() {
        DLSHomeFragment target = this.target;
        // Makes a repeated unbind fail instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnAppointment = null;

        super.unbind();
    }
}
