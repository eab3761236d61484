/*
 * Binds three optional views of the installation-number layout to the fragment's @BindView fields
 * and clears them again. Each lookup uses findOptionalViewAsType, so a missing id leaves its field
 * null instead of throwing. unbind nulls the fields and then calls the base unbind; a second call
 * throws IllegalStateException.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class OnboardInstallationNumber_ViewBinding extends BaseFragment_ViewBinding {
    private OnboardInstallationNumber target;

    @UiThread
    public OnboardInstallationNumber_ViewBinding(OnboardInstallationNumber onboardInstallationNumber, View view) {
        super(onboardInstallationNumber, view);
        this.target = onboardInstallationNumber;
        onboardInstallationNumber.mStatus = Utils.findOptionalViewAsType(view, R.id.status, "field 'mStatus'", LinearLayout.class);
        onboardInstallationNumber.imageCross = Utils.findOptionalViewAsType(view, R.id.myImage, "field 'imageCross'", ImageView.class);
        onboardInstallationNumber.textAlert = Utils.findOptionalViewAsType(view, R.id.txtAlert, "field 'textAlert'", TextView.class);
    }

    @Override
    public final void unbind() {
        OnboardInstallationNumber onboardInstallationNumber = this.target;
        if (onboardInstallationNumber == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields, so the guard above catches any repeat call.
        this.target = null;
        onboardInstallationNumber.mStatus = null;
        onboardInstallationNumber.imageCross = null;
        onboardInstallationNumber.textAlert = null;
        super.unbind();
    }
}
