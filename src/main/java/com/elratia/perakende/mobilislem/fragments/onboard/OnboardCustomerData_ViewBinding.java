/*
 * Connects the views of the customer-data onboarding layout to the fields of an
 * OnboardCustomerData fragment, and disconnects them again. The constructor first lets the base
 * binding do its own work. It then looks up each view by resource id in the given root view and
 * stores it straight into a fragment field. unbind later nulls those same fields and then lets the
 * base binding clear its own, so the two methods run in that order and unbind only once per
 * binding instance.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

/**
 * Adding a bound view means adding a lookup in the constructor and a matching null assignment in
 * unbind, because the two lists are kept in step by hand.
 */
public class OnboardCustomerData_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * The fragment being bound. It becomes null once unbind has run, and that null is how a second
     * unbind call is detected.
     */
    private OnboardCustomerData target;

    /**
     * Must run on the UI thread with the fragment's already inflated root view, because every
     * lookup below searches that view by id.
     */
    @UiThread
    public OnboardCustomerData_ViewBinding(OnboardCustomerData data, View view) {
        // The base binding is built first, so whatever it binds is in place before this class sets
        // its own fields.
        super(data, view);
        this.target = data;
        // The lookups from here through layoutbox1 are optional: Butterknife returns null when the
        // id is not in the layout, so any of these fragment fields can be null and code using them
        // has to check first.
        data.textCustomerNo = Utils.findOptionalViewAsType(view, R.id.txtCustomerNo, "field 'textCustomerNo'", TextView.class);
        data.groupText = Utils.findOptionalViewAsType(view, R.id.groupText, "field 'groupText'", TextView.class);
        data.groupText2 = Utils.findOptionalViewAsType(view, R.id.groupText2, "field 'groupText2'", TextView.class);
        // Field names and resource ids do not always match (textInstalNo is bound to
        // textInstallationNumber, daskFrame to daskEditText), so the id alone decides which view
        // lands in which field.
        data.textInstalNo = Utils.findOptionalViewAsType(view, R.id.textInstallationNumber, "field 'textInstalNo'", TextView.class);
        data.textAddress = Utils.findOptionalViewAsType(view, R.id.textAddress, "field 'textAddress'", TextView.class);
        data.selectBox2 = Utils.findOptionalViewAsType(view, R.id.selectBox2, "field 'selectBox2'", FrameLayout.class);
        data.selectBox1 = Utils.findOptionalViewAsType(view, R.id.selectBox1, "field 'selectBox1'", FrameLayout.class);
        // The view is cast to the requested class, so the view with this id has to be an EditText;
        // a different widget type makes Butterknife throw IllegalStateException even though the
        // lookup is optional.
        data.daskFrame = Utils.findOptionalViewAsType(view, R.id.daskEditText, "field 'daskFrame'", EditText.class);
        data.daskText = Utils.findOptionalViewAsType(view, R.id.daskText, "field 'daskText'", TextView.class);
        data.daskImage = Utils.findOptionalViewAsType(view, R.id.btnImage, "field 'daskImage'", ImageView.class);
        data.daskInfo = Utils.findOptionalViewAsType(view, R.id.infoBoxLayout, "field 'daskInfo'", LinearLayout.class);
        data.btnClose = Utils.findOptionalViewAsType(view, R.id.btnClose, "field 'btnClose'", Button.class);
        data.dask1layout = Utils.findOptionalViewAsType(view, R.id.dask1layout, "field 'dask1layout'", LinearLayout.class);
        LinearLayout daskMainLay = Utils.findOptionalViewAsType(view, R.id.daskMainLay, "field 'daskMainLay'", LinearLayout.class);
        data.layoutbox1 = Utils.findOptionalViewAsType(view, R.id.layoutbox1, "field 'layoutbox1'", LinearLayout.class);
        // From here on the lookups are required: if any of these ids is missing from the inflated
        // layout, Butterknife throws IllegalStateException naming the field from the description
        // string, and the fragment cannot be bound.
        data.l_mulkSahibi = Utils.findRequiredViewAsType(view, R.id.lay_mulkSahibi, "field 'l_mulkSahibi'", LinearLayout.class);
        data.l_ozelKisiB = Utils.findRequiredViewAsType(view, R.id.lay_ozelKisiBilgiler, "field 'l_ozelKisiB'", LinearLayout.class);
        data.l_tuzelKisiB = Utils.findRequiredViewAsType(view, R.id.lay_tuzelKisiBilgiler, "field 'l_tuzelKisiB'", LinearLayout.class);
        data.kiraciBtn = Utils.findRequiredViewAsType(view, R.id.kiraciButton, "field 'kiraciBtn'", Button.class);
        data.mulksahibiBtn = Utils.findRequiredViewAsType(view, R.id.mulksahibiButton, "field 'mulksahibiBtn'", Button.class);
        data.msahibiType = Utils.findRequiredViewAsType(view, R.id.msType, "field 'msahibiType'", RadioGroup.class);
        data.ozelKisiRadioBtn = Utils.findRequiredViewAsType(view, R.id.ozelradioButton, "field 'ozelKisiRadioBtn'", RadioButton.class);
        data.tuzelKisiRadioBtn = Utils.findRequiredViewAsType(view, R.id.tuzelradioButton2, "field 'tuzelKisiRadioBtn'", RadioButton.class);
        data.ozelKisiAd = Utils.findRequiredViewAsType(view, R.id.ozelAdEdt, "field 'ozelKisiAd'", EditText.class);
        data.ozelKisiSoyAd = Utils.findRequiredViewAsType(view, R.id.ozelSoyAdEdt, "field 'ozelKisiSoyAd'", EditText.class);
        data.ozelKisiTc = Utils.findRequiredViewAsType(view, R.id.ozelTcNo, "field 'ozelKisiTc'", EditText.class);
        data.tuzelKisiUnvan = Utils.findRequiredViewAsType(view, R.id.tuzelUnvan, "field 'tuzelKisiUnvan'", EditText.class);
        data.tuzelKisiTc = Utils.findRequiredViewAsType(view, R.id.tuzel_TCKN_VKN, "field 'tuzelKisiTc'", EditText.class);
        data.cardMulkiyet = Utils.findRequiredViewAsType(view, R.id.cardMulkiyet, "field 'cardMulkiyet'", LinearLayout.class);
        data.nameErrorTv = Utils.findRequiredViewAsType(view, R.id.nameErorTv, "field 'nameErrorTv'", TextView.class);
        data.surnameErrorTv = Utils.findRequiredViewAsType(view, R.id.surnameErorTv, "field 'surnameErrorTv'", TextView.class);
        data.tcknErrorTv = Utils.findRequiredViewAsType(view, R.id.tcknErorTv, "field 'tcknErrorTv'", TextView.class);
        data.unvanErrorTv = Utils.findRequiredViewAsType(view, R.id.unvanErorTv, "field 'unvanErrorTv'", TextView.class);
        data.tcknVknErrorTv = Utils.findRequiredViewAsType(view, R.id.tcknvknErorTv, "field 'tcknVknErrorTv'", TextView.class);
        // The guarantee views, the continue button and the cost-type radio group with its two
        // buttons are all required, so a layout variant without the guarantee section fails here.
        data.guaranteeCostLayout = Utils.findRequiredViewAsType(view, R.id.guaranteeCostLayout, "field 'guaranteeCostLayout'", LinearLayout.class);
        data.guaranteeCostInfoIcon = Utils.findRequiredViewAsType(view, R.id.infoIcon, "field 'guaranteeCostInfoIcon'", ImageView.class);
        data.guaranteeCostInfoIconTriangle = Utils.findRequiredViewAsType(view, R.id.thePartWhere2DaysOfMyLifeRuined, "field 'guaranteeCostInfoIconTriangle'", ImageView.class);
        data.guaranteeCost_InfoLayout = Utils.findRequiredViewAsType(view, R.id.guarantee_InfoLayout, "field 'guaranteeCost_InfoLayout'", LinearLayout.class);
        data.GuaranteeInfoCloseBtn = Utils.findRequiredViewAsType(view, R.id.btnGuaranteeInfoClose, "field 'GuaranteeInfoCloseBtn'", Button.class);
        data.guaranteeCostTv = Utils.findRequiredViewAsType(view, R.id.textGuaranteeStep2, "field 'guaranteeCostTv'", TextView.class);
        data.nextSection = Utils.findRequiredViewAsType(view, R.id.buttonContinue, "field 'nextSection'", Button.class);
        data.mainCustomerInfoLayout = Utils.findRequiredViewAsType(view, R.id.mainCustomerInfoLayout, "field 'mainCustomerInfoLayout'", LinearLayout.class);
        data.mCostType = Utils.findRequiredViewAsType(view, R.id.costType, "field 'mCostType'", RadioGroup.class);
        data.radioGuaranteeCash = Utils.findRequiredViewAsType(view, R.id.radioGuaranteeCash, "field 'radioGuaranteeCash'", RadioButton.class);
        data.radioGuaranteeInstallment = Utils.findRequiredViewAsType(view, R.id.radioGuaranteeInstallment, "field 'radioGuaranteeInstallment'", RadioButton.class);
        data.textGuaranteeDesc = Utils.findRequiredViewAsType(view, R.id.textGuaranteeDesc, "field 'textGuaranteeDesc'", TextView.class);
    }

    /**
     * Drops the fragment's references to every view it received, so the fragment no longer holds
     * views after its view hierarchy goes away.
     */
    @Override
    public final void unbind() {
        OnboardCustomerData data = this.target;
        if (data != null) {
            // target is cleared before anything else, so any later call on this binding hits the
            // null guard and throws instead of running the clearing again.
            this.target = null;
            // Every field set in the constructor is nulled here in the same order. The local
            // daskMainLay was never stored on the fragment, so it has nothing to clear.
            data.textCustomerNo = null;
            data.groupText = null;
            data.groupText2 = null;
            data.textInstalNo = null;
            data.textAddress = null;
            data.selectBox2 = null;
            data.selectBox1 = null;
            data.daskFrame = null;
            data.daskText = null;
            data.daskImage = null;
            data.daskInfo = null;
            data.btnClose = null;
            data.dask1layout = null;
            data.layoutbox1 = null;
            data.l_mulkSahibi = null;
            data.l_ozelKisiB = null;
            data.l_tuzelKisiB = null;
            data.kiraciBtn = null;
            data.mulksahibiBtn = null;
            data.msahibiType = null;
            data.ozelKisiRadioBtn = null;
            data.tuzelKisiRadioBtn = null;
            data.ozelKisiAd = null;
            data.ozelKisiSoyAd = null;
            data.ozelKisiTc = null;
            data.tuzelKisiUnvan = null;
            data.tuzelKisiTc = null;
            data.cardMulkiyet = null;
            data.nameErrorTv = null;
            data.surnameErrorTv = null;
            data.tcknErrorTv = null;
            data.unvanErrorTv = null;
            data.tcknVknErrorTv = null;
            data.guaranteeCostLayout = null;
            data.guaranteeCostInfoIcon = null;
            data.guaranteeCostInfoIconTriangle = null;
            data.guaranteeCost_InfoLayout = null;
            data.GuaranteeInfoCloseBtn = null;
            data.guaranteeCostTv = null;
            data.nextSection = null;
            data.mainCustomerInfoLayout = null;
            data.mCostType = null;
            data.radioGuaranteeCash = null;
            data.radioGuaranteeInstallment = null;
            data.textGuaranteeDesc = null;
            // The base binding clears its own references last, after this class's fields.
            super.unbind();
            return;
        }
        // Reached only when target is already null, meaning unbind has already run on this
        // binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
