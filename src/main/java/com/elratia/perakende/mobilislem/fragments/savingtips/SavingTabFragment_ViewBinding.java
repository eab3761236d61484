/*
 * Binds the RecyclerView rvList of a SavingTabFragment from its inflated layout and releases it on
 * unbind. The lookup is required, so a missing or differently typed view fails at bind time, and a
 * second unbind throws because target is already null.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class SavingTabFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SavingTabFragment target;

  @UiThread
  public SavingTabFragment_ViewBinding(SavingTabFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SavingTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    super.unbind();
  }
}
