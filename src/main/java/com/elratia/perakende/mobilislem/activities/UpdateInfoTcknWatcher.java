/*
 * After each edit, copies the identity field's text into tcknVkn on the updated-info object, then
 * calls revalidateIdentity so validation sees the new value.
 */
package com.elratia.perakende.mobilislem.activities;

import android.text.Editable;

final class UpdateInfoTcknWatcher extends UpdateInfoPopupActivity.EmptyTextWatcher {
    final UpdateInfoPopupActivity activity;

    UpdateInfoTcknWatcher(UpdateInfoPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        UpdateInfoPopupActivity.getUpdatedInfo(activity).tcknVkn = editable.toString();
        UpdateInfoPopupActivity.revalidateIdentity(activity);
    }

}
