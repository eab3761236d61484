/*
 * Binds the title renderer's open and closed title views and wires clicks: the closed title calls
 * open() and the edit view calls edit(). The edit view is required but only its listener is kept,
 * not a field. unbind nulls the fields and removes both listeners.
 */
package com.elratia.perakende.mobilislem.fragments.anket.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class QuestionGroupsTitleRenderer_ViewBinding implements Unbinder {
  private QuestionGroupsTitleRenderer target;

  private View closedStateTitleView;

  private View editView;

  @UiThread
  public QuestionGroupsTitleRenderer_ViewBinding(QuestionGroupsTitleRenderer target, View source) {
    this.target = target;

    View view;
    // The closed title is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.closed_state_title, "field 'rlClosedStateTitle' and method 'open'");
    target.rlClosedStateTitle = Utils.castView(view, R.id.closed_state_title, "field 'rlClosedStateTitle'", RelativeLayout.class);
    closedStateTitleView = view;
    view.setOnClickListener(new OpenClickListener(target));
    target.rlOpenStateTitle = Utils.findRequiredViewAsType(source, R.id.open_state_title, "field 'rlOpenStateTitle'", RelativeLayout.class);
    // If the layout has no view with id edit, this throws even though no field is stored for it.
    view = Utils.findRequiredView(source, R.id.edit, "method 'edit'");
    editView = view;
    view.setOnClickListener(new EditClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionGroupsTitleRenderer target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlClosedStateTitle = null;
    target.rlOpenStateTitle = null;

    // Both listeners are removed so the views no longer hold the renderer.
    closedStateTitleView.setOnClickListener(null);
    closedStateTitleView = null;
    editView.setOnClickListener(null);
    editView = null;
  }

    /**
     * Clicks pass through the ButterKnife debouncing base, which filters rapid repeated taps,
     * before reaching edit.
     */
    static class EditClickListener extends DebouncingOnClickListener {
      final QuestionGroupsTitleRenderer target;

      EditClickListener(QuestionGroupsTitleRenderer target) {
        super();
        this.target = target;
      }

      @Override
      public void doClick(View view) {
        target.edit();
      }
    }

    static class OpenClickListener extends DebouncingOnClickListener {
      final QuestionGroupsTitleRenderer target;

      OpenClickListener(QuestionGroupsTitleRenderer target) {
        super();
        this.target = target;
      }

      @Override
      public void doClick(View view) {
        target.open();
      }
    }
}
