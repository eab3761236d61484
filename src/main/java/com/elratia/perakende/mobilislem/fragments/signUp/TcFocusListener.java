/*
 * Validates the identity number when its field loses focus, which updates only the warning and the
 * selection; the returned error flag is discarded, so tcValid keeps its value.
 */
package com.elratia.perakende.mobilislem.fragments.signUp;

import android.view.View;

final class TcFocusListener implements View.OnFocusChangeListener {

    final SignUpFragment fragment;

    TcFocusListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            SignUpFragment.validateTc(fragment, SignUpFragment.getTcField(fragment).getText().toString());
        }
    }

}
