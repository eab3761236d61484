/*
 * Resolves the platform white colour through ContextCompat for the given context; it pairs with
 * the almost_black of the unselected text.
 */
package androidx.core.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The app's own shared helper: text colour of the selected button of a two-button toggle (on its
 * filled background), called from several screens.
 */
public final class b_2 {

    private b_2() {
    }

    public static int selectedToggleTextColor(Context context) {
        return ContextCompat.getColor(context, android.R.color.white);
    }
}
