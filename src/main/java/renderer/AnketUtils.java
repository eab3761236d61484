package renderer;

import java.util.Collection;

/**
 * Helpers for the survey (anket) screens.
 */
public final class AnketUtils {

    private AnketUtils() {
    }

    /**
     * True for a null or empty list.
     */
    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }
}
