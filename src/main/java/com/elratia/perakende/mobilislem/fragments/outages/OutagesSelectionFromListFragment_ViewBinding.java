/*
 * Looks up the outages list fragment's views by id in the inflated layout, stores three of them on
 * the fragment, and clears them again on unbind. Construction runs after the base binding, and
 * unbind clears this class's fields before the base class unbinds. viewNowOutage is only looked
 * up, so a layout without it fails at bind time, but nothing is stored for it.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class OutagesSelectionFromListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OutagesSelectionFromListFragment target;

  @UiThread
  public OutagesSelectionFromListFragment_ViewBinding(OutagesSelectionFromListFragment target,
      View source) {
    super(target, source);
    this.target = target;

    Utils.findRequiredView(source, R.id.viewNowOutage, "field 'viewNowOutage'");
    target.viewFutureOutage = Utils.findRequiredView(source, R.id.viewFutureOutage, "field 'viewFutureOutage'");
    target.plannedOutagesRv = Utils.findRequiredViewAsType(source, R.id.plannedOutagesRv, "field 'plannedOutagesRv'", RecyclerView.class);
    target.currentOutagesRv = Utils.findRequiredViewAsType(source, R.id.currentOutagesRv, "field 'currentOutagesRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OutagesSelectionFromListFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFutureOutage = null;
    target.plannedOutagesRv = null;
    target.currentOutagesRv = null;

    super.unbind();
  }
}
