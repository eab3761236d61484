/*
 * Binds the renderer's required answers_container and clears it on unbind; a missing or
 * wrong-typed view throws during binding.
 */
package com.elratia.perakende.mobilislem.fragments.anket.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class MultiSelectQuestionItemRenderer_ViewBinding implements Unbinder {
  private MultiSelectQuestionItemRenderer target;

  @UiThread
  public MultiSelectQuestionItemRenderer_ViewBinding(MultiSelectQuestionItemRenderer target,
      View source) {
    this.target = target;

    target.llAnswersContainer = Utils.findRequiredViewAsType(source, R.id.answers_container, "field 'llAnswersContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiSelectQuestionItemRenderer target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAnswersContainer = null;
  }
}
