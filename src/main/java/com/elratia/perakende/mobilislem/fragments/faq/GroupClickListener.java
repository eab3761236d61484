/*
 * Toggles an FAQ group open or closed with animation when its header is tapped, reaching the list
 * view through FaqDetailFragment.getListView.
 */
package com.elratia.perakende.mobilislem.fragments.faq;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final FaqDetailFragment fragment;

    GroupClickListener(FaqDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (FaqDetailFragment.getListView(this.fragment).isGroupExpanded(groupPosition)) {
            FaqDetailFragment.getListView(this.fragment).collapseGroupWithAnimation(groupPosition);
        } else {
            FaqDetailFragment.getListView(this.fragment).expandGroupWithAnimation(groupPosition);
        }
        // Returning true marks the click as handled, so ExpandableListView does not also run its
        // own expand or collapse on top of the animated one.
        return true;
    }
}
