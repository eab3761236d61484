/*
 * Connects an AppointmentPersonalInfoFragment to the views of its inflated layout and later lets
 * go of them. The constructor first has BaseFragment_ViewBinding bind the base class's views. It
 * then resolves each id in source and writes the view into a field of the fragment. unbind
 * reverses this: it nulls the same fields and then hands off to the base class. One binding object
 * serves one layout instance, and unbind can succeed once per object.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class AppointmentPersonalInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the bound fragment from construction until unbind; unbind sets it to null, and that null
   * is how a second unbind call is detected.
   */
  private AppointmentPersonalInfoFragment fragment;

  /**
   * Annotated for the main thread because it reads the view hierarchy. Each required lookup throws
   * an IllegalStateException if the id is absent from source or the view is not of the requested
   * class, and the quoted field text goes into that message. A layout change that drops or retypes
   * any of these ids therefore fails here instead of leaving a field null.
   */
  @UiThread
  public AppointmentPersonalInfoFragment_ViewBinding(AppointmentPersonalInfoFragment target,
      View source) {
    // Java requires the super call first, so base-class fields are bound before any field of this
    // class.
    super(target, source);

    this.fragment = target;

    target.layoutTcPassportSelection = Utils.findRequiredViewAsType(source, R.id.layoutTcPassportSelection, "field 'layoutTcPassportSelection'", ConstraintLayout.class);
    target.layoutPasaportNo = Utils.findRequiredViewAsType(source, R.id.layoutPasaportNo, "field 'layoutPasaportNo'", ConstraintLayout.class);
    target.layoutTcNo = Utils.findRequiredViewAsType(source, R.id.layoutTcNo, "field 'layoutTcNo'", ConstraintLayout.class);
    target.cl1 = Utils.findRequiredViewAsType(source, R.id.cl_1, "field 'cl1'", ConstraintLayout.class);
    target.cl2 = Utils.findRequiredViewAsType(source, R.id.cl_2, "field 'cl2'", ConstraintLayout.class);
    // The view is still required to exist, but its field is not kept in the fragment.
    Utils.findRequiredViewAsType(source, R.id.cl_3, "field 'cl3'", ConstraintLayout.class);
    target.cl4 = Utils.findRequiredViewAsType(source, R.id.cl_4, "field 'cl4'", ConstraintLayout.class);
    target.clGolgelik = Utils.findRequiredViewAsType(source, R.id.cl_golgelik, "field 'clGolgelik'", ConstraintLayout.class);
    target.downArrowButton = Utils.findRequiredViewAsType(source, R.id.imgDownArrow, "field 'downArrowButton'", ImageView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", MyTextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", MyTextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", MyTextView.class);
    target.textViewTcknError = Utils.findRequiredViewAsType(source, R.id.textViewTcknValidation, "field 'textViewTcknError'", MyTextView.class);
    target.textViewPhoneError = Utils.findRequiredViewAsType(source, R.id.textViewPhoneValidation, "field 'textViewPhoneError'", MyTextView.class);
    target.textViewNameSurnameError = Utils.findRequiredViewAsType(source, R.id.textViewNameSurnameValidation, "field 'textViewNameSurnameError'", MyTextView.class);
    target.textViewMailError = Utils.findRequiredViewAsType(source, R.id.textViewEpostaValidation, "field 'textViewMailError'", MyTextView.class);
    target.etNameSurname = Utils.findRequiredViewAsType(source, R.id.editTextNameSurname, "field 'etNameSurname'", EditText.class);
    target.etTckn = Utils.findRequiredViewAsType(source, R.id.editTextTckn, "field 'etTckn'", EditText.class);
    target.editTextPasaport = Utils.findRequiredViewAsType(source, R.id.editTextPasaport, "field 'editTextPasaport'", EditText.class);
    target.textViewPasaportError = Utils.findRequiredViewAsType(source, R.id.textViewPasaportValidation, "field 'textViewPasaportError'", MyTextView.class);
    target.etEposta = Utils.findRequiredViewAsType(source, R.id.editTextEposta, "field 'etEposta'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'etPhone'", EditText.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progressLayout'", ConstraintLayout.class);
    // Uses findRequiredView without a class, so contentView is kept as a plain View and any view
    // type at this id passes.
    target.contentView = Utils.findRequiredView(source, R.id.appointment_personal_info_scroll_view, "field 'contentView'");
    // The view is still required to exist, but its field is not kept in the fragment.
    Utils.findRequiredView(source, R.id.appointment_personal_info_gpdr, "field 'gpdrLayout'");
    target.gpdrButton = Utils.findRequiredViewAsType(source, R.id.appointment_personal_info_gpdr_button, "field 'gpdrButton'", Button.class);
    target.gpdrGroup = Utils.findRequiredViewAsType(source, R.id.appointment_personal_info_gpdr_group, "field 'gpdrGroup'", Group.class);
    // The radio group is the last lookup; all earlier fields are already set if it throws, but the
    // fragment has not yet received this binding back from the constructor.
    target.tcRadioGroup = Utils.findRequiredViewAsType(source, R.id.tcRadioGroup, "field 'tcRadioGroup'", RadioGroup.class);
  }

  /**
   * Final, so subclasses cannot change the order of clearing below.
   */
  @Override
  public final void unbind() {
    AppointmentPersonalInfoFragment target = fragment;
    // The guard relies on fragment being cleared before any view field, so a repeated call throws
    // instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    // Nulls exactly the 27 fields the constructor assigned; the cl_3 and
    // appointment_personal_info_gpdr lookups stored nothing, so they have no line here. Any field
    // added to the constructor needs a matching line here, or the fragment keeps that view after
    // unbind.
    target.layoutTcPassportSelection = null;
    target.layoutPasaportNo = null;
    target.layoutTcNo = null;
    target.cl1 = null;
    target.cl2 = null;
    target.cl4 = null;
    target.clGolgelik = null;
    target.downArrowButton = null;
    target.btnContinue = null;
    target.tvLocation = null;
    target.tvDateTime = null;
    target.tvReason = null;
    target.textViewTcknError = null;
    target.textViewPhoneError = null;
    target.textViewNameSurnameError = null;
    target.textViewMailError = null;
    target.etNameSurname = null;
    target.etTckn = null;
    target.editTextPasaport = null;
    target.textViewPasaportError = null;
    target.etEposta = null;
    target.etPhone = null;
    target.progressLayout = null;
    target.contentView = null;
    target.gpdrButton = null;
    target.gpdrGroup = null;
    target.tcRadioGroup = null;

    // The base class is released last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
