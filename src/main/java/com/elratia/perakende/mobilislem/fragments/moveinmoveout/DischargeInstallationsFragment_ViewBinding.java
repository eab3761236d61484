/*
 * Binds the installations list fragment's RecyclerView, filter field, progress view and no-data
 * view from the given root, and nulls them on unbind. Each lookup throws if the id is missing or
 * the widget type differs. Unbind may run only once.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class DischargeInstallationsFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Cleared on unbind, which is how a second unbind is detected.
     */
    private DischargeInstallationsFragment fragment;

    @UiThread
    public DischargeInstallationsFragment_ViewBinding(DischargeInstallationsFragment fragment, View source) {
        super(fragment, source);
        this.fragment = fragment;
        fragment.rvInstallations = Utils.findRequiredViewAsType(source, R.id.rvInstallations, "field 'rvInstallations'", RecyclerView.class);
        fragment.filterInstallations = Utils.findRequiredViewAsType(source, R.id.filterInstallations, "field 'filterInstallations'", EditText.class);
        fragment.progress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progress'", ConstraintLayout.class);
        fragment.noData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'noData'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        DischargeInstallationsFragment fragment = this.fragment;
        // A repeated unbind throws IllegalStateException.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.rvInstallations = null;
        fragment.filterInstallations = null;
        fragment.progress = null;
        fragment.noData = null;

        super.unbind();
    }
}
