/*
 * Toggles a tapped group of the customer care center list with animation, using the fragment's
 * list view reached through CustomerCareCenterFragment.getListView.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickHandler implements ExpandableListView.OnGroupClickListener {
    final CustomerCareCenterFragment owner;

    GroupClickHandler(CustomerCareCenterFragment fragment) {
        owner = fragment;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView listView, View view, int index, long l) {

        boolean isAlreadyExpanded = CustomerCareCenterFragment.getListView(owner).isGroupExpanded(index);

        if (isAlreadyExpanded)
            CustomerCareCenterFragment.getListView(owner).collapseGroupWithAnimation(index);
        else
            CustomerCareCenterFragment.getListView(owner).expandGroupWithAnimation(index);

        // Returning true marks the click as handled, so ExpandableListView does not also run its
        // own expand or collapse.
        return true;
    }
}
