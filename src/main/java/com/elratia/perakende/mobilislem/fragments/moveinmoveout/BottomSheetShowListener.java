/*
 * Forces a bottom sheet dialog's sheet container into the expanded state when the dialog appears,
 * so it opens at full height rather than the library's default collapsed height.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.elratia.perakende.mobilislem.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialog) {
        // The cast throws ClassCastException if this listener is attached to any other dialog
        // type.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        FrameLayout parentLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(parentLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
