/*
 * Generated ButterKnife binding for CalculateSecurityDepositFragment. The constructor fills
 * txtWarningInstallation from the source view after the base binding runs, and unbind clears it
 * before calling the base unbind.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class CalculateSecurityDepositFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CalculateSecurityDepositFragment target;

    @UiThread
    public CalculateSecurityDepositFragment_ViewBinding(CalculateSecurityDepositFragment target,
                                                        View source) {
        super(target, source);
        this.target = target;

        // Throws if the source view has no TextView with this id, naming the field in the message.
        target.txtWarningInstallation = Utils.findRequiredViewAsType(source, R.id.txtWarningInstallation, "field 'txtWarningInstallation'", TextView.class);
    }

    @Override
    public void unbind() {
        CalculateSecurityDepositFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtWarningInstallation = null;

        super.unbind();
    }
}
