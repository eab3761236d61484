/*
 * Switches AppointmentSuccessFragment between its two panels by tab: tab 0 shows clInformation and
 * hides clDocument, and any other tab does the reverse. It also makes the selected tab's title
 * bold and resets the unselected one to the default typeface.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

final class SuccessTabSelectedListener implements TabLayout.OnTabSelectedListener {

    final AppointmentSuccessFragment fragment;

    SuccessTabSelectedListener(AppointmentSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            fragment.clDocument.setVisibility(View.GONE);
            fragment.clInformation.setVisibility(View.VISIBLE);
        } else {
            fragment.clDocument.setVisibility(View.VISIBLE);
            fragment.clInformation.setVisibility(View.GONE);
        }

        // Each tab needs a TextView as its custom view; this cast and the one in onTabUnselected
        // depend on that.
        TextView tabSelect = (TextView) tab.getCustomView();
        tabSelect.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView tabUnSelect = (TextView) tab.getCustomView();
        tabUnSelect.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
