/*
 * Reformats an EditText on each edit: spaces are stripped, the digits are cut to the pattern's
 * total length and regrouped, and the field is rewritten only when the text changes. The listener
 * then learns whether the input is complete.
 */
package com.elratia.perakende.mobilislem.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups what is typed into an IBAN field by the given group sizes, e.g. {2, 4, 4, 4, 4, 4, 2}
 * shows "12 3456 7890 1234 5678 9012 34", drops what goes beyond them, and tells the listener
 * whether every group is filled.
 */
public class IbanMaskWatcher implements TextWatcher {
    private final int[] pattern;
    private final EditText field;
    private final MarkerInterface listener;
    /**
     * The pattern's total, for example 24 for {2, 4, 4, 4, 4, 4, 2}. It is the most characters
     * kept and the count that means complete.
     */
    private int length;

    public IbanMaskWatcher(int[] pattern, EditText field, MarkerInterface listener) {
        this.pattern = pattern;
        this.field = field;
        this.listener = listener;
        for (int size : pattern) {
            length += size;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any whitespace, including the watcher's own spaces, is removed first, so the grouping is
        // rebuilt from the raw characters on every edit.
        String plain = s.toString().replaceAll("\\s", "");
        if (plain.length() > length) {
            plain = plain.substring(0, length);
        }
        StringBuilder masked = new StringBuilder();
        int pos = 0;
        // Trace for pattern {2, 4, ...} and plain "123456": the first group gives "12", then a
        // space and "3456"; pos reaches 6 and the loop stops. Empty input gives an empty result.
        for (int size : pattern) {
            if (pos >= plain.length()) {
                break;
            }
            if (pos > 0) {
                masked.append(' ');
            }
            masked.append(plain, pos, Math.min(pos + size, plain.length()));
            pos += size;
        }
        // Comparing with the current text keeps setText from running when nothing changed. Without
        // this check the rewrite below would fire this method again on every pass.
        if (!masked.toString().equals(s.toString())) {
            // The watcher is detached during setText so its own rewrite does not call
            // afterTextChanged again, and it is then reattached.
            field.removeTextChangedListener(this);
            field.setText(masked);
            // The cursor goes to the end, since setText would otherwise reset it.
            field.setSelection(masked.length());
            field.addTextChangedListener(this);
        }
        // The listener is told on every edit: checkIbanMatch only at exactly the full length, and
        // resetIban otherwise, including for empty input.
        if (plain.length() == length) {
            listener.checkIbanMatch();
        } else {
            listener.resetIban();
        }
    }
}
