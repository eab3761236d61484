/*
 * Focus-change listener whose callback does nothing; the callback is marked as needing API level
 * 21 (Lollipop) or later.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

class BlankFocusListenerApi21 implements View.OnFocusChangeListener {
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
