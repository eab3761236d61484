/*
 * When a BottomSheetDialog is shown, finds the Material design_bottom_sheet frame and sets its
 * behavior to expanded, so the sheet opens at full height.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.elratia.perakende.mobilislem.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

final class ExpandOnShowListener implements DialogInterface.OnShowListener {
    ExpandOnShowListener() {
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The cast requires the dialog to be a BottomSheetDialog; any other dialog throws
        // ClassCastException.
        FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet)
                .setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
