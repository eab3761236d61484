/*
 * Connects a PaymentPointsListMapFragment_Huawei to the views of its inflated layout. The
 * constructor runs the base binding, then looks up each view by resource id, checks its type and
 * stores it in the fragment's matching field. unbind reverses this by nulling every field before
 * handing over to the base unbind. A binding can be unbound only once, and a second call throws.
 * Besides the fields it shares with PaymentPointsListMapFragment's binding, it also binds the
 * map_huawei view as a Huawei Maps MapView.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;
import com.huawei.hms.maps.MapView;

public class PaymentPointsListMapFragment_Huawei_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private PaymentPointsListMapFragment_Huawei target;

  @UiThread
  public PaymentPointsListMapFragment_Huawei_ViewBinding(PaymentPointsListMapFragment_Huawei target,
      View source) {
    // The base binding runs first, so the fields it binds are in place before this class adds its
    // own.
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class, and the quoted field name identifies the field in that error.
    target.imgMultiProcessArrow = Utils.findRequiredViewAsType(source, R.id.imgMultiProcessArrow, "field 'imgMultiProcessArrow'", ImageView.class);
    target.clGolgelik = Utils.findRequiredViewAsType(source, R.id.cl_golgelik, "field 'clGolgelik'", ConstraintLayout.class);
    // Several ids differ from their field names, such as constraintLayout9 for mymap here and
    // constraintLayout52, constraintLayout5, textViewAnnouncementTitlse21 and
    // textViewAnnouncementTitlse20 for the drop fields. Renaming an id in the layout therefore
    // means changing the id here, not the field.
    target.mymap = Utils.findRequiredViewAsType(source, R.id.constraintLayout9, "field 'mymap'", ConstraintLayout.class);
    target.clLocation = Utils.findRequiredViewAsType(source, R.id.clLocation, "field 'clLocation'", ConstraintLayout.class);
    target.clCityDistrict = Utils.findRequiredViewAsType(source, R.id.clCityDistrict, "field 'clCityDistrict'", ConstraintLayout.class);
    target.drop1 = Utils.findRequiredViewAsType(source, R.id.constraintLayout52, "field 'drop1'", ConstraintLayout.class);
    target.drop2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout5, "field 'drop2'", ConstraintLayout.class);
    target.drop4 = Utils.findRequiredViewAsType(source, R.id.textViewAnnouncementTitlse21, "field 'drop4'", TextView.class);
    target.drop5 = Utils.findRequiredViewAsType(source, R.id.textViewAnnouncementTitlse20, "field 'drop5'", TextView.class);
    target.imgDistrictArrow = Utils.findRequiredViewAsType(source, R.id.imgDistrictArrow, "field 'imgDistrictArrow'", ImageView.class);
    target.imgCityArrow = Utils.findRequiredViewAsType(source, R.id.imgCityArrow, "field 'imgCityArrow'", ImageView.class);
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", Button.class);
    target.cl2 = Utils.findRequiredViewAsType(source, R.id.cl_2, "field 'cl2'", ConstraintLayout.class);
    target.cl3 = Utils.findRequiredViewAsType(source, R.id.cl_3, "field 'cl3'", ConstraintLayout.class);
    target.cl4 = Utils.findRequiredViewAsType(source, R.id.cl_4, "field 'cl4'", ConstraintLayout.class);
    target.clButtons = Utils.findRequiredViewAsType(source, R.id.clButtons, "field 'clButtons'", ConstraintLayout.class);
    target.downArrowButton = Utils.findRequiredViewAsType(source, R.id.imgDownArrow, "field 'downArrowButton'", ImageView.class);
    target.btnLocation = Utils.findRequiredViewAsType(source, R.id.btnLocation, "field 'btnLocation'", Button.class);
    target.actCity = Utils.findRequiredViewAsType(source, R.id.actCity, "field 'actCity'", AutoCompleteTextView.class);
    target.clMultiProcess = Utils.findRequiredViewAsType(source, R.id.clMultiProcess, "field 'clMultiProcess'", ConstraintLayout.class);
    target.actDistrict = Utils.findRequiredViewAsType(source, R.id.actDistrict, "field 'actDistrict'", AutoCompleteTextView.class);
    // progressLayout is the layoutProgress view that PaymentPointsCallback shows and hides.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progressLayout'", ConstraintLayout.class);
    // The id is spelled recylerView in the layout, and that spelling must stay while this lookup
    // uses it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recyclerView'", RecyclerView.class);
    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rvLocation, "field 'rvLocation'", RecyclerView.class);
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", NestedScrollView.class);
    target.searchHere = Utils.findRequiredViewAsType(source, R.id.etSearchHere, "field 'searchHere'", EditText.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
    // coverImage reads transparent_image, another id that differs from its field name.
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.transparent_image, "field 'coverImage'", ImageView.class);
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tvProcess, "field 'tvProcess'", TextView.class);
    target.textMultiProcess = Utils.findRequiredViewAsType(source, R.id.textMultiProcess, "field 'textMultiProcess'", TextView.class);
    // actMultiProcess is the dropdown whose adapter PaymentPointsCallback replaces after a
    // successful response.
    target.actMultiProcess = Utils.findRequiredViewAsType(source, R.id.actMultiProcess, "field 'actMultiProcess'", AutoCompleteTextView.class);
    // The layout view must be a MyTextView, not only a TextView, or this lookup fails.
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", MyTextView.class);
    target.cbMultiProcess = Utils.findRequiredViewAsType(source, R.id.cbMultiProcess, "field 'cbMultiProcess'", CheckBox.class);
    target.TextMultiProcessCount = Utils.findRequiredViewAsType(source, R.id.textMultiProcessCount, "field 'TextMultiProcessCount'", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'headerTitle'", TextView.class);
    // This binding also looks up map_huawei, and that view must be a com.huawei.hms.maps.MapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_huawei, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    PaymentPointsListMapFragment_Huawei target = this.target;
    // Guards against a second unbind, since this.target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the fragment keeps no references to views of the unbound layout, so
    // every field bound in the constructor needs a matching line here.
    target.imgMultiProcessArrow = null;
    target.clGolgelik = null;
    target.mymap = null;
    target.clLocation = null;
    target.clCityDistrict = null;
    target.drop1 = null;
    target.drop2 = null;
    target.drop4 = null;
    target.drop5 = null;
    target.imgDistrictArrow = null;
    target.imgCityArrow = null;
    target.btnList = null;
    target.cl2 = null;
    target.cl3 = null;
    target.cl4 = null;
    target.clButtons = null;
    target.downArrowButton = null;
    target.btnLocation = null;
    target.actCity = null;
    target.clMultiProcess = null;
    target.actDistrict = null;
    target.progressLayout = null;
    target.recyclerView = null;
    target.rvLocation = null;
    target.scrollView2 = null;
    target.searchHere = null;
    target.btnContinue = null;
    target.coverImage = null;
    target.tvProcess = null;
    target.textMultiProcess = null;
    target.actMultiProcess = null;
    target.tv_reason = null;
    target.cbMultiProcess = null;
    target.TextMultiProcessCount = null;
    target.headerTitle = null;
    target.mapView = null;

    // The base unbind runs last, after this class's fields are cleared, which reverses the
    // constructor's order.
    super.unbind();
  }
}
