/*
 * Binds ten views of PaymentPointListFragment after the base binding has run: layout containers,
 * the two buttons, both RecyclerViews, the scroll view and the cover image. Every lookup is
 * required, so a missing id or a wrong view type stops the binding in the constructor. unbind
 * clears exactly the ten fields it set and then releases the base bindings; a second call throws.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class PaymentPointListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentPointListFragment target;

  @UiThread
  public PaymentPointListFragment_ViewBinding(PaymentPointListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Unlike PaymentPointListFragment_Huawei_ViewBinding, this binding stores clGolgelik and
    // coverImage on the fragment instead of only checking that they exist.
    target.clGolgelik = Utils.findRequiredViewAsType(source, R.id.cl_golgelik, "field 'clGolgelik'", ConstraintLayout.class);
    target.clLocation = Utils.findRequiredViewAsType(source, R.id.clLocation, "field 'clLocation'", ConstraintLayout.class);
    target.clCityDistrict = Utils.findRequiredViewAsType(source, R.id.clCityDistrict, "field 'clCityDistrict'", ConstraintLayout.class);
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", Button.class);
    target.btnLocation = Utils.findRequiredViewAsType(source, R.id.btnLocation, "field 'btnLocation'", Button.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progressLayout'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recyclerView'", RecyclerView.class);
    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rvLocation, "field 'rvLocation'", RecyclerView.class);
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", NestedScrollView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.transparent_image, "field 'coverImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentPointListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind is caught by the null check above.
    this.target = null;

    target.clGolgelik = null;
    target.clLocation = null;
    target.clCityDistrict = null;
    target.btnList = null;
    target.btnLocation = null;
    target.progressLayout = null;
    target.recyclerView = null;
    target.rvLocation = null;
    target.scrollView2 = null;
    target.coverImage = null;

    // super.unbind releases the views that BaseFragment_ViewBinding bound, after this class's own
    // fields are cleared.
    super.unbind();
  }
}
