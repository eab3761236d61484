/*
 * Attaches the view fields of AppointmentUpdateFragment to views in its inflated layout and
 * detaches them on unbind. The constructor first lets the superclass bind its own fields, then
 * resolves every id with a required, typed lookup in one pass, so the first missing or mistyped
 * view stops the binding with an exception naming the field. unbind clears the same fields in the
 * same order, then calls the superclass, and may run only once per instance.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class AppointmentUpdateFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held from the constructor until unbind; null afterwards marks the bindings as cleared.
   */
  private AppointmentUpdateFragment target;

  @UiThread
  public AppointmentUpdateFragment_ViewBinding(AppointmentUpdateFragment target, View source) {
    // Runs before any field here is set, so the superclass bindings exist first.
    super(target, source);

    this.target = target;

    // tvDate and tvHour are bound separately from tvAppointmentDate and tvAppointmentHour below;
    // the two pairs use distinct ids.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyTextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", MyTextView.class);
    target.imgCityArrow = Utils.findRequiredViewAsType(source, R.id.imgCityArrow, "field 'imgCityArrow'", ImageView.class);
    target.imgDistrictArrow = Utils.findRequiredViewAsType(source, R.id.imgDistrictArrow, "field 'imgDistrictArrow'", ImageView.class);
    // Field and id names differ here: closeButton maps to btnClose, and the error text uses the
    // field name, not the id.
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'closeButton'", ImageView.class);
    target.tvMhmTitle = Utils.findRequiredViewAsType(source, R.id.tvMhmTitle, "field 'tvMhmTitle'", MyTextView.class);
    target.tvMhmAddress = Utils.findRequiredViewAsType(source, R.id.tvMhmAddress, "field 'tvMhmAddress'", MyTextView.class);
    target.tvDateTitle = Utils.findRequiredViewAsType(source, R.id.tvDateTitle, "field 'tvDateTitle'", MyTextView.class);
    target.tvHourTitle = Utils.findRequiredViewAsType(source, R.id.tvHourTitle, "field 'tvHourTitle'", MyTextView.class);
    target.tvAppointmentType = Utils.findRequiredViewAsType(source, R.id.tvAppointmentType, "field 'tvAppointmentType'", MyTextView.class);
    target.tvAppointmentDate = Utils.findRequiredViewAsType(source, R.id.tvAppointmentDate, "field 'tvAppointmentDate'", MyTextView.class);
    target.tvAppointmentHour = Utils.findRequiredViewAsType(source, R.id.tvAppointmentHour, "field 'tvAppointmentHour'", MyTextView.class);
    // progressLayout comes from the layoutProgress id; as with closeButton, the field and id names
    // differ.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progressLayout'", ConstraintLayout.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
    // The cl-prefixed fields from here on are looked up as MyTextView, so the views under those
    // ids must be MyTextView or a subclass, or the type check throws.
    target.clTesisat = Utils.findRequiredViewAsType(source, R.id.clTesisat, "field 'clTesisat'", MyTextView.class);
    target.tvTesisat = Utils.findRequiredViewAsType(source, R.id.tvTesisat, "field 'tvTesisat'", MyTextView.class);
    target.clSayac = Utils.findRequiredViewAsType(source, R.id.clSayac, "field 'clSayac'", MyTextView.class);
    target.tvSayac = Utils.findRequiredViewAsType(source, R.id.tvSayac, "field 'tvSayac'", MyTextView.class);
    // clTarifeInfo gets a field but its tvTarifeInfo partner on the next lookup does not; the same
    // pattern repeats for clAltTarifeInfo, clTimeInfo, clPropertyInfo, clPropertyOwner, clDaskNo
    // and clGuveceTercih.
    target.clTarifeInfo = Utils.findRequiredViewAsType(source, R.id.clTarifeInfo, "field 'clTarifeInfo'", MyTextView.class);
    // Views without a field are still looked up, so a missing view fails the binding.
    Utils.findRequiredViewAsType(source, R.id.tvTarifeInfo, "field 'tvTarifeInfo'", MyTextView.class);
    target.clAltTarifeInfo = Utils.findRequiredViewAsType(source, R.id.clAltTarifeInfo, "field 'clAltTarifeInfo'", MyTextView.class);
    Utils.findRequiredViewAsType(source, R.id.tvAltTarifeInfo, "field 'tvAltTarifeInfo'", MyTextView.class);
    target.clTimeInfo = Utils.findRequiredViewAsType(source, R.id.clTimeInfo, "field 'clTimeInfo'", MyTextView.class);
    Utils.findRequiredViewAsType(source, R.id.tvTimeInfo, "field 'tvTimeInfo'", MyTextView.class);
    target.clPropertyInfo = Utils.findRequiredViewAsType(source, R.id.clPropertyInfo, "field 'clPropertyInfo'", MyTextView.class);
    Utils.findRequiredViewAsType(source, R.id.tvPropertyInfo, "field 'tvPropertyInfo'", MyTextView.class);
    target.clPropertyOwner = Utils.findRequiredViewAsType(source, R.id.clPropertyOwner, "field 'clPropertyOwner'", MyTextView.class);
    Utils.findRequiredViewAsType(source, R.id.tvPropertyOwner, "field 'tvPropertyOwner'", MyTextView.class);
    // Unlike the rows above, the Ozel and Tuzel rows keep both the cl and the tv view as fields.
    target.clOzelName = Utils.findRequiredViewAsType(source, R.id.clOzelName, "field 'clOzelName'", MyTextView.class);
    target.tvOzelName = Utils.findRequiredViewAsType(source, R.id.tvOzelName, "field 'tvOzelName'", MyTextView.class);
    target.clOzelKN = Utils.findRequiredViewAsType(source, R.id.clOzelKN, "field 'clOzelKN'", MyTextView.class);
    target.tvOzelKN = Utils.findRequiredViewAsType(source, R.id.tvOzelKN, "field 'tvOzelKN'", MyTextView.class);
    target.clTuzelName = Utils.findRequiredViewAsType(source, R.id.clTuzelName, "field 'clTuzelName'", MyTextView.class);
    target.tvTuzelName = Utils.findRequiredViewAsType(source, R.id.tvTuzelName, "field 'tvTuzelName'", MyTextView.class);
    target.clTuzelKN = Utils.findRequiredViewAsType(source, R.id.clTuzelKN, "field 'clTuzelKN'", MyTextView.class);
    target.tvTuzelKN = Utils.findRequiredViewAsType(source, R.id.tvTuzelKN, "field 'tvTuzelKN'", MyTextView.class);
    target.clDaskNo = Utils.findRequiredViewAsType(source, R.id.clDaskNo, "field 'clDaskNo'", MyTextView.class);
    Utils.findRequiredViewAsType(source, R.id.tvDaskNo, "field 'tvDaskNo'", MyTextView.class);
    // Field and partner id spellings differ between this row and the next lookup (GuveceTercih,
    // GuvenceTercih); each is matched literally against its own name, so a change to one does not
    // carry over to the other.
    target.clGuveceTercih = Utils.findRequiredViewAsType(source, R.id.clGuveceTercih, "field 'clGuveceTercih'", MyTextView.class);
    Utils.findRequiredViewAsType(source, R.id.tvGuvenceTercih, "field 'tvGuvenceTercih'", MyTextView.class);
    // jetField and jetInputField are separate containers; the input container comes from the
    // jetFieldInput id.
    target.jetField = Utils.findRequiredViewAsType(source, R.id.jetField, "field 'jetField'", ConstraintLayout.class);
    target.jetInputField = Utils.findRequiredViewAsType(source, R.id.jetFieldInput, "field 'jetInputField'", ConstraintLayout.class);
    // The group and both of its radio buttons are bound as separate fields, followed by one
    // layout, one input and one validation text per number kind.
    target.numberType = Utils.findRequiredViewAsType(source, R.id.numberType, "field 'numberType'", RadioGroup.class);
    target.tesisatNumberRadioButton = Utils.findRequiredViewAsType(source, R.id.tesisatNumberRadioButton, "field 'tesisatNumberRadioButton'", RadioButton.class);
    target.sayacNumberRadioButton = Utils.findRequiredViewAsType(source, R.id.sayacNumberRadioButton, "field 'sayacNumberRadioButton'", RadioButton.class);
    target.layoutFieldTesisat = Utils.findRequiredViewAsType(source, R.id.layoutFieldTesisat, "field 'layoutFieldTesisat'", ConstraintLayout.class);
    target.layoutFieldSayac = Utils.findRequiredViewAsType(source, R.id.layoutFieldSayac, "field 'layoutFieldSayac'", ConstraintLayout.class);
    // Each EditText here is paired with the TextView bound right after it, for tesisat and for
    // sayac alike.
    target.editTextTesisat = Utils.findRequiredViewAsType(source, R.id.editTextTesisat, "field 'editTextTesisat'", EditText.class);
    target.textViewTesisatValidation = Utils.findRequiredViewAsType(source, R.id.textViewTesisatValidation, "field 'textViewTesisatValidation'", TextView.class);
    target.editTextSayac = Utils.findRequiredViewAsType(source, R.id.editTextSayac, "field 'editTextSayac'", EditText.class);
    target.textViewSayacValidation = Utils.findRequiredViewAsType(source, R.id.textViewSayacValidation, "field 'textViewSayacValidation'", TextView.class);
    // The three LinearLayout fields take their ids from lay_-prefixed names that differ from the
    // l_ field names.
    target.l_mulkSahibi = Utils.findRequiredViewAsType(source, R.id.lay_mulkSahibi, "field 'l_mulkSahibi'", LinearLayout.class);
    target.l_ozelKisiB = Utils.findRequiredViewAsType(source, R.id.lay_ozelKisiBilgiler, "field 'l_ozelKisiB'", LinearLayout.class);
    target.l_tuzelKisiB = Utils.findRequiredViewAsType(source, R.id.lay_tuzelKisiBilgiler, "field 'l_tuzelKisiB'", LinearLayout.class);
    // Field and id endings differ here: kiraciBtn comes from kiraciButton and mulksahibiBtn from
    // mulksahibiButton.
    target.kiraciBtn = Utils.findRequiredViewAsType(source, R.id.kiraciButton, "field 'kiraciBtn'", Button.class);
    target.mulksahibiBtn = Utils.findRequiredViewAsType(source, R.id.mulksahibiButton, "field 'mulksahibiBtn'", Button.class);
    target.msahibiType = Utils.findRequiredViewAsType(source, R.id.msType, "field 'msahibiType'", RadioGroup.class);
    // The second radio button's id carries a trailing 2 (tuzelradioButton2); the lookup depends on
    // that exact id.
    target.ozelKisiRadioBtn = Utils.findRequiredViewAsType(source, R.id.ozelradioButton, "field 'ozelKisiRadioBtn'", RadioButton.class);
    target.tuzelKisiRadioBtn = Utils.findRequiredViewAsType(source, R.id.tuzelradioButton2, "field 'tuzelKisiRadioBtn'", RadioButton.class);
    target.ozelKisiAdAndSoy = Utils.findRequiredViewAsType(source, R.id.ozelAdAndSoyEditText, "field 'ozelKisiAdAndSoy'", EditText.class);
    // Several error views come from ids spelled with Eror (nameErorTv, tcknErorTv, tcknvknErorTv,
    // unvanErorTv), while the fields use Error.
    target.nameErrorTv = Utils.findRequiredViewAsType(source, R.id.nameErorTv, "field 'nameErrorTv'", TextView.class);
    target.ozelKisiTc = Utils.findRequiredViewAsType(source, R.id.ozelTcNo, "field 'ozelKisiTc'", EditText.class);
    target.tcknErrorTv = Utils.findRequiredViewAsType(source, R.id.tcknErorTv, "field 'tcknErrorTv'", TextView.class);
    target.tuzelKisiUnvan = Utils.findRequiredViewAsType(source, R.id.tuzelUnvan, "field 'tuzelKisiUnvan'", EditText.class);
    target.tuzelKisiTc = Utils.findRequiredViewAsType(source, R.id.tuzel_TCKN_VKN, "field 'tuzelKisiTc'", EditText.class);
    target.tcknVknErrorTv = Utils.findRequiredViewAsType(source, R.id.tcknvknErorTv, "field 'tcknVknErrorTv'", TextView.class);
    // cardMulkiyet is only checked for existence and is not stored, like the tv lookups above.
    Utils.findRequiredViewAsType(source, R.id.cardMulkiyet, "field 'cardMulkiyet'", LinearLayout.class);
    target.unvanErrorTv = Utils.findRequiredViewAsType(source, R.id.unvanErorTv, "field 'unvanErrorTv'", TextView.class);
    target.editTextDaskNumber = Utils.findRequiredViewAsType(source, R.id.editTextDaskNumber, "field 'editTextDaskNumber'", EditText.class);
    target.textViewDaskNumberValidation = Utils.findRequiredViewAsType(source, R.id.textViewDaskNumberValidation, "field 'textViewDaskNumberValidation'", TextView.class);
    // textViewPaymentChoose is bound from the editTextGuarantee id and typed as TextView, so the
    // view under that id only needs to be a TextView.
    target.textViewPaymentChoose = Utils.findRequiredViewAsType(source, R.id.editTextGuarantee, "field 'textViewPaymentChoose'", TextView.class);
    target.editTextTarifeInfo = Utils.findRequiredViewAsType(source, R.id.editTextTarifeInfo, "field 'editTextTarifeInfo'", EditText.class);
    target.editTextAltTarifeInfo = Utils.findRequiredViewAsType(source, R.id.editTextAltTarifeInfo, "field 'editTextAltTarifeInfo'", EditText.class);
    target.editTextTimeInfo = Utils.findRequiredViewAsType(source, R.id.editTextTimeInfo, "field 'editTextTimeInfo'", EditText.class);
    // The last lookup; if any earlier one threw, the fields set before it keep their views and
    // those after it stay null.
    target.tvHourLayout = Utils.findRequiredViewAsType(source, R.id.tvHourLayout, "field 'tvHourLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Read once into a local so the field can be nulled before the view fields are cleared.
    AppointmentUpdateFragment target = this.target;
    // Calling unbind twice throws here instead of clearing an already detached fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared; the lookups with no field hold
    // nothing to release.
    target.tvDate = null;
    target.tvHour = null;
    target.imgCityArrow = null;
    target.imgDistrictArrow = null;
    target.closeButton = null;
    target.tvMhmTitle = null;
    target.tvMhmAddress = null;
    target.tvDateTitle = null;
    target.tvHourTitle = null;
    target.tvAppointmentType = null;
    target.tvAppointmentDate = null;
    target.tvAppointmentHour = null;
    target.progressLayout = null;
    target.btnContinue = null;
    target.clTesisat = null;
    target.tvTesisat = null;
    target.clSayac = null;
    target.tvSayac = null;
    target.clTarifeInfo = null;
    target.clAltTarifeInfo = null;
    target.clTimeInfo = null;
    target.clPropertyInfo = null;
    target.clPropertyOwner = null;
    target.clOzelName = null;
    target.tvOzelName = null;
    target.clOzelKN = null;
    target.tvOzelKN = null;
    target.clTuzelName = null;
    target.tvTuzelName = null;
    target.clTuzelKN = null;
    target.tvTuzelKN = null;
    target.clDaskNo = null;
    target.clGuveceTercih = null;
    target.jetField = null;
    target.jetInputField = null;
    target.numberType = null;
    target.tesisatNumberRadioButton = null;
    target.sayacNumberRadioButton = null;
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
    target.textViewPaymentChoose = null;
    target.editTextTarifeInfo = null;
    target.editTextAltTarifeInfo = null;
    target.editTextTimeInfo = null;
    target.tvHourLayout = null;

    // Superclass fields are released after this class's own, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
