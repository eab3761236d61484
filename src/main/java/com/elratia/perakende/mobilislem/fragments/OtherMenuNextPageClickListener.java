/*
 * Moves the other-menu ViewPager forward one page with a smooth scroll, after calling the
 * fragment's hideKeyboard with the clicked view.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

final class OtherMenuNextPageClickListener implements View.OnClickListener {
    final Fragment_other_menu fragment;

    final ViewPager pager;

    OtherMenuNextPageClickListener(Fragment_other_menu fragment, ViewPager pager) {
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public final void onClick(View view) {
        fragment.hideKeyboard(view);
        // On the last page the target index is past the end, and ViewPager clamps it so the page
        // does not change.
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
    }
}
