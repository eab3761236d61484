/*
 * Binds the controller fragment's header view, installation label and change button, on top of the
 * base fragment's bindings done by the superclass constructor. unbind clears this class's fields
 * and the button listener before calling the base unbind, and throws if the binding was already
 * cleared.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class SelectInstallationControllerFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SelectInstallationControllerFragment target;

    private View viewChangeInstallation;

    @UiThread
    public SelectInstallationControllerFragment_ViewBinding(final SelectInstallationControllerFragment target, View source) {
        // The base bindings are made first, so this class only handles its own three views.
        super(target, source);

        this.target = target;

        View view;
        target.viewInstallationHeader = Utils.findRequiredView(source, R.id.viewInstallationHeader, "field 'viewInstallationHeader'");
        target.tvChoiceInstallation = Utils.findRequiredViewAsType(source, R.id.tvChoiceInstallation, "field 'tvChoiceInstallation'", MyTextView.class);
        view = Utils.findRequiredView(source, R.id.tvChangeInstallation, "method 'clickChangeInstallation'");
        viewChangeInstallation = view;
        view.setOnClickListener(new ChangeInstallationClickListener(target));
    }

    @Override
    public void unbind() {
        SelectInstallationControllerFragment target = this.target;
        // A second unbind fails here, before the base unbind is reached again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target= null;

        target.viewInstallationHeader = null;
        target.tvChoiceInstallation = null;

        viewChangeInstallation.setOnClickListener(null);
        viewChangeInstallation = null;

        // Called last so the base class clears its own bindings after this subclass has cleared
        // its own.
        super.unbind();
    }
}
