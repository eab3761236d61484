/*
 * Fills the two result texts, the title and the background image of a SavingResultFragment from
 * its inflated layout, then clears them again on unbind.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class SavingResultFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SavingResultFragment target;

  @UiThread
  public SavingResultFragment_ViewBinding(SavingResultFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so a layout missing one of these ids or holding a different view
    // type fails at bind time.
    target.tvSavingResult1 = Utils.findRequiredViewAsType(source, R.id.tvSavingResult1, "field 'tvSavingResult1'", TextView.class);
    target.tvSavingResult2 = Utils.findRequiredViewAsType(source, R.id.tvSavingResult2, "field 'tvSavingResult2'", TextView.class);
    target.tvSavingTitle = Utils.findRequiredViewAsType(source, R.id.tvSavingTitle, "field 'tvSavingTitle'", TextView.class);
    // The field viewBackground is bound to the id background_image, not to an id of the same name.
    target.viewBackground = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'viewBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    SavingResultFragment target = this.target;
    // The target reference doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSavingResult1 = null;
    target.tvSavingResult2 = null;
    target.tvSavingTitle = null;
    target.viewBackground = null;

    super.unbind();
  }
}
