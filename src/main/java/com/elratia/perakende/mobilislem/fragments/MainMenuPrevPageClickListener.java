/*
 * Moves the given ViewPager back one page with a smooth scroll, after calling the fragment's
 * hideKeyboard with the clicked view.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

final class MainMenuPrevPageClickListener implements View.OnClickListener {
    final MainMenuFragment fragment;

    final ViewPager pager;

    MainMenuPrevPageClickListener(MainMenuFragment fragment, ViewPager pager) {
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
