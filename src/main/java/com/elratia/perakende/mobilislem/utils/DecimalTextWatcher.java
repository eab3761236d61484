/*
 * Reformats a number field as the user types, grouping its digits with '.' and keeping the cursor
 * at the end. onTextChanged records whether the current text holds the locale's decimal separator.
 * afterTextChanged then strips the separators, parses what is left as a whole number, formats it
 * with the format that flag selects, and rewrites the field.
 */
package com.elratia.perakende.mobilislem.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.ParseException;

public final class DecimalTextWatcher implements TextWatcher {

    private final EditText editText;

    /**
     * Both formats take their symbols from the default locale; this one also appends the decimal
     * separator after the number.
     */
    private final DecimalFormat wholeFormat = new DecimalFormat("#,###");

    {
        wholeFormat.setDecimalSeparatorAlwaysShown(true);
    }

    private final DecimalFormat groupFormat = new DecimalFormat("#,###");

    private boolean decimalEntered;

    public DecimalTextWatcher(EditText editText) {
        this.editText = editText;
        decimalEntered = false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The watcher is detached because each setText below would otherwise call afterTextChanged
        // again. It is reattached after the try, so a failed parse still leaves it active.
        editText.removeTextChangedListener(this);
        if (s != null && !s.toString().isEmpty()) {
            try {
                int inilen, endlen;
                inilen = editText.getText().length();
                String v = s.toString().replace(String.valueOf(wholeFormat.getDecimalFormatSymbols().getGroupingSeparator()), "")
                        .replace(String.valueOf(wholeFormat.getDecimalFormatSymbols().getDecimalSeparator()), "");
                Number n = wholeFormat.parse(v);

                if (decimalEntered) {
                    editText.setText(wholeFormat.format(n));
                } else {
                    editText.setText(groupFormat.format(n));
                }
                editText.setText(editText.getText().toString().replace(String.valueOf(wholeFormat.getDecimalFormatSymbols().getDecimalSeparator()), ""));
                // Shows '.' as the grouping mark in any locale. For example, with ',' as the
                // grouping separator, '1234' is formatted to '1,234' and shown as '1.234'.
                editText.setText(editText.getText().toString().replace(String.valueOf(wholeFormat.getDecimalFormatSymbols().getGroupingSeparator()), "."));

                endlen = editText.getText().length();

                //place cursor at the end
                editText.setSelection(editText.getText().length());
            } catch (NumberFormatException | ParseException nfe) {
                // Text left empty after stripping, such as text made only of separators, fails to
                // parse and ends here; the field text is left as it was.
                nfe.printStackTrace();
            }
        }

        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        char[] sep = {wholeFormat.getDecimalFormatSymbols().getDecimalSeparator()};
        int index = s.toString().indexOf(String.valueOf(sep));
        if (index > -1) {
            for (int j = index + 1; j < s.length(); j++) {
                char charAtj = s.charAt(j);

            }
            decimalEntered = true;
        } else {
            decimalEntered = false;
        }
    }
}
