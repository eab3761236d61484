/*
 * Closes UpdateInfoPopupActivity on click by calling finish. Nothing is sent to the save service.
 */
package com.elratia.perakende.mobilislem.activities;

import android.view.View;

final class UpdateInfoCancelClickListener implements View.OnClickListener {

    private final UpdateInfoPopupActivity activity;

    UpdateInfoCancelClickListener(UpdateInfoPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
