/*
 * Connects the fragment's @BindView fields to the views in its inflated layout and clears them
 * again on unbind. The constructor runs the base class binding first, then looks up each id with
 * findRequiredViewAsType, which throws if a view is missing or has a different type. unbind nulls
 * the same fields before calling the base unbind.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class DischargeSmsConfirmationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DischargeSmsConfirmationFragment target;

  @UiThread
  public DischargeSmsConfirmationFragment_ViewBinding(DischargeSmsConfirmationFragment target, View source) {
    super(target, source);

    this.target = target;

    target.smsConfirmationInfo = Utils.findRequiredViewAsType(source, R.id.textSmsConfirmationInfo, "field 'smsConfirmationInfo'", TextView.class);
    target.confirmationSmsWarning = Utils.findRequiredViewAsType(source, R.id.textConfirmationWarning, "field 'confirmationSmsWarning'", TextView.class);
    target.enterConfirmationCode = Utils.findRequiredViewAsType(source, R.id.textEnterConfirmationCode, "field 'enterConfirmationCode'", TextView.class);
    target.sendActivationSms = Utils.findRequiredViewAsType(source, R.id.buttonSendConfirmationCode, "field 'sendActivationSms'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progressBar'", ConstraintLayout.class);
    target.confirmationCode = Utils.findRequiredViewAsType(source, R.id.etConfirmationCode, "field 'confirmationCode'", EditText.class);
    target.estimatedTime = Utils.findRequiredViewAsType(source, R.id.textEstimatedTime, "field 'estimatedTime'", TextView.class);
    target.buttonContinue = Utils.findRequiredViewAsType(source, R.id.buttonContinue, "field 'buttonContinue'", Button.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
  }

  @Override
  public void unbind() {
    DischargeSmsConfirmationFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsConfirmationInfo = null;
    target.confirmationSmsWarning = null;
    target.enterConfirmationCode = null;
    target.sendActivationSms = null;
    target.progressBar = null;
    target.confirmationCode = null;
    target.estimatedTime = null;
    target.buttonContinue = null;
    target.buttonCancel = null;

    // The base class fields are released after this class's own fields, which is the reverse of
    // the order in the constructor.
    super.unbind();
  }
}
