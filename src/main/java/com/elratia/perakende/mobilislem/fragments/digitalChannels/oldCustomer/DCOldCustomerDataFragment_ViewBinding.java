/*
 * Connects the fragment's annotated view fields to views in its inflated layout and later releases
 * them. The constructor lets the superclass bind its own fields first, then looks up each id and
 * casts it to the field's type. unbind clears every field and then the superclass bindings, and
 * can succeed only once per binding object.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer;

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

public class DCOldCustomerDataFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private DCOldCustomerDataFragment target;

  /**
   * Must be called on the UI thread. super runs first, so base fragment fields are bound before
   * these.
   */
  @UiThread
  public DCOldCustomerDataFragment_ViewBinding(DCOldCustomerDataFragment target, View source) {
    super(target, source);
    this.target = target;

    // The quoted field name appears in the exception thrown when the id is absent or the view is
    // not of the given class.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSurname = Utils.findRequiredViewAsType(source, R.id.et_surname, "field 'etSurname'", EditText.class);
    target.etTcNumber = Utils.findRequiredViewAsType(source, R.id.et_tc_number, "field 'etTcNumber'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnTcNumberInfoClose = Utils.findRequiredViewAsType(source, R.id.btn_tc_number_info_close, "field 'btnTcNumberInfoClose'", Button.class);
    target.tvNameWarning = Utils.findRequiredViewAsType(source, R.id.tv_name_warning, "field 'tvNameWarning'", TextView.class);
    target.tvSurnameWarning = Utils.findRequiredViewAsType(source, R.id.tv_surname_warning, "field 'tvSurnameWarning'", TextView.class);
    target.tvTcNumberWarning = Utils.findRequiredViewAsType(source, R.id.tv_tc_number_warning, "field 'tvTcNumberWarning'", TextView.class);
    target.tvPhoneWarning = Utils.findRequiredViewAsType(source, R.id.tv_phone_warning, "field 'tvPhoneWarning'", TextView.class);
    target.tvTcNumberInfo = Utils.findRequiredViewAsType(source, R.id.tv_tc_number_info, "field 'tvTcNumberInfo'", TextView.class);
    target.rlTcNumberInfoContainer = Utils.findRequiredViewAsType(source, R.id.rl_tc_number_info_container, "field 'rlTcNumberInfoContainer'", RelativeLayout.class);
    target.ivTcNumberInfo = Utils.findRequiredViewAsType(source, R.id.iv_tc_number_info, "field 'ivTcNumberInfo'", ImageView.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
    target.tvDateWarning = Utils.findRequiredViewAsType(source, R.id.tv_date_warning, "field 'tvDateWarning'", TextView.class);
  }

  @Override
  public void unbind() {
    DCOldCustomerDataFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the fragment's references to the views.
    target.etName = null;
    target.etSurname = null;
    target.etTcNumber = null;
    target.etPhone = null;
    target.btnNext = null;
    target.btnCancel = null;
    target.btnTcNumberInfoClose = null;
    target.tvNameWarning = null;
    target.tvSurnameWarning = null;
    target.tvTcNumberWarning = null;
    target.tvPhoneWarning = null;
    target.tvTcNumberInfo = null;
    target.rlTcNumberInfoContainer = null;
    target.ivTcNumberInfo = null;
    target.etDate = null;
    target.tvDateWarning = null;

    // The superclass is cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
