/*
 * Connects the deposit calculation screen's views to AppointmentCalculateDepositFragment. The
 * constructor lets the base binding attach its views, then looks up each id in source and stores
 * the typed view in the fragment's matching field. unbind reverses this once, nulling those fields
 * before the base binding clears its own.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class AppointmentCalculateDepositFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind; a null value marks a binding that is already
     * cleared.
     */
    private AppointmentCalculateDepositFragment target;

    @UiThread
    public AppointmentCalculateDepositFragment_ViewBinding(AppointmentCalculateDepositFragment target, View source) {
        super(target, source);
        this.target = target;

        // A missing id, or a view of another type, makes the lookup throw an error that names the
        // quoted field, so layout changes surface at bind time.
        target.etContractNumber = Utils.findRequiredViewAsType(source, R.id.etContractNumber, "field 'etContractNumber'", EditText.class);
        target.actRecipeType = Utils.findRequiredViewAsType(source, R.id.actRecipeType, "field 'actRecipeType'", AutoCompleteTextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", MyTextView.class);
        target.tvFixtureValidation = Utils.findRequiredViewAsType(source, R.id.tvFixtureValidation, "field 'tvFixtureValidation'", MyTextView.class);
        target.btnOkey = Utils.findRequiredViewAsType(source, R.id.btnOkey, "field 'btnOkey'", Button.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'closeButton'", ImageView.class);
        target.imgRecipeTypeArrow = Utils.findRequiredViewAsType(source, R.id.imgRecipeTypeArrow, "field 'imgRecipeTypeArrow'", ImageView.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progressLayout'", ConstraintLayout.class);
        target.clResult = Utils.findRequiredViewAsType(source, R.id.clResult, "field 'clResult'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AppointmentCalculateDepositFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old views; fragment code must
        // not use these views after unbind.
        target.etContractNumber = null;
        target.actRecipeType = null;
        target.tvResult = null;
        target.tvFixtureValidation = null;
        target.btnOkey = null;
        target.closeButton = null;
        target.imgRecipeTypeArrow = null;
        target.progressLayout = null;
        target.clResult = null;

        super.unbind();
    }
}
