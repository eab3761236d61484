/*
 * Resolves the almost_black colour through ContextCompat, which reads the colour for the given
 * context's current configuration and theme.
 */
package androidx.core.view.accessibility;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.elratia.perakende.mobilislem.R;

/**
 * The app's own shared helper: text colour of the unselected button of a two-button toggle,
 * called from several screens.
 */
public final class a_2 {

    private a_2() {
    }

    public static int unselectedToggleTextColor(Context context) {
        return ContextCompat.getColor(context, R.color.almost_black);
    }
}
