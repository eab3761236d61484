/*
 * Validator that rejects zero-length character sequences but accepts null, and builds its message
 * from the rule annotation.
 */
package app.validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;

import app.validationrules.ValidationRule;
import app.validationutil.ValidationHelper;
import app.validators.Validator;

public final class StringValidator implements Validator {
    public String value;

    @Override
    public final boolean isValid(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        // "" fails, while null and " " pass. A non-CharSequence argument throws
        // ClassCastException.
        return charSequence == null || charSequence.length() > 0;
    }

    @Override
    public final void configure(String str, Annotation annotation) throws KfsValidationException {
        // The annotation must be a ValidationRule, or the cast throws.
        this.value = ValidationHelper.buildMessage((ValidationRule) annotation, str);
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
