/*
 * Binds the fragment's seven view fields to views looked up by id in the inflated layout, and sets
 * them back to null on unbind so the fragment no longer holds them.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class SmsSubscriptionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SmsSubscriptionFragment target;

  @UiThread
  public SmsSubscriptionFragment_ViewBinding(SmsSubscriptionFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife throw with
    // the field name in its message.
    target.smsConfirmationInfo = Utils.findRequiredViewAsType(source, R.id.textSmsConfirmationInfo, "field 'smsConfirmationInfo'", TextView.class);
    target.enterConfirmationCode = Utils.findRequiredViewAsType(source, R.id.textEnterConfirmationCode, "field 'enterConfirmationCode'", TextView.class);
    target.sendActivationSms = Utils.findRequiredViewAsType(source, R.id.buttonSendConfirmationCode, "field 'sendActivationSms'", Button.class);
    target.confirmationCode = Utils.findRequiredViewAsType(source, R.id.etConfirmationCode, "field 'confirmationCode'", EditText.class);
    target.estimatedTime = Utils.findRequiredViewAsType(source, R.id.textEstimatedTime, "field 'estimatedTime'", TextView.class);
    target.buttonContinue = Utils.findRequiredViewAsType(source, R.id.buttonContinue, "field 'buttonContinue'", Button.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
  }

  @Override
  public void unbind() {
    SmsSubscriptionFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding no longer points at the
    // fragment.
    this.target = null;

    target.smsConfirmationInfo = null;
    target.enterConfirmationCode = null;
    target.sendActivationSms = null;
    target.confirmationCode = null;
    target.estimatedTime = null;
    target.buttonContinue = null;
    target.buttonCancel = null;

    // The base binding is unbound last, after this class's fields are nulled.
    super.unbind();
  }
}
