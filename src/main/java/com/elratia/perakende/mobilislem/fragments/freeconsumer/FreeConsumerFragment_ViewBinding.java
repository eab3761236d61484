/*
 * Butter Knife binding for the menu fragment. The constructor fills the fragment's two clickable
 * rows from the inflated view. unbind nulls them before handing off to the base binding. Calling
 * unbind twice throws, because the target reference is cleared on the first call.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class FreeConsumerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FreeConsumerFragment target;

  @UiThread
  public FreeConsumerFragment_ViewBinding(FreeConsumerFragment target, View source) {
    super(target, source);
    this.target = target;

    // Required lookups: a missing id or a view of another class throws during binding.
    target.layoutRequestFreeCons = Utils.findRequiredViewAsType(source, R.id.layoutRequestFreeCons, "field 'layoutRequestFreeCons'", RelativeLayout.class);
    target.layoutFollowFreeConsRequests = Utils.findRequiredViewAsType(source, R.id.layoutFollowFreeConsRequests, "field 'layoutFollowFreeConsRequests'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FreeConsumerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRequestFreeCons = null;
    target.layoutFollowFreeConsRequests = null;

    super.unbind();
  }
}
