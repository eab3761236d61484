/*
 * Finishes UpdateInfoPopupActivity when clicked. The form data is left unsaved because no service
 * call is made.
 */
package com.elratia.perakende.mobilislem.activities;

import android.view.View;

final class UpdateInfoCloseClickListener implements View.OnClickListener {

    private final UpdateInfoPopupActivity activity;

    UpdateInfoCloseClickListener(UpdateInfoPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
