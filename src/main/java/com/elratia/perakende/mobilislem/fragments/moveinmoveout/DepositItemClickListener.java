/*
 * Records which installation type the user picked in the security deposit form's list.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;
import android.widget.AdapterView;

final class DepositItemClickListener implements AdapterView.OnItemClickListener {

    final CalculateSecurityDepositFragment fragment;

    DepositItemClickListener(final CalculateSecurityDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The list position is stored directly as the installation type. The first row gives 0.
        CalculateSecurityDepositFragment.setInstallationType(fragment, position);
    }
}
