/*
 * Fills the list fragment's bound fields by looking up each view by id and checking its type, and
 * unbind() nulls the same fields. The layout must also contain R.id.layoutInstallations as a
 * RelativeLayout, or construction throws. unbind() may run only once, and a repeat throws
 * IllegalStateException.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class BillForMobileRequestListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BillForMobileRequestListFragment target;

    @UiThread
    public BillForMobileRequestListFragment_ViewBinding(BillForMobileRequestListFragment target, View source) {
        // The base class binds BaseFragment's fields before the subclass lookups below.
        super(target, source);

        this.target = target;

        target.rvInstallations = Utils.findRequiredViewAsType(source, R.id.rvInstallations, "field 'rvInstallations'", RecyclerView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progress'", ConstraintLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'noData'", ConstraintLayout.class);
        RelativeLayout layoutInstallations = Utils.findRequiredViewAsType(source, R.id.layoutInstallations, "field 'layoutInstallations'", RelativeLayout.class);
        target.sayac_oku = Utils.findRequiredViewAsType(source, R.id.sayac_oku, "field 'sayac_oku'", Button.class);
    }

    @Override
    public void unbind() {
        BillForMobileRequestListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first makes a second unbind() fail fast instead of nulling fields again.
        this.target = null;

        target.rvInstallations = null;
        target.progress = null;
        target.noData = null;
        target.sayac_oku = null;

        super.unbind();
    }
}
