/*
 * Privileged action that calls setAccessible(true) on one reflected field, so JsonSerializer can
 * read private values.
 */
package app.json;

import java.lang.reflect.Field;
import java.security.PrivilegedAction;

final class SerializeFieldAccess implements PrivilegedAction {
    final Field field;

    SerializeFieldAccess(Field field) {
        this.field = field;
    }

    @Override
    public final Object run() {
        this.field.setAccessible(true);
        return null;
    }
}
