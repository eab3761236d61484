/*
 * Any touch on the recipe-type field, whether down, move or up, opens its dropdown. Returning
 * false lets the view still handle the event itself.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.MotionEvent;
import android.view.View;

final class DepositRecipeTouchListener implements View.OnTouchListener {
    final AppointmentCalculateDepositFragment depositFragment;

    DepositRecipeTouchListener(AppointmentCalculateDepositFragment fragment) {
        super();
        this.depositFragment = fragment;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        this.depositFragment.actRecipeType.showDropDown();
        return false;
    }
}
