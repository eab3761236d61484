/*
 * ButterKnife binding for TrueFalseEditRenderer. It looks up the question text, error label, radio
 * group and expandable layout by id and assigns them, and unbind nulls them. subQuestionHeader is
 * not bound here because render inflates it separately.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;

public class TrueFalseEditRenderer_ViewBinding implements Unbinder {
    private TrueFalseEditRenderer target;

    /**
     * Runs on the UI thread, right after the renderer's item layout is inflated.
     */
    @UiThread
    public TrueFalseEditRenderer_ViewBinding(TrueFalseEditRenderer target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so the inflated
        // layout must contain all four views.
        target.mQuestion = Utils.findRequiredViewAsType(source, R.id.soru, "field 'mQuestion'", AppCompatTextView.class);
        target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_true_false, "field 'mErrorText'", AppCompatTextView.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.var_yok_group, "field 'mRadioGroup'", RadioGroup.class);
        target.mExpandableLinearLayout = Utils.findRequiredViewAsType(source, R.id.expandable_linear_layout, "field 'mExpandableLinearLayout'", ExpandableLinearLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        TrueFalseEditRenderer target = this.target;
        // Unbinding twice throws rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first, then the four view fields, so the renderer keeps no
            // view references.
            this.target = null;
            target.mQuestion = null;
            target.mErrorText = null;
            target.mRadioGroup = null;
            target.mExpandableLinearLayout = null;
        }
    }
}
