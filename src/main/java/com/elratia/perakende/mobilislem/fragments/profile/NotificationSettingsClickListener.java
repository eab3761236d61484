/*
 * Debounced click listener for the settings view; each accepted click passes the clicked view to
 * the profile fragment's clickNotificationSettings.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NotificationSettingsClickListener extends DebouncingOnClickListener {
    final UserProfileFragment fragment;

    NotificationSettingsClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.clickNotificationSettings(view);
    }
}
