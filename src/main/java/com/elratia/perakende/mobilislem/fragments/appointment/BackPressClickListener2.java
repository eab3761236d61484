/*
 * Closes the branch map detail screen by passing a click on to the host activity's back handling;
 * the fragment must still be attached when the click arrives.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

final class BackPressClickListener2 implements View.OnClickListener {
    final BranchMapDetailFragment parentFragment;

    BackPressClickListener2(BranchMapDetailFragment fragment) {
        super();
        this.parentFragment = fragment;
    }

    public final void onClick(View v) {
        this.parentFragment.getActivity().onBackPressed();
    }
}
