/*
 * After the first layout pass, stores the on-screen Y position of the owner's btnAbonelik into
 * reservedCounter2, then unregisters itself so later layouts do not overwrite it.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.ViewTreeObserver;

final class ButtonPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainMenuFragment owner;

    ButtonPositionListener(MainMenuFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        owner.btnAbonelik.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int[] numArray = new int[2];
        owner.btnAbonelik.getLocationOnScreen(numArray);
        owner.reservedCounter2 = numArray[1];
    }
}
