/*
 * Click listener that passes every click, whatever the view, to
 * ConsumptionCompareWithOther.dismissTooltipFor for the screen it was built with.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.view.View;

final class CompareWithOtherActionListener implements View.OnClickListener {

    private final ConsumptionCompareWithOther other;

    CompareWithOtherActionListener(ConsumptionCompareWithOther other) {
        this.other = other;
    }

    @Override
    public void onClick(View view) {
        ConsumptionCompareWithOther.dismissTooltipFor(other);
    }
}
