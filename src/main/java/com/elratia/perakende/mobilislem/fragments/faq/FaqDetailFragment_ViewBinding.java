/*
 * ButterKnife binding for FaqDetailFragment. The constructor looks up tvQuestionTitle in the
 * inflated view and assigns it to the fragment, and unbind clears that field before the base
 * binding releases its own.
 */
package com.elratia.perakende.mobilislem.fragments.faq;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class FaqDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FaqDetailFragment target;

  @UiThread
  public FaqDetailFragment_ViewBinding(FaqDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no TextView with this id, so the layout and the field must stay in
    // step.
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tvQuestionTitle, "field 'tvQuestionTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FaqDetailFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionTitle = null;

    super.unbind();
  }
}
