/*
 * Checks the bill amount field. Empty input and malformed input get two different localized
 * messages, and valid input gets "success".
 */
package com.elratia.perakende.mobilislem.constants.validators;

import android.content.Context;
import android.text.TextUtils;

import com.elratia.perakende.mobilislem.R;

import java.util.regex.Pattern;

import app.validation2.BaseValidator;

/**
 * Checks a bill amount: whole liras with up to two decimals after a comma or a point, such as
 * "250" or "250,75". Returns "success" or the message to show.
 */
public final class BillAmountValidator extends BaseValidator {

    /**
     * One or more digits, then optionally one separator and one or two digits: "250", "250.7" and
     * "250,75" pass; "250,", ",75", "1.234" and "1,234.50" fail. No sign, spaces or thousands
     * separator are allowed.
     */
    private static final Pattern AMOUNT_PATTERN = Pattern.compile("^\\d+([.,]\\d{1,2})?$");

    private final Context messageContext;

    public BillAmountValidator(Context context) {
        super(context);
        this.messageContext = context;
    }

    @Override
    public String validate(String input) {
        // Checked first, so an empty or null field gets its own message instead of the format
        // message.
        if (TextUtils.isEmpty(input)) {
            return messageContext.getString(R.string.denial_error_fatura_tutar_bos);
        }
        if (!AMOUNT_PATTERN.matcher(input).matches()) {
            return messageContext.getString(R.string.denial_error_fatura_tutar_yalnis);
        }
        // Callers compare against this exact string to tell success from a message.
        return "success";
    }
}
