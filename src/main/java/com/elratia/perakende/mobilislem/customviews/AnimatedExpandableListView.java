/*
 * ExpandableListView with named expand and collapse helpers, plus an adapter base that simplifies
 * the child-view signature and gives each group one child row by default.
 */
package com.elratia.perakende.mobilislem.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose groups open and close with the list's own animated expand, which
 * scrolls the opened group into view.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passes animate=true to ExpandableListView.expandGroup; returns false when the group was
     * already expanded.
     */
    public boolean expandGroupWithAnimation(int groupPosition) {
        return expandGroup(groupPosition, true);
    }

    /**
     * Returns true only if the group was expanded before the call.
     */
    public boolean collapseGroupWithAnimation(int groupPosition) {
        return collapseGroup(groupPosition);
    }

    /**
     * Adapter for this list. Subclasses build child rows without the last-child flag, and a group
     * has one child row unless getGroupChildrenCount says otherwise.
     */
    public abstract static class BaseExpandableAdapter extends BaseExpandableListAdapter {

        /**
         * Child row builder without isLastChild; a subclass that styles the last row must compare
         * childPosition with getGroupChildrenCount itself.
         */
        public abstract View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent);

        /**
         * Override for groups with a different number of rows; the default gives every group
         * exactly one child.
         */
        public int getGroupChildrenCount(int groupPosition) {
            return 1;
        }

        /**
         * Returns 0 for every group unless a subclass overrides it.
         */
        public int getChildType(int groupPosition) {
            return 0;
        }

        /**
         * final, so subclasses cannot override it and must implement the four-argument form
         * instead; isLastChild is dropped here.
         */
        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            return getChildView(groupPosition, childPosition, convertView, parent);
        }

        /**
         * final, so the child count can be changed only through getGroupChildrenCount.
         */
        @Override
        public final int getChildrenCount(int groupPosition) {
            return getGroupChildrenCount(groupPosition);
        }
    }
}
