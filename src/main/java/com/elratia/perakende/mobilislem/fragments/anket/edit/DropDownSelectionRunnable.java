/*
 * Runnable that, when run, moves the dropdown renderer's spinner to the renderer's stored selected
 * position.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

final class DropDownSelectionRunnable implements Runnable {

    final DropDownSingleSelectEditRenderer renderer;

    DropDownSelectionRunnable(DropDownSingleSelectEditRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        // Passing false sets the position without animation.
        renderer.mSpinner.setSelection(DropDownSingleSelectEditRenderer.getSelectedPosition(renderer), false);
    }
}
