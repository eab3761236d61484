/*
 * Binds two views of SubscriptionSummaryFragment in the Butter Knife style. The constructor finds
 * buttonMainPage and textView25 in the source view and stores them in the fragment's fields.
 * unbind clears those fields, then lets the base class unbind.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class SubscriptionSummaryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubscriptionSummaryFragment fragment;

  @UiThread
  public SubscriptionSummaryFragment_ViewBinding(SubscriptionSummaryFragment fragment,
      View source) {
    super(fragment, source);
    this.fragment = fragment;

    // findRequiredViewAsType throws when no view has the id or the view has another type, and the
    // quoted field name appears in its message.
    fragment.buttonGoToMainPage = Utils.findRequiredViewAsType(source, R.id.buttonMainPage, "field 'buttonGoToMainPage'", Button.class);
    fragment.infoText = Utils.findRequiredViewAsType(source, R.id.textView25, "field 'infoText'", TextView.class);
  }

  @Override
  public final void unbind() {
    SubscriptionSummaryFragment fragment = this.fragment;
    // A second unbind throws, because the first one set the fragment reference to null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.buttonGoToMainPage = null;
    fragment.infoText = null;

    super.unbind();
  }
}
