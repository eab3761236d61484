/*
 * Stateless helpers that read a text field, look up the selected location's key, or build strings.
 */
package android.support.v4.media;

import android.widget.Spinner;
import android.widget.TextView;

import app.adapters.LocationAdapter;

/**
 * The app's own shared helpers for reading form fields and building strings.
 */
public final class c_2 {

    private c_2() {
    }

    /**
     * Number of characters the field holds.
     */
    public static int length(TextView field) {
        // Counts the characters straight from the field's text without building a String.
        return field.getText().length();
    }

    /**
     * The field's text as a String.
     */
    public static String text(TextView field) {
        return field.getText().toString();
    }

    /**
     * Code (key) of the location selected in a spinner that the given adapter fills.
     */
    public static String selectedLocationKey(Spinner spinner, LocationAdapter adapter) {
        // The spinner's selected position is used as an index into the adapter's locations, so the
        // spinner must show that adapter's list in the same order.
        return adapter.getLocation(spinner.getSelectedItemPosition()).getKey();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder builderOf(char c) {
        StringBuilder sb = new StringBuilder();
        sb.append(c);
        return sb;
    }
}
