/*
 * Text watcher that copies each edit of the field into the first answer of the renderer's
 * question. Only afterTextChanged acts.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.text.Editable;
import android.text.TextWatcher;

final class TextFieldWatcher implements TextWatcher {

    final TextFieldRenderer renderer;

    TextFieldWatcher(TextFieldRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Stores the whole current text each time, so the answer mirrors the field after every
        // change.
        TextFieldRenderer.getQuestion(renderer).getAnswers().get(0).setText(s.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
