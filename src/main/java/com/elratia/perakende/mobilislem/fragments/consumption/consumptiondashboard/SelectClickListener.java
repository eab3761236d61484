/*
 * Click listener for the installation dialog's select button that forwards each accepted click to
 * the dialog's selection handler.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SelectClickListener extends DebouncingOnClickListener {
    final ChangeInstallationMenuDialog target;

    SelectClickListener(ChangeInstallationMenuDialog target) {
        super();
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.clickSelection(view);
    }
}
