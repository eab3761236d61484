/*
 * Debounced click listener on the profile avatar image; each accepted click hands the clicked view
 * to the fragment's clickUserProfile.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UserProfileClickListener extends DebouncingOnClickListener {
    final UserProfileFragment fragment;

    UserProfileClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.clickUserProfile(view);
    }
}
