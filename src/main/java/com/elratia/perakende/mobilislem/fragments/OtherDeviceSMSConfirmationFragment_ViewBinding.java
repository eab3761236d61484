/*
 * Binds the confirmation fragment's views by id and expected type, and releases them in unbind.
 * Each lookup is required, so a missing id or wrong view type fails at bind time.
 * confirmation_text is looked up only to check that it exists, because the result is not stored.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class OtherDeviceSMSConfirmationFragment_ViewBinding extends BaseFragment_ViewBinding {
    private OtherDeviceSMSConfirmationFragment target;

    @UiThread
    public OtherDeviceSMSConfirmationFragment_ViewBinding(OtherDeviceSMSConfirmationFragment target, View source) {
        super(target, source);

        // Kept so that unbind clears the same fragment's fields.
        this.target = target;

        target.vSmsCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'vSmsCode'", EditText.class);
        target.vTimer = Utils.findRequiredViewAsType(source, R.id.txtCountDownTimer, "field 'vTimer'", TextView.class);
        target.vResendCode = Utils.findRequiredViewAsType(source, R.id.tvResendCode, "field 'vResendCode'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.confirmation_text, "field 'vConfirmationText'", TextView.class);
        target.vTimerLayout = Utils.findRequiredViewAsType(source, R.id.timer_layout, "field 'vTimerLayout'", LinearLayout.class);
        target.vBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'vBtnLogin'", Button.class);
    }

    @Override
    public void unbind() {
        OtherDeviceSMSConfirmationFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the reference first, then nulls each bound field before the parent binding
        // releases its own views.
        this.target = null;

        target.vSmsCode = null;
        target.vTimer = null;
        target.vResendCode = null;
        target.vTimerLayout = null;
        target.vBtnLogin = null;

        super.unbind();
    }
}
