/*
 * Binds EPPSelectionFragment's pager to the frame_container view and clears it again on unbind, on
 * top of the base class's bindings.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class EPPSelectionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EPPSelectionFragment target;

  @UiThread
  public EPPSelectionFragment_ViewBinding(EPPSelectionFragment target, View source) {
    super(target, source);

    this.target = target;

    // Butterknife throws if the layout has no frame_container view or if that view is not a
    // ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public final void unbind() {
    EPPSelectionFragment target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    super.unbind();
  }
}
