/*
 * ButterKnife view binding for BillForMobileApprovementsFragment. The constructor looks up the
 * seven bound views by id and assigns them to the fragment's fields. unbind nulls those fields and
 * then the base class bindings.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class BillForMobileApprovementsFragment_ViewBinding extends BaseFragment_ViewBinding {

    private BillForMobileApprovementsFragment target;

    @UiThread
    public BillForMobileApprovementsFragment_ViewBinding(BillForMobileApprovementsFragment approvementsFragment, View view) {
        super(approvementsFragment, view);
        this.target = approvementsFragment;
        // findRequiredViewAsType throws if the view is missing or has another type. The quoted
        // field name appears in that error message.
        approvementsFragment.tanitim_video_checkbox = Utils.findRequiredViewAsType(view, R.id.tanitim_video_checkbox, "field 'tanitim_video_checkbox'", CheckBox.class);
        approvementsFragment.tanitim_video_izledim = Utils.findRequiredViewAsType(view, R.id.tanitim_video_izledim, "field 'tanitim_video_izledim'", TextView.class);
        approvementsFragment.kvkk_checkbox = Utils.findRequiredViewAsType(view, R.id.kvkk_checkbox, "field 'kvkk_checkbox'", CheckBox.class);
        approvementsFragment.kvkk_text = Utils.findRequiredViewAsType(view, R.id.kvkk_text, "field 'kvkk_text'", TextView.class);
        approvementsFragment.isg_checkbox = Utils.findRequiredViewAsType(view, R.id.isg_checkbox, "field 'isg_checkbox'", CheckBox.class);
        approvementsFragment.isg_text = Utils.findRequiredViewAsType(view, R.id.isg_text, "field 'isg_text'", TextView.class);
        approvementsFragment.btnContinue = Utils.findRequiredViewAsType(view, R.id.btnContinue, "field 'btnContinue'", Button.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields. A second unbind therefore finds null and throws
        // IllegalStateException.
        BillForMobileApprovementsFragment approvementsFragment = this.target;
        if (approvementsFragment != null) {
            this.target = null;
            approvementsFragment.tanitim_video_checkbox = null;
            approvementsFragment.tanitim_video_izledim = null;
            approvementsFragment.kvkk_checkbox = null;
            approvementsFragment.kvkk_text = null;
            approvementsFragment.isg_checkbox = null;
            approvementsFragment.isg_text = null;
            approvementsFragment.btnContinue = null;
            // The base class bindings are released only after this class's own fields.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
