/*
 * Connects an AppointmentPointFragment_Huawei to the views of its inflated layout, including a
 * MapView from com.huawei.hms.maps, and releases them again. The constructor has
 * BaseFragment_ViewBinding bind first, then resolves each id in source into a field of the
 * fragment; unbind clears the 32 stored fields and then the base class. Its bindings match
 * AppointmentPointFragment_ViewBinding except that mapView is bound here and the textView2 view is
 * checked without being stored in headerTitle.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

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

public class AppointmentPointFragment_Huawei_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value means the bindings are
   * spent.
   */
  private AppointmentPointFragment_Huawei fragment;

  /**
   * Meant for the main thread since it reads the view hierarchy. Every lookup is required: a
   * missing id or a view of another class throws an IllegalStateException naming the quoted field,
   * so all 33 ids below must exist in the layout with matching types.
   */
  @UiThread
  public AppointmentPointFragment_Huawei_ViewBinding(AppointmentPointFragment_Huawei target,
      View source) {
    // The base class binds its own views before this class binds any of its fields.
    super(target, source);

    this.fragment = target;

    target.cl2 = Utils.findRequiredViewAsType(source, R.id.cl_2, "field 'cl2'", ConstraintLayout.class);
    target.cl3 = Utils.findRequiredViewAsType(source, R.id.cl_3, "field 'cl3'", ConstraintLayout.class);
    target.cl4 = Utils.findRequiredViewAsType(source, R.id.cl_4, "field 'cl4'", ConstraintLayout.class);
    target.clGolgelik = Utils.findRequiredViewAsType(source, R.id.cl_golgelik, "field 'clGolgelik'", ConstraintLayout.class);
    // The multi-process container, checkbox, arrow, texts and AutoCompleteTextView (lines below)
    // are resolved separately, so each one must be present even if the screen hides some of them.
    target.clMultiProcess = Utils.findRequiredViewAsType(source, R.id.clMultiProcess, "field 'clMultiProcess'", ConstraintLayout.class);
    target.clLocation = Utils.findRequiredViewAsType(source, R.id.clLocation, "field 'clLocation'", ConstraintLayout.class);
    target.clCityDistrict = Utils.findRequiredViewAsType(source, R.id.clCityDistrict, "field 'clCityDistrict'", ConstraintLayout.class);
    target.downArrowButton = Utils.findRequiredViewAsType(source, R.id.imgDownArrow, "field 'downArrowButton'", ImageView.class);
    target.imgCityArrow = Utils.findRequiredViewAsType(source, R.id.imgCityArrow, "field 'imgCityArrow'", ImageView.class);
    target.imgDistrictArrow = Utils.findRequiredViewAsType(source, R.id.imgDistrictArrow, "field 'imgDistrictArrow'", ImageView.class);
    target.imgMultiProcessArrow = Utils.findRequiredViewAsType(source, R.id.imgMultiProcessArrow, "field 'imgMultiProcessArrow'", ImageView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", MyTextView.class);
    target.cbMultiProcess = Utils.findRequiredViewAsType(source, R.id.cbMultiProcess, "field 'cbMultiProcess'", CheckBox.class);
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", Button.class);
    target.btnLocation = Utils.findRequiredViewAsType(source, R.id.btnLocation, "field 'btnLocation'", Button.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
    // City and district are AutoCompleteTextView rather than plain EditText, so the layout must
    // declare that class or the typed lookup throws.
    target.actCity = Utils.findRequiredViewAsType(source, R.id.actCity, "field 'actCity'", AutoCompleteTextView.class);
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tvProcess, "field 'tvProcess'", TextView.class);
    target.textMultiProcess = Utils.findRequiredViewAsType(source, R.id.textMultiProcess, "field 'textMultiProcess'", TextView.class);
    target.TextMultiProcessCount = Utils.findRequiredViewAsType(source, R.id.textMultiProcessCount, "field 'TextMultiProcessCount'", TextView.class);
    target.actDistrict = Utils.findRequiredViewAsType(source, R.id.actDistrict, "field 'actDistrict'", AutoCompleteTextView.class);
    target.actMultiProcess = Utils.findRequiredViewAsType(source, R.id.actMultiProcess, "field 'actMultiProcess'", AutoCompleteTextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progressLayout'", ConstraintLayout.class);
    // Looked up under R.id.recylerView while the field is named recyclerView, so searching the
    // layout for the field name will not find it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recyclerView'", RecyclerView.class);
    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rvLocation, "field 'rvLocation'", RecyclerView.class);
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", NestedScrollView.class);
    // The view is still required to exist, but its field is not kept in the fragment.
    Utils.findRequiredViewAsType(source, R.id.textView2, "field 'headerTitle'", TextView.class);
    // These two fields come from ids textViewAnnouncementTitlse and textViewAnnouncementTitlse2,
    // which differ from the field names subheader and subheaderTitle.
    target.subheader = Utils.findRequiredViewAsType(source, R.id.textViewAnnouncementTitlse, "field 'subheader'", TextView.class);
    target.subheaderTitle = Utils.findRequiredViewAsType(source, R.id.textViewAnnouncementTitlse2, "field 'subheaderTitle'", TextView.class);
    target.tv_earthquake = Utils.findRequiredViewAsType(source, R.id.tv_earthquake_warning, "field 'tv_earthquake'", TextView.class);
    target.searchHere = Utils.findRequiredViewAsType(source, R.id.etSearchHere, "field 'searchHere'", EditText.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.transparent_image, "field 'coverImage'", ImageView.class);
    // The map must be the com.huawei.hms.maps MapView class at id map_huawei, or the typed lookup
    // throws before mapView is set.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_huawei, "field 'mapView'", MapView.class);
  }

  /**
   * Final, keeping the order: guard, clear the fragment reference, null the fields, then release
   * the base class.
   */
  @Override
  public final void unbind() {
    AppointmentPointFragment_Huawei target = fragment;
    // A second call finds fragment already null and throws, because the reference is cleared
    // before any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    // Nulls the 32 fields the constructor assigned, mapView included and headerTitle excluded. A
    // field bound above but left out here would keep its view referenced after unbind.
    target.cl2 = null;
    target.cl3 = null;
    target.cl4 = null;
    target.clGolgelik = null;
    target.clMultiProcess = null;
    target.clLocation = null;
    target.clCityDistrict = null;
    target.downArrowButton = null;
    target.imgCityArrow = null;
    target.imgDistrictArrow = null;
    target.imgMultiProcessArrow = null;
    target.tv_reason = null;
    target.cbMultiProcess = null;
    target.btnList = null;
    target.btnLocation = null;
    target.btnContinue = null;
    target.actCity = null;
    target.tvProcess = null;
    target.textMultiProcess = null;
    target.TextMultiProcessCount = null;
    target.actDistrict = null;
    target.actMultiProcess = null;
    target.progressLayout = null;
    target.recyclerView = null;
    target.rvLocation = null;
    target.scrollView2 = null;
    target.subheader = null;
    target.subheaderTitle = null;
    target.tv_earthquake = null;
    target.searchHere = null;
    target.coverImage = null;
    target.mapView = null;

    // The base class is released after this class's fields, the reverse of the binding order.
    super.unbind();
  }
}
