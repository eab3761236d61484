/*
 * Checks a required text field and returns "success" or a localized message. In mode 0 the field
 * is a full name that needs more than one space-separated part. Any other mode only requires the
 * text to be non-empty.
 */
package app.validation2;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;

public final class PersonNameValidator extends BaseValidator {
    public final int mode;

    public PersonNameValidator(FragmentActivity context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public String validate(String input) {
        switch (mode)
        {
            case 0:
                if (TextUtils.isEmpty(input)) {
                    return context.getString(R.string.denial_error_ad_soyad_bos);
                }

                return checkFullName(input);
            default:
                if (TextUtils.isEmpty(input)) {
                    return context.getString(R.string.denial_error_message_bos);
                }

                return checkFullName(input);
        }
    }

    public String checkFullName(String input) {
        switch (mode)
        {
            case 0:
                // Example: "x" splits into one part and fails, while "x y" gives two and passes. "
                // x" also gives two, because split keeps leading empty strings and drops only
                // trailing ones.
                String[] nameSplit = input.split(" ");
                if (nameSplit.length == 1) {
                    return context.getString(R.string.denial_error_ad_soyad_yalnis);
                }

                break;
        }

        return "success";
    }
}
