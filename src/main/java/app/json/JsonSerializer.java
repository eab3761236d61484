/*
 * Writes Java values as JSON text by hand. serialize dispatches on the runtime type, giving null,
 * strings, booleans, numbers, maps, collections, object arrays and the primitive array types each
 * their own rendering. Any other object is written by reflection as a JSON object built from its
 * fields up the superclass chain, recursing into serialize for every value. closeArray finishes
 * each array buffer.
 */
package app.json;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;

public final class JsonSerializer {
    /**
     * When true, only fields with the https Field annotation are written, under the annotation
     * value or their own name. When false, every field is written under its field name. The
     * constructor turns it on.
     */
    boolean useAlias;

    public JsonSerializer() {
        this.useAlias = true;
    }

    public final String serialize(Object obj) throws JSONException {
        if (obj == null) {
            // A null input gives the bare literal null, without quotes.
            return "null";
        } else if (obj instanceof String) {
            String raw = (String) obj;
            // Strings are quoted, and backspace, tab, newline, form feed, carriage return, double
            // quote, slash and backslash are escaped. For example, a/b becomes "a\/b" with the
            // quotes included.
            StringBuilder sb = new StringBuilder(raw.length() + 20);
            sb.append('"');
            for (int i = 0; i < raw.length(); i++) {
                char ch = raw.charAt(i);
                String rep;
                switch (ch) {
                    case '\b':
                        rep = "\\b";
                        break;
                    case '\t':
                        rep = "\\t";
                        break;
                    case '\n':
                        rep = "\\n";
                        break;
                    case '\f':
                        rep = "\\f";
                        break;
                    case '\r':
                        rep = "\\r";
                        break;
                    case '\"':
                        rep = "\\\"";
                        break;
                    case '/':
                        rep = "\\/";
                        break;
                    case '\\':
                        rep = "\\\\";
                        break;
                    default:
                        sb.append(ch);
                        // continue skips the shared append of rep, because the character has
                        // already been written as it is.
                        continue;
                }
                sb.append(rep);
            }
            sb.append('"');
            return sb.toString();
        } else if (obj instanceof Boolean) {
            return ((Boolean) obj).toString();
        } else if (obj instanceof Number) {
            return ((Number) obj).toString();
        } else if (obj instanceof Map) {
            Map map = (Map) obj;
            if (map.isEmpty()) {
                return "{}";
            } else {
                // The capacity is an estimate of 16 characters per entry; the builder grows as
                // needed.
                StringBuilder sb = new StringBuilder(map.size() << 4);
                sb.append('{');
                Iterator iter = map.entrySet().iterator();
                // Every entry is followed by a comma, and the last comma is overwritten with the
                // closing brace. A map of a to 1 and b to true gives {"a":1,"b":true}.
                for (; iter.hasNext(); sb.append(',')) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    Object value = entry.getValue();
                    sb.append('"');
                    // Keys are written through their toString() between plain quotes, not through
                    // serialize.
                    sb.append(entry.getKey());
                    sb.append('"');
                    sb.append(':');
                    sb.append(this.serialize(value));
                }
                sb.setCharAt(sb.length() - 1, '}');
                return sb.toString();
            }
        } else if (obj instanceof Collection) {
            // Collections are copied to an Object[] in iteration order, so they share the array
            // path below.
            return this.serialize(((Collection) obj).toArray(new Object[0]));
        } else {
            StringBuilder sb;
            // Each element is serialized recursively, so nested arrays, maps and beans are
            // handled, and null elements become null.
            if (obj instanceof Object[]) {
                Object[] array = (Object[]) obj;
                sb = new StringBuilder(array.length << 4);
                sb.append('[');
                int len = array.length;
                for (int i = 0; i < len; i++) {
                    Object e = array[i];
                    sb.append(this.serialize(e));
                    sb.append(',');
                }
                return closeArray(sb);
            } else {
                // Primitive arrays are not Object[] instances, so each element type needs its own
                // branch. A type not covered here, such as char[], has no declared fields and ends
                // up as its toString() in quotes.
                if (obj instanceof int[]) {
                    int[] ints = (int[]) obj;
                    sb = new StringBuilder(ints.length << 4);
                    sb.append('[');
                    for (int i : ints) {
                        sb.append(i);
                        sb.append(',');
                    }
                    return closeArray(sb);
                } else if (obj instanceof boolean[]) {
                    boolean[] booleans = (boolean[]) obj;
                    sb = new StringBuilder(booleans.length << 4);
                    sb.append('[');
                    for (boolean b : booleans) {
                        sb.append(b);
                        sb.append(',');
                    }
                    return closeArray(sb);
                } else if (obj instanceof long[]) {
                    long[] longs = (long[]) obj;
                    sb = new StringBuilder(longs.length << 4);
                    sb.append('[');
                    for (long aLong : longs) {
                        sb.append(aLong);
                        sb.append(',');
                    }
                    return closeArray(sb);
                } else if (obj instanceof float[]) {
                    float[] floats = (float[]) obj;
                    sb = new StringBuilder(floats.length << 4);
                    sb.append('[');
                    for (float aFloat : floats) {
                        sb.append(aFloat);
                        sb.append(',');
                    }
                    return closeArray(sb);
                } else if (obj instanceof double[]) {
                    double[] doubles = (double[]) obj;
                    sb = new StringBuilder(doubles.length << 4);
                    sb.append('[');
                    for (double aDouble : doubles) {
                        sb.append(aDouble);
                        sb.append(',');
                    }
                    return closeArray(sb);
                } else if (obj instanceof short[]) {
                    short[] shorts = (short[]) obj;
                    sb = new StringBuilder(shorts.length << 4);
                    sb.append('[');
                    for (short aShort : shorts) {
                        sb.append(aShort);
                        sb.append(',');
                    }
                    return closeArray(sb);
                } else if (obj instanceof byte[]) {
                    byte[] bytes = (byte[]) obj;
                    sb = new StringBuilder(bytes.length << 4);
                    sb.append('[');
                    for (byte aByte : bytes) {
                        sb.append(Byte.toString(aByte));
                        sb.append(',');
                    }
                    return closeArray(sb);
                } else {
                    Class clazz = obj.getClass();
                    // builder starting with '{'
                    StringBuilder sb2 = android.support.v4.media.c_2.builderOf('{');
                    do {
                        Field[] fields = clazz.getDeclaredFields();
                        for (Field field : fields) {
                            // A field whose type is exactly the class being scanned is skipped, so
                            // a node pointing at its own class is not followed into serialize.
                            if (field.getType() != clazz) {
                                String name;
                                // with aliases on, only annotated fields are written
                                if (this.useAlias) {
                                    if (field.isAnnotationPresent(com.huawei.agconnect.https.annotation.Field.class)) {
                                        name = field.getAnnotation(com.huawei.agconnect.https.annotation.Field.class).value();
                                        if (TextUtils.isEmpty(name)) {
                                            name = field.getName();
                                        }
                                    } else {
                                        // An empty name marks the field as skipped by the check
                                        // below.
                                        name = "";
                                    }
                                } else {
                                    name = field.getName();
                                }
                                if (!TextUtils.isEmpty(name)) {
                                    if (!field.isAccessible()) {
                                        AccessController.doPrivileged(new SerializeFieldAccess(field));
                                    }
                                    StringBuilder sb3 = new StringBuilder();
                                    // The key goes through serialize, so it is quoted and escaped
                                    // like any string value.
                                    sb3.append(this.serialize(name));
                                    sb3.append(':');

                                    try {
                                        sb3.append(this.serialize(field.get(obj)));
                                    } catch (IllegalAccessException e) {
                                        // A field that still cannot be read is written as null, so
                                        // the rest of the object is still written.
                                        sb3.append("null");
                                    }

                                    // Each pair ends with a comma, which the closing brace later
                                    // overwrites.
                                    sb2.append(sb3.append(','));
                                }
                            }
                        }
                        clazz = clazz.getSuperclass();
                    } while (clazz != Object.class);
                    String ret;
                    // Length 1 means only '{' was written because no field qualified. In that case
                    // toString() is written as a JSON string.
                    if (sb2.length() == 1) {
                        ret = this.serialize(obj.toString());
                    } else {
                        sb2.setCharAt(sb2.length() - 1, '}');
                        ret = sb2.toString();
                    }
                    return ret;
                }
            }
        }
    }

    /**
     * Closes an array buffer that starts with '[' and, when at least one element was written, ends
     * with a comma. "[1,2," becomes "[1,2]", and a bare "[" becomes "[]".
     */
    private static String closeArray(StringBuilder sb) {
        if (sb.length() == 1) {
            sb.append(']');
        } else {
            sb.setCharAt(sb.length() - 1, ']');
        }
        return sb.toString();
    }
}
