/*
 * Moves the other-menu ViewPager back one page with a smooth scroll, after calling the fragment's
 * hideKeyboard with the clicked view.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

final class OtherMenuPrevPageClickListener implements View.OnClickListener {
    final Fragment_other_menu fragment;

    final ViewPager pager;

    OtherMenuPrevPageClickListener(Fragment_other_menu fragment, ViewPager pager) {
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public final void onClick(View view) {
        fragment.hideKeyboard(view);
        // On the first page the index becomes -1, which ViewPager clamps to 0, so nothing moves.
        pager.setCurrentItem(pager.getCurrentItem() - 1, true);
    }
}
