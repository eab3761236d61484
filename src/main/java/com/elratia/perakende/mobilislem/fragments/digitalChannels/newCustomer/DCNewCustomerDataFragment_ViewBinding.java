/*
 * Connects a DCNewCustomerDataFragment to the views of an already inflated layout, and later
 * releases them. The constructor first lets BaseFragment_ViewBinding bind its own views. It then
 * looks up 27 views by resource id and stores each one in a field of the fragment. unbind clears
 * those fields in the same order and then hands off to the base class. unbind may run only once
 * per instance.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class DCNewCustomerDataFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DCNewCustomerDataFragment target;

  @UiThread
  public DCNewCustomerDataFragment_ViewBinding(DCNewCustomerDataFragment target, View source) {
    // This runs before any lookup below, so the base class fields are bound first. If it fails, no
    // field of this class is assigned.
    super(target, source);

    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the view is
    // missing or has another type, ButterKnife throws IllegalStateException, and text such as
    // "field 'etName'" names the field in the message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSurname = Utils.findRequiredViewAsType(source, R.id.et_surname, "field 'etSurname'", EditText.class);
    target.etTcNumber = Utils.findRequiredViewAsType(source, R.id.et_tc_number, "field 'etTcNumber'", EditText.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    // Close buttons exist only for the name, surname, tc number and job inputs.
    target.btnNameInfoClose = Utils.findRequiredViewAsType(source, R.id.btn_name_info_close, "field 'btnNameInfoClose'", Button.class);
    target.btnSurnameInfoClose = Utils.findRequiredViewAsType(source, R.id.btn_surname_info_close, "field 'btnSurnameInfoClose'", Button.class);
    target.btnTcNumberInfoClose = Utils.findRequiredViewAsType(source, R.id.btn_tc_number_info_close, "field 'btnTcNumberInfoClose'", Button.class);
    target.btnJobInfoClose = Utils.findRequiredViewAsType(source, R.id.btn_job_info_close, "field 'btnJobInfoClose'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    // Containers and icons use the same four inputs as the close buttons. Adding an info panel for
    // another input needs one field in each group here and a matching line in unbind.
    target.rlNameInfoContainer = Utils.findRequiredViewAsType(source, R.id.rl_name_info_container, "field 'rlNameInfoContainer'", RelativeLayout.class);
    target.rlSurnameInfoContainer = Utils.findRequiredViewAsType(source, R.id.rl_surname_info_container, "field 'rlSurnameInfoContainer'", RelativeLayout.class);
    target.rlTcNumberInfoContainer = Utils.findRequiredViewAsType(source, R.id.rl_tc_number_info_container, "field 'rlTcNumberInfoContainer'", RelativeLayout.class);
    target.rlJobInfoContainer = Utils.findRequiredViewAsType(source, R.id.rl_job_info_container, "field 'rlJobInfoContainer'", RelativeLayout.class);
    target.ivNameInfo = Utils.findRequiredViewAsType(source, R.id.iv_name_info, "field 'ivNameInfo'", ImageView.class);
    target.ivSurnameInfo = Utils.findRequiredViewAsType(source, R.id.iv_surname_info, "field 'ivSurnameInfo'", ImageView.class);
    target.ivTcNumberInfo = Utils.findRequiredViewAsType(source, R.id.iv_tc_number_info, "field 'ivTcNumberInfo'", ImageView.class);
    target.ivJobInfo = Utils.findRequiredViewAsType(source, R.id.iv_job_info, "field 'ivJobInfo'", ImageView.class);
    // Warnings cover a different set of inputs: name, surname, tc number, date, email and phone.
    // Job has an info panel but no warning.
    target.tvNameWarning = Utils.findRequiredViewAsType(source, R.id.tv_name_warning, "field 'tvNameWarning'", TextView.class);
    target.tvSurnameWarning = Utils.findRequiredViewAsType(source, R.id.tv_surname_warning, "field 'tvSurnameWarning'", TextView.class);
    target.tvTcNumberWarning = Utils.findRequiredViewAsType(source, R.id.tv_tc_number_warning, "field 'tvTcNumberWarning'", TextView.class);
    target.tvDateWarning = Utils.findRequiredViewAsType(source, R.id.tv_date_warning, "field 'tvDateWarning'", TextView.class);
    target.tvEmailWarning = Utils.findRequiredViewAsType(source, R.id.tv_email_warning, "field 'tvEmailWarning'", TextView.class);
    target.tvPhoneWarning = Utils.findRequiredViewAsType(source, R.id.tv_phone_warning, "field 'tvPhoneWarning'", TextView.class);
  }

  @Override
  public final void unbind() {
    // Copying to a local variable lets the code null this.target first and still reach the
    // fragment to clear its fields.
    DCNewCustomerDataFragment target = this.target;
    // A second unbind on the same binding throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // If a field is added to the constructor without a matching line here, the fragment keeps
    // holding that view after unbind.
    target.etName = null;
    target.etSurname = null;
    target.etTcNumber = null;
    target.etDate = null;
    target.etEmail = null;
    target.etPhone = null;
    target.etJob = null;
    target.btnNameInfoClose = null;
    target.btnSurnameInfoClose = null;
    target.btnTcNumberInfoClose = null;
    target.btnJobInfoClose = null;
    target.btnNext = null;
    target.btnCancel = null;
    target.rlNameInfoContainer = null;
    target.rlSurnameInfoContainer = null;
    target.rlTcNumberInfoContainer = null;
    target.rlJobInfoContainer = null;
    target.ivNameInfo = null;
    target.ivSurnameInfo = null;
    target.ivTcNumberInfo = null;
    target.ivJobInfo = null;
    target.tvNameWarning = null;
    target.tvSurnameWarning = null;
    target.tvTcNumberWarning = null;
    target.tvDateWarning = null;
    target.tvEmailWarning = null;
    target.tvPhoneWarning = null;

    // This is called last, so the base class releases its views only after the subclass fields are
    // cleared.
    super.unbind();
  }
}
