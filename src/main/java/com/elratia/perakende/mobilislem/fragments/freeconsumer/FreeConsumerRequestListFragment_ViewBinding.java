/*
 * Butter Knife binding for the request list fragment. The constructor looks up the recycler view,
 * the progress overlay, the empty-state layout and the new-request button in the inflated view and
 * stores each in the fragment. unbind nulls those four fields before releasing the base binding.
 * Every lookup is required, so the layout must contain each id with a view of the expected class.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class FreeConsumerRequestListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FreeConsumerRequestListFragment target;

  @UiThread
  public FreeConsumerRequestListFragment_ViewBinding(FreeConsumerRequestListFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.rvInstallations = Utils.findRequiredViewAsType(source, R.id.rvInstallations, "field 'rvInstallations'", RecyclerView.class);
    // Field names differ from the ids here: progress comes from layoutProgress and noData from
    // layoutNoData.
    target.progress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progress'", ConstraintLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'noData'", ConstraintLayout.class);
    RelativeLayout layoutInstallations = Utils.findRequiredViewAsType(source, R.id.layoutInstallations, "field 'layoutInstallations'", RelativeLayout.class);
    target.btnNewRequest = Utils.findRequiredViewAsType(source, R.id.btnNewRequest, "field 'btnNewRequest'", Button.class);
  }

  @Override
  public void unbind() {
    FreeConsumerRequestListFragment target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInstallations = null;
    target.progress = null;
    target.noData = null;
    target.btnNewRequest = null;

    super.unbind();
  }
}
