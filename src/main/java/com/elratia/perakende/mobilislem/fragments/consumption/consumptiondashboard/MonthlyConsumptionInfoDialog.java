/*
 * A dialog that shows the fragment_monthly_consumption_info_dialog layout and closes when its OK
 * button is tapped.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.LayoutDialog;

public class MonthlyConsumptionInfoDialog extends LayoutDialog {

    public MonthlyConsumptionInfoDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_monthly_consumption_info_dialog;
    }

    /**
     * Bound to R.id.btnOk through the OnClick annotation; it ignores the view argument and only
     * dismisses the dialog.
     */
    @OnClick(R.id.btnOk)
    public void clickSelection(View view)
    {
        dismiss();
    }


}
