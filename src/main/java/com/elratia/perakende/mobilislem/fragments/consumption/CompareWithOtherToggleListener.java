/*
 * Click listener that branches on the held screen's view mode: mode 0 calls requestAreaProfile,
 * any other mode calls requestNeighborhoodFor.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.view.View;

final class CompareWithOtherToggleListener implements View.OnClickListener {
    private final ConsumptionCompareWithOther other;

    CompareWithOtherToggleListener(ConsumptionCompareWithOther other) {
        this.other = other;
    }

    @Override
    public void onClick(View view) {
        // The mode is read on each click, not captured at construction.
        if (ConsumptionCompareWithOther.getViewMode(other) == 0) {
            ConsumptionCompareWithOther.requestAreaProfile(other);
        } else {
            ConsumptionCompareWithOther.requestNeighborhoodFor(other);
        }
    }
}
