/*
 * Checks that the fragment's layout contains the info, loading and retry views when ButterKnife
 * binds the fragment in onCreateView. The base class binding does the rest of the work, and unbind
 * clears the target so that a second unbind fails.
 */
package com.elratia.perakende.mobilislem.fragments.installationselection;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class InstallationSelectionFragment_ViewBinding extends BaseFragment_ViewBinding {
    private InstallationSelectionFragment target;

    @UiThread
    public InstallationSelectionFragment_ViewBinding(InstallationSelectionFragment target, View source) {
        super(target, source);
        this.target = target;

        // The views that are found are not kept; each call only checks that the view exists, and
        // ButterKnife throws if one of these ids is missing from the inflated layout.
        Utils.findRequiredView(source, R.id.viewInfo, "field 'viewInfo'");
        Utils.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
        Utils.findRequiredView(source, R.id.viewRetry, "field 'viewRetry'");
    }

    @Override
    public void unbind() {
        InstallationSelectionFragment target = this.target;
        // Unbinding twice throws, because the first call has already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        super.unbind();
    }
}
