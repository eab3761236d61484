/*
 * Ignores every focus change; setting it as a view's listener replaces any focus listener set
 * before.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import androidx.annotation.RequiresApi;

final class EmptyFocusChangeListener implements View.OnFocusChangeListener {
    EmptyFocusChangeListener() {
        super();
    }

    @RequiresApi(api = 21)
    public final void onFocusChange(View v, boolean hasFocus) {
    }
}
