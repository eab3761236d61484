/*
 * Checks that a contract number is non-empty and made of exactly 10 or 12 digits. It returns
 * "success" or a localized error, and spinnerMode only changes which string a bad format produces.
 */
package app.validation2;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContractNumberValidator extends BaseValidator {

    /**
     * Example: a 10-digit or 12-digit string matches, while 11 digits fits neither alternative and
     * fails.
     */
    private final Pattern contractPattern = Pattern.compile("^(\\d{10}|\\d{12})$");
    private final boolean spinnerMode;

    public ContractNumberValidator(FragmentActivity context, boolean spinnerMode) {
        super(context);
        this.spinnerMode = spinnerMode;
    }

    @Override
    public String validate(String input) {
        if (TextUtils.isEmpty(input)) {
            return context.getString(R.string.denial_error_sozlesme_hesap_no_bos);
        }

        final Matcher contractMatcher = contractPattern.matcher(input);
        // In spinner mode a format failure returns here, so the next check is reached with a
        // failing matcher only when spinnerMode is false.
        if (spinnerMode && !contractMatcher.matches()) {
            return context.getString(R.string.denial_error_sozlesme_hesap_no_spinner);
        }

        if (!contractMatcher.matches()) {
            return context.getString(R.string.denial_error_sozlesme_hesap_no_yalnis);
        }

        return "success";
    }
}
