/*
 * Replaces the typeface with one of the Hind asset fonts in every constructor, choosing by whether
 * the typeface set from the attributes is bold.
 */
package com.elratia.perakende.mobilislem.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in the app's Hind font: bold text (android:textStyle="bold") gets Hind-Semibold,
 * everything else Hind-Regular. A later setTypeface call replaces the font.
 */
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
        applyFont();
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    /**
     * All three constructors end here, so the font is set however the view is created, from code
     * or from a layout.
     */
    private void applyFont() {
        // Read after super() has applied android:textStyle, so a bold style is already in the
        // typeface; a null typeface gets the regular font.
        Typeface current = getTypeface();
        boolean bold = current != null && current.isBold();
        setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                bold ? "fonts/Hind-Semibold.ttf" : "fonts/Hind-Regular.ttf"));
    }
}
