/*
 * Validator that accepts null or a short array of at least one element and rejects only an empty
 * one. initialize stores the annotation-derived string that getValue returns.
 */
package app.kfs.validators;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import constraints.ValidationRule;
import validation.Validator;
import validationsupport.ValidationHelper;

import java.lang.annotation.Annotation;

public final class ShortArrayValidator implements Validator {

    public String value;

    @Override
    public boolean isValid(Object object) {
        // An argument that is not a short[] throws ClassCastException at this cast.
        short[] shortArrayObject = (short[]) object;
        return shortArrayObject == null || shortArrayObject.length > 0;
    }

    @Override
    public void initialize(String name, Annotation annotation) throws KfsValidationException {
        value = ValidationHelper.resolveValue(
                (ValidationRule) annotation, name);
    }

    @Override
    public String getValue() {
        return value;
    }
}
