/*
 * Validator that rejects empty maps but accepts null. Its message is built by a helper from the
 * rule annotation and the given text.
 */
package app.validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;
import java.util.Map;

import app.validationrules.ValidationRule;
import app.validationutil.ValidationHelper;
import app.validators.Validator;

public final class MapValidator implements Validator {
    public String value;

    @Override
    public final boolean isValid(Object obj) {
        Map map = (Map) obj;
        // Null passes, so only emptiness is checked. A non-Map argument throws ClassCastException.
        return map == null || map.size() > 0;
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
