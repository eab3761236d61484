/*
 * Binds IdentifyEventFragment's six views and its save button with ButterKnife helpers and
 * releases them on unbind. The constructor writes each found view directly into the fragment's
 * package-visible fields. It routes save clicks through a debouncing listener to onBtnSaveClicked,
 * which reads those fields. unbind must be called once per binding: it nulls the target, clears
 * the fields and listener, and then defers to the base binding.
 */
package com.elratia.perakende.mobilislem.fragments.identifyevent;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class IdentifyEventFragment_ViewBinding extends BaseFragment_ViewBinding {
  private IdentifyEventFragment target;

  /**
   * Held only so unbind can remove the click listener from the save button.
   */
  private View saveButton;

  @UiThread
  public IdentifyEventFragment_ViewBinding(IdentifyEventFragment target, View view) {
    super(target, view);
    this.target = target;

    // Each lookup throws if the id is absent or has another view type, naming the field from the
    // quoted text. That keeps the fragment from running with a null view.
    target.relativeLayoutTimeRange = Utils.findRequiredViewAsType(view, R.id.rl_time_range, "field 'relativeLayoutTimeRange'", RelativeLayout.class);
    target.txtZamanAraligi = Utils.findRequiredViewAsType(view, R.id.txt_zaman_araligi, "field 'txtZamanAraligi'", TextView.class);
    target.txtTimes = Utils.findRequiredViewAsType(view, R.id.txt_times, "field 'txtTimes'", TextView.class);
    target.seekbarRatio = Utils.findRequiredViewAsType(view, R.id.seekbar_ratio, "field 'seekbarRatio'", SeekBar.class);
    target.txtRatioTitle = Utils.findRequiredViewAsType(view, R.id.txt_ratio_title, "field 'txtRatioTitle'", TextView.class);
    target.edtAlarmName = Utils.findRequiredViewAsType(view, R.id.edt_alarm_name, "field 'edtAlarmName'", EditText.class);
    View view2 = Utils.findRequiredView(view, R.id.btn_save, "method 'onBtnSaveClicked'");
    saveButton = view2;
    // Rapid repeat taps are dropped by DebouncingOnClickListener, so one tap sends one save
    // request.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onBtnSaveClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    IdentifyEventFragment target = this.target;
    // The first unbind sets target to null, so a repeated call reaches this throw.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing these fields stops the fragment from holding views after unbind. Any later use of
    // them throws NullPointerException.
    target.relativeLayoutTimeRange = null;
    target.txtZamanAraligi = null;
    target.txtTimes = null;
    target.seekbarRatio = null;
    target.txtRatioTitle = null;
    target.edtAlarmName = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // holds the fragment.
    saveButton.setOnClickListener(null);
    saveButton = null;

    // The base binding releases whatever it bound, after this class's own fields.
    super.unbind();
  }
}
