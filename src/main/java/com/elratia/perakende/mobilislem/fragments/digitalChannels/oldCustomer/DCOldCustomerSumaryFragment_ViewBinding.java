/*
 * Butterknife view binding for DCOldCustomerSumaryFragment. The constructor lets
 * BaseFragment_ViewBinding bind its views first, then looks up the ten views by id in the source
 * view and writes them into the fragment's fields. unbind reverses this, clearing the stored
 * fragment reference and each of those fields before delegating to the parent.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class DCOldCustomerSumaryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DCOldCustomerSumaryFragment target;

  @UiThread
  public DCOldCustomerSumaryFragment_ViewBinding(DCOldCustomerSumaryFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when an id is absent or has the wrong view type, and the
    // quoted field name appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.dg_old_summary_title, "field 'title'", TextView.class);
    target.customer_no = Utils.findRequiredViewAsType(source, R.id.dg_old_summary_customer_no, "field 'customer_no'", TextView.class);
    target.customer_gsm = Utils.findRequiredViewAsType(source, R.id.dg_old_summary_customer_gsm, "field 'customer_gsm'", TextView.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.dg_common_summary_center_text, "field 'centerText'", TextView.class);
    target.customer_tckn = Utils.findRequiredViewAsType(source, R.id.dg_old_summary_customer_tckn, "field 'customer_tckn'", TextView.class);
    target.copy_image_view = Utils.findRequiredViewAsType(source, R.id.copy_customer_number_iv, "field 'copy_image_view'", ImageView.class);
    target.goToLoginBtn = Utils.findRequiredViewAsType(source, R.id.goToLoginBtn, "field 'goToLoginBtn'", Button.class);
    target.iWamnnaSubBtn = Utils.findRequiredViewAsType(source, R.id.iWamnnaSubBtn, "field 'iWamnnaSubBtn'", Button.class);
    target.summaryStepProgressView = Utils.findRequiredViewAsType(source, R.id.summaryStepProgressView, "field 'summaryStepProgressView'", ImageView.class);
    target.summaryBox = Utils.findRequiredViewAsType(source, R.id.summary_box_layout, "field 'summaryBox'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DCOldCustomerSumaryFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.customer_no = null;
    target.customer_gsm = null;
    target.centerText = null;
    target.customer_tckn = null;
    target.copy_image_view = null;
    target.goToLoginBtn = null;
    target.iWamnnaSubBtn = null;
    target.summaryStepProgressView = null;
    target.summaryBox = null;

    // The parent's bindings are cleared only after this class's own fields.
    super.unbind();
  }
}
