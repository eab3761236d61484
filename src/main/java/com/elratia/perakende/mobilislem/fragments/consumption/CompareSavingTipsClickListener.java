/*
 * Click handler for ConsumptionCompareWithOther that opens SavingInitialFragment through the main
 * activity, passing true as the last navigateTo argument, and then has the comparison fragment
 * dismiss its tooltip through a static helper.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.view.View;

import com.elratia.perakende.mobilislem.fragments.savingtips.SavingInitialFragment;

final class CompareSavingTipsClickListener implements android.view.View.OnClickListener {

    private final ConsumptionCompareWithOther compareFragment;

    CompareSavingTipsClickListener(final ConsumptionCompareWithOther fragment) {
        compareFragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        compareFragment.getMainActivity().navigateTo(new SavingInitialFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        ConsumptionCompareWithOther.dismissTooltipFor(compareFragment);
    }
}
