/*
 * Forwards the phone text formatted by PhoneNumberFormatWatcher to UpdateInfoPopupActivity. A type
 * of 0 updates the mobile number, and any other type updates the landline number.
 */
package com.elratia.perakende.mobilislem.activities;

import phoneformat.PhoneNumberFormatWatcher;

public final class UpdateInfoCallback implements PhoneNumberFormatWatcher.ValueListener {

    public final int type;
    public final UpdateInfoPopupActivity activity;

    public UpdateInfoCallback(UpdateInfoPopupActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(String value, String otherValue, boolean flag) {
        switch (this.type) {
            case 0:
                // 0 -> mobile number
                UpdateInfoPopupActivity.updateMobilePhone(activity, value);
                break;
            // Every non-zero type lands here, for example 1 or -1.
            default:
                // otherwise -> landline number
                UpdateInfoPopupActivity.updateLandLinePhone(activity, value);
                break;
        }

    }

}
