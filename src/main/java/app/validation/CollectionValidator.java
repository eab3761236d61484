/*
 * Validator that rejects empty collections but accepts null. Its message is built by a helper from
 * the rule annotation and the given text.
 */
package app.validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;
import java.util.Collection;

import app.validationrules.ValidationRule;
import app.validationutil.ValidationHelper;
import app.validators.Validator;

public final class CollectionValidator implements Validator {
    public String value;

    @Override
    public final boolean isValid(Object obj) {
        Collection collection = (Collection) obj;
        // Null passes, so only emptiness is checked. A non-Collection argument throws
        // ClassCastException.
        return collection == null || collection.size() > 0;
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
