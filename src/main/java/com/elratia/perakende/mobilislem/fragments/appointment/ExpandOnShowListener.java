/*
 * Opens a BottomSheetDialog fully expanded when it is shown, by finding the Material library's
 * design_bottom_sheet container and setting its behavior state to STATE_EXPANDED.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.elratia.perakende.mobilislem.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

final class ExpandOnShowListener implements DialogInterface.OnShowListener {

    @Override
    public void onShow(DialogInterface dialog) {
        // Cast fails with ClassCastException if the listener is set on any dialog that is not a
        // BottomSheetDialog.
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
