/*
 * Text span that applies a given Typeface; setting it both when drawing and when measuring keeps
 * laid-out widths consistent with the rendered glyphs.
 */
package com.elratia.perakende.mobilislem.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceSpan2 extends MetricAffectingSpan {
    private final Typeface typeface;

    public TypefaceSpan2(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        tp.setTypeface(typeface);
    }

    @Override
    public final void updateMeasureState(TextPaint p) {
        p.setTypeface(typeface);
    }
}
