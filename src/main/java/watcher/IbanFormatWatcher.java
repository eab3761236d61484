/*
 * Rewrites the field's text after each edit. It strips all whitespace, cuts the text to 26
 * characters and puts a space after every four characters. A flag stops the watcher from reacting
 * to its own replace.
 */
package watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows what is typed into an IBAN field in groups of four, e.g. "TR12 3456 7890 ...", and keeps
 * at most the 26 characters of a Turkish IBAN.
 */
public class IbanFormatWatcher implements TextWatcher {
    private static final int IBAN_LENGTH = 26;

    private final EditText field;
    /**
     * True only while afterTextChanged replaces the text, because s.replace fires this watcher
     * again.
     */
    private boolean formatting;

    public IbanFormatWatcher(EditText field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String plain = s.toString().replaceAll("\\s", "");
        if (plain.length() > IBAN_LENGTH) {
            plain = plain.substring(0, IBAN_LENGTH);
        }
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < plain.length(); i++) {
            // A space goes before index 4, 8, 12 and so on. With 26 characters that makes seven
            // groups, the last one of two characters.
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(plain.charAt(i));
        }
        // Text that is already grouped is left untouched, so the cursor is moved to the end only
        // when something changed.
        if (!grouped.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), grouped);
            formatting = false;
            field.setSelection(s.length());
        }
    }
}
