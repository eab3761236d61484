/*
 * Maps numeric error codes to symbolic names in a read-only table filled once at class load, and
 * gives a fallback text for codes that are not in the table.
 */
package app.errors;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ErrorCodeMessages {
    private static final Map<Integer, String> messages;

    static {
        HashMap hashMap = new HashMap();
        android.support.v4.media.a_2.putMessages(0, hashMap, "SUCCESS", 10000, "INTERNAL_ERROR", 10100, "ARGUMENTS_EMPTY", 10806,
                "NOT_YET_SUPPORTED");
        hashMap.put(10808, "AGC_CHECK_FAIL");
        messages = Collections.unmodifiableMap(hashMap);
    }

    public static String getMessage(int i) {
        String str = messages.get(Integer.valueOf(i));
        // Unknown codes never yield null; the prefix and the code go to a helper instead.
        return str == null ? android.support.v4.media.a_2.concat("unknown error code:", i) : str;
    }
}
