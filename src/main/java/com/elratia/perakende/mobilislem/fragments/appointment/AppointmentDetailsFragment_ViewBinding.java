/*
 * Connects AppointmentDetailsFragment's view fields to views found under a root view, and clears
 * them again. The constructor lets the base binding set its fields first, then looks up each id as
 * a required view of the given type. unbind nulls the same fields and then calls the base unbind.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class AppointmentDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Non-null while bound; unbind uses null to detect a second call.
     */
    private AppointmentDetailsFragment target;

    @UiThread
    public AppointmentDetailsFragment_ViewBinding(AppointmentDetailsFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, naming
        // the field in the message.
        target.cl1 = Utils.findRequiredViewAsType(source, R.id.cl_1, "field 'cl1'", ConstraintLayout.class);
        Utils.findRequiredViewAsType(source, R.id.cl_2, "field 'cl2'", ConstraintLayout.class);
        target.cl3 = Utils.findRequiredViewAsType(source, R.id.cl_3, "field 'cl3'", ConstraintLayout.class);
        target.cl4 = Utils.findRequiredViewAsType(source, R.id.cl_4, "field 'cl4'", ConstraintLayout.class);
        target.clGolgelik = Utils.findRequiredViewAsType(source, R.id.cl_golgelik, "field 'clGolgelik'", ConstraintLayout.class);
        target.downArrowButton = Utils.findRequiredViewAsType(source, R.id.imgDownArrow, "field 'downArrowButton'", ImageView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", MyTextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyTextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", MyTextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", MyTextView.class);
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progressLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AppointmentDetailsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a repeated unbind throw instead of running
        // twice.
        this.target = null;

        // These assignments mirror the constructor's, so a field added to the fragment needs a
        // line in both places.
        target.cl1 = null;
        target.cl3 = null;
        target.cl4 = null;
        target.clGolgelik = null;
        target.downArrowButton = null;
        target.tvLocation = null;
        target.tvDate = null;
        target.tvHour = null;
        target.tvReason = null;
        target.btnContinue = null;
        target.progressLayout = null;

        super.unbind();
    }
}
