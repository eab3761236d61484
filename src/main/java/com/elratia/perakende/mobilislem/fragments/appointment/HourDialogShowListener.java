/*
 * When the bottom sheet dialog is shown, finds its design_bottom_sheet container and sets its
 * behavior state to 3, which is BottomSheetBehavior.STATE_EXPANDED, so the whole list opens
 * without a drag.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.elratia.perakende.mobilislem.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

final class HourDialogShowListener implements DialogInterface.OnShowListener {
    HourDialogShowListener() {
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The container is looked up at show time, when the dialog's views exist.
        FrameLayout view = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behaviour = BottomSheetBehavior.from(view);
        behaviour.setState(3);
    }
}
