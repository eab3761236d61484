/*
 * Binds the widgets of an inflated appointment-info layout into fields of an
 * AppointmentJetInfoFragment, and later releases them. The constructor first lets the base binding
 * handle inherited fields, then looks up each view id under source, checks it against the expected
 * widget class and stores it in the matching fragment field. unbind undoes this in reverse: it
 * detaches the fragment, nulls each field the constructor filled, then calls the base unbind. The
 * target field is the state both methods share, so construction must come first and unbind can
 * succeed only once per instance.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class AppointmentJetInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment between binding and unbinding; a null value marks the bindings as already
   * cleared, which unbind checks before doing any work.
   */
  private AppointmentJetInfoFragment target;

  /**
   * Must run on the main thread because it reads the view hierarchy of source, which is expected
   * to be the fragment's inflated root view.
   */
  @UiThread
  public AppointmentJetInfoFragment_ViewBinding(AppointmentJetInfoFragment target,
      View source) {
    // The base binding runs first, so the fragment's inherited fields are filled before any of the
    // fields below are assigned.
    super(target, source);
    this.target = target;

    // Looked up only to require that the view exists; the result is not kept.
    Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'sv'", ScrollView.class);
    // Each lookup throws IllegalStateException if the id is not found under source, or if the view
    // found is not of the given class; the quoted field text only names the field in that message.
    // One missing or mistyped view therefore aborts the whole bind, leaving earlier fields set and
    // later ones untouched.
    target.nextSection = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'nextSection'", Button.class);
    target.cl1 = Utils.findRequiredViewAsType(source, R.id.cl_1, "field 'cl1'", ConstraintLayout.class);
    target.cl2 = Utils.findRequiredViewAsType(source, R.id.cl_2, "field 'cl2'", ConstraintLayout.class);
    target.cl3 = Utils.findRequiredViewAsType(source, R.id.cl_3, "field 'cl3'", ConstraintLayout.class);
    // Like the scroll view lookup, this only checks that cl_4 exists as a ConstraintLayout; no
    // fragment field receives it.
    Utils.findRequiredViewAsType(source, R.id.cl_4, "field 'cl4'", ConstraintLayout.class);
    target.clGolgelik = Utils.findRequiredViewAsType(source, R.id.cl_golgelik, "field 'clGolgelik'", ConstraintLayout.class);
    target.downArrowButton = Utils.findRequiredViewAsType(source, R.id.imgDownArrow, "field 'downArrowButton'", ImageView.class);
    target.tvNameSurname = Utils.findRequiredViewAsType(source, R.id.tvNameSurname, "field 'tvNameSurname'", MyTextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", MyTextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", MyTextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", MyTextView.class);
    // The RadioGroup is stored bare; no listener is attached here, so reacting to its checked
    // state is left to the fragment.
    target.numberType = Utils.findRequiredViewAsType(source, R.id.numberType, "field 'numberType'", RadioGroup.class);
    target.layoutFieldTesisat = Utils.findRequiredViewAsType(source, R.id.layoutFieldTesisat, "field 'layoutFieldTesisat'", ConstraintLayout.class);
    target.layoutFieldSayac = Utils.findRequiredViewAsType(source, R.id.layoutFieldSayac, "field 'layoutFieldSayac'", ConstraintLayout.class);
    target.editTextTesisat = Utils.findRequiredViewAsType(source, R.id.editTextTesisat, "field 'editTextTesisat'", EditText.class);
    target.textViewTesisatValidation = Utils.findRequiredViewAsType(source, R.id.textViewTesisatValidation, "field 'textViewTesisatValidation'", TextView.class);
    target.editTextSayac = Utils.findRequiredViewAsType(source, R.id.editTextSayac, "field 'editTextSayac'", EditText.class);
    target.textViewSayacValidation = Utils.findRequiredViewAsType(source, R.id.textViewSayacValidation, "field 'textViewSayacValidation'", TextView.class);
    // These three containers hold the property-owner section, and the personal-details and
    // company-details sections inside it.
    target.l_mulkSahibi = Utils.findRequiredViewAsType(source, R.id.lay_mulkSahibi, "field 'l_mulkSahibi'", LinearLayout.class);
    target.l_ozelKisiB = Utils.findRequiredViewAsType(source, R.id.lay_ozelKisiBilgiler, "field 'l_ozelKisiB'", LinearLayout.class);
    target.l_tuzelKisiB = Utils.findRequiredViewAsType(source, R.id.lay_tuzelKisiBilgiler, "field 'l_tuzelKisiB'", LinearLayout.class);
    target.kiraciBtn = Utils.findRequiredViewAsType(source, R.id.kiraciButton, "field 'kiraciBtn'", Button.class);
    target.mulksahibiBtn = Utils.findRequiredViewAsType(source, R.id.mulksahibiButton, "field 'mulksahibiBtn'", Button.class);
    target.msahibiType = Utils.findRequiredViewAsType(source, R.id.msType, "field 'msahibiType'", RadioGroup.class);
    target.ozelKisiRadioBtn = Utils.findRequiredViewAsType(source, R.id.ozelradioButton, "field 'ozelKisiRadioBtn'", RadioButton.class);
    target.tuzelKisiRadioBtn = Utils.findRequiredViewAsType(source, R.id.tuzelradioButton2, "field 'tuzelKisiRadioBtn'", RadioButton.class);
    target.ozelKisiAdAndSoy = Utils.findRequiredViewAsType(source, R.id.ozelAdAndSoyEditText, "field 'ozelKisiAdAndSoy'", EditText.class);
    target.nameErrorTv = Utils.findRequiredViewAsType(source, R.id.nameErorTv, "field 'nameErrorTv'", TextView.class);
    target.ozelKisiTc = Utils.findRequiredViewAsType(source, R.id.ozelTcNo, "field 'ozelKisiTc'", EditText.class);
    target.tcknErrorTv = Utils.findRequiredViewAsType(source, R.id.tcknErorTv, "field 'tcknErrorTv'", TextView.class);
    target.tuzelKisiUnvan = Utils.findRequiredViewAsType(source, R.id.tuzelUnvan, "field 'tuzelKisiUnvan'", EditText.class);
    target.tuzelKisiTc = Utils.findRequiredViewAsType(source, R.id.tuzel_TCKN_VKN, "field 'tuzelKisiTc'", EditText.class);
    target.tcknVknErrorTv = Utils.findRequiredViewAsType(source, R.id.tcknvknErorTv, "field 'tcknVknErrorTv'", TextView.class);
    // The card is required to be a LinearLayout, but it is not stored, so unbind has nothing to
    // clear for it.
    Utils.findRequiredViewAsType(source, R.id.cardMulkiyet, "field 'cardMulkiyet'", LinearLayout.class);
    target.unvanErrorTv = Utils.findRequiredViewAsType(source, R.id.unvanErorTv, "field 'unvanErrorTv'", TextView.class);
    target.editTextDaskNumber = Utils.findRequiredViewAsType(source, R.id.editTextDaskNumber, "field 'editTextDaskNumber'", EditText.class);
    target.textViewDaskNumberValidation = Utils.findRequiredViewAsType(source, R.id.textViewDaskNumberValidation, "field 'textViewDaskNumberValidation'", TextView.class);
    // The progress overlay is kept as a plain ConstraintLayout; this binding sets no visibility,
    // so whatever the layout declares applies until the fragment changes it.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progressLayout'", ConstraintLayout.class);
    target.editTextTarifeInfo = Utils.findRequiredViewAsType(source, R.id.editTextTarifeInfo, "field 'editTextTarifeInfo'", EditText.class);
    target.editTextAltTarifeInfo = Utils.findRequiredViewAsType(source, R.id.editTextAltTarifeInfo, "field 'editTextAltTarifeInfo'", EditText.class);
    target.editTextTimeInfo = Utils.findRequiredViewAsType(source, R.id.editTextTimeInfo, "field 'editTextTimeInfo'", EditText.class);
  }

  @Override
  public final void unbind() {
    // Copying to a local lets the field be cleared before the fragment's views are released.
    AppointmentJetInfoFragment target = this.target;
    // A second call finds target already null and fails here, so the fragment fields are cleared
    // at most once. For example, if unbind runs and then runs again, the second call throws with
    // the message shown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the field assignments means a call that starts after this point is
    // rejected by the check above.
    this.target = null;

    // Only fields the constructor assigned are nulled; the scroll view, cl_4 and the ownership
    // card were never stored, so none of them appears in this list.
    target.nextSection = null;
    target.cl1 = null;
    target.cl2 = null;
    target.cl3 = null;
    target.clGolgelik = null;
    target.downArrowButton = null;
    target.tvNameSurname = null;
    target.tvLocation = null;
    target.tvDateTime = null;
    target.tvReason = null;
    target.numberType = null;
    target.layoutFieldTesisat = null;
    target.layoutFieldSayac = null;
    target.editTextTesisat = null;
    target.textViewTesisatValidation = null;
    target.editTextSayac = null;
    target.textViewSayacValidation = null;
    target.l_mulkSahibi = null;
    target.l_ozelKisiB = null;
    target.l_tuzelKisiB = null;
    target.kiraciBtn = null;
    target.mulksahibiBtn = null;
    target.msahibiType = null;
    target.ozelKisiRadioBtn = null;
    target.tuzelKisiRadioBtn = null;
    target.ozelKisiAdAndSoy = null;
    target.nameErrorTv = null;
    target.ozelKisiTc = null;
    target.tcknErrorTv = null;
    target.tuzelKisiUnvan = null;
    target.tuzelKisiTc = null;
    target.tcknVknErrorTv = null;
    target.unvanErrorTv = null;
    target.editTextDaskNumber = null;
    target.textViewDaskNumberValidation = null;
    target.progressLayout = null;
    target.editTextTarifeInfo = null;
    target.editTextAltTarifeInfo = null;
    target.editTextTimeInfo = null;

    // The base class releases its own fields last, mirroring the constructor, where it bound
    // first.
    super.unbind();
  }
}
