/*
 * Connects the fragment's three ButterKnife fields to views in the inflated layout, and clears
 * them again when unbinding.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class DischargeProcessCompletedFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DischargeProcessCompletedFragment target;

  @UiThread
  public DischargeProcessCompletedFragment_ViewBinding(DischargeProcessCompletedFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type, so the fragment never gets a null binding here.
    target.processCompletedInfo = Utils.findRequiredViewAsType(source, R.id.processCompletedInfo, "field 'processCompletedInfo'", TextView.class);
    target.buttonAddToCalendar = Utils.findRequiredViewAsType(source, R.id.buttonAddToCalendar, "field 'buttonAddToCalendar'", Button.class);
    target.buttonGoToMainPage = Utils.findRequiredViewAsType(source, R.id.buttonGoToMainPage, "field 'buttonGoToMainPage'", Button.class);
  }

  @Override
  public void unbind() {
    DischargeProcessCompletedFragment target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.processCompletedInfo = null;
    target.buttonAddToCalendar = null;
    target.buttonGoToMainPage = null;

    // The parent bindings are released only after this class has cleared its own fields.
    super.unbind();
  }
}
