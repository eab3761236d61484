/*
 * MyTextView for one value in a comparison row, with helpers that toggle a warning icon on the
 * right and a selected, underlined look; the screen decides when each applies.
 */
package com.elratia.perakende.mobilislem.customviews;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * The user's own value in a comparison row. A value above the compared one gets a warning icon
 * after the text, and the value whose explanation is open is shown selected.
 */
public class ComparisonTextView extends MyTextView {

    public ComparisonTextView(Context context) {
        super(context);
    }

    public ComparisonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComparisonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setValue(String value) {
        setText(value);
    }

    public CharSequence getValueText() {
        return getText();
    }

    public void showWarning() {
        // Puts the platform's alert icon in the right-hand drawable slot. hideWarning passes
        // zeros, which removes every compound drawable, including any set in the layout.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_dialog_alert, 0);
    }

    public void hideWarning() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    public void markSelected() {
        setSelected(true);
        // Only the underline bit is set or cleared, so other paint flags such as strike-through
        // stay as they were.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void clearSelected() {
        setSelected(false);
        setPaintFlags(getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
    }
}
