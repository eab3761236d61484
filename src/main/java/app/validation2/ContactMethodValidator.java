/*
 * Accepts one of three fixed contact choices, ignoring case, and returns the input itself on a
 * match. Any other value yields a localized error string.
 */
package app.validation2;

import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;

public final class ContactMethodValidator extends BaseValidator {

    public ContactMethodValidator(FragmentActivity context) {
        super(context);
    }

    @Override
    public String validate(String input) {
        // A null input throws NullPointerException here, since equalsIgnoreCase is called on it.
        if (input.equalsIgnoreCase("E-Posta") || input.equalsIgnoreCase("Telefon") || input.equalsIgnoreCase("\u0130stemiyorum")) {
            return input;
        }

        return context.getString(R.string.denial_error_donus);
    }
}
