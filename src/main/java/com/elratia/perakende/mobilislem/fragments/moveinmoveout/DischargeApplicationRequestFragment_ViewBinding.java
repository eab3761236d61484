/*
 * Binds the views of the discharge application request layout to the fragment's fields, and clears
 * them again in unbind. The constructor looks up each view under the given root view, casts it to
 * the field's type and assigns it straight to the fragment. A binding must be created before the
 * fragment uses any of these fields. Unbind may run only once per binding.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

/**
 * The base binding is set up first (super in the constructor) and torn down last (super.unbind),
 * so it stays in place while this class's fields are set and cleared.
 */
public class DischargeApplicationRequestFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Held only so unbind can reach the fragment; setting it to null is how a repeated unbind is
     * detected.
     */
    private DischargeApplicationRequestFragment fragment;

    @UiThread
    public DischargeApplicationRequestFragment_ViewBinding(DischargeApplicationRequestFragment fragment, View source) {
        // The base class binds its own fields before any field here is assigned.
        super(fragment, source);
        this.fragment = fragment;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
        // absent or the view is of another class, so each id must exist in the layout with a
        // matching widget type.
        fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        fragment.nameSurname = Utils.findRequiredViewAsType(source, R.id.labelNameSurname, "field 'nameSurname'", TextView.class);
        fragment.state = Utils.findRequiredViewAsType(source, R.id.textState, "field 'state'", TextView.class);
        fragment.installationNumber = Utils.findRequiredViewAsType(source, R.id.textInstallationNumber, "field 'installationNumber'", TextView.class);
        fragment.accountNumber = Utils.findRequiredViewAsType(source, R.id.textAccountNumber, "field 'accountNumber'", TextView.class);
        fragment.gsm = Utils.findRequiredViewAsType(source, R.id.textGSM, "field 'gsm'", TextView.class);
        fragment.address = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'address'", TextView.class);
        fragment.power = Utils.findRequiredViewAsType(source, R.id.textPower, "field 'power'", TextView.class);
        fragment.guarantee = Utils.findRequiredViewAsType(source, R.id.textGuarantee, "field 'guarantee'", TextView.class);
        fragment.date = Utils.findRequiredViewAsType(source, R.id.selectDischargeDate, "field 'date'", TextView.class);
        fragment.cvGuaranteeCost = Utils.findRequiredViewAsType(source, R.id.cardViewGuaranteeCost, "field 'cvGuaranteeCost'", CardView.class);
        fragment.infoGuaranteeCost = Utils.findRequiredViewAsType(source, R.id.infoGuaranteeCost, "field 'infoGuaranteeCost'", TextView.class);
        fragment.infoIcon = Utils.findRequiredViewAsType(source, R.id.infoIcon, "field 'infoIcon'", ImageView.class);
        // The view id and the field name differ here, so renaming one does not rename the other
        // and both must be kept in step.
        fragment.paddle = Utils.findRequiredViewAsType(source, R.id.thePartWhere2DaysOfMyLifeRuined, "field 'paddle'", ImageView.class);
        fragment.guaranteeInfo = Utils.findRequiredViewAsType(source, R.id.guaranteeInfoLayout, "field 'guaranteeInfo'", LinearLayout.class);
        // The field is a Button bound from btnClose, even though its name refers to a layout.
        fragment.hideInfoLayout = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'hideInfoLayout'", Button.class);
        fragment.addIban = Utils.findRequiredViewAsType(source, R.id.btnAddIBAN, "field 'addIban'", Button.class);
        fragment.textGuarantee = Utils.findRequiredViewAsType(source, R.id.textGuaranteeStep2, "field 'textGuarantee'", TextView.class);
        fragment.labelIban = Utils.findRequiredViewAsType(source, R.id.labelIBAN, "field 'labelIban'", TextView.class);
        fragment.iban = Utils.findRequiredViewAsType(source, R.id.etIbanNo, "field 'iban'", EditText.class);
        fragment.ibanPrefix = Utils.findRequiredViewAsType(source, R.id.ibanPrefix, "field 'ibanPrefix'", TextView.class);
        fragment.selectIban = Utils.findRequiredViewAsType(source, R.id.selectIBAN, "field 'selectIban'", Button.class);
        fragment.ibanWarning = Utils.findRequiredViewAsType(source, R.id.txtIbanWarning, "field 'ibanWarning'", TextView.class);
        fragment.progress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progress'", ConstraintLayout.class);
        fragment.dischargeDoc = Utils.findRequiredViewAsType(source, R.id.llDischargeDoc, "field 'dischargeDoc'", LinearLayout.class);
        fragment.email = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'email'", EditText.class);
        fragment.emailWarning = Utils.findRequiredViewAsType(source, R.id.txtEmailWarning, "field 'emailWarning'", TextView.class);
        fragment.buttonContinue = Utils.findRequiredViewAsType(source, R.id.buttonContinue, "field 'buttonContinue'", Button.class);
        fragment.dischargeDocInfo = Utils.findRequiredViewAsType(source, R.id.dischargeDocInfo, "field 'dischargeDocInfo'", TextView.class);
        fragment.cancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'cancel'", Button.class);
        // The group and its two radio buttons are bound as separate fields, so code can read the
        // group's checked id or each button directly.
        fragment.radioGroupPayment = Utils.findRequiredViewAsType(source, R.id.radioGroupPayment, "field 'radioGroupPayment'", RadioGroup.class);
        fragment.radioButtonIban = Utils.findRequiredViewAsType(source, R.id.radioButtonIban, "field 'radioButtonIban'", RadioButton.class);
        fragment.radioButtonPtt = Utils.findRequiredViewAsType(source, R.id.radioButtonPtt, "field 'radioButtonPtt'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken so the fields can still be cleared after this.fragment is set to
        // null.
        DischargeApplicationRequestFragment fragment = this.fragment;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        // Nulling every view field drops the fragment's references to a view hierarchy that is
        // being torn down, so those views can be garbage-collected while the fragment instance
        // lives on.
        fragment.scrollView = null;
        fragment.nameSurname = null;
        fragment.state = null;
        fragment.installationNumber = null;
        fragment.accountNumber = null;
        fragment.gsm = null;
        fragment.address = null;
        fragment.power = null;
        fragment.guarantee = null;
        fragment.date = null;
        fragment.cvGuaranteeCost = null;
        fragment.infoGuaranteeCost = null;
        fragment.infoIcon = null;
        fragment.paddle = null;
        fragment.guaranteeInfo = null;
        fragment.hideInfoLayout = null;
        fragment.addIban = null;
        fragment.textGuarantee = null;
        fragment.labelIban = null;
        fragment.iban = null;
        fragment.ibanPrefix = null;
        fragment.selectIban = null;
        fragment.ibanWarning = null;
        fragment.progress = null;
        fragment.dischargeDoc = null;
        fragment.email = null;
        fragment.emailWarning = null;
        fragment.buttonContinue = null;
        fragment.dischargeDocInfo = null;
        fragment.cancel = null;
        fragment.radioGroupPayment = null;
        fragment.radioButtonIban = null;
        fragment.radioButtonPtt = null;

        // Base fields are released only after this subclass's fields.
        super.unbind();
    }
}
