/*
 * Binds the survey page fragment's questions container and title view from its inflated layout,
 * and clears both fields on unbind, which may run only once per binding.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class AnketWizardItemFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AnketWizardItemFragment target;

  @UiThread
  public AnketWizardItemFragment_ViewBinding(AnketWizardItemFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mQuestionsContainer = Utils.findRequiredViewAsType(source, R.id.questions_contianer, "field 'mQuestionsContainer'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public final void unbind() {
    AnketWizardItemFragment target = this.target;
    // Rejects a repeated unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionsContainer = null;
    target.mTitle = null;

    super.unbind();
  }
}
