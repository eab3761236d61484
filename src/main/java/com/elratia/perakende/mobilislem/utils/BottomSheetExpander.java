/*
 * Makes a bottom sheet dialog open fully expanded: when the dialog is shown, it finds the sheet's
 * container by the Material library's design_bottom_sheet id and sets that container's behavior to
 * expanded.
 */
package com.elratia.perakende.mobilislem.utils;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.elratia.perakende.mobilislem.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

final class BottomSheetExpander implements DialogInterface.OnShowListener {
    public final void onShow(DialogInterface dialog) {
        ((BottomSheetBehavior<FrameLayout>) BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet))).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
