/*
 * Binds the SMS confirmation fragment's views from an inflated layout into its fields and clears
 * them again on unbind, on top of the base fragment binding. The constructor needs the already
 * inflated layout as source; unbind may run once, after which the fragment's view fields are null.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.common;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class DCSMSConfirmationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DCSMSConfirmationFragment target;

  @UiThread
  public DCSMSConfirmationFragment_ViewBinding(DCSMSConfirmationFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.smsConfirmationInfo = Utils.findRequiredViewAsType(source, R.id.textSmsConfirmationInfo, "field 'smsConfirmationInfo'", TextView.class);
    target.confirmationSmsWarning = Utils.findRequiredViewAsType(source, R.id.textConfirmationWarning, "field 'confirmationSmsWarning'", TextView.class);
    target.enterConfirmationCode = Utils.findRequiredViewAsType(source, R.id.textEnterConfirmationCode, "field 'enterConfirmationCode'", TextView.class);
    target.sendActivationSms = Utils.findRequiredViewAsType(source, R.id.buttonSendConfirmationCode, "field 'sendActivationSms'", Button.class);
    Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progressBar'", ConstraintLayout.class);
    target.confirmationCode = Utils.findRequiredViewAsType(source, R.id.etConfirmationCode, "field 'confirmationCode'", EditText.class);
    target.estimatedTime = Utils.findRequiredViewAsType(source, R.id.textEstimatedTime, "field 'estimatedTime'", TextView.class);
    target.buttonContinue = Utils.findRequiredViewAsType(source, R.id.buttonContinue, "field 'buttonContinue'", Button.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.stepProgressIv = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'stepProgressIv'", ImageView.class);
  }

  @Override
  public final void unbind() {
    DCSMSConfirmationFragment target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the fragment stops referencing the released views.
    target.smsConfirmationInfo = null;
    target.confirmationSmsWarning = null;
    target.enterConfirmationCode = null;
    target.sendActivationSms = null;
    target.confirmationCode = null;
    target.estimatedTime = null;
    target.buttonContinue = null;
    target.buttonCancel = null;
    target.stepProgressIv = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
