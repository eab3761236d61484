/*
 * All the work happens in afterTextChanged. It strips every non-digit, cuts the result to ten
 * digits and rebuilds the mask, and it writes the mask back only when it differs from the current
 * text. The selfChange flag guards that write-back, because replacing the Editable calls
 * afterTextChanged again on this same watcher. The listener is called on every outside change,
 * even when the text was already formatted.
 */
package phoneformat;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats a mobile number while it is typed as "(5XX) XXX XX XX", keeping at most ten digits, and
 * reports the bare digits and the formatted text to its listener after every change.
 */
public class PhoneNumberFormatWatcher implements TextWatcher {

    private static final int MAX_DIGITS = 10;

    private final EditText editText;
    private final ValueListener listener;
    private boolean selfChange;

    public PhoneNumberFormatWatcher(EditText editText, ValueListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (selfChange) {
            return;
        }
        // \D also removes the old mask's brackets and spaces, so formatting always starts from
        // bare digits; for example, "(532) 12" becomes "53212".
        String digits = editable.toString().replaceAll("\\D", "");
        if (digits.length() > MAX_DIGITS) {
            digits = digits.substring(0, MAX_DIGITS);
        }
        String formatted = format(digits);
        if (!formatted.equals(editable.toString())) {
            selfChange = true;
            editable.replace(0, editable.length(), formatted);
            selfChange = false;
            // Puts the cursor after the last character once the reformatted text is in place.
            editText.setSelection(editable.length());
        }
        // complete is true only at exactly ten digits. When the field is cleared, the listener
        // receives two empty strings.
        listener.onValueChanged(digits, formatted, digits.length() == MAX_DIGITS);
    }

    private static String format(String digits) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // For 5321234567: "(" goes before index 0, ") " before index 3, and a space before
            // indexes 6 and 8, giving (532) 123 45 67. Fewer digits end the mask early: three
            // digits give (532 with no closing bracket, because ") " is added only when a fourth
            // digit follows.
            if (i == 0) {
                out.append('(');
            } else if (i == 3) {
                out.append(") ");
            } else if (i == 6 || i == 8) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    /**
     * Receives the digits without the mask, the text as shown, and whether all ten digits are in.
     */
    public interface ValueListener {
        void onValueChanged(String textWithoutMask, String textWithMask, boolean complete);
    }
}
