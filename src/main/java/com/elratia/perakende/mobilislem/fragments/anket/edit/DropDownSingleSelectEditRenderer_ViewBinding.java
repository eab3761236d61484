/*
 * Looks up the spinner, its arrow image, its container and its title in the inflated dropdown
 * layout and stores them in the renderer's fields, so render can use them right after binding.
 * unbind clears those fields once; a second call throws because the stored target is already null.
 * Unlike the fragment bindings, there is no superclass binding to chain to.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class DropDownSingleSelectEditRenderer_ViewBinding implements Unbinder {
  private DropDownSingleSelectEditRenderer target;

  @UiThread
  public DropDownSingleSelectEditRenderer_ViewBinding(DropDownSingleSelectEditRenderer target,
      View source) {
    this.target = target;

    // Each lookup fails with the given field description if the id is missing from the layout or
    // the view is not of the expected type.
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
    target.mSpinnerDownImage = Utils.findRequiredViewAsType(source, R.id.spinner_down_image, "field 'mSpinnerDownImage'", ImageView.class);
    target.mSpinnerContainer = Utils.findRequiredViewAsType(source, R.id.spinner_container, "field 'mSpinnerContainer'", RelativeLayout.class);
    target.mSpinnerTitle = Utils.findRequiredViewAsType(source, R.id.spinner_title, "field 'mSpinnerTitle'", AppCompatTextView.class);
  }

  @CallSuper
  @Override
  public final void unbind() {
    DropDownSingleSelectEditRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinner = null;
    target.mSpinnerDownImage = null;
    target.mSpinnerContainer = null;
    target.mSpinnerTitle = null;
  }
}
