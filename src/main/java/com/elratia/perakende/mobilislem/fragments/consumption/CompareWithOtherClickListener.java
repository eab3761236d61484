/*
 * Click listener that does the same as CompareWithOtherActionListener: any click calls
 * ConsumptionCompareWithOther.dismissTooltipFor on the held screen.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.view.View;

final class CompareWithOtherClickListener implements View.OnClickListener {

    private final ConsumptionCompareWithOther other;

    CompareWithOtherClickListener(ConsumptionCompareWithOther other) {
        this.other = other;
    }

    @Override
    public void onClick(View view) {
        ConsumptionCompareWithOther.dismissTooltipFor(other);
    }
}
