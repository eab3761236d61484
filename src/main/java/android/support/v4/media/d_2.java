/*
 * Two stateless string helpers: one joins two strings, and the other starts a builder with the
 * given text.
 */
package android.support.v4.media;

/**
 * The app's own shared string helpers.
 */
public final class d_2 {

    private d_2() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
