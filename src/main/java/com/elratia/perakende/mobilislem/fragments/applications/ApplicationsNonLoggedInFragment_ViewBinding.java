/*
 * Butter Knife binding for ApplicationsNonLoggedInFragment. After the base binding runs, it fills
 * the two input fields and the two warning texts, and wires the show and new buttons to
 * clickApplication and newAppointment through debouncing click listeners. unbind reverses this: it
 * clears the fields, detaches both listeners and then calls the base unbind.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class ApplicationsNonLoggedInFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ApplicationsNonLoggedInFragment target;

  /**
   * The button views are kept so that unbind can remove their click listeners.
   */
  private View viewBtnNew;

  private View viewBtnShow;

  @UiThread
  public ApplicationsNonLoggedInFragment_ViewBinding(final ApplicationsNonLoggedInFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etApplicationNo = Utils.findRequiredViewAsType(source, R.id.etApplicationNo, "field 'etApplicationNo'", EditText.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.etPhoneNo, "field 'etPhoneNo'", EditText.class);
    target.txtNotValidApplicationNo = Utils.findRequiredViewAsType(source, R.id.txtNotValidApplicationNo, "field 'txtNotValidApplicationNo'", TextView.class);
    target.txtNotValidPhone = Utils.findRequiredViewAsType(source, R.id.txtNotValidPhone, "field 'txtNotValidPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnShow, "method 'clickApplication'");
    viewBtnShow = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap calls clickApplication only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickApplication();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNew, "method 'newAppointment'");
    viewBtnNew = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newAppointment();
      }
    });
  }

  @Override
  public void unbind() {
    ApplicationsNonLoggedInFragment target = this.target;
    // Unbinding twice throws, because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etApplicationNo = null;
    target.etPhoneNo = null;
    target.txtNotValidApplicationNo = null;
    target.txtNotValidPhone = null;

    // Detaching the listeners drops their references to the fragment held by the buttons.
    viewBtnShow.setOnClickListener(null);
    viewBtnShow = null;
    viewBtnNew.setOnClickListener(null);
    viewBtnNew = null;

    // The base class's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
