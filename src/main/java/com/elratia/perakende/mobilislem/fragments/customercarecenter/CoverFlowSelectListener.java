/*
 * Passes the date string at a newly selected cover-flow position to showTimesForDate, which
 * rebuilds the time list; clearing the selection changes nothing.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.view.View;
import android.widget.AdapterView;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;

final class CoverFlowSelectListener implements AdapterView.OnItemSelectedListener
{
    final DateTimeSelectionFragment myFragment;

    CoverFlowSelectListener(DateTimeSelectionFragment fragment)
    {
        myFragment = fragment;
    }

    public final void onItemSelected(final AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter's items must be Strings, or this cast throws ClassCastException.
        String s = (String)((FancyCoverFlow)adapterView).getAdapter().getItem(position);
        myFragment.showTimesForDate(s);
    }

    public final void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
