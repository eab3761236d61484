/*
 * Focus-change listener whose callback does nothing on focus gain or loss.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

class BlankFocusListener implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
