/*
 * Connects the menu fragment to its inflated layout. The constructor looks up eleven required
 * views, stores five of them in the fragment's fields, and attaches one debounced listener per
 * button that calls the matching click method. unbind reverses all of this and may run only once.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class Fragment_other_menu_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled first by unbind, which uses the null value to detect a
   * second call.
   */
  private Fragment_other_menu target;

  /**
   * Each of these holds its button so unbind can detach the listener even after the fragment's own
   * field is cleared. Six buttons have no fragment field at all.
   */
  private View btnOutagesView;

  private View btnBillForMobileView;

  private View settingBtnView;

  private View btnAboutMenuView;

  private View btnLanguageSupportView;

  private View btnPayBillView;

  private View btnApplicationsView;

  private View btnFaqView;

  private View btnElratiaPositiveView;

  private View btnLogoutView;

  private View btnCustomerSurveyView;

  @UiThread
  public Fragment_other_menu_ViewBinding(Fragment_other_menu target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when an id is absent, so every id looked
    // up here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.btnOutages, "field 'btnOutages' and method 'clickOutages'");
    target.btnOutages = view;
    btnOutagesView = view;
    view.setOnClickListener(new OutagesClickListener(target));
    view = Utils.findRequiredView(source, R.id.btnbillForMyMobile, "field 'btnbillForMyMobile' and method 'clickBillForMobile'");
    target.btnbillForMyMobile = view;
    btnBillForMobileView = view;
    view.setOnClickListener(new BillForMobileClickListener(target));
    view = Utils.findRequiredView(source, R.id.setting_btn, "field 'setting_btn' and method 'clickSettingbtn'");
    target.setting_btn = view;
    settingBtnView = view;
    view.setOnClickListener(new SettingClickListener(target));
    view = Utils.findRequiredView(source, R.id.btnAboutMenu, "field 'btnAboutMenu' and method 'clickAboutMenu'");
    // The about button has no field in the fragment, so only its listener is attached. The same
    // holds wherever target.getClass() appears in place of a field assignment.
    target.getClass();
    btnAboutMenuView = view;
    view.setOnClickListener(new AboutClickListener(target));
    view = Utils.findRequiredView(source, R.id.btnLanguageSupport, "field 'btnLanguageSupport' and method 'clickLanguageSupportbtn'");
    target.getClass();
    btnLanguageSupportView = view;
    view.setOnClickListener(new LanguageSupportClickListener(target));
    view = Utils.findRequiredView(source, R.id.btnPayBill, "field 'btnPayBill' and method 'clickPayBill'");
    target.btnPayBill = view;
    btnPayBillView = view;
    view.setOnClickListener(new PayBillClickListener(target));
    view = Utils.findRequiredView(source, R.id.btnApplications, "field 'btnApplications' and method 'clickApplication'");
    target.getClass();
    btnApplicationsView = view;
    view.setOnClickListener(new ApplicationClickListener(target));
    view = Utils.findRequiredView(source, R.id.btnFAQ, "field 'btnFAQ' and method 'clickFaq'");
    target.getClass();
    btnFaqView = view;
    view.setOnClickListener(new FaqClickListener(target));
    view = Utils.findRequiredView(source, R.id.btnElratiaPositive, "field 'btnElratiaPositive' and method 'clickElratiaPositive'");
    target.getClass();
    btnElratiaPositiveView = view;
    view.setOnClickListener(new ElratiaPositiveClickListener(target));
    view = Utils.findRequiredView(source, R.id.menu_logout, "field 'btnLogout' and method 'clickLogout'");
    target.btnLogout = view;
    btnLogoutView = view;
    view.setOnClickListener(new LogoutClickListener(target));
    view = Utils.findRequiredView(source, R.id.btnCustomerSurveyMenu, "field 'btnCustomerSurveyMenu' and method 'clickCustomerSurvey'");
    target.getClass();
    btnCustomerSurveyView = view;
    view.setOnClickListener(new CustomerSurveyClickListener(target));
  }

  @Override
  public void unbind() {
    Fragment_other_menu target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five views stored as fragment fields are cleared here. The other buttons were never
    // assigned to the fragment.
    target.btnOutages = null;
    target.btnbillForMyMobile = null;
    target.setting_btn = null;
    target.getClass();

    target.getClass();

    target.btnPayBill = null;

    target.getClass();

    target.getClass();

    target.getClass();

    target.btnLogout = null;

    target.getClass();

    // Removing the listeners drops their references to the fragment, so the views no longer reach
    // it after unbinding.
    btnOutagesView.setOnClickListener(null);
    btnOutagesView = null;
    btnBillForMobileView.setOnClickListener(null);
    btnBillForMobileView = null;
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
    btnAboutMenuView.setOnClickListener(null);
    btnAboutMenuView = null;
    btnLanguageSupportView.setOnClickListener(null);
    btnLanguageSupportView = null;
    btnPayBillView.setOnClickListener(null);
    btnPayBillView = null;
    btnApplicationsView.setOnClickListener(null);
    btnApplicationsView = null;
    btnFaqView.setOnClickListener(null);
    btnFaqView = null;
    btnElratiaPositiveView.setOnClickListener(null);
    btnElratiaPositiveView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    btnCustomerSurveyView.setOnClickListener(null);
    btnCustomerSurveyView = null;

    // The parent class's bindings are released after this class's own bindings.
    super.unbind();
  }
}
