/*
 * Binds IdentifyDistanceFragment's views and save button with ButterKnife helpers and releases
 * them again on unbind. The constructor writes each looked-up view straight into the fragment's
 * fields and routes save clicks to onBtnSaveClicked. unbind reverses this and then lets the base
 * binding clear its own state. A second unbind throws.
 */
package com.elratia.perakende.mobilislem.fragments.identifyevent;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class IdentifyDistanceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private IdentifyDistanceFragment target;

  /**
   * Kept so that unbind can detach the click listener it installed.
   */
  private View saveButton;

  @UiThread
  public IdentifyDistanceFragment_ViewBinding(IdentifyDistanceFragment target, View view) {
    super(target, view);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or has another
    // view type. The quoted text names the field in that error message.
    target.seekbarDistance = Utils.findRequiredViewAsType(view, R.id.seekbar_distance, "field 'seekbarDistance'", SeekBar.class);
    target.seekBarRatio = Utils.findRequiredViewAsType(view, R.id.seekbar_ratio, "field 'seekBarRatio'", SeekBar.class);
    target.txtRatioTitle = Utils.findRequiredViewAsType(view, R.id.txt_ratio_title, "field 'txtRatioTitle'", TextView.class);
    target.txtDistance = Utils.findRequiredViewAsType(view, R.id.txt_distance, "field 'txtDistance'", TextView.class);
    View view2 = Utils.findRequiredView(view, R.id.btn_save, "method 'onBtnSaveClicked'");
    saveButton = view2;
    // DebouncingOnClickListener ignores clicks that follow too closely after an accepted one, so a
    // quick double tap calls onBtnSaveClicked once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onBtnSaveClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    IdentifyDistanceFragment target = this.target;
    // target is nulled on the first unbind, so any later call lands here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.seekbarDistance = null;
    target.seekBarRatio = null;
    target.txtRatioTitle = null;
    target.txtDistance = null;

    saveButton.setOnClickListener(null);
    saveButton = null;

    // The base binding is released last, after this class's own fields are cleared.
    super.unbind();
  }
}
