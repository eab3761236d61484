/*
 * Stateless helpers that load a drawable through ContextCompat on each call: a grey button
 * background and a warning border for a field.
 */
package androidx.databinding.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.elratia.perakende.mobilislem.R;

/**
 * The app's own shared helpers for the inactive and warning look of buttons and input fields,
 * called from several screens (the counterparts of androidx.fragment.app.e_2).
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * Background of a disabled action button.
     */
    public static Drawable disabledButtonBackground(Context context) {
        // Pairs with e_2.enabledButtonBackground; setting that drawable again returns the button
        // to its active look.
        return ContextCompat.getDrawable(context, R.drawable.button_grey);
    }

    /**
     * Background of an input field whose value is rejected.
     */
    public static Drawable warningFieldBackground(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.edittext_border_warning);
    }
}
