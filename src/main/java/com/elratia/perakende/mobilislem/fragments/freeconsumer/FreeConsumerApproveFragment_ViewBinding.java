/*
 * Butter Knife view binding for the approve screen. It is built on the UI thread after the layout
 * is inflated, looks up each of the screen's views in that layout and writes them into the
 * fragment's package-visible fields. unbind later nulls those fields again. The superclass
 * constructor binds the base fields first and super.unbind releases them last, so base and
 * subclass bindings are set up and torn down in mirrored order. unbind can run only once per
 * binding.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class FreeConsumerApproveFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by the first unbind; a null value marks the binding as
   * already cleared.
   */
  private FreeConsumerApproveFragment target;

  @UiThread
  public FreeConsumerApproveFragment_ViewBinding(FreeConsumerApproveFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.linkInfo = Utils.findRequiredViewAsType(source, R.id.linkInfo, "field 'linkInfo'", TextView.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.etPhoneNo, "field 'etPhoneNo'", EditText.class);
    target.txtPhoneNoWarning = Utils.findRequiredViewAsType(source, R.id.txtPhoneNoWarning, "field 'txtPhoneNoWarning'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
    target.aydinlatmacheckbox = Utils.findRequiredViewAsType(source, R.id.aydinlatmacheckbox, "field 'aydinlatmacheckbox'", CheckBox.class);
    target.aydinlatmaMetni = Utils.findRequiredViewAsType(source, R.id.aydinlatmaMetni, "field 'aydinlatmaMetni'", TextView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'layoutProgress'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FreeConsumerApproveFragment target = this.target;
    // A second unbind call lands here and fails loudly instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later unbind trips the guard above.
    this.target = null;

    target.linkInfo = null;
    target.etPhoneNo = null;
    target.txtPhoneNoWarning = null;
    target.btnClose = null;
    target.btnContinue = null;
    target.aydinlatmacheckbox = null;
    target.aydinlatmaMetni = null;
    target.layoutProgress = null;

    // Base fields are released last, the reverse of the constructor.
    super.unbind();
  }
}
