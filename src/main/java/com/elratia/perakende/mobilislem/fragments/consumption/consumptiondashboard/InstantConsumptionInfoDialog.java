/*
 * A dialog whose content comes from the layout id returned by getLayoutId. Its OK button, wired
 * through the binding class, closes it.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.LayoutDialog;

public class InstantConsumptionInfoDialog extends LayoutDialog {

    public InstantConsumptionInfoDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Gives the base dialog class the layout to inflate as the content.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_instant_consumption_info_dialog;
    }

    /**
     * Closes the dialog when OK is tapped. The tapped view is not used.
     */
    @OnClick(R.id.btnOk)
    public void clickSelection(View view) {
        dismiss();
    }
}
