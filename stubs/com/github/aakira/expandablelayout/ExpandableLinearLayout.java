// Stand-in for aakira's ExpandableLinearLayout (not served): shows or hides its children; starts collapsed, no animation.
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout {
    private boolean expanded;

    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ael_expanded attribute is ignored here; the library reads it and can start expanded.
        setVisibility(GONE);
    }

    /** Applies the current state after children were added. */
    public void initLayout() {
        setVisibility(expanded ? VISIBLE : GONE);
    }

    public void expand() {
        expanded = true;
        setVisibility(VISIBLE);
    }

    public void collapse() {
        expanded = false;
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }
}
