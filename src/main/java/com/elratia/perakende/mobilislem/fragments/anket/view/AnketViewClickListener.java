/*
 * Forwards any click on the view it is attached to into AnketViewFragment.loadAnket for the
 * fragment given at construction, whichever view was clicked.
 */
package com.elratia.perakende.mobilislem.fragments.anket.view;

import android.view.View;

final class AnketViewClickListener implements View.OnClickListener {
    final AnketViewFragment fragment;

    AnketViewClickListener(AnketViewFragment anketViewFragment) {
        this.fragment = anketViewFragment;
    }

    @Override
    public final void onClick(View view) {
        AnketViewFragment.loadAnket(this.fragment);
    }
}
