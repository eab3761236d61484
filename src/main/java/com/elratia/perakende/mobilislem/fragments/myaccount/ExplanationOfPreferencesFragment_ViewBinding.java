/*
 * Connects ExplanationOfPreferencesFragment's two bound fields and its save button to the inflated
 * view. The constructor finds each view with Utils.findRequiredView, which throws when an id is
 * absent. The save button gets a SaveChangesClickListener, and unbind undoes all of this.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class ExplanationOfPreferencesFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ExplanationOfPreferencesFragment target;
    /**
     * Kept so that unbind can remove the button's listener.
     */
    private View saveChangesButton;

    @UiThread
    public ExplanationOfPreferencesFragment_ViewBinding(ExplanationOfPreferencesFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mLayoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
        target.viewContractCommunicationWrapper =
                Utils.findRequiredView(source, R.id.viewContractCommunicationWrapper, "field 'viewContractCommunicationWrapper'");
        saveChangesButton = Utils.findRequiredView(source, R.id.btnSaveChanges, "method 'clickSaveChanges'");
        // Clicks on the save button reach clickSaveChanges through the debouncing listener.
        saveChangesButton.setOnClickListener(new SaveChangesClickListener(target));
    }

    @Override
    public void unbind() {
        ExplanationOfPreferencesFragment target = this.target;
        // unbind works only once: target is nulled on the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLayoutContainer = null;
        target.viewContractCommunicationWrapper = null;
        saveChangesButton.setOnClickListener(null);
        saveChangesButton = null;
        super.unbind();
    }
}
