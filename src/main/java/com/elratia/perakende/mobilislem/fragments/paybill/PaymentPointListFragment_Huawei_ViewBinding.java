/*
 * Links the views of PaymentPointListFragment_Huawei to its fields after the base binding runs,
 * and clears them on unbind. Nine views are stored on the fragment, the MapView among them; two
 * more ids are only looked up, so a layout without them fails at bind time. unbind clears the nine
 * stored fields, then calls the base unbind, and throws if the binding was already released.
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
import com.huawei.hms.maps.MapView;

public class PaymentPointListFragment_Huawei_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentPointListFragment_Huawei target;

  @UiThread
  public PaymentPointListFragment_Huawei_ViewBinding(PaymentPointListFragment_Huawei target,
      View source) {
    // The base binding runs first, so inherited views are set before the fields below.
    super(target, source);

    this.target = target;

    // Only checked for presence
    Utils.findRequiredViewAsType(source, R.id.cl_golgelik, "field 'clGolgelik'", ConstraintLayout.class);
    target.clLocation = Utils.findRequiredViewAsType(source, R.id.clLocation, "field 'clLocation'", ConstraintLayout.class);
    target.clCityDistrict = Utils.findRequiredViewAsType(source, R.id.clCityDistrict, "field 'clCityDistrict'", ConstraintLayout.class);
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", Button.class);
    target.btnLocation = Utils.findRequiredViewAsType(source, R.id.btnLocation, "field 'btnLocation'", Button.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progressLayout'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recyclerView'", RecyclerView.class);
    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rvLocation, "field 'rvLocation'", RecyclerView.class);
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", NestedScrollView.class);
    // Only checked for presence
    Utils.findRequiredViewAsType(source, R.id.transparent_image, "field 'coverImage'", ImageView.class);
    // The map is found like the other views; if the layout's map_huawei view is not a MapView,
    // binding fails here.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_huawei, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    PaymentPointListFragment_Huawei target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails on the null check above.
    this.target = null;

    target.clLocation = null;
    target.clCityDistrict = null;
    target.btnList = null;
    target.btnLocation = null;
    target.progressLayout = null;
    target.recyclerView = null;
    target.rvLocation = null;
    target.scrollView2 = null;
    target.mapView = null;

    // Base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
