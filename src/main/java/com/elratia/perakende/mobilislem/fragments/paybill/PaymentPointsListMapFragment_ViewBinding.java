/*
 * Connects a PaymentPointsListMapFragment to the views of its inflated layout. The constructor
 * first runs BaseFragment_ViewBinding, then finds each required view by resource id, checks its
 * class and assigns it to the matching fragment field. unbind nulls the same fields and then calls
 * the base unbind. Each binding supports one unbind, after which target is null and any further
 * call throws IllegalStateException. The fields match those of the Huawei fragment's binding,
 * except that no map view is bound here.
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

public class PaymentPointsListMapFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until the first unbind.
   */
  private PaymentPointsListMapFragment target;

  @UiThread
  public PaymentPointsListMapFragment_ViewBinding(PaymentPointsListMapFragment target,
      View source) {
    // The base bindings are made before this class's own lookups.
    super(target, source);
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is absent or the
    // view found is of another class, so the layout must contain every id listed.
    target.imgMultiProcessArrow = Utils.findRequiredViewAsType(source, R.id.imgMultiProcessArrow, "field 'imgMultiProcessArrow'", ImageView.class);
    target.clGolgelik = Utils.findRequiredViewAsType(source, R.id.cl_golgelik, "field 'clGolgelik'", ConstraintLayout.class);
    // mymap is bound to constraintLayout9, one of several ids unrelated to their field names.
    // Others are drop1, drop2, drop4 and drop5, downArrowButton (imgDownArrow), searchHere
    // (etSearchHere), coverImage (transparent_image) and headerTitle (textView2).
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
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progressLayout'", ConstraintLayout.class);
    // The lookup id is recylerView as written in the layout, and changing the spelling on only one
    // side makes this lookup throw.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recyclerView'", RecyclerView.class);
    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rvLocation, "field 'rvLocation'", RecyclerView.class);
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", NestedScrollView.class);
    target.searchHere = Utils.findRequiredViewAsType(source, R.id.etSearchHere, "field 'searchHere'", EditText.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.transparent_image, "field 'coverImage'", ImageView.class);
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tvProcess, "field 'tvProcess'", TextView.class);
    target.textMultiProcess = Utils.findRequiredViewAsType(source, R.id.textMultiProcess, "field 'textMultiProcess'", TextView.class);
    target.actMultiProcess = Utils.findRequiredViewAsType(source, R.id.actMultiProcess, "field 'actMultiProcess'", AutoCompleteTextView.class);
    // tv_reason needs a MyTextView in the layout, and a plain TextView fails the type check.
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", MyTextView.class);
    target.cbMultiProcess = Utils.findRequiredViewAsType(source, R.id.cbMultiProcess, "field 'cbMultiProcess'", CheckBox.class);
    target.TextMultiProcessCount = Utils.findRequiredViewAsType(source, R.id.textMultiProcessCount, "field 'TextMultiProcessCount'", TextView.class);
    // headerTitle is looked up by the id textView2, not by an id named after the header.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentPointsListMapFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding cannot be reused once unbind has started.
    this.target = null;

    // Nulling each bound field drops the fragment's references to the layout's views, so any field
    // added in the constructor needs a matching line here.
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

    // The base unbind follows once this class's fields are cleared.
    super.unbind();
  }
}
