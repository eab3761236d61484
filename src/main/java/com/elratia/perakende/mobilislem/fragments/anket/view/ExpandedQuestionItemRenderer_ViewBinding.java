/*
 * Looks up the renderer's expandable layout, text views and arrow inside its inflated layout, and
 * routes clicks on expand_button to onExpandClicked. unbind nulls those fields and removes the
 * click listener. The view with id expand_button must exist and be a RelativeLayout, otherwise the
 * lookup throws.
 */
package com.elratia.perakende.mobilislem.fragments.anket.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;

public class ExpandedQuestionItemRenderer_ViewBinding implements Unbinder {
  private ExpandedQuestionItemRenderer target;

  private View expandButtonView;

  @UiThread
  public ExpandedQuestionItemRenderer_ViewBinding(ExpandedQuestionItemRenderer target,
      View source) {
    this.target = target;

    View view;
    target.expandableLinearLayout = Utils.findRequiredViewAsType(source, R.id.expandable_linear_layout, "field 'expandableLinearLayout'", ExpandableLinearLayout.class);
    // A missing expand_button throws at this point, with a message naming both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.expand_button, "field 'expandButton' and method 'onExpandClicked'");
    // Only checks the view type; the renderer keeps no field for the button.
    Utils.castView(view, R.id.expand_button, "field 'expandButton'", RelativeLayout.class);
    // Kept only so that unbind can detach the listener.
    expandButtonView = view;
    view.setOnClickListener(new ExpandClickListener(target));
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'tvQuestion'", AppCompatTextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'tvAnswer'", AppCompatTextView.class);
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrow_image, "field 'arrowImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandedQuestionItemRenderer target = this.target;
    // A second call to unbind fails, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableLinearLayout = null;
    target.tvQuestion = null;
    target.tvAnswer = null;
    target.arrowImage = null;

    // Detaching the listener stops the button from keeping the renderer reachable after unbinding.
    expandButtonView.setOnClickListener(null);
    expandButtonView = null;
  }

    /**
     * Forwards clicks to the renderer; the ButterKnife debouncing base filters out rapid repeated
     * clicks.
     */
    static class ExpandClickListener extends DebouncingOnClickListener {
      final ExpandedQuestionItemRenderer target;

      ExpandClickListener(ExpandedQuestionItemRenderer target) {
        super();
        this.target = target;
      }

      @Override
      public void doClick(View view) {
        target.onExpandClicked();
      }
    }
}
