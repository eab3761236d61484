/*
 * Privileged action that makes one reflected field accessible, so FormBodyConverter can read its
 * value.
 */
package app.json;

import java.lang.reflect.Field;
import java.security.PrivilegedAction;

final class FormFieldAccess implements PrivilegedAction {
    final Field field;

    FormFieldAccess(Field field) {
        this.field = field;
    }

    @Override
    public final Object run() {
        this.field.setAccessible(true);
        return null;
    }
}
