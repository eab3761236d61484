/*
 * Privileged action that calls setAccessible(true) on one reflected field, so JsonDeserializer can
 * write private fields.
 */
package app.json;

import java.lang.reflect.Field;
import java.security.PrivilegedAction;

final class DeserializeFieldAccess implements PrivilegedAction {
    final Field field;

    DeserializeFieldAccess(Field field) {
        this.field = field;
    }

    @Override
    public final Object run() {
        this.field.setAccessible(true);
        return null;
    }
}
