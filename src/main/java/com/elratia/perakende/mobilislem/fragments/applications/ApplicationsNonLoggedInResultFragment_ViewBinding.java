/*
 * Butter Knife binding that, after the base binding, looks up the five result text views of
 * ApplicationsNonLoggedInResultFragment by id and assigns them. On unbind it sets them to null
 * before calling the base unbind. findRequiredViewAsType fails when a view is missing or has
 * another type.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class ApplicationsNonLoggedInResultFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ApplicationsNonLoggedInResultFragment target;

  @UiThread
  public ApplicationsNonLoggedInResultFragment_ViewBinding(ApplicationsNonLoggedInResultFragment target, View source) {
    // The base binding runs first, so the superclass's views are bound before this class's.
    super(target, source);

    this.target = target;

    target.tvApplicationDate = Utils.findRequiredViewAsType(source, R.id.tvApplicationDate, "field 'tvApplicationDate'", TextView.class);
    target.tvApplicationNo = Utils.findRequiredViewAsType(source, R.id.tvApplicationNo, "field 'tvApplicationNo'", TextView.class);
    target.tvApplicationStatus = Utils.findRequiredViewAsType(source, R.id.tvApplicationStatus, "field 'tvApplicationStatus'", TextView.class);
    target.tvApplicationSubject = Utils.findRequiredViewAsType(source, R.id.tvApplicationSubject, "field 'tvApplicationSubject'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplicationsNonLoggedInResultFragment target = this.target;
    // A second unbind throws IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplicationDate = null;
    target.tvApplicationNo = null;
    target.tvApplicationStatus = null;
    target.tvApplicationSubject = null;
    target.tvCompany = null;

    super.unbind();
  }
}
