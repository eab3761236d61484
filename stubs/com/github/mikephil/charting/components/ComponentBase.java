// Stand-in for MPAndroidChart (not served): what every chart part has: on/off, text colour, size and face.
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f * Resources.getSystem().getDisplayMetrics().density;
    protected Typeface mTypeface;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /** Size in dp, kept between 6 and 24 as in the library. */
    public void setTextSize(float size) {
        mTextSize = Math.max(6f, Math.min(24f, size)) * Resources.getSystem().getDisplayMetrics().density;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }
}
