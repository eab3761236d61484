/*
 * Turns a request bean into a URL-encoded form body. adapter walks the bean's class and each
 * superclass up to Object. For each field carrying the https Field annotation, it adds one form
 * entry named by the annotation value, or by the field name when that value is empty. formValue
 * reads the field reflectively, granting access first through FormFieldAccess. It renders numbers
 * and booleans as text with fixed fallbacks for null, and sends every other type through
 * JsonSerializer.
 */
package app.json;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.AccessController;

import okhttp3.FormBody;

import org.json.JSONException;

public final class FormBodyConverter<HttpsRequest> implements com.huawei.agconnect.https.Adapter {

    /**
     * Returns the text for one field. A null Integer, Long, Double or Float gives "0", a null
     * Boolean gives "false", and a null String gives the literal "null". Any other type is
     * serialized to JSON, so a List holding 1 and 2 becomes "[1,2]".
     */
    private static String formValue(Object showFile, Field field) throws IllegalAccessException, JSONException {
        if (!field.isAccessible()) {
            AccessController.doPrivileged(new FormFieldAccess(field));
        }

        Class<?> declaringClass = field.getType();
        Object getValue = field.get(showFile);

        if ((declaringClass == Integer.TYPE) || (declaringClass == Integer.class)) {
            return getValue != null ? String.valueOf(getValue) : "0";
        }

        if ((declaringClass == Double.TYPE) || (declaringClass == Double.class) || (declaringClass == Float.TYPE) || (declaringClass == Float.class)) {
            return getValue != null ? String.valueOf(getValue) : "0";
        }

        if ((declaringClass == Boolean.TYPE) || (declaringClass == Boolean.class)) {
            return getValue == null ? "false" : String.valueOf(getValue);
        }

        if ((declaringClass == Long.TYPE) || (declaringClass == Long.class)) {
            return getValue != null ? String.valueOf(getValue) : "0";
        }

        if (declaringClass == String.class) {
            return getValue == null ? "null" : String.valueOf(getValue);
        }

        return (new JsonSerializer()).serialize(field.get(showFile));
    }

    @Override
    public final Object adapter(Object requestBean) throws IOException {
        FormBody.Builder formBuilder = new FormBody.Builder();
        Class<?> beanClass = requestBean.getClass();
        // The do-while scans the bean's own class before stepping up, and scanning stops once the
        // next superclass is Object.
        do {
            Field[] fields = beanClass.getDeclaredFields();
            if (fields.length > 0) {
                for (Field field : fields) {
                    if (field.isAnnotationPresent(com.huawei.agconnect.https.annotation.Field.class)) {
                        String name;
                        try {
                            name = field.getAnnotation(com.huawei.agconnect.https.annotation.Field.class).value();
                            name = (name == null || name.isEmpty()) ? field.getName() : name;
                            // add percent-encodes the name and value before they go into the
                            // form body.
                            formBuilder.add(name, formValue(requestBean, field));
                        } catch (IllegalAccessException e) {
                            // Reflection and serialization failures are wrapped as unchecked
                            // exceptions, because adapter declares only IOException.
                            throw new RuntimeException(e);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
            beanClass = beanClass.getSuperclass();
        } while (beanClass != Object.class);

        return formBuilder.build();
    }
}
