/*
 * Binds the reactive fragment's two bars, two value labels and two info buttons from its inflated
 * layout, and undoes this in unbind. The constructor fills the fragment's fields and attaches
 * debounced listeners that call the fragment's click handlers, keeping the button views so unbind
 * can detach those listeners. A binding can be unbound once; a second call throws.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class MonthlyConsumptionReactiveFragment_ViewBinding implements Unbinder {
    private MonthlyConsumptionReactiveFragment target;

    private View viewInductiveInfo;
    private View viewCapacitiveInfo;

    @UiThread
    public MonthlyConsumptionReactiveFragment_ViewBinding(final MonthlyConsumptionReactiveFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name if the id is missing from the
        // layout or has another view type.
        target.rlCapacitiveProgress = Utils.findRequiredViewAsType(source, R.id.capacitive_progress, "field 'rlCapacitiveProgress'", RelativeLayout.class);
        target.rlInductiveProgress = Utils.findRequiredViewAsType(source, R.id.inductive_progress, "field 'rlInductiveProgress'", RelativeLayout.class);
        target.tvInductiveProgressValue = Utils.findRequiredViewAsType(source, R.id.inductive_progress_value, "field 'tvInductiveProgressValue'", TextView.class);
        target.tvCapacitiveValue = Utils.findRequiredViewAsType(source, R.id.capacitive_progress_value, "field 'tvCapacitiveValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.inductive_consumption_info_button, "method 'onClickInductiveConsumption'");
        viewInductiveInfo = view;
        // The listener holds the fragment, so the button keeps the fragment reachable until unbind
        // clears it.
        view.setOnClickListener(new InductiveInfoClickListener(target));
        view = Utils.findRequiredView(source, R.id.capacitive_consumption_info_button, "method 'onClickCapacitiveConsumption'");
        viewCapacitiveInfo = view;
        view.setOnClickListener(new CapacitiveInfoClickListener(target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthlyConsumptionReactiveFragment target = this.target;
        // Clearing target first marks the binding as used, so a repeated unbind fails here instead
        // of touching nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target= null;

        target.rlCapacitiveProgress = null;
        target.rlInductiveProgress = null;
        target.tvInductiveProgressValue = null;
        target.tvCapacitiveValue = null;

        // Detaching the listeners drops the buttons' references to the fragment after its view
        // fields are nulled.
        viewInductiveInfo.setOnClickListener(null);
        viewInductiveInfo = null;
        viewCapacitiveInfo.setOnClickListener(null);
        viewCapacitiveInfo = null;

    }
}
