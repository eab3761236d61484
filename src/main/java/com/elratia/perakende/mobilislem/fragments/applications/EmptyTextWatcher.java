/*
 * A TextWatcher whose three callbacks are all empty, so attaching it to the name field changes no
 * behavior.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.text.Editable;
import android.text.TextWatcher;

final class EmptyTextWatcher implements TextWatcher {
    @Override
    public final void onTextChanged(CharSequence txt,int start,int before,int count){
    }

    @Override
    public final void beforeTextChanged(CharSequence txt,int start,int count,int after){
    }

    @Override
    public final void afterTextChanged(Editable txt){
    }
}
