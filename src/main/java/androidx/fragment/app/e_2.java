/*
 * Stateless helpers that load three drawables through ContextCompat on each call. Together with
 * androidx.databinding.adapters.a_2 they give the two states of buttons and fields.
 */
package androidx.fragment.app;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.elratia.perakende.mobilislem.R;

/**
 * The app's own shared helpers for the active look of buttons and input fields, called from
 * several screens (the counterparts of androidx.databinding.adapters.a_2).
 */
public final class e_2 {

    private e_2() {
    }

    /**
     * Background of an enabled action button.
     */
    public static Drawable enabledButtonBackground(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.main_button);
    }

    /**
     * Background of an input field in its normal (valid) state.
     */
    public static Drawable normalFieldBackground(Context context) {
        // Counterpart of the warning border: setting this drawable again removes the warning look
        // from the field.
        return ContextCompat.getDrawable(context, R.drawable.edittext_border_normal);
    }

    /**
     * Background of a framed input field in its normal (valid) state.
     */
    public static Drawable normalFramedFieldBackground(Context context) {
        // Loads a layer-list drawable rather than the plain border, for fields that use the framed
        // style.
        return ContextCompat.getDrawable(context, R.drawable.layer_list_edittext_background);
    }
}
