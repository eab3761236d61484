/*
 * Validates one text field per instance and reports the outcome as a string, either "success" or a
 * localized error built from the stored Context. The int constructor sets a mode and a matching
 * compiled Pattern. The String constructor fixes mode 6 and stores a short label instead. validate
 * first rejects empty input with a mode-specific message, then hands non-empty input to
 * checkPattern for that mode's format check.
 */
package app.validation2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.utils.IdentityNumberValidator;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class FieldValidator extends BaseValidator {

    /**
     * Holds a compiled Pattern after the int constructor or a label String after the String
     * constructor. checkPattern casts it to Pattern and the default validate branch casts it to
     * String, so each use depends on how the instance was built.
     */
    private final Serializable pattern;
    public final int mode;

    public FieldValidator(Context context, int mode) {
        super(context);
        this.mode = mode;

        // Mode to format: 1 is exactly one digit, 2 is sixteen digits, 3 and 5 are ten digits, and
        // 4 is ten or eleven digits; every other value, including 0, gets the platform email
        // pattern.
        if (mode == 1) {
            pattern = Pattern.compile("^(\\d)$");
        }
        else if (mode == 2) {
            pattern = Pattern.compile("^(\\d{16})$");
        }
        else if (mode == 3) {
            pattern = Pattern.compile("^(\\d{10})$");
        }
        else if (mode == 4) {
            pattern = Pattern.compile("^(\\d{10}|\\d{11})$");
        }
        else if (mode == 5) {
            pattern = Pattern.compile("^(\\d{10})$");
        }
        else {
            pattern = Patterns.EMAIL_ADDRESS;
        }
    }

    public FieldValidator(FragmentActivity context, String fieldMode) {
        super(context);

        // The field id only selects the label; the mode always stays generic.
        mode = 6;
        // Switching on a null fieldMode throws NullPointerException, and an unrecognised id leaves
        // the label empty.
        switch (fieldMode) {
            case "field_p_vn":
                pattern = "P";
                break;
            case "field_rc_vn":
                pattern = "RC";
                break;
            case "field_ri_vn":
                pattern = "RI";
                break;
            case "field_t0_vn":
                pattern = "T0";
                break;
            case "field_t1_vn":
                pattern = "T1";
                break;
            case "field_t2_vn":
                pattern = "T2";
                break;
            case "field_t3_vn":
                pattern = "T3";
                break;
            default:
                pattern = "";
                break;
        }
    }

    @Override
    public String validate(String input) {
        // TextUtils.isEmpty treats null and zero-length input alike, so both get the empty-field
        // message.
        switch (mode) {
            case 0:
                if (TextUtils.isEmpty(input)) {
                    return context.getString(R.string.denial_error_email_bos);
                }

                return checkPattern(input);
            case 1:
                if (TextUtils.isEmpty(input)) {
                    return context.getString(R.string.denial_error_endeks_no_bos);
                }

                return checkPattern(input);
            case 2:
                if (TextUtils.isEmpty(input)) {
                    return context.getString(R.string.denial_error_fatura_no_bos);
                }

                return checkPattern(input);
            case 3:
                if (TextUtils.isEmpty(input)) {
                    return context.getString(R.string.denial_error_phone_no_bos);
                }

                return checkPattern(input);
            case 4:
                if (TextUtils.isEmpty(input)) {
                    return context.getString(R.string.denial_tc_no_bos);
                }

                return checkPattern(input);
            case 5:
                if (TextUtils.isEmpty(input)) {
                    return context.getString(R.string.denial_error_tesisat_no_bos);
                }

                return checkPattern(input);
            default:
                if (TextUtils.isEmpty(input)) {
                    // The stored label is formatted into the generic warning text.
                    return context.getString(R.string.warning_generic_verify, (String) pattern);
                }

                return checkPattern(input);
        }
    }

    /**
     * Returns the mode's format error or "success". The check uses matches(), so the whole input
     * must fit the pattern, not just a substring.
     */
    public String checkPattern(String targetString) {

        switch (mode) {
            case 0:
                if (!((Pattern)pattern).matcher(targetString).matches()) {
                    return context.getString(R.string.denial_error_email_yalnis);
                }

                break;
            case 2:
                if (!((Pattern)pattern).matcher(targetString).matches()) {
                    return context.getString(R.string.denial_error_fatura_no_yalnis);
                }

                break;
            case 3:
                if (!((Pattern)pattern).matcher(targetString).matches()) {
                    return context.getString(R.string.denial_error_phone_no_yalnis);
                }

                break;
            case 4:
                if (!((Pattern)pattern).matcher(targetString).matches()) {
                    return context.getString(R.string.denial_tc_no_or_vergi_no_yalnis);
                } else if (targetString.length() == 11 && !IdentityNumberValidator.isValid(targetString)) {
                    return context.getString(R.string.denial_tc_no_yalnis);
                }

                break;
            case 5:
                if (!((Pattern)pattern).matcher(targetString).matches()) {
                    return context.getString(R.string.denial_error_tesisat_no_yalnis);
                }

                break;
        }

        // Modes without a case above, such as 6 from the label constructor, reach this line and
        // succeed for any non-empty input.
        return "success";
    }
}
