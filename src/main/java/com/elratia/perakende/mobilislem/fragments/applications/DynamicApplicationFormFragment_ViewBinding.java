/*
 * Binds the views of the dynamic application form to the fragment's fields when it is built with
 * the fragment and its root view, and clears them again on unbind. The base binding handles the
 * fields it declares, and this class adds the form's buttons, title, spinners and input fields.
 * Construction and unbind pair one to one: unbind releases the fragment reference, and a second
 * unbind fails.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class DynamicApplicationFormFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DynamicApplicationFormFragment fragment;

  @UiThread
  public DynamicApplicationFormFragment_ViewBinding(DynamicApplicationFormFragment fragment, View source) {
    // The base binding runs first, so the inherited fields are set before these.
    super(fragment, source);
    this.fragment = fragment;

    fragment.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'mBtnSubmit'", Button.class);
    fragment.mBtnAddFile = Utils.findRequiredViewAsType(source, R.id.field_file, "field 'mBtnAddFile'", Button.class);
    fragment.mTitleView = Utils.findRequiredViewAsType(source, R.id.field_form_title, "field 'mTitleView'", MyTextView.class);
    fragment.mImageAdded = Utils.findRequiredViewAsType(source, R.id.image_successfully_added, "field 'mImageAdded'", MyTextView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    fragment.mLayoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
    fragment.mFaturaDonemSpinner = Utils.findRequiredViewAsType(source, R.id.field_fatura_donem_value, "field 'mFaturaDonemSpinner'", Spinner.class);
    fragment.mFieldSozlesmeHesapNoSpinner = Utils.findRequiredViewAsType(source, R.id.field_sozlesme_hesap_no_value_spinner, "field 'mFieldSozlesmeHesapNoSpinner'", Spinner.class);
    fragment.mFieldTesisatSpinner = Utils.findRequiredViewAsType(source, R.id.field_tesisat_no_value_spinner, "field 'mFieldTesisatSpinner'", Spinner.class);
    fragment.mFieldSozlesmeHesapNo = Utils.findRequiredViewAsType(source, R.id.field_sozlesme_hesap_no_value, "field 'mFieldSozlesmeHesapNo'", EditText.class);
    // The contract account and installation inputs each have a text-field container and a spinner
    // container, and both variants are bound whichever one the fragment later uses.
    fragment.mViewSozlesme = Utils.findRequiredView(source, R.id.field_sozlesme_hesap_no, "field 'mViewSozlesme'");
    fragment.mViewSozlesmeSpinner = Utils.findRequiredView(source, R.id.field_sozlesme_hesap_no_spinner, "field 'mViewSozlesmeSpinner'");
    fragment.mViewTesisatNo = Utils.findRequiredView(source, R.id.field_tesisat_no, "field 'mViewTesisatNo'");
    fragment.mViewTesisatNoSpinner = Utils.findRequiredView(source, R.id.field_tesisat_no_spinner, "field 'mViewTesisatNoSpinner'");
    fragment.mFieldTesisatNo = Utils.findRequiredViewAsType(source, R.id.field_tesisat_no_value, "field 'mFieldTesisatNo'", EditText.class);
    fragment.mFieldTCKN = Utils.findRequiredViewAsType(source, R.id.field_tckn_vn_value, "field 'mFieldTCKN'", EditText.class);
    fragment.mFieldAdSoyad = Utils.findRequiredViewAsType(source, R.id.field_ad_soyad_unvan_value, "field 'mFieldAdSoyad'", EditText.class);
    fragment.mFieldEposta = Utils.findRequiredViewAsType(source, R.id.field_eposta_value, "field 'mFieldEposta'", EditText.class);
    fragment.mFieldTelefon = Utils.findRequiredViewAsType(source, R.id.field_telefon_value, "field 'mFieldTelefon'", EditText.class);
    fragment.mFieldT0 = Utils.findRequiredViewAsType(source, R.id.field_t0_vn_value, "field 'mFieldT0'", EditText.class);
    fragment.mFieldT1 = Utils.findRequiredViewAsType(source, R.id.field_t1_vn_value, "field 'mFieldT1'", EditText.class);
    fragment.mFieldT2 = Utils.findRequiredViewAsType(source, R.id.field_t2_vn_value, "field 'mFieldT2'", EditText.class);
    fragment.mFieldT3 = Utils.findRequiredViewAsType(source, R.id.field_t3_vn_value, "field 'mFieldT3'", EditText.class);
    fragment.mFieldRI = Utils.findRequiredViewAsType(source, R.id.field_ri_vn_value, "field 'mFieldRI'", EditText.class);
    fragment.mFieldRC = Utils.findRequiredViewAsType(source, R.id.field_rc_vn_value, "field 'mFieldRC'", EditText.class);
    fragment.mFieldP = Utils.findRequiredViewAsType(source, R.id.field_p_vn_value, "field 'mFieldP'", EditText.class);
    fragment.mFieldDonusSpinner = Utils.findRequiredViewAsType(source, R.id.field_donus_value, "field 'mFieldDonusSpinner'", Spinner.class);
  }

  @Override
  public final void unbind() {
    // The local copy lets the fields be cleared after the instance field is nulled; the nulled
    // instance field is what makes a repeated unbind detectable.
    DynamicApplicationFormFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Nulling these fields stops the fragment from keeping the old view hierarchy reachable once
    // the binding is released.
    fragment.mBtnSubmit = null;
    fragment.mBtnAddFile = null;
    fragment.mTitleView = null;
    fragment.mImageAdded = null;
    fragment.mLayoutContainer = null;
    fragment.mFaturaDonemSpinner = null;
    fragment.mFieldSozlesmeHesapNoSpinner = null;
    fragment.mFieldTesisatSpinner = null;
    fragment.mFieldSozlesmeHesapNo = null;
    fragment.mViewSozlesme = null;
    fragment.mViewSozlesmeSpinner = null;
    fragment.mViewTesisatNo = null;
    fragment.mViewTesisatNoSpinner = null;
    fragment.mFieldTesisatNo = null;
    fragment.mFieldTCKN = null;
    fragment.mFieldAdSoyad = null;
    fragment.mFieldEposta = null;
    fragment.mFieldTelefon = null;
    fragment.mFieldT0 = null;
    fragment.mFieldT1 = null;
    fragment.mFieldT2 = null;
    fragment.mFieldT3 = null;
    fragment.mFieldRI = null;
    fragment.mFieldRC = null;
    fragment.mFieldP = null;
    fragment.mFieldDonusSpinner = null;

    // The base fields are cleared last, the reverse of the constructor, where the base binds
    // first.
    super.unbind();
  }
}
