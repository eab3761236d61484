/*
 * Click listener for the change-installation view: ButterKnife's debouncing base drops rapid
 * repeat clicks and forwards each accepted click to the fragment's clickChangeInstallation.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ChangeInstallationClickListener extends DebouncingOnClickListener {
    final UserProfileFragment fragment;

    ChangeInstallationClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.clickChangeInstallation();
    }
}
