/*
 * Builds Java objects from JSON text by reflection. fromJson creates the target class through its
 * no-arg constructor. For each declared field up the superclass chain, it looks up a matching key
 * and hands that key's raw text, together with the field's generic type, to parseValue. parseValue
 * recurses through collections, maps and arrays and converts scalars, using defaults when numbers
 * fail to parse. For nested bean types it calls back into fromJson.
 */
package app.json;

import com.huawei.agconnect.https.annotation.Result;
import android.text.TextUtils;

import com.google.common.reflect.TypeToken;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonDeserializer {
    /**
     * Converts one JSON fragment to a value of the given type. Empty input gives null, and so does
     * the literal "null" for collection, map, array and bean types; fromJson then leaves the field
     * untouched.
     */
    private static Object parseValue(String json, Type type) throws IllegalAccessException, JSONException, InstantiationException {
        Object bean;
        if (!TextUtils.isEmpty(json)) {
            Object listObj;
            Class clz = TypeToken.of(type).getRawType();
            if ("null".equals(json) && (Collection.class.isAssignableFrom(clz) || Map.class.isAssignableFrom(clz) || clz.isArray())) {
                bean = null;
            } else if (Collection.class.isAssignableFrom(clz)) {
                listObj = createInstance(clz);

                // The element type is the first type argument, so List<Integer> parses each
                // element as an Integer. For example, "[1,2]" yields an ArrayList holding 1 and 2,
                // with each element passed back in as text through optString.
                type = ((ParameterizedType) type).getActualTypeArguments()[0];
                JSONArray jsonArray = new JSONArray(json);
                int length = jsonArray.length();

                for (int i = 0; i < length; i++) {
                    ((Collection) listObj).add(parseValue(jsonArray.optString(i), type));
                }
                bean = listObj;
            } else if (Map.class.isAssignableFrom(clz)) {
                listObj = createInstance(clz);
                // Keys stay strings; only the second type argument, the value type, drives the
                // recursive parsing.
                Type valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
                JSONObject jsonObject = new JSONObject(json);
                Iterator iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    Object value = parseValue(jsonObject.optString(key), valueType);
                    ((Map) listObj).put(key, value);
                }
                bean = listObj;
            } else if (clz.isArray()) {
                Class componentType = clz.getComponentType();
                JSONArray jsonArray = new JSONArray(json);
                int length = jsonArray.length();
                // The array is allocated at the JSON length and filled by index with Array.set,
                // which also unwraps boxed values into primitive component types.
                listObj = Array.newInstance(componentType, length);
                for (int i = 0; i < length; i++) {
                    Array.set(listObj, i, parseValue(jsonArray.optString(i), componentType));
                }
                bean = listObj;
            } else {
                Class valueClass = TypeToken.of(clz).getRawType();
                if ((valueClass == Integer.TYPE) || (valueClass == Integer.class)) {
                    try {
                        bean = Integer.parseInt(json);
                    } catch (NumberFormatException nfe) {
                        // An integer that fails to parse falls back to 0, so "abc" gives 0 while
                        // "12" gives 12. The double, float and long branches below do the same
                        // with their own zero.
                        bean = 0;
                    }
                } else if ((valueClass == Double.TYPE) || (valueClass == Double.class)) {
                    try {
                        return Double.parseDouble(json);
                    } catch (NumberFormatException nfe) {
                        return 0.0;
                    }
                } else if ((valueClass == Float.TYPE) || (valueClass == Float.class)) {
                    try {
                        return Float.parseFloat(json);
                    } catch (NumberFormatException nfe) {
                        return 0.0f;
                    }
                } else if ((valueClass == Boolean.TYPE) || (valueClass == Boolean.class)) {
                    // parseBoolean yields true only for "true" in any letter case, so "1" or "yes"
                    // give false.
                    return Boolean.parseBoolean(json);
                } else if ((valueClass == Long.TYPE) || (valueClass == Long.class)) {
                    try {
                        Long l = Long.parseLong(json);
                        return l.longValue();
                    } catch (NumberFormatException nfe) {
                        return Long.valueOf(0L);
                    }
                } else if (valueClass == String.class) {
                    // The literal text "null" maps to an empty string, and so does input for which
                    // TextUtils.isEmpty(json) is true.
                    String value = "null";
                    if (!value.equals(json)) {
                        if (!TextUtils.isEmpty(json)) {
                            return String.valueOf(json);
                        }
                    }
                    return "";
                } else if (!"null".equals(json)) {
                    // Any other class is treated as a nested JSON object and filled field by
                    // field.
                    bean = fromJson(valueClass, json);
                } else {
                    bean = null;
                }
            }
        } else {
            bean = null;
        }
        return bean;
    }

    /**
     * Maps the interfaces List, Set and Map to ArrayList, HashSet and HashMap, and rejects any
     * other interface. Concrete classes need an accessible no-arg constructor for newInstance.
     */
    private static Object createInstance(Class<?> clz) throws IllegalAccessException, InstantiationException, JSONException {
        if (clz.isInterface()) {
            if (clz.equals(List.class)) {
                clz = ArrayList.class;
            } else if (clz.equals(Set.class)) {
                clz = HashSet.class;
            } else if (clz.equals(Map.class)) {
                clz = HashMap.class;
            } else {
                throw new JSONException("the type of " + clz + "cannot be interface");
            }
        }
        return clz.newInstance();
    }

    /**
     * Public entry point. A field whose key is absent, or whose parsed value is null, keeps the
     * value set by the constructor.
     */
    public static Object fromJson(Class type, String json) throws JSONException, IllegalAccessException, InstantiationException {
        Object object = type.newInstance();
        JSONObject jsonObject = new JSONObject(json);
        Class clazz = type;
        do {
            Field[] fields = clazz.getDeclaredFields();
            if (fields.length > 0) {
                String name;
                for (Field field : fields) {
                    name = field.getName();
                    // fall back to the @Result key when the field name is not present
                    if (!jsonObject.has(name) && field.isAnnotationPresent(Result.class)) {
                        name = field.getAnnotation(Result.class).value();
                    }
                    // For example, a field userId that is missing from the JSON but annotated with
                    // Result value user_id is read from the user_id key.
                    if (jsonObject.has(name)) {
                        if (!field.isAccessible()) {
                            AccessController.doPrivileged(new DeserializeFieldAccess(field));
                        }
                        // optString hands over the raw text of the value, so nested objects and
                        // arrays reach parseValue as JSON strings and are parsed again there.
                        Object value = parseValue(jsonObject.optString(name), field.getGenericType());
                        if (value != null) {
                            field.set(object, value);
                        }
                    }
                }
            }
            clazz = clazz.getSuperclass();
        } while (clazz != Object.class);
        return object;
    }
}
