/*
 * Debounced click listener bound to the update button; each accepted click calls the profile
 * fragment's onClickUpdate without passing the view.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UpdateClickListener extends DebouncingOnClickListener {
    final UserProfileFragment fragment;

    UpdateClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClickUpdate();
    }
}
