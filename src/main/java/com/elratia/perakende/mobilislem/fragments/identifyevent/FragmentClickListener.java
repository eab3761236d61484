package com.elratia.perakende.mobilislem.fragments.identifyevent;

import android.view.View;

import com.elratia.perakende.mobilislem.activities.MainActivity;

/**
 * Click handler for the time-range row: opens the day and time picker. Casting the host throws
 * ClassCastException unless it is a MainActivity.
 */
final class FragmentClickListener implements View.OnClickListener {
    final IdentifyEventFragment fragment;

    FragmentClickListener(IdentifyEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = (MainActivity) fragment.getActivity();
        activity.navigateTo(new IdentifyEventTimeFragment(), "IdentifyEventTimeFragment", true);
    }
}
