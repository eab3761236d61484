/*
 * Fills the fragment's two section containers and its success banner from the inflated layout, on
 * top of the base fragment's bindings, and clears them again on unbind. findRequiredViewAsType
 * throws if any of these ids is missing or has a different view type.
 */
package com.elratia.perakende.mobilislem.fragments.anket.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class AnketViewFragment_ViewBinding extends BaseFragment_ViewBinding {

  private AnketViewFragment target;

  @UiThread
  public AnketViewFragment_ViewBinding(AnketViewFragment target, View view) {
    super(target, view);
    this.target = target;

    target.llInstallationsContainer = Utils.findRequiredViewAsType(view, R.id.installations_container, "field 'llInstallationsContainer'", LinearLayout.class);
    target.llProductsContainer = Utils.findRequiredViewAsType(view, R.id.products_container, "field 'llProductsContainer'", LinearLayout.class);
    target.mUpdateSuccessView = Utils.findRequiredViewAsType(view, R.id.update_success_view, "field 'mUpdateSuccessView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AnketViewFragment target = this.target;
    // Calling unbind a second time throws, because target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInstallationsContainer = null;
    target.llProductsContainer = null;
    target.mUpdateSuccessView = null;

    // The base bindings are released after this class's own fields.
    super.unbind();
  }
}
