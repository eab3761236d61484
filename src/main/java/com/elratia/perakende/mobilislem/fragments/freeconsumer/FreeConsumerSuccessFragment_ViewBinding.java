/*
 * Butter Knife binding for the success fragment. The constructor assigns its two buttons and its
 * count text view from the inflated layout, and unbind nulls them before calling the base unbind.
 * The count view is looked up as MyTextView, so the element at that id must be that class or a
 * subclass, or binding throws.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class FreeConsumerSuccessFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FreeConsumerSuccessFragment target;

  @UiThread
  public FreeConsumerSuccessFragment_ViewBinding(FreeConsumerSuccessFragment target, View source) {
    super(target, source);
    this.target = target;

    target.btnAnamenu = Utils.findRequiredViewAsType(source, R.id.btnAnamenu, "field 'btnAnamenu'", Button.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
    // Required lookup typed as MyTextView; a plain TextView at this id would fail the type check.
    target.txtsuccessRequestCount = Utils.findRequiredViewAsType(source, R.id.txtsuccessRequestCount, "field 'txtsuccessRequestCount'", MyTextView.class);
  }

  @Override
  public void unbind() {
    FreeConsumerSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind trips the guard above and throws.
    this.target = null;

    target.btnAnamenu = null;
    target.btnContinue = null;
    target.txtsuccessRequestCount = null;

    super.unbind();
  }
}
