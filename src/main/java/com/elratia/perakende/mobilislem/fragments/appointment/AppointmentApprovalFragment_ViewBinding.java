/*
 * Connects the approval screen's views to an AppointmentApprovalFragment. The constructor runs on
 * the UI thread with the fragment's root view. It first lets the base binding attach its own
 * views, then looks up each id in the layout and stores the typed view in the matching field of
 * the fragment. unbind reverses this: it detaches the fragment, resets the fragment's view fields
 * to null, and finally lets the base binding clear its part. The target field is the only state;
 * it is non-null from construction until the first unbind, so unbind can succeed only once per
 * binding.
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

public class AppointmentApprovalFragment_ViewBinding extends BaseFragment_ViewBinding
{
    /**
     * Fragment whose fields this binding fills. It is set in the constructor and cleared by the
     * first unbind, and that null value is how a repeated unbind is detected.
     */
    private AppointmentApprovalFragment target;

    /**
     * Must run on the main thread with the fragment's inflated root view; every lookup below
     * searches inside that view.
     */
    @UiThread
    public AppointmentApprovalFragment_ViewBinding(AppointmentApprovalFragment target, View view)
    {
        // The base binding attaches the views declared by BaseFragment first, so its fields are
        // filled before this class fills its own.
        super(target, view);
        this.target = target;

        // findRequiredViewAsType finds the id under view and casts it to the given class. If the
        // id is absent it throws with the quoted field description, so a layout missing any of
        // these ids fails here at bind time rather than at first use. The id and the field name
        // differ on this line, so renaming either means editing it here.
        target.textViewTcnoTitlse = Utils.findRequiredViewAsType(view, R.id.textViewAnnouncementTitlse36, "field 'textViewTcnoTitlse'", MyTextView.class);

        target.tvNameSurname = Utils.findRequiredViewAsType(view, R.id.tvNameSurname, "field 'tvNameSurname'", MyTextView.class);
        target.tvReason = Utils.findRequiredViewAsType(view, R.id.tv_reason, "field 'tvReason'", MyTextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(view, R.id.tvLocation, "field 'tvLocation'", MyTextView.class);
        target.tvDateHour = Utils.findRequiredViewAsType(view, R.id.tvDateHour, "field 'tvDateHour'", MyTextView.class);

        target.tvSummaryReason = Utils.findRequiredViewAsType(view, R.id.tvSummaryReason, "field 'tvSummaryReason'", MyTextView.class);
        target.tvSummaryProcessCount = Utils.findRequiredViewAsType(view, R.id.tvSummaryProcessCount, "field 'tvSummaryProcessCount'", MyTextView.class);
        target.tvSummaryCity = Utils.findRequiredViewAsType(view, R.id.tvSummaryCity, "field 'tvSummaryCity'", MyTextView.class);
        target.tvSummaryDistrict = Utils.findRequiredViewAsType(view, R.id.tvSummaryDistrict, "field 'tvSummaryDistrict'", MyTextView.class);
        target.tvSummaryMhm = Utils.findRequiredViewAsType(view, R.id.tvSummaryMhm, "field 'tvSummaryMhm'", MyTextView.class);
        target.tvSummaryDate = Utils.findRequiredViewAsType(view, R.id.tvSummaryDate, "field 'tvSummaryDate'", MyTextView.class);
        target.tvSummaryHour = Utils.findRequiredViewAsType(view, R.id.tvSummaryHour, "field 'tvSummaryHour'", MyTextView.class);
        target.tvSummaryNameSurname = Utils.findRequiredViewAsType(view, R.id.tvSummaryNameSurname, "field 'tvSummaryNameSurname'", MyTextView.class);
        target.tvSummaryTckn = Utils.findRequiredViewAsType(view, R.id.tvSummaryTckn, "field 'tvSummaryTckn'", MyTextView.class);
        target.tvSummaryEposta = Utils.findRequiredViewAsType(view, R.id.tvSummaryEposta, "field 'tvSummaryEposta'", MyTextView.class);
        target.tvSummaryPhone = Utils.findRequiredViewAsType(view, R.id.tvSummaryPhone, "field 'tvSummaryPhone'", MyTextView.class);

        target.clTesisat = Utils.findRequiredViewAsType(view, R.id.clTesisat, "field 'clTesisat'", MyTextView.class);
        target.tvTesisat = Utils.findRequiredViewAsType(view, R.id.tvTesisat, "field 'tvTesisat'", MyTextView.class);
        target.clSayac = Utils.findRequiredViewAsType(view, R.id.clSayac, "field 'clSayac'", MyTextView.class);
        target.tvSayac = Utils.findRequiredViewAsType(view, R.id.tvSayac, "field 'tvSayac'", MyTextView.class);

        target.clTarifeInfo = Utils.findRequiredViewAsType(view, R.id.clTarifeInfo, "field 'clTarifeInfo'", MyTextView.class);
        Utils.findRequiredViewAsType(view, R.id.tvTarifeInfo, "field 'tvTarifeInfo'", MyTextView.class);
        target.clAltTarifeInfo = Utils.findRequiredViewAsType(view, R.id.clAltTarifeInfo, "field 'clAltTarifeInfo'", MyTextView.class);
        Utils.findRequiredViewAsType(view, R.id.tvAltTarifeInfo, "field 'tvAltTarifeInfo'", MyTextView.class);
        target.clTimeInfo = Utils.findRequiredViewAsType(view, R.id.clTimeInfo, "field 'clTimeInfo'", MyTextView.class);
        Utils.findRequiredViewAsType(view, R.id.tvTimeInfo, "field 'tvTimeInfo'", MyTextView.class);
        target.clOzelName = Utils.findRequiredViewAsType(view, R.id.clOzelName, "field 'clOzelName'", MyTextView.class);
        target.tvOzelName = Utils.findRequiredViewAsType(view, R.id.tvOzelName, "field 'tvOzelName'", MyTextView.class);
        target.clOzelKN = Utils.findRequiredViewAsType(view, R.id.clOzelKN, "field 'clOzelKN'", MyTextView.class);
        target.tvOzelKN = Utils.findRequiredViewAsType(view, R.id.tvOzelKN, "field 'tvOzelKN'", MyTextView.class);
        target.clTuzelName = Utils.findRequiredViewAsType(view, R.id.clTuzelName, "field 'clTuzelName'", MyTextView.class);
        target.tvTuzelName = Utils.findRequiredViewAsType(view, R.id.tvTuzelName, "field 'tvTuzelName'", MyTextView.class);
        target.clTuzelKN = Utils.findRequiredViewAsType(view, R.id.clTuzelKN, "field 'clTuzelKN'", MyTextView.class);
        target.tvTuzelKN = Utils.findRequiredViewAsType(view, R.id.tvTuzelKN, "field 'tvTuzelKN'", MyTextView.class);
        target.clDaskNo = Utils.findRequiredViewAsType(view, R.id.clDaskNo, "field 'clDaskNo'", MyTextView.class);
        Utils.findRequiredViewAsType(view, R.id.tvDaskNo, "field 'tvDaskNo'", MyTextView.class);
        target.clGuveceTercih = Utils.findRequiredViewAsType(view, R.id.clGuveceTercih, "field 'clGuveceTercih'", MyTextView.class);
        Utils.findRequiredViewAsType(view, R.id.tvGuvenceTercih, "field 'tvGuvenceTercih'", MyTextView.class);

        // Container views, cast to ConstraintLayout; a view of another type under one of these ids
        // makes the bind fail here.
        target.jetField = Utils.findRequiredViewAsType(view, R.id.jetField, "field 'jetField'", ConstraintLayout.class);
        target.cl1 = Utils.findRequiredViewAsType(view, R.id.cl_1, "field 'cl1'", ConstraintLayout.class);
        target.cl2 = Utils.findRequiredViewAsType(view, R.id.cl_2, "field 'cl2'", ConstraintLayout.class);
        target.cl3 = Utils.findRequiredViewAsType(view, R.id.cl_3, "field 'cl3'", ConstraintLayout.class);
        target.clGolgelik = Utils.findRequiredViewAsType(view, R.id.cl_golgelik, "field 'clGolgelik'", ConstraintLayout.class);

        // Only references are stored; no click or other listeners are attached by this binding.
        target.btnApproval = Utils.findRequiredViewAsType(view, R.id.btnApproval, "field 'btnApproval'", Button.class);
        target.downArrowButton = Utils.findRequiredViewAsType(view, R.id.imgDownArrow, "field 'downArrowButton'", ImageView.class);
        target.progressLayout = Utils.findRequiredViewAsType(view, R.id.layoutProgress, "field 'progressLayout'", ConstraintLayout.class);
    }

    /**
     * Drops the view references so the fragment no longer holds the old view hierarchy. It may run
     * once per binding.
     */
    @Override
    public void unbind()
    {
        AppointmentApprovalFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeat call is rejected even if a later step here fails.
        this.target = null;

        // Each field stored on the fragment by the constructor is reset in the same grouping.
        // After this, fragment code that reads these views gets null.
        target.textViewTcnoTitlse = null;

        target.tvNameSurname = null;
        target.tvReason = null;
        target.tvLocation = null;
        target.tvDateHour = null;

        target.tvSummaryReason = null;
        target.tvSummaryProcessCount = null;
        target.tvSummaryCity = null;
        target.tvSummaryDistrict = null;
        target.tvSummaryMhm = null;
        target.tvSummaryDate = null;
        target.tvSummaryHour = null;
        target.tvSummaryNameSurname = null;
        target.tvSummaryTckn = null;
        target.tvSummaryEposta = null;
        target.tvSummaryPhone = null;

        target.clTesisat = null;
        target.tvTesisat = null;
        target.clSayac = null;
        target.tvSayac = null;

        target.clTarifeInfo = null;
        target.clAltTarifeInfo = null;
        target.clTimeInfo = null;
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
        target.cl1 = null;
        target.cl2 = null;
        target.cl3 = null;
        target.clGolgelik = null;
        target.btnApproval = null;

        target.downArrowButton = null;
        target.progressLayout = null;

        // Base fields are cleared last, the reverse of the constructor, which bound them first.
        super.unbind();
    }
}
