/*
 * Connects AppointmentSuccessFragment's @BindView fields to the inflated layout. The constructor
 * looks up each required view by ID and writes it straight into the fragment field, and unbind
 * nulls those fields again. The superclass binding is set up before these lookups, and torn down
 * only after these fields are cleared.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class AppointmentSuccessFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * This is the link to the bound fragment. unbind sets it to null, which makes a second unbind
   * call fail.
   */
  private AppointmentSuccessFragment fragment;

  @UiThread
  public AppointmentSuccessFragment_ViewBinding(AppointmentSuccessFragment fragment, View view) {
    // The base-class binding runs first, so BaseFragment's own views are bound before this class's
    // fields.
    super(fragment, view);

    this.fragment = fragment;
    // Each lookup throws if the ID is absent or the view has another type. The quoted "field '…'"
    // text names the field in that error message.
    fragment.clDocument = Utils.findRequiredViewAsType(view, R.id.clDocument, "field 'clDocument'", ConstraintLayout.class);
    fragment.subscriber = Utils.findRequiredViewAsType(view, R.id.subscriber, "field 'subscriber'", ConstraintLayout.class);
    fragment.discarge = Utils.findRequiredViewAsType(view, R.id.discarge, "field 'discarge'", ConstraintLayout.class);
    fragment.petition = Utils.findRequiredViewAsType(view, R.id.petition, "field 'petition'", ConstraintLayout.class);
    fragment.clInformation = Utils.findRequiredViewAsType(view, R.id.clInformation, "field 'clInformation'", ConstraintLayout.class);
    fragment.btnCalculatePrice = Utils.findRequiredViewAsType(view, R.id.btnCalculatePrice, "field 'btnCalculatePrice'", Button.class);
    // Field names and IDs need not match: btnAnaSayfa is bound from R.id.btnMainPage and
    // line8TextView from R.id.line8.
    fragment.btnAnaSayfa = Utils.findRequiredViewAsType(view, R.id.btnMainPage, "field 'btnAnaSayfa'", Button.class);
    fragment.btnViewMap = Utils.findRequiredViewAsType(view, R.id.btnViewMap, "field 'btnViewMap'", Button.class);
    fragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    fragment.tvSummaryNameSurname = Utils.findRequiredViewAsType(view, R.id.tvSummaryNameSurname, "field 'tvSummaryNameSurname'", TextView.class);
    fragment.tvSummaryTckn = Utils.findRequiredViewAsType(view, R.id.tvSummaryTckn, "field 'tvSummaryTckn'", TextView.class);
    fragment.tvSummaryEposta = Utils.findRequiredViewAsType(view, R.id.tvSummaryEposta, "field 'tvSummaryEposta'", TextView.class);
    fragment.tvSummaryPhone = Utils.findRequiredViewAsType(view, R.id.tvSummaryPhone, "field 'tvSummaryPhone'", TextView.class);
    fragment.tvSummaryCity = Utils.findRequiredViewAsType(view, R.id.tvSummaryCity, "field 'tvSummaryCity'", TextView.class);
    fragment.tvSummaryDistrict = Utils.findRequiredViewAsType(view, R.id.tvSummaryDistrict, "field 'tvSummaryDistrict'", TextView.class);
    fragment.tvSummaryMhm = Utils.findRequiredViewAsType(view, R.id.tvSummaryMhm, "field 'tvSummaryMhm'", TextView.class);
    fragment.tvSummaryDate = Utils.findRequiredViewAsType(view, R.id.tvSummaryDate, "field 'tvSummaryDate'", TextView.class);
    fragment.tvSummaryHour = Utils.findRequiredViewAsType(view, R.id.tvSummaryHour, "field 'tvSummaryHour'", TextView.class);
    fragment.tvSummaryTcknVknTitle = Utils.findRequiredViewAsType(view, R.id.tvSummaryTcknVknTitle, "field 'tvSummaryTcknVknTitle'", TextView.class);
    fragment.tvDescription = Utils.findRequiredViewAsType(view, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    fragment.tvMhmTitle = Utils.findRequiredViewAsType(view, R.id.tvMhmTitle, "field 'tvMhmTitle'", TextView.class);
    fragment.btnAddToCalendar = Utils.findRequiredViewAsType(view, R.id.btnAddToCalendar, "field 'btnAddToCalendar'", Button.class);
    fragment.tvSummaryMhmTitle = Utils.findRequiredViewAsType(view, R.id.tvSummaryMhmTitle, "field 'tvSummaryMhmTitle'", TextView.class);
    fragment.tvSummaryAdress = Utils.findRequiredViewAsType(view, R.id.tvSummaryAdress, "field 'tvSummaryAdress'", TextView.class);
    fragment.line8TextView = Utils.findRequiredViewAsType(view, R.id.line8, "field 'line8TextView'", TextView.class);
    fragment.clTesisat = Utils.findRequiredViewAsType(view, R.id.clTesisat, "field 'clTesisat'", MyTextView.class);
    fragment.tvTesisat = Utils.findRequiredViewAsType(view, R.id.tvTesisat, "field 'tvTesisat'", MyTextView.class);
    fragment.clSayac = Utils.findRequiredViewAsType(view, R.id.clSayac, "field 'clSayac'", MyTextView.class);
    fragment.tvSayac = Utils.findRequiredViewAsType(view, R.id.tvSayac, "field 'tvSayac'", MyTextView.class);
    fragment.clTarifeInfo = Utils.findRequiredViewAsType(view, R.id.clTarifeInfo, "field 'clTarifeInfo'", MyTextView.class);
    // Only checked for presence; the view is not kept
    Utils.findRequiredViewAsType(view, R.id.tvTarifeInfo, "field 'tvTarifeInfo'", MyTextView.class);
    fragment.clAltTarifeInfo = Utils.findRequiredViewAsType(view, R.id.clAltTarifeInfo, "field 'clAltTarifeInfo'", MyTextView.class);
    // This lookup only checks that the view exists. No fragment field receives it, so unbind has
    // nothing to clear for it.
    Utils.findRequiredViewAsType(view, R.id.tvAltTarifeInfo, "field 'tvAltTarifeInfo'", MyTextView.class);
    fragment.clTimeInfo = Utils.findRequiredViewAsType(view, R.id.clTimeInfo, "field 'clTimeInfo'", MyTextView.class);
    // As with the other tv…Info lookups, this view must be in the layout or binding fails, even
    // though the fragment never touches it.
    Utils.findRequiredViewAsType(view, R.id.tvTimeInfo, "field 'tvTimeInfo'", MyTextView.class);
    fragment.clOzelName = Utils.findRequiredViewAsType(view, R.id.clOzelName, "field 'clOzelName'", MyTextView.class);
    fragment.tvOzelName = Utils.findRequiredViewAsType(view, R.id.tvOzelName, "field 'tvOzelName'", MyTextView.class);
    fragment.clOzelKN = Utils.findRequiredViewAsType(view, R.id.clOzelKN, "field 'clOzelKN'", MyTextView.class);
    fragment.tvOzelKN = Utils.findRequiredViewAsType(view, R.id.tvOzelKN, "field 'tvOzelKN'", MyTextView.class);
    fragment.clTuzelName = Utils.findRequiredViewAsType(view, R.id.clTuzelName, "field 'clTuzelName'", MyTextView.class);
    fragment.tvTuzelName = Utils.findRequiredViewAsType(view, R.id.tvTuzelName, "field 'tvTuzelName'", MyTextView.class);
    fragment.clTuzelKN = Utils.findRequiredViewAsType(view, R.id.clTuzelKN, "field 'clTuzelKN'", MyTextView.class);
    fragment.tvTuzelKN = Utils.findRequiredViewAsType(view, R.id.tvTuzelKN, "field 'tvTuzelKN'", MyTextView.class);
    fragment.clDaskNo = Utils.findRequiredViewAsType(view, R.id.clDaskNo, "field 'clDaskNo'", MyTextView.class);
    Utils.findRequiredViewAsType(view, R.id.tvDaskNo, "field 'tvDaskNo'", MyTextView.class);
    fragment.clGuveceTercih = Utils.findRequiredViewAsType(view, R.id.clGuveceTercih, "field 'clGuveceTercih'", MyTextView.class);
    // The ID is spelled tvGuvenceTercih, while the matching value field on the fragment is
    // clGuveceTercih. Each is used exactly as written.
    Utils.findRequiredViewAsType(view, R.id.tvGuvenceTercih, "field 'tvGuvenceTercih'", MyTextView.class);
    // jetField is assigned last, but the fragment reads none of these fields until the constructor
    // returns, so the order has no effect.
    fragment.jetField = Utils.findRequiredViewAsType(view, R.id.jetField, "field 'jetField'", ConstraintLayout.class);
  }

  @Override
  public final void unbind() {
    // A local copy is taken so that this.fragment can be cleared first while its fields are still
    // nulled through the copy.
    AppointmentSuccessFragment fragment = this.fragment;
    if (fragment == null) {
      // A second unbind, or an unbind after clearing, lands here because this.fragment is already
      // null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;
    // Nulling each bound field releases the views so the fragment no longer references them after
    // unbinding. Any later access to a bound view in the fragment then sees null.
    fragment.clDocument = null;
    fragment.subscriber = null;
    fragment.discarge = null;
    fragment.petition = null;
    fragment.clInformation = null;
    fragment.btnCalculatePrice = null;
    fragment.btnAnaSayfa = null;
    fragment.btnViewMap = null;
    fragment.tabLayout = null;
    fragment.tvSummaryNameSurname = null;
    fragment.tvSummaryTckn = null;
    fragment.tvSummaryEposta = null;
    fragment.tvSummaryPhone = null;
    fragment.tvSummaryCity = null;
    fragment.tvSummaryDistrict = null;
    fragment.tvSummaryMhm = null;
    fragment.tvSummaryDate = null;
    fragment.tvSummaryHour = null;
    fragment.tvSummaryTcknVknTitle = null;
    fragment.tvDescription = null;
    fragment.tvMhmTitle = null;
    fragment.btnAddToCalendar = null;
    fragment.tvSummaryMhmTitle = null;
    fragment.tvSummaryAdress = null;
    fragment.line8TextView = null;
    fragment.clTesisat = null;
    fragment.tvTesisat = null;
    fragment.clSayac = null;
    fragment.tvSayac = null;
    fragment.clTarifeInfo = null;
    fragment.clAltTarifeInfo = null;
    fragment.clTimeInfo = null;
    fragment.clOzelName = null;
    fragment.tvOzelName = null;
    fragment.clOzelKN = null;
    fragment.tvOzelKN = null;
    fragment.clTuzelName = null;
    fragment.tvTuzelName = null;
    fragment.clTuzelKN = null;
    fragment.tvTuzelKN = null;
    fragment.clDaskNo = null;
    fragment.clGuveceTercih = null;
    fragment.jetField = null;

    // The base class is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
