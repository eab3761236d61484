/*
 * Passes each tab selection to DlsSelectionFragment.showTab with the tab's zero-based position.
 * Unselect and reselect do nothing, so tapping the tab that is already selected leads to no
 * showTab call.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import com.google.android.material.tabs.TabLayout;

final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    final DlsSelectionFragment dlsSelectionFragment;

    TabSelectionListener(DlsSelectionFragment fragment) {
        dlsSelectionFragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
       int firstTab = DlsSelectionFragment.HOME_TAB_POSITION;
       DlsSelectionFragment.showTab(dlsSelectionFragment, tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
