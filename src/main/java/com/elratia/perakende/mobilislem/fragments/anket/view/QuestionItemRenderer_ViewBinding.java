/*
 * Butter Knife binding that fills QuestionItemRenderer's tvQuestion and tvAnswer text views from
 * the question and answer ids in a source view, and sets them back to null on unbind.
 */
package com.elratia.perakende.mobilislem.fragments.anket.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class QuestionItemRenderer_ViewBinding implements Unbinder {
  private QuestionItemRenderer target;

  @UiThread
  public QuestionItemRenderer_ViewBinding(QuestionItemRenderer target, View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'tvQuestion'", AppCompatTextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'tvAnswer'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionItemRenderer target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvAnswer = null;
  }
}
